/*
 * An action with two behaviours. Mode 0 moves the stored stay-awake mode one step on. Modes 1 and
 * above pass the string to the announcer's sample payment (speakPayment), so there the field is
 * the store name spoken in it.
 * The two-argument constructor always gives mode 0.
 */
package app.lockscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import xyz.telrator.mobile.service.AppRuntimeContainer;

public final class StayAwakeAction implements Function0<Unit> {
    public final int mode;
    /**
     * Holds the current mode name in mode 0 and the store name of the sample announcement in the
     * other modes.
     */
    public final String stayAwakeMode;
    public final AppRuntimeContainer container;

    public StayAwakeAction(String stayAwakeMode, AppRuntimeContainer appRuntimeContainer) {
        this.mode = 0;
        this.stayAwakeMode = stayAwakeMode;
        this.container = appRuntimeContainer;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                // Cycle the stay-awake mode: off -> charging -> always -> off
                String next = Intrinsics.areEqual(this.stayAwakeMode, "off") ? "charging" : Intrinsics.areEqual(this.stayAwakeMode, "charging") ? "always" : "off";
                this.container.getPrefs().setStayAwakeMode(next);
                return Unit.INSTANCE;
            }
            case 1: {
                this.container.getAnnouncer().speakPayment(this.stayAwakeMode);
                return Unit.INSTANCE;
            }
            // Behaves the same as case 1.
            default: {
                this.container.getAnnouncer().speakPayment(this.stayAwakeMode);
                return Unit.INSTANCE;
            }
        }
    }

    public StayAwakeAction(AppRuntimeContainer appRuntimeContainer, String storeName, int mode) {
        this.mode = mode;
        this.container = appRuntimeContainer;
        this.stayAwakeMode = storeName;
    }
}
