/*
 * Turns a token into a GET request for the URL fixed at construction. f casts its argument to
 * String, sets it as the Authorization header after the "Bearer " prefix, and returns what k()
 * builds.
 */
package app.api;

/** Builds a GET request for a fixed URL, authorized with the given bearer token. */
public final class BearerRequestFactory implements u4.c_2 {
    public final int $id;
    public final N4.m_2 $url;

    public BearerRequestFactory(N4.m_2 url, int id) {
        this.$id = id;
        this.$url = url;
    }

    @Override
    public final Object f(Object obj) {
        int i = this.$id;
        String str = (String) obj;
        // $id, fixed at construction, only selects the switch branch that f takes.
        switch (i) {
            case 0:
                F0.p_2 requestBuilder = new F0.p_2();
                N4.m_2 str2 = this.$url;
                requestBuilder.c = str2;
                // String.concat throws on a null token, so f needs a non-null String argument.
                requestBuilder.q("Authorization", "Bearer ".concat(str));
                requestBuilder.s("GET", null);
                return requestBuilder.k();
            default:
                F0.p_2 requestBuilder2 = new F0.p_2();
                N4.m_2 str3 = this.$url;
                requestBuilder2.c = str3;
                requestBuilder2.q("Authorization", "Bearer ".concat(str));
                requestBuilder2.s("GET", null);
                return requestBuilder2.k();
        }
    }
}
