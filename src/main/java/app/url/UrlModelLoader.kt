/*
 * Turns a url string into a Glide HTTP fetcher whose cache key comes from UrlCacheKey, so urls
 * that differ only in query parameters outside that key share cached data. The nested factory
 * builds a fresh loader on each build call, and its teardown does nothing.
 */
package app.url

import android.content.Context
import android.text.TextUtils
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.HttpUrlFetcher
import java.io.InputStream
import com.bumptech.glide.load.model.GenericLoaderFactory
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory

/**
 * ModelLoader for urls. Empty urls get no fetcher; the others are fetched under a [UrlCacheKey].
 */
class UrlModelLoader : ModelLoader<String, InputStream> {

    private var modelCache: ModelCache<String, String>? = null

    override fun getResourceFetcher(model: String, width: Int, height: Int): DataFetcher<InputStream>? {
        // An empty model gets no fetcher at all, so Glide has nothing to load for it.
        return if (TextUtils.isEmpty(model)) {
            null
        } else {
            var url = model
            modelCache?.let { cache ->
                url = cache.get(model, 0, 0)
            }
            // For example, "h/a.jpg?md5=1&token=x" and "h/a.jpg?md5=1&token=y" both get the key
            // "h/a.jpg1".
            HttpUrlFetcher(UrlCacheKey(url))
        }
    }

    class UrlModelLoaderFactory : ModelLoaderFactory<String, InputStream> {
        private val cache: ModelCache<String, String> = ModelCache(500)

        override fun build(context: Context, factories: GenericLoaderFactory): ModelLoader<String, InputStream> {
            return UrlModelLoader()
        }

        override fun teardown() {
        }
    }
}
