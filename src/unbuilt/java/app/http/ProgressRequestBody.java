/*
 * A request body that lets a listener count bytes as they are written. With a listener set,
 * `writeTo` routes the subclass's `writeBody` output through a buffered `CountingSink` over the
 * real sink. Without one, it writes directly. `wrap` adapts any existing `RequestBody` by
 * forwarding length, type and writing to it.
 */
package app.http;

import streams.BufferedDataSink;
import streams.DataSinks;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

abstract class ProgressRequestBody extends RequestBody {

    public static ProgressRequestBody wrap(RequestBody delegate) {
        return new ProgressRequestBody() {

            @Override
            public long contentLength() throws IOException {
                return delegate.contentLength();
            }

            @Override
            public MediaType contentType() {
                return delegate.contentType();
            }

            @Override
            public void writeBody(BufferedDataSink sink) throws IOException {
                delegate.writeTo(sink);
            }
        };
    }


    private CountingSink.ProgressListener listener;

    /**
     * Subclasses write the actual content here. `writeTo` decides which sink they receive.
     */
    public abstract void writeBody(BufferedDataSink sink) throws IOException;

    @Override
    public void writeTo(BufferedDataSink sink) throws IOException {
        if (listener == null) {
            writeBody(sink);
        }
        else {
            // Route the body through a counting sink so the listener sees every written chunk
            BufferedDataSink bufferedSink = DataSinks.buffered(new CountingSink(sink, listener));
            writeBody(bufferedSink);
            // Without this flush, bytes still buffered would never reach the real sink or be
            // counted, and the final progress update would be lost.
            bufferedSink.flush();
        }
    }

    public void setListener(CountingSink.ProgressListener listener) {
        this.listener = listener;
    }
}
