/*
 * Resumes a suspended syncLocked call. result takes the incoming value, label gets its sign bit
 * set, and syncLocked runs again with this object, which also carries the fields L$0 and L$1.
 */
package app.api;

public final class ServiceStateContinuation extends o4.c_2 {
    public Object L$0;
    public M4.c_2 L$1;
    public Object result;
    public int label;
    public final CloudSyncClient service;

    public ServiceStateContinuation(CloudSyncClient cloudSyncClient, m4.d_2 continuation) {
        super(continuation);
        this.service = cloudSyncClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.syncLocked(this);
    }
}
