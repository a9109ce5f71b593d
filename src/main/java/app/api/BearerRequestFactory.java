/*
 * Turns a token into a GET request for the URL fixed at construction. invoke takes the token as a
 * String, sets it as the Authorization header after the "Bearer " prefix, and returns the built
 * request.
 */
package app.api;

import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;
import okhttp3.Request;

/** Builds a GET request for a fixed URL, authorized with the given bearer token. */
public final class BearerRequestFactory implements Function1<String, Request> {
    public final int $id;
    public final HttpUrl $url;

    public BearerRequestFactory(HttpUrl url, int id) {
        this.$id = id;
        this.$url = url;
    }

    @Override
    public final Request invoke(String obj) {
        int i = this.$id;
        String str = obj;
        // $id, fixed at construction, only selects the switch branch that f takes.
        switch (i) {
            case 0:
                Request.Builder requestBuilder = new Request.Builder();
                HttpUrl str2 = this.$url;
                requestBuilder.url(str2);
                // String.concat throws on a null token, so invoke needs a non-null String argument.
                requestBuilder.header("Authorization", "Bearer ".concat(str));
                requestBuilder.method("GET", null);
                return requestBuilder.build();
            default:
                Request.Builder requestBuilder2 = new Request.Builder();
                HttpUrl str3 = this.$url;
                requestBuilder2.url(str3);
                requestBuilder2.header("Authorization", "Bearer ".concat(str));
                requestBuilder2.method("GET", null);
                return requestBuilder2.build();
        }
    }
}
