/*
 * Supplies the inner content of four buttons, picked by kind, each reading its one state on every
 * call. Kind 0 shows either W0_2.a or a login label. Kind 1 shows a protection-status line, kind 2
 * a check label or "...", and any other kind a clear-cache label built from a pair. Each case
 * first calls v4.j_2.e on the row scope with its button's receiver name. It then skips emission
 * when (changed & 17) == 16 and composer.y() is true.
 */
package app.lockscreen;

import J.T1_2;
import J.W0_2;

public final class ButtonContent implements u4.f {
    public final int kind;
    public final boolean chinese;
    /**
     * Its value type depends on kind: Boolean for 0 to 2, and an i4.g_2 pair for any other kind. A
     * mismatch throws ClassCastException when the value is read.
     */
    public final M.e0_2 state;

    public ButtonContent(int kind, M.e0_2 state, boolean chinese) {
        this.kind = kind;
        this.chinese = chinese;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String string;
        v.S_2 rowScope = (v.S_2) obj;
        M.r_2 composer = (M.r_2) obj2;
        int changed = ((Number) obj3).intValue();
        boolean busy = true;
        switch (this.kind) {
            case 0:
                v4.j_2.e(rowScope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else if (((Boolean) this.state.getValue()).booleanValue()) {
                    composer.S(-25074167);
                    W0_2.a(androidx.compose.foundation.layout.c_2.g(Y.l_2.b, 20), f0.u_2.c, 2, 0L, 0, composer, 438);
                    composer.q(false);
                    break;
                } else {
                    composer.S(-24922515);
                    if (this.chinese) {
                        string = "登录并开启监听";
                    } else {
                        string = "Iniciar sesión y activar alertas";
                    }
                    T1_2.b(string, null, 0L, 0L, null, K0.k_2.t, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                    composer.q(false);
                    break;
                }
            case 1:
                v4.j_2.e(rowScope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    T1_2.b(((Boolean) this.state.getValue()).booleanValue() ? this.chinese ? "当前状态：护盾已激活（点此刷新状态）" : "Estado: Escudo activo (tocar para actualizar)" : this.chinese ? "未开启 · 去系统权限开启后点此刷新" : "Desactivado · Tocar para refrescar estado", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            case 2:
                v4.j_2.e(rowScope, "$this$Button");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // busy stays true only when state holds true, and in that case the label
                    // becomes three dots.
                    if (!((Boolean) this.state.getValue()).booleanValue()) {
                        busy = false;
                    }
                    T1_2.b(busy ? "..." : this.chinese ? "一键全链路自检" : "Ejecutar chequeo", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
            default:
                v4.j_2.e(rowScope, "$this$OutlinedButton");
                if ((changed & 17) == 16 && composer.y()) {
                    composer.N();
                    break;
                } else {
                    // Pair of (entry count, size in bytes)
                    long cacheBytes = ((Number) ((i4.g_2) this.state.getValue()).p).longValue();
                    T1_2.b(this.chinese ? "清缓存(" + ((i4.g_2) this.state.getValue()).o + "/" + (cacheBytes / 1024) + "KB)" : "Limpiar (" + ((i4.g_2) this.state.getValue()).o + ")", null, 0L, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                }
        }
        return i4.m_2.a;
    }
}
