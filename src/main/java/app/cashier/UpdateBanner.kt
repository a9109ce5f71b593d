/*
 * The home tab's update banner, from the decompiled UpdateDialogContent and DownloadButtonLabel:
 * the offered version, the download button (StartDownloadAction variant 0) showing the progress,
 * and the skip button (InfoCallbackAction).
 */
package app.cashier

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.keepalive.AndroidUpdateInfo
import kotlinx.coroutines.CoroutineScope
import xyz.telrator.mobile.service.AppRuntimeContainer

@Composable
fun UpdateDialogContent(
    isChinese: Boolean, updateInfo: AndroidUpdateInfo, scope: CoroutineScope, container: AppRuntimeContainer, context: Context,
    onSkip: (AndroidUpdateInfo) -> Unit, isDownloading: MutableState<Boolean>, progressState: MutableState<Int>,
) {
    Row(Modifier.fillMaxWidth().padding(12.dp, 8.dp), Arrangement.spacedBy(6.dp), Alignment.CenterVertically) {
        val version = updateInfo.latestVersion
        Text(
            if (isChinese) "发现新版本 v$version 可下载升级" else "Nueva versión v$version disponible",
            Modifier.weight(1f), Color(0xFF0369A1), 12.sp, fontWeight = FontWeight.Medium,
        )
        val download = remember(updateInfo) {
            StartDownloadAction(scope, isDownloading, progressState, container, context, updateInfo, isChinese)
        }
        Button(download, enabled = !isDownloading.value, shape = RoundedCornerShape(8.dp), colors = ButtonDefaults.buttonColors(Color(0xFF0369A1))) {
            DownloadButtonLabel(isChinese, isDownloading.value, progressState.value)
        }
        TextButton(remember(onSkip, updateInfo) { InfoCallbackAction(onSkip, 1, updateInfo) }) {
            Text(if (isChinese) "跳过" else "Omitir", fontSize = 11.sp)
        }
    }
}

/** Variant 0: the percentage while downloading, else the call to update. */
@Composable
fun DownloadButtonLabel(isChinese: Boolean, isDownloading: Boolean, progressPercent: Int) {
    Text(if (isDownloading) "$progressPercent%" else if (isChinese) "立即更新" else "Actualizar", fontSize = 11.sp)
}
