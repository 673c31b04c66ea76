/*
 * Immutable pair of a tone's display title and its content URI, as listed on the tone selection
 * screen.
 */
package com.test.alarmclock.Model;

import android.net.Uri;

/**
 * One alarm sound of the tone list: its title and content URI.
 */
public class AlarmTone {
    private final String name;
    private final Uri uri;

    public AlarmTone(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }
}
