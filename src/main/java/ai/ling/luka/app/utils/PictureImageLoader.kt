/*
 * Lets the banner library show an image by passing its path, as a string, to loadRoundedImageUrl
 * on the view given at construction.
 */
package ai.ling.luka.app.utils

import ai.ling.luka.app.extension.loadRoundedImageUrl
import android.content.Context
import android.widget.ImageView
import com.youth.banner.loader.ImageLoader
import org.jetbrains.anko.dip

class PictureImageLoader(private val view: ImageView, private val context: Context) : ImageLoader() {
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        // A null path leaves the view unchanged.
        path?.let {
            view.loadRoundedImageUrl(it.toString(), this.context.dip(0))
        }
    }
}
