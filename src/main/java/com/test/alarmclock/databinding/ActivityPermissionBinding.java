/*
 * Groups a CheckBox and three TextViews with a private RelativeLayout root reached only through
 * getRoot. No inflate or bind method exists, so the caller looks up each view and passes them in
 * the constructor's order.
 */
package com.test.alarmclock.databinding;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView actionText;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three TextView parameters share a type, so swapping the title, description and action
   * arguments still compiles.
   */
  public ActivityPermissionBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
