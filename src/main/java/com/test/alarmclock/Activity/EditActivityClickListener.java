/*
 * Routes every click on the alarm edit screen through one listener, with the branch chosen by the
 * action given at construction. Actions 1 to 7 toggle a weekday through EditActivity.toggleDay.
 * Actions 8 and 9 build radio-button dialogs keyed on selectedRingtone and on vibrateMode, giving
 * each button a listener with its index. Action 10 opens a date picker limited to today onward, 11
 * opens the label dialog and 12 lists alarm tones. Any other action saves, but on Android 12 and
 * later it first sends the user to the exact-alarm settings when that permission is missing.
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

public final class EditActivityClickListener implements View.OnClickListener {
    /**
     * Branch map for onClick: 0 goes back, 1 to 7 toggle days, 8 to 12 open dialogs or pickers,
     * and anything else saves.
     */
    public final int action;
    public final EditActivity activity;

    public EditActivityClickListener(EditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                EditActivity editActivity2 = activity;
                // Calls the activity's own back handling rather than finish(), so whatever back
                // behaviour the activity defines runs.
                editActivity2.onBackPressed();
                return;
            case 1:
                EditActivity editActivity3 = activity;
                // Actions 1 to 7 map to day indexes 0 to 6 and the views day1 to day7. For
                // example, action 3 passes index 2 with binding.day3, along with the shared
                // dayChecked and dayNames arrays.
                editActivity3.toggleDay(0, editActivity3.binding.day1, editActivity3.dayChecked, editActivity3.dayNames);
                return;
            case 2:
                EditActivity editActivity4 = activity;
                editActivity4.toggleDay(1, editActivity4.binding.day2, editActivity4.dayChecked, editActivity4.dayNames);
                return;
            case 3:
                EditActivity editActivity5 = activity;
                editActivity5.toggleDay(2, editActivity5.binding.day3, editActivity5.dayChecked, editActivity5.dayNames);
                return;
            case 4:
                EditActivity editActivity6 = activity;
                editActivity6.toggleDay(3, editActivity6.binding.day4, editActivity6.dayChecked, editActivity6.dayNames);
                return;
            case 5:
                EditActivity editActivity7 = activity;
                editActivity7.toggleDay(4, editActivity7.binding.day5, editActivity7.dayChecked, editActivity7.dayNames);
                return;
            case 6:
                EditActivity editActivity8 = activity;
                editActivity8.toggleDay(5, editActivity8.binding.day6, editActivity8.dayChecked, editActivity8.dayNames);
                return;
            case 7:
                EditActivity editActivity9 = activity;
                editActivity9.toggleDay(6, editActivity9.binding.day7, editActivity9.dayChecked, editActivity9.dayNames);
                return;
            case 8:
                EditActivity editActivity10 = activity;
                // The layout is inflated with a null parent, so the inflater applies no parent
                // layout params to its root.
                View d = editActivity10.getLayoutInflater().inflate(R.layout.reminder_dialog_layout, null);
                Dialog dialog = new Dialog(editActivity10);
                // Replaces the default dialog window background with transparency, so only the
                // inflated layout draws.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(d);
                // Back presses and outside taps do not close this dialog; its cancel and ok
                // buttons are wired below.
                dialog.setCancelable(false);
                dialog.show();
                RadioButton maleRingRadioButton = (RadioButton) d.findViewById(R.id.radioRing);
                RadioButton femaleRingRadioButton = (RadioButton) d.findViewById(R.id.radioRing1);
                RadioButton goodRingRadioButton = (RadioButton) d.findViewById(R.id.radioRing2);
                RadioButton sweetRingRadioButton = (RadioButton) d.findViewById(R.id.radioRing3);
                RadioButton fancyRadioButton = (RadioButton) d.findViewById(R.id.radioRing4);
                TextView ok = (TextView) d.findViewById(R.id.ok);
                TextView cancel = (TextView) d.findViewById(R.id.cancel);
                // Checked buttons tint purple_500 and unchecked ones black; the negated attribute
                // matches the not-checked state, and the first matching state set wins.
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}}, new int[]{editActivity10.getColor(R.color.purple_500), editActivity10.getColor(R.color.black)});
                maleRingRadioButton.setButtonTintList(colorStateList);
                femaleRingRadioButton.setButtonTintList(colorStateList);
                goodRingRadioButton.setButtonTintList(colorStateList);
                sweetRingRadioButton.setButtonTintList(colorStateList);
                fancyRadioButton.setButtonTintList(colorStateList);
                // selectedRingtone 1 to 5 pre-checks the matching button. Any other value leaves the
                // group with nothing checked.
                if (editActivity10.selectedRingtone == 1) {
                    maleRingRadioButton.setChecked(true);
                }
                if (editActivity10.selectedRingtone == 2) {
                    femaleRingRadioButton.setChecked(true);
                }
                if (editActivity10.selectedRingtone == 3) {
                    goodRingRadioButton.setChecked(true);
                }
                if (editActivity10.selectedRingtone == 4) {
                    sweetRingRadioButton.setChecked(true);
                }
                if (editActivity10.selectedRingtone == 5) {
                    fancyRadioButton.setChecked(true);
                }
                // Each EditOptionClickListener gets all five buttons plus its own index (0 to 4).
                maleRingRadioButton.setOnClickListener(new EditOptionClickListener(editActivity10, maleRingRadioButton, femaleRingRadioButton, goodRingRadioButton, sweetRingRadioButton, fancyRadioButton, 0));
                // Each index sits on the button that the selectedRingtone value one higher
                // pre-checks; for example, index 1 and value 2 both refer to
                // femaleRingRadioButton.
                femaleRingRadioButton.setOnClickListener(new EditOptionClickListener(editActivity10, maleRingRadioButton, femaleRingRadioButton, goodRingRadioButton, sweetRingRadioButton, fancyRadioButton, 1));
                goodRingRadioButton.setOnClickListener(new EditOptionClickListener(editActivity10, maleRingRadioButton, femaleRingRadioButton, goodRingRadioButton, sweetRingRadioButton, fancyRadioButton, 2));
                sweetRingRadioButton.setOnClickListener(new EditOptionClickListener(editActivity10, maleRingRadioButton, femaleRingRadioButton, goodRingRadioButton, sweetRingRadioButton, fancyRadioButton, 3));
                fancyRadioButton.setOnClickListener(new EditOptionClickListener(editActivity10, maleRingRadioButton, femaleRingRadioButton, goodRingRadioButton, sweetRingRadioButton, fancyRadioButton, 4));
                // Cancel only dismisses; the 1 has no effect because DialogDismissListener treats
                // every action alike.
                cancel.setOnClickListener(new DialogDismissListener(dialog, 1));
                // Action 0 marks this DialogActionClickListener as the ring dialog's ok button.
                ok.setOnClickListener(new DialogActionClickListener(editActivity10, dialog, 0));
                return;
            case 9:
                EditActivity editActivity11 = activity;
                View d2 = editActivity11.getLayoutInflater().inflate(R.layout.tune_dialog_layout, null);
                Dialog dialog2 = new Dialog(editActivity11);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog2.setContentView(d2);
                dialog2.setCancelable(false);
                dialog2.show();
                RadioButton noneRadioButton = (RadioButton) d2.findViewById(R.id.radioRing);
                RadioButton fiveRadioButton = (RadioButton) d2.findViewById(R.id.radioRing1);
                RadioButton tenRadioButton = (RadioButton) d2.findViewById(R.id.radioRing2);
                RadioButton fifteenRadioButton = (RadioButton) d2.findViewById(R.id.radioRing3);
                TextView ok2 = (TextView) d2.findViewById(R.id.ok);
                TextView cancel2 = (TextView) d2.findViewById(R.id.cancel);
                ColorStateList colorStateList2 = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}}, new int[]{editActivity11.getColor(R.color.purple_500), editActivity11.getColor(R.color.black)});
                noneRadioButton.setButtonTintList(colorStateList2);
                fiveRadioButton.setButtonTintList(colorStateList2);
                tenRadioButton.setButtonTintList(colorStateList2);
                fifteenRadioButton.setButtonTintList(colorStateList2);
                // vibrateMode 1 to 4 pre-checks one of the four buttons. Other values leave none
                // checked.
                if (editActivity11.vibrateMode == 1) {
                    noneRadioButton.setChecked(true);
                }
                if (editActivity11.vibrateMode == 2) {
                    fiveRadioButton.setChecked(true);
                }
                if (editActivity11.vibrateMode == 3) {
                    tenRadioButton.setChecked(true);
                }
                if (editActivity11.vibrateMode == 4) {
                    fifteenRadioButton.setChecked(true);
                }
                // Indexes 0 to 3 go to the same buttons that vibrateMode values 1 to 4 pre-check
                // above, so each index is one less than its mode value.
                noneRadioButton.setOnClickListener(new EditRepeatClickListener(editActivity11, noneRadioButton, fiveRadioButton, tenRadioButton, fifteenRadioButton, 0));
                fiveRadioButton.setOnClickListener(new EditRepeatClickListener(editActivity11, noneRadioButton, fiveRadioButton, tenRadioButton, fifteenRadioButton, 1));
                tenRadioButton.setOnClickListener(new EditRepeatClickListener(editActivity11, noneRadioButton, fiveRadioButton, tenRadioButton, fifteenRadioButton, 2));
                fifteenRadioButton.setOnClickListener(new EditRepeatClickListener(editActivity11, noneRadioButton, fiveRadioButton, tenRadioButton, fifteenRadioButton, 3));
                cancel2.setOnClickListener(new DialogDismissListener(dialog2, 2));
                // Action 1 marks this DialogActionClickListener as the repeat dialog's ok button.
                ok2.setOnClickListener(new DialogActionClickListener(editActivity11, dialog2, 1));
                return;
            case 10:
                EditActivity editActivity12 = activity;
                // The start date text's tag is cast to Long; a null tag means no start date is
                // stored yet.
                Long tag = (Long) editActivity12.binding.startDateText.getTag();
                // The picker opens on the saved date, or on today when none is set yet
                long selection;
                if (tag != null) {
                    selection = tag;
                    // With a tag, selectedMillis follows the tag. Without one it falls back to
                    // originalMillis rather than today, while the picker itself still opens on
                    // today.
                    editActivity12.selectedMillis = selection;
                } else {
                    selection = Calendar.getInstance().getTimeInMillis();
                    editActivity12.selectedMillis = editActivity12.originalMillis;
                }
                CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
                // DateValidatorPointForward.now() disables days before today, so only today or a
                // later date can be confirmed.
                builder.setValidator(DateValidatorPointForward.now());
                MaterialDatePicker.Builder<Long> pickerBuilder = MaterialDatePicker.Builder.datePicker();
                pickerBuilder.setTitleText(editActivity12.getString(R.string.start_date));
                pickerBuilder.setSelection(selection);
                pickerBuilder.setCalendarConstraints(builder.build());
                MaterialDatePicker<Long> picker = pickerBuilder.build();
                picker.show(editActivity12.getSupportFragmentManager(), picker.toString());
                // When the user confirms, DatePickerConfirmListener with action 0 receives the
                // picker's positive click.
                picker.addOnPositiveButtonClickListener(new DatePickerConfirmListener(editActivity12, 0));
                return;
            case 11:
                EditActivity editActivity13 = activity;
                Dialog dialog3 = new Dialog(editActivity13);
                // A window feature has to be requested before setContentView, which is why this
                // call comes first.
                dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog3.setCancelable(false);
                dialog3.setContentView(R.layout.label_layout);
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // Copying the current attributes first keeps the other window settings when width,
                // height and gravity are overridden.
                layoutParams.copyFrom(dialog3.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                dialog3.getWindow().setAttributes(layoutParams);
                Window window = dialog3.getWindow();
                if (window != null) {
                    // Converts 26dp to pixels, rounding halves up. For example, density 2.625
                    // gives 68.25 + 0.5 = 68.75, which truncates to 68 px of padding on each side
                    // of the full-width dialog.
                    int left = (int) ((editActivity13.getApplicationContext().getResources().getDisplayMetrics().density * 26.0f) + 0.5f);
                    window.getDecorView().setPadding(left, 0, left, 0);
                }
                EditText editText1 = (EditText) dialog3.findViewById(R.id.labelEditText);
                TextView cancelBtn = (TextView) dialog3.findViewById(R.id.cancel);
                TextView saveBtn = (TextView) dialog3.findViewById(R.id.saveBtn);
                cancelBtn.setOnClickListener(new DialogDismissListener(dialog3, 0));
                // Save runs DialogActionListener action 0, which copies the entered text into
                // binding.labelText and dismisses the dialog.
                saveBtn.setOnClickListener(new DialogActionListener(editActivity13, dialog3, editText1, 0));
                // The views were already found on dialog3 before show(), which works because
                // setContentView has inflated the layout.
                dialog3.show();
                return;
            case 12:
                EditActivity editActivity14 = activity;
                // While hasPendingChange is true, further taps do nothing; this branch sets the
                // flag but never clears it.
                if (!editActivity14.hasPendingChange) {
                    editActivity14.hasPendingChange = true;
                    ArrayList arrayList = new ArrayList();
                    String string = editActivity14.getString(R.string.default_sound);
                    Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                    // The default alarm sound is always the first entry, followed by each system
                    // alarm tone in cursor order.
                    arrayList.add(new AlarmTone(string, defaultUri));
                    RingtoneManager ringtoneManager = new RingtoneManager(editActivity14);
                    ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
                    Cursor cursor = ringtoneManager.getCursor();
                    while (cursor.moveToNext()) {
                        // getRingtone and getRingtoneUri both take the cursor's current row
                        // position as their index.
                        String title = ringtoneManager.getRingtone(cursor.getPosition()).getTitle(editActivity14);
                        Uri systemRington = ringtoneManager.getRingtoneUri(cursor.getPosition());
                        arrayList.add(new AlarmTone(title, systemRington));
                    }
                    cursor.close();
                    Dialog dialog4 = new Dialog(editActivity14);
                    View inflate2 = LayoutInflater.from(editActivity14).inflate(R.layout.sound_dialog_layout, null);
                    dialog4.setContentView(inflate2);
                    RecyclerView recyclerView = (RecyclerView) inflate2.findViewById(R.id.toneRecyclerView);
                    TextView cancel3 = (TextView) inflate2.findViewById(R.id.cancel);
                    TextView okay = (TextView) inflate2.findViewById(R.id.ok);
                    Window window2 = dialog4.getWindow();
                    if (window2 != null) {
                        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                        layoutParams2.copyFrom(window2.getAttributes());
                        // Subtracts a 30dp margin from each side of the screen width. For example,
                        // a 1080 px screen at density 3.0 gives i = 90 and a width of 900.
                        int i = (int) ((editActivity14.getResources().getDisplayMetrics().density * 30.0f) + 0.5f);
                        layoutParams2.width = editActivity14.getResources().getDisplayMetrics().widthPixels - (i * 2);
                        layoutParams2.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window2.setAttributes(layoutParams2);
                    }
                    dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog4.setCancelable(false);
                    dialog4.show();
                    // The adapter goes into the static EditActivity.toneAdapter field rather than
                    // a local, so code outside this method can reach this instance.
                    EditActivity.toneAdapter = new AlarmToneAdapter(editActivity14, arrayList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(editActivity14));
                    recyclerView.setAdapter(EditActivity.toneAdapter);
                    // Cancel and ok both use DialogActionClickListener, with actions 2 and 3,
                    // rather than a plain dismiss listener.
                    cancel3.setOnClickListener(new DialogActionClickListener(editActivity14, dialog4, 2));
                    okay.setOnClickListener(new DialogActionClickListener(editActivity14, dialog4, 3));
                    return;
                }
                return;
            default:
                EditActivity editActivity15 = activity;
                // The exact-alarm check applies from API 31 (Android 12); on older versions
                // saveAlarm runs directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    AlarmManager alarmManager = (AlarmManager) editActivity15.getSystemService(Context.ALARM_SERVICE);
                    if (!alarmManager.canScheduleExactAlarms()) {
                        // Without the permission, nothing is saved; the user lands on the settings
                        // screen and must tap save again afterwards.
                        editActivity15.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                        return;
                    } else {
                        editActivity15.saveAlarm();
                        return;
                    }
                }
                editActivity15.saveAlarm();
                return;
        }
    }
}
