/*
 * The minimum-amount save button (SettingsPanelLambda variant 2): reads the field ("," taken as the
 * decimal point), stores a blank or 0 as "no minimum", a positive number as the minimum amount,
 * and writes the outcome into the message line; a negative or unreadable value is not stored.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState
import xyz.telrator.mobile.service.AppRuntimeContainer

class SaveFieldAction(
    private val field: MutableState<String>,
    private val message: MutableState<String>,
    private val container: AppRuntimeContainer,
    private val chinese: Boolean,
) : () -> Unit {
    override fun invoke() {
        val text = field.value.trim().replace(',', '.')
        val amount = if (text.isEmpty()) 0.0 else text.toDoubleOrNull()
        if (amount == null || amount < 0.0 || amount.isNaN() || amount.isInfinite()) {
            message.value = if (chinese) "请输入有效金额" else "Monto inválido"
            return
        }
        container.prefs.minAnnounceAmount = amount
        message.value = if (chinese) "已保存" else "Guardado"
    }
}
