package ai.ling.luka.app.glide

import android.content.Context
import e6.ImageLoader
import e6.ImageLoaderBuilder
import app.url.UrlModelLoader
import x6.GlideModule
import java.io.InputStream

class LingGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: ImageLoaderBuilder) {
    }

    override fun registerComponents(context: Context, glide: ImageLoader) {
        // 用自定义的model loader替换String类型url到InputStream的默认加载方式
        glide.unregister(String::class.java, InputStream::class.java)
        // Unregister first so this factory is the only loader that turns String models into an
        // InputStream.
        glide.register(
            String::class.java,
            InputStream::class.java, UrlModelLoader.Factory()
        )
    }
}
