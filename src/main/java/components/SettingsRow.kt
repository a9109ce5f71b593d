/*
 * A row of the settings list (the decompiled SettingsRowKt.SettingsRow, also called
 * SettingsRows.settingsEntry): icon, title, summary, an optional badge, and a tap that opens the
 * row's section.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One tappable list card: icon, title with summary, an optional tinted badge pill and a trailing
 * chevron. A null badge leaves out only the pill, so every row keeps the same layout.
 */
@Composable
fun SettingsRow(icon: ImageVector, iconColor: Color, title: String, summary: String, badge: String?, badgeColor: Color, onClick: () -> Unit) {
    // clickable sits on the card's modifier, so a tap anywhere on the card, badge and chevron
    // included, calls onClick.
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick), RoundedCornerShape(14.dp), CardDefaults.cardColors(Color.White)) {
        Row(Modifier.fillMaxWidth().padding(14.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
            // Passed a null description; the title text beside it carries the meaning.
            Icon(icon, null, Modifier.size(24.dp), iconColor)
            // weight(1f) gives the text column all leftover width, which keeps the badge and
            // chevron against the right edge however long the summary is.
            Column(Modifier.weight(1f)) {
                Text(title, color = Color(0xFF0F172A), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Text(summary, color = Color(0xFF64748B), fontSize = 12.sp)
            }
            if (badge != null) {
                // A 999.dp corner radius is more than the pill's height, so both ends are fully
                // round. The fill is badgeColor at 12% alpha, while the text below uses the full
                // badgeColor.
                Surface(shape = RoundedCornerShape(999.dp), color = badgeColor.copy(alpha = 0.12f)) {
                    Text(badge, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), badgeColor, 11.sp)
                }
            }
            // Tinted the same grey as disabled labels elsewhere in the settings UI, as a plain cue
            // that the row opens more.
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = Color(0xFF94A3B8))
        }
    }
}
