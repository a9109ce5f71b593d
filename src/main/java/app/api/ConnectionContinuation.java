/*
 * Resumes a suspended sendPing call on connection. result takes the incoming value, label gets its
 * sign bit set, and sendPing is called again with this object.
 */
package app.api;

public final class ConnectionContinuation extends o4.c_2 {
    public Object result;
    public int label;
    public final MqttConnection connection;

    public ConnectionContinuation(MqttConnection mqttConnection, m4.d_2 continuation) {
        super(continuation);
        this.connection = mqttConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return connection.sendPing(this);
    }
}
