/*
 * Lists world clocks from worldModels, each row showing the last segment of the zone name and a
 * checkbox that mirrors the model's enabled flag. A row click goes to EditConfirmListener with
 * action 1, which flips the selection in the database, hides the keyboard and returns the clock
 * fragment to its clock layout.
 */
package com.test.alarmclock.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.WorldModel;
import com.test.alarmclock.R;

import java.util.ArrayList;
import java.util.List;

public class WorldAdapter extends RecyclerView.Adapter<WorldAdapter.ViewHolder> {

    public List items;
    public Activity activity;
    public ArrayList worldModels;

    public WorldAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList();
        this.worldModels = new ArrayList();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;
        public CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.world_item, parent, false);
        WorldAdapter.ViewHolder viewHolder = new WorldAdapter.ViewHolder(itemView);
        viewHolder.cityName = itemView.findViewById(R.id.textDuration);
        viewHolder.checkBox = itemView.findViewById(R.id.cbFav);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The helper is fetched through AlarmHelper.getInstance on each bind and handed to the
        // click listener.
        AlarmHelper helper = AlarmHelper.getInstance(activity);
        String cityName = ((WorldModel) worldModels.get(position)).getName();
        // Only the text after the last slash is shown, so "Europe/Paris" gives "Paris"; a name
        // with no slash is shown whole.
        String[] parts = cityName.split("/");
        String city = parts[parts.length - 1 ];
        holder.cityName.setText(city + "");

        // The checkbox is set both ways on every bind, so a recycled row never keeps the previous
        // row's state.
        if (((WorldModel) worldModels.get(position)).isEnabled()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(new EditConfirmListener(this, holder, helper, position, 1));
    }

    @Override
    public int getItemCount() {
        return worldModels.size();
    }
}
