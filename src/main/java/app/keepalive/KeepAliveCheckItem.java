/*
 * Immutable row describing one keep-alive check: a Spanish and a Chinese title and description, a
 * severity level and an action key. buildCheckItems creates the instances, and computeScore weighs
 * them by matching on id. equals, hashCode and toString cover all seven fields in declaration
 * order.
 */
package app.keepalive;

import kotlin.jvm.internal.Intrinsics;

public final class KeepAliveCheckItem {
    /**
     * Key that computeScore looks up in its weight table. Items built by buildCheckItems use
     * battery, notifications, fullscreen, exact_alarm, notification_listener, fcm and oem; oem has
     * no weight.
     */
    public final String id;
    public final String titleEs;
    public final String titleZh;
    public final String descEs;
    public final String descZh;
    /**
     * Only OK adds weight in computeScore; WARN and CRITICAL both add nothing there.
     */
    public final AlertLevel level;
    /**
     * Key for the settings action tied to the check. The FCM item uses none, and every other item
     * reuses its own id.
     */
    public final String actionType;

    /**
     * Only the four text fields are checked for null; id, level and actionType are stored as
     * given.
     */
    public KeepAliveCheckItem(String id, String titleEs, String titleZh, String descEs, String descZh, AlertLevel level, String actionType) {
        Intrinsics.checkNotNullParameter(titleEs, "titleEs");
        Intrinsics.checkNotNullParameter(titleZh, "titleZh");
        Intrinsics.checkNotNullParameter(descEs, "descEs");
        Intrinsics.checkNotNullParameter(descZh, "descZh");
        this.id = id;
        this.titleEs = titleEs;
        this.titleZh = titleZh;
        this.descEs = descEs;
        this.descZh = descZh;
        this.level = level;
        this.actionType = actionType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeepAliveCheckItem)) {
            return false;
        }
        KeepAliveCheckItem keepAliveCheckItem = (KeepAliveCheckItem) obj;
        if (!Intrinsics.areEqual(this.id, keepAliveCheckItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleEs, keepAliveCheckItem.titleEs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleZh, keepAliveCheckItem.titleZh)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descEs, keepAliveCheckItem.descEs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descZh, keepAliveCheckItem.descZh)) {
            return false;
        }
        if (this.level != keepAliveCheckItem.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionType, keepAliveCheckItem.actionType)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in equals order, multiplying by 31 at each step, so equal items always
     * share a hash.
     */
    public final int hashCode() {
        int fields = this.id.hashCode() * 31;
        fields = (fields + this.titleEs.hashCode()) * 31;
        fields = (fields + this.titleZh.hashCode()) * 31;
        fields = (fields + this.descEs.hashCode()) * 31;
        fields = (fields + this.descZh.hashCode()) * 31;
        int hashCode = this.level.hashCode() + fields;
        return this.actionType.hashCode() + (hashCode * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("KeepAliveCheckItem(id=");
        sb.append(this.id);
        sb.append(", titleEs=");
        sb.append(this.titleEs);
        sb.append(", titleZh=");
        sb.append(this.titleZh);
        sb.append(", descEs=");
        sb.append(this.descEs);
        sb.append(", descZh=");
        sb.append(this.descZh);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", actionType=");
        sb.append(this.actionType);
        sb.append(")");
        return sb.toString();
    }
}
