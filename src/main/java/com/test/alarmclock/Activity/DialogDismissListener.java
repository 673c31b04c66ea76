/*
 * Closes its dialog on click; every action value, 0 to 4 or any other, leads to the same dismiss
 * call.
 */
package com.test.alarmclock.Activity;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Callers use this only as a tag to tell instances apart, since no branch in onClick behaves
     * differently.
     */
    public final int action;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog2 = this.dialog;
        switch (this.action) {
            case 0:
                dialog2.dismiss();
                return;
            case 1:
                dialog2.dismiss();
                return;
            case 2:
                dialog2.dismiss();
                return;
            case 3:
                dialog2.dismiss();
                return;
            case 4:
                dialog2.dismiss();
                return;
            default:
                dialog2.dismiss();
                return;
        }
    }
}
