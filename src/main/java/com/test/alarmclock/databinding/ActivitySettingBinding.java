/*
 * Carries the six views of the settings screen in final fields that only the public constructor
 * fills, so whoever builds it must inflate the layout and find every view first; nothing here
 * inflates or looks anything up.
 */
package com.test.alarmclock.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_setting; SettingActivity looks them up itself and hands them in.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  public ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowFour) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the same object the constructor
   * received, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
