/*
 * StartDownloadAction's other variant: downloads and installs the update held in updateInfo,
 * through UpdateDownloadTask; with none held it only clears the downloading flag.
 */
package installer

import android.content.Context
import androidx.compose.runtime.MutableState
import app.cashier.UpdateDownloadTask
import app.keepalive.AndroidUpdateInfo
import xyz.telrator.mobile.service.AppRuntimeContainer

class InstallDownloadTask(
    private val container: AppRuntimeContainer,
    private val context: Context,
    private val isChinese: Boolean,
    private val updateInfo: MutableState<AndroidUpdateInfo?>,
    private val progressState: MutableState<Int>,
    private val isDownloading: MutableState<Boolean>,
) {
    suspend fun run() {
        val info = updateInfo.value ?: return run { isDownloading.value = false }
        UpdateDownloadTask(container, context, info, isChinese, progressState, isDownloading).run()
    }
}
