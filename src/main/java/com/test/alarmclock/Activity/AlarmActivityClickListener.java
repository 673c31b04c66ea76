/*
 * Dispatches clicks on the new-alarm screen by a fixed index chosen when each listener is built.
 * Indexes 0–6 toggle a repeat day, 7 and 8 open radio-button choice dialogs, 9 a date picker, 10 a
 * note dialog, 11 a list of system alarm tones, 12 saves the alarm, and any other index goes back.
 * It reads and writes public state on NewAlarmActivity (repeatDays, dayNames, alarmTime, isEnabled
 * and the static toneAdapter). It hands each dialog's buttons to further index-driven listeners,
 * so what each number passed to them means lives in those classes. Each dialog is built, wired and
 * shown inside a single click, and no dialog reference is stored on this object.
 */
package com.test.alarmclock.Activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.test.alarmclock.Adapter.AlarmToneAdapter;
import com.test.alarmclock.Model.AlarmTone;
import com.test.alarmclock.R;

import java.util.ArrayList;
import java.util.Calendar;

public final class AlarmActivityClickListener implements View.OnClickListener {
    /**
     * Set by whoever builds the listener; it fixes which branch of onClick runs for the view, so
     * one class serves every button on the screen.
     */
    public final int index;
    /**
     * The screen whose public fields and methods each branch reads and changes; the listener
     * itself keeps no state beyond this and the index.
     */
    public final NewAlarmActivity activity;

    public AlarmActivityClickListener(NewAlarmActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                // Days 0 to 6 each pass their own binding view along with the shared repeatDays
                // and dayNames, so toggleDay sees the day's position and the view that shows it.
                activity.toggleDay(0, activity.binding.firstDay, activity.repeatDays, activity.dayNames);
                break;
            case 1:
                activity.toggleDay(1, activity.binding.secondDay, activity.repeatDays, activity.dayNames);
                break;
            case 2:
                activity.toggleDay(2, activity.binding.thirdDay, activity.repeatDays, activity.dayNames);
                break;
            case 3:
                activity.toggleDay(3, activity.binding.fourthDay, activity.repeatDays, activity.dayNames);
                break;
            case 4:
                activity.toggleDay(4, activity.binding.fifthDay, activity.repeatDays, activity.dayNames);
                break;
            case 5:
                activity.toggleDay(5, activity.binding.sixthDay, activity.repeatDays, activity.dayNames);
                break;
            case 6:
                activity.toggleDay(6, activity.binding.seventhDay, activity.repeatDays, activity.dayNames);
                break;
            case 7: {
                View ringtone_dialogView = activity.getLayoutInflater().inflate(R.layout.custom_alarmtone_dialog, null);
                Dialog ringtone_dialog = new Dialog(activity);
                ringtone_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ringtone_dialog.setContentView(ringtone_dialogView);
                // Not cancelable, so back presses and outside taps do nothing; only the cancel and
                // OK buttons wired below close it.
                ringtone_dialog.setCancelable(false);
                ringtone_dialog.show();

                RadioButton tone_btn_one, tone_btn_two, tone_btn_three, tone_btn_four, tone_btn_five;
                tone_btn_one = ringtone_dialogView.findViewById(R.id.ringtone_radiobutton_one);
                tone_btn_two = ringtone_dialogView.findViewById(R.id.ringtone_radiobutton_two);
                tone_btn_three = ringtone_dialogView.findViewById(R.id.ringtone_radiobutton_three);
                tone_btn_four = ringtone_dialogView.findViewById(R.id.ringtone_radiobutton_four);
                tone_btn_five = ringtone_dialogView.findViewById(R.id.ringtone_radiobutton_five);
                TextView tone_setBtn = ringtone_dialogView.findViewById(R.id.ringtone_dialog_ok);
                TextView tone_cancel_button = ringtone_dialogView.findViewById(R.id.dialog_cancelBtn);


                // The checked state is listed first because a ColorStateList returns the color of
                // the first state set that matches; a checked button tints secondary and an
                // unchecked one white.
                int[][] toneStates = new int[][]{
                        new int[]{android.R.attr.state_checked}, //checked
                        new int[]{-android.R.attr.state_checked}  //not checked
                };
                int[] tone_colors = new int[]{activity.getColor(R.color.secondary), activity.getColor(R.color.white)};
                ColorStateList tone_colorStateList = new ColorStateList(toneStates, tone_colors);
                tone_btn_one.setButtonTintList(tone_colorStateList);
                tone_btn_two.setButtonTintList(tone_colorStateList);
                tone_btn_three.setButtonTintList(tone_colorStateList);
                tone_btn_four.setButtonTintList(tone_colorStateList);
                tone_btn_five.setButtonTintList(tone_colorStateList);

                // Each button gets its own listener holding all five buttons plus its position 0
                // to 4, so a click checks that one, clears the others and sets ringMode to the
                // position plus one.
                tone_btn_one.setOnClickListener(new AlarmRadioClickListener(activity, tone_btn_one, tone_btn_two, tone_btn_three, tone_btn_four, tone_btn_five, 0));
                tone_btn_two.setOnClickListener(new AlarmRadioClickListener(activity, tone_btn_one, tone_btn_two, tone_btn_three, tone_btn_four, tone_btn_five, 1));
                tone_btn_three.setOnClickListener(new AlarmRadioClickListener(activity, tone_btn_one, tone_btn_two, tone_btn_three, tone_btn_four, tone_btn_five, 2));
                tone_btn_four.setOnClickListener(new AlarmRadioClickListener(activity, tone_btn_one, tone_btn_two, tone_btn_three, tone_btn_four, tone_btn_five, 3));
                tone_btn_five.setOnClickListener(new AlarmRadioClickListener(activity, tone_btn_one, tone_btn_two, tone_btn_three, tone_btn_four, tone_btn_five, 4));
                tone_cancel_button.setOnClickListener(new DialogDismissListener(ringtone_dialog, 5));
                // The numbers passed to the dismiss and confirm listeners select their branch in
                // those classes, so they must match what those classes expect for this dialog.
                tone_setBtn.setOnClickListener(new NewAlarmDialogClickListener(activity, ringtone_dialog, 3));

                break;
            }
            case 8:
                // Same pattern as the tone dialog but inflated from custom_dialog with four
                // choices; that layout must also define the ringtone_radiobutton ids, or the
                // lookups below return null.
                View dropDown_dialogView = activity.getLayoutInflater().inflate(R.layout.custom_dialog, null);
                Dialog dropDown_diaolog = new Dialog(activity);
                dropDown_diaolog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dropDown_diaolog.setContentView(dropDown_dialogView);
                dropDown_diaolog.setCancelable(false);
                dropDown_diaolog.show();

                RadioButton dropDown_btn_one, dropDown_btn_two, dropDown_btn_three, dropDown_btn_four;
                dropDown_btn_one = dropDown_dialogView.findViewById(R.id.ringtone_radiobutton_one);
                dropDown_btn_two = dropDown_dialogView.findViewById(R.id.ringtone_radiobutton_two);
                dropDown_btn_three = dropDown_dialogView.findViewById(R.id.ringtone_radiobutton_three);
                dropDown_btn_four = dropDown_dialogView.findViewById(R.id.ringtone_radiobutton_four);
                TextView dropDown_setBtn = dropDown_dialogView.findViewById(R.id.ringtone_dialog_ok);
                TextView dropDown_cancelBtn = dropDown_dialogView.findViewById(R.id.dialog_cancelBtn);

                int[][] dropDownStates = new int[][]{
                        new int[]{android.R.attr.state_checked}, //checked
                        new int[]{-android.R.attr.state_checked}  //not checked
                };
                int[] dropDown_colors = new int[]{activity.getColor(R.color.secondary), activity.getColor(R.color.white)};
                ColorStateList dropDown_colorStateList = new ColorStateList(dropDownStates, dropDown_colors);
                dropDown_btn_one.setButtonTintList(dropDown_colorStateList);
                dropDown_btn_two.setButtonTintList(dropDown_colorStateList);
                dropDown_btn_three.setButtonTintList(dropDown_colorStateList);
                dropDown_btn_four.setButtonTintList(dropDown_colorStateList);

                // NewAlarmOptionClickListener receives all four buttons plus the position 0 to 3
                // of the clicked one.
                dropDown_btn_one.setOnClickListener(new NewAlarmOptionClickListener(activity, dropDown_btn_one, dropDown_btn_two, dropDown_btn_three, dropDown_btn_four, 0));
                dropDown_btn_two.setOnClickListener(new NewAlarmOptionClickListener(activity, dropDown_btn_one, dropDown_btn_two, dropDown_btn_three, dropDown_btn_four, 1));
                dropDown_btn_three.setOnClickListener(new NewAlarmOptionClickListener(activity, dropDown_btn_one, dropDown_btn_two, dropDown_btn_three, dropDown_btn_four, 2));
                dropDown_btn_four.setOnClickListener(new NewAlarmOptionClickListener(activity, dropDown_btn_one, dropDown_btn_two, dropDown_btn_three, dropDown_btn_four, 3));
                dropDown_cancelBtn.setOnClickListener(new DialogDismissListener(dropDown_diaolog, 3));
                dropDown_setBtn.setOnClickListener(new NewAlarmDialogClickListener(activity, dropDown_diaolog, 2));
                break;
            case 9:
                // A date already picked is kept on dateView's tag as epoch milliseconds, and it
                // must be a Long for the cast to unbox; with no tag the picker opens on the
                // current moment.
                if (activity.binding.dateView.getTag() != null) {
                    activity.alarmTime = (long) activity.binding.dateView.getTag();
                } else {
                    activity.alarmTime = Calendar.getInstance().getTimeInMillis();
                }
                CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
                // Disables days before today in the picker, so an alarm date cannot be chosen in
                // the past.
                builder.setValidator(DateValidatorPointForward.now());


                MaterialDatePicker.Builder datePickerBuilder = MaterialDatePicker.Builder.datePicker();
                datePickerBuilder.setTitleText("Select a date");
                datePickerBuilder.setTheme(0);
                // The picker opens on alarmTime, the value just stored on the activity, so
                // reopening it shows the last picked date.
                datePickerBuilder.setSelection(activity.alarmTime);
                datePickerBuilder.setCalendarConstraints(builder.build());

                MaterialDatePicker materialDatePicker = datePickerBuilder.build();
                materialDatePicker.show(activity.getSupportFragmentManager(), materialDatePicker.toString());
                materialDatePicker.addOnPositiveButtonClickListener(new DatePickerConfirmListener(activity,1));
                break;
            case 10:
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_note);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Copies the current window attributes first, so only width, height and gravity
                // change.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                dialog.getWindow().setAttributes(lp);

                Window window = dialog.getWindow();
                if (window != null) {
                    float d = activity.getApplicationContext().getResources().getDisplayMetrics().density;
                    // Converts 26 dp to pixels with rounding: at density 2.0, 26 × 2 + 0.5 = 52.5,
                    // truncated to 52 px of padding on each side of the full-width dialog.
                    int margin = (int) (26 * d + 0.5f);
                    window.getDecorView().setPadding(margin, 0, margin, 0);
                }

                EditText editText = dialog.findViewById(R.id.dialog_note_editTxt);
                TextView cancel = dialog.findViewById(R.id.dialog_cancelBtn);
                TextView ok = dialog.findViewById(R.id.dialog_setBtn);
                cancel.setOnClickListener(new DialogDismissListener(dialog, 4));
                // The OK listener is given the EditText so it can read the typed note when
                // pressed.
                ok.setOnClickListener(new DialogActionListener(activity, dialog, editText, 1));

                dialog.show();

                break;
            case 11:
                // isEnabled acts as a guard: it is set before the dialog appears, so further
                // clicks skip this whole branch while it stays true; nothing in this file sets it
                // back to false.
                if (!activity.isEnabled) {
                    activity.isEnabled = true;
                    ArrayList<AlarmTone> alarmTones = new ArrayList<>();
                    String title = activity.getString(R.string.default_alarm_tone);
                    // The default alarm URI is always the first entry, ahead of every tone the
                    // cursor lists.
                    alarmTones.add(new AlarmTone(title, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)));
                    RingtoneManager ringtoneManager = new RingtoneManager(activity);
                    ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
                    Cursor cursor = ringtoneManager.getCursor();
                    // Each cursor row becomes one AlarmTone, with title and URI both looked up by
                    // the row's position; the cursor is closed once the rows run out.
                    while (cursor.moveToNext()) {
                        alarmTones.add(new AlarmTone(ringtoneManager.getRingtone(cursor.getPosition()).getTitle(activity),
                                ringtoneManager.getRingtoneUri(cursor.getPosition())));
                    }
                    cursor.close();

                    //--------------Show a custom dialog to choose an AlarmTone-------
                    Dialog tone_dialog = new Dialog(activity);
                    View tone_dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_alarmt_tone, null);
                    tone_dialog.setContentView(tone_dialogView);
                    RecyclerView tone_recyclerView = tone_dialogView.findViewById(R.id.alarm_tone);
                    TextView tone_cancel_button = tone_dialogView.findViewById(R.id.dialog_cancelBtn);
                    TextView tone_setBtn = tone_dialogView.findViewById(R.id.ringtone_dialog_ok);

                    if (tone_dialog.getWindow() != null) {
                        WindowManager.LayoutParams dialog_lp = new WindowManager.LayoutParams();
                        dialog_lp.copyFrom(tone_dialog.getWindow().getAttributes());
                        float scale = activity.getResources().getDisplayMetrics().density;
                        // Inset of 30 dp per side: at density 3.0 it is (int) 90.5 = 90 px, so on
                        // a 1080 px wide screen the dialog is 1080 − 180 = 900 px wide.
                        int padding = (int) (30 * scale + 0.5f);
                        dialog_lp.width = activity.getResources().getDisplayMetrics().widthPixels - 2 * padding;
                        dialog_lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        tone_dialog.getWindow().setAttributes(dialog_lp);
                    }
                    tone_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    tone_dialog.setCancelable(false);
                    tone_dialog.show();

                    // The adapter goes into a static field on NewAlarmActivity rather than a
                    // local, so code outside this method can reach the tone list after the click
                    // returns.
                    NewAlarmActivity.toneAdapter = new AlarmToneAdapter(activity, alarmTones);
                    tone_recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    tone_recyclerView.setAdapter(NewAlarmActivity.toneAdapter);

                    // Cancel and set use branches 0 and 1 of NewAlarmDialogClickListener on the
                    // same dialog.
                    tone_cancel_button.setOnClickListener(new NewAlarmDialogClickListener(activity, tone_dialog, 0));
                    tone_setBtn.setOnClickListener(new NewAlarmDialogClickListener(activity, tone_dialog, 1));
                }

                break;
            case 12:
                // From API 31, exact alarms need the user's permission; when it is missing, the
                // system settings screen for this package opens and nothing is saved, so the user
                // must press save again after granting it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                    if (!alarmManager.canScheduleExactAlarms()) {
                        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    } else {
                        activity.saveAlarm();
                    }
                } else {
                    // Below API 31 there is no exact-alarm permission to check, so the alarm is
                    // saved at once.
                    activity.saveAlarm();
                }

                break;
            default:
                // Any index outside 0 to 12 acts as a back press.
                activity.onBackPressed();

        }

    }
}
