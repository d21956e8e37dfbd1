package ai.ling.luka.app.widget.banner

import ai.ling.luka.app.R
import ai.ling.luka.app.widget.banner.holder.HolderCreator
import ai.ling.luka.app.widget.banner.view.CBLoopViewPager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter

/**
 * A banner of pages, each built by a HolderCreator; with canLoop it turns round from the last
 * page to the first.
 */
class ConvenientBanner<T>(ctx: Context) : RelativeLayout(ctx) {

    private val loopRepeat = 300

    val viewPager = CBLoopViewPager(ctx).apply {
        id = R.id.cbLoopViewPager
    }

    var canLoop = false

    private var pages: List<T> = emptyList()

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            addRule(CENTER_HORIZONTAL)
        })
    }

    private val looping get() = canLoop && pages.size > 1

    fun setPages(creator: () -> HolderCreator<T>, data: List<T>): ConvenientBanner<T> {
        pages = data
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = if (looping) pages.size * loopRepeat else pages.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val realPosition = position % pages.size
                val holder = creator()
                val view = holder.createView(container.context)
                holder.UpdateUI(container.context, realPosition, pages[realPosition])
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        setcurrentitem(0)
        return this
    }

    fun setcurrentitem(index: Int) {
        if (pages.isEmpty()) return
        val base = if (looping) pages.size * (loopRepeat / 2) else 0
        viewPager.setCurrentItem(base + index, false)
    }
}
