/*
 * The voice card's temporary-mute chip (VoiceSettingsContent): while muted it lifts the mute
 * (EnableVoiceAction mode 1), otherwise it mutes for 30 minutes (PrefsWriter index 6);
 * MuteToggleLabel is its text.
 */
package app.lockscreen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.settings.ui.PrefsWriter
import xyz.telrator.mobile.service.AppRuntimeContainer

class MuteToggleAction(private val tempMuted: Boolean, private val container: AppRuntimeContainer) : () -> Unit {
    override fun invoke() {
        if (tempMuted) EnableVoiceAction(container, 1).invoke() else PrefsWriter(container, 6).invoke(1800L)
    }
}

@Composable
fun MuteToggleLabel(tempMuted: Boolean, chinese: Boolean) =
    Text(if (tempMuted) (if (chinese) "立即恢复" else "Reactivar") else (if (chinese) "静音 30 分钟" else "Silenciar 30 min"), fontSize = 12.sp)
