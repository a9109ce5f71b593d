/*
 * The pages of the settings sections TTS_TEMPLATE (SettingsPanelLambda default: UI and speech
 * language; VoiceSettingsSection id 7: engine, cloud voice, rate, repeats; AnnouncementSettingsContent:
 * speech content, preview, test, clear TTS cache), LOCKSCREEN_CASHIER (ids 1 and 2,
 * SettingsPanelLambda 4: stay-awake and cashier mode) and DIAGNOSTICS_SHIELD.
 */
@file:JvmName("UiHelpers")

package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.PrefsSetterLambda
import app.keepalive.VoiceMessages
import app.lockscreen.ButtonContent
import app.lockscreen.LaunchCashierAction
import app.lockscreen.LocaleSelectionCallback
import app.lockscreen.StayAwakeAction
import app.settings.ui.PreferenceSetter
import components.OptionRow
import components.SettingsGroupCard
import components.SwitchRow
import panels.Caption
import xyz.telrator.mobile.data.AppSettingsSnapshot
import xyz.telrator.mobile.service.AppRuntimeContainer
import xyz.telrator.mobile.service.KeepAliveNotificationListenerService

/** TTS_TEMPLATE: languages, voice, speech content with its preview and the test and cache buttons. */
@Composable
fun AnnounceSettingsContent(container: AppRuntimeContainer, settings: AppSettingsSnapshot, chinese: Boolean) {
    // Language card: the first row picks the app's interface locale and the second the speech
    // locale, which can differ from it.
    SettingsGroupCard(if (chinese) "语言" else "Idioma") {
        Caption(if (chinese) "App 界面语言" else "Idioma de interfaz")
        // Seeded from prefs.locale only on first composition, since remember has no keys here; the
        // state is handed to LocaleSelectionCallback and is never read for the chip highlight
        // below.
        val localeState = remember { mutableStateOf(container.prefs.locale) }
        // The highlighted chip comes from container.prefs.locale through VoiceMessages.isChinese,
        // not from localeState: a locale that isChinese accepts shows "zh-CN" selected, and every
        // other value, blank included, shows "es-AR".
        OptionRow(
            listOf("es-AR" to "Español (AR)", "zh-CN" to "简体中文"), if (VoiceMessages.isChinese(container.prefs.locale)) "zh-CN" else "es-AR",
            remember(container) { LocaleSelectionCallback(container, localeState, 1) },
        )
        Caption(if (chinese) "语音播报语种（支持与界面分离）" else "Idioma del anuncio por voz")
        // The blank key stands for following the interface language. OptionRow compares keys by
        // equality, so a stored override matching none of "", "es-AR" and "zh-CN" leaves no chip
        // selected.
        OptionRow(
            listOf("" to (if (chinese) "跟随界面" else "Igual a la app"), "es-AR" to "Español (AR)", "zh-CN" to "中文播报"),
            settings.speechLocaleOverride, remember(container) { PreferenceSetter(container, 25) },
        )
    }
    SettingsGroupCard(if (chinese) "播报引擎与音色" else "Motor y voz") {
        // Each chip key is stored as it stands through the remembered PreferenceSetter;
        // settings.ttsEngineMode picks the highlighted chip.
        OptionRow(
            listOf(
                "cloud_first" to (if (chinese) "云端神经语音优先" else "Voz neuronal en nube"),
                "offline_only" to (if (chinese) "仅本机离线 TTS" else "Solo TTS local"),
                "chime_only" to (if (chinese) "仅叮咚提示音" else "Solo tono timbre"),
            ),
            settings.ttsEngineMode, remember(container) { PreferenceSetter(container, 26) },
        )
        // The voice picker shows only while the mode equals "cloud_first" exactly. Switching modes
        // hides it, but nothing here changes the stored cloudVoiceId, so it is still set when the
        // row comes back.
        if (settings.ttsEngineMode == "cloud_first") {
            Caption(if (chinese) "云端 AI 音色" else "Voz de estudio")
            OptionRow(
                listOf(
                    "" to (if (chinese) "自动匹配语种" else "Automática"), "es-AR-ElenaNeural" to "Elena (es-AR)", "es-ES-ElviraNeural" to "Elvira (es-ES)",
                    "zh-CN-XiaoxiaoNeural" to "晓晓 (中文女)", "zh-CN-YunxiNeural" to "云希 (中文男)",
                ),
                settings.cloudVoiceId, remember(container) { PreferenceSetter(container, 27) },
            )
        }
        // The clamp applies only to the caption: a stored 45 reads "+30%", a stored -5 reads "-5%"
        // and a stored 0 reads "+0%", because zero takes the plus branch.
        val rate = settings.speechRatePercent.coerceIn(-20, 30)
        Caption((if (chinese) "播报语速: " else "Velocidad de voz: ") + (if (rate >= 0) "+$rate%" else "$rate%"))
        // The slider gets the unclamped stored value and reports each move as a Float to the
        // remembered setter. With no steps argument it moves continuously across -20 to 30.
        Slider(settings.speechRatePercent.toFloat(), remember(container) { PreferenceSetter(container, 28) }, valueRange = -20f..30f)
        Caption(if (chinese) "单笔重复播报次数" else "Repeticiones por cobro")
        // Keys are Ints, so a stored repeatCount other than 1 or 2 highlights neither chip.
        OptionRow(
            listOf(1 to (if (chinese) "1 次" else "1 vez"), 2 to (if (chinese) "2 次（嘈杂防漏）" else "2 veces")),
            settings.repeatCount, remember(container) { PreferenceSetter(container, 29) },
        )
    }
    SettingsGroupCard(if (chinese) "播报内容" else "Contenido del anuncio") {
        // Named onChange because this row keeps the default enabled = true, and the setter is
        // remembered per container so recomposition reuses the same instance.
        SwitchRow(
            if (chinese) "极简播报（仅报“收款 X 比索”）" else "Modo compacto (solo monto)", null,
            settings.compactSpeechMode, onChange = remember(container) { PrefsSetterLambda(container, 0) },
        )
        // The store-name and category toggles are enabled only while compact mode is off.
        SwitchRow(
            if (chinese) "播报门店 / 收款账号名称" else "Incluir nombre de caja / cuenta", null,
            settings.announceStoreName, !settings.compactSpeechMode, remember(container) { PrefsSetterLambda(container, 1) },
        )
        // Gated by the same !compactSpeechMode as the store-name row, so turning compact mode on
        // greys out both rows while keeping their stored values.
        SwitchRow(
            if (chinese) "播报支付方式 (QR/转账/POS)" else "Incluir método (QR/Transferencia)", null,
            settings.announceCategory, !settings.compactSpeechMode, remember(container) { PrefsSetterLambda(container, 2) },
        )
        // The cents switch has no gate and stays usable in compact mode too.
        SwitchRow(if (chinese) "播报小数角分" else "Anunciar centavos", null, settings.announceCents, onChange = remember(container) { PrefsSetterLambda(container, 3) })
        // The preview is the sample payment the test button speaks (TtsAnnouncer.speakPayment).
        val account = container.prefs.accounts.firstOrNull()?.accountName ?: "TelraTor"
        // Rebuilt on every recomposition from fixed sample data (1250.50, "qr") plus the first
        // account's name, or "TelraTor" when there is no account, the effective speech locale and
        // the four current toggles. A flipped switch therefore changes the preview text at once.
        val preview = VoiceMessages.buildAnnouncement(
            "payment", 1250.50, "qr", account, container.prefs.effectiveSpeechLocale(),
            settings.announceStoreName, settings.announceCategory, settings.announceCents, settings.compactSpeechMode,
        )
        // Light slate panel so the preview stands apart from the switch rows above it.
        Surface(Modifier.fillMaxWidth(), RoundedCornerShape(10.dp), Color(0xFFF1F5F9)) {
            Text((if (chinese) "预览：" else "Vista previa: ") + preview, Modifier.padding(12.dp), Color(0xFF0F172A), 13.sp)
        }
        // The cache stats are read once, on first composition. The same state goes to ResetAction
        // and ButtonContent, so the label changes only when that state is written.
        val cache = remember { mutableStateOf(container.api.ttsCacheStats()) }
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
            // Keyed on container and account, so a different first-account name gives a new
            // StayAwakeAction carrying that name.
            Button(remember(container, account) { StayAwakeAction(container, account, 2) }, Modifier.weight(1f), colors = ButtonDefaults.buttonColors(Color(0xFF0369A1))) {
                Text(if (chinese) "立即试播" else "Probar voz", fontSize = 12.sp)
            }
            // The two buttons share the row equally through weight(1f); the reset action receives
            // the cache state read above.
            OutlinedButton(remember(container) { app.protection.ResetAction(container, cache, 1) }, Modifier.weight(1f)) {
                ButtonContent(false, chinese, 3, cache.value)
            }
        }
    }
}

/** LOCKSCREEN_CASHIER: lock-screen card and privacy (id 1), business-day cutoff (id 2), stay-awake and cashier mode. */
@Composable
fun DisplaySettingsContent(container: AppRuntimeContainer, settings: AppSettingsSnapshot, chinese: Boolean) {
    // Lock-screen card: the popup switch, its timeout when the popup is on, and the privacy mask.
    SettingsGroupCard(if (chinese) "锁屏弹卡与隐私" else "Tarjeta en bloqueo y privacidad") {
        SwitchRow(
            if (chinese) "息屏/锁屏自动亮屏弹卡" else "Encender pantalla y mostrar tarjeta", null,
            settings.lockScreenPopupEnabled, onChange = remember(container) { PreferenceSetter(container, 6) },
        )
        // The timeout choices appear only while the popup is enabled; turning the popup off hides
        // them but keeps the stored timeout.
        if (settings.lockScreenPopupEnabled) {
            Caption(if (chinese) "弹卡自动关闭时长" else "Duración en pantalla")
            // The key 0 is offered as manual closing, next to timeouts of 5 to 60 seconds.
            OptionRow(
                listOf(5 to "5s", 12 to "12s", 20 to "20s", 30 to "30s", 60 to "60s", 0 to (if (chinese) "手动关闭" else "Manual")),
                settings.lockPopupTimeoutSec, remember(container) { PreferenceSetter(container, 7) },
            )
        }
        // This is the only row here with a hint line; the hint lists where the mask applies.
        SwitchRow(
            if (chinese) "锁屏与小组件金额脱敏 (防窥屏)" else "Ocultar montos en bloqueo/widget",
            if (chinese) "锁屏通知、弹卡与桌面小组件显示 $ ••••" else "Muestra $ •••• en notificaciones y widget",
            settings.privacyModeEnabled, onChange = remember(container) { PreferenceSetter(container, 8) },
        )
    }
    SettingsGroupCard(if (chinese) "营业日切分" else "Corte del día") {
        // Read from the snapshot, so the caption and the highlighted chip both follow the stored
        // cutoff hour.
        val cutoff = settings.businessDayCutoffHour
        // %02d pads the hour: a cutoff of 4 reads "04:00" and 0 reads "00:00".
        Caption(if (chinese) String.format("当前今日累计按每天 %02d:00 起算", cutoff) else String.format("El total del día inicia a las %02d:00", cutoff))
        // Only 0, 2, 4 and 6 are offered; another stored hour still appears in the caption, but no
        // chip is highlighted.
        OptionRow(listOf(0 to "00:00", 2 to "02:00", 4 to "04:00", 6 to "06:00"), cutoff, remember(container) { PreferenceSetter(container, 10) })
    }
    SettingsGroupCard(if (chinese) "主界面常亮策略" else "Pantalla encendida en caja") {
        // The keys "off", "charging" and "always" are stored through the remembered setter, and
        // the stored stayAwakeMode picks the chip.
        OptionRow(
            listOf("off" to (if (chinese) "关闭" else "Off"), "charging" to (if (chinese) "仅充电常亮" else "Solo cargando"), "always" to (if (chinese) "始终常亮" else "Siempre")),
            settings.stayAwakeMode, remember(container) { PreferenceSetter(container, 9) },
        )
        // Read from the composition local and used as the key below, so a new context gives a new
        // LaunchCashierAction.
        val context = LocalContext.current
        // Full-width dark button that opens cashier mode through the remembered
        // LaunchCashierAction.
        Button(remember(context) { LaunchCashierAction(context, 1) }, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(Color(0xFF0F172A))) {
            Text(if (chinese) "立即进入低亮黑底收银屏保（100% 防杀）" else "Abrir modo caja negro (100% anti-cierre)", fontSize = 12.sp)
        }
    }
}

/**
 * Whether the keep-alive notification listener (the shield) is enabled. In Kotlin the name of the
 * Java class's static Companion field resolves to its nested class, and isEnabled keeps no state,
 * so a fresh Companion runs the same check.
 */
fun shieldEnabled(context: Context): Boolean = KeepAliveNotificationListenerService.Companion(null).isEnabled(context)

/** DIAGNOSTICS_SHIELD: the notification-listener shield's state, re-read on tap; the checks live on the protection tab. */
@Composable
fun ConnectionSettingsContent(container: AppRuntimeContainer, chinese: Boolean) {
    // Captured by the check lambda below, which calls shieldEnabled with it.
    val context = LocalContext.current
    // Each call queries the system again, because shieldEnabled keeps no cached result.
    val check = { shieldEnabled(context) }
    // Nothing else here writes enabled, so it holds the value checked on entry until the button is
    // tapped.
    val enabled = remember { mutableStateOf(check()) }
    SettingsGroupCard(if (chinese) "强力防杀护盾" else "Escudo anti-cierre") {
        Caption(if (chinese) "NotificationListener 可选托管、一键自检与上传日志" else "Escudo de sistema opcional, autochequeo y diagnóstico")
        // A tap re-runs the check and stores the result; the label follows enabled.value.
        OutlinedButton({ enabled.value = check() }, Modifier.fillMaxWidth()) { ButtonContent(enabled.value, chinese, 1) }
        // This caption depends only on mqttConnected in the current connectionState value: true
        // reads online, false reads reconnecting.
        val connected = container.connectionState.value.mqttConnected
        Caption(if (connected) (if (chinese) "实时在线" else "En línea") else (if (chinese) "重连中" else "Reconectando"))
    }
}
