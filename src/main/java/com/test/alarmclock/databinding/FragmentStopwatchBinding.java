/*
 * Holds the stopwatch tab's views: two layouts named for the paused and running states, hour,
 * minute, second and millisecond texts with a separate millisSeparator view, a lap layout and
 * list, and the start, pause, lap, reset and settings buttons. inflate builds the tree from
 * fragment_stopwatch, the private constructor resolves the fourteen ids once, and getRoot returns
 * the tree.
 */
package com.test.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.test.alarmclock.R;

/**
 * Views of fragment_stopwatch, the stopwatch tab.
 */
public final class FragmentStopwatchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View pausedLayout;

  @NonNull
  public final View runningLayout;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView millisText;

  /**
   * Kept as a View field apart from millisText, so its visibility can be set on its own.
   */
  @NonNull
  public final View millisSeparator;

  @NonNull
  public final View lapLayout;

  @NonNull
  public final RecyclerView lapRecycler;

  @NonNull
  public final View startButton;

  @NonNull
  public final View pauseButton;

  @NonNull
  public final View lapButton;

  @NonNull
  public final View resetButton;

  @NonNull
  public final View settingButton;

  private FragmentStopwatchBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.pausedLayout = rootView.findViewById(R.id.pausedLayout);
    this.runningLayout = rootView.findViewById(R.id.runningLayout);
    this.hourText = rootView.findViewById(R.id.hourText);
    this.minuteText = rootView.findViewById(R.id.minuteText);
    this.secondText = rootView.findViewById(R.id.secondText);
    this.millisText = rootView.findViewById(R.id.millisText);
    this.millisSeparator = rootView.findViewById(R.id.millisSeparator);
    this.lapLayout = rootView.findViewById(R.id.lapLayout);
    this.lapRecycler = rootView.findViewById(R.id.lapRecycler);
    this.startButton = rootView.findViewById(R.id.startButton);
    this.pauseButton = rootView.findViewById(R.id.pauseButton);
    this.lapButton = rootView.findViewById(R.id.lapButton);
    this.resetButton = rootView.findViewById(R.id.resetButton);
    this.settingButton = rootView.findViewById(R.id.settingButton);
  }

  @NonNull
  public static FragmentStopwatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root layout params are not applied and the caller
    // attaches the root.
    return new FragmentStopwatchBinding(inflater.inflate(R.layout.fragment_stopwatch, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
