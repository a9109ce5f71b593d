/*
 * The home tab (Cobros) and its payment row, written from the decompiled MainContentLayout page 0,
 * LockScreenCard, VoiceStatusLabel, PaymentItemContent and SettingsPanelLambda variant 1; the
 * protection tab (MainContentLayout page 1, RecordsPage), written from
 * app/protection/RecordsListContent, app/protection/ScoreItemContent, AlertItemsContent,
 * ButtonContent and PromptButtonContent.
 */
@file:JvmName("FocusNavigation")

package app.focus

import android.os.Build
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.draw.clip
import app.keepalive.AlertLevel
import app.keepalive.KeepAliveDiagnostics
import app.lockscreen.AlertItemsContent
import app.lockscreen.ButtonContent
import app.lockscreen.PromptButtonContent
import app.protection.LaunchInScopeAction
import app.protection.ListenerEffectOrMuteToggle
import app.protection.ResetAction
import app.protection.CounterAction
import app.protection.ScoreFraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ApiResult
import app.cashier.UpdateDialogContent
import app.keepalive.AndroidUpdateInfo
import app.keepalive.VoiceMessages
import app.lockscreen.LockScreenCard
import app.lockscreen.VoiceStatusLabel
import xyz.telrator.mobile.data.PaymentEntity
import xyz.telrator.mobile.data.TodaySummary
import xyz.telrator.mobile.service.AppRuntimeContainer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The app version the update manifest is compared with (the client sends the same). */
const val APP_VERSION = "1.1.0"

/**
 * Update banner, voice banner, summary card and the recent payments; settings are re-read on each
 * prefs change. The update manifest is checked once per visit of the tab.
 */
@Composable
fun HomePage(container: AppRuntimeContainer, locale: String) {
    val prefs = container.prefs
    val changes by prefs.changeCounter.collectAsState()
    val settings = remember(changes) { prefs.settingsSnapshot() }
    val chinese = VoiceMessages.isChinese(locale)
    val summary by remember(changes) { container.dao.observeTodaySummary(container.dispatcher.todayStartEpochSec()) }
        .collectAsState(TodaySummary(0, 0.0))
    val payments by remember { container.dao.observeRecent(50) }.collectAsState(emptyList())
    val refreshState = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val updateInfo = remember { mutableStateOf<AndroidUpdateInfo?>(null) }
    val isDownloading = remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf(0) }
    LaunchedEffect(Unit) {
        val result = container.api.fetchUpdateManifest(APP_VERSION)
        if (result is ApiResult.Success && result.data.hasUpdate) updateInfo.value = result.data
    }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        val nowEpochSec = System.currentTimeMillis() / 1000L
        updateInfo.value?.let { info ->
            item {
                Card(colors = CardDefaults.cardColors(Color(0xFFE0F2FE))) {
                    UpdateDialogContent(chinese, info, scope, container, context, { updateInfo.value = null }, isDownloading, progress)
                }
            }
        }
        if (!settings.voiceEnabled || settings.tempMuteUntilEpochSec > nowEpochSec) {
            item {
                Card(colors = CardDefaults.cardColors(Color(0xFFFEF3C7))) {
                    VoiceStatusLabel(settings, chinese, nowEpochSec, container)
                }
            }
        }
        item {
            Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(Color(0xFF0F172A))) {
                LockScreenCard(locale, chinese, scope, container, summary, refreshState, payments, settings.stayAwakeMode, context)
            }
        }
        items(payments, key = { it.paymentId }) { paymentRow(it, locale) }
    }
}

/** One payment: account name, time and channel, and the signed amount (reversals in red). */
@Composable
fun paymentRow(payment: PaymentEntity, locale: String) {
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    val reversed = payment.eventType == "payment_reversed"
    Card(colors = CardDefaults.cardColors(Color.White)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(payment.accountName, color = Color(0xFF0F172A), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Text(
                    timeFormat.format(Date(payment.approvedTs * 1000L)) + " · " + VoiceMessages.channelLabel(payment.category, locale),
                    color = Color(0xFF64748B), fontSize = 12.sp,
                )
            }
            Text(
                (if (reversed) "-" else "+") + VoiceMessages.formatMoney(payment.amount, locale),
                color = if (reversed) Color(0xFFDC2626) else Color(0xFF059669), fontSize = 17.sp, fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * The protection tab (Protección): the score card, the maker's tips, one card per keep-alive check
 * and the diagnostics buttons. The checks are rebuilt on each recheck: the score card's button
 * (CounterAction), the listener status button and every resume of the activity
 * (ListenerEffectOrMuteToggle kind 0 / ListenerResumeObserver kind 0).
 */
@Composable
fun RecordsPage(container: AppRuntimeContainer, locale: String) {
    val chinese = VoiceMessages.isChinese(locale)
    val context = LocalContext.current
    val changes by container.prefs.changeCounter.collectAsState()
    val recheck = remember { mutableIntStateOf(0) }
    // Set while the user was sent to enable the listener; ListenerResumeObserver clears it once it
    // is enabled.
    val listenerPending = remember { mutableStateOf(false) }
    DisposableEffect(context) { ListenerEffectOrMuteToggle(context, recheck, listenerPending, 0).invoke(this) as DisposableEffectResult }
    val checks = remember(recheck.intValue, changes) {
        KeepAliveDiagnostics.buildCheckItems(context, container.prefs.fcmToken.isNotBlank())
    }
    val score = KeepAliveDiagnostics.computeScore(checks)
    val listenerOn = checks.any { it.id == "notification_listener" && it.level == AlertLevel.OK }
    val cacheStats = remember { mutableStateOf(container.api.ttsCacheStats()) }
    val checking = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            Card(Modifier.fillMaxWidth(), RoundedCornerShape(14.dp), CardDefaults.cardColors(Color(0xFFE0F2FE))) {
                ProtectionScoreCard(score, chinese, recheck)
            }
        }
        item { PromptButtonContent(chinese, 4) }
        items(checks.size) { AlertItemsContent(checks[it], context, chinese) }
        item {
            Card(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp), CardDefaults.cardColors(Color.White)) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(remember { CounterAction(recheck, 0) }, Modifier.fillMaxWidth()) { ButtonContent(listenerOn, chinese, 1) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(remember { LaunchInScopeAction(scope, container, checking, 2) }) { ButtonContent(checking.value, chinese, 2) }
                        OutlinedButton(remember { LaunchInScopeAction(CounterAction(recheck, 0), scope, container, 1) }) { PromptButtonContent(chinese, 22) }
                    }
                    OutlinedButton(remember { ResetAction(container, cacheStats, 1) }) { ButtonContent(false, chinese, 3, cacheStats.value) }
                }
            }
        }
    }
}

/** The score card's body (app/protection/ScoreItemContent): score against 100, the device line, recheck, the score bar. */
@Composable
fun ProtectionScoreCard(score: Int, chinese: Boolean, recheck: MutableIntState) {
    Column(Modifier.padding(14.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    (if (chinese) "防杀后台健康评分: " else "Puntaje de protección: ") + score + " / 100",
                    color = Color(0xFF0369A1), fontSize = 15.sp, fontWeight = FontWeight.Bold,
                )
                val maker = Build.MANUFACTURER.orEmpty().trim()
                val device = if (maker.isNotBlank()) "$maker ${Build.MODEL.orEmpty().trim()}".trim() else "Android"
                Text("$device · Android ${Build.VERSION.RELEASE}", color = Color(0xFF0284C7), fontSize = 12.sp)
            }
            OutlinedButton(remember { CounterAction(recheck, 0) }) { PromptButtonContent(chinese, 2) }
        }
        Spacer(Modifier.height(8.dp))
        val progress = remember(score) { ScoreFraction(score) }
        LinearProgressIndicator(
            { progress.invoke() }, Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(999.dp)),
            if (score >= 85) Color(0xFF059669) else Color(0xFF0284C7), Color.White,
        )
    }
}
