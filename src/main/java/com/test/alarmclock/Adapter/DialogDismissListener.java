/*
 * Closes the dialog it was built with on any click; actionType picks a switch branch, but both
 * branches, 0 and any other value, simply dismiss.
 */
package com.test.alarmclock.Adapter;

import android.app.Dialog;
import android.view.View;

// Dismisses the dialog when clicked
public final class DialogDismissListener implements View.OnClickListener {
    public final int actionType;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
