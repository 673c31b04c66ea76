/*
 * Holds the message TextView and six Lottie animation views of the dialog_mi layout. The static
 * inflate builds the tree, checks the required ids in a fixed order, keeps seven of the views it
 * finds and hands them to the constructor, or throws naming the first id it could not find.
 * getRoot and the public rootView field give the same ConstraintLayout.
 */
package com.test.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.test.alarmclock.R;

@SuppressWarnings("all")
public final class DialogMiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.messageSTL, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView messageText;

  /**
   * firstAnimation to sixthAnimation come from mi, miAuto, miAutoStart, miBattery2, miBattery3 and
   * miBattery4, in that order; miBattery itself is only checked, not stored.
   */
  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;

  @NonNull
  public final LottieAnimationView thirdAnimation;

  @NonNull
  public final LottieAnimationView fourthAnimation;

  @NonNull
  public final LottieAnimationView fifthAnimation;

  @NonNull
  public final LottieAnimationView sixthAnimation;

  /**
   * Public and unchecked; six parameters share the LottieAnimationView type, so a swapped pair
   * compiles and puts an animation under the wrong field.
   */
  public DialogMiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
      @NonNull LottieAnimationView firstAnimation, @NonNull LottieAnimationView secondAnimation,
      @NonNull LottieAnimationView thirdAnimation, @NonNull LottieAnimationView fourthAnimation,
      @NonNull LottieAnimationView fifthAnimation, @NonNull LottieAnimationView sixthAnimation) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
    this.thirdAnimation = thirdAnimation;
    this.fourthAnimation = fourthAnimation;
    this.fifthAnimation = fifthAnimation;
    this.sixthAnimation = sixthAnimation;
  }

  // Inflates the layout and looks up every required child; the first missing one is reported.
  @NonNull
  public static DialogMiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is free for the caller to place, for example as a
    // dialog's content.
    View rootView = inflater.inflate(R.layout.dialog_mi, null, false);
    // Kept outside the block so it still holds the failed lookup's id after a break.
    int id;
    // A break jumps past the return to the error path; falling through to the return means all
    // twenty-one checks passed. With both miAuto and miPower4 absent, miAuto is reported because
    // it is checked first.
    missingId: {
      id = R.id.messageSTL;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // A view that is only checked for presence and never stored. If it is absent from the
      // layout, inflation fails.
      id = R.id.dialogCard;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.mi;
      LottieAnimationView firstAnimation = ViewBindings.findChildViewById(rootView, id);
      if (firstAnimation == null) {
        break missingId;
      }

      id = R.id.miAuto;
      LottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimation == null) {
        break missingId;
      }

      id = R.id.miAutoStart;
      LottieAnimationView thirdAnimation = ViewBindings.findChildViewById(rootView, id);
      if (thirdAnimation == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.miBattery;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.miBattery2;
      LottieAnimationView fourthAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fourthAnimation == null) {
        break missingId;
      }

      id = R.id.miBattery3;
      LottieAnimationView fifthAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fifthAnimation == null) {
        break missingId;
      }

      id = R.id.miBattery4;
      LottieAnimationView sixthAnimation = ViewBindings.findChildViewById(rootView, id);
      if (sixthAnimation == null) {
        break missingId;
      }

      // From here to the return every check is presence-only; none of these views gets a field.
      id = R.id.miLayout;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.miLayout3;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.miStep1;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.miStep2;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.miPower;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.miPower2;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.miPower3;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.miPower4;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.recyclerTextMi1;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.recyclerTextMi13;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.recyclerTextMi15;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The cast requires dialog_mi's top element to be a ConstraintLayout; otherwise
      // ClassCastException follows even though every id was found.
      return new DialogMiBinding((ConstraintLayout) rootView, messageText, firstAnimation,
          secondAnimation, thirdAnimation, fourthAnimation, fifthAnimation, sixthAnimation);
    }
    // Yields names such as "com.test.alarmclock:id/miPower". An id that does not resolve throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause; the message ends with the resource name
    // resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as the public rootView field.
    return rootView;
  }
}
