/*
 * A list item view that hosts an image carousel sized to a 16:9 strip of the screen width, loading
 * each image through Glide with a placeholder and center crop. Callers pass the whole list to
 * setBannerData, while the per-item bindData does nothing. Clicks are forwarded by position to the
 * replaceable onBannerClick callback.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.repo.entity.BannerEntity
import android.content.Context
import android.graphics.Rect
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.layoutInflater
import org.jetbrains.anko.matchParent

class BannerView(ctx: Context) : BaseItemView<BannerEntity>(ctx) {
    private lateinit var banner: Banner

    init {
        frameLayout {
            // Inflated without attaching, so it is added to the frame explicitly once its layout
            // params are set.
            banner = this@frameLayout.context.layoutInflater.inflate(R.layout.banner_view, this, false) as Banner
            banner.lparams {
                width = matchParent
                // 16:9 banner spanning the screen width
                val middleMainHeight = banner.resources.displayMetrics.widthPixels * 9 / 16
                // Integer math truncates, so a 1080 px wide screen gives 1080 * 9 / 16 = 607 px.
                height = middleMainHeight
            }
            banner.setBannerStyle(1)
            banner.setIndicatorGravity(6)
            banner.setImageLoader(object : ImageLoader() {
                override fun displayImage(context: Context?, path: Any, imageView: ImageView) {
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(context?.applicationContext)
                        .load(path)
                        .placeholder(R.drawable.place_holder_banner)
                        .into(imageView)
                }
            })
            banner.setOnBannerListener { position ->
                // a click on a position no longer backed by data is ignored
                try {
                    onBannerClick(position)
                } catch (e: IndexOutOfBoundsException) {
                }
            }
            addView(banner)
        }
    }

    var onBannerClick: ((Int) -> Unit) = {}

    override fun getPadding(): Rect? {
        // Zero insets on every side let the banner reach the item's edges.
        return Rect(0, 0, 0, 0)
    }

    override fun bindData(data: BannerEntity) {
    }

    fun setBannerData(data: List<BannerEntity>) {
        // Images must be set before start, which builds the carousel pages from them.
        banner.setImages(data.map { it.image })
        banner.start()
    }
}
