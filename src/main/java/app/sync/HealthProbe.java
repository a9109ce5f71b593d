/*
 * Times a GET to the server's /api/health endpoint and returns the elapsed milliseconds as
 * ApiSuccess on any 2xx status. Other statuses give HTTP_<status>, and a thrown error gives
 * NETWORK_ERROR with its message.
 */
package app.sync;

public final class HealthProbe extends o4.i_2 implements u4.e_2 {
    public final ApiClient this$0;

    public HealthProbe(ApiClient apiClient, m4.d_2 completion) {
        super(2, completion);
        this.this$0 = apiClient;
    }

    @Override
    public final m4.d_2 create(Object value, m4.d_2 completion) {
        return new HealthProbe(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HealthProbe) create(scope, (m4.d_2) completion)).invokeSuspend(i4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        M2.a_2.W(result);
        // The clock starts before the request is built, so the figure covers request setup, the
        // round trip and reading the status.
        long currentTimeMillis = System.currentTimeMillis();
        F0.p_2 builder = new F0.p_2();
        builder.v(ApiClient.baseUrl() + "/api/health");
        builder.m();
        N4.s_2 request = builder.k();
        try {
            N4.u_2 response = this.this$0.httpClient.a(request).c();
            ApiResult outcome;
            try {
                int status = response.r;
                if (200 <= status && status < 300) {
                    // The elapsed milliseconds go to Z1.u_2.o together with 1; for example, a
                    // start at 1,000 and an end at 1,120 passes 120.
                    outcome = new ApiSuccess(new Long(Z1.u_2.o(System.currentTimeMillis() - currentTimeMillis, 1L)));
                } else {
                    outcome = new ApiFailure(false, "HTTP_" + status, "HTTP " + status);
                }
            } catch (Throwable th) {
                J3.b_2.l(response, th);
                throw th;
            }
            J3.b_2.l(response, null);
            return outcome;
        } catch (Throwable th) {
            return new ApiFailure(false, "NETWORK_ERROR", th.getMessage() != null ? th.getMessage() : "Network error");
        }
    }
}
