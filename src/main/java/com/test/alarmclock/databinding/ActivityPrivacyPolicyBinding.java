/*
 * Keeps an ImageView, a ProgressBar and a WebView together with a private RelativeLayout root
 * returned by getRoot; callers build it through the public constructor with views they looked up
 * themselves.
 */
package com.test.alarmclock.databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes logoImage, progressBar and webView. Nothing here checks these for null.
 */
@SuppressWarnings("all")
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @NonNull
  private final RelativeLayout rootView;

  public ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView logoImage, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * The only way to reach the RelativeLayout, since its field is private.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
