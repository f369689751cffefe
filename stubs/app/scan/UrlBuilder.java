// Stand-in for OkHttp's HttpUrl.Builder under the renamed name app.scan.UrlBuilder (OkHttp is not in the build): only an OkHttp role of FilterProcessor uses it.
package app.scan;

import http.RequestUrl;

/** Builds a URL from its text. */
public class UrlBuilder {

    private String url;

    /** parse(base, input) */
    public void parse(Object base, String input) {
        url = input;
    }

    public RequestUrl build() {
        return new RequestUrl(url);
    }
}
