/*
 * Adapts an okhttp3 `Request` to `HttpRequest`. `RequestBuilder` collects settings on one
 * `Request.Builder`, and each `build()` creates a request from it. Accessors rewrap the request's
 * parts in the local wrapper types on every call. The builder remembers the last body so that a
 * later `method()` call can attach it.
 */
package app.http;

import network.HttpBody;
import network.HttpRequest;
import network.HttpRequestBuilder;
import network.Url;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestImpl implements HttpRequest {

    public static class RequestBuilder implements HttpRequestBuilder {

        @Override
        public HttpRequestBuilder requestBody(RequestBody body) {
            pendingBody = body;
            // Setting a body also sets the method to POST, overriding any earlier method call.
            builder.post(body);
            return this;
        }

        @Override
        public HttpRequestBuilder addHeader(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        @Override
        public HttpRequestBuilder url(Url url) {
            builder.url(url.toHttpUrl());
            return this;
        }

        @Override
        public HttpRequest build() {
            return new RequestImpl(this);
        }

        @Override
        public HttpRequestBuilder method(String method) {
            // Order matters because the remembered body is passed here. `body(b).method("PUT")`
            // sends PUT with b. `method("PUT")` with no body yet makes okhttp reject the call, and
            // a later `body()` would switch the method back to POST anyway.
            builder.method(method, pendingBody);
            return this;
        }

        @Override
        public HttpRequestBuilder body(HttpBody body) {
            pendingBody = body.toRequestBody();
            builder.post(pendingBody);
            return this;
        }

        @Override
        public HttpRequestBuilder delete() {
            // `get()` and `delete()` leave `pendingBody` in place, so a later `method()` call
            // would reattach it.
            builder.delete();
            return this;
        }

        @Override
        public HttpRequestBuilder get() {
            builder.get();
            return this;
        }

        protected final Request.Builder builder = new Request.Builder();

        private RequestBody pendingBody;
    }

    public static HttpRequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    public static HttpRequest wrap(Request request) {
        return new RequestImpl(request);
    }


    @Override
    public HttpBody body() {
        // Each call makes a new `ProgressBody` with its own byte count and no callback.
        return ProgressBody.wrap(request.body());
    }

    @Override
    public Headers headers() {
        return request.headers();
    }

    @Override
    public Request toRequest() {
        return request;
    }

    @Override
    public String method() {
        return request.method();
    }

    @Override
    public String toString() {
        return request.toString();
    }

    @Override
    public Url url() {
        // This returns a new wrapper on each call, and equality still holds through
        // `HttpUrlImpl.equals`.
        return HttpUrlImpl.of(request.url());
    }

    RequestImpl(Request request) {
        this.request = request;
    }

    RequestImpl(RequestBuilder builder) {
        // okhttp throws here if no URL was set.
        this.request = builder.builder.build();
    }

    protected Request request;
}
