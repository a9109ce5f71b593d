/*
 * Static helpers that let the given activity show over the lock screen and turn the screen on.
 */
package app.lockscreen;

import xyz.telrator.mobile.ui.LockScreenPaymentActivity;

public abstract class LockScreenWindowKt {
    public static void showOverLockScreen(LockScreenPaymentActivity paymentActivity) {
        paymentActivity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(LockScreenPaymentActivity paymentActivity) {
        paymentActivity.setTurnScreenOn(true);
    }
}
