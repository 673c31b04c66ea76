/*
 * Dispatches clicks on timer and alarm rows by actionType. 0 switches TimerFragment to its running
 * view and hands the chosen timer to TimerService through static fields. 1 opens a rename dialog,
 * 2 opens a delete confirmation, and any other value starts EditActivity with the alarm. The
 * dialog buttons are wired to DialogDismissListener, EditConfirmListener and ActionClickListener,
 * which carry out the cancel, rename or delete with the same adapter and position.
 */
package com.test.alarmclock.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Activity.EditActivity;
import com.test.alarmclock.Database.Model.TimerModel;
import com.test.alarmclock.Ex;
import com.test.alarmclock.Fragment.TimerFragment;
import com.test.alarmclock.R;
import com.test.alarmclock.Service.TimerService;

import java.io.Serializable;

// Handles item clicks: selecting, renaming or deleting a timer, or opening an alarm for editing
public final class TimerActionListener implements View.OnClickListener {
    public final int actionType;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public TimerActionListener(RecyclerView.Adapter adapter, int position, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                TimerAdapter adp = (TimerAdapter) adapter;
                // The setup, input and list views are hidden and the running views shown;
                // INVISIBLE keeps their space in the layout, unlike GONE.
                TimerFragment.binding.inputLayout.setVisibility(View.INVISIBLE);
                TimerFragment.binding.setupButtons.setVisibility(View.INVISIBLE);
                TimerFragment.binding.runningLayout.setVisibility(View.VISIBLE);
                TimerFragment.binding.runningButtons.setVisibility(View.VISIBLE);
                TimerFragment.binding.listLayout.setVisibility(View.INVISIBLE);
                // The same time value goes to TimerService, to the fragment's displayText and to
                // the visible text, and the service also receives the whole model.
                TimerService.timeText = ((TimerModel) adp.timers.get(position)).getTime();
                TimerFragment.displayText = ((TimerModel) adp.timers.get(position)).getTime();
                TimerFragment.binding.timeText.setText(((TimerModel) adp.timers.get(position)).getTime() + "");
                TimerService.timerModel = (TimerModel) adp.timers.get(position);
                break;
            }
            case 1: {
                int pos = position;
                TimerAdapter adp = (TimerAdapter) adapter;
                Context context = adp.activity;
                // UI component initialization for timer rename dialog
                try {
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog is not cancelable, so it closes only through its cancel or
                    // confirm button.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.timer_rename_dialog);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.gravity = Gravity.CENTER;

                    dialog.getWindow().setAttributes(lp);

                    Window window = dialog.getWindow();
                    if (window != null) {

                        // Padding the decor view leaves a gap on each side of the MATCH_PARENT
                        // width; at density 2.5, 26dp is 65.5 before truncation, giving 65px.
                        int paddingInDp = 26;  // 26dp padding on each side
                        float density = context.getApplicationContext().getResources().getDisplayMetrics().density;
                        int paddingInPx = (int) (paddingInDp * density + 0.5f);

                        View decorView = window.getDecorView();

                        decorView.setPadding(paddingInPx, 0, paddingInPx, 0);
                    }
                    TextView cancelButton = dialog.findViewById(R.id.cancel);
                    TextView confirmButton = dialog.findViewById(R.id.confirm);
                    final EditText titleView = dialog.findViewById(R.id.title);
                    cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                    // Confirm uses action 0 of EditConfirmListener with the dialog and the
                    // EditText, which that listener casts back in this order.
                    confirmButton.setOnClickListener(new EditConfirmListener(adp, dialog, titleView, pos, 0));
                    dialog.show();
                } catch (Exception e) {
                    Ex.logException(e);
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                int pos = position;
                TimerAdapter adp = (TimerAdapter) adapter;
                Activity context = adp.activity;
                // UI component initialization for timer deletion confirmation dialog
                try {
                    View view = LayoutInflater.from(adp.activity).inflate(R.layout.delete_dialog, null);
                    Dialog alertDialog = new Dialog(context);
                    alertDialog.setContentView(view);
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // Back presses and outside taps leave this dialog open too.
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    TextView cancelButton = view.findViewById(R.id.delete_cancel);
                    TextView confirmButton = view.findViewById(R.id.delete_confirm);
                    cancelButton.setOnClickListener(new DialogDismissListener(alertDialog, 1));
                    // The three-argument ActionClickListener sets action 3, which dismisses this
                    // dialog and deletes the timer at pos.
                    confirmButton.setOnClickListener(new ActionClickListener(adp, alertDialog, pos));
                } catch (Exception e) {
                    Ex.logException(e);
                    e.printStackTrace();
                }
                break;
            }
            default: {
                AlarmAdapter adp = (AlarmAdapter) adapter;
                Context context = adp.context;
                Intent intent = new Intent(context, EditActivity.class);
                // The alarm is passed as a Serializable extra under "data", so the list element
                // must implement Serializable or the cast throws.
                intent.putExtra("data", (Serializable) adp.alarms.get(position));
                context.startActivity(intent);
            }
        }
    }

}
