/*
 * Resume state for ApiClient.checkHealth: invokeSuspend saves the delivered value in result, sets
 * the top bit of label and calls checkHealth again with this object, while L$0 can keep a client
 * across the suspension.
 */
package app.sync;

public final class ClientHealthContinuation extends o4.c_2 {
    public ApiClient L$0;
    public Object result;
    public int label;
    public final ApiClient this$0;

    public ClientHealthContinuation(ApiClient apiClient, m4.d_2 completion) {
        super(completion);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.checkHealth(this);
    }
}
