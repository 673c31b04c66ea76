/*
 * Empty class whose only content is the BindingBuildInfo annotation.
 */
package com.test.alarmclock;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
