/*
 * Plugs an OkHttp Call.Factory into the l_2/m_2 pair implemented here. The nested factory keeps
 * the Call.Factory passed to its constructor and gives it to every loader it builds. Each loader
 * passes that Call.Factory and the requested model to a new l0.a_2 instance.
 */
package ai.ling.lib.imageviewpager.glide.engine;

import android.content.Context;

import j6.c_2;

import java.io.InputStream;

import m6.d_2;
import m6.l_2;
import m6.m_2;

import okhttp3.Call;

/**
 * Fetches an {@link java.io.InputStream} using the okhttp library.
 */
public class OkHttpUrlLoader implements l_2<d_2, InputStream> {

    /**
     * The factory for {@link OkHttpUrlLoader}s.
     */
    public static class OkHttpUrlLoaderFactory implements m_2<d_2, InputStream> {
        private Call.Factory callFactory;

        public OkHttpUrlLoaderFactory(Call.Factory client) {
            this.callFactory = client;
        }

        @Override
        public l_2<d_2, InputStream> b(Context context, m6.c_2 multiFactory) {
            // A fresh loader is built on each call, and they all share one Call.Factory; context
            // and multiFactory are not used.
            return new OkHttpUrlLoader(callFactory);
        }

        @Override
        public void a() {
            // Do nothing.
        }
    }

    private final Call.Factory callFactory;

    public OkHttpUrlLoader(Call.Factory client) {
        this.callFactory = client;
    }

    @Override
    public c_2<InputStream> a(d_2 model, int width, int height) {
        // Width and height go through buildFetcher but are dropped there, so the same model yields
        // the same kind of fetcher at any size.
        return buildFetcher(model, width, height);
    }

    public c_2<InputStream> buildFetcher(d_2 model, int width, int height) {
        return new l0.a_2(callFactory, model);
    }
}
