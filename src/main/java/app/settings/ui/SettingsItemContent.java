/*
 * Draws one settings-list row chosen by itemIndex: 0 is reconciliation, 1 is audio and Bluetooth,
 * 2 is filters, and any other value is the lock screen and cashier row. invoke receives the item
 * scope, a composer and change flags. It builds summary text from the AppSettingsSnapshot in
 * Chinese or Spanish according to the chinese flag, fetches or builds a cached vector icon, and
 * hands everything to SettingsRow. Each row's click handler is a StateSetterAction over host,
 * created once per composition slot and then reused. All fields are final, so showing a newer
 * snapshot needs a new instance.
 */
package app.settings.ui;

import M.X0_2;
import M.e0_2;
import components.SettingsRowKt;
import xyz.telrator.mobile.data.AppSettingsSnapshot;

import java.util.Arrays;

/**
 * Every field is set only in the constructors, so each instance renders one fixed row from one
 * snapshot.
 */
public final class SettingsItemContent implements u4.f {
    public final int itemIndex;
    public final AppSettingsSnapshot snapshot;
    public final boolean chinese;
    public final e0_2 host;

    /**
     * Both constructors store the same four values and differ only in parameter order, so a caller
     * must match the order of the one it calls.
     */
    public SettingsItemContent(AppSettingsSnapshot appSettingsSnapshot, boolean chinese, e0_2 host, int itemIndex) {
        this.itemIndex = itemIndex;
        this.snapshot = appSettingsSnapshot;
        this.chinese = chinese;
        this.host = host;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // unit is returned on every path, whether the row was drawn or skipped.
        i4.m_2 unit = i4.m_2.a;
        e0_2 mutableState = host;
        // empty is the sentinel compared against composer.I() to tell whether a click-handler slot
        // has not been filled yet.
        M.Y_2 empty = M.m_2.a;
        AppSettingsSnapshot appSettingsSnapshot = snapshot;
        boolean chinese2 = chinese;
        // Any index other than 0, 1 or 2 falls to the default branch, so negative or large values
        // still draw the lock screen row.
        switch (itemIndex) {
            case 0: {
                w.c_2 item = (w.c_2) object;
                M.r_2 composer = (M.r_2) object2;
                int flags = ((Number) object3).intValue();
                v4.j_2.e(item, "$this$item");
                // The body is skipped only when flags & 17 equals 16 and composer.y() is true, and
                // then only composer.N() runs; for flags 16 the mask gives 16 and composer.y()
                // decides, while for flags 17 the mask gives 17 and the row is always drawn.
                if ((flags & 17) != 16 || !composer.y()) {
                    String summary;
                    // The checks run in order: auto reconcile off wins over voice off, and a mode
                    // label is built only when both are on.
                    if (!appSettingsSnapshot.getAutoReconcileEnabled()) {
                        summary = chinese2 ? "已关闭断线自动补拉" : "Sincronización automática desactivada";
                    } else if (!appSettingsSnapshot.getReconcileVoiceEnabled()) {
                        summary = chinese2 ? "静默补录账单，不播报历史补推语音" : "Sincroniza en silencio (sin voz)";
                    } else {
                        String mode = appSettingsSnapshot.getReconcileVoiceMode();
                        // A mode other than summary_only or individual, including any unknown
                        // string, falls through to the smart label.
                        String modeLabel = chinese2 ? v4.j_2.a(mode, "summary_only") ? "合并汇总" : v4.j_2.a(mode, "individual") ? "逐笔补报" : "智能汇总" : v4.j_2.a(mode, "summary_only") ? "Resumen" : v4.j_2.a(mode, "individual") ? "Individual" : "Inteligente";
                        // Only the Chinese text includes the window; for example mode individual
                        // with a window of 30 gives 补推语音已开 (逐笔补报 · 30min), while the Spanish text
                        // is Voz activa (Individual).
                        summary = chinese2 ? "补推语音已开 (" + modeLabel + " · " + appSettingsSnapshot.getReconcileWindowMinutes() + "min)" : "Voz activa (" + modeLabel + ")";
                    }
                    // The icon is built from path commands on first use and kept in a static
                    // field, so later rows and recompositions reuse that object instead of
                    // rebuilding it.
                    l0.d_2 syncIcon = M2.a_2.g;
                    if (syncIcon == null) {
                        l0.c_2 output = new l0.c_2("Filled.Sync", false);
                        int defaultBlendMode = l0.z_2.a;
                        f0.T_2 brush = new f0.T_2(f0.u_2.b);
                        X0_2 pathBuilder = new X0_2(2);
                        pathBuilder.i(12.0F, 4.0F);
                        pathBuilder.g(12.0F, 1.0F);
                        pathBuilder.g(8.0F, 5.0F);
                        pathBuilder.h(4.0F, 4.0F);
                        pathBuilder.g(12.0F, 6.0F);
                        pathBuilder.e(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                        pathBuilder.e(0.0F, 1.01F, -0.25F, 1.97F, -0.7F, 2.8F);
                        pathBuilder.h(1.46F, 1.46F);
                        pathBuilder.d(19.54F, 15.03F, 20.0F, 13.57F, 20.0F, 12.0F);
                        pathBuilder.e(0.0F, -4.42F, -3.58F, -8.0F, -8.0F, -8.0F);
                        pathBuilder.c();
                        pathBuilder.i(12.0F, 18.0F);
                        pathBuilder.e(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                        pathBuilder.e(0.0F, -1.01F, 0.25F, -1.97F, 0.7F, -2.8F);
                        pathBuilder.g(5.24F, 7.74F);
                        pathBuilder.d(4.46F, 8.97F, 4.0F, 10.43F, 4.0F, 12.0F);
                        pathBuilder.e(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                        pathBuilder.m(3.0F);
                        pathBuilder.h(4.0F, -4.0F);
                        pathBuilder.h(-4.0F, -4.0F);
                        pathBuilder.m(3.0F);
                        pathBuilder.c();
                        // The finished path is added with the solid brush before output.b()
                        // produces the icon that gets cached.
                        l0.c_2.a(output, pathBuilder.o, brush);
                        syncIcon = output.b();
                        M2.a_2.g = syncIcon;
                    }
                    l0.d_2 icon = syncIcon;
                    // Remembered click handler
                    composer.S(-397743303);
                    Object action = composer.I();
                    // A handler is created and stored with composer.b0 only while the slot is
                    // empty, so it keeps the host captured on that first call; host is not
                    // compared on later calls.
                    if (action == empty) {
                        action = new StateSetterAction(mutableState, 9);
                        composer.b0(action);
                    }
                    u4.a_2 onClick = (u4.a_2) action;
                    // composer.q(false) closes the group opened by composer.S and must pair with
                    // it on every path.
                    composer.q(false);
                    // Both the badge text and its color follow getReconcileVoiceEnabled, so the
                    // badge takes the icon's color only while voice is on.
                    SettingsRowKt.SettingsRow(icon, f0.L_2.d(4286331629L), chinese2 ? "漏报补推与断线补录" : "Recuperación de cobros perdidos", summary, appSettingsSnapshot.getReconcileVoiceEnabled() ? (chinese2 ? "补推播报开" : "Voz ON") : (chinese2 ? "默认静默" : "Silencioso"), appSettingsSnapshot.getReconcileVoiceEnabled() ? f0.L_2.d(4286331629L) : f0.L_2.d(4284773515L), onClick, composer, 1572912, 0);
                    return unit;
                }
                composer.N();
                return unit;
            }
            case 1: {
                w.c_2 item = (w.c_2) object;
                M.r_2 composer = (M.r_2) object2;
                int flags = ((Number) object3).intValue();
                v4.j_2.e(item, "$this$item");
                if ((flags & 17) != 16 || !composer.y()) {
                    // The same lazy static cache as the sync icon, held here in o0.c_2.a_3.
                    l0.d_2 bluetoothIcon = o0.c_2.a_3;
                    if (bluetoothIcon == null) {
                        l0.c_2 btBuilder = new l0.c_2("Filled.BluetoothAudio", false);
                        int defaultBlendMode = l0.z_2.a;
                        f0.T_2 brush = new f0.T_2(f0.u_2.b);
                        X0_2 path = new X0_2(2);
                        path.i(14.24F, 12.01F);
                        path.h(2.32F, 2.32F);
                        path.e(0.28F, -0.72F, 0.44F, -1.51F, 0.44F, -2.33F);
                        path.e(0.0F, -0.82F, -0.16F, -1.59F, -0.43F, -2.31F);
                        path.h(-2.33F, 2.32F);
                        path.c();
                        path.i(19.53F, 6.71F);
                        path.h(-1.26F, 1.26F);
                        path.e(0.63F, 1.21F, 0.98F, 2.57F, 0.98F, 4.02F);
                        path.j(-0.36F, 2.82F, -0.98F, 4.02F);
                        path.h(1.2F, 1.2F);
                        path.e(0.97F, -1.54F, 1.54F, -3.36F, 1.54F, -5.31F);
                        path.e(-0.01F, -1.89F, -0.55F, -3.67F, -1.48F, -5.19F);
                        path.c();
                        path.i(15.71F, 7.71F);
                        path.g(10.0F, 2.0F);
                        path.g(9.0F, 2.0F);
                        path.m(7.59F);
                        path.g(4.41F, 5.0F);
                        path.g(3.0F, 6.41F);
                        path.g(8.59F, 12.0F);
                        path.g(3.0F, 17.59F);
                        path.g(4.41F, 19.0F);
                        path.g(9.0F, 14.41F);
                        path.g(9.0F, 22.0F);
                        path.f(1.0F);
                        path.h(5.71F, -5.71F);
                        path.h(-4.3F, -4.29F);
                        path.h(4.3F, -4.29F);
                        path.c();
                        path.i(11.0F, 5.83F);
                        path.h(1.88F, 1.88F);
                        path.g(11.0F, 9.59F);
                        path.g(11.0F, 5.83F);
                        path.c();
                        path.i(12.88F, 16.29F);
                        path.g(11.0F, 18.17F);
                        path.m(-3.76F);
                        path.h(1.88F, 1.88F);
                        path.c();
                        l0.c_2.a(btBuilder, path.o, brush);
                        l0.d_2 built = btBuilder.b();
                        o0.c_2.a_3 = built;
                        bluetoothIcon = built;
                    }
                    String valumeTag = appSettingsSnapshot.getUseAlarmAudioStream() ? (chinese2 ? "闹钟穿透通道" : "Canal alarma") : (chinese2 ? "媒体通道" : "Canal multimedia");
                    // For example, alarm stream on, a minimum volume of 40 and Spanish give Canal
                    // alarma · Vol mín 40%.
                    String startSound = valumeTag + " · " + (chinese2 ? "保底音量" : "Vol mín") + " " + appSettingsSnapshot.getMinVolumePercent() + "%";
                    composer.S(-397701736);
                    Object action = composer.I();
                    if (action == empty) {
                        // Each row uses its own group key and handler index, so every row keeps a
                        // separate remembered handler.
                        action = new StateSetterAction(mutableState, 11);
                        composer.b0(action);
                    }
                    u4.a_2 onClick = (u4.a_2) action;
                    composer.q(false);
                    // Rows other than reconciliation pass a null badge and a 0L badge color.
                    SettingsRowKt.SettingsRow(bluetoothIcon, f0.L_2.d(4280640491L), chinese2 ? "声音通道与蓝牙音箱" : "Audio, volumen y Bluetooth", startSound, null, 0L, onClick, composer, 1572912, 48);
                    return unit;
                }
                composer.N();
                return unit;
            }
            case 2: {
                w.c_2 item = (w.c_2) object;
                M.r_2 composer = (M.r_2) object2;
                int flags = ((Number) object3).intValue();
                v4.j_2.e(item, "$this$item");
                if ((flags & 17) != 16 || !composer.y()) {
                    // Only the count of muted collector ids is shown, not which ones; an empty set
                    // shows 0.
                    int mutedCollectors = appSettingsSnapshot.getMutedCollectorIds().size();
                    l0.d_2 filterIcon = M2.a_2.f_2;
                    if (filterIcon == null) {
                        l0.c_2 filterBuilder = new l0.c_2("Filled.FilterList", false);
                        int defaultBlendMode = l0.z_2.a;
                        f0.T_2 brush = new f0.T_2(f0.u_2.b);
                        X0_2 pathBuilder = new X0_2(2);
                        pathBuilder.i(10.0F, 18.0F);
                        pathBuilder.f(4.0F);
                        pathBuilder.m(-2.0F);
                        pathBuilder.f(-4.0F);
                        pathBuilder.m(2.0F);
                        pathBuilder.c();
                        pathBuilder.i(3.0F, 6.0F);
                        pathBuilder.m(2.0F);
                        pathBuilder.f(18.0F);
                        pathBuilder.g(21.0F, 6.0F);
                        pathBuilder.g(3.0F, 6.0F);
                        pathBuilder.c();
                        pathBuilder.i(6.0F, 13.0F);
                        pathBuilder.f(12.0F);
                        pathBuilder.m(-2.0F);
                        pathBuilder.g(6.0F, 11.0F);
                        pathBuilder.m(2.0F);
                        pathBuilder.c();
                        l0.c_2.a(filterBuilder, pathBuilder.o, brush);
                        filterIcon = filterBuilder.b();
                        M2.a_2.f_2 = filterIcon;
                    }
                    // The minimum amount is cast to int before display; for example 3 muted ids
                    // and a minimum of 50 give Mínimo 50 · 3 silenciadas in Spanish.
                    String str = (chinese2 ? "最低金额 " + (int) appSettingsSnapshot.getMinAnnounceAmount() + " · 本机静默门店 " + mutedCollectors + " 个" : "Mínimo " + (int) appSettingsSnapshot.getMinAnnounceAmount() + " · " + mutedCollectors + " silenciadas");
                    composer.S(-397683913);
                    Object action = composer.I();
                    if (action == empty) {
                        action = new StateSetterAction(mutableState, 12);
                        composer.b0(action);
                    }
                    u4.a_2 onClick = (u4.a_2) action;
                    composer.q(false);
                    SettingsRowKt.SettingsRow(filterIcon, f0.L_2.d(4292441862L), chinese2 ? "收款类型、金额与多门店过滤" : "Filtros por tipo, monto y caja", str, null, 0L, onClick, composer, 1572912, 48);
                    return unit;
                }
                composer.N();
                return unit;
            }
            default: {
                w.c_2 item = (w.c_2) object;
                M.r_2 composer = (M.r_2) object2;
                int flags = ((Number) object3).intValue();
                v4.j_2.e(item, "$this$item");
                if ((flags & 17) != 16 || !composer.y()) {
                    // This row takes its icon from V4.l_2.G() rather than from a local cache.
                    l0.d_2 icon = V4.l_2.G();
                    composer.S(-397664862);
                    Object action = composer.I();
                    if (action == empty) {
                        action = new StateSetterAction(mutableState, 13);
                        composer.b0(action);
                    }
                    u4.a_2 onClick = (u4.a_2) action;
                    composer.q(false);
                    // The privacy prefix is added only when privacy mode is on, and %02d zero-pads
                    // the cutoff hour, so hour 5 shows as 05:00; Arrays.copyOf only wraps the
                    // single argument for String.format.
                    SettingsRowKt.SettingsRow(icon, f0.L_2.d(4279203438L), chinese2 ? "锁屏弹卡、隐私与收银模式" : "Bloqueo, privacidad y modo caja", (appSettingsSnapshot.getPrivacyModeEnabled() ? (chinese2 ? "隐私脱敏开 · " : "Privacidad ON · ") : "") + (chinese2 ? String.format("低亮收银屏保、营业日 %02d:00 切分", Arrays.copyOf(new Object[]{Integer.valueOf(appSettingsSnapshot.getBusinessDayCutoffHour())}, 1)) : String.format("Modo caja negro, corte %02d:00", Arrays.copyOf(new Object[]{Integer.valueOf(appSettingsSnapshot.getBusinessDayCutoffHour())}, 1))), null, 0L, onClick, composer, 1572912, 48);
                    return unit;
                }
                composer.N();
                return unit;
            }
        }
    }

    /**
     * This constructor takes the boolean first, and the resulting fields are the same as with the
     * other constructor.
     */
    public SettingsItemContent(boolean chinese, AppSettingsSnapshot appSettingsSnapshot, e0_2 host, int itemIndex) {
        this.itemIndex = itemIndex;
        this.chinese = chinese;
        this.snapshot = appSettingsSnapshot;
        this.host = host;
    }
}
