/*
 * Supplies fixed text used across the screen, chosen by kind, with chinese picking between a
 * Chinese and a Spanish string. Every kind has the same shape. When (flags & 3) == 2 and
 * composer.y() is true, only composer.N() runs. Otherwise one element is emitted, through T1_2.b
 * for text or through m0_2.a for the back arrow.
 */
package app.lockscreen;

import J.T1_2;
import J.m0_2;

import M.X0_2;

import java.util.ArrayList;

public final class UiLabels implements u4.e_2 {
    /**
     * Selects the label. Values 0 to 13 each have their own case, and every other value, negative
     * ones included, falls to the default minimum-amount label.
     */
    public final int kind;
    /**
     * True picks the Chinese string and false the Spanish one; no third language exists here.
     */
    public final boolean chinese;

    public UiLabels(int kind, boolean chinese) {
        this.kind = kind;
        this.chinese = chinese;
    }

    /**
     * The first argument is cast to the composer and the second to a Number holding the flags, so
     * other argument types throw ClassCastException. Every branch returns the unit value i4.m_2.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        i4.m_2 unit = i4.m_2.a;
        boolean chinese = this.chinese;
        switch (this.kind) {
            case 0:
                M.r_2 composer = (M.r_2) obj;
                // Flag values with the low pair equal to 2, for example 2 or 6, skip emission when
                // composer.y() is true. Values whose low pair is 0, 1 or 3 always emit.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.N();
                } else {
                    // Only this label passes extra styling: a modifier from layout.b_2.i(Y.l_2.b,
                    // 14, 6), a constant through f0.L_2.d, size h2.f.u(12) and K0.k_2.s. Its
                    // string names the active language and invites a tap to switch to the other.
                    T1_2.b(chinese ? "当前语言: 简体中文（点此切西语）" : "Idioma: Español AR (tocar para 中文)", androidx.compose.foundation.layout.b_2.i(Y.l_2.b, 14, 6), f0.L_2.d(4278413729L), h2.f.u(12), null, K0.k_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
                }
                return unit;
            case 1:
                M.r_2 composer2 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.y()) {
                    composer2.N();
                } else {
                    // Kinds 1 to 5 are plain labels with default arguments: subscription user,
                    // password, payments, protection and settings.
                    T1_2.b(chinese ? "订阅账号" : "Usuario de suscripción", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return unit;
            case 2:
                M.r_2 composer3 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.y()) {
                    composer3.N();
                } else {
                    T1_2.b(chinese ? "登录密码" : "Contraseña", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return unit;
            case 3:
                M.r_2 composer4 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.y()) {
                    composer4.N();
                } else {
                    T1_2.b(chinese ? "收款" : "Cobros", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return unit;
            case 4:
                M.r_2 composer5 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.y()) {
                    composer5.N();
                } else {
                    T1_2.b(chinese ? "防杀体检" : "Protección", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                }
                return unit;
            case 5:
                M.r_2 composer6 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.y()) {
                    composer6.N();
                } else {
                    T1_2.b(chinese ? "设置" : "Ajustes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                }
                return unit;
            case 6:
                M.r_2 composer7 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.y()) {
                    composer7.N();
                } else {
                    // Back arrow icon, built once and cached
                    l0.d_2 backIcon = V4.l_2.a_3;
                    // Uses the same lazy cache as the alert icons: V4.l_2.a_3 is filled on the
                    // first emission and reused afterwards. The builder here gets true as its
                    // second argument, while the alert icons pass false.
                    if (backIcon == null) {
                        l0.c_2 backBuilder = new l0.c_2("AutoMirrored.Filled.ArrowBack", true);
                        int defaultFillType = l0.z_2.a;
                        f0.T_2 backFill = new f0.T_2(f0.u_2.b);
                        X0_2 backPath = new X0_2(2);
                        backPath.i(20.0f, 11.0f);
                        ArrayList backNodes = backPath.o;
                        // l0.i_2 nodes carrying a single value, 7.83 and later 20.0, are added
                        // straight to the node list, interleaved with the path calls.
                        backNodes.add(new l0.i_2(7.83f));
                        backPath.h(5.59f, -5.59f);
                        backPath.g(12.0f, 4.0f);
                        backPath.h(-8.0f, 8.0f);
                        backPath.h(8.0f, 8.0f);
                        backPath.h(1.41f, -1.41f);
                        backPath.g(7.83f, 13.0f);
                        backNodes.add(new l0.i_2(20.0f));
                        backPath.m(-2.0f);
                        backPath.c();
                        l0.c_2.a(backBuilder, backNodes, backFill);
                        backIcon = backBuilder.b();
                        V4.l_2.a_3 = backIcon;
                    }
                    // The back icon gets a content description in the chosen language and a
                    // constant passed through f0.L_2.d.
                    m0_2.a(backIcon, chinese ? "返回" : "Volver", null, f0.L_2.d(4279179050L), composer7, 3072, 4);
                }
                return unit;
            case 7:
                M.r_2 composer8 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.y()) {
                    composer8.N();
                } else {
                    // Kinds 7 and 8 are the logout confirmation title and its warning that this
                    // phone stops announcing payments until the next login.
                    T1_2.b(chinese ? "确认退出登录？" : "¿Cerrar sesión?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                }
                return unit;
            case 8:
                M.r_2 composer9 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.y()) {
                    composer9.N();
                } else {
                    T1_2.b(chinese ? "退出后本机将停止接收实时语音播报，直到重新登录。" : "El teléfono dejará de anunciar cobros hasta volver a iniciar sesión.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                }
                return unit;
            case 9:
                M.r_2 composer10 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.y()) {
                    composer10.N();
                } else {
                    // Kinds 9 to 11 label the change-password form. The six-character minimum
                    // appears only in the text of kind 11, and nothing here checks it.
                    T1_2.b(chinese ? "修改登录密码" : "Cambiar contraseña", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                }
                return unit;
            case 10:
                M.r_2 composer11 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.y()) {
                    composer11.N();
                } else {
                    T1_2.b(chinese ? "当前密码" : "Contraseña actual", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                }
                return unit;
            case 11:
                M.r_2 composer12 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.y()) {
                    composer12.N();
                } else {
                    T1_2.b(chinese ? "新密码（至少 6 位）" : "Nueva contraseña (mín. 6)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                }
                return unit;
            case 12:
                M.r_2 composer13 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.y()) {
                    composer13.N();
                } else {
                    // Kinds 12 and 13 are the clear-local-records confirmation and its note that
                    // only records on this phone are removed, not those in the cloud.
                    T1_2.b(chinese ? "清空本机缓存流水？" : "¿Limpiar registros locales?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                }
                return unit;
            case 13:
                M.r_2 composer14 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.y()) {
                    composer14.N();
                } else {
                    T1_2.b(chinese ? "仅清理本机缓存，云端账单不会受影响。" : "Solo borra el historial local; la nube permanece intacta.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                }
                return unit;
            default:
                // Default label for the minimum amount. Both strings say that 0 means no minimum,
                // and the Chinese one adds that an empty field means the same.
                M.r_2 composer15 = (M.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.y()) {
                    composer15.N();
                } else {
                    T1_2.b(chinese ? "最低金额 (0 或留空 = 不限)" : "Mínimo ARS (0 = todos)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                }
                return unit;
        }
    }
}
