/*
 * Registers UrlModelLoader's factory as Glide's loader for String models that load as InputStream,
 * and leaves every builder option as it is.
 */
package ai.ling.luka.app.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import app.url.UrlModelLoader
import com.bumptech.glide.module.GlideModule
import java.io.InputStream

class LingGlideModule : GlideModule {
    /**
     * Left empty, so every GlideBuilder option keeps its default.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

    override fun registerComponents(context: Context, glide: Glide) {
        // 用自定义的model loader替换String类型url到InputStream的默认加载方式
        glide.unregister(String::class.java, InputStream::class.java)
        glide.register(
            String::class.java,
            InputStream::class.java, UrlModelLoader.UrlModelLoaderFactory()
        )
    }
}
