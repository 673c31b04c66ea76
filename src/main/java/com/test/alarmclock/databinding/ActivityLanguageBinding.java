/*
 * Holds a title TextView and a RecyclerView beside a private RelativeLayout root that only getRoot
 * exposes; the constructor stores the three references it is given without checking them.
 */
package com.test.alarmclock.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes titleText and recyclerView, and the root view.
 */
@SuppressWarnings("all")
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * No inflate or bind method is declared, so callers find the views and pass them in themselves.
   */
  public ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
