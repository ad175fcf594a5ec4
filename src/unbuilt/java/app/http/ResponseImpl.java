/*
 * Adapts an okhttp3 `Response` to `HttpResponse`, wrapping its body and request in the local
 * wrapper types on each access.
 */
package app.http;

import network.HttpRequest;
import network.HttpResponse;
import network.HttpResponseBody;

import okhttp3.Headers;
import okhttp3.Response;

public class ResponseImpl implements HttpResponse {

    public static HttpResponse wrap(Response response) {
        return new ResponseImpl(response);
    }

    ResponseImpl(Response response) {
        this.response = response;
    }

    @Override
    public boolean isSuccessful() {
        // okhttp counts codes 200 through 299 as successful.
        return response.isSuccessful();
    }

    @Override
    public HttpResponseBody body() {
        // Each call creates a new wrapper, but all of them share the same one-shot body.
        return ResponseBodyImpl.wrap(response.body());
    }

    @Override
    public HttpRequest request() {
        // This is the request okhttp actually sent, which can differ from the original after
        // redirects or interceptors.
        return RequestImpl.wrap(response.request());
    }

    @Override
    public void close() {
        // Closing the response also closes its body.
        response.close();
    }

    @Override
    public Headers headers() {
        return response.headers();
    }

    @Override
    public int code() {
        return response.code();
    }

    @Override
    public String toString() {
        return response.toString();
    }

    private final Response response;
}
