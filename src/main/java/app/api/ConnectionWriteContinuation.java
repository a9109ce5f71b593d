/*
 * Resumes a suspended send call on owner. result takes the incoming value, label gets its sign bit
 * set, and send is called again with null and this object, which also carries connection, a byte
 * array in L$0 and an L$1 field.
 */
package app.api;

import java.io.IOException;

public final class ConnectionWriteContinuation extends o4.c_2 {
    public MqttConnection connection;
    public byte[] L$0;
    public M4.c_2 L$1;
    public Object result;
    public int label;
    public final MqttConnection owner;

    public ConnectionWriteContinuation(MqttConnection mqttConnection, m4.d_2 continuation) {
        super(continuation);
        this.owner = mqttConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.send(null, this);
    }
}
