// Stand-in for OkHttp's HttpUrl.Builder (OkHttp is not in the build): only an OkHttp role of FilterProcessor uses it.
package app.scan;

import http.HttpUrl;

/** Builds a URL from its text. */
public class UrlBuilder {

    private String url;

    /** parse(base, input) */
    public void parse(Object base, String input) {
        // The base is ignored here; OkHttp resolves input against it.
        url = input;
    }

    public HttpUrl build() {
        return new HttpUrl(url);
    }
}
