/*
 * Exposes the clock tab's views after one inflate: the main clock layout with its time, AM/PM and
 * date texts and three hand views, the list of chosen zones, and a zone picker made of a layout, a
 * search field and its own list. The private constructor resolves all fourteen ids against the one
 * inflated tree, and getRoot hands that tree back.
 */
package com.test.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.test.alarmclock.R;

/**
 * Views of fragment_clock, the clock tab.
 */
public final class FragmentClockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View clockLayout;

  @NonNull
  public final View worldLayout;

  @NonNull
  public final RecyclerView clockRecycler;

  @NonNull
  public final RecyclerView worldRecycler;

  /**
   * Typed as ImageView here, while the other tab bindings type their settingButton as View.
   */
  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amPmText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View hourHand;

  @NonNull
  public final View minuteHand;

  @NonNull
  public final View secondHand;

  @NonNull
  public final View addWorldButton;

  @NonNull
  public final View selectWorldLayout;

  @NonNull
  public final EditText searchEdit;

  /**
   * Lookups are confined to this tree, so ids also used in other layouts, such as timeText or
   * settingButton, resolve to this screen's views only.
   */
  private FragmentClockBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.clockLayout = rootView.findViewById(R.id.clockLayout);
    this.worldLayout = rootView.findViewById(R.id.worldLayout);
    this.clockRecycler = rootView.findViewById(R.id.clockRecycler);
    this.worldRecycler = rootView.findViewById(R.id.worldRecycler);
    this.settingButton = rootView.findViewById(R.id.settingButton);
    this.timeText = rootView.findViewById(R.id.timeText);
    this.amPmText = rootView.findViewById(R.id.amPmText);
    this.dateText = rootView.findViewById(R.id.dateText);
    this.hourHand = rootView.findViewById(R.id.hourHand);
    this.minuteHand = rootView.findViewById(R.id.minuteHand);
    this.secondHand = rootView.findViewById(R.id.secondHand);
    this.addWorldButton = rootView.findViewById(R.id.addWorldButton);
    this.selectWorldLayout = rootView.findViewById(R.id.selectWorldLayout);
    this.searchEdit = rootView.findViewById(R.id.searchEdit);
  }

  @NonNull
  public static FragmentClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a fresh tree on every call, so the fields of one binding never point into another
    // binding's views.
    return new FragmentClockBinding(inflater.inflate(R.layout.fragment_clock, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
