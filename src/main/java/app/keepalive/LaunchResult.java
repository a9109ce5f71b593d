/*
 * Outcome of a launch attempt: launched, needs a permission, or failed.
 */
package app.keepalive;

public enum LaunchResult {
    LAUNCHED,
    NEED_PERMISSION,
    FAILED,
}
