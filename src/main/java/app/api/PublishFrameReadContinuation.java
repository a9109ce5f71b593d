/*
 * Saves the state of a suspended MqttConnection.connect call for owner, with extra fields for a
 * connection, a z_2 scope, an input stream and a frame. On resumption result is set, label gets
 * its sign bit, and connect is called again with owner, null and this object.
 */
package app.api;

import E4.z_2;

import java.io.DataInputStream;
import java.io.IOException;

public final class PublishFrameReadContinuation extends o4.c_2 {
    public MqttConnection connection;
    public z_2 scope;
    public DataInputStream input;
    public PublishFrame frame;
    public Object result;
    public int label;
    public final MqttConnection owner;

    public PublishFrameReadContinuation(MqttConnection mqttConnection, m4.d_2 continuation) {
        super(continuation);
        this.owner = mqttConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MqttConnection.connect(owner, null, this);
    }
}
