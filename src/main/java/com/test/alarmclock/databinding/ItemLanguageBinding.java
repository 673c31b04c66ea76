/*
 * Binds a list row that is already inflated: bind casts the given root to RelativeLayout, fills
 * four fields through plain findViewById calls, and getRoot hands the root back.
 */
package com.test.alarmclock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.test.alarmclock.R;

/**
 * The constructor takes itemContainer and rootView as separate RelativeLayouts. Code here never
 * assumes the container is the root.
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

  @NonNull
  private final RelativeLayout rootView;

  public ItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flagImage,
      @NonNull ImageView checkImage, @NonNull RelativeLayout itemContainer,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.checkImage = checkImage;
    this.itemContainer = itemContainer;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // The cast on the first argument runs before any lookup, so a root that is not a
    // RelativeLayout throws ClassCastException first. findViewById returns null for an id not in
    // the tree, and that null is stored in the field as is.
    return new ItemLanguageBinding((RelativeLayout) rootView, rootView.findViewById(R.id.flagImage),
        rootView.findViewById(R.id.checkImage), rootView.findViewById(R.id.itemContainer),
        rootView.findViewById(R.id.nameText));
  }
}
