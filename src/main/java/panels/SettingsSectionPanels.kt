/*
 * The pages of the settings sections VOICE_DND, RECONCILE, AUDIO_BT and FILTERS, from the
 * decompiled VoiceSettingsSection ids 3-6, 8 and 9 (quiet hours), the temporary mute card
 * (TempMuteSettingsContent / MuteTimerSettingsContent with SilenceBannerContent) and
 * SettingsPanelLambda variants 2 (minimum amount) and 3 (accounts muted on this device).
 */
@file:JvmName("SettingsPanels")
@file:JvmMultifileClass

package panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lockscreen.EnableVoiceAction
import app.lockscreen.MuteToggleLabel
import app.lockscreen.TextFieldSetter
import app.settings.ui.PreferenceSetter
import app.settings.ui.PrefsWriter
import app.settings.ui.SaveFieldAction
import components.OptionRow
import components.SettingsGroupCard
import components.SwitchRow
import components.TimeRow
import xyz.telrator.mobile.data.AppSettingsSnapshot
import xyz.telrator.mobile.service.AppRuntimeContainer

/**
 * Muted tone shared by every Caption in both files.
 */
private val hintColor = Color(0xFF475569)

/**
 * A small 12 sp hint line used by the panels in both files.
 */
@Composable
internal fun Caption(text: String) = Text(text, color = hintColor, fontSize = 12.sp)

/** VOICE_DND: master voice and vibration (id 8), temporary mute, quiet hours (default id). */
@Composable
fun PrimarySettingsPanel(container: AppRuntimeContainer, settings: AppSettingsSnapshot, chinese: Boolean) {
    // Both switches write through PrefsWriter, each with its own index, and show values from the
    // snapshot passed in.
    SettingsGroupCard(if (chinese) "语音与震动" else "Voz y vibración") {
        SwitchRow(
            if (chinese) "收款语音通知总开关" else "Anuncios por voz activados",
            if (chinese) "关闭后仍接收并记录每笔收款，仅静默不出声" else "Si se desactiva, sigue guardando cobros en silencio",
            settings.voiceEnabled, onChange = remember(container) { PrefsWriter(container, 4) },
        )
        SwitchRow(
            if (chinese) "到账震动提醒" else "Vibración al recibir cobros",
            if (chinese) "静音或嘈杂环境下通过短震动提醒收款" else "Útil cuando el teléfono está silenciado",
            settings.vibrateOnPayment, onChange = remember(container) { PrefsWriter(container, 5) },
        )
    }
    SettingsGroupCard(if (chinese) "临时静音" else "Silencio temporal") {
        // Seconds since the epoch, compared with tempMuteUntilEpochSec as in the list.
        val now = System.currentTimeMillis() / 1000L
        if (settings.tempMuteUntilEpochSec > now) {
            // Integer division floors the remaining seconds to minutes, and the floor of 1 keeps
            // the banner from saying 0. So 90 s gives 1, 30 s gives 0 and then 1, and 150 s gives
            // 2.
            val minutes = ((settings.tempMuteUntilEpochSec - now) / 60).coerceAtLeast(1L)
            Surface(shape = RoundedCornerShape(10.dp), color = Color(0xFFFEF3C7)) {
                Row(Modifier.fillMaxWidth().padding(12.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    Text(if (chinese) "临时静音生效中（约剩 $minutes 分钟）" else "Silencio activo (~$minutes min)", Modifier.weight(1f), Color(0xFF92400E), 12.sp)
                    // Ending the mute from the banner goes through EnableVoiceAction, not through
                    // the preset row. Its label comes from MuteToggleLabel in its muted state.
                    Button(remember(container) { EnableVoiceAction(container, 1) }, colors = ButtonDefaults.buttonColors(Color(0xFFDC2626))) {
                        MuteToggleLabel(true, chinese)
                    }
                }
            }
        }
        // While a mute runs no preset is marked; otherwise "Off" is.
        val options = listOf(
            0L to (if (chinese) "关闭" else "Off"), 1800L to (if (chinese) "30 分钟" else "30 min"), 3600L to (if (chinese) "1 小时" else "1 hora"),
            7200L to (if (chinese) "2 小时" else "2 horas"), -1L to (if (chinese) "到明日 08:00" else "Hasta 08:00"),
        )
        // The timed presets' keys equal their labels in seconds (1800 for 30 min). -99 matches no
        // key, which is how a running mute leaves every preset unmarked.
        OptionRow(options, if (settings.tempMuteUntilEpochSec > now) -99L else 0L, remember(container) { PrefsWriter(container, 6) })
    }
    SettingsGroupCard(if (chinese) "定时免打扰" else "Horario silencioso") {
        SwitchRow(
            if (chinese) "开启定时免打扰" else "Activar horario silencioso",
            if (chinese) "支持跨午夜时段（如 22:30 ~ 08:00），期间仅记账不播报" else "Soporta cruce de medianoche; solo registra sin voz",
            settings.quietHoursEnabled, onChange = remember(container) { PrefsWriter(container, 7) },
        )
        // The time and reversal rows are shown only while quiet hours are enabled.
        if (settings.quietHoursEnabled) {
            // Start and end are written by separate PrefsWriter indexes, and nothing here compares
            // them, which lets a span run past midnight as the description says.
            TimeRow(if (chinese) "开始静音时间" else "Inicio silencio", settings.quietStartMinute, remember(container) { PrefsWriter(container, 8) })
            TimeRow(if (chinese) "结束静音时间" else "Fin silencio", settings.quietEndMinute, remember(container) { PrefsWriter(container, 9) })
            SwitchRow(
                if (chinese) "免打扰期间仍播报退款/撤单" else "Anunciar devoluciones incluso en silencio", null,
                settings.quietHoursAllowReversal, onChange = remember(container) { PrefsWriter(container, 10) },
            )
        }
    }
}

/** RECONCILE: reconnect reconciliation (id 4), reconcile voice policy (id 5), delayed-push guard (id 6). */
@Composable
fun SecondarySettingsPanel(container: AppRuntimeContainer, settings: AppSettingsSnapshot, chinese: Boolean) {
    // This group and the ones below write through PreferenceSetter, each switch or option row with
    // its own index.
    SettingsGroupCard(if (chinese) "断线补录" else "Recuperación") {
        SwitchRow(
            if (chinese) "断线/唤醒自动补拉漏单" else "Recuperar cobros perdidos al reconectar",
            if (chinese) "重连或唤醒时自动补齐未收到的订单到账本" else "Completa el historial automáticamente tras cortes",
            settings.autoReconcileEnabled, onChange = remember(container) { PreferenceSetter(container, 18) },
        )
        // This row also receives autoReconcileEnabled, tying it to the switch above.
        SwitchRow(
            if (chinese) "漏报补推语音通知" else "Anunciar por voz cobros sincronizados",
            if (chinese) "默认关闭：关闭时补推只静默记账不出声；开启时按下方模式播报" else "Desactivado por defecto: sincroniza en silencio sin hablar",
            settings.reconcileVoiceEnabled, settings.autoReconcileEnabled, remember(container) { PreferenceSetter(container, 19) },
        )
    }
    SettingsGroupCard(if (chinese) "补推语音策略" else "Modo de anuncio al reconectar") {
        val modes = listOf(
            "summary_smart" to (if (chinese) "智能汇总(推荐)" else "Resumen inteligente"),
            "summary_only" to (if (chinese) "一律合并汇总" else "Siempre resumen"),
            "individual" to (if (chinese) "逐笔补报" else "Uno por uno"),
        )
        // The selected key is the stored mode string itself.
        OptionRow(modes, settings.reconcileVoiceMode, remember(container) { PreferenceSetter(container, 20) })
        // The else branch covers "summary_smart" and any unrecognised mode, matching the list
        // summary's fallback.
        Caption(
            when (settings.reconcileVoiceMode) {
                "summary_only" -> if (chinese) "无论补到几笔，统一合并播报 1 条离线同步总数。" else "Siempre anuncia un único resumen total."
                "individual" -> if (chinese) "按时间顺序逐笔播报，最多连播 ${settings.reconcileMaxIndividualCount} 笔。"
                else "Anuncia hasta ${settings.reconcileMaxIndividualCount} cobros uno por uno."
                else -> if (chinese) "≤3 笔逐笔播报；>3 笔自动合并播 1 条总额，防连环刷屏。" else "Hasta 3 los lee uno a uno; más de 3 lee 1 resumen total."
            },
        )
        // The per-batch limit is quoted only in the individual caption, so its picker is shown
        // only in that mode.
        if (settings.reconcileVoiceMode == "individual") {
            Caption(if (chinese) "单次最多逐笔连播笔数" else "Máximo por lote")
            OptionRow(listOf(3 to "3 笔", 5 to "5 笔", 10 to "10 笔"), settings.reconcileMaxIndividualCount, remember(container) { PreferenceSetter(container, 21) })
        }
        Caption(if (chinese) "补推语音有效时间窗" else "Ventana máxima de tiempo")
        // This picker shows in every mode. Its value also appears in the Chinese list summary.
        OptionRow(listOf(5 to "5 min", 15 to "15 min", 30 to "30 min", 60 to "60 min"), settings.reconcileWindowMinutes, remember(container) { PreferenceSetter(container, 22) })
    }
    SettingsGroupCard(if (chinese) "延迟推送" else "Avisos atrasados") {
        // Read once, so the description text and the picker use the same value.
        val threshold = settings.delayedPushThresholdMinutes
        SwitchRow(
            if (chinese) "旧单延迟推送按补推策略静默" else "Tratar avisos atrasados como sincronización",
            if (chinese) "若收款实际成交已超过 $threshold 分钟才收到推送，且未开补推语音则只入账不出声" else "Evita anunciar cobros viejos tras retrasos de red (> $threshold min)",
            settings.delayedPushGuardEnabled, onChange = remember(container) { PreferenceSetter(container, 23) },
        )
        // The threshold picker appears only while the guard is on.
        if (settings.delayedPushGuardEnabled) {
            OptionRow(listOf(5 to "5 min", 10 to "10 min", 15 to "15 min", 30 to "30 min"), threshold, remember(container) { PreferenceSetter(container, 24) })
        }
    }
}

/** AUDIO_BT: audio output (id 3). */
@Composable
fun AdditionalSettingsPanel(container: AppRuntimeContainer, settings: AppSettingsSnapshot, chinese: Boolean) {
    // Every control in this group writes through PreferenceSetter with its own index.
    SettingsGroupCard(if (chinese) "声音通道与蓝牙" else "Audio y Bluetooth") {
        SwitchRow(
            if (chinese) "使用闹钟通道（穿透手机静音）" else "Canal de alarma (suena en silencio)",
            if (chinese) "即使手机静音/勿扰也能响铃播报" else "Suena aunque el teléfono esté silenciado",
            settings.useAlarmAudioStream, onChange = remember(container) { PreferenceSetter(container, 12) },
        )
        // Receives useAlarmAudioStream as a further argument, tying it to the alarm-channel switch
        // above.
        SwitchRow(
            if (chinese) "外接蓝牙音箱时优先走媒体通道" else "Priorizar audio Bluetooth conectado",
            if (chinese) "开启闹钟通道时，连上蓝牙音响仍确保声音从蓝牙放出" else "Evita que el audio vuelva al altavoz si hay parlante BT",
            settings.bluetoothPreferMediaRoute, settings.useAlarmAudioStream, remember(container) { PreferenceSetter(container, 13) },
        )
        SwitchRow(
            if (chinese) "播报前自动提音量并恢复" else "Subir volumen automáticamente al hablar", null,
            settings.autoBoostVolume, onChange = remember(container) { PreferenceSetter(container, 14) },
        )
        // The caption and slider show only while auto boost is on, whereas the list row shows
        // minVolumePercent either way.
        if (settings.autoBoostVolume) {
            Caption((if (chinese) "最低保底音量: " else "Volumen mínimo: ") + settings.minVolumePercent + "%")
            // The slider works in floats from 20 to 100 with no steps, while the caption shows the
            // stored integer percentage.
            Slider(settings.minVolumePercent.toFloat(), remember(container) { PreferenceSetter(container, 15) }, valueRange = 20f..100f)
        }
        SwitchRow(
            if (chinese) "蓝牙音箱防吞字前导提示音" else "Tono previo anti-corte Bluetooth", null,
            settings.bluetoothWakeChime, onChange = remember(container) { PreferenceSetter(container, 16) },
        )
        // The delay picker shows only while the wake chime is on.
        if (settings.bluetoothWakeChime) {
            Caption(if (chinese) "前导音后唤醒延迟（吞字严重可调大）" else "Pausa tras el tono para despertar BT")
            OptionRow(listOf(80 to "80 ms", 120 to "120 ms", 250 to "250 ms", 500 to "500 ms"), settings.bluetoothWakeDelayMs, remember(container) { PreferenceSetter(container, 17) })
        }
    }
}

/** FILTERS: payment kinds (id 0), minimum amount (SettingsPanelLambda 2), muted accounts (3). */
@Composable
fun EditableSettingsPanel(container: AppRuntimeContainer, settings: AppSettingsSnapshot, chinese: Boolean) {
    // Each payment kind has its own switch and PreferenceSetter index, and none depends on
    // another.
    SettingsGroupCard(if (chinese) "播报的收款类型" else "Tipos de cobro anunciados") {
        SwitchRow(if (chinese) "QR 扫码收款" else "Cobros QR", null, settings.announceQr, onChange = remember(container) { PreferenceSetter(container, 1) })
        SwitchRow(if (chinese) "银行/CVU 转账" else "Transferencias", null, settings.announceTransfer, onChange = remember(container) { PreferenceSetter(container, 2) })
        SwitchRow(if (chinese) "POS / Point 刷卡" else "Posnet / Point", null, settings.announcePos, onChange = remember(container) { PreferenceSetter(container, 3) })
        SwitchRow(if (chinese) "线上支付" else "Pagos Online", null, settings.announceOnline, onChange = remember(container) { PreferenceSetter(container, 4) })
        SwitchRow(
            if (chinese) "退款 / 撤单高优告警" else "Alertas de devolución / contracargo", null,
            settings.announceReversal, onChange = remember(container) { PreferenceSetter(container, 5) },
        )
    }
    SettingsGroupCard(if (chinese) "最低播报金额" else "Monto mínimo") {
        val min = settings.minAnnounceAmount
        // The text is blank for zero or less, a whole number without its decimal part (500.0 gives
        // "500"), and otherwise toString (12.5 gives "12.5"). It is remembered without a key, so a
        // later change to minAnnounceAmount does not rewrite the text while this group stays
        // composed.
        val field = remember { mutableStateOf(if (min <= 0.0) "" else if (min % 1.0 == 0.0) min.toLong().toString() else min.toString()) }
        // Starts empty; the caption below appears only once it holds non-blank text.
        val message = remember { mutableStateOf("") }
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            // Typing updates only the local field state through TextFieldSetter, separate from the
            // button's action.
            OutlinedTextField(
                field.value, remember(field) { TextFieldSetter(field, 4) }, Modifier.weight(1f), label = { Text(if (chinese) "最低金额 (0 或留空 = 不限)" else "Mínimo ARS (0 = todos)") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true,
            )
            // SaveFieldAction receives the typed text state and the message state, along with the
            // container and the language flag.
            Button(remember(field, container, chinese) { SaveFieldAction(field, message, container, chinese) }) { Text(if (chinese) "保存" else "OK") }
        }
        if (message.value.isNotBlank()) Caption(message.value)
    }
    SettingsGroupCard(if (chinese) "本机静默门店" else "Cuentas silenciadas en este equipo") {
        // The muted-accounts list is the same MutedAccountsCard defined in the list file.
        MutedAccountsCard(container, settings, chinese)
    }
}
