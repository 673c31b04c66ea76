/*
 * Inflates the finished-timer layout and resolves its title, time, stop and close views once, in
 * the private constructor, so a binding can only come from inflate and its fields never change
 * afterwards.
 */
package com.test.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.test.alarmclock.R;

/**
 * Views of activity_timer_end, the finished-timer screen.
 */
public final class ActivityTimerEndBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View stopButton;

  @NonNull
  public final View closeButton;

  private ActivityTimerEndBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Each lookup returns null if the inflated layout lacks that id, so the @NonNull marks hold
    // only while the XML keeps all four.
    this.titleText = rootView.findViewById(R.id.titleText);
    this.timeText = rootView.findViewById(R.id.timeText);
    this.stopButton = rootView.findViewById(R.id.stopButton);
    this.closeButton = rootView.findViewById(R.id.closeButton);
  }

  @NonNull
  public static ActivityTimerEndBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityTimerEndBinding(inflater.inflate(R.layout.activity_timer_end, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
