package com.test.alarmclock.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor takes itemContainer and rootView as separate RelativeLayouts and stores only
 * itemContainer. Code here never assumes the container is the root.
 */
@SuppressWarnings("all")
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView nameText;

  // The root layout is accepted but not kept.
  public ItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flagImage,
      @NonNull ImageView checkImage, @NonNull RelativeLayout itemContainer,
      @NonNull TextView nameText) {
    this.flagImage = flagImage;
    this.checkImage = checkImage;
    this.itemContainer = itemContainer;
    this.nameText = nameText;
  }
}
