/*
 * Wraps the minus and plus TempMuteStepButton singletons in U.a_2 holders once, in the static
 * initializer, so every caller shares the same two content objects with fixed keys.
 */
package app.settings.ui;

public abstract class TempMuteStepStyles {
    public static final U.a_2 minusButtonContent;
    public static final U.a_2 plusButtonContent;

    static {
        TempMuteStepButton minusButton = TempMuteStepButton.minusVariant;
        minusButtonContent = new U.a_2(1280894281, minusButton, false);
        TempMuteStepButton plusButton = TempMuteStepButton.plusVariant;
        plusButtonContent = new U.a_2(-1768931456, plusButton, false);
    }
}
