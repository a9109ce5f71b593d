/*
 * Renews the session with the stored refresh token. invokeSuspend POSTs the token as JSON to
 * baseUrl() + /api/subscription/refresh and, on code 1, passes the data object to
 * applySyncResponse with false. A rejection becomes an ErrorResult whose first argument tells
 * whether the error code is in the terminal list; in that case the stored session is also cleared.
 * Failures thrown during the exchange become NETWORK_ERROR.
 */
package app.api;

import app.keepalive.VoiceMessages;

import org.json.JSONObject;

import xyz.telrator.mobile.data.SecurePrefs;

public final class RefreshSessionCoroutine extends o4.i_2 implements u4.e_2 {
    public final CloudSyncClient service;

    public RefreshSessionCoroutine(CloudSyncClient cloudSyncClient, m4.d_2 continuation) {
        super(2, continuation);
        this.service = cloudSyncClient;
    }

    @Override
    public final m4.d_2 create(Object obj, m4.d_2 continuation) {
        return new RefreshSessionCoroutine(this.service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshSessionCoroutine) create(obj, (m4.d_2) obj2)).invokeSuspend(i4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            M2.a_2.W(obj);
            CloudSyncClient cloudSyncClient = this.service;
            String obj5 = cloudSyncClient.prefs.getRefreshToken();
            // When D4.f.g0 holds for the stored token, no request is made and the result is
            // SESSION_REVOKED with true, without clearing the session.
            if (D4.f.g0(obj5)) {
                return new ErrorResult(true, "SESSION_REVOKED", "Missing refresh token");
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("refresh_token", obj5);
            F0.p_2 requestBuilder = new F0.p_2();
            requestBuilder.u(CloudSyncClient.baseUrl() + "/api/subscription/refresh");
            String jSONObject2 = jSONObject.toString();
            requestBuilder.s("POST", a.a_2.n(jSONObject2, cloudSyncClient.jsonMediaType));
            N4.s_2 build = requestBuilder.k();
            ApiResult unit;
            try {
                N4.u_2 b6 = cloudSyncClient.httpClient.a(build).c();
                try {
                    N4.v_2 body = b6.u;
                    String string = body != null ? body.j() : null;
                    if (string == null) {
                        string = "";
                    }
                    // Replacing unusable text with "{}" lets parsing succeed and code default to
                    // 0, which takes the error branch.
                    String str = D4.f.g0(string) ? "{}" : string;
                    JSONObject jSONObject3 = new JSONObject(str);
                    if (jSONObject3.optInt("code", 0) == 1) {
                        JSONObject optJSONObject = jSONObject3.optJSONObject("data");
                        if (optJSONObject == null) {
                            optJSONObject = new JSONObject();
                        }
                        cloudSyncClient.applySyncResponse(optJSONObject, false);
                        unit = new SuccessResult(i4.m_2.a);
                    } else {
                        String optString = jSONObject3.optString("error_code");
                        // These errors end the session for good, so the stored session is dropped.
                        boolean contains = o0.c_2.H(new String[]{"SESSION_REVOKED", "DEVICE_REVOKED", "ACCOUNT_DISABLED", "SUBSCRIPTION_EXPIRED", "SUBSCRIPTION_SUSPENDED", "SUBSCRIPTION_CANCELED", "ANDROID_NOT_INCLUDED"}).contains(optString);
                        SecurePrefs prefs = cloudSyncClient.prefs;
                        if (contains) {
                            prefs.clearSession();
                        }
                        // An absent error_code reads as "" through optString. That gives
                        // "REFRESH_FAILED" here, while errorMessage still gets the raw empty code,
                        // and since "" is not in the list the session is kept.
                        String errorCode = D4.f.g0(optString) ? "REFRESH_FAILED" : optString;
                        String errorMessage = VoiceMessages.errorMessage(optString, jSONObject3.optString("msg"), prefs.getLocale());
                        // The same flag drives both clearSession and the first ErrorResult
                        // argument. "DEVICE_REVOKED" clears the session and gives true; any
                        // unlisted code keeps the session and gives false.
                        unit = new ErrorResult(contains, errorCode, errorMessage);
                    }
                } catch (Throwable th) {
                    J3.b_2.l(b6, th);
                    throw th;
                }
                J3.b_2.l(b6, null);
                return unit;
            } catch (Throwable e6) {
                String message = e6.getMessage();
                if (message == null) {
                    message = "Network error";
                }
                unit = new ErrorResult(false, "NETWORK_ERROR", message);
            }

            return unit;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows unchanged, so a checked JSONException from JSONObject.put can leave invokeSuspend
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
