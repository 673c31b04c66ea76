/*
 * Creates a new alarm from this screen's inputs. Three number pickers give the hour, minute and
 * AM/PM, seven day views set the repeat days, and AlarmActivityClickListener handlers on the other
 * rows open further choices. saveAlarm turns the picker values into a timestamp, stores an
 * AlarmModel through AlarmHelper's DAO, and schedules exact wake-up broadcasts to AlarmReceiver,
 * either one per repeat day or a single one. toggleDay keeps repeatDays, the repeatFlags list and
 * isRepeat in step, and isRepeat decides which scheduling branch saveAlarm takes. A Long tag on
 * view5 carries a chosen date into saveAlarm, which then overwrites it with the final timestamp.
 */
package com.test.alarmclock.Activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.test.alarmclock.Adapter.AlarmToneAdapter;
import com.test.alarmclock.AdsGoogle;
import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.R;
import com.test.alarmclock.Receiver.AlarmReceiver;
import com.test.alarmclock.Service.OtherUtils;
import com.test.alarmclock.databinding.ActivityEditBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class NewAlarmActivity extends AppCompatActivity{
    /**
     * Shared across instances. onCreate reads it only as a null check: when it is set, view7 shows
     * AlarmToneAdapter.selectedName, otherwise selectedPosition is reset to 0.
     */
    @SuppressLint("StaticFieldLeak")
    public static AlarmToneAdapter toneAdapter;
    /**
     * onCreate sets todayStart and tomorrowStart to midnight of today and tomorrow. toggleDay
     * compares selectedDate's year and day of year against them to label a non-repeating alarm.
     */
    public Calendar todayStart, tomorrowStart, selectedDate;
    /**
     * One flag per day view, view12 to view18 in index order 0 to 6. toggleDay flips them, and
     * they pair with dayNames for the repeat summary.
     */
    public boolean[] repeatDays = new boolean[7];
    /**
     * ringMode is the vibration type, 1 to 5, and vibrateMode the snooze choice, 1 to 4, as the
     * option dialogs set them.
     */
    public int ringMode = 1, vibrateMode = 1;
    /**
     * True while at least one day is selected. Only toggleDay changes it, and saveAlarm uses it to
     * skip the past-time check and to schedule per day.
     */
    public boolean isRepeat = false;
    /**
     * Seven 0/1 entries that mirror repeatDays, filled in onCreate and stored with the AlarmModel.
     * saveAlarm maps index i to Calendar day-of-week i + 1, where 1 is Sunday.
     */
    public final ArrayList<Integer> repeatFlags = new ArrayList<>();
    public boolean isEnabled = false;
    public long alarmTime;
    public String[] dayNames;
    public Random random;
    public AudioManager audioManager;
    public ActivityEditBinding binding;


    /**
     * Builds the screen: seeds the pickers with the current time, links the volume bar to the
     * alarm stream, sets the midnight reference dates, and wires each row and day view to its
     * handler.
     */
    @SuppressLint({"SetTextI18n", "UseSwitchCompatOrMaterialCode"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OtherUtils.setupActivity(this);
        binding=ActivityEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dayNames = getResources().getStringArray(R.array.dayNames);

        /*banner*/
        new AdsGoogle(this);
        AdsGoogle.showBanner((RelativeLayout) findViewById(R.id.rootLayout), this);
        AdsGoogle.loadInterstitial(this);

        // Initialize the AudioManager
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Get the max volume for alarm stream
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);

        // Get the current volume for alarm stream
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);

        // Set up SeekBar
        binding.seekBar.setMax(maxVolume);
        // The bar runs from 0 to the alarm stream's maximum, matching the stream's own volume
        // steps, so each position maps directly to a volume level.
        binding.seekBar.setProgress(currentVolume);

        // Set up SeekBar change listener
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The setProgress call above also reaches this listener, but with fromUser false,
                // so only a user's drag writes the system volume.
                if (fromUser) {
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, AudioManager.FLAG_SHOW_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Not used
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used
            }
        });



        // Calendar.HOUR runs 0 to 11, so twelve o'clock reads as 0. AM_PM gives 0 or 1, matching
        // the AM/PM picker's indexes.
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR);
        int minute = now.get(Calendar.MINUTE);
        int am_pm = now.get(Calendar.AM_PM);

        // The range 0 to 12 holds both 0 and 12. saveAlarm takes the value modulo 12, so both mean
        // the twelve o'clock hour.
        binding.picker1.setMinValue(0);
        binding.picker1.setMaxValue(12);
        binding.picker1.setFormatter(value -> String.format(Locale.getDefault(), "%01d", value));

        binding.picker2.setMinValue(0);
        binding.picker2.setMaxValue(59);
        binding.picker2.setFormatter(value -> String.format(Locale.getDefault(), "%01d", value));

        binding.picker.setMinValue(0);
        binding.picker.setMaxValue(1);
        binding.picker.setFormatter(value -> String.format(Locale.getDefault(), "%01d", value));

        // Index 0 shows AM and index 1 shows PM, the same as Calendar.AM_PM and as the PM test in
        // saveAlarm.
        binding.picker.setDisplayedValues(new String[]{"AM", "PM"});

        binding.picker1.setValue(hour);
        binding.picker2.setValue(minute);
        binding.picker.setValue(am_pm);

        binding.picker1.setOnValueChangedListener(new HapticPickerListener(3));
        binding.picker2.setOnValueChangedListener(new HapticPickerListener(4));
        binding.picker.setOnValueChangedListener(new HapticPickerListener(5));


        // toggleDay removes and re-adds at index day, so the list must already hold seven entries
        // or remove throws IndexOutOfBoundsException.
        for (int i=0; i<7; i++){
            repeatFlags.add(0);
        }

        random = new Random();

        todayStart = Calendar.getInstance();
        tomorrowStart = Calendar.getInstance();
        selectedDate = Calendar.getInstance();

        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        tomorrowStart.set(Calendar.HOUR_OF_DAY, 0);
        tomorrowStart.set(Calendar.MINUTE, 0);
        tomorrowStart.set(Calendar.SECOND, 0);
        tomorrowStart.set(Calendar.MILLISECOND, 0);
        // Adding to DATE rolls over month and year ends, so on the last day of a month
        // tomorrowStart is the first of the next.
        tomorrowStart.add(Calendar.DATE, 1);

        binding.view12.setOnClickListener(view -> toggleDay(0, binding.view12, repeatDays, dayNames));
        binding.view13.setOnClickListener(view -> toggleDay(1, binding.view13, repeatDays, dayNames));
        binding.view14.setOnClickListener(view -> toggleDay(2, binding.view14, repeatDays, dayNames));
        binding.view15.setOnClickListener(view -> toggleDay(3, binding.view15, repeatDays, dayNames));
        binding.view16.setOnClickListener(view -> toggleDay(4, binding.view16, repeatDays, dayNames));
        binding.view17.setOnClickListener(view -> toggleDay(5, binding.view17, repeatDays, dayNames));
        binding.view18.setOnClickListener(view -> toggleDay(6, binding.view18, repeatDays, dayNames));

        binding.layout2.setOnClickListener(new AlarmActivityClickListener(this, 11));
        binding.layout3.setOnClickListener(new AlarmActivityClickListener(this, 10));
        binding.view5.setOnClickListener(new AlarmActivityClickListener(this, 9));
        binding.view1.setOnClickListener(v ->{
            Intent intent = new Intent(this, PreviewActivity.class);
            startActivity(intent);
        });

        binding.layout.setOnClickListener(new AlarmActivityClickListener(this, 7));
        if (toneAdapter != null) {
            binding.view7.setText("" + AlarmToneAdapter.selectedName);
        } else{
            AlarmToneAdapter.selectedPosition = 0;
        }

        binding.layout1.setOnClickListener(new AlarmActivityClickListener(this, 8));

        // view2 saves and leaves the screen only on success; view3 leaves without saving.
        binding.view2.setOnClickListener(view -> saveAlarm());
        binding.view3.setOnClickListener(view ->{
            onBackPressed();
        });

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops a tone preview when the screen goes to the background. The shared player is
        // released only if it is playing, then set to null so later code sees no player.
        if (AlarmToneAdapter.player != null && AlarmToneAdapter.player.isPlaying()) {
            if (AlarmToneAdapter.player != null) {
                AlarmToneAdapter.player.release();
                AlarmToneAdapter.player = null;
            }
        }
    }


    /**
     * Stores the alarm and schedules it. When a one-time alarm's time has already passed, it shows
     * a toast instead and keeps the screen open.
     */
    public final void saveAlarm() {
        String label = binding.view4.getText().toString();
        // With no tone chosen, the system default alarm tone URI is used as a string, both here
        // and in the repeat branch below.
        String ringtoneUri = AlarmToneAdapter.selectedUri;
        if (ringtoneUri == null) {
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            ringtoneUri = sound.toString();
        }
        // A label made only of whitespace counts as empty
        boolean isBlank = true;
        for (int i = 0; i < label.length(); ) {
            int codePoint = label.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                isBlank = false;
                break;
            }
            i += Character.charCount(codePoint);
        }
        // The literal label None is replaced too, so every stored alarm has a non-empty label.
        if (isBlank || label.equals("None")){
            label = "Alarm";
        }
        // Current milliseconds plus a random value below 100,000,000, cast to int so only the low
        // 32 bits remain; the result may be negative. It is the stored id and the one-time alarm's
        // PendingIntent request code.
        int alarm_id = (int) (System.currentTimeMillis() + random.nextInt(100000000));
        // Current 24-hour hour and minute, used only to choose today or tomorrow when view5 has no
        // date tag.
        Calendar calendar = Calendar.getInstance();
        int selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        int selectedMinute = calendar.get(Calendar.MINUTE);
        int hour_one = binding.picker1.getValue() % 12;
        int minute_one = binding.picker2.getValue();

        int am_pm = binding.picker.getValue();
        // The hour picker's 12 counts as 0, then the PM picker value shifts the hour into 24-hour
        // form, so 7 PM becomes 19 and 12 AM becomes 0.
        if (am_pm == 1) {
            hour_one +=12;
        }
        // A Long tag set before this call supplies the date; its time of day is replaced below.
        Long selectedTimestamp = (Long) binding.view5.getTag();
        calendar = Calendar.getInstance();
        if (selectedTimestamp != null) {
            calendar.setTimeInMillis(selectedTimestamp);
        } else {
            // Chooses today only when the picked time is strictly later than now in hours and
            // minutes. At 14:30, picking 14:31 gives today, while 14:30 or 09:00 give tomorrow.
            if (hour_one >= selectedHour && (hour_one != selectedHour || minute_one > selectedMinute)){
                binding.view5.setText(getString(R.string.today_str));
            } else{
                calendar.add(Calendar.DATE, 1);
                binding.view5.setText(getString(R.string.tomorrow));
            }
        }
        // Keeps the chosen date and replaces the time of day. Milliseconds are not cleared, so
        // they carry over from the current moment or from the tag.
        calendar.set(Calendar.HOUR_OF_DAY, hour_one);
        calendar.set(Calendar.MINUTE, minute_one);
        calendar.set(Calendar.SECOND, 0);

        alarmTime = calendar.getTimeInMillis();
        // Saving the timestamp as the tag means a second press after the past-time toast reuses
        // this date rather than choosing today or tomorrow again.
        binding.view5.setTag(alarmTime);
        // Only one-time alarms are rejected for a past time. Repeating alarms go ahead because
        // each day is moved forward to its next occurrence below.
        if (alarmTime <= System.currentTimeMillis() && !isRepeat) {
            Toast.makeText(this, getString(R.string.future_alarm), Toast.LENGTH_SHORT).show();
        } else {
            // The alarm row is inserted before any broadcast is scheduled, and the repeat flags
            // list is stored with it.
            AlarmModel newAlarm = new AlarmModel(label, alarmTime, 0, alarm_id, ringtoneUri, ringMode, vibrateMode, isRepeat, true, repeatFlags);
            AlarmHelper.getInstance(this).alarmDao().insert(newAlarm);

            if (isRepeat) {
                // Selected indexes become Calendar day-of-week values: flags [0,1,0,0,0,1,0] give
                // [2, 6], Monday and Friday.
                ArrayList<Integer> repeatDaysOfWeek = new ArrayList<>();
                for (int i = 0; i < repeatFlags.size(); i++) {
                    if (repeatFlags.get(i) == 1) {
                        repeatDaysOfWeek.add(i + 1);
                    }
                }

                long alarmTime = this.alarmTime;
                String alarmLabel = label;
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                Calendar currentCalendar = Calendar.getInstance();
                int currentDayOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK);
                Calendar alarmCalendar = Calendar.getInstance();
                alarmCalendar.setTimeInMillis(alarmTime);
                int hour = alarmCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = alarmCalendar.get(Calendar.MINUTE);
                String ringtoneUr = AlarmToneAdapter.selectedUri;
                if (ringtoneUr == null) {
                    Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                    ringtoneUr = sound.toString();
                }

                // The base is today at the chosen hour and minute, whatever date alarmTime held;
                // only the hour and minute carry over.
                alarmCalendar = Calendar.getInstance();
                alarmCalendar.set(Calendar.HOUR_OF_DAY, hour);
                alarmCalendar.set(Calendar.MINUTE, minute);
                alarmCalendar.set(Calendar.SECOND, 0);
                for (int day : repeatDaysOfWeek) {
                    Calendar repeatCalendar = (Calendar) alarmCalendar.clone();
                    // Days ahead, from 0 to 6. With today Wednesday (4) and a Monday (2) target,
                    // (2 - 4 + 7) % 7 = 5. When the target is today and the time has passed, the
                    // wait becomes a full week.
                    int daysUntilNext = (day - currentDayOfWeek + 7) % 7;
                    if (daysUntilNext == 0) {
                        if (repeatCalendar.before(currentCalendar)) {
                            daysUntilNext = 7;
                        }
                    }
                    repeatCalendar.add(Calendar.DAY_OF_YEAR, daysUntilNext);

                    // Use a unique request code for each repeating alarm
                    int requestCode = (int) (alarmTime - day);
                    // requestCode subtracts a day value from 1 to 7 from the same alarmTime, so
                    // within one save each day gets a different code. Casting to int keeps the low
                    // 32 bits, and the receiver gets the code as id.
                    Intent intent = new Intent(this, AlarmReceiver.class);
                    intent.putExtra("id", requestCode);
                    intent.putExtra("repeat", true);
                    intent.putExtra("ringtoneUri", ringtoneUr);
                    intent.putExtra("time", repeatCalendar.getTimeInMillis());
                    intent.putExtra("title", alarmLabel);
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with
                    // the same request code and intent. Recent Android versions require one of the
                    // mutability flags, here FLAG_IMMUTABLE.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    if (alarmManager != null) {
                        // Each selected day gets one exact wake-up at its next occurrence; no
                        // repeat interval is set here.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, repeatCalendar.getTimeInMillis(), pendingIntent);
                    }
                }
            } else {
                // One-time alarm
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent receiverIntent = new Intent(this, AlarmReceiver.class);
                receiverIntent.putExtra("id", alarm_id);
                receiverIntent.putExtra("ringtoneUri", ringtoneUri);
                PendingIntent alarmIntent = PendingIntent.getBroadcast(this, alarm_id, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // Seconds until the alarm, split with integer division. For example, 7,530 s gives
                // 2 hours with 330 s left over, which is 5 minutes.
                long ti = (alarmTime - System.currentTimeMillis()) / 1000;
                long hours = ti / 3600;
                long minutes = (ti % 3600) / 60;
                if (alarmManager != null) {
                    Toast.makeText(this, String.format("Alarm ring in %02d hour and %02d minute", hours, minutes), Toast.LENGTH_SHORT).show();
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, alarmIntent);
                }
            }
            // Reached on both scheduling branches but not after the past-time toast, so the user
            // can still correct the time.
            onBackPressed();
        }
    }


    /**
     * Flips one day and writes its 0/1 into repeatFlags by removing and re-inserting at the same
     * index, so the list stays at seven entries. It then rebuilds view5's summary text.
     */
    @SuppressLint({"NotifyDataSetChanged", "DefaultLocale"})
    public final void toggleDay(int day, View selectedDayView, boolean[] repeatDays, String[] dayNames) {
        if (!repeatDays[day]) {
            selectedDayView.setBackgroundResource(R.drawable.selected);
            repeatFlags.remove(day);
            repeatFlags.add(day,1);
        } else {
            selectedDayView.setBackgroundResource(R.drawable.day);
            repeatFlags.remove(day);
            repeatFlags.add(day,0);
        }
        repeatDays[day] = !repeatDays[day];
        // The prefix is six characters long, so a length of 6 afterwards means no day name was
        // appended.
        StringBuilder repeatText = new StringBuilder("Every ");

        for (int i = 0; i < repeatDays.length; i++) {
            if (repeatDays[i]) {
                // A separator goes before every name but the first. Selecting indexes 1 and 5
                // gives Every, then dayNames[1], a comma and dayNames[5].
                if (repeatText.length() > 6) repeatText.append(", ");
                repeatText.append(dayNames[i]);
            }
        }
        if (repeatText.length() == 6) {
            // If no days are selected, set the default text to "Today", "Tomorrow" or the date
            if (selectedDate.get(Calendar.YEAR) == todayStart.get(Calendar.YEAR) &&
                    selectedDate.get(Calendar.DAY_OF_YEAR) == todayStart.get(Calendar.DAY_OF_YEAR)) {
                binding.view5.setText(getString(R.string.today_str));
            } else if (selectedDate.get(Calendar.YEAR) == tomorrowStart.get(Calendar.YEAR) &&
                    selectedDate.get(Calendar.DAY_OF_YEAR) == tomorrowStart.get(Calendar.DAY_OF_YEAR)) {
                binding.view5.setText(getString(R.string.tomorrow));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                String formattedDate = sdf.format(selectedDate.getTime());
                binding.view5.setText(formattedDate);
            }
            // Clearing the last day sends saveAlarm back to the one-time path.
            isRepeat = false;
        } else {
            binding.view5.setText(repeatText.toString());
            isRepeat = true;
        }
    }
}
