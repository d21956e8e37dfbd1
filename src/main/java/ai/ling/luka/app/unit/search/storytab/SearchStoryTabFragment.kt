/*
 * Builds a two-tab search result screen in the constructor: a tab strip, a 1dp separator and a
 * view pager. Both child fragments are created once per instance and handed out by the inner
 * adapter. initView must run before search, because it adds the titles and attaches the adapter.
 * search pushes a new keyword into both children and refreshes them.
 */
package ai.ling.luka.app.unit.search.storytab

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.unit.search.storyalbum.SearchStoryAlbumFragment
import ai.ling.luka.app.unit.search.storylist.SearchStoryListFragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.View

import java.util.ArrayList

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.design.tabLayout
import org.jetbrains.anko.support.v4.viewPager

class SearchStoryTabFragment(var keyword: String) : BaseFragment() {
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    /**
     * The adapter's page count is the size of this list, so the pager has no pages until initView
     * adds the two titles; the title at index i labels page i.
     */
    val tabTitles: MutableList<String> = ArrayList()
    private lateinit var storyListFragment: SearchStoryListFragment
    private lateinit var storyAlbumFragment: SearchStoryAlbumFragment

    init {
        // The children are built before any view exists, so search can always reach them; they
        // start with the keyword given at construction.
        storyListFragment = SearchStoryListFragment(keyword)
        storyAlbumFragment = SearchStoryAlbumFragment(keyword)
        generateView {
            verticalLayout {
                tabLayout = tabLayout {
                    setTabTextColors(ColorConstants.ColorParser.colorWithAlpha(
                            ResourceManager.color(AppColor.MAIN_CONTENT), 0.3f),
                            ResourceManager.color(AppColor.MAIN_THEME))
                    setSelectedTabIndicatorColor(ResourceManager.color(AppColor.MAIN_THEME))
                    backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                }
                // separator line between the tabs and the pager
                view {
                    lparams {
                        width = matchParent
                        height = dip(1)
                        backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                    }
                }
                viewPager = viewPager {
                    // FragmentPagerAdapter needs its container to have an id, which it uses to tag
                    // the child fragments it adds.
                    id = View.generateViewId()
                }
            }
        }
    }

    constructor() : this("")

    override fun initView() {
        super.initView()
        tabTitles.add(getAppString(R.string.search_button_track))
        tabTitles.add(getAppString(R.string.search_button_album))

        viewPager.adapter = TabAdapter(childFragmentManager)
        // The tab labels come from getPageTitle here, so the titles must already be in tabTitles.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = 0
    }

    fun search(key: String) {
        // Posting runs the update later on the tab layout's UI queue, not inside the caller's
        // frame.
        tabLayout.post {
            keyword = key
            storyListFragment.keyword = keyword
            storyAlbumFragment.keyword = keyword

            // Both children refresh, not just the visible one, so either tab shows results for the
            // new keyword; the pager then returns to the track list.
            storyListFragment.onRefresh()
            storyAlbumFragment.onRefresh()
            viewPager.setCurrentItem(0)
        }
    }

    inner class TabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence {
            return getTabTitle(position)
        }

        override fun getItem(position: Int): Fragment {
            // Only position 0 maps to the list fragment; every other position yields the album
            // fragment.
            if (position == 0) {
                return storyListFragment
            }
            return storyAlbumFragment
        }

        override fun getCount(): Int = tabTitles.size

        /**
         * This throws IndexOutOfBoundsException for any position beyond the titles added in
         * initView.
         */
        fun getTabTitle(position: Int): String {
            return tabTitles[position]
        }
    }
}
