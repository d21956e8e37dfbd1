package ai.ling.luka.app.widget

import ai.ling.luka.app.model.entity.ui.HomeTabEventEntity
import ai.ling.luka.app.page.activity.MainActivity
import android.content.Context
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * The main bottom tab bar: one [TabItemView] per tab, kept in step with the pager.
 */
class MainBottomTabView(ctx: Context) : LinearLayout(ctx) {

    val tabItemViews = ArrayList<TabItemView>()

    private var viewPager: ViewPager2? = null

    init {
        orientation = HORIZONTAL
    }

    inner class TabBuilder {
        private val states = ArrayList<TabItemView.TabItemState>()

        fun addTab(state: TabItemView.TabItemState): TabBuilder {
            states.add(state)
            return this
        }

        fun build() {
            removeAllViews()
            tabItemViews.clear()
            states.forEach { state ->
                val tab = TabItemView(context).apply {
                    tabType = state.tabType
                    tabText = state.tabText
                    tabTextColor = state.tabTextColor
                    tabDrawable = state.tabDrawable
                    tabEvent = state.tabEvent
                }
                tabItemViews.add(tab)
                addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            selectTab(viewPager?.currentItem ?: 0)
        }
    }

    fun setupWithViewPager(pager: ViewPager2) {
        viewPager = pager
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        selectTab(pager.currentItem)
    }

    fun setCurrentTab(index: Int) {
        if (index !in tabItemViews.indices) return
        viewPager?.setCurrentItem(index, false)
        selectTab(index)
    }

    fun setTabClickListener(tabType: MainActivity.HomeTabEnum, listener: () -> Unit) {
        tabItemViews.filter { it.tabType == tabType }.forEach { tab ->
            tab.setOnClickListener { listener() }
        }
    }

    fun setHomeTabEvent(events: List<HomeTabEventEntity>) {
        tabItemViews.forEach { tab ->
            val event = events.firstOrNull { it.tabType == tab.tabType }
            tab.tabEventIcon = event?.icon.orEmpty()
            tab.tabEventLink = event?.link.orEmpty()
            tab.tabEvent = event?.tabEvent ?: HomeTabEvent.NONE
        }
    }

    private fun selectTab(index: Int) {
        tabItemViews.forEachIndexed { i, tab -> tab.setIsSelected(i == index) }
    }
}
