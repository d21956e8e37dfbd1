/*
 * Builds the viewer from the settings on the shared ImagePreview instance: a ViewPager of
 * PhotoViews over imageInfoList, opened at index, with an optional button that saves the current
 * image. The list is read once in onCreate, so later changes to the shared instance do not reach
 * an open viewer.
 */
package ai.ling.lib.imageviewpager

import ai.ling.luka.app.utils.ImageSaver
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import uk.co.senab.photoview.PhotoView

/**
 * The pages of [ImagePreview]: one zoomable image a page, a tap closes it.
 */
class ImagePreviewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preview = ImagePreview.getInstance()
        val images = preview.imageInfoList
        val pager = ViewPager(this).apply {
            setBackgroundColor(Color.BLACK)
            adapter = object : PagerAdapter() {
                override fun getCount() = images.size

                // Each page's key is the view itself, so identity decides the match.
                override fun isViewFromObject(view: View, item: Any) = view === item

                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    PhotoView(container.context).also {
                        it.setZoomTransitionDuration(preview.zoomTransitionDuration)
                        it.setOnClickListener { finish() }
                        // Glide.with on this activity ties each load to the activity's lifecycle;
                        // the full originUrl is loaded, not the thumbnail.
                        Glide.with(this@ImagePreviewActivity).load(images[position].originUrl).into(it)
                        container.addView(it)
                    }

                override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                    container.removeView(item as View)
                }
            }
            // Set after the adapter, so it applies to the real pages, and ViewPager keeps it
            // within 0 to count-1.
            currentItem = preview.index
        }
        val root = FrameLayout(this).apply { addView(pager) }
        if (preview.isShowDownButton) {
            root.addView(ImageButton(this).apply {
                setImageResource(android.R.drawable.stat_sys_download)
                setOnClickListener {
                    // getOrNull skips saving when the list is empty.
                    images.getOrNull(pager.currentItem)?.let { ImageSaver.saveImage(context, it.downloadUrl) {} }
                }
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        }
        setContentView(root)
    }
}
