/*
 * Exchanges the stored refresh token for new session data by posting it to
 * /api/subscription/refresh. A code of 1 passes the reply's data object to
 * ApiClient.saveSessionData with false. Otherwise error_code decides whether the stored session is
 * cleared and the failure flagged as revoked. A refresh token that D4.f.j0 accepts ends at
 * SESSION_REVOKED with no request, and transport or parse errors become NETWORK_ERROR with the
 * session left in place.
 */
package app.sync;

import app.keepalive.VoiceMessages;

import org.json.JSONObject;

public final class RefreshSession extends o4.i_2 implements u4.e_2 {
    public final ApiClient this$0;

    public RefreshSession(ApiClient apiClient, m4.d_2 completion) {
        super(2, completion);
        this.this$0 = apiClient;
    }

    @Override
    public final m4.d_2 create(Object value, m4.d_2 completion) {
        return new RefreshSession(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshSession) create(scope, (m4.d_2) completion)).invokeSuspend(i4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            M2.a_2.W(result);
            ApiClient client = this.this$0;
            String refreshToken = client.prefs.getRefreshToken();
            // No request is sent here; the failure is flagged true like a server-side revocation,
            // though prefs are not cleared on this path.
            if (D4.f.j0(refreshToken)) {
                return new ApiFailure(true, "SESSION_REVOKED", "Missing refresh token");
            }
            JSONObject payload = new JSONObject();
            payload.put("refresh_token", refreshToken);
            F0.p_2 builder = new F0.p_2();
            builder.v(ApiClient.baseUrl() + "/api/subscription/refresh");
            String json = payload.toString();
            builder.t("POST", a.a_2.p(json, client.mediaType));
            N4.s_2 request = builder.k();
            try {
                N4.u_2 response = client.httpClient.a(request).c();
                ApiResult outcome;
                try {
                    N4.v_2 body = response.u;
                    String text = body != null ? body.j() : null;
                    if (text == null) {
                        text = "";
                    }
                    // A body D4.f.j0 accepts becomes "{}", so its missing code reads as 0 and the
                    // reply falls into the failure branch with an empty error_code.
                    if (D4.f.j0(text)) {
                        text = "{}";
                    }
                    JSONObject reply = new JSONObject(text);
                    if (reply.optInt("code", 0) == 1) {
                        JSONObject data = reply.optJSONObject("data");
                        // A success without a data object still calls saveSessionData, with an
                        // empty object.
                        if (data == null) {
                            data = new JSONObject();
                        }
                        client.saveSessionData(data, false);
                        outcome = new ApiSuccess(i4.m_2.a);
                    } else {
                        String errorCode = reply.optString("error_code");
                        // These errors end the session, so the stored one is cleared.
                        boolean revoked = o0.c_2.H(new String[]{"SESSION_REVOKED", "DEVICE_REVOKED", "ACCOUNT_DISABLED", "SUBSCRIPTION_EXPIRED", "SUBSCRIPTION_SUSPENDED", "SUBSCRIPTION_CANCELED", "ANDROID_NOT_INCLUDED"}).contains(errorCode);
                        // An empty or unlisted error_code keeps the stored session and yields a
                        // failure flagged false, reported as REFRESH_FAILED when D4.f.j0 accepts
                        // the code.
                        if (revoked) {
                            client.prefs.clearSession();
                        }
                        outcome = new ApiFailure(revoked, D4.f.j0(errorCode) ? "REFRESH_FAILED" : errorCode, VoiceMessages.errorMessage(errorCode, reply.optString("msg"), client.prefs.getLocale()));
                    }
                } catch (Throwable th) {
                    J3.b_2.l(response, th);
                    throw th;
                }
                J3.b_2.l(response, null);
                return outcome;
            } catch (Throwable th) {
                // A network failure or malformed JSON lands here without touching the stored
                // session.
                return new ApiFailure(false, "NETWORK_ERROR", th.getMessage() != null ? th.getMessage() : "Network error");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
