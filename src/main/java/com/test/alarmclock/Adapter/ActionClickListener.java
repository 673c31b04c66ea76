/*
 * Routes a click to one of four actions chosen by actionType. 0 opens the alarm row's popup menu.
 * 1 plays the tapped tone and records it as selected. 2 reports a language choice and moves the
 * highlight. Any other value, which the three-argument constructor sets to 3, dismisses a confirm
 * dialog and deletes a timer. The owner and payload are untyped, so each case casts them to the
 * adapter and object its creator passed, and a mismatched pairing fails with ClassCastException at
 * click time.
 */
package com.test.alarmclock.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.TimerModel;
import com.test.alarmclock.Ex;
import com.test.alarmclock.Model.AlarmTone;
import com.test.alarmclock.Model.LanguageModel;
import com.test.alarmclock.R;

// Click handler shared by several adapters; the action depends on actionType
public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final RecyclerView.Adapter owner;
    public final int position;
    public final Object payload;

    public ActionClickListener(RecyclerView.Adapter owner, int position, Object payload, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                AlarmAdapter adp = (AlarmAdapter) owner;
                PopupMenu popup = new PopupMenu(adp.context, v);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new AlarmMenuItemClickListener(adp, position, (AlarmHelper) payload));
                popup.show();
                break;
            }
            case 1: {
                AlarmTone alarmTone = (AlarmTone) payload;
                AlarmToneAdapter adp = (AlarmToneAdapter) owner;
                Context context = adp.context;
                // Only one preview plays at a time: the previous player, held in a static field
                // shared by every row, is released before a new one replaces it.
                if (AlarmToneAdapter.player != null) {
                    AlarmToneAdapter.player.release();
                }
                AlarmToneAdapter.selectedPosition = position;
                try {
                    AlarmToneAdapter.player = new MediaPlayer();
                    // A playback failure only logs and shows a toast; the tone's uri and name are
                    // still recorded as selected below.
                    try {
                        AlarmToneAdapter.player.setDataSource(context, alarmTone.getUri());
                        AlarmToneAdapter.player.setAudioStreamType(AudioManager.STREAM_ALARM);
                        AlarmToneAdapter.player.setLooping(true);
                        AlarmToneAdapter.player.prepare();
                        AlarmToneAdapter.player.start();
                    } catch (Exception e) {
                        Ex.logException(e);
                        e.printStackTrace();
                        Toast.makeText(context, context.getString(R.string.error_playing_audio), Toast.LENGTH_SHORT).show();
                    }
                    AlarmToneAdapter.selectedUri = alarmTone.getUri().toString();
                    AlarmToneAdapter.selectedName = alarmTone.getName();
                } catch (Exception e) {
                    Ex.logException(e);
                    e.printStackTrace();
                }

                // Every row is rebound after the shared static selection fields change.
                adp.notifyDataSetChanged();
                break;
            }
            case 2: {
                // LanguageAdapter logic
                LanguageAdapter languageAdapter = (LanguageAdapter) owner;
                String languageCode = ((LanguageModel) languageAdapter.languages.get(position)).languageCode;
                languageAdapter.listener.onLanguageSelected(languageCode);
                // The previously highlighted row is refreshed before selectedIndex changes, so
                // both the old row and the new row redraw.
                languageAdapter.notifyItemChanged(languageAdapter.selectedIndex);

                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) payload;

                // The new index is read from the holder's current adapter position.
                int newSelectedIndex = holder.getAbsoluteAdapterPosition();
                languageAdapter.selectedIndex = newSelectedIndex;
                languageAdapter.notifyItemChanged(newSelectedIndex);
                break;
            }
            default: {
                // Default case for actionType 3
                TimerAdapter adp = (TimerAdapter) owner;
                Dialog dialog = (Dialog) payload;
                // The dialog closes first; the delete then goes through the timer DAO with the
                // model at the captured position, and this listener does not notify the adapter
                // itself.
                dialog.dismiss();
                adp.helper.timerDao().delete((TimerModel) adp.timers.get(position));
                break;
            }
        }
    }

    public ActionClickListener(TimerAdapter adapter, Dialog dialog, int position) {
        this.owner = adapter;
        this.payload = dialog;
        this.position = position;
        this.actionType = 3;
    }
}
