/*
 * Resumes a suspended logout call. result takes the incoming value, label gets its sign bit set,
 * and logout is called again with this object, which also carries a currentService field.
 */
package app.api;

public final class ServiceCallContinuation extends o4.c_2 {
    public CloudSyncClient currentService;
    public Object result;
    public int label;
    public final CloudSyncClient service;

    public ServiceCallContinuation(CloudSyncClient cloudSyncClient, m4.d_2 continuation) {
        super(continuation);
        this.service = cloudSyncClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.logout(this);
    }
}
