/*
 * Renders the inside of an info card as one row: a tinted icon tile, a column of text and a
 * trailing arrow icon. The row, the text column and the title row inside it are each emitted as
 * layout nodes. Each node is opened with V(), configured, and closed by q(true) in reverse order,
 * so the three closing calls must stay in step with the three openings. The tile and the optional
 * value badge reuse CardTextContent for their contents, and the arrow vector is built once and
 * cached in Y1.C_2.a for all later cards.
 */
package app.settings.ui;

import J.L1_2;
import J.T1_2;
import J.m0_2;

import M.q0_2;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;

public final class SettingsInfoCard implements u4.f {

    /**
     * Tints the icon, and via f0.u_2.b with 0.12 it also gives the color of the tile behind the
     * icon.
     */
    public final long $accentColor;
    public final l0.d_2 $icon;
    public final String $title;
    public final String $subtitle;
    public final String $value;
    /**
     * Colors only the value badge text and, with 0.14, its background; the icon tile uses
     * $accentColor.
     */
    public final long $iconContainerColor;

    public SettingsInfoCard(long accentColor, l0.d_2 icon, String title, String subtitle, String value, long iconContainerColor) {
        this.$accentColor = accentColor;
        this.$icon = icon;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$value = value;
        this.$iconContainerColor = iconContainerColor;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        v.u_2 scope = (v.u_2) scopeArg;
        M.r_2 composer = (M.r_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        v4.j_2.e(scope, "$this$Card");
        if ((changed & 17) == 16 && composer.y()) {
            composer.N();
        } else {
            Y.l_2 baseModifier = Y.l_2.b;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            float padding = 14;
            Y.o_2 rowModifier = androidx.compose.foundation.layout.b_2.i(fillWidth, padding, padding);
            Y.f centerVertically = Y.b_2.y;
            v.Q_2 rowPolicy = v.P_2.a(v.j_2.a, centerVertically, composer, 48);
            int rowKeyHash = composer.P;
            q0_2 rowLocalMap = composer.n();
            Y.o_2 rowMaterialized = Y.a_2.d(composer, rowModifier);
            w0.j_2.m.getClass();
            w0.n_2 nodeFactory = w0.i_2.b;
            // Computed once and reused for the three node openings below.
            boolean hasApplier = composer.a instanceof M.e_2;
            if (!hasApplier) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            // The setter references are held in locals because the text column and title row reuse
            // them.
            w0.h setMeasurePolicy = w0.i_2.e;
            M.d_2.T(composer, rowPolicy, setMeasurePolicy);
            w0.h setLocalMap = w0.i_2.d;
            M.d_2.T(composer, rowLocalMap, setLocalMap);
            w0.h setCompositeKeyHash = w0.i_2.f;
            if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(rowKeyHash))) {
                b.b_2.q(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            w0.h setModifier = w0.i_2.c;
            M.d_2.T(composer, rowMaterialized, setModifier);
            v.S_2 rowScope = v.S_2.a;
            long accentColor = this.$accentColor;
            long iconBackground = f0.u_2.b(0.12f, accentColor);
            A.d_2 iconShape = A.e_2.a(10);
            // The tile is 38 in size with corner radius 10 and holds CardTextContent kind 0, which
            // draws $icon at size 20 in accentColor.
            L1_2.a(androidx.compose.foundation.layout.c_2.g(baseModifier, 38), iconShape, iconBackground, 0L, 0.0f, 0.0f, null, U.f.b(1526071817, new CardTextContent(0, accentColor, this.$icon), composer), composer, 12582918, 120);
            // Spacer of 12 between the tile and the text column.
            v.c_2.a(composer, androidx.compose.foundation.layout.c_2.j(12));
            // The text column's modifier comes from the row scope, so this call must stay inside
            // the row node.
            Y.o_2 textColumnModifier = v.S_2.a(rowScope, baseModifier);
            v.t_2 columnPolicy = v.r_2.a(v.j_2.c, Y.b_2.z, composer, 0);
            int columnKeyHash = composer.P;
            q0_2 columnLocalMap = composer.n();
            Y.o_2 columnMaterialized = Y.a_2.d(composer, textColumnModifier);
            if (!hasApplier) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.T(composer, columnPolicy, setMeasurePolicy);
            M.d_2.T(composer, columnLocalMap, setLocalMap);
            if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(columnKeyHash))) {
                b.b_2.q(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            M.d_2.T(composer, columnMaterialized, setModifier);
            // The title row spaces its children 6 apart and uses the same vertical alignment as
            // the outer row.
            v.Q_2 titleRowPolicy = v.P_2.a(new v.g_2(6), centerVertically, composer, 54);
            int titleRowKeyHash = composer.P;
            q0_2 titleRowLocalMap = composer.n();
            Y.o_2 titleRowMaterialized = Y.a_2.d(composer, baseModifier);
            if (!hasApplier) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.T(composer, titleRowPolicy, setMeasurePolicy);
            M.d_2.T(composer, titleRowLocalMap, setLocalMap);
            if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(titleRowKeyHash))) {
                b.b_2.q(titleRowKeyHash, composer, titleRowKeyHash, setCompositeKeyHash);
            }
            M.d_2.T(composer, titleRowMaterialized, setModifier);
            K0.k_2 fontWeight = K0.k_2.t;
            long titleSize = h2.f.u(14);
            long titleColor = f0.L_2.d(4279179050L);
            // The top, bold line shows $subtitle at size 14, and the smaller line below shows
            // $title at size 12.
            T1_2.b(this.$subtitle, null, titleColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            // This group, closed by q(false), brackets the optional badge and keeps later slots
            // aligned whether or not the badge appears.
            composer.S(-712735817);
            String value = this.$value;
            // The badge appears only for a non-null value that D4.f.g0 rejects; a null value skips
            // it without calling D4.f.g0.
            if (value != null && !D4.f.g0(value)) {
                long badgeColor = this.$iconContainerColor;
                long badgeBackground = f0.u_2.b(0.14f, badgeColor);
                // Radius 999 exceeds half the badge height, so the ends come out fully rounded.
                L1_2.a(null, A.e_2.a(999), badgeBackground, 0L, 0.0f, 0.0f, null, U.f.b(-1313304140, new CardTextContent(1, badgeColor, value), composer), composer, 12582912, 121);
            }
            // q(false) ends the badge group, and the q(true) after it closes the title row node.
            composer.q(false);
            composer.q(true);
            // Spacer of 2 between the two text lines.
            v.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(baseModifier, 2));
            long secondarySize = h2.f.u(12);
            long secondaryColor = f0.L_2.d(4284773515L);
            T1_2.b(this.$title, null, secondaryColor, secondarySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Closes the text column node, so the arrow below is placed in the outer row.
            composer.q(true);
            // Static cache: the first card to compose builds the vector and stores it, and every
            // later card reuses that instance.
            l0.d_2 arrowIcon = Y1.C_2.a;
            if (arrowIcon == null) {
                l0.c_2 builder = new l0.c_2("AutoMirrored.Filled.KeyboardArrowRight", true);
                int defaultFillType = l0.z_2.a;
                f0.T_2 fill = new f0.T_2(f0.u_2.b);
                // The capacity of 32 is only an allocation hint; seven path nodes and a closing
                // node are added.
                ArrayList pathNodes = new ArrayList(32);
                pathNodes.add(new l0.k_2(8.59f, 16.59f));
                pathNodes.add(new l0.j_2(13.17f, 12.0f));
                pathNodes.add(new l0.j_2(8.59f, 7.41f));
                pathNodes.add(new l0.j_2(10.0f, 6.0f));
                pathNodes.add(new l0.p_2(6.0f, 6.0f));
                pathNodes.add(new l0.p_2(-6.0f, 6.0f));
                pathNodes.add(new l0.p_2(-1.41f, -1.41f));
                pathNodes.add(l0.g_2.b);
                l0.c_2.a(builder, pathNodes, fill);
                arrowIcon = builder.b();
                Y1.C_2.a = arrowIcon;
            }
            // Drawn with a fixed tint, after which q(true) closes the outer row.
            m0_2.a(arrowIcon, null, null, f0.L_2.d(4287931320L), composer, 3120, 4);
            composer.q(true);
        }
        return i4.m_2.a;
    }
}
