/*
 * A data sink decorator that reports the size of each chunk to a listener after passing the chunk
 * to the wrapped sink.
 */
package app.http;

import streams.DataBuffer;
import streams.DataSink;
import streams.DelegatingDataSink;

import java.io.IOException;

class CountingSink extends DelegatingDataSink {

    interface ProgressListener {
        void onBytesWritten(long bytesWritten) throws IOException;
    }

    private final ProgressListener listener;

    public CountingSink(DataSink delegate, ProgressListener listener) {
        super(delegate);
        this.listener = listener;
    }

    @Override
    public void write(DataBuffer source, long byteCount) throws IOException {
        // The delegate is written first, so a write that throws is never reported. The listener
        // gets this call's `byteCount`, not a running total.
        super.write(source, byteCount);
        listener.onBytesWritten(byteCount);
    }
}
