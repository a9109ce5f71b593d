/*
 * Draws a dark full-screen summary from the container's preferences, connection state and database
 * flows. It shows a header with a connection badge, today's count and total, the three most recent
 * payments, and a button that calls onClick. The whole column shifts by a few dp each minute,
 * driven by a counter that cycles through four positions. Amounts are masked when privacy mode is
 * on, and texts switch between two languages based on the locale check.
 */
package app.lockscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.keepalive.VoiceMessages
import app.lockscreen.ConnectionStatusLabel
import app.lockscreen.PromptButtonContent
import xyz.telrator.mobile.data.TodaySummary
import xyz.telrator.mobile.service.AppRuntimeContainer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun SummaryContent(
    container: AppRuntimeContainer,
    onClick: () -> Unit
) {
    // Locale and privacy mode are plain reads from preferences. The locale drives both the
    // language choice and amount formatting.
    val locale = container.prefs.locale
    val isChinese = VoiceMessages.isChinese(locale)
    val privacyModeEnabled = container.prefs.privacyModeEnabled
    
    val connectionState by container.connectionState.collectAsState()
    // Today's totals are counted from the epoch-second boundary computed here. Until the first
    // emission, the screen shows a zero count and a zero total.
    val todaySummary by container.dao.observeTodaySummary(container.dispatcher.todayStartEpochSec())
        .collectAsState(initial = TodaySummary(0, 0.0))
    // Only the three latest payments are shown, and an empty list draws no rows.
    val recentPayments by container.dao.observeRecent(3)
        .collectAsState(initial = emptyList())

    // Shifts the content every minute
    val shiftStep = remember { mutableIntStateOf(0) }
    // The effect is keyed on Unit, so the loop starts once when the screen enters composition and
    // is cancelled when it leaves. The counter cycles 0, 1, 2, 3, 0.
    LaunchedEffect(Unit) {
        CounterRotateJob(shiftStep).run()
    }
    // For example, step 1 gives y 6 and x 4, step 2 gives y 0 and x 4, and step 3 gives y -6 and x
    // -4, so the content visits four positions in turn.
    val offsetY = when (shiftStep.intValue) { 0 -> 0f; 1 -> 6f; 2 -> 0f; else -> -6f }
    val offsetX = when (shiftStep.intValue) { 0 -> -4f; 1 -> 4f; 2 -> 4f; else -> -4f }

    // One formatter is kept across recompositions, and it uses the device default locale rather
    // than the preference locale.
    val timeFormat = remember { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .padding(24.dp)
    ) {
        // SpaceBetween pushes the header to the top, the button to the bottom, and the summary in
        // between.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .offset(x = offsetX.dp, y = offsetY.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            // ── MINI BADGE CONNECTION STATUS AT THE TOP RIGHT ──
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = if (isChinese) "PagoBell \u6536\u94f6\u4f4e\u4eae\u5c4f\u4fdd" else "PagoBell Modo Caja (Bajo Brillo)",
                    color = Color(0xFF38BDF8),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Both the badge colour and the label follow the MQTT connected flag from the
                // collected connection state.
                val connected = connectionState.mqttConnected
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = if (connected) Color(0xFF065F46) else Color(0xFF78350F)
                ) {
                    ConnectionStatusLabel(
                        connected = connectionState.mqttConnected,
                        isChinese = isChinese
                    )
                }
            }

            // ── TODAY SUMMARY ──
            Column {
                Text(
                    text = if (isChinese) "\u4eca\u65e5\u7d2f\u8ba1 (${todaySummary.count} \u7b14)" else "Total de hoy (${todaySummary.count} cobros)",
                    color = Color(0xFF94A3B8),
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.height(6.dp))

                // With privacy mode on, a fixed masked string replaces the formatted total.
                Text(
                    text = if (privacyModeEnabled) "\$ \u2022\u2022\u2022\u2022" else VoiceMessages.formatMoney(todaySummary.totalAmount, locale),
                    color = Color(0xFFE2E8F0),
                    fontSize = 42.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(18.dp))

                // ── RECENT TRANSACTIONS ──
                recentPayments.forEach { payment ->
                    val sign = if (payment.eventType == "payment_reversed") "-" else "+"
                    // Only the event type payment_reversed gets a minus sign and, below, red text.
                    // Every other type shows a plus in green. The masked text is the same one used
                    // for the total.
                    val amountText = if (privacyModeEnabled) "\$ \u2022\u2022\u2022\u2022" else VoiceMessages.formatMoney(payment.amount, locale)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Column {
                            Text(
                                text = payment.accountName,
                                color = Color(0xFFCBD5E1),
                                fontSize = 13.sp
                            )
                            // approvedTs is in seconds, so it is multiplied by 1000 for Date. The
                            // Long literal keeps the product in Long arithmetic.
                            val paymentTime = Date(payment.approvedTs * 1000L)
                            Text(
                                text = timeFormat.format(paymentTime) + " \u00b7 " + VoiceMessages.channelLabel(payment.category, locale),
                                color = Color(0xFF64748B),
                                fontSize = 11.sp
                            )
                        }

                        Text(
                            text = sign + amountText,
                            color = if (payment.eventType == "payment_reversed") Color(0xFFF87171) else Color(0xFF34D399),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // A divider follows every row, including the last one.
                    HorizontalDivider(color = Color(0xFF1E293B))
                }
            }

            // The button's only action is the onClick passed in by the caller.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF94A3B8))
            ) {
                PromptButtonContent(isChinese = isChinese)
            }
        }
    }
}
