/*
 * Shows one story album on two pages: a fixed tab bar sits over a ViewPager whose first page is a
 * story list container fragment and whose other page is an album profile fragment. The host calls
 * showAlbum, addStories, refreshStories and selectStory, and these go straight to the lazily
 * created child fragments. The story list's select-state and load-more events come back up through
 * this fragment's own callback properties. The view tree is built in the init block, and
 * onViewInitialized then attaches the adapter and wires the tabs, so the lateinit views must be
 * assigned by then.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.AlbumActionType
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import analytics.AnalysisManager
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.design.tabLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameRight
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class AlbumDetailFragment : BaseFragment() {
    private lateinit var contentLayout: RelativeLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var frameLayout: FrameLayout

    /**
     * Receives the story list's select state; the default does nothing, so events are dropped
     * until the host assigns a handler.
     */
    var onSelectStateChange: (select: Boolean) -> Unit = {}

    /**
     * Receives the story list's requests for more stories; with the default empty lambda those
     * requests go nowhere.
     */
    var onLoadMore: () -> Unit = {}

    /**
     * Created on first use, either by the pager or by one of the delegating methods, and reused
     * after that. The forwarding lambdas read this fragment's properties at call time, so a
     * handler assigned after creation still gets events.
     */
    private val storyListContainerFragment by lazy {
        StoryAlbumContainerFragment().apply {
            onSelectStateChange = {
                this@AlbumDetailFragment.onSelectStateChange.invoke(it)
            }
            onLoadMore = {
                this@AlbumDetailFragment.onLoadMore.invoke()
            }
        }
    }

    private val albumProfileFragment by lazy {
        AlbumProfileFragment()
    }

    /**
     * The size of this array sets both the page count and the tab count.
     */
    private val tabTitle by lazy {
        resources.getStringArray(R.array.album_detail_tabs)
    }

    override fun onViewInitialized() {
        super.onViewInitialized()

        // Must come before setupTabs, because setupWithViewPager builds the tabs from this
        // adapter's count and titles.
        viewPager.adapter = AlbumPagerAdapter(childFragmentManager)
        setupTabs(tabLayout, viewPager)
    }

    private fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager) {
        tabLayout.setupWithViewPager(viewPager)
        // Runs after setupWithViewPager has made one tab per page and replaces each tab's default
        // view; tabs added later would keep the default view.
        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index)
            tab?.customView = CustomTabView(requireContext())
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 选中简介标签时上报点击简介事件
                if (tab.position == 1) {
                    AnalysisManager.trackEvent(
                        AnalysisEventPool2.AlbumAction,
                        AnalysisManager.getAlbumActionKey() to AlbumActionType.CLICK_INTRODUCE
                    )
                }

                setTabSelected(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabSelected(tab, false)
            }

            // Reselecting applies the highlight again, so the tab stays marked.
            override fun onTabReselected(tab: TabLayout.Tab) {
                setTabSelected(tab, true)
            }
        })
    }

    /**
     * Tabs whose custom view is not a CustomTabView are left unchanged.
     */
    private fun setTabSelected(tab: TabLayout.Tab, select: Boolean) {
        val v = tab.customView
        if (v is CustomTabView) {
            v.setSelected(select)
        }
    }

    init {
        generateView {
            verticalLayout {
                contentLayout = relativeLayout {
                    backgroundColor = ThemeColors.colorSecondary
                    horizontalPadding = dip(20)

                    // One-pixel divider along the bottom of the header, raised 1dp above the edge.
                    view {
                        backgroundColor = ThemeColors.colorText
                    }.lparams(matchParent, 1) {
                        alignParentBottom()
                        bottomMargin = dip(1)
                    }

                    tabLayout = tabLayout {
                        tabMode = TabLayout.MODE_FIXED
                        // An indicator height of 0 hides the built-in underline, because
                        // CustomTabView draws its own bar.
                        setSelectedTabIndicatorHeight(0)
                    }.lparams(matchParent, dip(52)) {
                    }

                }.lparams(matchParent, dip(52))


                viewPager = customView<ViewPager> {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    // FragmentPagerAdapter tags its fragments with the pager's id, so the pager
                    // needs a unique id before the adapter is set.
                    id = View.generateViewId()
                    overScrollMode = View.OVER_SCROLL_NEVER
                }

                frameLayout = frameLayout {
                    id = View.generateViewId()
                    hide()
                }.lparams(matchParent, matchParent)
            }
        }
    }

    /**
     * Binds one album to both pages: the whole album goes to the story list and its profile goes
     * to the profile page.
     */
    fun showAlbum(album: StoryAlbum) {
        storyListContainerFragment.bindAlbum(album)
        albumProfileFragment.bindProfile(album.albumProfile)
    }

    fun addStories(stories: List<Story>) {
        storyListContainerFragment.addStories(stories)
    }

    fun refreshStories() {
        storyListContainerFragment.refreshStories()
    }

    fun selectStory(storyId: String) {
        storyListContainerFragment.selectStory(storyId)
    }

    private inner class AlbumPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int {
            return tabTitle.size
        }

        /**
         * Position 0 is the story list. Every other position returns the same profile fragment,
         * including indices past 1 if tabTitle has more entries.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> storyListContainerFragment
                else -> {
                    albumProfileFragment
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabTitle[position]
        }

    }

    /**
     * Tab view used for each tab. When selected it shows a 3dp bar as wide as the label and
     * switches the label colour between the primary colour and grey.
     */
    class CustomTabView(context: Context) : BaseItemView<String>(context) {
        private lateinit var txtTabContent: TextView
        private lateinit var indicator: View

        override fun bindData(data: String) {

        }

        override fun setSelected(selected: Boolean) {

            if (selected) {
                indicator.show()
                txtTabContent.setTextColor(ThemeColors.colorPrimary)
            } else {
                indicator.hide()
                txtTabContent.setTextColor(ThemeColors.colorOf("#AAAAAA"))
            }
        }

        init {
            relativeLayout {
                txtTabContent = addTextDefaults {
                    id = android.R.id.text1
                    textSize = 17f
                    singleLine = true
                }.lparams {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }

                indicator = view {
                    backgroundColor = ThemeColors.colorOf("#EEEEEE")
                    hide()
                }.lparams {
                    // sameLeft and sameRight pin the bar to the label's edges, so its width
                    // follows the text.
                    height = dip(3)
                    sameLeft(txtTabContent)
                    sameRight(txtTabContent)
                    alignParentBottom()
                }

            }.lparams(matchParent, matchParent) {

            }
        }
    }


}
