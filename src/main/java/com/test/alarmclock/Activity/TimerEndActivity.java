/*
 * Shows the timer-finished screen above other apps and the lock screen. It plays a looping bell on
 * the alarm stream and vibrates in a repeating pattern until stopped. Title and time come from the
 * launching Intent's extras, and the stop and close buttons go to TimerEndClickListener. A handler
 * finishes the screen after 30 seconds. onStop and onDestroy both release the player, cancel
 * vibration and stop EndTimerService; whichever runs first finds a live player, and the later one
 * finds mediaPlayer null.
 */
package com.test.alarmclock.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.test.alarmclock.Ex;
import com.test.alarmclock.R;
import com.test.alarmclock.Service.EndTimerService;
import com.test.alarmclock.Service.OtherUtils;
import com.test.alarmclock.databinding.ActivityTimerEndBinding;

public class TimerEndActivity extends AppCompatActivity {

    public ActivityTimerEndBinding binding;

    public final long[] vibrationPattern = {0, 1000, 1000}; // Pattern: wait 0ms, vibrate 1000ms, pause 1000ms

    public Vibrator vibrator;
    public MediaPlayer mediaPlayer;

    /**
     * Used as the repeat index, so 0 restarts the pattern from its first entry, giving 1 s on and
     * 1 s off until cancel(); -1 would play it only once.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // A back press also stops EndTimerService, in addition to closing the screen.
        stopService(new Intent(TimerEndActivity.this, EndTimerService.class));
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        OtherUtils.setupActivity(this);
        binding = ActivityTimerEndBinding.inflate(getLayoutInflater());
        // TYPE_APPLICATION_OVERLAY draws this window above other apps, which requires the
        // draw-over-apps permission that SplashActivity checks.
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        // These flags wake the screen, show the window over the lock screen and keep the display
        // on while it is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                |WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                |WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                |WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(binding.getRoot());


        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.timer_bell);
            // If no descriptor is returned, no data source is set, so prepare() throws and the
            // catch block shows the failure toast.
            if (afd != null) {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            }
            // The stream type has to be set before prepare(); using the alarm stream means the
            // alarm volume applies.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            // Looping keeps the bell going until the player is released in onStop or onDestroy.
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Ex.logException(e);
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.fail_to_play_ring), Toast.LENGTH_SHORT).show();
        }

        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26 and later use VibrationEffect; older versions pass the same pattern and
                // repeat index to the long[] overload.
                VibrationEffect vibe = VibrationEffect.createWaveform(vibrationPattern, DEFAULT_VALUE);
                vibrator.vibrate(vibe);
            } else {
                vibrator.vibrate(vibrationPattern, DEFAULT_VALUE);
            }
        }

        String title = getIntent().getStringExtra("title");
        String time = getIntent().getStringExtra("time");

        // Appending an empty string turns a missing extra into the text "null" rather than a null
        // argument.
        binding.titleText.setText(title + "");
        binding.timeText.setText(time + "");


        // Action 0 goes to the stop button and action 1 to the close button.
        binding.stopButton.setOnClickListener(new TimerEndClickListener(this,0));
        binding.closeButton.setOnClickListener(new TimerEndClickListener(this,1));


        // Close the screen on its own after 30 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The callback is never removed, so it fires 30 seconds later whether or not a
                // button has already closed the screen.
                finish();
            }
        }, 30000);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field makes the same check in onDestroy skip a second release.
            mediaPlayer = null;
        }
        // EndTimerService is stopped here and again in onDestroy; stopping a service that is not
        // running has no effect.
        stopService(new Intent(TimerEndActivity.this, EndTimerService.class));
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopService(new Intent(TimerEndActivity.this, EndTimerService.class));
        if (vibrator != null) {
            vibrator.cancel();
        }
    }


}
