/*
 * Builds the tone list in memory, the default alarm URI first and then one entry per row of the
 * ringtone manager's alarm cursor. It shows the list in a RecyclerView made in code rather than
 * from a layout. Playback happens in AlarmToneAdapter through its static player, which onPause
 * releases.
 */
package com.test.alarmclock.Activity;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Adapter.AlarmToneAdapter;
import com.test.alarmclock.Model.AlarmTone;
import com.test.alarmclock.R;
import com.test.alarmclock.Service.OtherUtils;

import java.util.ArrayList;

/**
 * Alarm tone selection from the settings: the device's alarm tones, the default first. A tap plays
 * the tone and makes it the selection that new alarms take.
 */
public class RingToneSelectActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before getString below, so the default tone's label comes out in the saved
        // language.
        OtherUtils.setupActivity(this);
        ArrayList<AlarmTone> alarmTones = new ArrayList<>();
        alarmTones.add(new AlarmTone(getString(R.string.default_alarm_tone), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)));
        RingtoneManager ringtoneManager = new RingtoneManager(this);
        ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
        // Both the title and the URI are read at the cursor's current position, so the cursor must
        // stay open until the loop ends; it is closed right after.
        Cursor cursor = ringtoneManager.getCursor();
        while (cursor.moveToNext()) {
            alarmTones.add(new AlarmTone(ringtoneManager.getRingtone(cursor.getPosition()).getTitle(this),
                    ringtoneManager.getRingtoneUri(cursor.getPosition())));
        }
        cursor.close();
        RecyclerView toneRecyclerView = new RecyclerView(this);
        toneRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        toneRecyclerView.setAdapter(new AlarmToneAdapter(this, alarmTones));
        setContentView(toneRecyclerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the preview when the screen leaves the foreground.
        if (AlarmToneAdapter.player != null) {
            AlarmToneAdapter.player.release();
            // Clearing the shared field means a later pause finds null and skips the release.
            AlarmToneAdapter.player = null;
        }
    }
}
