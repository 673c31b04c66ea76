/*
 * Ringing screen for a fired alarm. It reads the alarm id, ringtone and title from the launching
 * intent, posts an ongoing high-priority notification keyed by that id, loops the ringtone on the
 * alarm stream and vibrates with a pattern chosen from the stored alarm's type. Snooze and dismiss
 * go to AlarmButtonListener with codes 0 and 1. Shutdown runs in onDestroy, and in onStop once
 * stopCalled has been set a second after onResume: it releases the player, cancels vibration,
 * broadcasts the id to DismissReceiver and cancels the notification.
 */
package com.test.alarmclock.Activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.test.alarmclock.AdsGoogle;
import com.test.alarmclock.Database.AlarmHelper;
import com.test.alarmclock.Database.Model.AlarmModel;
import com.test.alarmclock.Ex;
import com.test.alarmclock.R;
import com.test.alarmclock.Receiver.DismissReceiver;
import com.test.alarmclock.Service.NotificationHelper;
import com.test.alarmclock.Service.OtherUtils;
import com.test.alarmclock.databinding.ActivityAlarm2Binding;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AlarmActivity extends AppCompatActivity {
    public ActivityAlarm2Binding binding;
    /**
     * The 30-second timer in onCreate leaves the screen open only when both buttonPressed and
     * userAction are true.
     */
    public boolean buttonPressed;
    /**
     * Alarm id from the "alarmid" extra, 0 when absent; it is also the notification id and the id
     * sent to DismissReceiver.
     */
    public int id;
    public AlarmHelper mDb;
    public MediaPlayer mediaPlayer;
    /**
     * Each vibration array alternates off and on durations in milliseconds, starting with an off
     * delay. All are played with repeat index 0, so they loop from the start until cancelled. Here
     * 0 ms off then 5000 ms on loops into continuous vibration.
     */
    public final long[] pattern = {0, 5000};
    public String ringTone;
    public boolean stopCalled;
    public String title;
    public boolean userAction;
    public Vibrator vibrator;
    /**
     * One cycle lasts 3000 ms: 0+500+200+500+200+1000+300+300.
     */
    public final long[] vibrationRHYTHM = {0, 500, 200, 500, 200, 1000, 300, 300};
    /**
     * 2000 ms on with no off gap, so this also loops as continuous vibration.
     */
    public final long[] vibrationPulse = {0, 2000};
    /**
     * Three 200 ms buzzes separated by 300 ms pauses, a 1500 ms cycle.
     */
    public final long[] vibrationBeep = {0, 200, 300, 200, 300, 200, 300};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OtherUtils.setupActivity(this);

        EdgeToEdge.enable(this);
        // The binding has to exist before setContentView, which installs its root view.
        this.binding = ActivityAlarm2Binding.inflate(getLayoutInflater());
        // Application overlay window that shows over the lock screen, turns the screen on and keeps it on
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(this.binding.getRoot());
        new AdsGoogle(this);
        AdsGoogle.showBanner((RelativeLayout) findViewById(R.id.adTopId), this);

        AdsGoogle.showInterstitial(this);

        this.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        this.mDb = AlarmHelper.getInstance(this);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back is ignored while the alarm is ringing
            }
        });
        // A missing "ringtone" extra leaves ringTone null, which later selects the default alarm
        // tone.
        this.ringTone = getIntent().getStringExtra("ringtone");
        this.title = getIntent().getStringExtra("title");
        Log.d("AlarmActivity", "onCreate: ring = " + this.ringTone);
        this.id = getIntent().getIntExtra("alarmid", 0);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; creating this channel again on later
        // alarms reuses the same id rather than adding a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel alarmChannel = new NotificationChannel("ALARM_CHANNEL", "Alarm", NotificationManager.IMPORTANCE_HIGH);
            alarmChannel.setDescription("Alarm notifications with snooze and dismiss options");
            notificationManager.createNotificationChannel(alarmChannel);
        }
        Intent intent = new Intent(this, AlarmActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("alarmid", this.id);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alarm share one PendingIntent, whose
        // alarmid extra is replaced by the latest alarm. Tapping the notification reopens this
        // screen in a fresh task.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ALARM_CHANNEL")
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle("Alarm Ringing")
                .setContentText("Tap to Snooze or Dismiss")
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(false)
                .setOngoing(true);
        // Using the alarm id as the notification id gives one notification per alarm and lets
        // cancelNotification remove it by the same id.
        notificationManager.notify(this.id, builder.build());
        Uri ringtoneUri = this.ringTone != null ? Uri.parse(this.ringTone) : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        this.mediaPlayer = new MediaPlayer();
        try {
            this.mediaPlayer.setDataSource(this, ringtoneUri);
            // The stream type must be set before prepare() for playback to follow the alarm
            // volume.
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            this.mediaPlayer.setLooping(true);
            this.mediaPlayer.prepare();
        } catch (Exception e) {
            Ex.logException(e);
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.error_playing_ringtone), Toast.LENGTH_SHORT).show();

        }
        // A null result means no stored alarm has this id; the screen still rings, using the 5000
        // ms pattern.
        AlarmModel singleData = this.mDb.alarmDao().getSingleData(this.id);
        if (singleData == null) {
            long currentTimeMillis = System.currentTimeMillis();
            // hh:mm is 12-hour time and "a" is the AM/PM marker, so 14:05 shows as 02:05 and PM.
            this.binding.timeText.setText(new SimpleDateFormat("hh:mm").format(new Date(currentTimeMillis)));
            this.binding.amPmText.setText(new SimpleDateFormat("a").format(new Date(currentTimeMillis)));
            this.mediaPlayer.start();
            if (this.vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.vibrator.vibrate(VibrationEffect.createWaveform(this.pattern, 0));
                } else {
                    this.vibrator.vibrate(this.pattern, 0);
                }
            }
        } else {
            // A one-time alarm is cleared while it rings. A non-zero category deletes the row;
            // category 0 keeps the row and calls afterAlarm(id, false).
            if (!singleData.isRepeat) {
                if (singleData.category != 0) {
                    this.mDb.alarmDao().delete(singleData);
                } else {
                    this.mDb.alarmDao().afterAlarm(this.id, false);
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            this.binding.timeText.setText(new SimpleDateFormat("hh:mm").format(new Date(currentTimeMillis)));
            this.binding.amPmText.setText(new SimpleDateFormat("a").format(new Date(currentTimeMillis)));
            this.mediaPlayer.start();
            // Only types 2 to 5 pick a pattern; any other value leaves vibration null, so the
            // alarm rings without vibrating.
            long[] vibration = null;
            if (singleData.type == 2) {
                vibration = this.pattern;
            }
            if (singleData.type == 3) {
                vibration = this.vibrationBeep;
            }
            if (singleData.type == 4) {
                vibration = this.vibrationPulse;
            }
            if (singleData.type == 5) {
                vibration = this.vibrationRHYTHM;
            }
            if (this.vibrator != null && vibration != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.vibrator.vibrate(VibrationEffect.createWaveform(vibration, 0));
                } else {
                    this.vibrator.vibrate(vibration, 0);
                }
            }
        }
        this.binding.snoozeButton.setOnClickListener(new AlarmButtonListener(this, 0));
        this.binding.dismissButton.setOnClickListener(new AlarmButtonListener(this, 1));
        // Close the screen after 30 seconds unless the user has acted on it
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both flags must be true to keep the screen; for example, buttonPressed true with
                // userAction false still finishes it.
                if (!AlarmActivity.this.buttonPressed || !AlarmActivity.this.userAction) {
                    AlarmActivity.this.finish();
                }
            }
        }, 30000L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onStop may already have released the player and nulled the field; this check prevents a
        // second release. When both methods run, the DismissReceiver broadcast and the
        // notification cancel happen twice.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        if (this.vibrator != null) {
            this.vibrator.cancel();
        }
        Intent intent = new Intent(this, DismissReceiver.class);
        intent.putExtra("id", this.id);
        sendBroadcast(intent);
        NotificationHelper.cancelNotification(this, this.id);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onStop only stops the alarm once the screen has been shown for a second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each resume posts another one-second delay, and stopCalled is never set back to
                // false. After the first second, every later onStop stops the alarm; a stop 500 ms
                // after the first resume leaves it ringing.
                AlarmActivity.this.stopCalled = true;
            }
        }, 1000L);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Hiding the screen dismisses the alarm with the same cleanup as onDestroy, but the
        // activity is not finished here.
        if (this.stopCalled) {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
            if (this.vibrator != null) {
                this.vibrator.cancel();
            }
            Intent intent = new Intent(this, DismissReceiver.class);
            intent.putExtra("id", this.id);
            sendBroadcast(intent);
            NotificationHelper.cancelNotification(this, this.id);
        }
    }
}
