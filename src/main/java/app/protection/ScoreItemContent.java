/*
 * Builds a score item for a lazy list in two stages, chosen by kind. Any kind other than 0 is the
 * list item: it calls Y0_2.c with fixed colors and A.e_2.a(14), and passes a new kind 0 ScoreItemContent
 * carrying the same score, muted flag and counter as its content. Kind 0 emits a padded column
 * holding a full-width row. The row's weighted inner column shows a title with the score and a
 * device line. These are followed by a Y0_2.f call whose callback bumps the counter, a v.c_2.a
 * call of height 8, and a W0_2.b call fed the score as a fraction through ScoreFraction.
 */
package app.protection;

import J.T1_2;
import J.W0_2;
import J.Y0_2;

import M.q0_2;

import android.os.Build;

import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScoreItemContent implements Function3 {

    public final int score;
    public final boolean muted;
    /**
     * The counter that the CounterAction callback increments; the default kind passes it unchanged
     * into the nested kind 0 instance.
     */
    public final M.j0_2 counter;

    public final int kind;

    public ScoreItemContent(int score, boolean muted, M.j0_2 counter, int kind) {
        this.kind = kind;
        this.score = score;
        this.muted = muted;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0:
                {
                    v.u_2 cardScope = (v.u_2)arg1;
                    M.r_2 composer = (M.r_2)arg2;
                    int changed = ((Number)arg3).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // The body is skipped only when bit 0x10 is set, bit 0x01 is clear and
                    // composer.y() returns true. For example, changed 16 masks to 16 and may skip,
                    // while 17 masks to 17 and always emits.
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.N();
                    } else {
                        // outer column node
                        Y.l_2 modifier = Y.l_2.b;
                        // The outer column gets the base modifier padded by 14; the unpadded base
                        // is reused later for the inner column and the height-8 call.
                        Y.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(modifier, 14);
                        v.d_2 verticalArrangement = v.j_2.c;
                        Y.e_2 horizontalAlignment = Y.b_2.z;
                        v.t_2 columnPolicy = v.r_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                        int columnKeyHash = composer.P;
                        q0_2 columnLocals = composer.n();
                        Y.o_2 columnModifier = Y.a_2.d(composer, paddedModifier);
                        w0.j_2.m.getClass();
                        w0.n_2 constructor = w0.i_2.b;
                        // The applier check is computed once and reused for all three nodes; a
                        // failing check calls M.d_2.H() and then throws, so no node is emitted.
                        boolean validApplier = composer.a instanceof M.e_2;
                        if (!validApplier) {
                            M.d_2.H();
                            throw null;
                        }
                        // Every node follows the same steps: V, then m(constructor) when
                        // composer.O is true or e0 otherwise, then T for policy, locals, key hash
                        // and modifier, in that order. The row and the inner column repeat these
                        // steps below.
                        composer.V();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.e0();
                        }
                        w0.h setPolicy = w0.i_2.e;
                        M.d_2.T(composer, columnPolicy, setPolicy);
                        w0.h setLocals = w0.i_2.d;
                        M.d_2.T(composer, columnLocals, setLocals);
                        w0.h setKeyHash = w0.i_2.f;
                        // The key hash is written only when composer.O is true or composer.I()
                        // holds a different value, so an unchanged hash is not written again.
                        if (composer.O || !Intrinsics.areEqual(composer.I(), columnKeyHash)) {
                            b.b_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        w0.h setModifier = w0.i_2.c;
                        M.d_2.T(composer, columnModifier, setModifier);
                        // row node filling the width
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                        // The row passes 54 as its changed bits to v.P_2.a, while both columns
                        // pass 0 to v.r_2.a.
                        v.Q_2 rowPolicy = v.P_2.a(v.j_2.f, Y.b_2.y, composer, 54);
                        int rowKeyHash = composer.P;
                        q0_2 rowLocals = composer.n();
                        Y.o_2 rowModifier = Y.a_2.d(composer, fillElement);
                        if (!validApplier) {
                            M.d_2.H();
                            throw null;
                        }
                        composer.V();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.e0();
                        }
                        M.d_2.T(composer, rowPolicy, setPolicy);
                        M.d_2.T(composer, rowLocals, setLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.I(), rowKeyHash)) {
                            b.b_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        M.d_2.T(composer, rowModifier, setModifier);
                        // inner column node holding the texts
                        Y.o_2 weightedModifier = v.S_2.a(v.S_2.a, modifier);
                        v.t_2 innerPolicy = v.r_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                        int innerKeyHash = composer.P;
                        q0_2 innerLocals = composer.n();
                        Y.o_2 innerModifier = Y.a_2.d(composer, weightedModifier);
                        if (!validApplier) {
                            M.d_2.H();
                            throw null;
                        }
                        composer.V();
                        if (composer.O) {
                            composer.m(constructor);
                        } else {
                            composer.e0();
                        }
                        M.d_2.T(composer, innerPolicy, setPolicy);
                        M.d_2.T(composer, innerLocals, setLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.I(), innerKeyHash)) {
                            b.b_2.q(innerKeyHash, composer, innerKeyHash, setKeyHash);
                        }
                        M.d_2.T(composer, innerModifier, setModifier);
                        int score = this.score;
                        boolean muted = this.muted;
                        // muted picks one of two fixed prefixes; the score and the suffix " / 100"
                        // complete the title through B.Z_2.e.
                        String title = B.Z_2.e(muted ? "\u9632\u6740\u540e\u53f0\u5065\u5eb7\u8bc4\u5206: "
                                : "Puntaje de protecci\u00f3n: ", score, " / 100");
                        K0.k_2 fontWeight = K0.k_2.t;
                        long titleSize = h2.f.u(15);
                        T1_2.b(title, null, f0.L_2.d(4278413729L), titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 200064, 0, 131026);
                        String manufacturerRaw = Build.MANUFACTURER;
                        // A null manufacturer or model becomes an empty string before trimming, so
                        // neither Build field can cause a null here.
                        String manufacturer = StringsKt.trim(manufacturerRaw == null ? "" : manufacturerRaw).toString();
                        String modelRaw = Build.MODEL;
                        String model = StringsKt.trim(modelRaw != null ? modelRaw : "").toString();
                        // A blank manufacturer makes the line start with "Android" and drops the
                        // model even if it is set. Otherwise "maker model" is trimmed, so an empty
                        // model leaves no trailing space. For example, " Foo " and "X1" give "Foo
                        // X1 · Android " followed by the release string.
                        String deviceLine = (!StringsKt.isBlank(manufacturer) ? StringsKt.trim(manufacturer + " " + model).toString() : "Android")
                                + " \u00b7 Android " + Build.VERSION.RELEASE;
                        long deviceSize = h2.f.u(12);
                        T1_2.b(deviceLine, null, f0.L_2.d(4278355143L), deviceSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 3456, 0, 131058);
                        // The callback is created only when the slot holds the marker M.m_2.a, and
                        // is stored with b0, so later passes reuse the same CounterAction.
                        Object remembered = B.Z_2.c(composer, true, 799930680);
                        M.Y_2 empty = M.m_2.a;
                        if (remembered == empty) {
                            remembered = new CounterAction(counter, 0);
                            composer.b0(remembered);
                        }
                        Function0 onClick = (Function0)remembered;
                        composer.q(false);
                        Y0_2.f(onClick, null, false, null, null, null, null, null, null,
                                U.f.b(-556907734, new g_2(2, muted), composer), composer, 805306374, 510);
                        composer.q(true);
                        v.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 8));
                        composer.S(2044295160);
                        // A new ScoreFraction is built when composer.e(score) reports a change or the slot
                        // is empty. For example, a score moving from 70 to 90 yields a new ScoreFraction
                        // that returns 0.9.
                        boolean scoreChanged = composer.e(score);
                        Object progressValue = composer.I();
                        if (scoreChanged || progressValue == empty) {
                            progressValue = new ScoreFraction(score);
                            composer.b0(progressValue);
                        }
                        Function0 progress = (Function0)progressValue;
                        composer.q(false);
                        // Scores of 85 and above pick the first color, and 84 or below pick the
                        // second, which is the same value used for the device line.
                        W0_2.b(progress, Y1.C_2.g(androidx.compose.foundation.layout.c_2.b(fillElement, 6), A.e_2.a(999)),
                                score >= 85 ? f0.L_2.d(4278556265L) : f0.L_2.d(4278355143L), f0.u_2.c, 0, 0.0F, null, composer,
                                3072);
                        composer.q(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    w.c_2 itemScope = (w.c_2)arg1;
                    M.r_2 composer = (M.r_2)arg2;
                    int changed = ((Number)arg3).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // The same skip test as kind 0: bit 0x10 set, bit 0x01 clear and composer.y()
                    // true.
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.N();
                    } else {
                        // The nested kind 0 ScoreItemContent gets this instance's score, muted flag and
                        // counter, so both stages always show the same values.
                        J.F_2 cardColors = Y0_2.h(f0.L_2.d(4292932350L), composer);
                        A.d_2 shape = A.e_2.a(14);
                        Y0_2.c(androidx.compose.foundation.layout.c_2.a, shape, cardColors, null, null,
                                U.f.b(-585434506, new ScoreItemContent(this.score, this.muted, counter, 0), composer), composer, 196614);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
