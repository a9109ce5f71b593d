/*
 * Draws a one-line label for a stay-awake mode in Chinese or Spanish. "charging" and "always" have
 * their own text, and any other value, "off" included, shows the cashier screen-saver text. active
 * switches the colour between a fixed value and f0.u_2.c.
 */
package app.lockscreen;

import J.T1_2;

public final class StayAwakeLabel implements u4.e_2 {
    public final String stayAwakeMode;
    public final boolean chinese;
    public final boolean active;

    public StayAwakeLabel(String str, boolean z, boolean z2) {
        this.stayAwakeMode = str;
        this.chinese = z;
        this.active = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.r_2 composer = (M.r_2) obj;
        // Draws unless the low two flag bits equal 2 and composer.y() is true; in that case only
        // composer.N() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.y()) {
            String str;
            if (v4.j_2.a(this.stayAwakeMode, "charging")) {
                str = this.chinese ? "充电常亮" : "Al cargar";
            } else if (v4.j_2.a(this.stayAwakeMode, "always")) {
                str = this.chinese ? "始终常亮" : "Fija ON";
            } else {
                str = this.chinese ? "收银屏保" : "Modo caja";
            }
            // Font size is always 12; only the colour follows active.
            T1_2.b(str, null, this.active ? f0.L_2.d(4279179050L) : f0.u_2.c, h2.f.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        } else {
            composer.N();
        }
        return i4.m_2.a;
    }
}
