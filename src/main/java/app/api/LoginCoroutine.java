/*
 * Logs in to the subscription backend. invokeSuspend builds a JSON body with the credentials and
 * device details, POSTs it to baseUrl() + /api/subscription/login through the service's
 * httpClient, and maps the reply to an ApiResult. On code 1 it stores the account name and hands
 * the data object to applySyncResponse with true. Any other code becomes an ErrorResult with true
 * and a localized message, and a failure thrown during the exchange becomes NETWORK_ERROR with
 * false. create gives each run a fresh instance with the same account and password.
 */
package app.api;

import android.os.Build;

import app.keepalive.VoiceMessages;

import org.json.JSONObject;

import xyz.telrator.mobile.data.SecurePrefs;

public final class LoginCoroutine extends o4.i_2 implements u4.e_2 {
    public final String $account;
    public final String $password;
    public final CloudSyncClient service;

    public LoginCoroutine(CloudSyncClient cloudSyncClient, String str, String str2, m4.d_2 continuation) {
        super(2, continuation);
        this.service = cloudSyncClient;
        this.$account = str;
        this.$password = str2;
    }

    @Override
    public final m4.d_2 create(Object obj, m4.d_2 continuation) {
        return new LoginCoroutine(this.service, this.$account, this.$password, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke starts a new instance through create and runs it at once, with i4.m_2.a as the
        // resumption value.
        return ((LoginCoroutine) create(obj, (m4.d_2) obj2)).invokeSuspend(i4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            M2.a_2.W(obj);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("account", D4.f.u0(this.$account).toString());
            jSONObject.put("password", this.$password);
            CloudSyncClient cloudSyncClient = this.service;
            jSONObject.put("device_code", cloudSyncClient.prefs.getOrCreateDeviceCode());
            String manufacturer = Build.MANUFACTURER;
            String trimmedManufacturer = D4.f.u0(manufacturer == null ? "" : manufacturer).toString();
            String model = Build.MODEL;
            String trimmedModel = D4.f.u0(model == null ? "" : model).toString();
            // device_name is the manufacturer and model joined by a space and passed through
            // D4.f.u0, unless D4.m_2.X(true, model, manufacturer) holds; in that case the model
            // alone is sent.
            jSONObject.put("device_name", !D4.m_2.X(true, trimmedModel, trimmedManufacturer)
                    ? D4.f.u0(trimmedManufacturer + " " + trimmedModel).toString()
                    : trimmedModel);
            jSONObject.put("app_version", "1.1.0");
            String[] strArr = Build.SUPPORTED_ABIS;

            // An empty SUPPORTED_ABIS array leaves str null, so arch falls back to "arm64-v8a";
            // otherwise the first ABI goes through D4.f.t0 with 16.
            String str = strArr.length == 0 ? null : strArr[0];

            jSONObject.put("arch", str != null ? D4.f.t0(str, 16) : "arm64-v8a");
            jSONObject.put("os_version", CloudSyncClient.describeOs());
            jSONObject.put("client_type", "android");
            F0.p_2 requestBuilder = new F0.p_2();
            requestBuilder.u(CloudSyncClient.baseUrl() + "/api/subscription/login");

            String jSONObject2 = jSONObject.toString();
            requestBuilder.s("POST", a.a_2.n(jSONObject2, cloudSyncClient.jsonMediaType));
            N4.s_2 build = requestBuilder.k();
            ApiResult errorResult;
            try {
                N4.u_2 b6 = cloudSyncClient.httpClient.a(build).c();
                try {
                    N4.v_2 body = b6.u;
                    String string = body != null ? body.j() : null;
                    if (string == null) {
                        string = "";
                    }
                    // A missing body reads as "", and text for which D4.f.g0 holds is replaced by
                    // "{}". The parse then succeeds and code defaults to 0, which counts as a
                    // failure.
                    String str2 = D4.f.g0(string) ? "{}" : string;
                    JSONObject jSONObject3 = new JSONObject(str2);
                    int optInt = jSONObject3.optInt("code", 0);
                    SecurePrefs prefs = cloudSyncClient.prefs;
                    if (optInt == 1) {
                        JSONObject optJSONObject = jSONObject3.optJSONObject("data");
                        if (optJSONObject == null) {
                            optJSONObject = new JSONObject();
                        }
                        prefs.setAccountUsername(D4.f.u0(this.$account).toString());
                        cloudSyncClient.applySyncResponse(optJSONObject, true);
                        errorResult = new SuccessResult(i4.m_2.a);
                    } else {
                        String optString = jSONObject3.optString("error_code");
                        String errorMessage = VoiceMessages.errorMessage(optString, jSONObject3.optString("msg"), prefs.getLocale());
                        // optString gives "" for an absent error_code, which yields "LOGIN_FAILED"
                        // here when D4.f.g0 holds. The raw code, even if empty, still feeds
                        // errorMessage.
                        String errorCode = D4.f.g0(optString) ? "LOGIN_FAILED" : optString;
                        errorResult = new ErrorResult(true, errorCode, errorMessage);
                    }
                } catch (Throwable th) {
                    J3.b_2.l(b6, th);
                    throw th;
                }
                J3.b_2.l(b6, null);
                return errorResult;
            } catch (Throwable e6) {
                String message = e6.getMessage();
                if (message == null) {
                    message = "Network error";
                }
                errorResult = new ErrorResult(false, "NETWORK_ERROR", message);
            }
            return errorResult;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows unchanged, so a checked JSONException from building the request body can leave
     * invokeSuspend without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
