/*
 * Immutable value holding a publish frame's topic, payload, optional packet id and QoS level,
 * compared and hashed by all four fields.
 */
package app.sync;

import B.Z_2;

public final class PublishFrame {
    public final Integer packetId;
    public final int qos;
    public final String topic;
    public final String payload;

    public PublishFrame(String topic, String payload, Integer packetId, int qos) {
        this.topic = topic;
        this.payload = payload;
        this.packetId = packetId;
        this.qos = qos;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublishFrame)) {
            return false;
        }
        PublishFrame publishFrame = (PublishFrame) other;
        // Topic, payload and packet id are compared with v4.j_2.a and qos with ==, so two separate
        // frames with equal fields are equal.
        return v4.j_2.a(this.topic, publishFrame.topic) && v4.j_2.a(this.payload, publishFrame.payload) && v4.j_2.a(this.packetId, publishFrame.packetId) && this.qos == publishFrame.qos;
    }

    @Override
    public final int hashCode() {
        int hash = Z_2.b(this.topic.hashCode() * 31, 31, this.payload);
        Integer packetId = this.packetId;
        // A null packet id contributes 0, and each step multiplies by 31 before adding the next
        // field, covering the same fields equals compares.
        return Integer.hashCode(this.qos) + ((hash + (packetId == null ? 0 : packetId.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "PublishFrame(topic=" + this.topic + ", payload=" + this.payload + ", packetId=" + this.packetId + ", qos=" + this.qos + ")";
    }
}
