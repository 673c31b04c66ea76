package com.test.alarmclock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; it only holds its root view.
 */
@SuppressWarnings("all")
public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public DialogDeleteBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
