package com.test.alarmclock.Adapter;

import android.view.View;

import com.test.alarmclock.R;
import com.test.alarmclock.databinding.DialogMiBinding;

/**
 * Replaces the first animation, hides the fourth one and starts the fifth one.
 */
class FirstAnimationRunnable implements Runnable {
    /**
     * Kept so the runnable can run later against the same dialog's views.
     */
    private final DialogMiBinding binding;

    public FirstAnimationRunnable(DialogMiBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        binding.firstAnimation.setAnimation(R.raw.sad);
        binding.fourthAnimation.setVisibility(View.INVISIBLE);
        binding.fifthAnimation.playAnimation();
    }
}
