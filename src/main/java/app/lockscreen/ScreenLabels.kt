/*
 * The labels and the summary card of the login screen, the main frame and the home tab, written
 * from the decompiled lambdas of the same names (UiLabels, ButtonContent, ConnectionStatusLabel,
 * StayAwakeLabel, VoiceStatusLabel, PromptButtonContent, LockScreenCard); their controls run the
 * handler classes.
 */
package app.lockscreen

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.keepalive.VoiceMessages
import kotlinx.coroutines.CoroutineScope
import xyz.telrator.mobile.data.AppSettingsSnapshot
import xyz.telrator.mobile.data.PaymentEntity
import xyz.telrator.mobile.data.TodaySummary
import xyz.telrator.mobile.service.AppRuntimeContainer
import java.util.Locale

/**
 * Kinds 0-5 and 7-13 of the decompiled UiLabels: language switch, login field labels, the tab
 * names, and the data section's dialogs (logout, change password, clear records).
 */
@Composable
fun UiLabels(kind: Int, chinese: Boolean) {
    when (kind) {
        0 -> Text(
            if (chinese) "当前语言: 简体中文（点此切西语）" else "Idioma: Español AR (tocar para 中文)",
            Modifier.padding(horizontal = 14.dp, vertical = 6.dp), Color(0xFF0369A1), 12.sp, fontWeight = FontWeight.Medium,
        )
        1 -> Text(if (chinese) "订阅账号" else "Usuario de suscripción")
        2 -> Text(if (chinese) "登录密码" else "Contraseña")
        3 -> Text(if (chinese) "收款" else "Cobros")
        4 -> Text(if (chinese) "防杀体检" else "Protección")
        7 -> Text(if (chinese) "确认退出登录？" else "¿Cerrar sesión?")
        8 -> Text(if (chinese) "退出后本机将停止接收实时语音播报，直到重新登录。" else "El teléfono dejará de anunciar cobros hasta volver a iniciar sesión.")
        9 -> Text(if (chinese) "修改登录密码" else "Cambiar contraseña")
        10 -> Text(if (chinese) "当前密码" else "Contraseña actual")
        11 -> Text(if (chinese) "新密码（至少 6 位）" else "Nueva contraseña (mín. 6)")
        12 -> Text(if (chinese) "清空本机缓存流水？" else "¿Limpiar registros locales?")
        13 -> Text(if (chinese) "仅清理本机缓存，云端账单不会受影响。" else "Solo borra el historial local; la nube permanece intacta.")
        else -> Text(if (chinese) "设置" else "Ajustes")
    }
}

/**
 * The decompiled ButtonContent: kind 0 the login button's spinner or label, 1 the listener status
 * (state: enabled), 2 the self-check label (state: running), 3 the clear-cache label with
 * [cacheStats] (files, bytes).
 */
@Composable
fun ButtonContent(state: Boolean, chinese: Boolean, kind: Int = 0, cacheStats: Pair<Int, Long> = Pair(0, 0L)) {
    when (kind) {
        0 -> if (state) {
            CircularProgressIndicator(Modifier.size(20.dp), Color.White, 2.dp)
        } else {
            Text(if (chinese) "登录并开启监听" else "Iniciar sesión y activar alertas", fontWeight = FontWeight.SemiBold)
        }
        1 -> Text(
            if (state) (if (chinese) "当前状态：护盾已激活（点此刷新状态）" else "Estado: Escudo activo (tocar para actualizar)")
            else (if (chinese) "未开启 · 去系统权限开启后点此刷新" else "Desactivado · Tocar para refrescar estado"),
            fontSize = 12.sp,
        )
        2 -> Text(if (state) "..." else if (chinese) "一键全链路自检" else "Ejecutar chequeo", fontSize = 12.sp)
        else -> Text(
            if (chinese) "清缓存(${cacheStats.first}/${cacheStats.second / 1024}KB)" else "Limpiar (${cacheStats.first})",
            fontSize = 12.sp,
        )
    }
}

@Composable
fun ConnectionStatusLabel(connected: Boolean, isChinese: Boolean) {
    val text = if (connected) (if (isChinese) "实时在线" else "En línea") else (if (isChinese) "重连中" else "Reconectando")
    Text(text, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), Color.White, 11.sp)
}

@Composable
fun StayAwakeLabel(stayAwakeMode: String, chinese: Boolean, active: Boolean) {
    val text = when (stayAwakeMode) {
        "charging" -> if (chinese) "充电常亮" else "Al cargar"
        "always" -> if (chinese) "始终常亮" else "Fija ON"
        else -> if (chinese) "收银屏保" else "Modo caja"
    }
    Text(text, color = if (active) Color(0xFF0F172A) else Color.White, fontSize = 12.sp)
}

/** The voice-off / temporary-mute banner; its button runs EnableVoiceAction mode 0. */
@Composable
fun VoiceStatusLabel(settings: AppSettingsSnapshot, chinese: Boolean, nowEpochSec: Long, container: AppRuntimeContainer) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        Arrangement.SpaceBetween, Alignment.CenterVertically,
    ) {
        val text = if (settings.voiceEnabled) {
            val minutes = ((settings.tempMuteUntilEpochSec - nowEpochSec) / 60L).coerceAtLeast(1L)
            if (chinese) "临时静音中（约剩 $minutes 分钟）" else "Silencio temporal (~$minutes min)"
        } else {
            if (chinese) "语音播报总开关已关闭（仅静默记账）" else "Voz desactivada (registro silencioso)"
        }
        Text(text, Modifier.weight(1f), Color(0xFF92400E), 12.sp, fontWeight = FontWeight.Medium)
        val enableVoice = remember(container) { EnableVoiceAction(container, 0) }
        Button(enableVoice, shape = RoundedCornerShape(8.dp), colors = ButtonDefaults.buttonColors(Color(0xFFD97706))) {
            PromptButtonContent(chinese, 6)
        }
    }
}

/**
 * The decompiled PromptButtonContent's button labels used by these screens (kinds 0, 2, 5-23) and
 * the maker's tips card body (kind 3; kind 4 is that card).
 */
@Composable
fun PromptButtonContent(isChinese: Boolean, kind: Int = 0) {
    when (kind) {
        0 -> Text(if (isChinese) "退出屏保模式" else "Salir del modo ahorro caja")
        2 -> Text(if (isChinese) "重新检测" else "Revisar", fontSize = 12.sp)
        3 -> Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Lightbulb, null, Modifier.size(20.dp), Color(0xFFB45309))
            Spacer(Modifier.width(10.dp))
            Text(makerTip(Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT), isChinese), color = Color(0xFF78350F), fontSize = 12.sp)
        }
        4 -> Card(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp), CardDefaults.cardColors(Color(0xFFFEFCE8))) {
            PromptButtonContent(isChinese, 3)
        }
        5 -> Text(if (isChinese) "去设置" else "Abrir", fontSize = 11.sp)
        22 -> Text(if (isChinese) "刷新配置并重连" else "Forzar resync", fontSize = 12.sp)
        23 -> Text(if (isChinese) "上传脱敏诊断包至管理员后台" else "Subir paquete de diagnóstico", fontSize = 12.sp)
        6 -> Text(if (isChinese) "立即恢复" else "Activar", fontSize = 11.sp)
        7 -> {
            Icon(Icons.AutoMirrored.Filled.VolumeUp, null, Modifier.size(16.dp))
            Spacer(Modifier.width(6.dp))
            Text(if (isChinese) "测试播报" else "Probar voz", fontSize = 12.sp)
        }
        9, 11, 20 -> Text(if (isChinese) "取消" else "Cancelar")
        10 -> Text(if (isChinese) "确认修改" else "Guardar")
        12 -> Text(if (isChinese) "云端补拉账单" else "Sincronizar nube", fontSize = 12.sp)
        13 -> Text(if (isChinese) "清空本机缓存" else "Limpiar historial", color = Color(0xFFDC2626), fontSize = 12.sp)
        14 -> Text(if (isChinese) "导出今日 CSV" else "CSV Hoy", fontSize = 12.sp)
        15 -> Text(if (isChinese) "近7日 CSV" else "CSV 7 días", fontSize = 12.sp)
        16 -> Text(if (isChinese) "分享今日文本摘要（发微信 / WhatsApp）" else "Compartir resumen por WhatsApp", fontSize = 12.sp)
        17 -> Text(if (isChinese) "修改登录密码" else "Cambiar contraseña", fontSize = 12.sp)
        18 -> Text(if (isChinese) "退出当前订阅账号" else "Cerrar sesión", fontWeight = FontWeight.SemiBold)
        19 -> Text(if (isChinese) "确认清空" else "Confirmar", color = Color(0xFFDC2626))
        21 -> Text(if (isChinese) "退出登录" else "Cerrar sesión", color = Color(0xFFDC2626))
        else -> Text(if (isChinese) "屏保" else "Ahorro", fontSize = 11.sp)
    }
}

/** The keep-alive advice for the device maker [brand] (lowercase); the first matching group wins. */
fun makerTip(brand: String, chinese: Boolean): String = when {
    listOf("realme", "oppo", "oneplus").any { it in brand } -> if (chinese) "Realme/OPPO 防清理加锁：打开最近任务 → 点击 TelraTor 卡片右上角「⋮」→ 选择「锁定」🔒；并在「应用信息 → 耗电管理」开启「允许完全后台行为」+「允许自启动」。"
        else "Realme/OPPO: abrí Apps recientes → tocá '⋮' arriba de TelraTor → elegí 'Bloquear' 🔒. También habilitá 'Permitir actividad en segundo plano' e 'Inicio automático'."
    listOf("xiaomi", "redmi", "poco").any { it in brand } -> if (chinese) "小米/红米 HyperOS 防杀：最近任务长按 TelraTor 卡片 → 点击锁头「🔒」锁定；并在设置打开「自启动」「省电策略设为无限制」「后台弹出界面」。"
        else "Xiaomi/Redmi: mantené presionado TelraTor en Apps recientes → tocá el candado 🔒. Activá 'Inicio automático' y 'Sin restricciones' en batería."
    "samsung" in brand -> if (chinese) "三星 OneUI 防杀：打开最近任务点击 TelraTor 顶部图标 → 选择「保持打开」；并在「电池 → 后台使用限制」中将本应用加入「从不自动休眠」。"
        else "Samsung: tocá el ícono de TelraTor en Recientes → 'Mantener abierto'. Sumalo a 'Aplicaciones nunca suspendidas' en Batería."
    "huawei" in brand || "honor" in brand -> if (chinese) "华为/荣耀防杀：打开「应用启动管理」找到 TelraTor → 关闭「自动管理」，同时开启「允许自启动 / 关联启动 / 后台活动」三项开关。"
        else "Huawei/Honor: en 'Inicio de aplicaciones', desactivá gestión automática para TelraTor y activá los 3 permisos en segundo plano."
    else -> if (chinese) "防误清提示：在系统最近任务界面锁定 TelraTor，不要使用第三方清理工具一键结束本进程。"
        else "Bloqueá TelraTor en Apps recientes si tu teléfono lo permite y evitá usar limpiadores de RAM."
}

/**
 * The home tab's summary card body: today's count with the refresh button (RefreshAction), the
 * total, then test voice (SwitchAction), the stay-awake chip (StayAwakeAction) and cashier mode
 * (LaunchCashierAction).
 */
@Composable
fun LockScreenCard(
    locale: String, useChinese: Boolean, scope: CoroutineScope, runtime: AppRuntimeContainer, summary: TodaySummary,
    refreshState: MutableState<Boolean>, payments: List<PaymentEntity>, stayAwakeKey: String, context: Context,
) {
    Column(Modifier.padding(18.dp)) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(
                if (useChinese) "今日累计收款 (${summary.count} 笔)" else "Total de hoy (${summary.count} cobros)",
                color = Color(0xFFBAE6FD), fontSize = 13.sp,
            )
            val onRefresh = remember(scope, runtime) { RefreshAction(scope, refreshState, runtime, 2) }
            IconButton(onRefresh) { Icon(Icons.Filled.Refresh, if (useChinese) "刷新" else "Actualizar", tint = Color.White) }
        }
        Text(VoiceMessages.formatMoney(summary.totalAmount, locale), color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(10.dp))
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            val onSwitch = remember(runtime, payments) { SwitchAction(runtime, 1, payments) }
            Button(onSwitch, shape = RoundedCornerShape(10.dp), colors = ButtonDefaults.buttonColors(Color(0xFF009EE3))) {
                PromptButtonContent(useChinese, 7)
            }
            val stayAwake = stayAwakeKey != "off"
            val onStayAwakeChange = remember(stayAwakeKey, runtime) { StayAwakeAction(stayAwakeKey, runtime) }
            FilterChip(stayAwake, onStayAwakeChange, { StayAwakeLabel(stayAwakeKey, useChinese, stayAwake) })
            val onLaunch = remember(context) { LaunchCashierAction(context, 0) }
            OutlinedButton(onLaunch, shape = RoundedCornerShape(10.dp), colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFFBAE6FD))) {
                PromptButtonContent(useChinese, 8)
            }
        }
    }
}
