/*
 * The DATA_ACCOUNT section's panel (issue 10 writes its body: cloud sync, clear history, CSV
 * exports, share summary, change password, logout). Shown inside SettingsSection by SettingsTab.
 */
package panels

import androidx.compose.runtime.Composable
import xyz.telrator.mobile.service.AppRuntimeContainer

@Composable
fun DataAccountSection(container: AppRuntimeContainer, chinese: Boolean) {
}
