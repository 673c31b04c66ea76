/*
 * Plays a preview of the ringing screen: the default alarm tone loops on the alarm stream while
 * the device vibrates in a repeating pattern. The time from the time extra, or the current time,
 * is shown in 12-hour form. The back, snooze and dismiss buttons all go back. onBackPressed and
 * onStop both release the player and cancel the vibration, and the player is set to null after
 * release, so whichever runs second skips it.
 */
package com.test.alarmclock.Activity;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.test.alarmclock.Ex;
import com.test.alarmclock.R;
import com.test.alarmclock.Service.OtherUtils;
import com.test.alarmclock.databinding.ActivityPreviewBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PreviewActivity extends AppCompatActivity {
    /**
     * Created with the activity and left in its idle state, which setDataSource in onCreate needs.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public Vibrator vibrator;
    public ActivityPreviewBinding binding;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * Waveform timings in ms: start at once, vibrate for 1000, pause for 1000. Repeat index 0
     * loops the whole pattern until cancel is called.
     */
    public final long[] vibratePattern = {0, 1000, 1000};

    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        OtherUtils.setupActivity(this);
        View view = getLayoutInflater().inflate(R.layout.activity_preview, null, false);
        // Bind the views; a missing one ends in the exception below
        int id;
        // Each lookup stores its id first, so a break leaves id naming the missing view for the
        // message. clockLayout, imageView1 and imageView3 are only checked for presence, not kept.
        missingId:
        {
            id = R.id.periodText;
            TextView periodText = ViewBindings.findChildViewById(view, id);
            if (periodText == null) break missingId;
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;
            id = R.id.dismissButton;
            ImageView dismissButton = ViewBindings.findChildViewById(view, id);
            if (dismissButton == null) break missingId;
            id = R.id.snoozeButton;
            ImageView snoozeButton = ViewBindings.findChildViewById(view, id);
            if (snoozeButton == null) break missingId;
            id = R.id.clockLayout;
            if (ViewBindings.<ConstraintLayout>findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView1;
            if (ViewBindings.<ImageView>findChildViewById(view, id) == null) break missingId;
            id = R.id.imageView3;
            if (ViewBindings.<ImageView>findChildViewById(view, id) == null) break missingId;
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(view, id);
            if (timeText == null) break missingId;
            binding = new ActivityPreviewBinding(root, periodText, backButton, dismissButton, snoozeButton, timeText);

            // Edge-to-edge is enabled before the content view is set.
            EdgeToEdge.enable(this);
            setContentView(binding.getRoot());

            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

            binding.backButton.setOnClickListener(v -> onBackPressed());

            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            // Any failure in loading or starting the tone is logged and shown as a toast.
            // Vibration and the time display still go ahead.
            try {
                mediaPlayer.setDataSource(this, notificationSound);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mediaPlayer.setLooping(true);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                Ex.logException(e);
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_alarm_tone), Toast.LENGTH_SHORT).show();
            }

            if (vibrator != null) {
                // VibrationEffect exists from API 26. Older versions take the raw pattern with the
                // same repeat index.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    VibrationEffect vibrationEffect = VibrationEffect.createWaveform(vibratePattern, 0);
                    vibrator.vibrate(vibrationEffect);
                } else {
                    vibrator.vibrate(vibratePattern, 0);
                }
            }

            // Without a time extra, the current moment is shown.
            long alarmTime = getIntent().getLongExtra("time", System.currentTimeMillis());

            // hh gives the hour from 01 to 12 and a gives the AM/PM marker, so 19:05 shows as
            // 07:05 with PM in an English locale.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            String currentDateTime = sdf.format(new Date(alarmTime));
            binding.timeText.setText(currentDateTime+"");

            SimpleDateFormat sdf1 = new SimpleDateFormat("a");
            String period = sdf1.format(new Date(alarmTime));
            binding.periodText.setText(period+"");

            binding.snoozeButton.setOnClickListener(v -> onBackPressed());
            binding.dismissButton.setOnClickListener(v -> onBackPressed());
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onStop() {
        // Releasing here as well stops the tone when the screen is left by some way other than
        // back.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onStop();
    }

}
