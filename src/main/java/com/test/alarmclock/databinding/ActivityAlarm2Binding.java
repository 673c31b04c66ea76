/*
 * Holds the root of activity_alarm2 and the four views found in it by id. inflate is the only way
 * to build one, and getRoot hands back the inflated tree.
 */
package com.test.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.test.alarmclock.R;

/**
 * Views of activity_alarm2, the ringing screen.
 */
public final class ActivityAlarm2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amPmText;

  @NonNull
  public final View snoozeButton;

  @NonNull
  public final View dismissButton;

  private ActivityAlarm2Binding(@NonNull View rootView) {
    this.rootView = rootView;
    this.timeText = rootView.findViewById(R.id.timeText);
    this.amPmText = rootView.findViewById(R.id.amPmText);
    this.snoozeButton = rootView.findViewById(R.id.snoozeButton);
    this.dismissButton = rootView.findViewById(R.id.dismissButton);
  }

  @NonNull
  public static ActivityAlarm2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the root's layout_ attributes are ignored and
    // the caller must add the view itself, for example with setContentView.
    return new ActivityAlarm2Binding(inflater.inflate(R.layout.activity_alarm2, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
