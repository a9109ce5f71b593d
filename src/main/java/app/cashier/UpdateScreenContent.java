/*
 * Renders the body of a multi-step update screen inside the padding that a surrounding layout
 * provides, and picks one of three step screens from the integer held in $step. All inputs arrive
 * through the constructor and are only read here. The step value and the update info state belong
 * to the caller, and $updateInfoState is handed on to a StateCallback for the info step. Callbacks
 * for the first and last steps are cached in the composer, so later passes reuse one instance
 * until an input they capture changes.
 */
package app.cashier;

import M.q0_2;

import steps.UpdateSteps;
import app.keepalive.AndroidUpdateInfo;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class UpdateScreenContent implements u4.f {
    public final AppRuntimeContainer $container;
    public final E4.z_2 $scope;
    public final String $versionName;
    public final M.j0_2 $step;
    public final M.e0_2 $updateInfoState;
    public final String $appId;
    public final u4.c_2 $onFinish;
    public final u4.a_2 $onConfirm;

    public UpdateScreenContent(AppRuntimeContainer appRuntimeContainer, String versionName, String appId, u4.c_2 onFinish, u4.a_2 onConfirm, J4.c_2 scope, M.j0_2 step, M.e0_2 updateInfoState) {
        this.$container = appRuntimeContainer;
        this.$versionName = versionName;
        this.$appId = appId;
        this.$onFinish = onFinish;
        this.$onConfirm = onConfirm;
        this.$scope = scope;
        this.$step = step;
        this.$updateInfoState = updateInfoState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        q0_2 currentComposerLocalMap;
        v.K_2 paddingValues = (v.K_2) obj;
        M.r_2 composer = (M.r_2) obj2;
        int intValue = ((Number) obj3).intValue();
        v4.j_2.e(paddingValues, "padding");
        // When the caller gives no change bits for the padding (bits 1–2 clear), they are worked
        // out here: 4 if composer.g reports the padding changed, 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.g(paddingValues) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 18 (the 16 bit plus 2 for unchanged
        // padding) and composer.y() also holds; padding reported as changed gives 4 | 16 = 20,
        // which masks to 16 and never matches.
        if ((intValue & 19) == 18 && composer.y()) {
            composer.N();
        } else {
            Y.o_2 modifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b, f0.L_2.d(4294244347L), f0.L_2.a_3), paddingValues);
            final AppRuntimeContainer appRuntimeContainer = this.$container;
            final String versionName = this.$versionName;
            final u4.a_2 onConfirm = this.$onConfirm;
            final E4.z_2 scope = this.$scope;
            final M.j0_2 step = this.$step;
            final M.e0_2 updateInfoState = this.$updateInfoState;
            u0.H measurePolicy = v.n_2.e(Y.b_2.o, false);
            int compositeKeyHash = composer.P;
            currentComposerLocalMap = composer.n();
            Y.o_2 materialized = Y.a_2.d(composer, modifier);
            w0.j_2.m.getClass();
            w0.n_2 constructor = w0.i_2.b;
            if (!(composer.a instanceof M.e_2)) {
                M.d_2.H();
                throw null;
            }
            composer.V();
            if (composer.O) {
                composer.m(constructor);
            } else {
                composer.e0();
            }
            M.d_2.T(composer, measurePolicy, w0.i_2.e);
            M.d_2.T(composer, currentComposerLocalMap, w0.i_2.d);
            w0.h setCompositeKeyHash = w0.i_2.f;
            // The key hash is written only while inserting or when the stored value differs from
            // compositeKeyHash, so unchanged passes skip the write.
            if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(compositeKeyHash))) {
                b.b_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            M.d_2.T(composer, materialized, w0.i_2.c);
            // Show the screen that belongs to the current step
            int currentStep = step.g();
            M.Y_2 empty = M.m_2.a;
            if (currentStep == 0) {
                composer.S(-479384824);
                AndroidUpdateInfo androidUpdateInfo = (AndroidUpdateInfo) updateInfoState.getValue();
                composer.S(-479377619);
                boolean changed = composer.i(appRuntimeContainer);
                Object cached = composer.I();
                // The StateCallback is rebuilt only when the container changed or the slot still
                // holds the empty marker; updateInfoState is not part of this check, so a new
                // state object alone keeps the old callback.
                if (changed || cached == empty) {
                    cached = new StateCallback(appRuntimeContainer, updateInfoState, 2);
                    composer.b0(cached);
                }
                u4.c_2 onUpdateInfo = (u4.c_2) cached;
                composer.q(false);
                UpdateSteps.UpdateInfoStep(appRuntimeContainer, versionName, this.$appId, androidUpdateInfo, onUpdateInfo, composer, AppRuntimeContainer.$stable);
            } else if (currentStep == 1) {
                composer.S(-479371821);
                UpdateSteps.VersionStep(appRuntimeContainer, versionName, composer, AppRuntimeContainer.$stable);
            } else if (currentStep != 2) {
                composer.S(-1975159995);
            } else {
                composer.S(-479369063);
                composer.S(-479363284);
                // The CollectorAction captures onConfirm, scope and the container, so a change in
                // any of them replaces the cached instance.
                boolean changed = composer.g(onConfirm) | composer.i(scope) | composer.i(appRuntimeContainer);
                Object cached = composer.I();
                if (changed || cached == empty) {
                    cached = new CollectorAction(onConfirm, (J4.c_2) scope, appRuntimeContainer, 1);
                    composer.b0(cached);
                }
                u4.a_2 confirmAction = (u4.a_2) cached;
                composer.q(false);
                int stable = AppRuntimeContainer.$stable;
                h2.f.e(appRuntimeContainer, versionName, this.$onFinish, confirmAction, composer, stable);
            }
            // Every branch leaves exactly one S call unmatched, and it is closed here; a new
            // branch must keep that count, and q(true) then ends the node opened above.
            composer.q(false);
            composer.q(true);
        }
        return i4.m_2.a;
    }
}
