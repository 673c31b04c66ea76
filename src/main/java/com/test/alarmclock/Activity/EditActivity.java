/*
 * Edits one stored alarm. onCreate fills the time pickers, date or day label, snooze and vibration
 * labels and alarm-volume bar from the AlarmModel passed in. saveAlarm writes the edited values
 * through AlarmHelper, cancels what was armed for the old time and arms AlarmManager broadcasts to
 * AlarmReceiver for the new time. Day selection is held in dayChecked and dayFlags, which
 * toggleDay keeps in step; toggleDay also sets hasCustomDays, which decides between weekly alarms
 * per chosen weekday and a single one-time alarm.
 */
package com.test.alarmclock.Activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.test.alarmclock.Adapter.AlarmAdapter;
import com.test.alarmclock.Adapter.AlarmToneAdapter;
import com.test.alarmclock.AdsGoogle;
import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.R;
import com.test.alarmclock.Receiver.AlarmReceiver;
import com.test.alarmclock.Service.OtherUtils;
import com.test.alarmclock.databinding.ActivityEditBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EditActivity extends AppCompatActivity {

    public ActivityEditBinding binding;

    /**
     * One flag per day, index 0 to 6, matched to view12 to view18; they start false and are
     * switched only by toggleDay.
     */
    public boolean[] dayChecked = new boolean[7];
    public String[] dayNames;
    /**
     * originalMillis keeps the time as loaded so saveAlarm can cancel the old alarms;
     * selectedMillis receives the time built from the pickers.
     */
    public long selectedMillis, originalMillis;
    public int alarmId, selectedRingtone = 1 , requestCode, savedRepeatMode, savedRepeatType,
            vibrateMode = 1;


    /**
     * toggleDay sets this false when no day is selected and true for a partial selection;
     * saveAlarm uses it to choose weekly alarms and to skip the past-time check.
     */
    public boolean hasCustomDays = false;
    public boolean hasPendingChange = false;
    public AudioManager audioManager;
    /**
     * Integer 0 or 1 per weekday; onCreate replaces this empty list with the model's days, which
     * needs at least seven entries because restoreDaySelection reads index 6.
     */
    public List dayFlags = new ArrayList<>(6);
    public String ringtoneUri;
    public Calendar todayCalendar, tomorrowCalendar, alarmCalendar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OtherUtils.setupActivity(this);
        binding = ActivityEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new AdsGoogle(EditActivity.this);
        RelativeLayout layout = findViewById(R.id.AdsGoogle);
        AdsGoogle.showBanner(layout, EditActivity.this);
        AdsGoogle.loadInterstitial(EditActivity.this);

        dayNames = getResources().getStringArray(R.array.Days);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        int currentVol = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        binding.seekBar.setMax(maxVol);
        binding.seekBar.setProgress(currentVol);
        binding.seekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        binding.view8.setText(getString(R.string.record));

        // The launching intent needs a non-null AlarmModel under "data", or the field reads below
        // throw.
        AlarmModel object = (AlarmModel) getIntent().getSerializableExtra("data");
        alarmId = object.id;
        originalMillis = object.time;
        ringtoneUri = object.ringtone;
        savedRepeatType = object.type;
        savedRepeatMode = object.snooze;
        requestCode = object.requestCode;
        dayFlags = object.days;

        /*Setting the current timings to the pickers*/
        DateFormat ispHour = new SimpleDateFormat("hh");
        DateFormat ispMinute = new SimpleDateFormat("mm");
        // The marker is read in English, so the "AM" test below holds in every language.
        DateFormat ispAmPm = new SimpleDateFormat("a", Locale.ENGLISH);
        DateFormat isp = new SimpleDateFormat("dd MMMM yyyy");

        String DateAlarm = isp.format(new Date(originalMillis));

        String sHour = ispHour.format(new Date(originalMillis));
        String sMinute = ispMinute.format(new Date(originalMillis));
        String sAmPm = ispAmPm.format(new Date(originalMillis));

        // The saved type and snooze values are copied unchanged here, so saveAlarm writes them
        // back as loaded unless these public fields are reassigned.
        selectedRingtone = savedRepeatType;
        vibrateMode = savedRepeatMode;

        binding.view5.setText("" + DateAlarm);
        binding.view4.setText("" + object.name);
        binding.picker1.setMinValue(0);
        // The picker spans 0 to 12 while "hh" gives 01 to 12; saveAlarm treats 0 and 12 alike as
        // the first hour of the half day.
        binding.picker1.setMaxValue(12);
        binding.picker1.setFormatter(new ZeroPadFormatter(0));

        binding.picker2.setMinValue(0);
        binding.picker2.setMaxValue(59);
        binding.picker2.setFormatter(new ZeroPadFormatter(0));

        binding.picker.setMinValue(0);
        binding.picker.setMaxValue(1);
        binding.picker.setFormatter(new ZeroPadFormatter(0));

        binding.picker.setDisplayedValues(new String[]{"AM", "PM"});

        binding.picker1.setValue(Integer.parseInt(sHour));
        binding.picker2.setValue(Integer.parseInt(sMinute));

        if (sAmPm.equals("am") || sAmPm.equals("AM")) {
            binding.picker.setValue(0);
        } else {
            binding.picker.setValue(1);
        }

        binding.picker1.setOnValueChangedListener(new HapticPickerListener(0));
        binding.picker2.setOnValueChangedListener(new HapticPickerListener(1));
        binding.picker.setOnValueChangedListener(new HapticPickerListener(2));

        selectedMillis = originalMillis;

        // Both are cut to midnight, but toggleDay compares only YEAR and DAY_OF_YEAR against
        // alarmCalendar, which stays at the loaded time.
        todayCalendar = Calendar.getInstance();
        tomorrowCalendar = Calendar.getInstance();
        alarmCalendar = Calendar.getInstance();
        alarmCalendar.setTimeInMillis(originalMillis);

        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);

        tomorrowCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tomorrowCalendar.set(Calendar.MINUTE, 0);
        tomorrowCalendar.set(Calendar.SECOND, 0);
        tomorrowCalendar.set(Calendar.MILLISECOND, 0);
        tomorrowCalendar.add(Calendar.DATE, 1);


        binding.view12.setOnClickListener(new EditActivityClickListener(this, 1));
        binding.view13.setOnClickListener(new EditActivityClickListener(this, 2));
        binding.view14.setOnClickListener(new EditActivityClickListener(this, 3));
        binding.view15.setOnClickListener(new EditActivityClickListener(this, 4));
        binding.view16.setOnClickListener(new EditActivityClickListener(this, 5));
        binding.view17.setOnClickListener(new EditActivityClickListener(this, 6));
        binding.view18.setOnClickListener(new EditActivityClickListener(this, 7));
        // These run last because toggleDay reads the three calendars set up above when no day ends
        // up selected.
        checkRepetitionState();
        restoreDaySelection();
        handleOtherClicks();
    }

    /**
     * Replays each saved day through toggleDay so that dayChecked, the view colours, the view5
     * label and hasCustomDays match the stored flags; the flags themselves are rewritten with the
     * same value 1.
     */
    private void restoreDaySelection() {
        if (((Integer) dayFlags.get(0)) == 1) {
            toggleDay(0, binding.view12, dayChecked, dayNames);
        }
        if (((Integer) dayFlags.get(1)) == 1) {
            toggleDay(1, binding.view13, dayChecked, dayNames);
        }
        if (((Integer) dayFlags.get(2)) == 1) {
            toggleDay(2, binding.view14, dayChecked, dayNames);
        }
        if (((Integer) dayFlags.get(3)) == 1) {
            toggleDay(3, binding.view15, dayChecked, dayNames);
        }
        if (((Integer) dayFlags.get(4)) == 1) {
            toggleDay(4, binding.view16, dayChecked, dayNames);
        }
        if (((Integer) dayFlags.get(5)) == 1) {
            toggleDay(5, binding.view17, dayChecked, dayNames);
        }
        if (((Integer) dayFlags.get(6)) == 1) {
            toggleDay(6, binding.view18, dayChecked, dayNames);
        }
    }

    /**
     * Snooze values 1 to 4 pick one of the minute texts for view6 and type values 1 to 5 pick one
     * of the vibration texts for view9; other values leave the layout's text.
     */
    private void checkRepetitionState() {
        if (savedRepeatMode == 1) {
            binding.view6.setText(getString(R.string.five_minutes));
        }

        if (savedRepeatMode == 2) {
            binding.view6.setText(getString(R.string.ten_minutes));
        }

        if (savedRepeatMode == 3) {
            binding.view6.setText(getString(R.string.fifteen_minutes));
        }
        if (savedRepeatMode == 4) {
            binding.view6.setText(getString(R.string.twenty_minutes));
        }

        if (savedRepeatType == 1) {
            binding.view9.setText(getString(R.string.vibration_none));
        }

        if (savedRepeatType == 2) {
            binding.view9.setText(getString(R.string.vibration_continuous));
        }
        if (savedRepeatType == 3) {
            binding.view9.setText(getString(R.string.vibration_beep));
        }
        if (savedRepeatType == 4) {
            binding.view9.setText(getString(R.string.vibration_pulse));
        }

        if (savedRepeatType == 5) {
            binding.view9.setText(getString(R.string.vibration_rhythm));
        }
    }

    private void handleOtherClicks() {
        binding.layout2.setOnClickListener(new EditActivityClickListener(this,12));

        binding.layout3.setOnClickListener(new EditActivityClickListener(this, 11));

        binding.view5.setOnClickListener(new EditActivityClickListener(this, 10));

        binding.layout.setOnClickListener(new EditActivityClickListener(this, 8));

        // toneAdapter is static and outlives this activity; while it is null the shared selection
        // is reset to 0, otherwise the tone already picked is named in view7.
        if (toneAdapter == null) {
            AlarmToneAdapter.selectedPosition = 0;
        } else {
            binding.view7.setText("" + AlarmToneAdapter.selectedName);
        }

        binding.layout1.setOnClickListener(new EditActivityClickListener(this,9));

        binding.view2.setOnClickListener(new EditActivityClickListener(this,13));

        binding.view3.setOnClickListener(new EditActivityClickListener(this,0));
    }

    public static AlarmToneAdapter toneAdapter;

    @Override
    public final void onPause() {
        super.onPause();

        // A playing player is released and the static reference cleared, so no later code reuses
        // the released instance.
        if (AlarmToneAdapter.player != null && AlarmToneAdapter.player.isPlaying()) {
            if (AlarmToneAdapter.player != null) {
                AlarmToneAdapter.player.release();
                AlarmToneAdapter.player = null;
            }
        }
    }

    /**
     * Builds the time from the view5 tag or the loaded date plus the pickers, rejects a past
     * one-time alarm, updates the stored row, cancels the old alarms and arms the new ones, then
     * leaves the screen.
     */
    public final void saveAlarm() {
        String getIt = binding.view4.getText().toString();
        String toneUri = AlarmToneAdapter.selectedUri;
        String title = "Alarm";
        if (toneUri == null) {
            toneUri = this.ringtoneUri;
        }

        boolean title3 = true;
        int length = getIt.length();
        int i = 0;

        // Finds the first non-whitespace code point: empty, blank or exactly "None" text keeps
        // "Alarm", and any other text is used as typed, e.g. " Gym" stays " Gym".
        while (i < length) {
            int codePoint = getIt.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                if (getIt.equals("None")) {
                    break;
                }
                title3 = false;
                break;
            }
            i += Character.charCount(codePoint);
        }

        if (!title3) {
            title = getIt;
        }

        Long tag = (Long) binding.view5.getTag();
        Calendar calAlarm = Calendar.getInstance();

        if (tag != null) {
            calAlarm.setTimeInMillis(tag.longValue());
        } else {
            calAlarm.setTimeInMillis(this.originalMillis);
        }

        // Set hour and minute; 12 on the picker means hour 0 of the half day
        int sel = binding.picker.getValue();
        // Example: 12 PM gives 12 % 12 = 0, then 12; 12 AM gives 0; 7 PM gives 19.
        int hour12 = binding.picker1.getValue() % 12;
        int hour24 = sel == 0
                ? hour12
                : (hour12 + 12);

        calAlarm.set(Calendar.HOUR_OF_DAY, hour24);
        calAlarm.set(Calendar.MINUTE, binding.picker2.getValue());
        calAlarm.set(Calendar.SECOND, 0);

        selectedMillis = calAlarm.getTimeInMillis();
        // The tag is stored before the check below, so after a rejected attempt the next save
        // starts from this date.
        binding.view5.setTag(selectedMillis);

        // Prevent setting a time in the past (for non-repeat alarms)
        if (selectedMillis <= System.currentTimeMillis() && !hasCustomDays) {
            Toast.makeText(this, getString(R.string.set_time), Toast.LENGTH_SHORT).show();
            return;
        }

        AlarmHelper.getInstance(this).alarmDao().editData(
                this.alarmId,
                title,
                selectedMillis,
                0,
                this.requestCode,
                toneUri,
                this.selectedRingtone,
                vibrateMode,
                hasCustomDays,
                true,
                dayFlags);

        // What was armed before the edit is cancelled: the one-time alarm and the weekly alarms of
        // every weekday at the old time.
        AlarmAdapter armed = new AlarmAdapter(this);
        // Both calls pass the pre-edit ringtoneUri, requestCode and originalMillis, and run
        // whichever kind of alarm the edit produces.
        armed.scheduleAlarm(false, ringtoneUri, requestCode, originalMillis, false, null, title);
        armed.scheduleAlarm(false, ringtoneUri, requestCode, originalMillis, true, Arrays.asList(1, 1, 1, 1, 1, 1, 1), title);

        if (hasCustomDays) {
            // Get list of days to schedule
            List<Integer> list = new ArrayList<>();
            // Flag index i becomes Calendar DAY_OF_WEEK i + 1, so index 0 is Calendar.SUNDAY (1)
            // and index 6 is Calendar.SATURDAY (7).
            for (int index = 0; index < dayFlags.size(); index++) {
                if (((Integer) dayFlags.get(index)) == 1) {
                    list.add(index + 1);
                }
            }

            long timeVal = selectedMillis;
            AlarmManager alm = (AlarmManager) getSystemService(ALARM_SERVICE);
            Calendar now = Calendar.getInstance();
            int today = now.get(Calendar.DAY_OF_WEEK);
            // base is today at the chosen hour and minute, so the date part of selectedMillis is
            // dropped for weekly alarms.
            Calendar base = Calendar.getInstance();
            Calendar userTime = Calendar.getInstance();
            userTime.setTimeInMillis(timeVal);

            String ringUri = AlarmToneAdapter.selectedUri;
            if (ringUri == null) ringUri = ringtoneUri;

            int hour = userTime.get(Calendar.HOUR_OF_DAY);
            int minute = userTime.get(Calendar.MINUTE);

            base.set(Calendar.HOUR_OF_DAY, hour);
            base.set(Calendar.MINUTE, minute);
            base.set(Calendar.SECOND, 0);

            for (int day : list) {
                Calendar alm_time = (Calendar) base.clone();

                // Example: today Wednesday (4) and target Monday (2) give (2 - 4 + 7) % 7 = 5 days
                // ahead; today's weekday whose time has passed moves a full week.
                int daysAhead = (day - today + 7) % 7;

                if (daysAhead == 0 && alm_time.before(now)) {
                    daysAhead = 7;
                }

                alm_time.add(Calendar.DAY_OF_YEAR, daysAhead);

                // Request code derived from the alarm time and the weekday
                int reqCode = (int) (timeVal - day);

                Intent intent = new Intent(this, AlarmReceiver.class);
                intent.putExtra("id", reqCode);
                intent.putExtra("ringtoneUri", ringUri);
                intent.putExtra("repeat", true);
                intent.putExtra("time", alm_time.getTimeInMillis());
                intent.putExtra("title", title);

                // FLAG_UPDATE_CURRENT replaces the extras of an existing broadcast with the same
                // code; newer Android versions require a mutability flag such as FLAG_IMMUTABLE.
                PendingIntent pi = PendingIntent.getBroadcast(this, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                if (alm != null) {
                    alm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alm_time.getTimeInMillis(), pi);
                }
            }
        } else {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            Intent intent = new Intent(this, AlarmReceiver.class);
            // The one-time broadcast uses the alarm's own requestCode and carries only id and
            // tone, without the repeat, time and title extras.
            intent.putExtra("id", this.requestCode);
            intent.putExtra("ringtoneUri", toneUri);

            PendingIntent pi
                    = PendingIntent.getBroadcast(
                    this, this.requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT |
                            PendingIntent.FLAG_IMMUTABLE);

            if (alarmManager != null) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, this.selectedMillis, pi);
            }

            // Example: 9,330,000 ms is 9,330 s, 155 min, shown as 02 hours and 35 minutes; seconds
            // are dropped and hours are not wrapped at 24.
            long millis = this.selectedMillis - System.currentTimeMillis();
            long seconds = millis / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            minutes = minutes % 60;

            // Notify the user
            Toast.makeText(
                            EditActivity.this,
                            String.format(
                                    "Alarm ring in %02d hour and %02d minute",
                                    hours, minutes),
                            Toast.LENGTH_SHORT)
                    .show();
        }

        onBackPressed();
    }

    public final void toggleDay(int index, TextView view, boolean[] selectedDays, String[] days) {
        if (!selectedDays[index]) {
            view.setBackgroundResource(R.drawable.day_checked);
            view.setTextColor(getColor(R.color.white));
            // remove with an int removes by position, so removing and adding at the same index
            // replaces the flag and keeps the list size.
            this.dayFlags.remove(index);
            this.dayFlags.add(index, 1);
        } else {
            view.setBackgroundResource(R.drawable.day_unchecked);
            view.setTextColor(getColor(R.color.black));
            this.dayFlags.remove(index);
            this.dayFlags.add(index, 0);
        }

        selectedDays[index] = !selectedDays[index];

        // The count relies on a six-character repeat_if prefix: the first selected day then
        // decrements to 0 and each further day adds ", " and one, so Monday and Wednesday give 1
        // and all seven give 6.
        int daysCount = 1;
        StringBuilder daysText = new StringBuilder(getString(R.string.repeat_if));
        for (int i = 0; i < selectedDays.length; ++i) {
            if (selectedDays[i]) {
                if (daysText.length() > 6) {
                    daysText.append(", ");
                    ++daysCount;
                } else {
                    --daysCount;
                }
                daysText.append(days[i]);
            }
        }
        // This branch leaves hasCustomDays as the previous toggle set it.
        if (daysCount == 6) {
            binding.view5.setText(getString(R.string.repeat));
        } else if (daysText.length() == 6) {
            if (alarmCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
                    alarmCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR)) {
                binding.view5.setText(getString(R.string.t_m));
            } else if (alarmCalendar.get(Calendar.YEAR) == tomorrowCalendar.get(Calendar.YEAR) &&
                    alarmCalendar.get(Calendar.DAY_OF_YEAR) == tomorrowCalendar.get(Calendar.DAY_OF_YEAR)) {
                binding.view5.setText(getString(R.string.tm));
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                binding.view5.setText(dateFormat.format(alarmCalendar.getTime()));
            }
            hasCustomDays = false;
        } else {
            binding.view5.setText(daysText.toString());
            hasCustomDays = true;
        }
    }
}
