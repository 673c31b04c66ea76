/*
 * Chooses the first real screen at launch. After shared setup and inflating its layout, it opens
 * PermissionActivity when the app cannot draw overlays and MainActivity otherwise. It finishes
 * itself in both cases, so back does not return to it.
 */
package com.test.alarmclock.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.test.alarmclock.MainActivity;
import com.test.alarmclock.Service.OtherUtils;
import com.test.alarmclock.databinding.ActivitySplashBinding;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OtherUtils.setupActivity(this);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Ask for the overlay permission first when it is missing
        if (!Settings.canDrawOverlays(this)) {
            startActivity(new Intent(this, PermissionActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
