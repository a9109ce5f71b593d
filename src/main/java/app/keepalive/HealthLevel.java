package app.keepalive;

/** 单项检查结果的语义等级。 */
public enum HealthLevel { OK, WARN, CRITICAL }
