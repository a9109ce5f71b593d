/*
 * Draws the shield and diagnostics row of the settings list, using the same skip check, static
 * icon cache and remembered click handler as the other rows. shieldActive selects Chinese text
 * when true and Spanish when false, while enabled selects the state label and its color. The click
 * handler is a StateSetterAction over host, created once per slot.
 */
package app.settings.ui;

import M.e0_2;
import components.SettingsRowKt;

import java.util.ArrayList;

public final class ShieldItemContent implements u4.f {
    public final boolean shieldActive;
    public final boolean enabled;
    public final e0_2 host;

    public ShieldItemContent(boolean shieldActive, boolean enabled, e0_2 host) {
        this.shieldActive = shieldActive;
        this.enabled = enabled;
        this.host = host;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        w.c_2 item = (w.c_2) object;
        M.r_2 composer = (M.r_2) object2;
        int flags = ((Number) object3).intValue();
        v4.j_2.e(item, "$this$item");
        // Only composer.N() runs when flags & 17 is 16 and composer.y() is true; otherwise the row
        // is drawn.
        if ((flags & 17) != 16 || !composer.y()) {
            // Built from an explicit node list on first use and stored in x4.a_2.b_3 so later
            // calls reuse it.
            l0.d_2 shieldIcon = x4.a_2.b_3;
            if (shieldIcon == null) {
                l0.c_2 output = new l0.c_2("Filled.Shield", false);
                int defaultBlendMode = l0.z_2.a;
                f0.T_2 brush = new f0.T_2(f0.u_2.b);
                ArrayList pathNodes = new ArrayList<>(32);
                pathNodes.add(new l0.k_2(12.0F, 1.0F));
                pathNodes.add(new l0.j_2(3.0F, 5.0F));
                pathNodes.add(new l0.s_2(6.0F));
                pathNodes.add(new l0.n_2(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F));
                pathNodes.add(new l0.n_2(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F));
                pathNodes.add(new l0.t_2(5.0F));
                pathNodes.add(new l0.p_2(-9.0F, -4.0F));
                pathNodes.add(l0.g_2.b);
                l0.c_2.a(output, pathNodes, brush);
                shieldIcon = output.b();
                x4.a_2.b_3 = shieldIcon;
            }
            l0.d_2 icon = shieldIcon;
            String desc = shieldActive ? "NotificationListener 可选托管、一键自检与上传日志" : "Escudo de sistema opcional, autochequeo y diagnóstico";
            // Two flags give four labels: enabled decides between on and optional, and
            // shieldActive decides the language.
            String sectionState = enabled ? (shieldActive ? "护盾已开" : "Escudo ON") : (shieldActive ? "可选开启" : "Opcional");
            // Remembered click handler
            composer.S(-397643486);
            Object action = composer.I();
            // The slot is compared with the empty sentinel directly, so host is captured only when
            // the slot is first filled.
            if (action == M.m_2.a) {
                action = new StateSetterAction(host, 14);
                composer.b0(action);
            }
            u4.a_2 onClick = (u4.a_2) action;
            composer.q(false);
            SettingsRowKt.SettingsRow(icon, f0.L_2.d(4292617766L), shieldActive ? "强力防杀护盾与全链路诊断" : "Escudo anti-cierre y diagnóstico", desc, sectionState, enabled ? f0.L_2.d(4278556265L) : f0.L_2.d(4284773515L), onClick, composer, 1572912, 0);
            return i4.m_2.a;
        }
        composer.N();
        return i4.m_2.a;
    }
}
