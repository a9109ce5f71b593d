/*
 * Logs in by posting a JSON body to /api/subscription/login with the account and password plus
 * device details: device code, maker and model, first supported ABI, OS version and client type. A
 * reply whose code is 1 stores the account name and passes the data object to
 * ApiClient.saveSessionData with true. Any other code becomes an ApiFailure flagged true, with a
 * localized message from VoiceMessages. Transport and parse errors become NETWORK_ERROR flagged
 * false.
 */
package app.sync;

import android.os.Build;

import app.keepalive.VoiceMessages;

import org.json.JSONObject;

public final class LoginRequest extends o4.i_2 implements u4.e_2 {
    public final String $account;
    public final String $password;
    public final ApiClient this$0;

    public LoginRequest(ApiClient apiClient, String account, String password, m4.d_2 completion) {
        super(2, completion);
        this.this$0 = apiClient;
        this.$account = account;
        this.$password = password;
    }

    @Override
    public final m4.d_2 create(Object value, m4.d_2 completion) {
        return new LoginRequest(this.this$0, this.$account, this.$password, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginRequest) create(scope, (m4.d_2) completion)).invokeSuspend(i4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            M2.a_2.W(result);
            JSONObject payload = new JSONObject();
            String account = this.$account;
            payload.put("account", D4.f.z0(account).toString());
            payload.put("password", this.$password);
            payload.put("device_code", this.this$0.prefs.getOrCreateDeviceCode());
            // Build.MANUFACTURER and MODEL are each replaced by an empty string when null before
            // going through D4.f.z0.
            String rawManufacturer = Build.MANUFACTURER;
            if (rawManufacturer == null) {
                rawManufacturer = "";
            }
            String manufacturer = D4.f.z0(rawManufacturer).toString();
            String rawModel = Build.MODEL;
            if (rawModel == null) {
                rawModel = "";
            }
            String deviceName = D4.f.z0(rawModel).toString();
            // When D4.m_2.Z rejects the model against the manufacturer, the device name becomes
            // the manufacturer, a space and the model, passed again through D4.f.z0.
            if (!D4.m_2.Z(true, deviceName, manufacturer)) {
                deviceName = D4.f.z0(manufacturer + " " + deviceName).toString();
            }
            payload.put("device_name", deviceName);
            // The version sent is the literal "1.1.3", the same one used in the User-Agent for APK
            // downloads.
            payload.put("app_version", "1.1.3");
            String[] supportedAbis = Build.SUPPORTED_ABIS;
            // Only the first ABI is used; an empty array gives null and the fallback "arm64-v8a",
            // otherwise the ABI goes through D4.f.y0 with 16.
            String abi = supportedAbis.length == 0 ? null : supportedAbis[0];
            payload.put("arch", abi != null ? D4.f.y0(abi, 16) : "arm64-v8a");
            payload.put("os_version", ApiClient.osVersion());
            payload.put("client_type", "android");
            ApiClient client = this.this$0;
            F0.p_2 builder = new F0.p_2();
            builder.v(ApiClient.baseUrl() + "/api/subscription/login");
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
                    // A body that D4.f.j0 accepts becomes "{}", which parses to an empty object
                    // whose code defaults to 0, so the reply counts as a failure.
                    if (D4.f.j0(text)) {
                        text = "{}";
                    }
                    JSONObject reply = new JSONObject(text);
                    if (reply.optInt("code", 0) != 1) {
                        // When D4.f.j0 accepts error_code, LOGIN_FAILED is reported instead; the
                        // raw code and msg still go to VoiceMessages.errorMessage with the stored
                        // locale.
                        String errorCode = reply.optString("error_code");
                        outcome = new ApiFailure(true, D4.f.j0(errorCode) ? "LOGIN_FAILED" : errorCode, VoiceMessages.errorMessage(errorCode, reply.optString("msg"), client.prefs.getLocale()));
                    } else {
                        JSONObject data = reply.optJSONObject("data");
                        if (data == null) {
                            data = new JSONObject();
                        }
                        // The username is stored before the session data; the true passed here
                        // differs from the false used by the refresh path.
                        client.prefs.setAccountUsername(D4.f.z0(account).toString());
                        client.saveSessionData(data, true);
                        outcome = new ApiSuccess(i4.m_2.a);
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
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, is thrown as is; the
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
