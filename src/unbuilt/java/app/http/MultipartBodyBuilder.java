/*
 * Collects form fields and parts into one OkHttp multipart builder held in a field, then wraps the
 * built body so the upload's written bytes can be reported through a progress callback.
 */
package app.http;

import network.HttpBody;
import network.HttpMediaType;
import network.MultipartBuilder;

import okhttp3.Headers;
import okhttp3.MultipartBody;

public class MultipartBodyBuilder implements MultipartBuilder {

    @Override
    public MultipartBodyBuilder addFormDataPart(String name, String value) {
        builder.addFormDataPart(name, value);
        return this;
    }

    @Override
    public MultipartBodyBuilder addPart(Headers headers, HttpBody body) {
        // The HttpBody is unwrapped, so only its RequestBody is stored in the part.
        builder.addPart(headers, body.toRequestBody());
        return this;
    }

    @Override
    public ProgressBody build() {
        // Wrapped twice. ProgressRequestBody makes the bytes countable, and ProgressBody exposes
        // the progress callback through HttpBody.
        return ProgressBody.wrap(ProgressRequestBody.wrap(builder.build()));
    }

    @Override
    public MultipartBodyBuilder setType(HttpMediaType mediaType) {
        // OkHttp rejects a media type whose type is not multipart with IllegalArgumentException.
        builder.setType(mediaType.toMediaType());
        return this;
    }

    private MultipartBody.Builder builder = new MultipartBody.Builder();
}
