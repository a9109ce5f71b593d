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
    public final int kind;
    public final HttpUrl url;

    public BearerRequestFactory(HttpUrl url, int kind) {
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final Request invoke(String token) {
        // kind, fixed at construction, only selects the switch branch that invoke takes.
        switch (this.kind) {
            case 0:
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(this.url);
                // String.concat throws on a null token, so invoke needs a non-null String argument.
                requestBuilder.header("Authorization", "Bearer ".concat(token));
                requestBuilder.method("GET", null);
                return requestBuilder.build();
            default:
                Request.Builder requestBuilder2 = new Request.Builder();
                requestBuilder2.url(this.url);
                requestBuilder2.header("Authorization", "Bearer ".concat(token));
                requestBuilder2.method("GET", null);
                return requestBuilder2.build();
        }
    }
}
