/*
 * Shows every stored world zone row in a list built in code and keeps it in step with the
 * database. Each change to the world table re-emits the list, and the adapter is refreshed.
 */
package com.test.alarmclock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Adapter.WorldAdapter;
import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Service.OtherUtils;

import java.util.ArrayList;

/**
 * Adds world clocks: lists every time zone, and a tap on a row selects it for the clock tab.
 */
public class CreateWorldActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OtherUtils.setupActivity(this);
        RecyclerView worldRecycler = new RecyclerView(this);
        WorldAdapter worldAdapter = new WorldAdapter(this);
        worldRecycler.setLayoutManager(new LinearLayoutManager(this));
        worldRecycler.setAdapter(worldAdapter);
        setContentView(worldRecycler);
        // Observed with this activity as owner, so updates stop once it is destroyed; Room re-runs
        // the query after any write to the world table.
        AlarmHelper.getInstance(this).worldDao().getAllWorld().observe(this, worlds -> {
            worldAdapter.items = worlds;
            // items takes the emitted list itself, while worldModels takes a separate copy of it.
            worldAdapter.worldModels = new ArrayList<>(worlds);
            worldAdapter.notifyDataSetChanged();
        });
    }
}
