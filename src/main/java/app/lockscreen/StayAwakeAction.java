/*
 * An action with two behaviours. Mode 0 moves the stored stay-awake mode one step on. Modes 1 and
 * above pass the string to the container's announcer, so there the field is only text to speak.
 * The two-argument constructor always gives mode 0.
 */
package app.lockscreen;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class StayAwakeAction implements u4.a_2 {
    public final int mode;
    /**
     * Holds the current mode name in mode 0 and the text to announce in the other modes.
     */
    public final String stayAwakeMode;
    public final AppRuntimeContainer container;

    public StayAwakeAction(String str, AppRuntimeContainer appRuntimeContainer) {
        this.mode = 0;
        this.stayAwakeMode = str;
        this.container = appRuntimeContainer;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0: {
                // Cycle the stay-awake mode: off -> charging -> always -> off
                String str = v4.j_2.a(this.stayAwakeMode, "off") ? "charging" : v4.j_2.a(this.stayAwakeMode, "charging") ? "always" : "off";
                AppRuntimeContainer appRuntimeContainer = this.container;
                appRuntimeContainer.getPrefs().setStayAwakeMode(str);
                return i4.m_2.a;
            }
            case 1: {
                String str2 = this.stayAwakeMode;
                AppRuntimeContainer appRuntimeContainer2 = this.container;
                appRuntimeContainer2.getAnnouncer().announce(str2);
                return i4.m_2.a;
            }
            // Behaves the same as case 1.
            default: {
                String str3 = this.stayAwakeMode;
                AppRuntimeContainer appRuntimeContainer3 = this.container;
                appRuntimeContainer3.getAnnouncer().announce(str3);
                return i4.m_2.a;
            }
        }
    }

    public StayAwakeAction(AppRuntimeContainer appRuntimeContainer, String str, int i) {
        this.mode = i;
        this.container = appRuntimeContainer;
        this.stayAwakeMode = str;
    }
}
