// Belongs with the Mobile Ads stand-in: the ads SDK's package held this helper, which colours a text
// view from a colour resource; the timer tab calls it for its time fields.
package com.google.android.gms.internal.ads;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public final class b {
    public static void d(Fragment fragment, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }
}
