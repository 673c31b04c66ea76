/*
 * Gives the alarm tab its list, add controls, empty-state layout and settings button: inflate
 * builds the view tree from fragment_alarm, the private constructor finds the five views in it,
 * and getRoot returns that tree for the caller to attach.
 */
package com.test.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.test.alarmclock.R;

/**
 * Views of fragment_alarm, the alarm tab.
 */
public final class FragmentAlarmBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView alarmRecycler;

  @NonNull
  public final View addAlarmButton;

  @NonNull
  public final View addAlarmLayout;

  @NonNull
  public final View noAlarmLayout;

  @NonNull
  public final View settingButton;

  private FragmentAlarmBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.alarmRecycler = rootView.findViewById(R.id.alarmRecycler);
    this.addAlarmButton = rootView.findViewById(R.id.addAlarmButton);
    this.addAlarmLayout = rootView.findViewById(R.id.addAlarmLayout);
    this.noAlarmLayout = rootView.findViewById(R.id.noAlarmLayout);
    this.settingButton = rootView.findViewById(R.id.settingButton);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's XML layout params are not applied
    // here, and the caller must place the returned root itself.
    return new FragmentAlarmBinding(inflater.inflate(R.layout.fragment_alarm, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
