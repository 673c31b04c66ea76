/*
 * Shows one row per saved world-clock entry: the city name, the current time in that zone, and how
 * far that zone is from the device's zone. The entries and the host activity are static fields, so
 * every instance shares one list and the activity last passed to a constructor. The list must be
 * filled elsewhere before rows bind. Each row's delete icon gets a WorldSelectListener that holds
 * only the row position.
 */
package com.test.alarmclock.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Database.Model.WorldModel;
import com.test.alarmclock.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ClockAdapter extends RecyclerView.Adapter<ClockAdapter.ViewHolder> {

    public static List<WorldModel> worlds = new ArrayList<>();
    public static Activity activity;

    public ClockAdapter(Activity activity) {
        ClockAdapter.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ClockAdapter.ViewHolder holder = new ClockAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.world_clock_item_layout, parent, false));
        holder.timeText = holder.itemView.findViewById(R.id.text_time);
        holder.cityText = holder.itemView.findViewById(R.id.text_city);
        holder.offsetText = holder.itemView.findViewById(R.id.text_offset);
        ConstraintLayout worldLayout = holder.itemView.findViewById(R.id.constraintLayout4);
        holder.deleteButton = holder.itemView.findViewById(R.id.delete);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // name is treated as a zone ID; the label is its last slash-separated part, so a value
        // with no slash is shown whole.
        String country = worlds.get(position).name;
        String[] data = country.split("/");
        String city = data[data.length - 1];
        holder.cityText.setText("" + city);

        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown name
        // shows GMT time and offset.
        TimeZone timeZone = TimeZone.getTimeZone(worlds.get(position).name);

        // Current time in milliseconds
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();

        // Get the time difference between the chosen time zone and your current time zone
        TimeZone currentTimeZone = TimeZone.getDefault();
        int currentOffset = currentTimeZone.getOffset(currentTimeMillis);
        int chosenOffset = timeZone.getOffset(currentTimeMillis);
        // Both offsets are taken at the same instant, so daylight saving on either side is
        // included; e.g. chosen +5:30 (19,800,000 ms) minus device +1:00 (3,600,000 ms) gives
        // 16,200,000 ms.
        int offsetDifference = chosenOffset - currentOffset;

        // Calculate the hours, minutes, and seconds components of the time difference
        int offsetHours = offsetDifference / (60 * 60 * 1000);
        // Integer division truncates toward zero, so a negative difference gives negative hours
        // and minutes; the example above gives 4 h and 30 min.
        int offsetMinutes = (offsetDifference / (60 * 1000)) % 60;
        int offsetSeconds = (offsetDifference / 1000) % 60;

        // Format the time difference as a string with hours and minutes
        String timeDifference = "";
        // The sign picks which string resource follows the numbers, and the negative branch prints
        // absolute values, so the sign itself is never shown.
        if (offsetDifference >= 0) {
            timeDifference = String.format("%d h %d " + activity.getString(R.string.minutes_before), offsetHours, Math.abs(offsetMinutes));
        } else {
            timeDifference = String.format("%d h %d " + activity.getString(R.string.minutes_after), Math.abs(offsetHours), Math.abs(offsetMinutes), Math.abs(offsetSeconds));
        }

        // Formats the present moment in the chosen zone with a 12-hour clock and the default
        // locale's AM/PM marker.
        DateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        dateFormat.setTimeZone(timeZone);
        String formattedTime = dateFormat.format(new Date());
        formattedTime = "" + formattedTime;
        holder.timeText.setText(formattedTime);
        holder.offsetText.setText(timeDifference);

        // The listener gets only the position, not the entry, so it acts on whatever sits at that
        // index when clicked.
        WorldSelectListener worldSelectListener = new WorldSelectListener(position);
        holder.deleteButton.setOnClickListener(worldSelectListener);

    }

    @Override
    public int getItemCount() {
        return worlds.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView deleteButton;
        public TextView timeText, cityText, offsetText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
