/*
 * Collects the timer tab's views into final fields: an input area with hour, minute and second
 * texts and labels, ten digit keys plus clear and delete, a setup row with start and list buttons,
 * a list area with its recycler, empty view and add button, and a running area with a circular
 * progress bar, a time text and its control buttons. inflate builds the tree from fragment_timer,
 * the private constructor resolves all thirty-four ids in that one tree, and getRoot returns it.
 */
package com.test.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.test.alarmclock.R;

/**
 * Views of fragment_timer, the timer tab.
 */
public final class FragmentTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Its id is settingsButton, plural, while the other tab bindings look up settingButton, so a
   * layout change must keep this spelling.
   */
  @NonNull
  public final View settingsButton;

  @NonNull
  public final View inputLayout;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView hoursLabel;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final TextView minutesLabel;

  @NonNull
  public final TextView secondsText;

  @NonNull
  public final TextView secondsLabel;

  /**
   * The digit keys are ten separate fields rather than an array, so code that wires them handles
   * each of key0 to key9 by name.
   */
  @NonNull
  public final View key0;

  @NonNull
  public final View key1;

  @NonNull
  public final View key2;

  @NonNull
  public final View key3;

  @NonNull
  public final View key4;

  @NonNull
  public final View key5;

  @NonNull
  public final View key6;

  @NonNull
  public final View key7;

  @NonNull
  public final View key8;

  @NonNull
  public final View key9;

  @NonNull
  public final View clearKey;

  @NonNull
  public final View deleteKey;

  @NonNull
  public final View setupButtons;

  @NonNull
  public final View startButton;

  @NonNull
  public final View listButton;

  @NonNull
  public final View listLayout;

  @NonNull
  public final RecyclerView timersRecycler;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View addButton;

  @NonNull
  public final View runningLayout;

  /**
   * Typed as CircularProgressBar from the circularprogressbar library, so the progressBar id must
   * name a view of that class, or the assignment in the constructor fails with a
   * ClassCastException.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View runningButtons;

  /**
   * Unlike the other buttons it is typed TextView, so callers can set its text without a cast.
   */
  @NonNull
  public final TextView resetButton;

  @NonNull
  public final View timerOptionButton;

  @NonNull
  public final View controlButton;

  /**
   * All thirty-four lookups run against the single inflated root, each one a tree search, once per
   * binding.
   */
  private FragmentTimerBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.settingsButton = rootView.findViewById(R.id.settingsButton);
    this.inputLayout = rootView.findViewById(R.id.inputLayout);
    this.hoursText = rootView.findViewById(R.id.hoursText);
    this.hoursLabel = rootView.findViewById(R.id.hoursLabel);
    this.minutesText = rootView.findViewById(R.id.minutesText);
    this.minutesLabel = rootView.findViewById(R.id.minutesLabel);
    this.secondsText = rootView.findViewById(R.id.secondsText);
    this.secondsLabel = rootView.findViewById(R.id.secondsLabel);
    this.key0 = rootView.findViewById(R.id.key0);
    this.key1 = rootView.findViewById(R.id.key1);
    this.key2 = rootView.findViewById(R.id.key2);
    this.key3 = rootView.findViewById(R.id.key3);
    this.key4 = rootView.findViewById(R.id.key4);
    this.key5 = rootView.findViewById(R.id.key5);
    this.key6 = rootView.findViewById(R.id.key6);
    this.key7 = rootView.findViewById(R.id.key7);
    this.key8 = rootView.findViewById(R.id.key8);
    this.key9 = rootView.findViewById(R.id.key9);
    this.clearKey = rootView.findViewById(R.id.clearKey);
    this.deleteKey = rootView.findViewById(R.id.deleteKey);
    this.setupButtons = rootView.findViewById(R.id.setupButtons);
    this.startButton = rootView.findViewById(R.id.startButton);
    this.listButton = rootView.findViewById(R.id.listButton);
    this.listLayout = rootView.findViewById(R.id.listLayout);
    this.timersRecycler = rootView.findViewById(R.id.timersRecycler);
    this.emptyView = rootView.findViewById(R.id.emptyView);
    this.addButton = rootView.findViewById(R.id.addButton);
    this.runningLayout = rootView.findViewById(R.id.runningLayout);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.timeText = rootView.findViewById(R.id.timeText);
    this.runningButtons = rootView.findViewById(R.id.runningButtons);
    this.resetButton = rootView.findViewById(R.id.resetButton);
    this.timerOptionButton = rootView.findViewById(R.id.timerOptionButton);
    this.controlButton = rootView.findViewById(R.id.controlButton);
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Every call inflates a new tree with no parent, so the root's XML layout params are dropped
    // and the caller must attach it.
    return new FragmentTimerBinding(inflater.inflate(R.layout.fragment_timer, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
