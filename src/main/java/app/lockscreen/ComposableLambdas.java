/*
 * Holds one U.a_2 per AppIcons instance, each made once with a fixed int key; LockScreenCard takes
 * refreshIcon from here.
 */
package app.lockscreen;

public abstract class ComposableLambdas {
    public static final U.a_2 paymentsIcon;
    public static final U.a_2 healthAndSafetyIcon;
    public static final U.a_2 settingsIcon;
    public static final U.a_2 refreshIcon;

    static {
        AppIcons payments = AppIcons.paymentsIcon;
        paymentsIcon = new U.a_2(1350993087, payments, false);
        AppIcons healthAndSafety = AppIcons.healthAndSafetyIcon;
        healthAndSafetyIcon = new U.a_2(1735089960, healthAndSafety, false);
        AppIcons settings = AppIcons.settingsIcon;
        settingsIcon = new U.a_2(399716231, settings, false);
        AppIcons refresh = AppIcons.refreshIcon;
        refreshIcon = new U.a_2(-2110191956, refresh, false);
    }
}
