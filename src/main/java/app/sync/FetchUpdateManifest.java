/*
 * Fetches the Android update manifest from a fixed URL, with the given app version in the
 * User-Agent, and turns it into ApiSuccess holding an AndroidUpdateInfo. A non-2xx status gives
 * HTTP_<status> and a manifest that parseManifest rejects gives INVALID_MANIFEST. Any thrown
 * error, including one raised while reading the body, gives NETWORK_ERROR.
 */
package app.sync;

import app.keepalive.AndroidUpdateInfo;
import app.keepalive.ApkUpdater;

public final class FetchUpdateManifest extends o4.i_2 implements u4.e_2 {
    public final String $appVersion;
    public final ApiClient this$0;

    public FetchUpdateManifest(String appVersion, ApiClient apiClient, m4.d_2 completion) {
        super(2, completion);
        this.$appVersion = appVersion;
        this.this$0 = apiClient;
    }

    @Override
    public final m4.d_2 create(Object value, m4.d_2 completion) {
        return new FetchUpdateManifest(this.$appVersion, this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchUpdateManifest) create(scope, (m4.d_2) completion)).invokeSuspend(i4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        M2.a_2.W(result);
        F0.p_2 builder = new F0.p_2();
        builder.v("https://updates.exampleapp.example/android/latest.yml");
        builder.r("User-Agent", "ExampleApp-Mobile/" + this.$appVersion);
        // no-cache asks caches along the way to revalidate, so a newly published manifest is seen
        // at once.
        builder.r("Cache-Control", "no-cache");
        builder.m();
        N4.s_2 request = builder.k();
        try {
            N4.u_2 response = this.this$0.httpClient.a(request).c();
            ApiResult outcome;
            try {
                int status = response.r;
                if (!(200 <= status && status < 300)) {
                    outcome = new ApiFailure(false, "HTTP_" + status, "HTTP " + status);
                } else {
                    N4.v_2 body = response.u;
                    // A missing body becomes an empty string, so ApkUpdater.parseManifest decides
                    // the outcome instead of a null check here.
                    String yaml = body != null ? body.j() : null;
                    if (yaml == null) {
                        yaml = "";
                    }
                    // The app version is passed along with the text; a null result means the
                    // manifest was rejected.
                    AndroidUpdateInfo parseManifest = ApkUpdater.parseManifest(yaml, this.$appVersion);
                    if (parseManifest == null) {
                        outcome = new ApiFailure(false, "INVALID_MANIFEST", "Invalid update manifest");
                    } else {
                        outcome = new ApiSuccess(parseManifest);
                    }
                }
            } catch (Throwable th) {
                // The response is released and the error rethrown, so the outer catch maps it to
                // NETWORK_ERROR.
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
