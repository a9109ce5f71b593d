/*
 * Wraps one of two download starts as a no-argument action, with index fixed by the constructor
 * that ran: 0 for the one taking an AndroidUpdateInfo, 1 for the other. updateInfo holds that
 * info object under index 0 and a state holder under index 1, so the cast in each branch relies on
 * index matching the constructor. Both branches set the shared isDownloading flag to true, then
 * launch, in scope, a task that receives the same progress and downloading states.
 */
package app.cashier;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import installer.InstallDownloadTask;
import app.keepalive.AndroidUpdateInfo;
import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class StartDownloadAction implements Function0<Unit> {
    public final int index;
    public final AppRuntimeContainer container;
    public final Context context;
    public final MutableState<Boolean> isDownloading;
    public final MutableState<Integer> progressState;
    public final CoroutineScope scope;
    public final boolean isChinese;
    public final Object updateInfo;

    /**
     * This constructor takes the download state where the other one takes the update info, and the
     * two parameter lists place progressState differently.
     */
    public StartDownloadAction(CoroutineScope scope, MutableState<Boolean> isDownloading, AppRuntimeContainer appRuntimeContainer, Context context, boolean isChinese, MutableState<AndroidUpdateInfo> downloadState, MutableState<Integer> progressState) {
        this.index = 1;
        this.scope = scope;
        this.isDownloading = isDownloading;
        this.container = appRuntimeContainer;
        this.context = context;
        this.isChinese = isChinese;
        this.updateInfo = downloadState;
        this.progressState = progressState;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                // Start the download from zero progress
                MutableState<Boolean> isDownloading = this.isDownloading;
                isDownloading.setValue(Boolean.TRUE);
                MutableState<Integer> progressState = this.progressState;
                // Progress is reset to 0 before the task is created, so the label never shows a
                // value left over from an earlier run; this branch does not read isDownloading
                // first.
                progressState.setValue(0);
                UpdateDownloadTask task = new UpdateDownloadTask(this.container, this.context, (AndroidUpdateInfo) this.updateInfo, this.isChinese, progressState, isDownloading);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> task.run(continuation));
                return Unit.INSTANCE;
            default:
                // Only start when no download is running yet
                MutableState<Boolean> downloading = this.isDownloading;
                if (!downloading.getValue()) {
                    downloading.setValue(Boolean.TRUE);
                    MutableState<Integer> progress = this.progressState;
                    // The stored object is cast to a state here, and it holds one only when the
                    // first constructor built the action.
                    MutableState<AndroidUpdateInfo> downloadState = (MutableState<AndroidUpdateInfo>) this.updateInfo;
                    InstallDownloadTask installTask = new InstallDownloadTask(this.container, this.context, this.isChinese, downloadState, progress, downloading);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> installTask.run(continuation));
                }
                return Unit.INSTANCE;
        }
    }

    public StartDownloadAction(CoroutineScope scope, MutableState<Boolean> isDownloading, MutableState<Integer> progressState, AppRuntimeContainer appRuntimeContainer, Context context, AndroidUpdateInfo androidUpdateInfo, boolean isChinese) {
        this.index = 0;
        this.scope = scope;
        this.isDownloading = isDownloading;
        this.progressState = progressState;
        this.container = appRuntimeContainer;
        this.context = context;
        this.updateInfo = androidUpdateInfo;
        this.isChinese = isChinese;
    }
}
