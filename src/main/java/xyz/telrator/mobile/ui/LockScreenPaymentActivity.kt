/*
 * The lock-screen popup for one payment. It shows over the keyguard and turns the screen on, takes
 * the extras PaymentEventDispatcher puts on its intent (on create and on every new intent, which
 * also restarts the countdown) and draws SummaryPanels.showSummary with FinishActivityAction as
 * its close.
 */
package xyz.telrator.mobile.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.lockscreen.FinishActivityAction
import app.lockscreen.LockScreenWindowKt
import app.lockscreen.SummaryPanels
import xyz.telrator.mobile.service.AppRuntimeContainer

class LockScreenPaymentActivity : ComponentActivity() {
    val amount = mutableStateOf(0.0)
    val accountName = mutableStateOf("")
    val category = mutableStateOf("")
    val approvedTimestamp = mutableStateOf(0L)
    val isReversal = mutableStateOf(false)
    /** Bumped by each intent; SummaryPanels restarts its countdown when it changes. */
    val counter = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            LockScreenWindowKt.showOverLockScreen(this)
            LockScreenWindowKt.turnScreenOn(this)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        readExtras(intent)
        val runtime = AppRuntimeContainer.get(this)
        setContent {
            MaterialTheme {
                val onFinish = remember { FinishActivityAction(this, 1) }
                SummaryPanels.showSummary(
                    runtime, amount.value, accountName.value, category.value,
                    approvedTimestamp.value, isReversal.value, counter.intValue, onFinish
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readExtras(intent)
    }

    private fun readExtras(intent: Intent) {
        amount.value = intent.getDoubleExtra("amount", 0.0)
        accountName.value = intent.getStringExtra("account_name").orEmpty()
        category.value = intent.getStringExtra("category").orEmpty()
        approvedTimestamp.value = intent.getLongExtra("approved_ts", System.currentTimeMillis() / 1000L)
        isReversal.value = intent.getBooleanExtra("is_reversal", false)
        counter.intValue++
    }
}
