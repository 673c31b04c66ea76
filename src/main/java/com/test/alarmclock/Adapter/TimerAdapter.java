/*
 * Lists timers, each row showing the model's time and title. Clicks on the row, the rename icon
 * and the delete icon go to a TimerActionListener with action 0, 1 or 2. The timers list, activity
 * and helper are public fields with no constructor to set them, so the caller must fill them
 * before the list is shown, and the listeners read them back at click time.
 */
package com.test.alarmclock.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.TimerModel;
import com.test.alarmclock.R;

import java.util.List;

public class TimerAdapter extends RecyclerView.Adapter<TimerAdapter.ViewHolder> {
    public List timers;
    public Activity activity;
    public AlarmHelper helper;


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView duration;
        public ImageView renameButton;
        public ImageView deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.timer_items, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.title = itemView.findViewById(R.id.timerName);
        viewHolder.duration = itemView.findViewById(R.id.textDuration);
        viewHolder.renameButton = itemView.findViewById(R.id.renameImage);
        viewHolder.deleteButton = itemView.findViewById(R.id.imageDelete);
        ImageView setTimerButton = itemView.findViewById(R.id.setTimer);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The view named duration gets the model's title, and the view named title gets its time.
        holder.duration.setText(((TimerModel) timers.get(position)).getTitle() + "");
        String timeText = ((TimerModel) timers.get(position)).getTime() + "";
        holder.title.setText(timeText);

        // New listeners are made on each bind with that bind's position, so a recycled holder acts
        // on the position it was last bound to.
        holder.itemView.setOnClickListener(new TimerActionListener(this, position, 0));
        holder.renameButton.setOnClickListener(new TimerActionListener(this, position, 1));
        holder.deleteButton.setOnClickListener(new TimerActionListener( this, position, 2));
    }

    @Override
    public int getItemCount() {
        return timers.size();
    }

}
