/*
 * Shows stopwatch laps newest first, each row with its lap number, the lap's time string and the
 * gap to the lap before it. The rows are time strings copied from the service's lap models. Each
 * gap is worked out at bind time by parsing the two neighbouring strings back into milliseconds.
 */
package com.test.alarmclock.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.R;
import com.test.alarmclock.Service.StopWatchService;

import java.util.ArrayList;

public class LapAdapter extends RecyclerView.Adapter<LapAdapter.LapViewHolder> {
    public ArrayList laps;
    /**
     * The service's lap list, oldest first; laps is rebuilt from it, newest first, as "mm:ss:mmm".
     */
    public final ArrayList source;

    public LapAdapter(ArrayList source) {
        this.source = source;
        this.laps = new ArrayList();
        // The rows are built from source at once, so laps already recorded appear.
        addItem(null);
    }

    /**
     * Called after a lap is added to the service's list; the rows are rebuilt from that list, so a
     * reset in between leaves no stale laps.
     */
    public void addItem(StopWatchService.LapModel lap) {
        laps.clear();
        for (Object item : source) {
            // Inserting each entry at index 0 reverses the order: source [L1, L2, L3] becomes rows
            // [L3, L2, L1].
            laps.add(0, ((StopWatchService.LapModel) item).time);
        }
        notifyDataSetChanged();
    }

    public static class LapViewHolder extends  RecyclerView.ViewHolder {

        public TextView lapName;

        public TextView lapIndex;


        public TextView lapDiff;
        public LapViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public LapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lap_items,parent, false);
        LapViewHolder lapViewHolder = new LapViewHolder(itemView);
        lapViewHolder.lapName = itemView.findViewById(R.id.textViewInfo);
        lapViewHolder.lapIndex = itemView.findViewById(R.id.index_text);
        lapViewHolder.lapDiff = itemView.findViewById(R.id.textViewDiff);
        return lapViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LapViewHolder holder, int position) {
        // Lap numbers count down from the top: with 3 rows, position 0 shows 3 and position 2
        // shows 1.
        holder.lapIndex.setText(laps.size() - position+"");
        holder.lapName.setText((CharSequence) laps.get(position));
        // The bottom row is the oldest lap and has nothing earlier to compare with, so it shows
        // zero.
        if (position < (laps.size() -1)) {
            String currentLap = (String) laps.get(position);
            String lastLap = (String) laps.get(position + 1);
            // For example, "01:05:250" minus "00:58:900" is 65250 - 58900 = 6350 ms, shown as
            // 00:06:350.
            long diff = parseLapTime(currentLap) - parseLapTime(lastLap);
            int minutes = (int) (diff / 60000);
            int seconds = (int) (diff / 1000) % 60;
            int milliseconds = (int) (diff % 1000);
            holder.lapDiff.setText(String.format("%02d:%02d:%03d", minutes, seconds, milliseconds));
        } else {
            holder.lapDiff.setText("00:00:000");
        }
    }

    public static long parseLapTime(String lapTime) {
        String[] components = lapTime.split(":");
        int minutes = Integer.parseInt(components[0]);
        int seconds = Integer.parseInt(components[1]);
        int milliseconds = Integer.parseInt(components[2]);

        // Each part must be a decimal integer; a string with fewer than three colon-separated
        // parts throws.
        return (minutes * 60000) + (seconds * 1000) + milliseconds;
    }

    @Override
    public int getItemCount() {
        return laps.size();
    }
}
