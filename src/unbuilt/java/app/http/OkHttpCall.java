/*
 * Runs a wrapped `NetworkCall` synchronously through Firebase Performance's OkHttp wrapper, so the
 * request is measured, and wraps the response as an `HttpResponse`.
 */
package app.http;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import engine.NetworkCall;
import network.HttpCall;
import network.HttpResponse;

public class OkHttpCall implements HttpCall {

    private final NetworkCall call;

    OkHttpCall(NetworkCall call)
    {
        this.call = call;
    }

    public static HttpCall create(NetworkCall call) {
        return new OkHttpCall(call);
    }

    @Override
    public HttpResponse execute() throws IOException {
        return ResponseImpl.wrap(FirebasePerfOkHttpClient.execute(call));
    }
}
