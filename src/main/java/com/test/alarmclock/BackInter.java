/*
 * MainActivity's back callback calls isFirst on the shown fragment to decide whether to close.
 */
package com.test.alarmclock;

public interface BackInter {
    boolean isFirst();
}
