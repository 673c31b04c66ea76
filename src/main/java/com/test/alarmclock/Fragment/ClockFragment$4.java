package com.test.alarmclock.Fragment;

import android.os.Build;

import com.test.alarmclock.Adapter.ClockAdapter;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class ClockFragment$4 implements Runnable {
    public final ClockFragment fragment;

    public ClockFragment$4(ClockFragment clockFragment) {
        fragment = clockFragment;
    }

    @Override
    public void run() {
        ClockAdapter adapter = fragment.clockAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // LocalDateTime needs API 26. Below that, Calendar gives hour, minute and second.
        if (Build.VERSION.SDK_INT >= 26) {
            fragment.now = LocalDateTime.now();
            fragment.hour = fragment.now.getHour();
            fragment.minute = fragment.now.getMinute();
            fragment.second = fragment.now.getSecond();
        } else {
            Calendar calendar = Calendar.getInstance();
            fragment.hour = calendar.get(Calendar.HOUR_OF_DAY);
            fragment.minute = calendar.get(Calendar.MINUTE);
            fragment.second = calendar.get(Calendar.SECOND);
        }

        // The hour hand turns 30 degrees per hour, 0.5 per minute and 1/120 per second, so at
        // 3:30:00 it sits at 105. The minute hand turns 6 degrees per minute plus 0.1 per second,
        // and the second hand 6 per second.
        ClockFragment.binding.hourHand.setRotation((fragment.hour * 30) + (fragment.minute * 0.5f) + (fragment.second * 0.008333334f));
        ClockFragment.binding.minuteHand.setRotation((fragment.minute * 6) + (fragment.second * 0.1f));
        ClockFragment.binding.secondHand.setRotation(fragment.second * 6);
        // The digital text is on a 12-hour clock, with the AM/PM marker set in its own view.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
        String currentTime = format.format(new Date());
        SimpleDateFormat format1 = new SimpleDateFormat("a", Locale.getDefault());
        String amPm = format1.format(new Date());
        ClockFragment.binding.timeText.setText(currentTime);
        ClockFragment.binding.amPmText.setText(amPm);

        SimpleDateFormat format2 = new SimpleDateFormat("dd MMM yyyy, EEE", Locale.getDefault());
        String date = format2.format(new Date());
        ClockFragment.binding.dateText.setText(date);

        // This reschedules the tick one second later, and onDestroyView removes the callback.
        fragment.handler.postDelayed(this, 1000);
    }
}
