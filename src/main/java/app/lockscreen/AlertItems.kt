/*
 * One card per keep-alive check on the protection tab, written from the decompiled
 * AlertItemsContent: icon and tint by level (OK, WARN, CRITICAL), the title and description in the
 * app's language and, for a check not yet OK that has an action, the button that opens its system
 * screen (KeepAliveItemAction).
 */
package app.lockscreen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.keepalive.AlertLevel
import app.keepalive.KeepAliveCheckItem
import app.keepalive.KeepAliveDiagnostics
import app.protection.OpenScreenAction

@Composable
fun AlertItemsContent(item: KeepAliveCheckItem, context: Context, chinese: Boolean) {
    val (icon, tint) = when (item.level) {
        AlertLevel.OK -> Icons.Filled.CheckCircle to Color(0xFF10B981)
        AlertLevel.WARN -> Icons.Filled.Warning to Color(0xFFF59E0B)
        else -> Icons.Filled.Error to Color(0xFFEF4444)
    }
    Card(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp), CardDefaults.cardColors(Color.White)) {
        AlertItemCard(icon, tint, item, context, chinese)
    }
}

@Composable
fun AlertItemCard(icon: ImageVector, tint: Color, item: KeepAliveCheckItem, context: Context, chinese: Boolean) {
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(22.dp), tint)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(if (chinese) item.titleZh else item.titleEs, color = Color(0xFF0F172A), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(if (chinese) item.descZh else item.descEs, color = Color(0xFF64748B), fontSize = 12.sp)
        }
        if (item.level != AlertLevel.OK && item.actionType != "none") {
            val onOpen = remember(context, item.actionType) { KeepAliveItemAction(context, item.actionType) }
            Button(onOpen, shape = RoundedCornerShape(8.dp)) { PromptButtonContent(chinese, 5) }
        }
    }
}

/**
 * Opens the system screen where a check's [actionType] is granted: the listener settings and the
 * app's details go through OpenScreenAction (kinds 1 and 0), notifications through KeepAliveDiagnostics, the
 * others through their own settings screen, falling back to the app's details.
 */
class KeepAliveItemAction(private val context: Context, private val actionType: String) : () -> Unit {
    override fun invoke() {
        val action = when (actionType) {
            "notification_listener" -> return OpenScreenAction(context, 1).invoke()
            "notifications" -> return KeepAliveDiagnostics.openNotificationSettings(context)
            "battery" -> Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            "fullscreen" -> Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT
            "exact_alarm" -> Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
            else -> return OpenScreenAction(context, 0).invoke()
        }
        try {
            context.startActivity(Intent(action, Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: Throwable) {
            OpenScreenAction(context, 0).invoke()
        }
    }
}
