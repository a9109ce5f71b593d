/*
 * Holds the resume state for ApiClient.doRequest: invokeSuspend stores the delivered value, sets
 * the top bit of label and calls doRequest again with null arguments and itself.
 */
package app.sync;

public final class ClientCallContinuation extends o4.c_2 {
    public Object result;
    public int label;
    public final ApiClient this$0;

    public ClientCallContinuation(ApiClient apiClient, m4.d_2 completion) {
        super(completion);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doRequest(null, null, null, this);
    }
}
