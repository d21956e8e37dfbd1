/*
 * Shows a book's pages as a swipeable row of images, each page loaded into its own ImageView from
 * its image URL, with a default picture shown while loading and on error. The owner calls
 * updatePages to replace the data and can register an OnImageLoadListener. Both Glide callbacks
 * report the URL of each load to that listener, if one is set.
 */
package ai.ling.luka.app.page.adapter

import ai.ling.api.type.PageTypeEnum
import ai.ling.luka.app.R
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target

/**
 * 绘本页面的适配器
 */
class DalteNixPagerAdapter(private val context: Context?): PagerAdapter(){

    /** 页面数据 */
    private var pages: ArrayList<DalteNixPage> = ArrayList()

    /** 图片加载结果监听器 */
    var listener: OnImageLoadListener? = null
        private set

    fun setOnImageLoadListener(listener: OnImageLoadListener) {
        this.listener = listener
    }

    fun updatePages(arrayList: ArrayList<DalteNixPage>) {
        // Empties the old list only when a different list arrives. If the same list is passed in
        // again it is kept, because clearing it would also wipe the new data.
        if (pages !== arrayList) pages.clear()
        pages = arrayList
        notifyDataSetChanged()
    }

    /**
     * The key returned by instantiateItem is the ImageView itself, so identity comparison is
     * enough to match a page to its view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return pages.size
    }

    /**
     * Creates a fresh ImageView for every position the pager asks for and does no recycling.
     * destroyItem removes it again.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ImageView(context)
        val page = pages[position]
        if (page.pageType == PageTypeEnum.COVER.ordinal){
            view.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            view.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        Glide.with(context)
                .load(page.pageImageUrl)
                .placeholder(R.mipmap.pic_default)
                .error(R.mipmap.pic_default)
                .listener(object: RequestListener<String, GlideDrawable> {
                    override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                        listener?.onLoadFailed(model)
                        // Returning false lets Glide go on and put the error drawable into the
                        // view after the listener is told.
                        return false
                    }

                    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        listener?.onResourceReady(model)
                        // Returning false lets Glide still set the loaded drawable on the view
                        // itself.
                        return false
                    }

                })
                .into(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Relies on the key being the View returned by instantiateItem.
        container.removeView(`object` as View)
    }

    /**
     * 加载图片到ImageView的listener
     */
    interface OnImageLoadListener {

        /**
         * 加载图片成功
         */
        fun onResourceReady(url: String?)

        /**
         * 加载图片失败
         */
        fun onLoadFailed(url: String?)

    }

}
