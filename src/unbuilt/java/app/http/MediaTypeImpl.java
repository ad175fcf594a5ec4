/*
 * Wraps an okhttp3 `MediaType` as an `HttpMediaType`. It maps a null media type to a null wrapper,
 * so an unparsable string yields null instead of throwing.
 */
package app.http;

import network.HttpMediaType;

import okhttp3.MediaType;

public class MediaTypeImpl implements HttpMediaType {

    public static MediaTypeImpl parse(String string) {
        // If MediaType.parse returns null for this string, parse returns null as well.
        return wrap(MediaType.parse(string));
    }

    public static MediaTypeImpl wrap(MediaType mediaType) {
        if (mediaType == null) {
            return null;
        }
        else {
            return new MediaTypeImpl(mediaType);
        }
    }

    @Override
    public MediaType toMediaType() {
        return mediaType;
    }

    @Override
    public String value() {
        return mediaType.type();
    }

    @Override
    public boolean equals(Object o) {
        // Any `HttpMediaType` counts as equal when its underlying `MediaType` is equal.
        return (o instanceof HttpMediaType && mediaType.equals(((HttpMediaType) o).toMediaType()));
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }

    private MediaTypeImpl(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    private final MediaType mediaType;
}
