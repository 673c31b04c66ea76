package com.test.alarmclock.Adapter;

import android.view.View;

import com.test.alarmclock.R;
import com.test.alarmclock.databinding.DialogMiBinding;

/**
 * Replaces the second animation, hides the fifth one and starts the sixth one.
 */
class SecondAnimationRunnable implements Runnable {
    /**
     * Kept so the runnable can run later against the same dialog's views.
     */
    private final DialogMiBinding binding;

    public SecondAnimationRunnable(DialogMiBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        binding.secondAnimation.setAnimation(R.raw.sad);
        binding.fifthAnimation.setVisibility(View.INVISIBLE);
        binding.sixthAnimation.playAnimation();
    }
}
