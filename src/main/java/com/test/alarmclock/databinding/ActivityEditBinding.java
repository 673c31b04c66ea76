/*
 * Holds typed references to the views of the activity_edit layout so screen code reads them as
 * fields instead of looking each one up. The static inflate builds the view tree, finds the
 * required ids in a fixed order and passes the views it keeps to the constructor, or throws naming
 * the first id it could not find. The constructor stores each view under its layout name and again
 * under one or more alias fields, so several names can point at one object. getRoot returns the
 * top RelativeLayout, which inflate leaves unattached for the caller to place.
 */
package com.test.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.test.alarmclock.R;

@SuppressWarnings("all")
public final class ActivityEditBinding implements ViewBinding {
  /**
   * Public here, unlike the private root field of most other bindings in this package, so callers
   * can reach it directly as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout alarmLayout;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final ConstraintLayout layoutText;

  /**
   * The same NumberPicker is also reachable as picker.
   */
  @NonNull
  public final NumberPicker minPiker;

  @NonNull
  public final ImageView minPlus;

  /**
   * Also stored as view3, which is typed only View, so code going through view3 needs a cast to
   * use ImageView methods.
   */
  @NonNull
  public final ImageView nameBack;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final NumberPicker piker1;

  @NonNull
  public final NumberPicker piker2;

  /**
   * Typed TextView, not NumberPicker like piker1 and piker2; it is also exposed as view9 and
   * ringtoneText.
   */
  @NonNull
  public final TextView piker3;

  /**
   * Found in the layout by R.id.seekbar and given no alias field.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout settingsBack;

  /**
   * Also exposed as view4 and labelText.
   */
  @NonNull
  public final TextView textView1;

  /**
   * Also exposed under four more names: view5, dateText, dateView and startDateText.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * viewText1 to viewText7 each get three aliases: viewText3, for example, is also view14, day3
   * and thirdDay.
   */
  @NonNull
  public final TextView viewText1;

  @NonNull
  public final TextView viewText2;

  @NonNull
  public final TextView viewText3;

  @NonNull
  public final TextView viewText4;

  @NonNull
  public final TextView viewText5;

  @NonNull
  public final TextView viewText6;

  @NonNull
  public final TextView viewText7;

  // The names that the two alarm screens and their dialogs use for the views above.
  public final NumberPicker picker, picker1, picker2;

  /**
   * Typed View, so layout, layout1, layout2 and layout3, which all receive ConstraintLayouts, need
   * a cast before any ConstraintLayout method is called.
   */
  public final View view3, layout, layout1, layout2, layout3;

  public final TextView view4, view5, view6, view7, view8, view9;

  public final TextView view12, view13, view14, view15, view16, view17, view18;

  public final TextView day1, day2, day3, day4, day5, day6, day7;

  public final TextView firstDay, secondDay, thirdDay, fourthDay, fifthDay, sixthDay, seventhDay;

  public final TextView labelText, dateText, dateView, startDateText, toneNameText, ringtoneText,
      vibrateText;

  public ActivityEditBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout alarmLayout,
      @NonNull ConstraintLayout durationLayout, @NonNull ConstraintLayout layoutText,
      @NonNull NumberPicker minPiker, @NonNull ImageView minPlus, @NonNull ImageView nameBack,
      @NonNull ImageView nextBtn, @NonNull TextView nextText, @NonNull NumberPicker piker1,
      @NonNull NumberPicker piker2, @NonNull TextView piker3, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout settingsBack, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull View view1,
      @NonNull View view2, @NonNull TextView viewText1, @NonNull TextView viewText2,
      @NonNull TextView viewText3, @NonNull TextView viewText4, @NonNull TextView viewText5,
      @NonNull TextView viewText6, @NonNull TextView viewText7) {
    this.rootView = rootView;
    this.alarmLayout = alarmLayout;
    this.durationLayout = durationLayout;
    this.layoutText = layoutText;
    this.minPiker = minPiker;
    this.minPlus = minPlus;
    this.nameBack = nameBack;
    this.nextBtn = nextBtn;
    this.nextText = nextText;
    this.piker1 = piker1;
    this.piker2 = piker2;
    this.piker3 = piker3;
    this.seekBar = seekBar;
    this.settingsBack = settingsBack;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.view1 = view1;
    this.view2 = view2;
    this.viewText1 = viewText1;
    this.viewText2 = viewText2;
    this.viewText3 = viewText3;
    this.viewText4 = viewText4;
    this.viewText5 = viewText5;
    this.viewText6 = viewText6;
    this.viewText7 = viewText7;
    // Aliases copy references, not views: setting a value through picker or minPiker acts on the
    // one NumberPicker.
    this.picker = minPiker;
    this.picker1 = piker1;
    this.picker2 = piker2;
    this.view3 = nameBack;
    this.layout = layoutText;
    this.layout1 = settingsBack;
    this.layout2 = alarmLayout;
    this.layout3 = durationLayout;
    // Chained assignment runs right to left: labelText gets textView1, then view4 gets the result
    // of that assignment, so both hold the same reference, and each final field is still assigned
    // exactly once.
    this.view4 = this.labelText = textView1;
    this.view5 = this.dateText = this.dateView = this.startDateText = textView2;
    this.view6 = this.vibrateText = textView5;
    this.view7 = this.toneNameText = textView6;
    this.view8 = nextText;
    this.view9 = this.ringtoneText = piker3;
    // Day aliases follow viewTextN to view(N+11): viewText1 becomes view12 and viewText7 becomes
    // view18.
    this.view12 = this.day1 = this.firstDay = viewText1;
    this.view13 = this.day2 = this.secondDay = viewText2;
    this.view14 = this.day3 = this.thirdDay = viewText3;
    this.view15 = this.day4 = this.fourthDay = viewText4;
    this.view16 = this.day5 = this.fifthDay = viewText5;
    this.view17 = this.day6 = this.sixthDay = viewText6;
    this.view18 = this.day7 = this.seventhDay = viewText7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as the public rootView field.
    return rootView;
  }

  // Inflates the layout and looks up every required child; the first missing one is reported.
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and without attaching, so the root's XML layout parameters are
    // not applied here and the caller must add the returned root itself, for example through
    // setContentView.
    View rootView = inflater.inflate(R.layout.activity_edit, null, false);
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    // Each failed check breaks out of this labeled block to the error path below; reaching the
    // return at its end means every lookup succeeded. The order of checks decides which id is
    // reported: with both nextBtn and seekbar absent, nextBtn is named because it is checked
    // first.
    missingId: {
      id = R.id.alarmLayout;
      // findChildViewById searches the children of rootView and returns null when none holds the
      // id, which is what each check below tests.
      ConstraintLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      ConstraintLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.layout_text;
      ConstraintLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.minPiker;
      NumberPicker minPiker = ViewBindings.findChildViewById(rootView, id);
      if (minPiker == null) {
        break missingId;
      }

      // These views are only checked for presence and never stored. Removing such a view from the
      // layout still makes every inflate fail.
      id = R.id.amPmLayout;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.minPlus;
      ImageView minPlus = ViewBindings.findChildViewById(rootView, id);
      if (minPlus == null) {
        break missingId;
      }

      id = R.id.nameBack;
      ImageView nameBack = ViewBindings.findChildViewById(rootView, id);
      if (nameBack == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.daysLayout;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.daysRow;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nextText;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.piker1;
      NumberPicker piker1 = ViewBindings.findChildViewById(rootView, id);
      if (piker1 == null) {
        break missingId;
      }

      id = R.id.editRow1;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.editRow2;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.editRow3;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.editRow4;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.editRow5;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.piker2;
      NumberPicker piker2 = ViewBindings.findChildViewById(rootView, id);
      if (piker2 == null) {
        break missingId;
      }

      id = R.id.editRow6;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.piker3;
      TextView piker3 = ViewBindings.findChildViewById(rootView, id);
      if (piker3 == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.settingsBack;
      ConstraintLayout settingsBack = ViewBindings.findChildViewById(rootView, id);
      if (settingsBack == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewText1;
      TextView viewText1 = ViewBindings.findChildViewById(rootView, id);
      if (viewText1 == null) {
        break missingId;
      }

      id = R.id.viewText2;
      TextView viewText2 = ViewBindings.findChildViewById(rootView, id);
      if (viewText2 == null) {
        break missingId;
      }

      id = R.id.viewText3;
      TextView viewText3 = ViewBindings.findChildViewById(rootView, id);
      if (viewText3 == null) {
        break missingId;
      }

      id = R.id.viewText4;
      TextView viewText4 = ViewBindings.findChildViewById(rootView, id);
      if (viewText4 == null) {
        break missingId;
      }

      id = R.id.viewText5;
      TextView viewText5 = ViewBindings.findChildViewById(rootView, id);
      if (viewText5 == null) {
        break missingId;
      }

      id = R.id.viewText6;
      TextView viewText6 = ViewBindings.findChildViewById(rootView, id);
      if (viewText6 == null) {
        break missingId;
      }

      id = R.id.viewText7;
      TextView viewText7 = ViewBindings.findChildViewById(rootView, id);
      if (viewText7 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new ActivityEditBinding((RelativeLayout) rootView, alarmLayout, durationLayout,
          layoutText, minPiker, minPlus, nameBack, nextBtn, nextText, piker1, piker2, piker3,
          seekBar, settingsBack, textView1, textView2, textView5, textView6, view1, view2,
          viewText1, viewText2, viewText3, viewText4, viewText5, viewText6, viewText7);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate need no try block or throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
