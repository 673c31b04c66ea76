/*
 * Bundles the root layout of activity_preview with its period and time texts and its back, dismiss
 * and snooze images. Unlike the other bindings it finds nothing itself, so the caller must pass
 * views from the same tree.
 */
package com.test.alarmclock.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_preview; PreviewActivity looks them up itself and hands them in.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final ImageView snoozeButton;

  @NonNull
  public final TextView timeText;

  public ActivityPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView periodText,
      @NonNull ImageView backButton, @NonNull ImageView dismissButton,
      @NonNull ImageView snoozeButton, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.periodText = periodText;
    this.backButton = backButton;
    this.dismissButton = dismissButton;
    this.snoozeButton = snoozeButton;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
