/*
 * The settings tab's shared building blocks, named as the decompiled callers name them: the section
 * frame (SettingsSection, with the back arrow), the group card (SettingsGroupCard), the switch row
 * (SwitchRow, called switchRow/ToggleRow), the option row (OptionRow, called optionRow/ChoiceGroup/
 * OptionSelector) and the quiet-hours time row (TimeRow, called timeRow/TimeStepper).
 */
@file:JvmName("SettingsComponents")

package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.keepalive.ReconcileUtils
import app.settings.ui.TimeOffsetAction

/** A section's page: the back arrow (closes the section) and its title above its scrolling content. */
@Composable
fun SettingsSection(title: String, chinese: Boolean, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize().background(Color(0xFFF4F7FB))) {
        Row(Modifier.fillMaxWidth().background(Color.White).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, if (chinese) "返回" else "Volver") }
            Text(title, color = Color(0xFF0F172A), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(12.dp), content = content)
    }
}

/** A titled white card grouping a section's controls. */
@Composable
fun SettingsGroupCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    Card(Modifier.fillMaxWidth(), RoundedCornerShape(14.dp), CardDefaults.cardColors(Color.White)) {
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(10.dp)) {
            Text(title, color = Color(0xFF0F172A), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            content()
        }
    }
}

/** A label with an optional hint beside a switch, the whole row toggling it; a disabled row greys out and ignores taps. */
@Composable
fun SwitchRow(label: String, hint: String?, checked: Boolean, enabled: Boolean = true, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().toggleable(checked, enabled = enabled, role = Role.Switch, onValueChange = onChange), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(label, color = if (enabled) Color(0xFF0F172A) else Color(0xFF94A3B8), fontSize = 14.sp)
            if (hint != null) Text(hint, color = Color(0xFF64748B), fontSize = 12.sp)
        }
        Switch(checked, null, enabled = enabled)
    }
}

/** One chip per (key, label) option; the chip whose key equals selected is shown selected. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> OptionRow(options: List<Pair<T, String>>, selected: T, onSelect: (T) -> Unit) {
    FlowRow(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
        options.forEach { (key, label) ->
            FilterChip(key == selected, { onSelect(key) }, { Text(label, fontSize = 12.sp) })
        }
    }
}

/** A minute-of-day shown as HH:mm with -30m / +30m buttons (TimeOffsetAction kinds 0 and 1). */
@Composable
fun TimeRow(label: String, minutes: Int, onChange: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), Color(0xFF0F172A), 14.sp)
        OutlinedButton(TimeOffsetAction(onChange, minutes, 0)) { Text("-30m", fontSize = 11.sp) }
        Text(ReconcileUtils.formatMinutes(minutes), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        OutlinedButton(TimeOffsetAction(onChange, minutes, 1)) { Text("+30m", fontSize = 11.sp) }
    }
}
