package com.test.alarmclock.Adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.Ex;
import com.test.alarmclock.R;
import com.test.alarmclock.Receiver.AlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Lists AlarmModel rows. Both public fields must be set before the adapter is attached, because
 * every bind and getItemCount read them directly. setAlarms is the way to fill alarms in sorted
 * order.
 */
public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.ViewHolder> {

    public Context context;
    public List<AlarmModel> alarms;

    public AlarmAdapter(Context context) {
        this.context = context;
        this.alarms = new ArrayList<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // All child views are looked up once per holder here, so binding a recycled row does no
        // view searches.
        AlarmAdapter.ViewHolder holder = new AlarmAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.alarm_layout, parent, false));
        holder.icon = holder.itemView.findViewById(R.id.image_icon);
        holder.timeText = holder.itemView.findViewById(R.id.main_time);
        holder.amPmText = holder.itemView.findViewById(R.id.text_time_am_pm);
        holder.alarmSwitch = holder.itemView.findViewById(R.id.a_switch);

        ConstraintLayout rootLayout = holder.itemView.findViewById(R.id.constraintLayout4);
        holder.itemLayout = holder.itemView.findViewById(R.id.item_layout);
        holder.repeatText = holder.itemView.findViewById(R.id.text_repeat);

        holder.mondayText = holder.itemView.findViewById(R.id.text_monday);
        holder.tuesdayText = holder.itemView.findViewById(R.id.text_tuesday);
        holder.wednesdayText = holder.itemView.findViewById(R.id.text_wednesday);
        holder.thursdayText = holder.itemView.findViewById(R.id.text_thursday);
        holder.fridayText = holder.itemView.findViewById(R.id.text_friday);
        holder.saturdayText = holder.itemView.findViewById(R.id.text_saturday);
        holder.sundayText = holder.itemView.findViewById(R.id.text_sunday);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Captured once per bind and handed to the toggle listener, so the listener sees the time
        // of the last bind rather than the time of the click.
        long currentTime = System.currentTimeMillis();

        AlarmModel alarm = alarms.get(position);
        Context context = this.context;
        AlarmHelper alarmHelper = AlarmHelper.getInstance(context);
        // days holds at least seven 0/1 flags. Index 0 drives the Sunday label and index 6 drives
        // Saturday. When days is null, no label colour is set on this bind.
        List<Integer> days = alarms.get(position).days;
        if (days != null) {
            if (days.get(1) == 1) {
                holder.mondayText.setTextColor(context.getColor(R.color.text_primary));

            } else {
                holder.mondayText.setTextColor(context.getColor(R.color.grey));
            }
            if (days.get(2) == 1) {
                holder.tuesdayText.setTextColor(context.getColor(R.color.text_primary));

            } else {
                holder.tuesdayText.setTextColor(context.getColor(R.color.grey));
            }
            if (days.get(3) == 1) {
                holder.wednesdayText.setTextColor(context.getColor(R.color.text_primary));

            } else {
                holder.wednesdayText.setTextColor(context.getColor(R.color.grey));
            }
            if (days.get(4) == 1) {
                holder.thursdayText.setTextColor(context.getColor(R.color.text_primary));

            } else {
                holder.thursdayText.setTextColor(context.getColor(R.color.grey));
            }
            if (days.get(5) == 1) {
                holder.fridayText.setTextColor(context.getColor(R.color.text_primary));

            } else {
                holder.fridayText.setTextColor(context.getColor(R.color.grey));
            }
            if (days.get(6) == 1) {
                holder.saturdayText.setTextColor(context.getColor(R.color.text_primary));

            } else {
                holder.saturdayText.setTextColor(context.getColor(R.color.grey));
            }
            if (days.get(0) == 1) {
                holder.sundayText.setTextColor(context.getColor(R.color.text_primary));

            } else {
                holder.sundayText.setTextColor(context.getColor(R.color.grey));
            }

        }

        // "hh" is the 12-hour clock (01 to 12); the AM/PM marker goes to its own view. Both
        // formats use the default locale and time zone.
        SimpleDateFormat alarmFormat = new SimpleDateFormat("hh:mm");

        String alarmTime = alarmFormat.format(new Date(alarm.time));
        holder.timeText.setText("" + alarmTime);

        SimpleDateFormat amPmFormat = new SimpleDateFormat("a");

        String amPm = amPmFormat.format(new Date(alarm.time)) + "";
        holder.amPmText.setText("" + amPm);


        if ((alarm.isActive)) {
            holder.alarmSwitch.setChecked(true);
            if (alarm.isRepeat) {
                Calendar now = Calendar.getInstance();
                int currentDay = now.get(Calendar.DAY_OF_WEEK); // Get current day of the week

                // alarmCal is today at the stored hour and minute with seconds zeroed. The date
                // part of alarm.time is ignored for repeating alarms.
                Calendar alarmCal = Calendar.getInstance();
                Calendar timeCal = Calendar.getInstance();
                timeCal.setTimeInMillis(alarm.time);
                int hour = timeCal.get(Calendar.HOUR_OF_DAY);
                int minute = timeCal.get(Calendar.MINUTE);
                alarmCal.set(Calendar.HOUR_OF_DAY, hour);
                alarmCal.set(Calendar.MINUTE, minute);
                alarmCal.set(Calendar.SECOND, 0);

                // Lists to store which days of the week the alarm should repeat
                ArrayList<Integer> daysOfWeek = new ArrayList<>();
                // Index i becomes Calendar day number i + 1, where Calendar.SUNDAY is 1.
                for (int i = 0; i < alarm.days.size(); i++) {
                    if (alarm.days.get(i) == 1) {
                        daysOfWeek.add(i + 1); // Assuming 1 represents Sunday, 2 Monday, and so on
                    }
                }

                // Initialize variables
                long timeUntilFirstAlarm = 0; // Initialize time until first alarm to 0

                // Iterate through each day of the week
                for (int day : daysOfWeek) {
                    // Calculate the time remaining until the alarm for the next occurrence of the current day
                    Calendar nextAlarmCal = (Calendar) alarmCal.clone(); // Clone the current alarmCal
                    // The + 7 keeps the operand non-negative, because Java's % keeps the sign of
                    // the dividend. For example, day 2 with currentDay 6 gives (2 - 6 + 7) % 7 = 3
                    // days ahead.
                    int daysToAdd = (day - currentDay + 7) % 7; // Calculate days until next occurrence of the day
                    // Only a same-day occurrence can be in the past; pushing it a week keeps every
                    // candidate in the future.
                    if (daysToAdd == 0 && nextAlarmCal.before(now)) {
                        // If today is the alarm day, but the alarm time has passed, add a full week
                        daysToAdd += 7;
                    }
                    nextAlarmCal.add(Calendar.DAY_OF_YEAR, daysToAdd); // Set alarm for the next occurrence of the day
                    long timeRemaining = nextAlarmCal.getTimeInMillis() - System.currentTimeMillis();

                    // Update timeUntilFirstAlarm to the smallest time until the first alarm of the next week
                    if (timeUntilFirstAlarm == 0 || timeRemaining < timeUntilFirstAlarm) {
                        timeUntilFirstAlarm = timeRemaining;
                    }
                }

                // Format the time remaining until the first alarm as days, hours, and minutes
                String repeatText = formatDuration(timeUntilFirstAlarm);
                holder.repeatText.setText("" + repeatText);

            } else {
                // Alarm is not set to repeat, calculate time until next alarm
                long timeUntilNextAlarm = alarm.time - System.currentTimeMillis();
                String nextAlarmText = formatDuration(timeUntilNextAlarm);

                holder.repeatText.setText("" + nextAlarmText);
            }
        } else {
            holder.repeatText.setText(context.getString(R.string.alarm_is_off));
            holder.alarmSwitch.setChecked(false);
        }


        // A one-shot alarm whose time has passed shows the switch off even when enabled. The
        // countdown text set above is left as it is.
        if (!alarm.isRepeat) {
            if (alarm.time < System.currentTimeMillis()) {
                holder.alarmSwitch.setChecked(false);
            }
        }


        // The listeners keep the position from this bind, so they act on whatever row sits at that
        // index when clicked.
        holder.alarmSwitch.setOnClickListener(new AlarmToggleListener(this, position, holder, alarmHelper, currentTime));

        TimerActionListener applyClickListener = new TimerActionListener(this, position, 3);
        holder.itemLayout.setOnClickListener(applyClickListener);


        ActionClickListener actionClickListener = new ActionClickListener(this, position, alarmHelper, 0);
        holder.icon.setOnClickListener(actionClickListener);
    }

    @Override
    public int getItemCount() {

        return alarms.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mondayText, tuesdayText, wednesdayText, thursdayText, fridayText, saturdayText, sundayText;

        public TextView repeatText;
        public ImageView icon;
        public TextView timeText, amPmText;
        public Switch alarmSwitch;
        public ConstraintLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Integer division truncates and drops the seconds. For example, 90,061,000 ms is 90,061 s,
     * which is 25 h 1 min and prints as 1 day 01 hour and 01 minute. For negative input the day
     * loop is skipped.
     */
    public final String formatDuration(long milliseconds) {
        // Calculate total hours and minutes from milliseconds
        long secondsTotal = milliseconds / 1000;
        long hours = secondsTotal / 3600;
        long minutes = (secondsTotal % 3600) / 60;

        // Separate the days from the hours
        int days = 0;
        int remainingHours = (int) hours;
        while (remainingHours >= 24) {
            days++;
            remainingHours -= 24;
        }

        // Format the remaining hours and minutes, prefixed with the days if any
        String formattedTime = String.format("%02d hour and %02d minute", remainingHours, minutes);
        if (days == 0) {
            try {
                formattedTime = context.getString(R.string.alarm_rings_in) + " " + formattedTime;
            } catch (Exception e) {
                Ex.logException(e);
                formattedTime = "Alarm rings in" + formattedTime;
            }

        } else {
            try {
                // The resource text becomes part of the format pattern, so a % sign in it would be
                // read as a format specifier. The suffix "s" appears only for more than one day.
                formattedTime = String.format(context.getString(R.string.alarm_rings_in) + " %d day%s %s", days, days > 1 ? "s" : "", formattedTime);
            } catch (Exception e) {
                Ex.logException(e);
                formattedTime = String.format("Alarm rings in %d day%s %s", days, days > 1 ? "s" : "", formattedTime);
            }

        }
        return formattedTime;
    }

    /**
     * When check is true the alarm is scheduled; when false it is cancelled. Cancelling only works
     * when time, repeat and days match the values used to schedule, because they determine the
     * request codes.
     */
    public final void scheduleAlarm(boolean check, String ringtoneUri, int id, long time, boolean repeat, List<Integer> days, String title) {

        Context context = this.context;
        if (repeat) {
            ArrayList<Integer> daysOfWeek = new ArrayList<>();

            // Check which days are selected and add corresponding integers to the list
            for (int i = 0; i < days.size(); i++) {
                if (days.get(i) == 1) {
                    daysOfWeek.add(i + 1); // Add 1 for Sunday, 2 for Monday, 3 for Tuesday, and so on
                }
            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Calendar now = Calendar.getInstance();
            int currentDay = now.get(Calendar.DAY_OF_WEEK); // Get current day of the week

            Calendar alarmCal = Calendar.getInstance();
            Calendar timeCal = Calendar.getInstance();
            timeCal.setTimeInMillis(time);
            int hour = timeCal.get(Calendar.HOUR_OF_DAY);
            int minute = timeCal.get(Calendar.MINUTE);
            alarmCal.set(Calendar.HOUR_OF_DAY, hour);
            alarmCal.set(Calendar.MINUTE, minute);
            alarmCal.set(Calendar.SECOND, 0);

            // Initialize variables
            long timeUntilFirstAlarm = 0; // Initialize time until first alarm to 0

            // Iterate through each day of the week
            for (int day : daysOfWeek) {
                // Calculate the time remaining until the alarm for the next occurrence of the current day
                Calendar nextAlarmCal = (Calendar) alarmCal.clone(); // Clone the current alarmCal
                int daysToAdd = (day - currentDay + 7) % 7; // Calculate days until next occurrence of the day
                if (daysToAdd == 0 && nextAlarmCal.before(now)) {
                    // If today is the alarm day, but the alarm time has passed, add a full week
                    daysToAdd += 7;
                }
                nextAlarmCal.add(Calendar.DAY_OF_YEAR, daysToAdd); // Set alarm for the next occurrence of the day
                // Each selected day gets its own PendingIntent. The long is cut to int, so time -
                // 2 and time - 3 give distinct codes for Monday and Tuesday. The same value goes
                // out as the "id" extra.
                int requestNewCode = (int) (time - day);

                Intent intent = new Intent(context, AlarmReceiver.class);
                intent.putExtra("id", requestNewCode);
                intent.putExtra("ringtoneUri", ringtoneUri);
                intent.putExtra("repeat", true);
                // Carries the computed next occurrence, not the stored alarm.time.
                intent.putExtra("time", nextAlarmCal.getTimeInMillis());
                intent.putExtra("title", title);

                // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the
                // same request code. FLAG_IMMUTABLE is required on Android 12 and later.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestNewCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                long timeRemaining = nextAlarmCal.getTimeInMillis() - System.currentTimeMillis();

                // Update timeUntilFirstAlarm to the smallest time until the first alarm of the next week
                if (timeUntilFirstAlarm == 0 || timeRemaining < timeUntilFirstAlarm) {
                    timeUntilFirstAlarm = timeRemaining;
                }
                if (check) {

                    if (alarmManager != null) {
                        // Fires once, even in Doze. Only the next occurrence of this weekday is
                        // set here.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmCal.getTimeInMillis(), pendingIntent);
                    }
                } else {
                    if (alarmManager != null) {
                        alarmManager.cancel(pendingIntent);
                    }
                }



            }
            // The toast shows the soonest of all the selected days.
            if (check){
                String repeatText = formatDuration(timeUntilFirstAlarm);
                Toast.makeText(context, ""+ repeatText, Toast.LENGTH_SHORT).show();
            }
        } else {
            // One-shot alarms use the alarm id as the request code and carry no "time" or "repeat"
            // extras.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.putExtra("id", id);
            intent.putExtra("ringtoneUri", ringtoneUri);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            if (check) {

                if (alarmManager != null) {
                    long timeRemaining = time-System.currentTimeMillis();
                    String repeatText = formatDuration(timeRemaining);
                    Toast.makeText(context, ""+ repeatText, Toast.LENGTH_SHORT).show();
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
                }
            } else {

                alarmManager.cancel(pendingIntent);
            }
        }
    }

    /**
     * Sorts the caller's list in place, by hour of day and then minute only. Alarms on different
     * dates at the same clock time compare equal and keep their prior order, since
     * Collections.sort is stable.
     */
    public final void setAlarms(List<AlarmModel> alarms) {
        this.alarms = alarms;

        Collections.sort(this.alarms, new Comparator<AlarmModel>() {
            @Override
            public int compare(AlarmModel o1, AlarmModel o2) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(o1.time);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(o2.time);

                // Compare hours first
                int hourComparison = Integer.compare(calendar1.get(Calendar.HOUR_OF_DAY), calendar2.get(Calendar.HOUR_OF_DAY));
                if (hourComparison != 0) {
                    return hourComparison;
                }

                // If hours are the same, compare by minutes
                return Integer.compare(calendar1.get(Calendar.MINUTE), calendar2.get(Calendar.MINUTE));
            }
        });

        // Every row is rebound, which also refreshes all the countdown texts.
        notifyDataSetChanged();
    }

}
