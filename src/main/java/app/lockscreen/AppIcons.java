/*
 * Draws one of four fixed vector icons chosen by mode. Mode 0 builds "Filled.Payments", 1 builds
 * "Filled.HealthAndSafety", 2 builds "Filled.Settings", and any other value builds
 * "Filled.Refresh". Each branch first checks a static slot held in another class. Only when that
 * slot is null does the branch feed the points into an X0_2 and hand path.o with a fill of
 * f0.u_2.b to an l0.c_2 builder. It then stores the built l0.d_2 back in the slot. Later calls
 * reuse the stored icon and go straight to m0_2.a.
 */
package app.lockscreen;

import J.m0_2;

import M.X0_2;

import java.util.ArrayList;

import app.focus.CashierUtils;

public final class AppIcons implements u4.e_2 {
    /**
     * There is one shared instance per mode; ComposableLambdas wraps each of these four.
     */
    public static final AppIcons paymentsIcon = new AppIcons(0);
    public static final AppIcons healthAndSafetyIcon = new AppIcons(1);
    public static final AppIcons settingsIcon = new AppIcons(2);
    public static final AppIcons refreshIcon = new AppIcons(3);
    /**
     * Selects the branch in invoke; every value outside 0 to 2 draws the refresh icon.
     */
    public final int mode;

    public AppIcons(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        i4.m_2 unit = i4.m_2.a;
        switch (this.mode) {
            case 0: {
                M.r_2 composer = (M.r_2) a;
                // When the two low flag bits equal 2 and composer.y() holds, the icon is not drawn
                // and composer.N() is called; flags such as 0, 1 or 3 always draw.
                if ((((Number) b).intValue() & 3) == 2 && composer.y()) {
                    composer.N();
                } else {
                    l0.d_2 icon = Z1.u_2.b_3;
                    if (icon == null) {
                        l0.c_2 builder = new l0.c_2("Filled.Payments", false);
                        int defaultFillType = l0.z_2.a;
                        f0.T_2 fill = new f0.T_2(f0.u_2.b);
                        // path.o is the list that is finally given to l0.c_2.a together with the
                        // fill, so the order of the calls below is the order of the icon's data.
                        X0_2 path = new X0_2(2);
                        path.i(19.0f, 14.0f);
                        path.g(19.0f, 6.0f);
                        path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.g(3.0f, 4.0f);
                        path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.m(8.0f);
                        path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.f(14.0f);
                        path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.c();
                        path.i(10.0f, 13.0f);
                        path.e(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f);
                        path.j(1.34f, -3.0f, 3.0f, -3.0f);
                        path.j(3.0f, 1.34f, 3.0f, 3.0f);
                        path.j(-1.34f, 3.0f, -3.0f, 3.0f);
                        path.c();
                        path.i(23.0f, 7.0f);
                        path.m(11.0f);
                        path.e(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                        path.g(4.0f, 20.0f);
                        path.m(-2.0f);
                        path.f(17.0f);
                        path.g(21.0f, 7.0f);
                        path.f(2.0f);
                        path.c();
                        l0.c_2.a(builder, path.o, fill);
                        icon = Z1.u_2.b_3 = builder.b();
                    }
                    // m0_2.a draws the icon on every call that is not skipped, whether the icon
                    // was just built or reused.
                    m0_2.a(icon, null, null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 1: {
                M.r_2 composer = (M.r_2) a;
                if ((((Number) b).intValue() & 3) == 2 && composer.y()) {
                    composer.N();
                } else {
                    // This icon is cached in CashierUtils.healthAndSafetyIcon, a slot in another
                    // package, so code reading that field gets the same built icon.
                    l0.d_2 icon = CashierUtils.healthAndSafetyIcon;
                    if (icon == null) {
                        l0.c_2 builder = new l0.c_2("Filled.HealthAndSafety", false);
                        int defaultFillType = l0.z_2.a;
                        f0.T_2 fill = new f0.T_2(f0.u_2.b);
                        X0_2 path = new X0_2(2);
                        path.i(10.5f, 13.0f);
                        // nodes is path.o itself, the list later handed to l0.c_2.a, so the l0.i_2
                        // values added to it directly become part of this icon at the point where
                        // they are added.
                        ArrayList nodes = path.o;
                        nodes.add(new l0.i_2(8.0f));
                        path.m(-3.0f);
                        path.f(2.5f);
                        path.l(7.5f);
                        path.f(3.0f);
                        path.l(10.0f);
                        nodes.add(new l0.i_2(16.0f));
                        path.m(3.0f);
                        path.f(-2.5f);
                        path.m(2.5f);
                        path.f(-3.0f);
                        path.l(13.0f);
                        path.c();
                        path.i(12.0f, 2.0f);
                        path.g(4.0f, 5.0f);
                        path.m(6.09f);
                        path.e(0.0f, 5.05f, 3.41f, 9.76f, 8.0f, 10.91f);
                        path.e(4.59f, -1.15f, 8.0f, -5.86f, 8.0f, -10.91f);
                        path.l(5.0f);
                        path.g(12.0f, 2.0f);
                        path.c();
                        l0.c_2.a(builder, nodes, fill);
                        icon = CashierUtils.healthAndSafetyIcon = builder.b();
                    }
                    m0_2.a(icon, null, null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 2: {
                M.r_2 composer = (M.r_2) a;
                if ((((Number) b).intValue() & 3) == 2 && composer.y()) {
                    composer.N();
                } else {
                    // This icon is cached in o0.c_2.b_3; unlike the other branches, it is built
                    // into a local first and stored afterwards, with the same result.
                    l0.d_2 icon = o0.c_2.b_3;
                    if (icon == null) {
                        l0.c_2 builder = new l0.c_2("Filled.Settings", false);
                        int defaultFillType = l0.z_2.a;
                        f0.T_2 fill = new f0.T_2(f0.u_2.b);
                        X0_2 path = new X0_2(2);
                        path.i(19.14f, 12.94f);
                        path.e(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        path.e(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        path.h(2.03f, -1.58f);
                        path.e(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        path.h(-1.92f, -3.32f);
                        path.e(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        path.h(-2.39f, 0.96f);
                        path.e(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        path.g(14.4f, 2.81f);
                        path.e(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        path.f(-3.84f);
                        path.e(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        path.g(9.25f, 5.35f);
                        path.d(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                        path.g(5.24f, 5.33f);
                        path.e(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        path.g(2.74f, 8.87f);
                        path.d(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                        path.h(2.03f, 1.58f);
                        path.d(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                        path.j(0.02f, 0.64f, 0.07f, 0.94f);
                        path.h(-2.03f, 1.58f);
                        path.e(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        path.h(1.92f, 3.32f);
                        path.e(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        path.h(2.39f, -0.96f);
                        path.e(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        path.h(0.36f, 2.54f);
                        path.e(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        path.f(3.84f);
                        path.e(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        path.h(0.36f, -2.54f);
                        path.e(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        path.h(2.39f, 0.96f);
                        path.e(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        path.h(1.92f, -3.32f);
                        path.e(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        path.g(19.14f, 12.94f);
                        path.c();
                        path.i(12.0f, 15.6f);
                        path.e(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        path.j(1.62f, -3.6f, 3.6f, -3.6f);
                        path.j(3.6f, 1.62f, 3.6f, 3.6f);
                        ArrayList nodes = path.o;
                        // The last piece is appended as an l0.l_2 directly onto path.o, ending at
                        // (12, 15.6), the same point passed to path.i at the start of this piece.
                        nodes.add(new l0.l_2(13.98f, 15.6f, 12.0f, 15.6f));
                        path.c();
                        l0.c_2.a(builder, nodes, fill);
                        icon = builder.b();
                        o0.c_2.b_3 = icon;
                    }
                    m0_2.a(icon, null, null, 0L, composer, 48, 12);
                }
                return unit;
            }
            default: {
                M.r_2 composer = (M.r_2) a;
                if ((((Number) b).intValue() & 3) == 2 && composer.y()) {
                    composer.N();
                } else {
                    // This branch is also reached for any mode other than 0, 1 or 2; its icon is
                    // cached in h2.f.a_3.
                    l0.d_2 icon = h2.f.a_3;
                    if (icon == null) {
                        l0.c_2 builder = new l0.c_2("Filled.Refresh", false);
                        int defaultFillType = l0.z_2.a;
                        f0.T_2 fill = new f0.T_2(f0.u_2.b);
                        X0_2 path = new X0_2(2);
                        path.i(17.65f, 6.35f);
                        path.d(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                        path.e(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                        path.j(3.57f, 8.0f, 7.99f, 8.0f);
                        path.e(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                        path.f(-2.08f);
                        path.e(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                        path.e(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                        path.j(2.69f, -6.0f, 6.0f, -6.0f);
                        path.e(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                        path.g(13.0f, 11.0f);
                        path.f(7.0f);
                        path.l(4.0f);
                        path.h(-2.35f, 2.35f);
                        path.c();
                        l0.c_2.a(builder, path.o, fill);
                        icon = h2.f.a_3 = builder.b();
                    }
                    // Unlike the other three branches, this call passes f0.u_2.c instead of 0L,
                    // with flags 3120 and 4 in place of 48 and 12.
                    m0_2.a(icon, null, null, f0.u_2.c, composer, 3120, 4);
                }
                return unit;
            }
        }
    }
}
