/*
 * Resume state for ApiClient.runStep: L$0 and L$1 keep values across a suspension, and
 * invokeSuspend records the delivered value in result, sets the top bit of label, then calls
 * runStep again with this continuation.
 */
package app.sync;

public final class ClientStepContinuation extends o4.c_2 {
    public Object L$0;
    public M4.c_2 L$1;
    public Object result;
    public int label;
    public final ApiClient this$0;

    public ClientStepContinuation(ApiClient apiClient, m4.d_2 completion) {
        super(completion);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        ApiClient apiClient = this.this$0;
        return apiClient.runStep(this);
    }
}
