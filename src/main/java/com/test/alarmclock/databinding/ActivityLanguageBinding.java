package com.test.alarmclock.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes titleText and recyclerView only. Callers that need the root view must keep their own
 * reference to it.
 */
@SuppressWarnings("all")
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  // The root layout is accepted but not kept.
  public ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView) {
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }
}
