/*
 * Wraps an okhttp3 `RequestBody` as an `HttpBody` and turns per-chunk write counts into a running
 * total for a `ProgressCallback`. Progress is reported only when the wrapped body is a
 * `ProgressRequestBody`, which `create` ensures. `setProgressCallback` registers this object as
 * that body's listener.
 */
package app.http;

import java.io.IOException;

import network.HttpBody;
import network.HttpMediaType;

import okhttp3.RequestBody;

public class ProgressBody implements HttpBody, CountingSink.ProgressListener {

    public static ProgressBody create(HttpMediaType contentType, byte[] bytes, int offset, int byteCount) {
        return wrap(ProgressRequestBody.wrap(RequestBody.create(contentType.toMediaType(), bytes, offset, byteCount)));
    }

    /**
     * A plain `RequestBody` passed here reports no progress, because `setProgressCallback` only
     * hooks into `ProgressRequestBody`.
     */
    public static ProgressBody wrap(RequestBody requestBody) {
        return new ProgressBody(requestBody);
    }


    @Override
    public RequestBody toRequestBody() {
        return body;
    }

    @Override
    public void onBytesWritten(long bytesWritten) throws IOException {
        // The chunks add up. For a 10000-byte body written as 8192 and then 1808 bytes, the
        // callback sees 8192/10000 and then 10000/10000.
        this.bytesWritten += bytesWritten;
        if(listener != null) {
            listener.onProgress(this.bytesWritten, contentLength());
        }
    }

    @Override
    public void setProgressCallback(ProgressCallback listener) {
        this.listener = listener;
        if (body instanceof ProgressRequestBody) {
            ((ProgressRequestBody) body).setListener(this);
        }
    }

    /**
     * By okhttp convention this may be -1 when the length is unknown.
     */
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    private ProgressBody(RequestBody body) {
        this.body = body;
    }

    private final RequestBody body;
    private long bytesWritten;
    private ProgressCallback listener;
}
