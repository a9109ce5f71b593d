/*
 * Renders one alert card for a given list position. The four-argument entry point receives an item
 * scope, an index, the composer and the change flags, then reads the KeepAliveCheckItem at that
 * index. From the ordinal of the item's level it picks a tint and a vector icon. The three icons
 * are built from path commands on first use and kept in static fields, so later cards reuse them.
 * The card body is handed to AlertItemCard along with the icon, tint, item, context and chinese
 * flag held here.
 */
package app.lockscreen;

import J.Y0_2;

import M.X0_2;

import app.keepalive.KeepAliveCheckItem;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AlertItemsContent extends v4.k_2 implements u4.g_2 {
    /**
     * Read by position only, so every index handed to e must lie inside this list.
     */
    public final List items;
    public final Context context;
    /**
     * Not read here; it is passed unchanged into each AlertItemCard.
     */
    public final boolean chinese;

    public AlertItemsContent(List list, Context context, boolean chinese) {
        super(4);
        this.items = list;
        this.context = context;
        this.chinese = chinese;
    }

    /**
     * Fills in the flags in changed before deciding whether to emit anything. If the low pair
     * (mask 6) is empty, composer.g(itemScope) adds 4 when it returns true and 2 when it returns
     * false. If the next pair (mask 48) is empty, composer.e(index) adds 32 when true and 16 when
     * false.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        long levelColor;
        int scopeBits;
        boolean scopeUnchanged = true;
        w.c_2 itemScope = (w.c_2) obj;
        int index = ((Number) obj2).intValue();
        M.r_2 composer = (M.r_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Compose change flags: scope in bits 1-3, index in bits 4-6
        if ((changed & 6) == 0) {
            if (composer.g(itemScope)) {
                scopeUnchanged = false;
            }
            scopeBits = 4;
            if (scopeUnchanged) {
                scopeBits = 2;
            }
            changed |= scopeBits;
        }
        if ((changed & 48) == 0) {
            changed |= composer.e(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. Only when they read 146 (2+16+128, with bit 1
        // clear) and composer.y() is true does composer.N() run instead of the card being built.
        // Example: changed = 2|16|128 = 146 takes this branch, while 4|16 = 20 builds the card.
        if ((changed & 147) == 146 && composer.y()) {
            composer.N();
        } else {
            // An index outside items throws from List.get, before the S call below runs.
            KeepAliveCheckItem keepAliveCheckItem = (KeepAliveCheckItem) this.items.get(index);
            // Matched by composer.q(false) at the end of this branch, so any new early return
            // placed between them must also make that call.
            composer.S(1166301307);
            int levelOrdinal = keepAliveCheckItem.level.ordinal();
            // Level ordinals 0, 1 and 2 each map to one fixed long constant passed through
            // f0.L_2.d. Any other ordinal throws B3.w_2, so adding a level constant needs a branch
            // here and in the icon choice below.
            if (levelOrdinal == 0) {
                levelColor = f0.L_2.d(4279286145L);
            } else if (levelOrdinal == 1) {
                levelColor = f0.L_2.d(4294286859L);
            } else {
                if (levelOrdinal != 2) {
                    throw new B3.w_2();
                }
                levelColor = f0.L_2.d(4293870660L);
            }
            long tint = levelColor;
            // The same ordinal chooses the icon: 0 gives Filled.CheckCircle, 1 gives
            // Filled.Warning and 2 gives Filled.Error. Each branch first reads its static field
            // and builds the path only when that field is null, then stores the result, so each
            // builder runs at most once while the field keeps its value.
            int iconOrdinal = keepAliveCheckItem.level.ordinal();
            l0.d_2 icon;
            if (iconOrdinal != 0) {
                if (iconOrdinal != 1) {
                    if (iconOrdinal != 2) {
                        throw new B3.w_2();
                    }
                    l0.d_2 cachedError = J3.b_2.a_3;
                    icon = cachedError;
                    if (cachedError == null) {
                        l0.c_2 errorBuilder = new l0.c_2("Filled.Error", false);
                        int defaultFillType = l0.z_2.a;
                        f0.T_2 errorFill = new f0.T_2(f0.u_2.b);
                        X0_2 errorPath = new X0_2(2);
                        errorPath.i(12.0f, 2.0f);
                        errorPath.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        errorPath.j(4.48f, 10.0f, 10.0f, 10.0f);
                        errorPath.j(10.0f, -4.48f, 10.0f, -10.0f);
                        // The path's node list is used directly to append an l0.l_2 node that
                        // completes the outer curve. That same list is then handed to l0.c_2.a
                        // together with the builder and fill.
                        ArrayList errorNodes = errorPath.o;
                        errorNodes.add(new l0.l_2(17.52f, 2.0f, 12.0f, 2.0f));
                        errorPath.c();
                        errorPath.i(13.0f, 17.0f);
                        errorPath.f(-2.0f);
                        errorPath.m(-2.0f);
                        errorPath.f(2.0f);
                        errorPath.m(2.0f);
                        errorPath.c();
                        errorPath.i(13.0f, 13.0f);
                        errorPath.f(-2.0f);
                        errorPath.g(11.0f, 7.0f);
                        errorPath.f(2.0f);
                        errorPath.m(6.0f);
                        errorPath.c();
                        l0.c_2.a(errorBuilder, errorNodes, errorFill);
                        l0.d_2 errorIcon = errorBuilder.b();
                        J3.b_2.a_3 = errorIcon;
                        icon = errorIcon;
                    }
                } else {
                    l0.d_2 cachedWarning = V4.d_2.b;
                    icon = cachedWarning;
                    if (cachedWarning == null) {
                        l0.c_2 warningBuilder = new l0.c_2("Filled.Warning", false);
                        int defaultFillType = l0.z_2.a;
                        f0.T_2 warningFill = new f0.T_2(f0.u_2.b);
                        X0_2 warningPath = new X0_2(2);
                        warningPath.i(1.0f, 21.0f);
                        warningPath.f(22.0f);
                        warningPath.g(12.0f, 2.0f);
                        warningPath.g(1.0f, 21.0f);
                        warningPath.c();
                        warningPath.i(13.0f, 18.0f);
                        warningPath.f(-2.0f);
                        warningPath.m(-2.0f);
                        warningPath.f(2.0f);
                        warningPath.m(2.0f);
                        warningPath.c();
                        warningPath.i(13.0f, 14.0f);
                        warningPath.f(-2.0f);
                        warningPath.m(-4.0f);
                        warningPath.f(2.0f);
                        warningPath.m(4.0f);
                        warningPath.c();
                        l0.c_2.a(warningBuilder, warningPath.o, warningFill);
                        l0.d_2 warningIcon = warningBuilder.b();
                        V4.d_2.b = warningIcon;
                        icon = warningIcon;
                    }
                }
            } else {
                l0.d_2 cachedCheck = x4.a_2.a_3;
                icon = cachedCheck;
                if (cachedCheck == null) {
                    l0.c_2 checkBuilder = new l0.c_2("Filled.CheckCircle", false);
                    int defaultFillType = l0.z_2.a;
                    f0.T_2 checkFill = new f0.T_2(f0.u_2.b);
                    X0_2 checkPath = new X0_2(2);
                    checkPath.i(12.0f, 2.0f);
                    checkPath.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    checkPath.j(4.48f, 10.0f, 10.0f, 10.0f);
                    checkPath.j(10.0f, -4.48f, 10.0f, -10.0f);
                    ArrayList checkNodes = checkPath.o;
                    checkNodes.add(new l0.l_2(17.52f, 2.0f, 12.0f, 2.0f));
                    checkPath.c();
                    checkPath.i(10.0f, 17.0f);
                    checkPath.h(-5.0f, -5.0f);
                    checkPath.h(1.41f, -1.41f);
                    checkPath.g(10.0f, 14.17f);
                    checkPath.h(7.59f, -7.59f);
                    checkPath.g(19.0f, 8.0f);
                    checkPath.h(-9.0f, 9.0f);
                    checkPath.c();
                    l0.c_2.a(checkBuilder, checkNodes, checkFill);
                    l0.d_2 checkIcon = checkBuilder.b();
                    x4.a_2.a_3 = checkIcon;
                    icon = checkIcon;
                }
            }
            // Card colours come from Y0_2.h with f0.u_2.c and the shape from A.e_2.a(12). The
            // content is a U.f.b lambda, keyed -297619051, that wraps a new AlertItemCard on each
            // call.
            J.F_2 cardColors = Y0_2.h(f0.u_2.c, composer);
            A.d_2 cardShape = A.e_2.a(12);
            Y0_2.c(androidx.compose.foundation.layout.c_2.a, cardShape, cardColors, null, null, U.f.b(-297619051, new AlertItemCard(icon, tint, keepAliveCheckItem, this.context, this.chinese), composer), composer, 196614);
            composer.q(false);
        }
        return i4.m_2.a;
    }
}
