/*
 * Holds one publish: a topic, a payload, an optional packetId and a qos level. Two frames are
 * equal when v4.j_2.a matches their topics, payloads and packetIds and their qos values are ==.
 */
package app.api;

public final class PublishFrame {
    public final String topic;
    public final String payload;
    public final Integer packetId;
    public final int qos;

    public PublishFrame(String str, String str2, Integer num, int i) {
        this.topic = str;
        this.payload = str2;
        this.packetId = num;
        this.qos = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishFrame)) {
            return false;
        }
        PublishFrame publishFrame = (PublishFrame) obj;
        if (!v4.j_2.a(this.topic, publishFrame.topic)) {
            return false;
        }
        if (!v4.j_2.a(this.payload, publishFrame.payload)) {
            return false;
        }
        if (!v4.j_2.a(this.packetId, publishFrame.packetId)) {
            return false;
        }
        return this.qos == publishFrame.qos;
    }

    @Override
    public final int hashCode() {
        // topic.hashCode() is called directly, so a frame with a null topic throws here. A null
        // packetId adds 0 before the sum is multiplied by 31 and the hash of qos is added.
        int s5 = B.Z_2.b(this.topic.hashCode() * 31, 31, this.payload);
        Integer num = this.packetId;
        return Integer.hashCode(this.qos) + ((s5 + (num == null ? 0 : num.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "PublishFrame(topic=" + this.topic + ", payload=" + this.payload + ", packetId=" + this.packetId + ", qos=" + this.qos + ")";
    }
}
