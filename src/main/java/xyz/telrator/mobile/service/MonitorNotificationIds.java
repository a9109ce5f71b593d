/*
 * Fixed notification ids for the ongoing monitor notice, the latest payment and recovery. The ids
 * are distinct so that posting one never replaces another.
 */
package xyz.telrator.mobile.service;

public final class MonitorNotificationIds {
    public static final int $stable = 0;
    public static final int ONGOING_ID = 1001;
    public static final int LATEST_PAYMENT_ID = 1002;
    public static final int RECOVERY_ID = 1003;
    public static final MonitorNotificationIds INSTANCE = new MonitorNotificationIds();

    private MonitorNotificationIds() {
    }
}
