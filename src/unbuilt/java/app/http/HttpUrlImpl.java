/*
 * Exposes an okhttp3 `HttpUrl` through the `Url` interface. `HttpUrlBuilder` forwards each setter
 * to an `HttpUrl.Builder` and wraps the built URL. `toBuilder` goes the other way, copying every
 * component of a parsed URL into a fresh builder. `newBuilder(String)` resolves a link against
 * this URL. Equality and hashing both use the wrapped `HttpUrl`, so wrappers of equal URLs compare
 * equal.
 */
package app.http;

import java.util.List;

import network.Url;
import network.UrlBuilder;

import okhttp3.HttpUrl;

public class HttpUrlImpl implements Url {

    public static class HttpUrlBuilder implements UrlBuilder {

        public HttpUrlBuilder() {
            builder = new HttpUrl.Builder();
        }

        HttpUrlBuilder(HttpUrl.Builder builder) {
            this.builder = builder;
        }

        @Override
        public UrlBuilder addQueryParameter(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        /**
         * `HttpUrl.Builder` encodes the decoded segment it is given. Segments read from
         * `pathSegments()` are decoded, so passing them back round-trips.
         */
        public UrlBuilder addPathSegment(String pathSegment) {
            builder.addPathSegment(pathSegment);
            return this;
        }

        @Override
        public Url build() {
            return new HttpUrlImpl(builder.build());
        }

        public UrlBuilder addPathSegments(List<String> pathSegments) {
            for (String s : pathSegments) {
                addPathSegment(s);
            }
            return this;
        }

        public UrlBuilder username(String username) {
            builder.username(username);
            return this;
        }

        public UrlBuilder password(String password) {
            builder.password(password);
            return this;
        }

        public UrlBuilder fragment(String fragment) {
            builder.fragment(fragment);
            return this;
        }

        public UrlBuilder query(String query) {
            builder.query(query);
            return this;
        }

        public UrlBuilder host(String host) {
            builder.host(host);
            return this;
        }

        public UrlBuilder port(int port) {
            builder.port(port);
            return this;
        }

        public UrlBuilder scheme(String scheme) {
            builder.scheme(scheme);
            return this;
        }

        @Override
        public UrlBuilder parse(String url) {
            return of(HttpUrl.get(url)).toBuilder();
        }

        private HttpUrl.Builder builder;
    }

    protected HttpUrlImpl(HttpUrl httpUrl)
    {
        this.httpUrl = httpUrl;
    }

    public static HttpUrlImpl of(HttpUrl httpUrl)
    {
        return new HttpUrlImpl(httpUrl);
    }

    @Override
    public HttpUrl toHttpUrl() {
        return httpUrl;
    }

    public String username() {
        return httpUrl.username();
    }

    public String password() {
        return httpUrl.password();
    }

    public List<String> pathSegments() {
        return httpUrl.pathSegments();
    }

    @Override
    public boolean equals(Object o) {
        // Matches any `Url` implementation by comparing the underlying `HttpUrl` objects, which
        // keeps it consistent with `hashCode`.
        return (o instanceof Url && httpUrl.equals(((Url) o).toHttpUrl()));
    }

    public String fragment() {
        return httpUrl.fragment();
    }

    public String query() {
        return httpUrl.query();
    }

    public String host() {
        return httpUrl.host();
    }

    @Override
    public int hashCode() {
        return httpUrl.hashCode();
    }

    public HttpUrlBuilder toBuilder() {
        // Rebuilds the URL piece by piece from the parsed components.
        HttpUrlBuilder builder = new HttpUrlBuilder();
        builder.scheme(scheme());
        // The query is copied in encoded form through the inner builder, because the decoded
        // `query()` could be re-encoded differently.
        builder.builder.encodedQuery(httpUrl.encodedQuery());
        builder.password(password());
        builder.host(host());
        // `HttpUrl.port()` returns the scheme's default, for example 443 for https, when none was
        // given, so the copy always has an explicit port.
        builder.port(port());
        builder.addPathSegments(pathSegments());
        builder.fragment(fragment());
        builder.username(username());
        return builder;
    }

    @Override
    public HttpUrlBuilder newBuilder(String link) {
        try {
            return new HttpUrlBuilder(httpUrl.newBuilder(link));
        }
        catch(IllegalArgumentException e)
        {
            return null;
        }
    }

    public int port() {
        return httpUrl.port();
    }

    public String scheme() {
        return httpUrl.scheme();
    }

    @Override
    public String toString() {
        return httpUrl.toString();
    }

    private HttpUrl httpUrl;

}
