/*
 * Wraps one of two download starts as a no-argument action, with index fixed by the constructor
 * that ran: 0 for the one taking an AndroidUpdateInfo, 1 for the other. $updateInfo holds that
 * info object under index 0 and a state holder under index 1, so the cast in each branch relies on
 * index matching the constructor. Both branches set the shared $isDownloading flag to true, then
 * give E4.C_2.s, with $scope, a task that receives the same progress and downloading states.
 */
package app.cashier;

import M.Y0_2;

import android.content.Context;

import installer.InstallDownloadTask;
import app.keepalive.AndroidUpdateInfo;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class StartDownloadAction implements u4.a_2 {
    public final int index;
    public final AppRuntimeContainer $container;
    public final Context $context;
    public final M.e0_2 $isDownloading;
    public final M.e0_2 $progressState;
    public final E4.z_2 $scope;
    public final boolean $isChinese;
    public final Object $updateInfo;

    /**
     * This constructor takes the download state where the other one takes the update info, and the
     * two parameter lists place progressState differently.
     */
    public StartDownloadAction(J4.c_2 scope, M.e0_2 isDownloading, AppRuntimeContainer appRuntimeContainer, Context context, boolean isChinese, M.e0_2 downloadState, M.e0_2 progressState) {
        this.index = 1;
        this.$scope = scope;
        this.$isDownloading = isDownloading;
        this.$container = appRuntimeContainer;
        this.$context = context;
        this.$isChinese = isChinese;
        this.$updateInfo = downloadState;
        this.$progressState = progressState;
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0:
                // Start the download from zero progress
                Boolean bool = Boolean.TRUE;
                M.e0_2 isDownloading = this.$isDownloading;
                isDownloading.setValue(bool);
                Integer zero = 0;
                M.e0_2 progressState = this.$progressState;
                // Progress is reset to 0 before the task is created, so the label never shows a
                // value left over from an earlier run; this branch does not read $isDownloading
                // first.
                progressState.setValue(zero);
                E4.C_2.s(this.$scope, null, null, new UpdateDownloadTask(this.$container, this.$context, (AndroidUpdateInfo) this.$updateInfo, this.$isChinese, progressState, isDownloading, null), 3);
                return i4.m_2.a;
            default:
                // Only start when no download is running yet
                M.e0_2 downloading = this.$isDownloading;
                if (!((Boolean) downloading.getValue()).booleanValue()) {
                    downloading.setValue(Boolean.TRUE);
                    M.e0_2 progress = this.$progressState;
                    // The stored object is cast to a state here, and it holds one only when the
                    // first constructor built the action.
                    M.e0_2 downloadState = (M.e0_2) (Y0_2) this.$updateInfo;
                    E4.C_2.s(this.$scope, null, null, new InstallDownloadTask(this.$container, this.$context, this.$isChinese, downloadState, progress, downloading, null), 3);
                }
                return i4.m_2.a;
        }
    }

    public StartDownloadAction(J4.c_2 scope, M.e0_2 isDownloading, M.e0_2 progressState, AppRuntimeContainer appRuntimeContainer, Context context, AndroidUpdateInfo androidUpdateInfo, boolean isChinese) {
        this.index = 0;
        this.$scope = scope;
        this.$isDownloading = isDownloading;
        this.$progressState = progressState;
        this.$container = appRuntimeContainer;
        this.$context = context;
        this.$updateInfo = androidUpdateInfo;
        this.$isChinese = isChinese;
    }
}
