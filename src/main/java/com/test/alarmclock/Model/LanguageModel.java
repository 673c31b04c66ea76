/*
 * Holds one language entry, an int icon, a display name and a language code, all set by the
 * constructor and publicly mutable.
 */
package com.test.alarmclock.Model;

public class LanguageModel {
    public int flagIcon;
    public String language;
    public String languageCode;

    public LanguageModel(int flagIcon, String language, String languageCode) {
        this.flagIcon = flagIcon;
        this.language = language;
        this.languageCode = languageCode;

    }

}
