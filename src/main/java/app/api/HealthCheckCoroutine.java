/*
 * Times one GET of baseUrl() + /api/health through the service's httpClient. A 2xx status returns
 * the elapsed milliseconds in a SuccessResult, and any other status returns an ErrorResult.
 * Failures thrown while sending the call or handling its response become NETWORK_ERROR.
 */
package app.api;

/** Measures the round trip time of the backend health endpoint. */
public final class HealthCheckCoroutine extends o4.i_2 implements u4.e_2 {
    public final CloudSyncClient service;

    public HealthCheckCoroutine(CloudSyncClient cloudSyncClient, m4.d_2 continuation) {
        super(2, continuation);
        this.service = cloudSyncClient;
    }

    @Override
    public final m4.d_2 create(Object obj, m4.d_2 continuation) {
        return new HealthCheckCoroutine(this.service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HealthCheckCoroutine) create(obj, (m4.d_2) obj2)).invokeSuspend(i4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiResult errorResult;
        M2.a_2.W(obj);
        // The start time is taken before the request is built, so the building time is part of the
        // measurement.
        long currentTimeMillis = System.currentTimeMillis();
        F0.p_2 requestBuilder = new F0.p_2();
        CloudSyncClient cloudSyncClient = this.service;
        requestBuilder.u(CloudSyncClient.baseUrl() + "/api/health");
        requestBuilder.s("GET", null);
        N4.s_2 build = requestBuilder.k();
        try {
            N4.u_2 b6 = cloudSyncClient.httpClient.a(build).c();
            int r2 = b6.r;
            try {
                if (200 <= r2 && r2 < 300) {
                    // The elapsed time passes through Z1.u_2.o with 1 before it is boxed as the
                    // success value.
                    Long boxLong = new Long(Z1.u_2.o(System.currentTimeMillis() - currentTimeMillis, 1L));
                    errorResult = new SuccessResult(boxLong);
                } else {
                    // A 503 reply yields code "HTTP_503" and message "HTTP 503", with false as the
                    // first argument.
                    String str = "HTTP_" + r2;
                    String str2 = "HTTP " + r2;
                    errorResult = new ErrorResult(false, str, str2);
                }
            } catch (Throwable th) {
                J3.b_2.l(b6, th);
                throw th;
            }
            J3.b_2.l(b6, null);
            return errorResult;
        } catch (Throwable e6) {
            // A Throwable without a message reports "Network error".
            String message = e6.getMessage();
            if (message == null) {
                message = "Network error";
            }
            errorResult = new ErrorResult(false, "NETWORK_ERROR", message);
        }
        return errorResult;
    }
}
