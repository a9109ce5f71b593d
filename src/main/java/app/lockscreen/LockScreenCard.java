/*
 * Lays out the body of a summary card as a padded column with three parts: a header row with
 * today's payment count and a control showing the refresh icon, the day's total in large text, and
 * a row holding a control wired to SwitchAction, a control bound to stayAwake, and a control wired
 * to LaunchCashierAction. The column and each of the two rows are emitted by the same sequence on
 * the composer. That sequence computes a policy, reads composer.P and composer.n(), creates or
 * reuses the node, then writes the policy, locals, key hash and modifier. Each action object is
 * built once and kept by the composer until one of its captured inputs changes. summaryState is
 * read at every call, so the texts follow its current value.
 */
package app.lockscreen;

import J.T1_2;

import M.Y0_2;
import M.q0_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.keepalive.VoiceMessages;
import xyz.telrator.mobile.data.TodaySummary;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class LockScreenCard implements u4.f {
    public final String currency;
    public final boolean useChinese;
    /**
     * Declared as E4.z_2, but the only assignment is the constructor's J4.c_2 argument, which is
     * why the refresh step can cast it back to J4.c_2.
     */
    public final E4.z_2 scope;
    public final AppRuntimeContainer runtime;
    public final Y0_2 summaryState;
    public final M.e0_2 refreshState;
    /**
     * Captured by SwitchAction; when composer.i reports a different list, a new SwitchAction is
     * built.
     */
    public final List payments;
    public final boolean stayAwake;
    /**
     * Shown through StayAwakeLabel and captured by StayAwakeAction; it is checked with composer.g,
     * while the other inputs use composer.i.
     */
    public final String stayAwakeKey;
    public final Context context;

    public LockScreenCard(String currency, boolean useChinese, J4.c_2 scope, AppRuntimeContainer runtime, M.e0_2 summaryState, M.e0_2 refreshState, List payments, boolean stayAwake, String stayAwakeKey, Context context) {
        this.currency = currency;
        this.useChinese = useChinese;
        this.scope = scope;
        this.runtime = runtime;
        this.summaryState = summaryState;
        this.refreshState = refreshState;
        this.payments = payments;
        this.stayAwake = stayAwake;
        this.stayAwakeKey = stayAwakeKey;
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        v.u_2 columnScope = (v.u_2) receiver;
        M.r_2 composer = (M.r_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        v4.j_2.e(columnScope, "$this$Card");
        // When bits 0x11 of changed equal exactly 16 and composer.y() holds, nothing is emitted
        // and composer.N() is called instead; any other value, such as 17, runs the full layout.
        if ((changed & 0x11) == 16 && composer.y()) {
            composer.N();
        } else {
            Y.l_2 companion = Y.l_2.b;
            // 18 is the padding around the whole column, so it also insets the header and button
            // rows.
            Y.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(companion, 18);
            v.t_2 columnPolicy = v.r_2.a(v.j_2.c, Y.b_2.z, composer, 0);
            // composer.P is read before the node starts and is later compared with composer.I();
            // the header and button rows repeat this same read.
            int columnHash = composer.P;
            q0_2 columnLocals = composer.n();
            Y.o_2 columnModifier = Y.a_2.d(composer, paddedModifier);
            w0.n_2 nodeFactory = w0.i_2.b;
            // This check is computed once and reused for all three nodes; when composer.a is not
            // an M.e_2, each emission stops with an exception before composer.V() is called.
            boolean hasUiApplier = composer.a instanceof M.e_2;
            if (!hasUiApplier) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            // composer.O chooses between creating a node from nodeFactory and calling
            // composer.e0(); the writes that follow run on both paths.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            w0.h setMeasurePolicy = w0.i_2.e;
            M.d_2.T(composer, columnPolicy, setMeasurePolicy);
            w0.h setLocals = w0.i_2.d;
            M.d_2.T(composer, columnLocals, setLocals);
            w0.h setCompositeKeyHash = w0.i_2.f;
            // The key hash is written only when composer.O is set or the stored value differs from
            // columnHash, so an unchanged hash causes no write.
            if (composer.O || !v4.j_2.a(composer.I(), columnHash)) {
                b.b_2.q(columnHash, composer, columnHash, setCompositeKeyHash);
            }
            w0.h setModifier = w0.i_2.c;
            M.d_2.T(composer, columnModifier, setModifier);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            v.e_2 spaceBetween = v.j_2.f;
            Y.f centerVertically = Y.b_2.y;
            // The header row uses the arrangement in spaceBetween and the alignment in
            // centerVertically, and it fills the card's width.
            v.Q_2 headerPolicy = v.P_2.a(spaceBetween, centerVertically, composer, 54);
            int headerHash = composer.P;
            q0_2 headerLocals = composer.n();
            Y.o_2 headerModifier = Y.a_2.d(composer, fillWidth);
            if (!hasUiApplier) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.T(composer, headerPolicy, setMeasurePolicy);
            M.d_2.T(composer, headerLocals, setLocals);
            if (composer.O || !v4.j_2.a(composer.I(), headerHash)) {
                b.b_2.q(headerHash, composer, headerHash, setCompositeKeyHash);
            }
            M.d_2.T(composer, headerModifier, setModifier);
            boolean useChinese = this.useChinese;
            Y0_2 summaryState = this.summaryState;
            int count;
            String prefix;
            String suffix;
            // Both branches read the same count; only the text around it differs. With a count of
            // 3, the Spanish branch passes the pieces "Total de hoy (", 3 and " cobros)" to
            // B.Z_2.e.
            if (useChinese) {
                count = ((TodaySummary) summaryState.getValue()).getCount();
                prefix = "\u4eca\u65e5\u7d2f\u8ba1\u6536\u6b3e (";
                suffix = " \u7b14)";
            } else {
                count = ((TodaySummary) summaryState.getValue()).getCount();
                prefix = "Total de hoy (";
                suffix = " cobros)";
            }
            T1_2.b(B.Z_2.e(prefix, count, suffix), null, f0.L_2.d(4290438909L), h2.f.u(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            composer.S(-1529451625);
            E4.z_2 scope = this.scope;
            boolean scopeChanged = composer.i(scope);
            AppRuntimeContainer runtime = this.runtime;
            // The single | makes composer.i run for both scope and runtime on every call; a
            // short-circuit || would skip the second call once the first reported a change.
            boolean refreshInvalid = scopeChanged | composer.i(runtime);
            Object refreshAction = composer.I();
            M.Y_2 empty = M.m_2.a;
            // A new RefreshAction is stored with composer.b0 only when an input changed or
            // composer.I() returns the M.m_2.a sentinel; otherwise the stored instance is reused.
            if (refreshInvalid || refreshAction == empty) {
                M.e0_2 refreshState = this.refreshState;
                J4.c_2 coroutineScope = (J4.c_2) scope;
                refreshAction = new RefreshAction(coroutineScope, refreshState, runtime, 2);
                composer.b0(refreshAction);
            }
            u4.a_2 onRefresh = (u4.a_2) refreshAction;
            // This closes the group opened by composer.S(-1529451625); each later S key is paired
            // the same way with q(false).
            composer.q(false);
            J.Y0_2.e(onRefresh, null, false, null, null, ComposableLambdas.refreshIcon, composer, 196608);
            // This closes only the header row; the column stays open for the amount, the spacer
            // and the button row.
            composer.q(true);
            // The total is formatted by VoiceMessages.formatMoney with this.currency and shown at
            // size 32 under the header row.
            T1_2.b(VoiceMessages.formatMoney(((TodaySummary) summaryState.getValue()).getTotalAmount(), this.currency), null, f0.u_2.c, h2.f.u(32), null, K0.k_2.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            // 10 serves as the spacer height and as the value passed to A.e_2.a for the shapes of
            // both the switch and launch controls.
            float spacing = 10;
            v.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(companion, spacing));
            // The button row separates its children by v.g_2(8) and fills the width like the
            // header.
            v.Q_2 buttonRowPolicy = v.P_2.a(new v.g_2(8), centerVertically, composer, 54);
            int buttonRowHash = composer.P;
            q0_2 buttonRowLocals = composer.n();
            Y.o_2 buttonRowModifier = Y.a_2.d(composer, fillWidth);
            if (!hasUiApplier) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.T(composer, buttonRowPolicy, setMeasurePolicy);
            M.d_2.T(composer, buttonRowLocals, setLocals);
            if (composer.O || !v4.j_2.a(composer.I(), buttonRowHash)) {
                b.b_2.q(buttonRowHash, composer, buttonRowHash, setCompositeKeyHash);
            }
            M.d_2.T(composer, buttonRowModifier, setModifier);
            v.L_2 defaultPadding = J.w_2.a;
            J.v_2 switchColors = J.w_2.a(f0.L_2.d(4278230755L), composer);
            A.d_2 shape = A.e_2.a(spacing);
            composer.S(-1529410813);
            boolean runtimeChanged = composer.i(runtime);
            List payments = this.payments;
            boolean switchInvalid = runtimeChanged | composer.i(payments);
            Object switchAction = composer.I();
            if (switchInvalid || switchAction == empty) {
                // SwitchAction captures both runtime and payments, so a change to either one
                // rebuilds it.
                switchAction = new SwitchAction(runtime, 1, payments);
                composer.b0(switchAction);
            }
            u4.a_2 onSwitch = (u4.a_2) switchAction;
            composer.q(false);
            J.Y0_2.b(onSwitch, null, false, shape, switchColors, null, null, null, null, U.f.b(-1206194590, new LabelContent(7, useChinese), composer), composer, 805306368, 486);
            composer.S(-1529387269);
            String stayAwakeKey = this.stayAwakeKey;
            boolean stayAwakeInvalid = composer.g(stayAwakeKey) | composer.i(runtime);
            Object stayAwakeAction = composer.I();
            if (stayAwakeInvalid || stayAwakeAction == empty) {
                stayAwakeAction = new StayAwakeAction(stayAwakeKey, runtime);
                composer.b0(stayAwakeAction);
            }
            u4.a_2 onStayAwakeChange = (u4.a_2) stayAwakeAction;
            composer.q(false);
            boolean stayAwake = this.stayAwake;
            // The control shows this.stayAwake, and its label receives the same key, language flag
            // and state, so the two always agree within one call.
            J.P_2.a(stayAwake, onStayAwakeChange, U.f.b(412142655, new StayAwakeLabel(stayAwakeKey, useChinese, stayAwake), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0);
            composer.S(-1529357585);
            Context context = this.context;
            boolean contextChanged = composer.i(context);
            Object launchAction = composer.I();
            // The launch action captures only the context, so only a different context rebuilds
            // it.
            if (contextChanged || launchAction == empty) {
                launchAction = new LaunchCashierAction(context, 0);
                composer.b0(launchAction);
            }
            u4.a_2 onLaunch = (u4.a_2) launchAction;
            composer.q(false);
            J.Y0_2.f(onLaunch, null, false, A.e_2.a(spacing), J.w_2.d(f0.L_2.d(4290438909L), composer), null, null, null, null, U.f.b(-2057913184, new LabelContent(8, useChinese), composer), composer, 805306368, 486);
            // Two closes follow: the first ends the button row and the second ends the padded
            // column, matching the two nodes still open.
            composer.q(true);
            composer.q(true);
        }
        return i4.m_2.a;
    }
}
