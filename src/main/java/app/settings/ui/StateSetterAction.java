/*
 * Wraps a fixed write into a shared value holder as a no-argument action. The constructor stores
 * the holder and a case index, and each call to b() writes the value chosen by that index, then
 * returns i4.m_2.a. Indices 0–2 and 6 write false, 3–5 write true, 7 writes null, and 8–14 each
 * write one SettingsSection constant. The index never changes after construction, so one instance
 * always writes the same value.
 */
package app.settings.ui;

import M.e0_2;

public final class StateSetterAction implements u4.a_2 {
    public final int caseIndex;
    public final e0_2 handler;

    public StateSetterAction(e0_2 handler, int caseIndex) {
        this.caseIndex = caseIndex;
        this.handler = handler;
    }

    @Override
    public final Object b() {
        // Any index not listed, including negatives and values above 14, falls to the default and
        // writes SettingsSection.DATA_ACCOUNT. For example, caseIndex 15 and caseIndex -1 both
        // write DATA_ACCOUNT.
        switch (this.caseIndex) {
            case 0:
                this.handler.setValue(Boolean.FALSE);
                return i4.m_2.a;
            case 1:
                this.handler.setValue(Boolean.FALSE);
                return i4.m_2.a;
            case 2:
                this.handler.setValue(Boolean.FALSE);
                return i4.m_2.a;
            case 3:
                this.handler.setValue(Boolean.TRUE);
                return i4.m_2.a;
            case 4:
                this.handler.setValue(Boolean.TRUE);
                return i4.m_2.a;
            case 5:
                this.handler.setValue(Boolean.TRUE);
                return i4.m_2.a;
            case 6:
                this.handler.setValue(Boolean.FALSE);
                return i4.m_2.a;
            case 7:
                // Case 7 is the only one that stores null; every other case stores a Boolean or a
                // SettingsSection.
                this.handler.setValue(null);
                return i4.m_2.a;
            case 8:
                this.handler.setValue(SettingsSection.VOICE_DND);
                return i4.m_2.a;
            case 9:
                this.handler.setValue(SettingsSection.RECONCILE);
                return i4.m_2.a;
            case 10:
                this.handler.setValue(SettingsSection.TTS_TEMPLATE);
                return i4.m_2.a;
            case 11:
                this.handler.setValue(SettingsSection.AUDIO_BT);
                return i4.m_2.a;
            case 12:
                this.handler.setValue(SettingsSection.FILTERS);
                return i4.m_2.a;
            case 13:
                this.handler.setValue(SettingsSection.LOCKSCREEN_CASHIER);
                return i4.m_2.a;
            case 14:
                this.handler.setValue(SettingsSection.DIAGNOSTICS_SHIELD);
                return i4.m_2.a;
            default:
                this.handler.setValue(SettingsSection.DATA_ACCOUNT);
                return i4.m_2.a;
        }
    }
}
