/*
 * Shows album categories for a bound device as scrollable tabs over a ViewPager. On each resume, a
 * delayed call asks the presenter to load categories, and showCategories either creates the pager
 * adapter or swaps its list. setupTabs then links the TabLayout to the pager, gives every tab a
 * CustomTabView and sends selection events to onTabSelectionChanged. The chosen category id lives
 * in a companion field shared by all instances. It restores the selected tab after a reload and is
 * cleared in onDestroy.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.model.entity.ui.MainCategory
import ai.ling.luka.app.presenter.BoundAlbumPresenter
import ai.ling.luka.app.presenter.contract.MainCategoryListView
import analytics.AnalysisManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.design.tabLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameRight
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class DeviceBoundAlbumFragment : BaseFragment(), MainCategoryListView {

    companion object {
        /**
         * Only this class can write it, and it outlives any one fragment instance.
         * getCategoryIndex maps an empty value to the first tab.
         */
        var selectedCategoryId: String = ""
            private set
    }

    /**
     * Tab view made of a title and a gradient underline. bind does nothing, so the title text must
     * come from TabLayout itself.
     */
    class CustomTabView(context: Context) : BaseItemView<String>(context) {
        private lateinit var indicator: View
        private lateinit var txtTabContent: TextView

        init {
            relativeLayout {
                gravity = Gravity.CENTER_VERTICAL
                indicator = view {
                    backgroundDrawable = GradientDrawable().apply {
                        this.colors = intArrayOf(ThemeColors.parseColor("#FFEA80"), ThemeColors.parseColor("#D8C66C"))
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    }
                    // Stays hidden until setCustomSelected(true) shows it.
                    hide()
                }.lparams {
                    height = dip(5)
                    bottomMargin = dip(2)
                }
                txtTabContent = addText {
                    // TabLayout looks up android.R.id.text1 inside a custom tab view and writes
                    // the page title into it, which is how this view gets its text.
                    id = android.R.id.text1
                    textSize = 18.0f
                    textColor = ThemeColors.parseColor("#333333")
                    singleLine = true
                    setLineSpacing(0f, 1f)
                    includeFontPadding = false
                }.lparams(width = wrapContent, height = wrapContent) {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                // the indicator spans the title's width and sits on its bottom edge
                indicator.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // These params replace the lparams given above, so the 5dp height must be set
                    // again.
                    height = dip(5)
                    sameLeft(txtTabContent)
                    sameRight(txtTabContent)
                    sameBottom(txtTabContent)
                }
            }.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent, 1.0f)
        }

        /**
         * onTabSelectionChanged calls this. Selected gives a visible underline, the primary colour
         * and 26sp text; unselected gives a hidden underline, grey and 18sp.
         */
        fun setCustomSelected(selected: Boolean){
            if (selected){
                indicator.show()
                txtTabContent.textColor = ThemeColors.colorPrimary
                txtTabContent.textSize = 26f
            }
            else{
                indicator.hide()
                txtTabContent.textColor = ThemeColors.parseColor("#AAAAAA")
                txtTabContent.textSize = 18f
            }
        }

        override fun bind(data: String) {}
    }

    private lateinit var tabContainer: RelativeLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var frameContainer: FrameLayout

    private var pagerAdapter: CategoryPagerAdapter? = null

    private val deviceBoundAlbumPresenter: BoundAlbumPresenter by lazy { BoundAlbumPresenter(this) }

    init {
        generateView {
            verticalLayout {
                tabContainer = relativeLayout {
                    backgroundColor = ThemeColors.colorSecondary
                    horizontalPadding = dip(20)

                    tabLayout = tabLayout {
                        tabMode = TabLayout.MODE_SCROLLABLE
                        // Hides the built-in indicator, since CustomTabView draws its own
                        // underline.
                        setSelectedTabIndicatorHeight(0)
                    }.lparams(
                        width = matchParent,
                        height = dip(52)
                    )
                }.lparams(
                    width = matchParent,
                    height = dip(52)
                )

                viewPager = customView<ViewPager> {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    // The pager needs a unique id because FragmentPagerAdapter uses the container
                    // id to tag the child fragments it attaches.
                    id = View.generateViewId()
                    overScrollMode = View.OVER_SCROLL_NEVER
                }

                frameContainer = frameLayout {
                    id = View.generateViewId()
                    hide()
                }.lparams(
                    width = matchParent,
                    height = matchParent
                )
            }
        }
    }

    /**
     * Returns 0 for an empty id or a missing adapter, the index of the matching category, or -1
     * when nothing matches. For categories [a, b, c] and tagId "b", the result is 1.
     */
    private fun getCategoryIndex(tagId: String): Int {
        if (tagId.isEmpty()) {
            return 0
        }
        // forEachIndexed returns Unit, so the elvis branch runs only when the adapter or its list
        // is null.
        this.pagerAdapter?.categories?.forEachIndexed { index, mainCategory ->
            if (mainCategory.categoryId == tagId) {
                return index
            }
        } ?: return 0
        return -1
    }

    private fun onTabSelectionChanged(tab: TabLayout.Tab, selected: Boolean) {
        // Maps the tab position to its category. Positions match because setupWithViewPager builds
        // one tab per adapter page.
        this.pagerAdapter?.categories?.get(tab.position)?.let { mainCategory ->
            if (selectedCategoryId != mainCategory.categoryId) {
                selectedCategoryId = mainCategory.categoryId
                AnalysisManager.track(
                    AnalysisEventPool2.BindAlbumCategoryAction,
                    AnalysisManager.languageTypeAltKey to mainCategory.categoryId,
                    AnalysisManager.entryTypeKey to mainCategory.categoryName
                )
            }
        }
        // getItem returns the cached fragment for this category or creates and caches a new one.
        // Only the selected page is made interactive.
        this.pagerAdapter?.getItem(tab.position)?.let {
           if(it is BoundAlbumContainerFragment){
               it.setInteractive(selected)
           }
        }
        (tab.customView as? CustomTabView)?.let {
            it.isSelected = selected
            it.setCustomSelected(selected)
        }
    }

    private fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager) {
        // setupWithViewPager rebuilds the tabs from the adapter's titles, which throws away custom
        // views. The loop that follows puts them back after every call.
        tabLayout.setupWithViewPager(viewPager)
        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index)
            if (tab != null) {
                tab.customView = CustomTabView(requireContext())
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabSelectionChanged(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                onTabSelectionChanged(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                onTabSelectionChanged(tab, true)
            }
        })

        // Restores the remembered category by running the selection handler directly. getTabAt(-1)
        // gives null, so an unknown id restores nothing.
        tabLayout.getTabAt(getCategoryIndex(selectedCategoryId))?.let {
            onTabSelectionChanged(it, true)
        }
    }

    override fun loadData() {
        super.loadData()
        // Subscribes the presenter that onDestroy later unsubscribes.
        deviceBoundAlbumPresenter.subscribe()
    }

    /**
     * Calls stopRefresh on every cached page fragment that is a BoundAlbumContainerFragment.
     */
    fun refreshContainerFragments() {
        this.pagerAdapter?.fragments?.values?.forEach {
            (it as? BoundAlbumContainerFragment)?.let { containerFragment ->
                containerFragment.stopRefresh()
            }
        }
    }

    override fun showCategories(categories: List<MainCategory>) {
        this.dismissLoading()
        // The first result creates the adapter. Later results replace its list and notify the
        // pager, and cached fragments stay in the map under their categoryId. Tabs are set up
        // again after either path.
        if (this.pagerAdapter == null) {
            this.pagerAdapter = CategoryPagerAdapter(categories, childFragmentManager)
            viewPager.adapter = this.pagerAdapter
        } else {
            pagerAdapter?.categories = categories
            this.pagerAdapter?.notifyDataSetChanged()
        }
        setupTabs(tabLayout, viewPager)
    }

    override fun showEmptyCategories() {
        // Only hides the loading indicator, and any pager already shown stays as it was.
        this.dismissLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.deviceBoundAlbumPresenter.unsubscribe()
        this.dismissLoading()
        // Resets the shared selection so the next instance starts on the first tab.
        selectedCategoryId = ""
    }

    override fun onResume() {
        super.onResume()
        this.showLoading()
        // Loading shows at once, and the category request runs 200 ms later on the tab container's
        // handler. This happens on every resume, so categories reload each time the fragment
        // returns.
        tabContainer.postDelayed({
            deviceBoundAlbumPresenter.loadCategories()
        }, 200)
    }

    private inner class CategoryPagerAdapter(categoryList: List<MainCategory>, fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {
        var categories: List<MainCategory> = categoryList
        /**
         * Page fragments keyed by categoryId, so a category keeps its fragment when the list is
         * replaced.
         */
        val fragments: MutableMap<String, Fragment> = mutableMapOf()

        override fun getCount(): Int {
            return categories.size
        }

        override fun getItem(position: Int): Fragment {
            val category = categories[position]
            // A cached entry is reused only if it is a BoundAlbumContainerFragment. Otherwise a
            // new one is created and overwrites the entry.
            if (fragments.containsKey(category.categoryId)) {
                val fragment = fragments[category.categoryId]
                if (fragment is BoundAlbumContainerFragment) {
                    return fragment
                }
            }
            return BoundAlbumContainerFragment(category).also {
                fragments[category.categoryId] = it
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            // The title becomes the tab text through setupWithViewPager and the text1 view in
            // CustomTabView.
            return categories[position].categoryName
        }
    }
}
