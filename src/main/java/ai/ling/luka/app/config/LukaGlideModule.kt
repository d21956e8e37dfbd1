package ai.ling.luka.app.config

import android.content.Context
import com.bumptech.glide.load.DecodeFormat
import imagecache.SizeLimitedCache
import imageloader.ImageViewRecycler
import imageloader.OnClickWrapper
import imagemodule.AnalysisEvent

/**
 * A null builder leaves every option at its default.
 */
class LukaGlideModule : AnalysisEvent {
    override fun applyOptions(context: Context?, builder: OnClickWrapper?) {
        builder?.apply {
            // 20 * 1024 * 1024 = 20,971,520 bytes.
            setCache(
                SizeLimitedCache(
                    // cache size : 20M
                    20 * 1024 * 1024
                )
            )
            // RGB_565 takes 2 bytes per pixel instead of 4 and keeps no alpha.
            setDecodeFormat(DecodeFormat.PREFER_RGB_565)
        }
    }

    override fun registerComponents(context: Context?, glide: ImageViewRecycler?) {

    }
}
