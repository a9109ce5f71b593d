/*
 * Shows a full-screen lock-screen popup for one payment. It draws a red gradient for refunds and a
 * blue one otherwise, a countdown badge, a card with the signed amount, account name, channel and
 * time, today's count and total, up to eight recent payments, and a confirm button. The countdown
 * (CountdownJob) starts at the lockPopupTimeoutSec preference, and reaching zero calls onClick, the
 * same callback the button uses; a timeout of 0 is manual mode, where only the button closes. Today's summary and the recent list come from DAO flows collected as Compose
 * state, so they refresh while the popup is open. When privacy mode is on, every amount is masked.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.keepalive.VoiceMessages
import xyz.telrator.mobile.data.TodaySummary
import xyz.telrator.mobile.service.AppRuntimeContainer

object SummaryPanels {

    @Composable
    fun showSummary(
        container: AppRuntimeContainer,
        amount: Double,
        accountName: String,
        category: String,
        timestamp: Long,
        isRefund: Boolean,
        pendingCount: Int,
        onClick: () -> Unit
    ) {
        val locale = container.prefs.locale
        val zh = VoiceMessages.isChinese(locale)
        val privacyMode = container.prefs.privacyModeEnabled
        
        val initialTimeout = container.prefs.lockPopupTimeoutSec
        // Keying remember on pendingCount resets the counter when another payment arrives. For
        // example, with a timeout of 10 and 4 seconds left, pendingCount going from 1 to 2 sets it
        // back to 10.
        val remaining = remember(pendingCount) { mutableIntStateOf(initialTimeout) }
        val remainingTime by remaining
        
        // Counts the popup down once per second and dismisses it at zero
        LaunchedEffect(pendingCount, initialTimeout) {
            // If the timeout preference is 0 or negative, CountdownJob returns at once without
            // calling onClick (manual mode). A change to either effect key cancels the pending
            // delay and starts the count again. onClick is the same callback the Confirmar/确认
            // button invokes, so the caller receives a timeout dismissal exactly like a tap.
            CountdownJob(initialTimeout, onClick, remaining).run()
        }

        // The initial value TodaySummary(0, 0.0) is shown until the flow emits, so the total line
        // briefly reads zero payments.
        val summary by container.dao.observeTodaySummary(container.dispatcher.todayStartEpochSec())
            .collectAsState(TodaySummary(0, 0.0))
        // The DAO is asked for at most 8 rows, which bounds the list card's height.
        val recent by container.dao.observeRecent(8).collectAsState(emptyList())

        // Both gradients end in the same dark tone, and only the top colour tells a refund from a
        // payment.
        val bgColors = if (isRefund) {
            listOf(Color(0xFF7F1D1D), Color(0xFF0F172A))
        } else {
            listOf(Color(0xFF0369A1), Color(0xFF0F172A))
        }

        // It is remembered so the formatter is not rebuilt on every one-second recomposition. It
        // uses the device's default locale and a 24-hour pattern.
        val sdf = remember { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(bgColors))
                .padding(20.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("TelraTor", color = Color(0xFF38BDF8), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Surface(
                            shape = RoundedCornerShape(999.dp),
                            color = Color.White.copy(alpha = 0.14f)
                        ) {
                            // This badge reads remainingTime, so it recomposes on each tick.
                            Text(
                                when {
                                    initialTimeout <= 0 -> if (zh) "手动关闭" else "Cierre manual"
                                    zh -> "${remainingTime}s 后自动关闭"
                                    else -> "Cierra en ${remainingTime}s"
                                },
                                color = Color.White,
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                            )
                        }
                    }
                    Spacer(Modifier.height(18.dp))

                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(18.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White)
                    ) {
                        Column(Modifier.padding(16.dp)) {
                            // The title follows the refund flag and the language, as PaymentCardContent.
                            Text(
                                when {
                                    isRefund -> if (zh) "退款 / 撤单通知" else "PAGO DEVUELTO / REVERTIDO"
                                    else -> if (zh) "Mercado Pago 收款成功" else "COBRO RECIBIDO"
                                },
                                color = if (isRefund) Color(0xFFDC2626) else Color(0xFF059669),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                            val sign = if (isRefund) "-" else "+"
                            // Privacy mode replaces only the number, and the sign before it is
                            // still shown.
                            val amountText = if (privacyMode) "\$ \u2022\u2022\u2022\u2022" else VoiceMessages.formatMoney(amount, locale)
                            Text("$sign$amountText", fontSize = 28.sp, fontWeight = FontWeight.Bold)
                            Text(accountName)
                            // The payment category is shown as its channel label.
                            Text(VoiceMessages.channelLabel(category, locale))
                            // Timestamps are stored in epoch seconds, so they are multiplied by
                            // 1000 to get the milliseconds that Date expects.
                            Text(sdf.format(Date(timestamp * 1000)))
                        }
                    }
                    Spacer(Modifier.height(16.dp))

                    val totalText = if (privacyMode) "\$ \u2022\u2022\u2022\u2022" else VoiceMessages.formatMoney(summary.totalAmount, locale)
                    // The zh flag picks Chinese text, and every other locale gets Spanish.
                    Text(
                        if (zh) "今日累计: ${summary.count} 笔 · $totalText" else "Total de hoy: ${summary.count} cobros · $totalText",
                        color = Color(0xFFE0F2FE),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )

                    Spacer(Modifier.height(10.dp))

                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        colors = CardDefaults.cardColors(containerColor = Color(0xFF1E293B).copy(alpha = 0.85f))
                    ) {
                        Column(Modifier.padding(12.dp)) {
                            // Recent rows are shown without a sign, so here a refund looks the
                            // same as a payment.
                            recent.forEach { payment ->
                                val shown = if (privacyMode) "\$ \u2022\u2022\u2022\u2022" else VoiceMessages.formatMoney(payment.amount, locale)
                                Text(
                                    "${sdf.format(Date(payment.approvedTs * 1000))} | $shown | ${payment.accountName}",
                                    color = Color.White,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }

                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7))
                ) {
                    Text(if (zh) "确认" else "Confirmar", fontSize = 12.sp)
                }
            }
        }
    }
}
