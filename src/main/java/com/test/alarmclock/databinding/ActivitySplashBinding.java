/*
 * Wraps the inflated activity_splash tree without looking up any child; inflate is the only way to
 * create it because the constructor is private.
 */
package com.test.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.test.alarmclock.R;

/**
 * Declares no view fields: the splash layout is only shown.
 */
@SuppressWarnings("all")
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivitySplashBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and no attach, so the caller adds the root itself, for example
    // through setContentView.
    return new ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
