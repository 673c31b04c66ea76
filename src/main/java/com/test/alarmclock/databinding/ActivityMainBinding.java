/*
 * Holds the root of activity_main and the icon and title views of each of the four tabs, all found
 * by id once in the constructor. inflate builds it, and getRoot returns the tree for
 * setContentView.
 */
package com.test.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.test.alarmclock.R;

/**
 * Views of activity_main: the four tab icons and titles.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alarmTabIcon;

  @NonNull
  public final TextView alarmTabText;

  @NonNull
  public final ImageView secondTabIcon;

  @NonNull
  public final TextView secondTabText;

  @NonNull
  public final ImageView timerTabIcon;

  @NonNull
  public final TextView timerTabText;

  @NonNull
  public final ImageView stopwatchTabIcon;

  @NonNull
  public final TextView stopwatchTabText;

  /**
   * Each lookup runs once here, so the fields point at the views of this one inflated tree;
   * inflating again gives a new binding with new views.
   */
  private ActivityMainBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.alarmTabIcon = rootView.findViewById(R.id.alarmTabIcon);
    this.alarmTabText = rootView.findViewById(R.id.alarmTabText);
    this.secondTabIcon = rootView.findViewById(R.id.secondTabIcon);
    this.secondTabText = rootView.findViewById(R.id.secondTabText);
    this.timerTabIcon = rootView.findViewById(R.id.timerTabIcon);
    this.timerTabText = rootView.findViewById(R.id.timerTabText);
    this.stopwatchTabIcon = rootView.findViewById(R.id.stopwatchTabIcon);
    this.stopwatchTabText = rootView.findViewById(R.id.stopwatchTabText);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the root to the window itself.
    return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
