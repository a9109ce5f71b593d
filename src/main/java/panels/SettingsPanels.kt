/*
 * The settings tab (Ajustes / 设置): the section list (the voice master card, then one row per
 * SettingsSection with its summary and badge) and, once a row sets the open section through
 * StateSetterAction, that section's page in a SettingsSection frame whose back arrow clears it.
 */
@file:JvmName("SettingsPanels")
@file:JvmMultifileClass

package panels

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothAudio
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Sync
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.keepalive.ReconcileUtils
import app.keepalive.VoiceMessages
import app.lockscreen.MuteToggleAction
import app.lockscreen.MuteToggleLabel
import app.lockscreen.StayAwakeAction
import app.settings.ui.PreferenceSetter
import app.ui.AnnounceSettingsContent
import app.ui.ConnectionSettingsContent
import app.ui.DisplaySettingsContent
import app.ui.shieldEnabled
import app.settings.ui.SettingsSection
import app.settings.ui.StateSetterAction
import components.SettingsRow
import components.SettingsSection
import components.SwitchRow
import xyz.telrator.mobile.data.AppSettingsSnapshot
import xyz.telrator.mobile.service.AppRuntimeContainer

/**
 * Shows either the section list or one open section's page, chosen by whether the remembered open
 * state is null. A row's StateSetterAction sets that state, and the close action built below
 * clears it, which swaps the page back to the list.
 */
@Composable
fun SettingsTab(container: AppRuntimeContainer, locale: String) {
    // Computed once per composition from the locale and handed to every child, which picks its
    // Chinese or Spanish strings from this flag alone.
    val chinese = VoiceMessages.isChinese(locale)
    // Collecting the preference change counter as state recomposes the tab whenever it changes, so
    // the snapshot below can be read again.
    val changes by container.prefs.changeCounter.collectAsState()
    // Keyed on the counter, so the snapshot is read again only when the counter changes and is
    // reused by recompositions in between. Without the key the panels would keep showing the
    // values read on first composition.
    val settings = remember(changes) { container.prefs.settingsSnapshot() }
    // Plain remember, not rememberSaveable, so the open section survives recompositions but is
    // lost, and the list returns, whenever the tab leaves composition.
    val open = remember { mutableStateOf<SettingsSection?>(null) }
    // Read into a local so the else branch can smart-cast it to a non-null section for the when
    // below.
    val section = open.value
    if (section == null) {
        SettingsList(container, settings, chinese, open)
    } else {
        // Remembered inside this branch only, so it is dropped when the section closes and built
        // again on the next opening. The same instance serves the back arrow and the system back.
        val close = remember { StateSetterAction(open, 7) }
        // The system back closes the section as the back arrow does.
        BackHandler(onBack = close)
        SettingsSection(sectionTitle(section, chinese), chinese, close) {
            // The when has no else, so a new SettingsSection entry will not compile until it gets
            // a page here and a title in sectionTitle.
            when (section) {
                SettingsSection.VOICE_DND -> PrimarySettingsPanel(container, settings, chinese)
                SettingsSection.RECONCILE -> SecondarySettingsPanel(container, settings, chinese)
                SettingsSection.TTS_TEMPLATE -> AnnounceSettingsContent(container, settings, chinese)
                SettingsSection.AUDIO_BT -> AdditionalSettingsPanel(container, settings, chinese)
                SettingsSection.FILTERS -> EditableSettingsPanel(container, settings, chinese)
                SettingsSection.LOCKSCREEN_CASHIER -> DisplaySettingsContent(container, settings, chinese)
                // This page is built from the container alone and takes no settings snapshot.
                SettingsSection.DIAGNOSTICS_SHIELD -> ConnectionSettingsContent(container, chinese)
                // The DATA_ACCOUNT panel (panels/DataAccountSection.kt).
                SettingsSection.DATA_ACCOUNT -> DataAccountSection(container, chinese)
            }
        }
    }
}

/** The list: the voice master card, then a row per section, each row opening its section. */
@Composable
fun SettingsList(container: AppRuntimeContainer, settings: AppSettingsSnapshot, chinese: Boolean, open: MutableState<SettingsSection?>) {
    // Read here for the shield row, which passes it to shieldEnabled for its badge.
    val context = LocalContext.current
    // Whole seconds since the epoch, the unit of tempMuteUntilEpochSec. For example, an end of
    // 1000600 against a now of 1000000 leaves about ten minutes of mute.
    val now = System.currentTimeMillis() / 1000L
    // Evaluated only when the list composes, and nothing here schedules a recomposition when the
    // mute ends. So the card and the first row keep their muted look until something else
    // recomposes them.
    val tempMuted = settings.tempMuteUntilEpochSec > now
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The card gets the same tempMuted value as the rows below, so both show one state.
        item { VoiceSettingsContent(container, settings, chinese, tempMuted) }
        item {
            // NotificationsSection: voice, quiet hours and vibration.
            val summary = if (settings.quietHoursEnabled) {
                val start = ReconcileUtils.formatMinutes(settings.quietStartMinute)
                val end = ReconcileUtils.formatMinutes(settings.quietEndMinute)
                if (chinese) "定时免打扰 $start-$end · 到账震动" + (if (settings.vibrateOnPayment) "开" else "关") else "Silencio $start-$end"
            } else {
                if (chinese) "临时静音、夜间定时免打扰、震动提醒" else "Silencio rápido, horario no molestar y vibración"
            }
            // The badge shows on only if voice is enabled and no temporary mute runs; voice off
            // and muted both show the mute badge.
            val on = settings.voiceEnabled && !tempMuted
            SettingsRow(
                Icons.Filled.NotificationsActive, Color(0xFF0284C7), sectionTitle(SettingsSection.VOICE_DND, chinese), summary,
                if (on) (if (chinese) "开启" else "Activo") else (if (chinese) "静音" else "Mudo"), Color(if (on) 0xFF059669 else 0xFFD97706),
                remember { StateSetterAction(open, 8) },
            )
        }
        item {
            // SettingsItemContent 0: missed-payment recovery.
            val summary = if (!settings.autoReconcileEnabled) {
                if (chinese) "已关闭断线自动补拉" else "Sincronización automática desactivada"
            } else if (!settings.reconcileVoiceEnabled) {
                if (chinese) "静默补录账单，不播报历史补推语音" else "Sincroniza en silencio (sin voz)"
            } else {
                val mode = settings.reconcileVoiceMode
                // Only "summary_only" and "individual" have their own labels; "summary_smart" and
                // any other stored value get the smart label.
                val label = if (chinese) (if (mode == "summary_only") "合并汇总" else if (mode == "individual") "逐笔补报" else "智能汇总")
                else (if (mode == "summary_only") "Resumen" else if (mode == "individual") "Individual" else "Inteligente")
                if (chinese) "补推语音已开 ($label · ${settings.reconcileWindowMinutes}min)" else "Voz activa ($label)"
            }
            // The badge reads reconcileVoiceEnabled only, while autoReconcileEnabled affects just
            // the summary text.
            val voice = settings.reconcileVoiceEnabled
            SettingsRow(
                Icons.Filled.Sync, Color(0xFF7C3AED), sectionTitle(SettingsSection.RECONCILE, chinese), summary,
                if (voice) (if (chinese) "补推播报开" else "Voz ON") else (if (chinese) "默认静默" else "Silencioso"),
                Color(if (voice) 0xFF7C3AED else 0xFF64748B), remember { StateSetterAction(open, 9) },
            )
        }
        item {
            // SettingsPanelLambda 5: language, TTS voice and format.
            val engine = when (settings.ttsEngineMode) {
                "offline_only" -> if (chinese) "仅离线" else "Local"
                "chime_only" -> if (chinese) "仅提示音" else "Tono"
                else -> if (chinese) "云端优先" else "Nube"
            }
            val rate = settings.speechRatePercent
            // Non-negative rates get an explicit plus sign, so 15 gives "+15%", 0 gives "+0%" and
            // -10 gives "-10%". The locale comes from effectiveSpeechLocale, not from the tab's
            // locale parameter. The row passes null and Color.Unspecified where other rows pass
            // badge text and color.
            val summary = container.prefs.effectiveSpeechLocale() + " · " + engine + " · " + (if (rate >= 0) "+$rate%" else "$rate%") + " · " + settings.repeatCount + "x"
            SettingsRow(
                Icons.Filled.RecordVoiceOver, Color(0xFF0284C7), sectionTitle(SettingsSection.TTS_TEMPLATE, chinese), summary,
                null, Color.Unspecified, remember { StateSetterAction(open, 10) },
            )
        }
        item {
            // SettingsItemContent 1: audio channel and Bluetooth.
            val channel = if (settings.useAlarmAudioStream) (if (chinese) "闹钟穿透通道" else "Canal alarma") else (if (chinese) "媒体通道" else "Canal multimedia")
            SettingsRow(
                Icons.Filled.BluetoothAudio, Color(0xFF2563EB), sectionTitle(SettingsSection.AUDIO_BT, chinese),
                channel + " · " + (if (chinese) "保底音量" else "Vol mín") + " " + settings.minVolumePercent + "%", null, Color.Unspecified,
                remember { StateSetterAction(open, 11) },
            )
        }
        item {
            // SettingsItemContent 2: filters.
            val muted = settings.mutedCollectorIds.size
            // toInt truncates, so a minimum of 99.9 is shown as 99. The muted figure is simply the
            // size of mutedCollectorIds.
            val min = settings.minAnnounceAmount.toInt()
            SettingsRow(
                Icons.Filled.FilterList, Color(0xFFD97706), sectionTitle(SettingsSection.FILTERS, chinese),
                if (chinese) "最低金额 $min · 本机静默门店 $muted 个" else "Mínimo $min · $muted silenciadas", null, Color.Unspecified,
                remember { StateSetterAction(open, 12) },
            )
        }
        item {
            // SettingsItemContent 3: lock screen, privacy and cashier mode.
            val cutoff = settings.businessDayCutoffHour
            // The privacy prefix appears only when privacy mode is on. %02d pads the cutoff hour,
            // so 4 becomes "04:00".
            val summary = (if (settings.privacyModeEnabled) (if (chinese) "隐私脱敏开 · " else "Privacidad ON · ") else "") +
                (if (chinese) String.format("低亮收银屏保、营业日 %02d:00 切分", cutoff) else String.format("Modo caja negro, corte %02d:00", cutoff))
            SettingsRow(
                Icons.Filled.Lock, Color(0xFF0F766E), sectionTitle(SettingsSection.LOCKSCREEN_CASHIER, chinese), summary,
                null, Color.Unspecified, remember { StateSetterAction(open, 13) },
            )
        }
        item {
            // ShieldItemContent: the badge follows the notification-listener shield.
            val enabled = shieldEnabled(context)
            SettingsRow(
                Icons.Filled.Shield, Color(0xFFDC2626), sectionTitle(SettingsSection.DIAGNOSTICS_SHIELD, chinese),
                if (chinese) "NotificationListener 可选托管、一键自检与上传日志" else "Escudo de sistema opcional, autochequeo y diagnóstico",
                if (enabled) (if (chinese) "护盾已开" else "Escudo ON") else (if (chinese) "可选开启" else "Opcional"),
                Color(if (enabled) 0xFF059669 else 0xFF64748B), remember { StateSetterAction(open, 14) },
            )
        }
        item {
            // The data row passes null and Color.Unspecified in the badge slots, as the audio and
            // filter rows do.
            SettingsRow(
                Icons.Filled.Storage, Color(0xFF475569), sectionTitle(SettingsSection.DATA_ACCOUNT, chinese),
                if (chinese) "云端同步、历史、导出、密码与退出登录" else "Sincronizar, historial, exportar, contraseña y salir",
                null, Color.Unspecified, remember { StateSetterAction(open, 15) },
            )
        }
    }
}

/** The list's first card: the voice master switch, its status, the temporary-mute chip and the test-voice button. */
@Composable
fun VoiceSettingsContent(container: AppRuntimeContainer, settings: AppSettingsSnapshot, chinese: Boolean, tempMuted: Boolean) {
    // The card has a fixed dark container color, so every text inside sets its own color.
    Card(Modifier.fillMaxWidth(), RoundedCornerShape(16.dp), CardDefaults.cardColors(Color(0xFF0F172A))) {
        Column(Modifier.padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                // weight(1f) lets the text column take the remaining width and keeps the switch at
                // the row's end.
                Column(Modifier.weight(1f)) {
                    Text(if (chinese) "语音播报总开关" else "Anuncios por voz", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    // A disabled voice wins over the temporary mute.
                    val status = if (!settings.voiceEnabled) (if (chinese) "已关闭：仅静默入账" else "Desactivado: solo registro")
                    else if (tempMuted) (if (chinese) "临时静音生效中" else "Silencio temporal activo")
                    else (if (chinese) "实时播报已就绪" else "Activo en tiempo real")
                    // Uses the same condition as the list's badge: it is highlighted only when
                    // voice is on and not temporarily muted.
                    Text(status, color = Color(if (settings.voiceEnabled && !tempMuted) 0xFF34D399 else 0xFFFBBF24), fontSize = 12.sp)
                }
                // RuntimeSettingAction index 11 is PreferenceSetter index 11 (voice on/off).
                Switch(settings.voiceEnabled, remember(container) { PreferenceSetter(container, 11) })
            }
            Spacer(Modifier.height(10.dp))
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
                // The click action is keyed on tempMuted, so when the mute state flips, a new
                // MuteToggleAction with the current value replaces the old one. Without that key
                // the chip would keep acting on the state it was first built with.
                FilterChip(
                    tempMuted, remember(tempMuted, container) { MuteToggleAction(tempMuted, container) }, { MuteToggleLabel(tempMuted, chinese) },
                    colors = FilterChipDefaults.filterChipColors(labelColor = Color.White, selectedContainerColor = Color(0xFFFBBF24)),
                )
                // Uses the first bound account's name, or the literal "TelraTor" when no account
                // is bound.
                val tag = container.prefs.accounts.firstOrNull()?.accountName ?: "TelraTor"
                // weight(1f) gives the button the width left after the chip. Its action is rebuilt
                // whenever the tag changes.
                Button(
                    remember(container, tag) { StayAwakeAction(container, tag, 1) }, Modifier.weight(1f),
                    shape = RoundedCornerShape(10.dp), colors = ButtonDefaults.buttonColors(Color(0xFF009EE3)),
                ) { Text(if (chinese) "立即试播" else "Probar voz", fontSize = 12.sp) }
            }
        }
    }
}

/** SettingsPanelLambda 3: the cloud scope line, then each bound account with its switch (on = announced here). */
@Composable
fun MutedAccountsCard(container: AppRuntimeContainer, settings: AppSettingsSnapshot, chinese: Boolean) {
    // Read once; it drives the count in the scope line, the empty caption and the switch list.
    val accounts = container.prefs.accounts
    // Only a deviceScopeSummary starting with "selected:" gives the partial-scope line. Any other
    // value gives the all-accounts line with the count of locally bound accounts.
    val scope = if (container.prefs.deviceScopeSummary.startsWith("selected:")) {
        if (chinese) "云端授权范围：指定部分门店（管理员可随时调配）" else "Alcance en nube: cuentas seleccionadas"
    } else {
        if (chinese) "云端授权范围：全部授权门店 (${accounts.size} 个)" else "Alcance en nube: todas las cuentas (${accounts.size})"
    }
    Caption(scope)
    // With no accounts, only the scope line and this caption show.
    if (accounts.isEmpty()) Caption(if (chinese) "暂无已绑定收款账号" else "Sin cuentas vinculadas")
    for (account in accounts) {
        // MuteCollectorToggle is app.protection.ListenerEffectOrMuteToggle kind 1.
        val toggle = remember(settings, account, container) { app.protection.ListenerEffectOrMuteToggle(settings, account, container, 1) }
        // Checked means the account's mercadopagoId is absent from mutedCollectorIds, that is,
        // announced on this device. The new boolean is forwarded to the toggle.
        SwitchRow(account.accountName, "ID: " + account.mercadopagoId, account.mercadopagoId !in settings.mutedCollectorIds) { toggle.invoke(it) }
    }
}

/**
 * Shared by the list rows and the open page's header, so both show the same title. Like the page
 * dispatch, the when lists every entry without an else.
 */
fun sectionTitle(section: SettingsSection, chinese: Boolean): String = when (section) {
    SettingsSection.VOICE_DND -> if (chinese) "语音通知总控与免打扰" else "Voz, silencio y horarios"
    SettingsSection.RECONCILE -> if (chinese) "漏报补推与断线补录" else "Recuperación de cobros perdidos"
    SettingsSection.TTS_TEMPLATE -> if (chinese) "语言、音色与播报内容" else "Idioma, voz TTS y formato"
    SettingsSection.AUDIO_BT -> if (chinese) "声音通道与蓝牙音箱" else "Audio, volumen y Bluetooth"
    SettingsSection.FILTERS -> if (chinese) "收款类型、金额与多门店过滤" else "Filtros por tipo, monto y caja"
    SettingsSection.LOCKSCREEN_CASHIER -> if (chinese) "锁屏弹卡、隐私与收银模式" else "Bloqueo, privacidad y modo caja"
    SettingsSection.DIAGNOSTICS_SHIELD -> if (chinese) "强力防杀护盾与全链路诊断" else "Escudo anti-cierre y diagnóstico"
    SettingsSection.DATA_ACCOUNT -> if (chinese) "数据与账号" else "Datos y cuenta"
}
