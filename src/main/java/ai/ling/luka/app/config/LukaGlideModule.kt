/*
 * Configures Glide at startup with a 20 MB LRU memory cache and RGB_565 decoding, and registers no
 * extra components.
 */
package ai.ling.luka.app.config

import android.content.Context
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.GlideModule

class LukaGlideModule : GlideModule {
    override fun applyOptions(context: Context?, builder: GlideBuilder?) {
        builder?.apply {
            setMemoryCache(
                LruResourceCache(
                    // cache size : 20M
                    20 * 1024 * 1024
                )
            )
            // RGB_565 takes two bytes per pixel instead of four for ARGB_8888, so a 1000x1000
            // image needs about 2 MB and has no transparency.
            setDecodeFormat(DecodeFormat.PREFER_RGB_565)
        }
    }

    override fun registerComponents(context: Context?, glide: Glide?) {

    }
}
