/*
 * Helpers of the cashier screen saver and the stay-awake modes.
 */
@file:JvmName("CashierUtils")

package app.focus

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/** True while a charger is plugged in, read from the sticky battery broadcast. */
fun isCharging(context: Context): Boolean {
    val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return false
    return battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
}
