/*
 * Lists alarm tones as radio buttons and tracks a single selection in static fields shared by
 * every instance. Binding the row at selectedPosition copies its URI and name into selectedUri and
 * selectedName, so those fields change only when that row is bound. A click on a row or on its
 * radio button reaches the same ActionClickListener, built with mode 1 and the row's tone.
 */
package com.test.alarmclock.Adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Model.AlarmTone;
import com.test.alarmclock.R;

import java.util.ArrayList;
import java.util.List;

public class AlarmToneAdapter extends RecyclerView.Adapter<AlarmToneAdapter.AlarmToneViewHolder> {

    /**
     * Static, so the chosen index is shared across instances and starts at the first tone.
     */
    public static int selectedPosition = 0;
    public static String selectedUri;
    public static String selectedName;
    public static MediaPlayer player;
    public final Context context;
    public final List<AlarmTone> tones;

    public AlarmToneAdapter(Context context, ArrayList<AlarmTone> toneList) {
        this.context = context;
        tones = toneList;
    }

    @NonNull
    @Override
    public AlarmToneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_tone, parent, false);

        AlarmToneViewHolder holder = new AlarmToneViewHolder(view);
        holder.radioButton = view.findViewById(R.id.r_button);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmToneViewHolder holder, int position) {
        AlarmTone alarmTone = tones.get(position);

        // The selection is stored as a side effect of binding; if the selected row is never bound,
        // selectedUri keeps its previous value or stays null.
        if (position == selectedPosition) {
            holder.radioButton.setChecked(true);
            selectedUri = alarmTone.getUri().toString();
            selectedName = alarmTone.getName();
        }
        holder.radioButton.setText(alarmTone.getName());
        holder.radioButton.setChecked(position == selectedPosition);
        ActionClickListener applyClickListener = new ActionClickListener(this, position, alarmTone, 1);
        holder.itemView.setOnClickListener(applyClickListener);
        // Forwards the radio button's own click to the row, so both paths run one listener.
        holder.radioButton.setOnClickListener(v -> holder.itemView.performClick());
    }

    @Override
    public int getItemCount() {
        return tones.size();
    }

    public static class AlarmToneViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;

        public AlarmToneViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
