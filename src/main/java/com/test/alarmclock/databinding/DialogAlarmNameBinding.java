package com.test.alarmclock.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and no members of its own.
 */
@SuppressWarnings("all")
public final class DialogAlarmNameBinding implements ViewBinding {
}
