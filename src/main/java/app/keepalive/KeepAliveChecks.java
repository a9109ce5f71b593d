/*
 * Probes the device for the conditions that keep the app running in the background and turns each
 * one into a bilingual KeepAliveCheckItem. It then scores the resulting list and opens the
 * matching system settings screens. buildCheckItems queries PowerManager, the notification
 * permission, NotificationManager, AlarmManager, the notification listener service and the device
 * maker, and adds an FCM flag supplied by the caller. computeScore weighs the items by id into a
 * value from 0 to 100. Where an API level or a system service is missing, the check counts as
 * passing, so older devices are not marked down for features they lack.
 */
package app.keepalive;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import xyz.telrator.mobile.service.KeepAliveNotificationListenerService;

/**
 * 后台保活检测项的构建、评分与系统设置跳转。
 */
public abstract class KeepAliveChecks {

    /**
     * Returns the items in a fixed order: battery, notifications, fullscreen, exact_alarm,
     * notification_listener, fcm, and then oem only for the listed makers. Battery and
     * notification failures are CRITICAL and the rest are WARN. fcmAvailable is taken as given,
     * because nothing here probes it.
     */
    public static ArrayList<KeepAliveCheckItem> buildCheckItems(Context context, boolean fcmAvailable) {
        ArrayList<KeepAliveCheckItem> items = new ArrayList<>();

        // 1. 电池免限制
        Object powerService = context.getSystemService(Context.POWER_SERVICE);
        PowerManager pm = powerService instanceof PowerManager ? (PowerManager) powerService : null;
        // A missing PowerManager counts as already exempt, so the battery check reports OK rather
        // than CRITICAL.
        boolean ignoringBatteryOpt = pm == null || pm.isIgnoringBatteryOptimizations(context.getPackageName());

        // Each check chooses its Spanish and Chinese advice from the same boolean that sets its
        // level, so the text and the level always agree.
        String batteryEs = ignoringBatteryOpt ? "Activado: Android no suspenderá PagoAlerta con la pantalla apagada." : "Requerido para que no se cierre al apagar la pantalla.";
        String batteryZh = ignoringBatteryOpt ? "已设置不受限制：息屏后系统不会休眠 PagoAlerta" : "必须开启「不受限制 / 忽略电池优化」，否则息屏容易断线";

        items.add(
            new KeepAliveCheckItem(
                "battery",
                "Batería sin restricciones",
                "电池优化白名单（后台防杀）",
                batteryEs,
                batteryZh,
                ignoringBatteryOpt ? AlertLevel.OK : AlertLevel.CRITICAL,
                "battery"
            )
        );

        // 2. Android 13+ 发送通知权限检查
        boolean hasPostNotify = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;

        String notifyEs = hasPostNotify ? "Concedido: muestra cobros en pantalla de bloqueo." : "Necesario en Android 13+ para mostrar cobros y servicio activo.";
        String notifyZh = hasPostNotify ? "已授予：锁屏可正常展示常驻状态与收款明细" : "Android 13+ 必须开启通知权限才能驻留并显示锁屏记录";
        items.add(
            new KeepAliveCheckItem(
                "notifications",
                "Permiso de notificaciones",
                "系统通知权限",
                notifyEs,
                notifyZh,
                hasPostNotify ? AlertLevel.OK : AlertLevel.CRITICAL,
                "notifications"
            )
        );

        // 3. Android 14+ Full Screen Intent 全屏意图权限 (熄屏/锁屏弹出大卡片)
        boolean canUseFullScreen;
        NotificationManager nm;
        // The && short-circuits, so the NotificationManager is fetched and canUseFullScreenIntent
        // is called only on API 34 and later, where that method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && (nm = context.getSystemService(NotificationManager.class)) != null) {
            canUseFullScreen = nm.canUseFullScreenIntent();
        } else {
            // Below API 34, or when there is no NotificationManager, full-screen intents are
            // treated as allowed.
            canUseFullScreen = true;
        }

        String fsEs = canUseFullScreen ? "Habilitado: la tarjeta de cobro aparece sobre el bloqueo." : "En Android 14+ habilitá 'Intent de pantalla completa' para tarjetas en bloqueo.";
        String fsZh = canUseFullScreen ? "已允许：收到收款时可在锁屏自动亮屏弹出大字收款卡片" : "Android 14+ 需授予全屏意图权限才能息屏自动亮屏弹卡";
        items.add(
            new KeepAliveCheckItem(
                "fullscreen",
                "Encender pantalla de bloqueo al cobrar",
                "锁屏亮屏弹卡权限",
                fsEs,
                fsZh,
                canUseFullScreen ? AlertLevel.OK : AlertLevel.WARN,
                "fullscreen"
            )
        );

        // 4. Android 12+ 极高精度定时闹钟权限 (Exact Alarms)
        boolean canExact = true;
        // canScheduleExactAlarms exists from API 31 onward. Earlier versions and a missing
        // AlarmManager keep the default value of true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Object alarmService = context.getSystemService(Context.ALARM_SERVICE);
            AlarmManager alarmMgr = alarmService instanceof AlarmManager ? (AlarmManager) alarmService : null;
            if (alarmMgr != null) {
                canExact = alarmMgr.canScheduleExactAlarms();
            }
        }

        String exactEs = canExact ? "Activo: mantiene el latido incluso tras horas de reposo." : "Opcional en Android 12+: mejora la reconexión automática en reposo profundo.";
        String exactZh = canExact ? "已开启：即使长期息屏也能定时唤醒保活与心跳" : "Android 12+ 建议开启闹钟与提醒权限以防止深度休眠失联";
        items.add(
            new KeepAliveCheckItem(
                "exact_alarm",
                "Alarmas de vigilia en Doze",
                "Doze 深度休眠精准唤醒",
                exactEs,
                exactZh,
                canExact ? AlertLevel.OK : AlertLevel.WARN,
                "exact_alarm"
            )
        );

        // 5. NotificationListenerService 系统级权限 (主动唤醒免清理, Opcional)
        boolean hasListener = KeepAliveNotificationListenerService.Companion.isEnabled(context);
        // A missing listener only makes this item WARN, which leaves the score 10 points short.
        String listenerEs = hasListener ? "Activo: vinculado al sistema para revivir automáticamente tras cierres OEM." : "Opcional: activa el enlace de sistema (no lee notificaciones personales).";
        String listenerZh = hasListener ? "已开启：由系统级进程托管保活，不读取/上传任何第三方通知内容" : "可选开启：开启通知使用权托管后，国产 ROM 清理后台也能数秒内复活";
        items.add(
            new KeepAliveCheckItem(
                "notification_listener",
                "Escudo anti-cierre del sistema (Opcional)",
                "强力防杀护盾（系统进程托管·可选）",
                listenerEs,
                listenerZh,
                hasListener ? AlertLevel.OK : AlertLevel.WARN,
                "notification_listener"
            )
        );

        // 6. FCM 云端 Token 双通道连通性 (Token绑定状态)
        AlertLevel fcmLevel = fcmAvailable ? AlertLevel.OK : AlertLevel.WARN;
        // This item's actionType is "none" rather than its id, unlike every other item.
        String fcmEs = fcmAvailable ? "Conectado: los cobros despiertan el teléfono aun si el sistema cierra la app." : "Esperando registro del token de Google Play Services.";
        String fcmZh = fcmAvailable ? "已绑定高优先级 FCM 通道，后台被清理也能唤醒播报并复活服务" : "正在向 Google Play Services 获取 FCM 推送令牌...";
        items.add(
            new KeepAliveCheckItem(
                "fcm",
                "Canal de despertar Firebase (FCM)",
                "Firebase FCM 双通道唤醒",
                fcmEs,
                fcmZh,
                fcmLevel,
                "none"
            )
        );

        // 7. 华米OV定制厂商白名单自启动检测 (OEM Optimise)
        String manufacturer = (Build.MANUFACTURER == null ? "" : Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        // Prefix matching on the lower-cased maker accepts any maker string that begins with one
        // of these names. An unknown maker, or a null one mapped to "", adds no item.
        boolean isOemOptimised = manufacturer.startsWith("xiaomi") || manufacturer.startsWith("redmi") ||
                manufacturer.startsWith("poco") || manufacturer.startsWith("huawei") ||
                manufacturer.startsWith("honor") || manufacturer.startsWith("oppo") ||
                manufacturer.startsWith("realme") || manufacturer.startsWith("oneplus") ||
                manufacturer.startsWith("vivo") || manufacturer.startsWith("samsung");

        if (isOemOptimised) {
            // The text shows the raw Build.MANUFACTURER, not the lower-cased copy used for
            // matching.
            String oemNameEs = "Ajustes específicos de " + Build.MANUFACTURER;
            String oemNameZh = Build.MANUFACTURER + " 厂商自启动与锁屏白名单";
            String oemDescEs = "En " + Build.MANUFACTURER + ", activá 'Inicio automático' / 'Nunca suspender' para evitar cortes tras horas sin uso.";
            String oemDescZh = "在 " + Build.MANUFACTURER + " 手机上请允许「自启动」「允许完全后台行为」与「锁屏显示」，防止长息屏被强杀";

            // This hint is always WARN, and its id "oem" has no weight in computeScore, so it
            // never changes the score.
            items.add(
                new KeepAliveCheckItem(
                    "oem",
                    oemNameEs,
                    oemNameZh,
                    oemDescEs,
                    oemDescZh,
                    AlertLevel.WARN, // 提示型
                    "oem"
                )
            );
        }

        return items;
    }

    /**
     * Opens this app's system details page in a new task, which starting an activity from a
     * non-Activity context requires. Any Throwable is swallowed, so a failure produces no visible
     * effect.
     */
    public static void openAppSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable ignored) {}
    }

    /**
     * From API 26 this opens the app's notification settings page. Before API 26, or if starting
     * that page throws, it falls back to the app details page, reached through openAppSettings in
     * the catch.
     */
    public static void openNotificationSettings(Context context) {
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                intent = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName())
                );
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable ignored) {
            openAppSettings(context);
        }
    }

    /**
     * Adds a fixed weight for each weighted id whose first matching item is OK; the weights total
     * 100. Example: with battery and notifications OK and everything else WARN, the score is 25 +
     * 20 = 45. Missing ids, duplicates after the first match and the oem item add nothing.
     */
    public static int computeScore(List<KeepAliveCheckItem> checks) {
        // LinkedHashMap keeps insertion order, so the ids are visited in the order they are
        // listed.
        Map<String, Integer> scoreMap = new LinkedHashMap<>();
        scoreMap.put("battery", 25);
        scoreMap.put("notifications", 20);
        scoreMap.put("fcm", 20);
        scoreMap.put("fullscreen", 15);
        scoreMap.put("exact_alarm", 10);
        scoreMap.put("notification_listener", 10);

        int score = 0;
        for (Map.Entry<String, Integer> entry : scoreMap.entrySet()) {
            // 以同 id 的第一条检测结果为准
            KeepAliveCheckItem match = null;
            for (KeepAliveCheckItem item : checks) {
                if (entry.getKey().equals(item.id)) {
                    match = item;
                    break;
                }
            }
            // WARN and CRITICAL both earn zero; only OK adds the weight.
            if (match != null && match.level == AlertLevel.OK) {
                score += entry.getValue();
            }
        }
        // The weights already sum to 100, so the clamp to 0..100 only matters if the table
        // changes.
        return Math.max(0, Math.min(score, 100));
    }
}
