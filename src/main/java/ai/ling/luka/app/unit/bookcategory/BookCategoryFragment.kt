/*
 * Shows book categories as a scrollable tab strip above a view pager, with one page for each book
 * type that BookRepo provides. The layout is built in init. onViewReady then links the tabs to the
 * pager and opens the page whose categoryId matches the one passed in. Each page is a
 * BookListFragment keyed by its book type's category id, and each tab's title is that type's
 * title. Selecting a tab records a tab-click analytics event that carries the tab text.
 */
package ai.ling.luka.app.unit.bookcategory

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.repo.BookRepo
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

class BookCategoryFragment(private var categoryId: String): BaseFragment() {
    /**
     * With the no-argument constructor the category id is empty, so the starting page depends on
     * whether some book type has an empty categoryId.
     */
    constructor(): this("")

    /**
     * FragmentPagerAdapter tags its page fragments with the container's id, so the pager needs an
     * id of its own for pages to be found again.
     */
    private val containerId = View.generateViewId()
    /**
     * Read once per fragment; its order sets both the page order and the tab order.
     */
    val bookTypes = BookRepo.BookTypeProvider.allBookTypes()

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    init {
        generateView {
            verticalLayout {
                tabLayout = tabLayout {
                    tabMode = TabLayout.MODE_SCROLLABLE
                    // Unselected tabs use the main content color at 30% alpha, and the selected
                    // tab uses the theme color.
                    setTabTextColors(ColorConstants.withAlpha(ResourceManager.color(AppColor.MAIN_CONTENT), 0.3f),
                            ResourceManager.color(AppColor.MAIN_THEME))
                    setSelectedTabIndicatorColor(ResourceManager.color(AppColor.MAIN_THEME))
                    backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            // When the tab or its text is null, the event gets an empty title.
                            AnalysisTracker.track(AnalysisEventPool.TabClick, AnalysisTracker.tabTitleKey() to (tab?.text?.toString() ?: ""))
                        }

                    })
                }
                view {
                    lparams {
                        width = matchParent
                        height = dip(1)
                        backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                    }
                    // The separator casts a shadow over the pages.
                    elevation = dip(1).toFloat()
                }
                viewPager = viewPager {
                    id = containerId
                    // Uses the child fragment manager because the pages are nested inside this
                    // fragment.
                    adapter = CategoryPagerAdapter(childFragmentManager)
                }
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Tabs are filled from the adapter's page titles, so this needs the adapter that init set
        // on the pager.
        tabLayout.setupWithViewPager(viewPager)
        // open the page of the requested category, if it is known
        val selectedType = bookTypes.firstOrNull { TextUtils.equals(it.categoryId, categoryId) }
        // With category ids [a, b, c] and categoryId b, page 1 opens. When nothing matches,
        // selectedType is null and indexOf gives -1.
        viewPager.currentItem = bookTypes.indexOf(selectedType)
    }

    inner class CategoryPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return newBookListFragment(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return getCategoryTitle(position)
        }

        /**
         * Builds a new fragment on each call. position indexes bookTypes directly, so it must be
         * below getCount.
         */
        fun newBookListFragment(position: Int): BookListFragment {
            return BookListFragment().also {
                it.idKey = BookRepo.BOOK_CATEGORY_ID
                it.topicId = bookTypes[position].categoryId
            }
        }

        override fun getCount(): Int {
            return bookTypes.size
        }

        fun getCategoryTitle(position: Int) =
                bookTypes[position].title
    }
}
