/*
 * Fetches a response body as an InputStream through OkHttp. b builds a request from glideUrl, runs
 * it synchronously and keeps the body and the stream in fields. a closes whichever of these were
 * opened, and cancel aborts the call that b started. getId returns glideUrl.a() as is.
 */
package app.image.fetch;

import com.bumptech.glide.Priority;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import m6.d_2;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide数据获取由okhttp驱动
 */

public class OkHttpFetcher implements j6.c_2<InputStream> {
    private InputStream stream;
    private ResponseBody responseBody;
    private final Call.Factory callFactory;
    /**
     * Volatile so that a cancel made on another thread sees the call that b set.
     */
    private volatile Call call;
    private final d_2 glideUrl;

    public OkHttpFetcher(Call.Factory callFactory, d_2 glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public void a() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public InputStream b(Priority priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.e());

        // Every entry of the map from glideUrl.b() is added as a request header; addHeader keeps
        // repeated names instead of replacing them.
        for (Map.Entry<String, String> headerEntry : glideUrl.b().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        Response response = null;
        call = callFactory.newCall(request);
        response = call.execute();
        // Stored before the status check, so a still closes the body when the request fails with
        // an IOException.
        responseBody = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }

        // OkHttp reports -1 when the length is unknown; the value is passed on unchanged together
        // with the byte stream.
        long contentLength = responseBody.contentLength();
        stream = c7.b_2.d(responseBody.byteStream(), contentLength);
        return stream;
    }

    @Override
    public void cancel() {
        // Copied into a local so the null check and the cancel act on the same call even if b
        // replaces the field in between.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public String getId() {
        return glideUrl.a();
    }
}
