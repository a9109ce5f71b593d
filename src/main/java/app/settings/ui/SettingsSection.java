/*
 * Names the eight settings sections in a fixed declaration order.
 */
package app.settings.ui;

public enum SettingsSection {
    VOICE_DND,
    RECONCILE,
    TTS_TEMPLATE,
    AUDIO_BT,
    FILTERS,
    LOCKSCREEN_CASHIER,
    DIAGNOSTICS_SHIELD,
    DATA_ACCOUNT;
}
