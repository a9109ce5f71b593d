/*
 * Inspects the device's power, notification, alarm and listener state to build a list of
 * keep-alive check items, scores that list, and opens the system settings screens where the user
 * can change those states. buildCheckItems queries system services and SDK levels on each call and
 * returns a fresh list. computeScore then weighs that list by id, so both rely on the same id
 * strings. A check that cannot be evaluated on an older Android version, or without its system
 * service, is reported as satisfied. The settings openers catch every failure, so an error never
 * reaches the caller.
 */
package app.keepalive;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import xyz.telrator.mobile.service.KeepAliveNotificationListenerService;

public final class KeepAliveDiagnostics {

    /**
     * Adds the weight of each weighted id whose first matching item is OK. The weights sum to 100,
     * so the result reads as a percentage. For example, battery, notifications, fullscreen,
     * exact_alarm and notification_listener at OK with fcm at WARN gives 25+20+15+10+10 = 80. A
     * missing id, a later duplicate and the unweighted oem item contribute nothing, and an empty
     * list gives 0.
     */
    public static int computeScore(List<KeepAliveCheckItem> checks) {
        Intrinsics.checkNotNullParameter(checks, "checks");
        Map<String, Integer> weights = MapsKt.mapOf(
                new Pair<>("battery", 25),
                new Pair<>("notifications", 20),
                new Pair<>("fcm", 20),
                new Pair<>("fullscreen", 15),
                new Pair<>("exact_alarm", 10),
                new Pair<>("notification_listener", 10)
        );

        int score = 0;
        for (Map.Entry<String, Integer> entry : weights.entrySet()) {
            String key = entry.getKey();
            int weightVal = entry.getValue();

            // The linear search stops at the first item with this id, so any later item with the
            // same id is ignored.
            KeepAliveCheckItem check = null;
            for (KeepAliveCheckItem c : checks) {
                if (Intrinsics.areEqual(c.id, key)) {
                    check = c;
                    break;
                }
            }

            AlertLevel level = check != null ? check.level : null;
            if (level == AlertLevel.OK) {
                score += weightVal;
            }
        }

        // The clamp only guards the range: with non-negative weights summing to 100, the sum
        // already lies in 0..100.
        return RangesKt.coerceIn(score, 0, 100);
    }

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Opens this app's details screen in system settings. Any exception is swallowed, so if the
     * screen cannot be started, the call does nothing.
     */
    public static void openAppSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable unused) {
        }
    }

    public static void openNotificationSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Intent intent;
            // API 26 and later offer a per-app notification settings screen selected by the
            // package extra; earlier versions use the app details screen instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            } else {
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + context.getPackageName()));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable unused) {
            // Any failure here retries with the app details screen, which swallows its own errors.
            openAppSettings(context);
        }
    }

    /**
     * Builds the items in a fixed order: battery, notifications, fullscreen, exact_alarm,
     * notification_listener, fcm, then oem only for matching manufacturers. FCM status is not
     * detected here: isFirebaseFcmConnected comes from the caller and maps directly to OK or WARN.
     */
    public static ArrayList<KeepAliveCheckItem> buildCheckItems(Context context, boolean isFirebaseFcmConnected) {
        String powerDescEs;
        String batteryDescZh;
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<KeepAliveCheckItem> checks = new ArrayList<>();

        // 1. 后台防杀 / 忽略电池优化
        Object powerObj = context.getSystemService("power");
        PowerManager powerManager = powerObj instanceof PowerManager ? (PowerManager) powerObj : null;
        // A missing PowerManager counts as exempt, so the battery item shows OK rather than
        // CRITICAL when the service cannot be read.
        boolean isIgnoringBatteryOpts = powerManager == null || powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        
        AlertLevel batteryLevel = isIgnoringBatteryOpts ? AlertLevel.OK : AlertLevel.CRITICAL;
        batteryDescZh = isIgnoringBatteryOpts ? "已设置不受限制：息屏后系统不会休眠 AvisoPago" : "必须开启「不受限制 / 忽略电池优化」，否则息屏容易断线";
        powerDescEs = isIgnoringBatteryOpts ? "Activado: Android no suspenderá AvisoPago con la pantalla apagada." : "Requerido para que no se cierre al apagar la pantalla.";

        checks.add(new KeepAliveCheckItem(
                "battery",
                "Batería sin restricciones",
                "电池优化白名单（后台防杀）",
                powerDescEs,
                batteryDescZh,
                batteryLevel,
                "battery"
        ));

        // 2. 通知授权 (Android 13+)
        boolean hasPostPermission = true;
        // Notification permission is a runtime permission only from API 33, so on older versions
        // the check is assumed to pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPostPermission = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
        }
        
        String notifDescEs = hasPostPermission ? "Concedido: muestra cobros en pantalla de bloqueo." : "Necesario en Android 13+ para mostrar cobros y servicio activo.";
        String notifDescZh = hasPostPermission ? "已授予：锁屏可正常展示常驻状态与收款明细" : "Android 13+ 必须开启通知权限才能驻留并显示锁屏记录";
        
        checks.add(new KeepAliveCheckItem(
                "notifications",
                "Permiso de notificaciones",
                "系统通知权限",
                notifDescEs,
                notifDescZh,
                hasPostPermission ? AlertLevel.OK : AlertLevel.CRITICAL,
                "notifications"
        ));

        // 3. 全屏意图 / 锁屏弹卡权限 (Android 14+)
        boolean canFullScreen = true;
        // Full-screen intent access is queried only on API 34 and later. Earlier levels, or a
        // missing NotificationManager, report OK, and a denial is only a WARN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            if (nm != null) {
                canFullScreen = nm.canUseFullScreenIntent();
            }
        }
        
        String fullScreenDescEs = canFullScreen ? "Habilitado: la tarjeta de cobro aparece sobre el bloqueo." : "En Android 14+ habilitá 'Intent de pantalla completa' para tarjetas en bloqueo.";
        String fullScreenDescZh = canFullScreen ? "已允许：收到收款时可在锁屏自动亮屏弹出大字收款卡片" : "Android 14+ 需授予全屏意图权限才能息屏自动亮屏弹卡";

        checks.add(new KeepAliveCheckItem(
                "fullscreen",
                "Encender pantalla de bloqueo al cobrar",
                "锁屏亮屏弹卡权限",
                fullScreenDescEs,
                fullScreenDescZh,
                canFullScreen ? AlertLevel.OK : AlertLevel.WARN,
                "fullscreen"
        ));

        // 4. 精确定时唤醒 (Doze 模式突破闹钟)
        boolean canScheduleExact = true;
        // Exact alarm access is queried only from API 31. Below that, or without an AlarmManager,
        // the item reports OK, and a denial is only a WARN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Object alarmObj = context.getSystemService("alarm");
            AlarmManager alarmManager = alarmObj instanceof AlarmManager ? (AlarmManager) alarmObj : null;
            if (alarmManager != null) {
                canScheduleExact = alarmManager.canScheduleExactAlarms();
            }
        }

        String exactDescEs = canScheduleExact ? "Activo: mantiene el latido incluso tras horas de reposo." : "Opcional en Android 12+: mejora la reconexión automática en reposo profundo.";
        String exactDescZh = canScheduleExact ? "已开启：即使长期息屏也能定时唤醒保活与心跳" : "Android 12+ 建议开启闹钟与提醒权限以防止深度休眠失联";

        checks.add(new KeepAliveCheckItem(
                "exact_alarm",
                "Alarmas de vigilia en Doze",
                "Doze 深度休眠精准唤醒",
                exactDescEs,
                exactDescZh,
                canScheduleExact ? AlertLevel.OK : AlertLevel.WARN,
                "exact_alarm"
        ));

        // 5. 通知使用权保活护盾
        boolean isListenerEnabled = KeepAliveNotificationListenerService.Companion.isEnabled(context);
        
        // Whether the listener is enabled comes from the service's own isEnabled check; a disabled
        // listener is only a WARN.
        String listenerDescEs = isListenerEnabled ? "Activo: vinculado al sistema para revivir automáticamente tras cierres OEM." : "Opcional: activa el enlace de sistema (no lee notificaciones personales).";
        String listenerDescZh = isListenerEnabled ? "已开启：由系统级进程托管保活，不读取/上传任何第三方通知内容" : "可选开启：开启通知使用权托管后，国产 ROM 清理后台也能数秒内复活";
        
        checks.add(new KeepAliveCheckItem(
                "notification_listener",
                "Escudo anti-cierre del sistema (Opcional)",
                "强力防杀护盾（系统进程托管·可选）",
                listenerDescEs,
                listenerDescZh,
                isListenerEnabled ? AlertLevel.OK : AlertLevel.WARN,
                "notification_listener"
        ));

        // 6. Firebase FCM 唤醒通道
        checks.add(new KeepAliveCheckItem(
                "fcm",
                "Canal de despertar Firebase (FCM)",
                "Firebase FCM 双通道唤醒",
                isFirebaseFcmConnected ? "Conectado: los cobros despiertan el teléfono aun si el sistema cierra la app." : "Esperando registro del token de Google Play Services.",
                isFirebaseFcmConnected ? "已绑定高优先级 FCM 通道，后台被清理也能唤醒播报并复活服务" : "正在向 Google Play Services 获取 FCM 推送令牌...",
                isFirebaseFcmConnected ? AlertLevel.OK : AlertLevel.WARN,
                "none"
        ));

        // 7. OEM 厂商专项自启动/锁屏白名单引导
        String brand = Build.MANUFACTURER;
        // A null manufacturer is treated as empty so that lowercasing cannot throw; the texts
        // below still use the raw brand value.
        String safeBrand = brand == null ? "" : brand;
        // Locale.ROOT keeps lowercasing independent of the device language, so the brand matching
        // does not depend on locale-specific case rules.
        String lowerBrand = safeBrand.toLowerCase(Locale.ROOT);
        
        // Substring matches on the lowercased manufacturer against a fixed list of brands.
        // ignoreCase is false because the input is already lowercase.
        boolean isOemSensitive = 
                StringsKt.contains(lowerBrand, "xiaomi", false) || StringsKt.contains(lowerBrand, "redmi", false) || StringsKt.contains(lowerBrand, "poco", false) ||
                StringsKt.contains(lowerBrand, "huawei", false) || StringsKt.contains(lowerBrand, "honor", false) ||
                StringsKt.contains(lowerBrand, "oppo", false) || StringsKt.contains(lowerBrand, "realme", false) || StringsKt.contains(lowerBrand, "oneplus", false) ||
                StringsKt.contains(lowerBrand, "vivo", false) || StringsKt.contains(lowerBrand, "samsung", false);
                
        if (isOemSensitive) {
            String oemDescEs = "En " + brand + ", activá 'Inicio automático' / 'Nunca suspender' para evitar cortes tras horas sin uso.";
            String oemDescZh = "在 " + brand + " 手机上请允许「自启动」「允许完全后台行为」与「锁屏显示」，防止长息屏被强杀";
            
            // The oem item is always WARN and has no weight in computeScore, so it points to extra
            // manual settings without lowering the score.
            checks.add(new KeepAliveCheckItem(
                    "oem",
                    "Ajustes específicos de " + brand,
                    brand + " 厂商自启动与锁屏白名单",
                    oemDescEs,
                    oemDescZh,
                    AlertLevel.WARN,
                    "oem"
            ));
        }

        return checks;
    }
}
