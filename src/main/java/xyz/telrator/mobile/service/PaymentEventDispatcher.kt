/*
 * Processes each incoming payment event and surfaces it to the user. Duplicate and reversal events
 * are filtered first, then the payment is stored, then it is announced by voice and vibration and
 * shown in a lock-screen alert. After that the ongoing daily summary notification and the
 * home-screen widget are refreshed. All output reads the same preferences (locale, privacy mode,
 * popup and voice options), and the summary figures use a business day that starts at a
 * configurable cutoff hour. A separate recovery notification and a spoken reconcile summary reuse
 * the same notification manager and announcer.
 */
package xyz.telrator.mobile.service

import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import app.audio.TtsAnnouncer
import app.keepalive.ReconcileUtils
import app.keepalive.VoiceMessages
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.text.SimpleDateFormat
import xyz.telrator.mobile.R
import xyz.telrator.mobile.data.PaymentDao
import xyz.telrator.mobile.data.PaymentEntity
import xyz.telrator.mobile.data.SecurePrefs
import xyz.telrator.mobile.ui.LockScreenPaymentActivity
import xyz.telrator.mobile.ui.MainActivity
import xyz.telrator.mobile.widget.PaymentWidgetProvider

class PaymentEventDispatcher(
  private val context: Context,
  private val prefs: SecurePrefs,
  private val dao: PaymentDao,
  private val announcer: TtsAnnouncer
) {
  private val appContext = context.applicationContext
  private val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

  private companion object {
    /**
     * Each notification kind has a fixed id from MonitorNotificationIds, so posting again with the
     * same id replaces the earlier one. The summary, the latest popup and the recovery notice
     * therefore each occupy one slot.
     */
    const val NOTIFICATION_ID_SUMMARY = MonitorNotificationIds.ONGOING_ID
    const val NOTIFICATION_ID_RECOVERY = MonitorNotificationIds.RECOVERY_ID
    const val NOTIFICATION_ID_LOCK_SCREEN_POPUP = MonitorNotificationIds.LATEST_PAYMENT_ID
    /**
     * This timeout bounds the partial wake lock held while a payment is dispatched, so the CPU
     * cannot be held indefinitely if a step stalls.
     */
    const val DISPATCH_WAKE_LOCK_TIMEOUT_MS = 18_000L
    const val SPEAK_WAKE_LOCK_TIMEOUT_MS = 12_000L
  }

  /**
   * Returns early for repeats. A stored payment that arrives again without a reversal returns
   * here, and a reversal for a row already marked payment_reversed also returns. A first reversal
   * of a stored payment updates that row, and then it is still announced and shown.
   */
  suspend fun handleIncomingPayment(entity: PaymentEntity, isBulkSync: Boolean = false) {
    val duplicate = dao.findById(entity.paymentId)
    // An event counts as a reversal either by its event type or by a refunded, charged_back or
    // cancelled status. This lets a status-only update still be announced as money going back.
    val isReversal = entity.eventType == "payment_reversed" ||
      listOf("refunded", "charged_back", "cancelled").contains(entity.status)
    if (duplicate != null && !isReversal) return
    if (duplicate != null && isReversal && duplicate.eventType == "payment_reversed") return

    val isTest = entity.paymentId.startsWith("TEST_") ||
      entity.paymentId.startsWith("PTEST_") ||
      entity.source == "admin_test" ||
      entity.source == "portal_test"

    // Test payments are announced but not stored
    if (!isTest) {
      if (duplicate != null) {
        // The existing row is updated in place rather than inserted, which keeps a single row per
        // paymentId.
        dao.updateStatus(entity.paymentId, entity.status, entity.eventType, entity.approvedTs)
      } else {
        val rowId = dao.insertIfAbsent(entity)
        // A row id of -1L is treated as nothing inserted. A plain payment then stops here with no
        // announcement, but a reversal continues.
        if (rowId == -1L && !isReversal) return
      }
    }

    val policy = prefs.toVoicePolicyConfig()
    // An excluded collector still has its payment stored and still refreshes the summary and
    // widget. It only skips speech, vibration and the lock-screen alert.
    val gated = ReconcileUtils.isCollectorExcluded(policy, entity.collectorId)
    val nowEpochSec = System.currentTimeMillis() / 1000L
    val minuteOfDay = ReconcileUtils.currentMinuteOfDay()
    // Whether to speak is decided before the wake lock is taken. It uses the voice policy,
    // bulk-sync flag, current epoch second and minute of day, so quiet hours and sync bursts can
    // suppress speech.
    val shouldAnnounce = !gated && ReconcileUtils.shouldInclude(
      policy,
      entity,
      isReversal,
      isBulkSync,
      nowEpochSec,
      minuteOfDay
    )
    val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
    val wakeLock = powerManager.newWakeLock(
      PowerManager.PARTIAL_WAKE_LOCK,
      "TelraTor:PaymentDispatch"
    )

    try {
      // The lock has a timeout, so even a hung speak call cannot keep the device awake longer than
      // 18 seconds.
      wakeLock.acquire(DISPATCH_WAKE_LOCK_TIMEOUT_MS)

      if (shouldAnnounce) {
        val locale = prefs.effectiveSpeechLocale()
        // The scenario key selects the reversal or normal wording in the built announcement line.
        val scenario = if (isReversal) "payment_reversed" else "payment"
        val line = VoiceMessages.buildAnnouncement(
          scenario,
          entity.amount,
          entity.category,
          entity.accountName,
          locale,
          prefs.announceStoreName,
          prefs.announceCategory,
          prefs.announceCents,
          prefs.compactSpeechMode
        )
        announcer.speakText(prefs.bluetoothWakeChime, line, locale)
      }

      if (!gated && prefs.vibrateOnPayment) announcer.vibrate(isReversal)

      if (!gated) {
        showLockScreenPaymentNotification(entity, isReversal)
      }

      // The summary is refreshed on every path, even when gated or silent, so today's totals
      // include this payment.
      refreshSummaryNotification()

      // Refresh the home screen widget
      PaymentWidgetProvider.requestUpdate(appContext)
    } finally {
      // A timed lock may already have expired, so release is attempted only while held.
      // runCatching keeps a failed release from escaping the finally block.
      if (wakeLock.isHeld) {
        runCatching { wakeLock.release() }
      }
    }
  }

  private suspend fun showLockScreenPaymentNotification(entity: PaymentEntity, isReversal: Boolean) {
    val locale = prefs.locale
    val isChinese = VoiceMessages.isChinese(locale)
    val privacyMode = prefs.privacyModeEnabled
    // With privacy mode on, every amount in this alert, including the inbox lines, is replaced by
    // a fixed mask.
    val amountText = if (privacyMode) {
      "\$ ••••"
    } else {
      VoiceMessages.formatMoney(entity.amount, locale)
    }
    val channelLabel = VoiceMessages.channelLabel(entity.category, locale)
    val title = when {
      // Title language follows the display locale: Chinese when that locale is Chinese, Spanish
      // otherwise. Reversals get a minus sign and payments a plus sign.
      isReversal && isChinese -> "退款/撤单提醒: -$amountText"
      isReversal -> "Pago devuelto: -$amountText"
      isChinese -> "收到付款 +$amountText"
      else -> "Cobro recibido +$amountText"
    }
    val bodyLine = if (privacyMode) {
      if (isChinese) {
        "门店 ${entity.accountName} · 金额已隐私保护"
      } else {
        "${entity.accountName} · Monto oculto"
      }
    } else {
      "${entity.accountName} · $channelLabel"
    }

    // The expanded view lists up to six recent stored payments, not just the current one.
    val recentPayments = dao.getRecentSnapshot(6)
    val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    // Inbox lines for the last 6 payments
    val inboxStyle = NotificationCompat.InboxStyle()
      .setBigContentTitle(title)
      
    for (payment in recentPayments) {
      // approvedTs is in epoch seconds, so it is multiplied by 1000 to get the milliseconds Date
      // expects.
      val timeStr = timeFormatter.format(java.util.Date(payment.approvedTs * 1000))
      val amountStr = if (privacyMode) {
        "\$ ••••"
      } else {
        VoiceMessages.formatMoney(payment.amount, locale)
      }
      inboxStyle.addLine("$timeStr · $amountStr · ${payment.accountName}")
    }

    // The extras carry the payment details to the popup activity. SINGLE_TOP with CLEAR_TOP reuses
    // an open popup instead of stacking a new one.
    val intent = Intent(appContext, LockScreenPaymentActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or 
              Intent.FLAG_ACTIVITY_CLEAR_TOP or 
              Intent.FLAG_ACTIVITY_SINGLE_TOP
      putExtra("payment_id", entity.paymentId)
      putExtra("amount", entity.amount)
      putExtra("account_name", entity.accountName)
      putExtra("category", entity.category)
      putExtra("approved_ts", entity.approvedTs)
      putExtra("is_reversal", isReversal)
    }

    val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    // Using the paymentId hash as the request code gives each payment its own PendingIntent.
    // FLAG_UPDATE_CURRENT then refreshes only that payment's extras instead of overwriting another
    // payment's.
    val pendingIntent = PendingIntent.getActivity(
      appContext,
      entity.paymentId.hashCode(),
      intent,
      pendingFlags
    )

    // Reversals post to a separate channel, so their sound and importance can be set apart from
    // normal payments.
    val channelId = if (isReversal) {
      "telrator_reversal_alerts_v2"
    } else {
      "telrator_payment_alerts_v2"
    }

    val notification = NotificationCompat.Builder(appContext, channelId)
      .setSmallIcon(R.drawable.ic_stat_telrator)
      .setContentTitle(title)
      .setContentText(bodyLine)
      .setStyle(inboxStyle)
      .setCategory(NotificationCompat.CATEGORY_ALARM)
      .setPriority(NotificationCompat.PRIORITY_MAX)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setAutoCancel(true)
      .setContentIntent(pendingIntent)
      .apply {
        // Full-screen intent for the lock-screen popup
        if (prefs.lockScreenPopupEnabled) {
          setFullScreenIntent(pendingIntent, true)
        }
      }
      .build()

    // Every alert reuses one id, so a new payment replaces the previous popup rather than piling
    // up.
    nm.notify(NOTIFICATION_ID_LOCK_SCREEN_POPUP, notification)

    // On releases before Q, open the popup directly when the screen is off or locked
    val keyguardManager = appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
    // The device counts as "screen off" when it is not interactive or when the keyguard is locked.
    val isScreenOff = !powerManager.isInteractive || keyguardManager.isKeyguardLocked

    if (prefs.lockScreenPopupEnabled && isScreenOff && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      // runCatching ignores a refused background activity start, so the notification posted above
      // remains the only signal.
      runCatching { appContext.startActivity(intent) }
    }
  }

  /**
   * The default argument reads the last stored MQTT status, so callers without a live status still
   * get a title. Only the exact text "connected" counts as connected.
   */
  suspend fun refreshSummaryNotification(mqttConnected: Boolean = prefs.lastMqttStatusText == "connected") {
    val startOfDay = todayStartEpochSec()
    // Totals are taken from the business-day start rather than midnight. This keeps late-night
    // payments before the cutoff in the previous day.
    val summary = dao.getTodaySummarySnapshot(startOfDay)
    val recentPayments = dao.getRecentSnapshot(5)
    val locale = prefs.locale
    val isChinese = VoiceMessages.isChinese(locale)
    val privacyMode = prefs.privacyModeEnabled
    val statusText = if (mqttConnected) {
      if (isChinese) "实时监听中" else "Conectado"
    } else {
      if (isChinese) "自动重连中" else "Reconectando"
    }
    val amountText = if (privacyMode) {
      "\$ ••••"
    } else {
      VoiceMessages.formatMoney(summary.totalAmount, locale)
    }
    // For example, three payments with a connected link give "Hoy 3 cobros · <amount> (Conectado)"
    // in the Spanish wording.
    val title = if (isChinese) {
      "今日 ${summary.count} 笔 · $amountText ($statusText)"
    } else {
      "Hoy ${summary.count} cobros · $amountText ($statusText)"
    }
    val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    val inboxStyle = NotificationCompat.InboxStyle().setBigContentTitle(title)
    if (recentPayments.isEmpty()) {
      val emptyText = if (isChinese) "等待新的收款到账..." else "Esperando nuevos cobros..."
      inboxStyle.addLine(emptyText)
    } else {
      recentPayments.forEach { payment ->
        val time = timeFormatter.format(java.util.Date(payment.approvedTs * 1000))
        // Reversed rows are marked [-] and all others [+], so refunds are visible in the list
        // without showing signs on the amounts.
        val sign = if (payment.eventType == "payment_reversed") "[-]" else "[+]"
        val value = if (privacyMode) {
          "\$ ••••"
        } else {
          VoiceMessages.formatMoney(payment.amount, locale)
        }
        inboxStyle.addLine("$time  $sign $value · ${payment.accountName}")
      }
    }

    val launchIntent = Intent(appContext, MainActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    // The fixed request code 100 keeps one launch PendingIntent for the summary, which each
    // refresh updates in place.
    val pendingIntent = PendingIntent.getActivity(
      appContext,
      100,
      launchIntent,
      pendingFlags
    )

    // The list is newest first, so its first row is the latest payment.
    val latest = recentPayments.firstOrNull()
    val summaryText = if (latest != null) {
      val value = if (privacyMode) {
        "\$ ••••"
      } else {
        VoiceMessages.formatMoney(latest.amount, locale)
      }
      "$value · ${latest.accountName}"
    } else {
      if (isChinese) "息屏/锁屏实时播报已就绪" else "Anuncio por voz activo con pantalla apagada"
    }

    // Ongoing summary notification of today's payments
    val notification = NotificationCompat.Builder(appContext, "telrator_monitor_service")
      .setSmallIcon(R.drawable.ic_stat_telrator)
      .setContentTitle(title)
      .setContentText(summaryText)
      .setStyle(inboxStyle)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setOnlyAlertOnce(true)
      .setOngoing(true)
      .setContentIntent(pendingIntent)
      .build()

    nm.notify(NOTIFICATION_ID_SUMMARY, notification)
  }

  fun showBackgroundRecoveryNotification() {
    val locale = prefs.locale
    val isChinese = VoiceMessages.isChinese(locale)
    
    val launchIntent = Intent(appContext, MainActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    // Request code 303 is separate from the summary's 100, so the two launch PendingIntents do not
    // replace each other.
    val pendingIntent = PendingIntent.getActivity(
      appContext,
      303,
      launchIntent,
      pendingFlags
    )

    val title = if (isChinese) "后台监听已被系统暂停" else "Servicio pausado por el sistema"
    val text = if (isChinese) "点击打开 TelraTor 立即恢复实时收款播报" else "Tocá aquí para reactivar los anuncios en vivo"

    // The recovery notice posts to the payment-alerts channel at high priority, so it is as
    // noticeable as a payment.
    val notification = NotificationCompat.Builder(appContext, "telrator_payment_alerts_v2")
      .setSmallIcon(R.drawable.ic_stat_telrator)
      .setContentTitle(title)
      .setContentText(text)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setAutoCancel(true)
      .setContentIntent(pendingIntent)
      .build()

    nm.notify(NOTIFICATION_ID_RECOVERY, notification)
  }

  fun todayStartEpochSec(): Long {
    val nowMs = System.currentTimeMillis()
    // The cutoff hour is clamped to 0–6. For example, with a cutoff of 4, at 02:30 the hour is
    // below 4, so the result is the previous day at 04:00:00. At 10:00 the result is 04:00:00 of
    // the same day.
    val cutoffHour = prefs.businessDayCutoffHour.coerceIn(0, 6)
    val calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
      timeInMillis = nowMs
    }
    if (calendar.get(Calendar.HOUR_OF_DAY) < cutoffHour) {
      calendar.add(Calendar.DAY_OF_YEAR, -1)
    }
    calendar.set(Calendar.HOUR_OF_DAY, cutoffHour)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    // The result is returned in epoch seconds to match approvedTs and the summary query.
    return calendar.timeInMillis / 1000
  }

  fun speakReconcileSummary(summaryText: String) {
    // A blank summary returns before any wake lock is created, so nothing is spoken.
    if (summaryText.isBlank()) return
    val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
    val wakeLock = powerManager.newWakeLock(
      PowerManager.PARTIAL_WAKE_LOCK,
      "TelraTor:ReconcileSpeech"
    )
    try {
      // Speech gets a shorter 12-second lock, released in finally on the same terms as payment
      // dispatch.
      wakeLock.acquire(SPEAK_WAKE_LOCK_TIMEOUT_MS)
      val locale = prefs.effectiveSpeechLocale()
      announcer.speakText(prefs.bluetoothWakeChime, summaryText, locale)
    } finally {
      if (wakeLock.isHeld) {
        runCatching { wakeLock.release() }
      }
    }
  }

}
