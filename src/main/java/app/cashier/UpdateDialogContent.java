/*
 * Composes the body of an update prompt: a title built from the offered version, a download button
 * and a skip button, inside a node set up from a padded modifier. The download button runs a
 * variant-0 StartDownloadAction and shows a variant-0 DownloadButtonLabel. All of these share the
 * $isDownloading and $progressState holders, so the label and the enabled flag follow the running
 * task. The skip button runs an InfoCallbackAction carrying $onSkip and the update info. Both
 * actions are cached in the composer and rebuilt only when an input they capture changes.
 */
package app.cashier;

import J.T1_2;
import J.Y0_2;

import M.q0_2;

import android.content.Context;

import app.keepalive.AndroidUpdateInfo;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class UpdateDialogContent implements u4.e_2 {
    public final AppRuntimeContainer $container;
    public final Context $context;
    public final M.e0_2 $isDownloading;
    public final M.e0_2 $progressState;
    public final E4.z_2 $scope;
    public final AndroidUpdateInfo $updateInfo;
    public final boolean $isChinese;
    public final u4.c_2 $onSkip;

    public UpdateDialogContent(boolean isChinese, AndroidUpdateInfo androidUpdateInfo, J4.c_2 scope, AppRuntimeContainer appRuntimeContainer, Context context, u4.c_2 onSkip, M.e0_2 isDownloading, M.e0_2 progressState) {
        this.$isChinese = isChinese;
        this.$updateInfo = androidUpdateInfo;
        this.$scope = scope;
        this.$container = appRuntimeContainer;
        this.$context = context;
        this.$onSkip = onSkip;
        this.$isDownloading = isDownloading;
        this.$progressState = progressState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q0_2 currentComposerLocalMap;
        M.r_2 composer = (M.r_2) obj;
        // Content is skipped only when the masked change bits equal 2 and composer.y() also holds.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.N();
        } else {
            Y.l_2 baseModifier = Y.l_2.b;
            // spacing is used twice: as the second padding argument and as the size given to
            // A.e_2.a for the button shape.
            float spacing = 8;
            Y.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(baseModifier, 12, spacing);
            v.b_2 arrangement = v.j_2.a;
            v.Q_2 column = v.P_2.a(new v.g_2(6), Y.b_2.y, composer, 54);
            int compositeKeyHash = composer.P;
            currentComposerLocalMap = composer.n();
            Y.o_2 materialized = Y.a_2.d(composer, paddedModifier);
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
            M.d_2.T(composer, column, w0.i_2.e);
            M.d_2.T(composer, currentComposerLocalMap, w0.i_2.d);
            w0.h setCompositeKeyHash = w0.i_2.f;
            if (composer.O || !v4.j_2.a(composer.I(), Integer.valueOf(compositeKeyHash))) {
                b.b_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            M.d_2.T(composer, materialized, w0.i_2.c);
            v.S_2 rowScope = v.S_2.a;
            String version = this.$updateInfo.latestVersion;
            // For example, when $isChinese is false a latestVersion of "2.1.0" is passed to
            // B.Z_2.g between "Nueva versión v" and " disponible".
            String title = this.$isChinese ? B.Z_2.g("发现新版本 v", version, " 可下载升级") : B.Z_2.g("Nueva versión v", version, " disponible");
            T1_2.b(title, v.S_2.a(rowScope, baseModifier), f0.L_2.d(4278413729L), h2.f.u(12), null, K0.k_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
            M.e0_2 isDownloading = this.$isDownloading;
            // The download button stays disabled while a download runs
            boolean enabled = !((Boolean) isDownloading.getValue()).booleanValue();
            v.L_2 buttonDefaults = J.x_2.a;
            J.w_2 colors = J.x_2.a(f0.L_2.d(4278355143L), composer);
            A.d_2 shape = A.e_2.a(spacing);
            composer.S(1802576315);
            E4.z_2 scope = this.$scope;
            boolean changed = composer.i(scope) | composer.i(this.$container) | composer.i(this.$context);
            AndroidUpdateInfo androidUpdateInfo = this.$updateInfo;
            // The download action is rebuilt when the scope, container, context, update info or
            // language changed; progressState and isDownloading are not checked, so swapping
            // either holder alone keeps the old action.
            boolean anyChanged = changed | composer.g(androidUpdateInfo) | composer.h(this.$isChinese);
            boolean isChinese = this.$isChinese;
            Object cached = composer.I();
            M.Y_2 empty = M.m_2.a;
            M.e0_2 progressState = this.$progressState;
            if (anyChanged || cached == empty) {
                cached = new StartDownloadAction((J4.c_2) scope, isDownloading, progressState, this.$container, this.$context, androidUpdateInfo, isChinese);
                composer.b0(cached);
            }
            composer.q(false);
            // Variant 0 of StartDownloadAction starts a task without checking $isDownloading, so
            // the enabled flag passed here is what stops a second start from this button while one
            // runs.
            Y0_2.b((u4.a_2) cached, null, enabled, shape, colors, null, null, null, null, U.f.b(538772556, new DownloadButtonLabel(this.$isChinese, isDownloading, progressState, 0), composer), composer, 805306368, 482);
            composer.S(1802663724);
            u4.c_2 onSkip = this.$onSkip;
            // The skip action depends only on onSkip and the update info.
            boolean skipChanged = composer.g(onSkip) | composer.g(androidUpdateInfo);
            Object cachedSkip = composer.I();
            if (skipChanged || cachedSkip == empty) {
                cachedSkip = new InfoCallbackAction(onSkip, 1, androidUpdateInfo);
                composer.b0(cachedSkip);
            }
            u4.a_2 skipAction = (u4.a_2) cachedSkip;
            composer.q(false);
            Y0_2.g(skipAction, null, false, null, null, null, null, null, null, U.f.b(340523609, new LocalizedLabel(6, this.$isChinese), composer), composer, 805306368, 510);
            // Closes the node opened above; the two S calls for the cached actions are each
            // balanced by their own q(false).
            composer.q(true);
        }
        return i4.m_2.a;
    }
}
