/*
 * Builds the book-detail screen for a DalteNix group with the Anko view DSL and fills it with
 * data. createView must run first: it sets the context and every lateinit view, and it leaves the
 * content container hidden. bindDalteNixGroup then reveals the content and fills the cover, texts,
 * category chips and reading-mode area, the bottom-bar buttons and the price tag. For deep-reading
 * books it shows a two-tab ViewPager over the before/after fragments; for other books it shows one
 * fragment container. Bottom-bar clicks log analytics and call the presenter or open a purchase
 * link. A scroll listener copies the book name into the activity's title bar once the bar covers
 * the name.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.DalteNixActionType
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addButton
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setInvisible
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.Category
import ai.ling.luka.app.model.entity.ui.DeepReadBookExtend
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixProfile
import ai.ling.luka.app.model.entity.ui.PriceTag
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.page.fragment.AfterDalteNixReadFragment
import ai.ling.luka.app.page.fragment.BeforeDalteNixReadFragment
import ai.ling.luka.app.page.fragment.DalteNixDetailFragment
import ai.ling.luka.app.presenter.DalteNixDetailPresenter
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.RecordLinearLayout
import ai.ling.luka.app.widget.dialog.DalteNixVoiceChangeDialog
import ai.ling.luka.app.utils.ClickThrottle
import ai.ling.skel.utils.DisplayUtils
import adapter2.ItemAdapter
import analytics.AnalysisManager
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Rect
import androidx.viewpager.widget.ViewPager

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.google.android.material.tabs.TabLayout

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import org.jetbrains.anko.*
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.design.tabLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.nestedScrollView

/**
 * The fragment supplies the activity, the preview action and the manager used to show the voice
 * dialog, while childFragmentManager hosts the reading-mode fragments. The JvmName on presenter
 * renames its generated getter. Without it, that getter would clash on the JVM with the explicit
 * getPresenter() declared below.
 */
class DalteNixDetailLayout(
    private val fragment: DalteNixDetailFragment,
    private val childFragmentManager: FragmentManager,
    @get:JvmName("presenterValue") val presenter: DalteNixDetailPresenter
) : PageLayoutBase() {
    /**
     * Assigned at the start of createView. Any method that reads context or a lateinit view before
     * createView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    private lateinit var contentContainer: RelativeLayout
    private lateinit var rlBookCover: RelativeLayout

    private lateinit var imgCover: ImageView
    private lateinit var imgCoverFralayout: FrameLayout
    private lateinit var txtBookName: TextView
    private lateinit var txtBookAuthor: TextView
    private lateinit var txtPressAndVersion: TextView
    private lateinit var rvBookTags: RecyclerView
    /**
     * Stays null until the first non-empty call to bindBookTags, which creates it once and reuses
     * it afterwards.
     */
    private var tagAdapter: ItemAdapter<Category>? = null

    /**
     * Passed to the before-read fragment in configureReadingMode and to the voice dialog as
     * userId, so setBookId should be called before bindDalteNixGroup.
     */
    private var bookId: String = ""

    // 收藏图书
    private var bookshelfButton: RecordLinearLayout? = null

    // 录制按钮
    private var recordButton: RecordLinearLayout? = null

    // 购买按钮
    private var purchaseButton: RecordLinearLayout? = null

    private lateinit var tabContainer: RelativeLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var fragmentContainer: FrameLayout
    private lateinit var txtTag: TextView
    private lateinit var actionButton: Button

    /**
     * Set by bindDalteNixGroup and null before that. Click handlers reach it through safe calls,
     * so a click before the first bind sends an empty book id to analytics and skips presenter
     * calls.
     */
    private var currentGroup: DalteNixGroup? = null

    /**
     * Built on first access only, whether that is the action-button click or dismissVoiceDialog.
     * userId takes the bookId value at that moment, so a later setBookId does not reach an
     * already-built dialog.
     */
    private val changeVoiceDialog by lazy {
        DalteNixVoiceChangeDialog().apply {
            userId = this@DalteNixDetailLayout.bookId
            this.onChangeVoiceClick = VoiceChangeSelectionHandler(this, this@DalteNixDetailLayout)
            this.onVoiceCanNotRead = ShowVoiceConfirmDialog(this, this@DalteNixDetailLayout)
            this.onBookVoicePurchaseClick = VoiceBuyHandler(this)
            setDismissCallback(VoiceCloseHandler(this))
        }
    }

    /**
     * Defaults to a no-op, so tag clicks do nothing until setOnTagClick installs a handler.
     */
    private var onTagClick : (category: Category) -> Unit = {
        // do nothing
    }

    /**
     * Resolved when the layout object is constructed. Its size (two) sets the pager's page count,
     * and each index supplies that page's title.
     */
    private val tabTitles = arrayOf(getAppString(R.string.read_mode_behind), getAppString(R.string.read_mode_before))

    /**
     * Reused buffers for getLocationOnScreen, which writes x into index 0 and y into index 1. They
     * avoid allocating on every scroll callback.
     */
    private val bookNameLocation = IntArray(2)
    private val tabBarLocation = IntArray(2)

    // 动读前的fragment
    private val beforeReadFragment = BeforeDalteNixReadFragment()

    // 动读后的fragment
    private val afterReadFragment = AfterDalteNixReadFragment()

    fun getBookId() : String = bookId

    /**
     * Only stores the id. The value reaches the screen on the next bindDalteNixGroup call.
     */
    fun setBookId(bookId : String) {
        this.bookId = bookId
    }

    fun getPresenter(): DalteNixDetailPresenter {
        return presenter
    }

    /**
     * Does nothing while the buttons are null, which is the case before createView has built the
     * bottom bar.
     */
    fun setBookshelfEnabled(enable: Boolean) {
        bookshelfButton?.clickAble = enable
    }

    /**
     * Changes only the icon. The model's isFavBook flag is updated separately through markFavorite
     * and markUnfavorite.
     */
    fun setBookshelfSelected(selected: Boolean) {
        if (selected) {
            bookshelfButton?.imageSource = R.drawable.icon_collectioned
        } else {
            bookshelfButton?.imageSource = R.drawable.icon_collection
        }
    }

    fun setOnTagClick(function: (category: Category) -> Unit) {
        onTagClick = function
    }

    /**
     * Requires createView to have run. The steps run in order: reveal the content, store the
     * group, fill the header and chips, set the reading mode, the purchase and bookshelf buttons
     * and the SKU-dependent record button, and finally pick the price tag. The price-tag section
     * returns early, so nothing may be added after it.
     */
    fun bindDalteNixGroup(dalteNixGroup: DalteNixGroup) {
        contentContainer.show()
        this.currentGroup = dalteNixGroup

        val dalteNix = dalteNixGroup.currentDalteNix
        // Loads the cover with a 4dp corner radius rounded on the right side only.
        imgCover.loadRoundedImageUrl(dalteNix.coverUrl, context.dip(4), RoundedCornersTransformation.CornerType.RIGHT)
        txtBookName.text = dalteNix.bookName
        // When the profile or author is null, the text becomes null and the view shows nothing.
        txtBookAuthor.text = dalteNix.bookProfile?.author?.authorName
        // A missing press or version becomes an empty string, so the format string still receives
        // both of its arguments.
        txtPressAndVersion.text = getAppString(R.string.book_detail_pb_info).format(dalteNix.press?.pressName ?: "", dalteNix.version?.versionName ?: "")
        bindBookTags(dalteNix.categories)

        // Uses the layout's stored bookId rather than dalteNix.bookId, so the two must match for
        // the before-read fragment to get the right book.
        configureReadingMode(bookId, dalteNix.bookName, dalteNix.isDeepReadingBook, dalteNix.bookProfile, dalteNix.deepReadBookExtend, dalteNix.recommendedPictureBooks)

        // 检查是否有购买链接
        val hasPurchaseUrl = dalteNix.purchaseUrls.isNotEmpty()
        // An empty purchaseUrls list makes the button unclickable and hides it with setInvisible;
        // a non-empty list shows it and sets the other color and icon.
        purchaseButton?.clickAble = hasPurchaseUrl
        if (!hasPurchaseUrl) {
            purchaseButton?.setInvisible()
            purchaseButton?.tvColor = ThemeColors.parseColor("#333333")
            purchaseButton?.imageSource = R.drawable.detail_purchase
        } else {
            purchaseButton?.show()
            purchaseButton?.tvColor = ThemeColors.parseColor("#888888")
            purchaseButton?.imageSource = R.drawable.icon_purchase_white
        }

        // Reads the favorite flag from the model on every bind, so a flag changed through
        // markFavorite shows up here when the group is bound again.
        if (dalteNixGroup.currentDalteNix.isFavBook) {
            bookshelfButton?.imageSource = R.drawable.icon_collectioned
        } else {
            bookshelfButton?.imageSource = R.drawable.icon_collection
        }

        // Reads the SKU from PreferenceStore on every bind, so a changed preference takes effect
        // on the next bind.
        updateSkuState(PreferenceStore.sku)

        // Gathers voices from every reading mode and keeps only paid OfficialDalteNixVoice
        // entries. Free voices and other voice types never affect the tag.
        val officialVoices = dalteNix.dalteNixModes.flatMap { it.bookVoices }
            .filterIsInstance<OfficialDalteNixVoice>().filterNot { it.isReadFree }

        // The tag is shown first and then picked in the fixed order Discount, DeepRead,
        // FollowRead, Selected; the first match returns. For example, voices tagged DeepRead and
        // Selected give tag_deep. With no matching voice, or an empty list, the tag is hidden
        // below.
        txtTag.show()
        val discount = officialVoices.any { it.priceTag == PriceTag.Discount }
        if (discount) {
            txtTag.setBackgroundColor(ThemeColors.parseColor("#FFF1E6"))
            txtTag.text = context.getContextString(R.string.tag_discount)
            return
        }

        val deep = officialVoices.any { it.priceTag == PriceTag.DeepRead }
        if (deep) {
            txtTag.setBackgroundColor(ThemeColors.parseColor("#FFF1E6"))
            txtTag.text = context.getContextString(R.string.tag_deep)
            return
        }

        val follow = officialVoices.any { it.priceTag == PriceTag.FollowRead }
        if (follow) {
            txtTag.setBackgroundColor(ThemeColors.parseColor("#FFF1E6"))
            txtTag.text = context.getContextString(R.string.tag_follow)
            return
        }

        val selected = officialVoices.any { it.priceTag == PriceTag.Selected }
        if (selected) {
            txtTag.setBackgroundColor(ThemeColors.parseColor("#2F80ED"))
            txtTag.text = context.getContextString(R.string.tag_selection)
            return
        }

        txtTag.hide()
    }

    /**
     * With an empty list the chip row is hidden and the adapter is left untouched. A non-empty
     * list does not call show on rvBookTags.
     */
    private fun bindBookTags(categories: List<Category>) {
        if (categories.isEmpty()) {
            rvBookTags.hide()
            return
        }

        // The adapter, its binder and its click listener are created only on the first non-empty
        // call. All three capture that call's categories list, and later calls reattach the same
        // adapter.
        if (tagAdapter == null) {
            tagAdapter = ItemAdapter<Category>(categories) { createTagView() }

            tagAdapter?.setItemBinder { holder, _, index, _ ->
                (holder.itemView as TextView).text = categories[index].name
            }

            tagAdapter?.setOnItemClickListener { _, _, position ->
                onTagClick(categories[position])
            }
        }

        rvBookTags.adapter = tagAdapter
    }

    /**
     * Each chip is a centered 14sp TextView with 10dp side padding. The spacing between chips
     * comes from ItemOffsetDecoration.
     */
    private fun createTagView(): View {
        return TextView(context).apply {
            textColor = ThemeColors.parseColor("#333333")
            textSize = 14f
            backgroundColor = ThemeColors.parseColor("#FFF1E6")
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(wrapContent, wrapContent)
            horizontalPadding = dip(10)
        }
    }

    /**
     * Deep-reading books show the tab bar and pager with both fragments. Other books show only
     * beforeReadFragment, placed in fragmentContainer, and ask it to show the profile data.
     */
    private fun configureReadingMode(bookId: String, bookName: String, isDeepReadingBook: Boolean, bookProfile: DalteNixProfile?, bookExtend: DeepReadBookExtend?, recommendedPictureBooks: List<DalteNixGroup>?) {
        if (isDeepReadingBook) {
            fragmentContainer.hide()
            tabContainer.show()
            tabLayout.show()
            // A new pager adapter is created on every bind of a deep-reading book, and then the
            // tabs are rebuilt from it.
            viewPager.adapter = DalteNixPagerAdapter(childFragmentManager)
            // Must follow setting the adapter. setupWithViewPager creates the tabs from the
            // adapter's page titles, and the custom views are attached to those tabs.
            setupTabLayout(tabLayout, viewPager)

            afterReadFragment.updateBookExpansion(bookExtend)
            beforeReadFragment.setBookInfo(bookId, bookName, bookProfile, recommendedPictureBooks)
        } else {
            fragmentContainer.show()
            tabContainer.hide()
            tabLayout.hide()

            childFragmentManager.beginTransaction().let {
                it.replace(fragmentContainer.id, beforeReadFragment)
                // commitNow attaches the fragment synchronously, so it is already added when
                // setBookInfo and showBookProfileData run right after.
                it.commitNow()
            }

            beforeReadFragment.setBookInfo(bookId, bookName, bookProfile, recommendedPictureBooks)
            beforeReadFragment.showBookProfileData()
        }
    }

    private fun setupTabLayout(tabLayout: TabLayout, viewPager: ViewPager) {
        tabLayout.setupWithViewPager(viewPager)
        // Equals the adapter's getCount, which is two.
        val tabCount = tabLayout.tabCount

        // 设置自定义的Tab View
        for (i in 0..<tabCount) {
            // Only the first tab gets flag true. That tab shows beforeReadFragment, and in
            // analytics flag true maps to READING_FRONT.
            tabLayout.getTabAt(i)?.customView = CustomTabView(context, i == 0)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabSelection(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabSelection(tab, false)
            }

            // Reselecting keeps the tab styled as selected.
            override fun onTabReselected(tab: TabLayout.Tab) {
                updateTabSelection(tab, true)
            }
        })
    }

    /**
     * Logs an analytics event when select is true and the custom view does not report itself
     * selected, then passes the new state to the view. Tabs without a CustomTabView are ignored.
     */
    private fun updateTabSelection(tab: TabLayout.Tab, select: Boolean) {
        val customView = tab.customView
        if (customView is CustomTabView) {
            if (select && customView.isSelected.not()) {
                AnalysisManager.trackEvent(
                    AnalysisEventPool2.DalteNixDetailActionTrigger,
                    AnalysisManager.actionKey to if(customView.flag) DalteNixActionType.READING_FRONT else DalteNixActionType.READING_BEHIND,
                    AnalysisManager.bookIdKey to (currentGroup?.currentDalteNix?.bookId ?: "")
                )
            }
            customView.isSelected = select
        }
    }

    /**
     * ViewPager 的适配器
     */
    private inner class DalteNixPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Two pages, one for each entry in tabTitles.
         */
        override fun getCount(): Int = tabTitles.size

        override fun getItem(position: Int): Fragment {
            // Position 0 returns the before-read fragment and any other position returns the
            // after-read fragment. The same two instances are returned on every bind.
            return if (position == 0) beforeReadFragment else afterReadFragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles[position]
        }
    }

    /**
     * 自定义的Tab项View
     */
    class CustomTabView(context: Context, val flag: Boolean) : BaseItemView<String>(context) {
        /**
         * Assigned in init, which runs before the TabLayout can call setSelected on this view.
         */
        private lateinit var txtTabContent: TextView
        private lateinit var indicator: View

        /**
         * Only restyles the view. A selected tab shows the bottom indicator and primary-colored
         * text; an unselected tab hides the indicator and uses grey text.
         */
        override fun setSelected(selected: Boolean) {
            if (selected) {
                indicator.show()
                txtTabContent.textColor = ThemeColors.colorPrimary
            } else {
                indicator.hide()
                txtTabContent.textColor = ThemeColors.parseColor("#AAAAAA")
            }
        }

        override fun bindData(data: String) {

        }

        /**
         * The text is centered in the tab. The indicator is a 3dp bar whose left and right edges
         * match the text, aligned to the bottom, and hidden until the tab is selected.
         */
        init {
            relativeLayout {
                txtTabContent = addTextView {
                }.lparams {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                indicator = view {
                    backgroundColor = ThemeColors.parseColor("#2F80ED")
                    hide()
                }.lparams(width = wrapContent, height = dip(3)) {
                    height = dip(3)
                    sameLeft(txtTabContent)
                    sameRight(txtTabContent)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }.lparams(matchParent, matchParent)
        }
    }

    /**
     * For the three listed SKU values, the record button is disabled, restyled and hidden, and the
     * bookshelf button gets a 16dp left margin. For every other SKU, the record button is enabled
     * and shown, and the bookshelf margin is reset to 0. Both branches replace the bookshelf
     * button's layout params with zero width and weight 1, so it keeps an even share of the row.
     */
    private fun updateSkuState(sku: SkuModel) {
        if (sku == SkuModel.LUKAMINI || sku == SkuModel.LUKAJFLY || sku == SkuModel.LUKABOX) {
            recordButton?.clickAble = false
            recordButton?.tvColor = ThemeColors.parseColor("#888888")
            recordButton?.imageSource = R.drawable.ic_detail_record_usable
            recordButton?.hide()
            bookshelfButton?.let { button ->
                button.layoutParams = LinearLayout.LayoutParams(0, matchParent).apply {
                    weight = 1f
                    leftMargin = button.dip(16)
                }
            }
        } else {
            recordButton?.clickAble = true
            recordButton?.tvColor = ThemeColors.parseColor("#333333")
            recordButton?.imageSource = R.drawable.ic_detail_record
            recordButton?.show()
            bookshelfButton?.let { button ->
                button.layoutParams = LinearLayout.LayoutParams(0, matchParent).apply {
                    weight = 1f
                    leftMargin = button.dip(0)
                }
            }
        }
    }

    /**
     * 打开购买链接
     */
    private fun openPurchaseUrl(dalteNixGroup: DalteNixGroup?) {
        // Uses the first URL only. A missing group or an empty list gives an empty string.
        val purchaseUrl = dalteNixGroup?.currentDalteNix?.purchaseUrls?.firstOrNull() ?: ""

        // browse returns whether an activity could be started. A detached fragment gives false,
        // and the BUY event is logged only on success.
        val success = fragment.activity?.browse(purchaseUrl) ?: false
        if (success) {
            AnalysisManager.trackEvent(
                AnalysisEventPool2.DalteNixDetailActionTrigger,
                AnalysisManager.actionKey to DalteNixActionType.BUY,
                AnalysisManager.bookIdKey to (dalteNixGroup?.currentDalteNix?.bookId ?: "")
            )
        }
    }

    /**
     * Changes only the button icon and clickability. It does not touch the model's isFavBook,
     * which the bookshelf click reads to choose add or remove.
     */
    fun showFavoriteState() {
        setBookshelfEnabled(true)
        setBookshelfSelected(true)
    }

    fun showUnfavoriteState() {
        setBookshelfEnabled(true)
        setBookshelfSelected(false)
    }

    /**
     * Updates the model flag so the next bookshelf click removes instead of adds. The icon is left
     * unchanged and needs showFavoriteState or a rebind.
     */
    fun markFavorite() {
        currentGroup?.currentDalteNix?.isFavBook = true
        setBookshelfEnabled(true)
    }

    fun markUnfavorite() {
        currentGroup?.currentDalteNix?.isFavBook = false
        setBookshelfEnabled(true)
    }

    /**
     * Accessing the lazy dialog here creates it if it was never shown. dismissAllowingStateLoss
     * avoids an exception when the state has already been saved.
     */
    fun dismissVoiceDialog() {
        changeVoiceDialog.dismissAllowingStateLoss()
    }

    /**
     * The context is stored before any view is built because helpers such as createTagView and
     * CustomTabView creation read it. The returned tree keeps contentContainer hidden until
     * bindDalteNixGroup calls show.
     */
    override fun createView(context: Context): View {
        this.context = context

        // A vertical gradient from bottom to top between two colors, used for the 5dp strip drawn
        // just above the bottom bar.
        val backgroundDrawable = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
            colors = intArrayOf(ThemeColors.parseColor("#5AA0FF"), ThemeColors.parseColor("#2F80ED"))
        }

        return context.frameLayout {
            backgroundColor = ThemeColors.colorSecondary

            val screenWidth = DisplayUtils.getScreenWidth(context)

            // 按照设计稿宽度 375 等比例缩放的值
            fun Int.relBy375(): Int = this * screenWidth / 375

            contentContainer = relativeLayout {
                lparams(width = matchParent, height = matchParent)
                hide()

                nestedScrollView {
                    id = View.generateViewId()
                    // On every scroll, compares the title bar's bottom edge with the book name's
                    // bottom edge. If the bar is at y 0 with height 100, its bottom is 100; a name
                    // at y 40 with height 50 ends at 90, and 100 >= 90 puts the name in the title,
                    // otherwise the title is cleared.
                    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                        (fragment.activity as? BaseActivity)?.apply {
                            txtBookName.getLocationOnScreen(bookNameLocation)
                            titleBar.getLocationOnScreen(tabBarLocation)
                            val tabBarBottom = tabBarLocation[1] + titleBar.height
                            val nameBeginY = bookNameLocation[1]
                            if (tabBarBottom >= nameBeginY + txtBookName.height) {
                                titleBar.setTitleText(txtBookName.text.toString())
                            } else {
                                titleBar.setTitleText("")
                            }
                        }
                    })
                    isVerticalScrollBarEnabled = false
                    isFillViewport = true // 允许内容撑满
                    overScrollMode = View.OVER_SCROLL_NEVER

                    verticalLayout {
                        lparams(width = wrapContent, height = wrapContent) {
                            width = matchParent
                        }

                        relativeLayout {
                            id = View.generateViewId()
                            lparams {
                                topMargin = context.dip(20)
                                width = matchParent
                                // The header height follows the screen width, using the same 189
                                // design value as the cover frame so that the frame fills the
                                // header's height.
                                height = 189.relBy375()
                            }

                            rlBookCover = relativeLayout {
                                id = View.generateViewId()

                                relativeLayout {
                                    // The ShadowLayout wraps an empty 150x177 scaled box with 6dp
                                    // shadows on every side. It draws the shadow behind the cover,
                                    // which is centered on top in the same RelativeLayout.
                                    customView<ShadowLayout> {
                                        setShadowLeft(DisplayUtils.dp2px(context, 6f))
                                        setShadowRight(DisplayUtils.dp2px(context, 6f))
                                        setShadowTop(DisplayUtils.dp2px(context, 6f))
                                        setShadowBottom(DisplayUtils.dp2px(context, 6f))
                                        setBlur(DisplayUtils.dp2px(context, 6f))
                                        setShadowColor(ThemeColors.parseColor("#33000000"))
                                        linearLayout {
                                            lparams(width = 150.relBy375(), height = 177.relBy375())
                                        }
                                    }
                                    linearLayout {
                                        id = View.generateViewId()
                                        relativeLayout {
                                            imgCoverFralayout = frameLayout {
                                                id = View.generateViewId()
                                                imgCover = customView<ImageView> {
                                                    id = View.generateViewId()
                                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                                    setBackgroundResource(R.drawable.bg_default_picture_book)
                                                    onClick {
                                                        // ClickThrottle drops rapid repeat taps, so the
                                                        // preview opens and the PREVIEW_BOOK event is logged
                                                        // at most once per throttle window.
                                                        if (!ClickThrottle.isThrottled()) {
                                                            fragment.openPreview()
                                                            AnalysisManager.trackEvent(
                                                                AnalysisEventPool2.DalteNixDetailActionTrigger,
                                                                AnalysisManager.actionKey to DalteNixActionType.PREVIEW_BOOK,
                                                                AnalysisManager.bookIdKey to (currentGroup?.currentDalteNix?.bookId ?: "")
                                                            )
                                                        }
                                                    }
                                                }.lparams(matchParent, matchParent)
                                                // A 41x41 scaled overlay icon pinned to the cover's
                                                // bottom-right corner.
                                                imageView {
                                                    imageResource = R.drawable.ic_book_detail_watch
                                                }.lparams(41.relBy375(), 41.relBy375()) {
                                                    gravity = Gravity.BOTTOM or Gravity.RIGHT
                                                }
                                            }.lparams(144.relBy375(), 189.relBy375())
                                            // The shelf image sits at the cover's start with a 2dp
                                            // margin. Its top and bottom are aligned to the cover
                                            // frame, and its height is fixed to the same scaled
                                            // 189.
                                            imageView {
                                                scaleType = ImageView.ScaleType.FIT_XY
                                                imageResource = R.drawable.icon_shelf
                                            }.lparams(wrapContent, wrapContent) {
                                                marginStart = dip(2)
                                                sameTop(imgCoverFralayout)
                                                sameBottom(imgCoverFralayout)
                                                width = wrapContent
                                                height = 189.relBy375()
                                            }

                                            // Placed in the cover's RelativeLayout with no
                                            // position rules; its color and text are set, or it is
                                            // hidden, at the end of bindDalteNixGroup.
                                            txtTag = addTextView {

                                            }.lparams(width = wrapContent, height = wrapContent)
                                        }.lparams(width = 0) {
                                            weight = 1f
                                        }
                                        // A 6dp-wide strip drawn after the cover column, with the
                                        // same scaled height as the cover.
                                        imageView {
                                            scaleType = ImageView.ScaleType.FIT_XY
                                            imageResource = R.drawable.icon_book_detail_mark
                                        }.lparams(wrapContent, wrapContent) {
                                            width = dip(6)
                                            height = 189.relBy375()
                                            gravity = Gravity.CENTER_VERTICAL
                                        }
                                    }.lparams(wrapContent, wrapContent) {
                                        addRule(RelativeLayout.CENTER_IN_PARENT)
                                    }
                                }.lparams {
                                    leftMargin = context.dip(15)
                                }
                            }

                            // The name, author, press line and chips form a column to the right of
                            // the cover. Each item is placed below the previous one.
                            txtBookName = addTextView {

                            }.lparams(wrapContent, wrapContent) {
                                width = matchParent
                                horizontalMargin = context.dip(15)
                                rightOf(rlBookCover)
                            }

                            txtBookAuthor = addTextView {

                            }.lparams(wrapContent, wrapContent) {
                                width = matchParent
                                topMargin = context.dip(10)
                                horizontalMargin = context.dip(15)
                                rightOf(rlBookCover)
                                bottomOf(txtBookName)
                            }

                            txtPressAndVersion = addTextView {

                            }.lparams(wrapContent, wrapContent) {
                                width = matchParent
                                topMargin = context.dip(2)
                                horizontalMargin = context.dip(15)
                                rightOf(rlBookCover)
                                bottomOf(txtBookAuthor)
                            }

                            rvBookTags = recyclerView {
                                id = View.generateViewId()
                                setHasFixedSize(true)
                                layoutManager = ChipsLayoutManager.newBuilder(context)
                                    .setRowStrategy(1)
                                    .withLastRow(true)
                                    .build()
                                // The decoration leaves 8dp to the right of and below every chip.
                                addItemDecoration(ItemOffsetDecoration(this))
                            }.lparams(wrapContent, wrapContent) {
                                id = View.generateViewId()
                                topMargin = context.dip(12)
                                width = matchParent
                                height = wrapContent
                                gravity = Gravity.START
                                horizontalMargin = context.dip(7)
                                rightOf(rlBookCover)
                                bottomOf(txtPressAndVersion)
                            }
                        }

                        // Holds the tab bar with its pager, and the single fragment container;
                        // configureReadingMode shows one set and hides the other.
                        relativeLayout {
                            lparams {
                                height = matchParent
                                width = matchParent
                                bottomMargin = context.dip(15)
                            }

                            // The 1-pixel line at the bottom of the tab bar is sized in raw
                            // pixels, not dp.
                            tabContainer = relativeLayout {
                                id = View.generateViewId()
                                backgroundColor = ThemeColors.colorSecondary
                                horizontalPadding = context.dip(20)
                                view {
                                    backgroundColor = ThemeColors.colorText
                                }.lparams(width = matchParent, height = 1) {
                                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                    bottomMargin = context.dip(1)
                                }
                                // Setting the built-in indicator height to 0 hides it, so only the
                                // indicator inside each CustomTabView is visible.
                                tabLayout = tabLayout {
                                    tabMode = TabLayout.MODE_FIXED
                                    setSelectedTabIndicatorHeight(0)
                                }.lparams(width = matchParent, height = context.dip(52))
                            }.lparams(width = matchParent, height = context.dip(52))

                            // The pager gets a fixed 1300dp height and sits below the tab bar.
                            viewPager = customView<ViewPager> {
                                id = View.generateViewId()
                                overScrollMode = View.OVER_SCROLL_NEVER
                            }.lparams(width = matchParent, height = context.dip(1300)) {
                                bottomOf(tabContainer)
                            }

                            // Has no position rule, so it sits at the top of the section where the
                            // hidden tab bar would be. It uses the same 1300dp height as the
                            // pager.
                            fragmentContainer = frameLayout {
                                id = View.generateViewId()
                                hide()
                            }.lparams(matchParent, context.dip(1300))
                        }
                    }
                }.lparams(height = matchParent, width = matchParent) {
                    // The 64dp bottom margin equals the bottom bar's height, so the scrolled
                    // content ends above the bar.
                    bottomMargin = context.dip(64)
                }
                val bottomBar = linearLayout {
                    id = View.generateViewId()
                    backgroundColor = ThemeColors.colorSecondary
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        recordButton = customView<RecordLinearLayout> {
                            textContent = context.getString(R.string.book_detail_text_start_record)
                            imageSource = R.drawable.ic_detail_record

                            // Logs the RECORD event and then asks the presenter to play the book.
                            // The button is hidden and disabled for the SKUs handled in
                            // updateSkuState.
                            imageClick = {
                                AnalysisManager.trackEvent(
                                    AnalysisEventPool2.DalteNixDetailActionTrigger,
                                    AnalysisManager.actionKey to DalteNixActionType.RECORD,
                                    AnalysisManager.bookIdKey to (currentGroup?.currentDalteNix?.bookId ?: "")
                                )

                                presenter.playBook()
                            }
                        }.lparams(wrapContent, wrapContent) {
                            width = 0
                            weight = 1f
                            height = matchParent
                            leftMargin = context.dip(16)
                        }

                        bookshelfButton = customView<RecordLinearLayout> {
                            textContent = context.getString(R.string.book_detail_text_add_to_bookshelf)
                            imageSource = R.drawable.icon_collection

                            // Whether to add or remove follows the model's isFavBook and uses the
                            // group id, not the book id. When no group is bound, only the
                            // analytics event is sent.
                            imageClick = {
                                AnalysisManager.trackEvent(
                                    AnalysisEventPool2.DalteNixDetailActionTrigger,
                                    AnalysisManager.actionKey to DalteNixActionType.COLLECTION,
                                    AnalysisManager.bookIdKey to (currentGroup?.currentDalteNix?.bookId ?: "")
                                )

                                currentGroup?.let { group ->
                                    if (group.currentDalteNix.isFavBook) {
                                        // 取消收藏
                                        presenter.removeFromBookshelf(group.groupId)
                                    } else {
                                        // 添加到收藏
                                        presenter.addToBookshelf(group.groupId)
                                    }
                                }
                            }
                        }.lparams(wrapContent, wrapContent) {
                            width = 0
                            weight = 1f
                            height = matchParent
                        }

                        purchaseButton = customView<RecordLinearLayout> {
                            textContent = context.getString(R.string.book_detail_text_purchase)
                            imageSource = R.drawable.icon_purchase_white

                            // Reads currentGroup at click time, so the URL always belongs to the
                            // most recently bound group.
                            imageClick = {
                                openPurchaseUrl(currentGroup)
                            }
                        }.lparams(wrapContent, wrapContent) {
                            width = 0
                            weight = 1f
                            height = matchParent
                        }
                    }.lparams(wrapContent, wrapContent) {
                        width = 0
                        weight = 1f
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    // On each click, gives the lazily built dialog the current group and shows it
                    // with no tag through the fragment's own childFragmentManager.
                    actionButton = addButton(getAppString(R.string.book_detail_read_free)) {
                        setOnClickListener { changeVoiceDialog.apply { dalteNixGroup = currentGroup }.show(fragment.childFragmentManager, null) }
                    }
                }.lparams(wrapContent, wrapContent) {
                    width = matchParent
                    height = context.dip(64)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }

                // Placed directly above the bottom bar with topOf. It draws the 5dp gradient strip
                // built at the start of createView.
                view {
                    id = View.generateViewId()
                    this.backgroundDrawable = backgroundDrawable
                }.lparams(width = matchParent, height = context.dip(5)) {
                    topOf(bottomBar)
                }
            }
        }
    }

    /** 标签之间留 8dp */
    private class ItemOffsetDecoration(private val recyclerView: RecyclerView) : decoration.ItemOffsetDecoration() {
        /**
         * Ignores its own position in the list and applies the same 8dp right and bottom offsets
         * to every item, measured in the RecyclerView's density.
         */
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, recyclerView.dip(8), recyclerView.dip(8))
        }
    }
}
