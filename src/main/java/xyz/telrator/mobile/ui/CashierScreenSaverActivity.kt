/*
 * The cashier screen saver (the decompiled ScreenContent modes 0 and 1): a dim, always-on summary
 * of today's payments whose button finishes it (FinishActivityAction mode 0). ChargingReceiver,
 * registered for power changes, closes it on unplug in the "charging" stay-awake mode.
 */
package xyz.telrator.mobile.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.core.content.ContextCompat
import app.lockscreen.ChargingReceiver
import app.lockscreen.FinishActivityAction
import app.lockscreen.SummaryContent
import xyz.telrator.mobile.service.AppRuntimeContainer

class CashierScreenSaverActivity : ComponentActivity() {
    private val chargingReceiver = ChargingReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.attributes = window.attributes.apply { screenBrightness = 0.05f }
        val power = IntentFilter(Intent.ACTION_POWER_CONNECTED).apply { addAction(Intent.ACTION_POWER_DISCONNECTED) }
        ContextCompat.registerReceiver(this, chargingReceiver, power, ContextCompat.RECEIVER_NOT_EXPORTED)
        val container = AppRuntimeContainer.get(this)
        setContent { MaterialTheme { SummaryContent(container, FinishActivityAction(this, 0)) } }
    }

    override fun onDestroy() {
        unregisterReceiver(chargingReceiver)
        super.onDestroy()
    }
}
