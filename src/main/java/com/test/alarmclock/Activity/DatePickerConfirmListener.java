/*
 * Turns the date picked in a Material date picker into the alarm date of either the edit screen or
 * the new alarm screen. The picker's UTC midnight selection is rebuilt as local midnight, and the
 * earlier hour and minute are laid over it. The result is written back to the screen's millisecond
 * field, the date label's tag and the label text, which reads as today, tomorrow or a formatted
 * date. Choosing a date also resets the seven weekly repeat flags and their day buttons, so a
 * one-off date and weekly repeats are not kept together.
 */
package com.test.alarmclock.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.test.alarmclock.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

// Applies a picked date to the alarm, keeping its hour and minute, and clears the weekly repeat days.
public final class DatePickerConfirmListener implements MaterialPickerOnPositiveButtonClickListener {
    /**
     * Selects the screen: zero casts activity to EditActivity and any other value casts it to
     * NewAlarmActivity, so a mismatched pair throws ClassCastException on the first confirm.
     */
    public final int index;
    public final AppCompatActivity activity;
    public DatePickerConfirmListener(AppCompatActivity appCompatActivity, int i) {
        this.index = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        // obj is the picker's Long selection in milliseconds, midnight UTC of the picked day. A
        // different type makes the cast throw. It becomes local midnight of that day, so a time
        // zone behind UTC keeps the picked date.
        Calendar utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcDay.setTimeInMillis(((Long) obj).longValue());
        Calendar localDay = Calendar.getInstance();
        localDay.clear();
        localDay.set(utcDay.get(Calendar.YEAR), utcDay.get(Calendar.MONTH), utcDay.get(Calendar.DAY_OF_MONTH));
        // The local midnight replaces the selection, so both branches below start from the same
        // instant.
        obj = Long.valueOf(localDay.getTimeInMillis());
        if (this.index == 0) {
            // Edit screen branch: alarmCalendar receives the new date, selectedMillis keeps the
            // combined instant, and todayCalendar and tomorrowCalendar decide the label.
            EditActivity editActivity = (EditActivity) this.activity;
            // Replaces the whole instant, so the time of day is midnight until it is restored
            // below.
            editActivity.alarmCalendar.setTimeInMillis(((Long) obj).longValue());
            // Zero means no time was chosen yet, and midnight is kept.
            // Otherwise HOUR_OF_DAY and MINUTE are copied from the earlier selection,
            // while seconds and milliseconds stay as the picker gave them. Example: an earlier
            // 07:30 on the 3rd, then picking the 10th, gives the 10th at 07:30.
            if (editActivity.selectedMillis != 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(editActivity.selectedMillis);
                editActivity.alarmCalendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                editActivity.alarmCalendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            }
            // The combined instant is stored in two places, the field and the date label's tag,
            // and both carry the same millisecond value.
            editActivity.selectedMillis = editActivity.alarmCalendar.getTimeInMillis();
            editActivity.binding.dateText.setTag(Long.valueOf(editActivity.selectedMillis));
            // YEAR and DAY_OF_YEAR must both match, because day-of-year numbers repeat
            // every year.
            if (editActivity.alarmCalendar.get(Calendar.YEAR) == editActivity.todayCalendar.get(Calendar.YEAR) && editActivity.alarmCalendar.get(Calendar.DAY_OF_YEAR) == editActivity.todayCalendar.get(Calendar.DAY_OF_YEAR)) {
                editActivity.binding.dateText.setText(editActivity.getString(R.string.today_str));
            } else if (editActivity.alarmCalendar.get(Calendar.YEAR) == editActivity.tomorrowCalendar.get(Calendar.YEAR) && editActivity.alarmCalendar.get(Calendar.DAY_OF_YEAR) == editActivity.tomorrowCalendar.get(Calendar.DAY_OF_YEAR)) {
                editActivity.binding.dateText.setText(editActivity.getString(R.string.tomorrow));
            } else {
                // Any other day shows the day as two digits, the full month name in the default
                // locale and a four-digit year.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                editActivity.binding.dateText.setText(simpleDateFormat.format(editActivity.alarmCalendar.getTime()));
            }
            // Picking a single date clears every repeat setting: the flag, the seven-entry list
            // refilled with zeros and a fresh seven-slot array whose slots all start false.
            editActivity.hasCustomDays = false;
            editActivity.dayFlags.clear();
            for (int i2 = 0; i2 < 7; i2++) {
                editActivity.dayFlags.add(0);
            }
            editActivity.dayChecked = new boolean[7];
            // All seven day buttons get the unchecked background and the input text color, so the
            // screen matches the cleared flags.
            editActivity.binding.day1.setBackgroundResource(R.drawable.day_unchecked);
            editActivity.binding.day2.setBackgroundResource(R.drawable.day_unchecked);
            editActivity.binding.day3.setBackgroundResource(R.drawable.day_unchecked);
            editActivity.binding.day4.setBackgroundResource(R.drawable.day_unchecked);
            editActivity.binding.day5.setBackgroundResource(R.drawable.day_unchecked);
            editActivity.binding.day6.setBackgroundResource(R.drawable.day_unchecked);
            editActivity.binding.day7.setBackgroundResource(R.drawable.day_unchecked);
            editActivity.binding.day1.setTextColor(editActivity.getColor(R.color.colorInput));
            editActivity.binding.day2.setTextColor(editActivity.getColor(R.color.colorInput));
            editActivity.binding.day3.setTextColor(editActivity.getColor(R.color.colorInput));
            editActivity.binding.day4.setTextColor(editActivity.getColor(R.color.colorInput));
            editActivity.binding.day5.setTextColor(editActivity.getColor(R.color.colorInput));
            editActivity.binding.day6.setTextColor(editActivity.getColor(R.color.colorInput));
            editActivity.binding.day7.setTextColor(editActivity.getColor(R.color.colorInput));
            return;
        }
        // New alarm branch, with the same steps on selectedDate, alarmTime, todayStart and
        // tomorrowStart; a zero alarmTime leaves the time at midnight.
        NewAlarmActivity newAlarmActivity = (NewAlarmActivity) this.activity;
        newAlarmActivity.selectedDate.setTimeInMillis(((Long) obj).longValue());
        if (newAlarmActivity.alarmTime != 0) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(newAlarmActivity.alarmTime);
            newAlarmActivity.selectedDate.set(Calendar.HOUR_OF_DAY, calendar2.get(Calendar.HOUR_OF_DAY));
            newAlarmActivity.selectedDate.set(Calendar.MINUTE, calendar2.get(Calendar.MINUTE));
        }
        // alarmTime now holds the date with the earlier hour and minute, and the same value is
        // copied to the date label's tag.
        newAlarmActivity.alarmTime = newAlarmActivity.selectedDate.getTimeInMillis();
        newAlarmActivity.binding.dateText.setTag(Long.valueOf(newAlarmActivity.alarmTime));
        // This is the same year and day-of-year test as the edit branch, so a date exactly one
        // year from today is not labelled today.
        if (newAlarmActivity.selectedDate.get(Calendar.YEAR) == newAlarmActivity.todayStart.get(Calendar.YEAR) && newAlarmActivity.selectedDate.get(Calendar.DAY_OF_YEAR) == newAlarmActivity.todayStart.get(Calendar.DAY_OF_YEAR)) {
            newAlarmActivity.binding.dateText.setText(newAlarmActivity.getString(R.string.today_str));
        } else if (newAlarmActivity.selectedDate.get(Calendar.YEAR) == newAlarmActivity.tomorrowStart.get(Calendar.YEAR) && newAlarmActivity.selectedDate.get(Calendar.DAY_OF_YEAR) == newAlarmActivity.tomorrowStart.get(Calendar.DAY_OF_YEAR)) {
            newAlarmActivity.binding.dateText.setText(newAlarmActivity.getString(R.string.tomorrow));
        } else {
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            newAlarmActivity.binding.dateText.setText(simpleDateFormat2.format(newAlarmActivity.selectedDate.getTime()));
        }
        // Clears isRepeat, refills repeatFlags with seven zeros and replaces repeatDays with seven
        // false slots.
        newAlarmActivity.isRepeat = false;
        newAlarmActivity.repeatFlags.clear();
        for (int i3 = 0; i3 < 7; i3++) {
            newAlarmActivity.repeatFlags.add(0);
        }
        newAlarmActivity.repeatDays = new boolean[7];
        // Only the backgrounds of the seven day buttons are reset in this branch; their text
        // colors are left as they were.
        newAlarmActivity.binding.day1.setBackgroundResource(R.drawable.day_unchecked);
        newAlarmActivity.binding.day2.setBackgroundResource(R.drawable.day_unchecked);
        newAlarmActivity.binding.day3.setBackgroundResource(R.drawable.day_unchecked);
        newAlarmActivity.binding.day4.setBackgroundResource(R.drawable.day_unchecked);
        newAlarmActivity.binding.day5.setBackgroundResource(R.drawable.day_unchecked);
        newAlarmActivity.binding.day6.setBackgroundResource(R.drawable.day_unchecked);
        newAlarmActivity.binding.day7.setBackgroundResource(R.drawable.day_unchecked);
    }
}
