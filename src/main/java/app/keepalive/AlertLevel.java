/*
 * Severity of a keep-alive check; only OK adds to the diagnostics score.
 */
package app.keepalive;

public enum AlertLevel {
    OK,
    WARN,
    CRITICAL
}
