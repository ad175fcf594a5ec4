/*
 * Passes okhttp3 `ResponseBody` reads through the `HttpResponseBody` interface without added
 * behavior.
 */
package app.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import network.HttpResponseBody;

import okhttp3.ResponseBody;

public class ResponseBodyImpl implements HttpResponseBody {
    public static HttpResponseBody wrap(ResponseBody responseBody) {
        return new ResponseBodyImpl(responseBody);
    }

    ResponseBodyImpl(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public InputStream byteStream() {
        return responseBody.byteStream();
    }

    @Override
    public Reader charStream() {
        return responseBody.charStream();
    }

    @Override
    public void close() {
        responseBody.close();
    }

    /**
     * okhttp response bodies can be consumed only once. `string()` reads the rest and closes the
     * body, so use just one of `byteStream`, `charStream` or `string`.
     */
    @Override
    public String string() throws IOException {
        return responseBody.string();
    }

    private final ResponseBody responseBody;
}
