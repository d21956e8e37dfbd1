/*
 * Shows a scrollable tab strip, a 1dp separator and a pager with one StoryAlbumListFragment page
 * per story category from CategoryRepo. The layout is built in the initializer through
 * generateView. initViews then ties the tabs to the pager and opens the page whose category id
 * equals the given id. Tab titles are category names. Selecting a tab sends a TabClick analytics
 * event carrying the tab text.
 */
package ai.ling.luka.app.unit.storycategory

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.model.entity.ui.MainCategoryType
import ai.ling.luka.app.model.repo.CategoryRepo
import ai.ling.luka.app.unit.toCategory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import android.text.TextUtils
import android.view.View

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.design.tabLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

class StoryCategoryFragment(private val categoryId: String) : BaseFragment() {

    constructor(): this("")


    /**
     * A snapshot of story categories taken at construction. The pager's page count, titles and
     * pages all index this one list.
     */
    val categories = CategoryRepo.categories.filter { it.categoryType == MainCategoryType.STORY }.map { it.toCategory() }
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    init {
        generateView {
            verticalLayout {
                // Pages are child fragments, so the pager adapter gets the child fragment manager.
                val fm = childFragmentManager

                tabLayout = tabLayout {
                    tabMode = TabLayout.MODE_SCROLLABLE
                    setTabTextColors(
                            ColorConstants.withAlpha(ResourceManager.color(AppColor.MAIN_CONTENT), 0.3f),
                            ResourceManager.color(AppColor.MAIN_THEME)
                    )
                    setSelectedTabIndicatorColor(ResourceManager.color(AppColor.MAIN_THEME))
                    setBackgroundColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }

                        // Sends the tab text, or an empty string when the tab or its text is null.
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            AnalysisTracker.track(AnalysisEventPool.TabClick,
                                    AnalysisTracker.getTabKey() to (tab?.text?.toString() ?: ""))
                        }
                    });
                }
                view {
                    lparams {
                        width = matchParent
                        height = context.dip(1)
                        backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                    }
                    // The separator casts a shadow over the pages.
                    elevation = dip(1).toFloat()
                }
                viewPager = viewPager {
                    // FragmentPagerAdapter uses the container's view id to tag page fragments, so
                    // the pager needs an id.
                    id = View.generateViewId()
                    adapter = CategoryPagerAdapter(fm)
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()

        // Creates one tab per adapter page, each titled through getPageTitle.
        tabLayout.setupWithViewPager(viewPager)

        // 选定选项卡, 可直接根据index选中
        val category = categories.firstOrNull {
            TextUtils.equals(it.id, categoryId)
        }
        // With no match, indexOf(null) gives -1, which ViewPager clamps to the first page. For
        // example, an empty id opens category 0.
        viewPager.currentItem = categories.indexOf(category)
    }

    inner class CategoryPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return createFragment(position)
        }

        /**
         * Each call builds a fresh non-topic list fragment for that position's category id.
         */
        fun createFragment(position: Int) = StoryAlbumListFragment(categories[position].id)

        override fun getCount() = categories.size

        override fun getPageTitle(position: Int) = getCategoryName(position)

        fun getCategoryName(position: Int) = categories[position].name
    }
}
