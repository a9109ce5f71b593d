/*
 * Saves the state of a suspended synthesizeSpeech call. On resumption it stores the incoming value
 * in result, sets the sign bit of label and calls synthesizeSpeech again with this object and null
 * arguments.
 */
package app.api;

public final class TtsRequestContinuation extends o4.c_2 {
    public Object result;
    public int label;
    public final CloudSyncClient service;

    public TtsRequestContinuation(CloudSyncClient cloudSyncClient, m4.d_2 continuation) {
        super(continuation);
        this.service = cloudSyncClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.synthesizeSpeech(null, null, null, this);
    }
}
