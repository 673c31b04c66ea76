/*
 * Swaps the third animation's source for the sad raw resource and hides the sixth animation.
 * Unlike the other two runnables, it starts no further animation.
 */
package com.test.alarmclock.Adapter;

import android.view.View;

import com.test.alarmclock.R;
import com.test.alarmclock.databinding.DialogMiBinding;

/**
 * Replaces the third animation and hides the sixth one.
 */
class ThirdAnimationRunnable implements Runnable {
    private final DialogMiBinding binding;

    public ThirdAnimationRunnable(DialogMiBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        binding.thirdAnimation.setAnimation(R.raw.sad);
        binding.sixthAnimation.setVisibility(View.INVISIBLE);
    }
}
