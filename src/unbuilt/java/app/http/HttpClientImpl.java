/*
 * Adapts a `NetworkClient` to the `HttpClient` interface. `newCall` converts the `HttpRequest` to
 * the engine's request type and wraps the resulting call in `OkHttpCall`. `HttpClientBuilder`
 * forwards timeout and interceptor settings to a `NetworkClient.Builder` and wraps the built
 * client. `toBuilder` starts that builder from this client's own `newBuilder()` rather than from
 * defaults.
 */
package app.http;

import java.util.concurrent.TimeUnit;

import engine.NetworkClient;
import engine.NetworkInterceptor;
import network.ClientBuilder;
import network.HttpCall;
import network.HttpClient;
import network.HttpRequest;

public class HttpClientImpl implements HttpClient {

    public static ClientBuilder newBuilder() {
        return new HttpClientBuilder();
    }

    @Override
    public HttpCall newCall(HttpRequest request) {
        return OkHttpCall.create(client.newCall(request.toRequest()));
    }

    @Override
    public ClientBuilder toBuilder() {
        return new HttpClientBuilder(this);
    }

    HttpClientImpl(NetworkClient client) {
        this.client = client;
    }

    public static class HttpClientBuilder implements ClientBuilder {

        @Override
        public ClientBuilder timeout(long timeout, TimeUnit timeUnit) {
            builder.timeout(timeout, timeUnit);
            return this;
        }

        @Override
        public ClientBuilder addInterceptor(NetworkInterceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        @Override
        public HttpClient build() {
            return new HttpClientImpl(builder.build());
        }

        public HttpClientBuilder() {
            builder = new NetworkClient.Builder();
        }

        /**
         * The builder comes from the existing client, so settings made here start from that
         * client's configuration.
         */
        protected HttpClientBuilder(HttpClientImpl httpClient) {
            builder = httpClient.client.newBuilder();
        }

        /**
         * Each setter mutates this shared builder and returns this, so calls chain and `build()`
         * sees all of them.
         */
        protected final NetworkClient.Builder builder;

    }


    protected final NetworkClient client;
}
