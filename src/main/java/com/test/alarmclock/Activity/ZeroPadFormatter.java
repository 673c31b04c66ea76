/*
 * A NumberPicker formatter that pads every value to at least two digits, using the default
 * locale's digits; wider values such as 123 print in full.
 */
package com.test.alarmclock.Activity;

import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Shows a picker value with two digits, e.g. 5 as "05". The kind is kept as given; every kind
 * formats the same way.
 */
public final class ZeroPadFormatter implements NumberPicker.Formatter {
    public final int kind;

    public ZeroPadFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String format(int value) {
        return String.format(Locale.getDefault(), "%02d", value);
    }
}
