/*
 * Wraps `InputStream` calls so that a checked `IOException` is rethrown as an unchecked
 * `RuntimeException`. `openStream` builds the stream from a `ContentResolver` and returns a
 * promise that is already settled when the method returns. It holds either a buffered stream or
 * the `FileNotFoundException`.
 */
package app.fetch;

import android.content.ContentResolver;
import android.net.Uri;

import promise.Promise;
import promise.SettablePromise;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    public int available(InputStream stream) {
        try {
            return stream.available();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void closeStream(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null stream from the resolver is treated as not found, so the promise fails instead of
     * holding null.
     */
    public Promise<InputStream> openStream(ContentResolver resolver, Uri uri) {
        SettablePromise<InputStream> future = SettablePromise.create();
        try {
            InputStream stream = resolver.openInputStream(uri);
            if (stream == null) {
                throw new FileNotFoundException();
            }
            // Wrapping in `BufferedInputStream` gives the stream mark/reset support, which
            // `resetStream` relies on.
            future.set(new BufferedInputStream(stream));
        } catch (FileNotFoundException e) {
            future.setException(e);
        }
        return future;
    }

    /**
     * `BufferedInputStream.reset` throws when no mark was set, and that surfaces here as a
     * `RuntimeException`.
     */
    public void resetStream(InputStream stream) {
        try {
            stream.reset();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
