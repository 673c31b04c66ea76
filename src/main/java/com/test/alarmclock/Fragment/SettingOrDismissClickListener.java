/*
 * Either opens the settings screen from the clock fragment (id 0) or dismisses a dialog (any other
 * id), reading its single target as whichever of the two the id implies; both types implement the
 * context-menu listener interface, which is why the field has that type.
 */
package com.test.alarmclock.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.test.alarmclock.Activity.SettingActivity;

public final class SettingOrDismissClickListener implements View.OnClickListener {
    public final int id;
    public final View.OnCreateContextMenuListener target;

    public SettingOrDismissClickListener(View.OnCreateContextMenuListener listener, int i) {
        this.id = i;
        this.target = listener;
    }


    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ClockFragment clockFragment = (ClockFragment) this.target;
                clockFragment.startActivity(new Intent(clockFragment.getActivity(), SettingActivity.class));
                return;
            default:
                ((Dialog) this.target).dismiss();
                return;
        }
    }
}
