/*
 * Shows the story albums bound to a device for one category, lets the user pick several at once,
 * and plays or deletes the picked ones. The view tree is built in code in init, and the album list
 * itself is a child BoundAlbumListFragment placed in a generated container.
 * DeviceAlbumCategoryPresenter loads and deletes albums and calls back into showBoundAlbums,
 * updateIds and deleteIds. PlayWithDevicePresenter sends albums to the device and reports back
 * through pushToRobotResult. loadData attaches the child list and subscribes the album presenter,
 * and onResume then asks it to refresh. Select mode swaps the header row and shows the bottom bar,
 * while the list's selection callback keeps the counts, the select-all box and the bar buttons in
 * step.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.CommonEditActionType
import ai.ling.luka.app.analysis.enum_.EditFromType
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.StateDrawableFactory
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.luka.app.model.entity.ui.MainCategory
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.StoryAlbumWrapper
import ai.ling.luka.app.model.entity.ui.StorySourceFromType
import ai.ling.luka.app.model.entity.ui.isAvailable
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.InputPhoneNumberActivity
import ai.ling.luka.app.presenter.DeviceAlbumCategoryPresenter
import ai.ling.luka.app.presenter.PlayWithDevicePresenter
import ai.ling.luka.app.presenter.RobotFeatureChecker
import ai.ling.luka.app.presenter.contract.BindAlbumView
import ai.ling.luka.app.presenter.contract.RobotControlView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.EmptyView
import ai.ling.luka.app.widget.animation.PlayAnimationView
import ai.ling.luka.app.widget.dialog.BottomDecisionDialog
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.skel.utils.DisplayUtils
import app.ui.theme.ThemeColors as AppColors
import analytics.AnalysisManager
import app.settings.PreferenceStore

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertical
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Serves as the view for both presenters; category supplies the title and the id passed to
 * refresh, to the child fragment tag and to analytics.
 */
class BoundAlbumContainerFragment(val category: MainCategory) : BaseFragment(),
    RobotControlView, BindAlbumView {
    lateinit var txtSelectAll: TextView

    private lateinit var txtPlayWithLuka: TextView

    private lateinit var imgPlayWithLuka: ImageView

    private lateinit var txtDel: TextView

    private lateinit var imgDel: ImageView

    private lateinit var llContent: LinearLayout

    private lateinit var emptyView: EmptyView

    private lateinit var rlNormalMode: RelativeLayout

    private lateinit var rlSelectMode: RelativeLayout

    lateinit var txtSelectButton: TextView

    private lateinit var txtTotalStoryCount: TextView

    private lateinit var rlBottomBar: RelativeLayout

    lateinit var cbSelectButton: CheckBox

    private lateinit var txtMove: TextView

    private lateinit var txtSelectCount: TextView

    /**
     * Created on first use with this fragment as its view, so play results come back to
     * pushToRobotResult.
     */
    val playWithDevicePresenter by lazy {
        PlayWithDevicePresenter(this)
    }

    /**
     * Created on first use; subscribed in loadData, refreshed in onResume and torn down in
     * onDestroy.
     */
    val deviceAlbumPresenter by lazy { DeviceAlbumCategoryPresenter(this) }
    /**
     * Two states for the select-all box: a filled circle when checked and an outlined circle
     * otherwise, both 48 by 48 pixels.
     */
    private val checkBoxDrawable by lazy {
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), GradientDrawable().apply {
                setShape(GradientDrawable.OVAL)
                setSize(48, 48)
                setColor(Color.parseColor("#FF3ABBFF"))
            })
            addState(intArrayOf(), GradientDrawable().apply {
                setShape(GradientDrawable.OVAL)
                setSize(48, 48)
                setStroke(2, Color.parseColor("#FFD8D8D8"))
            })
        }
    }
    /**
     * Used by the delete icon: one fill color while enabled and a grey fill otherwise, so
     * updateButtonsEnabled changes its look.
     */
    private val addDrawable by lazy {
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_enabled), GradientDrawable().apply {
                setShape(GradientDrawable.OVAL)
                setColor(Color.parseColor("#FF3ABBFF"))
            })
            addState(intArrayOf(), GradientDrawable().apply {
                setShape(GradientDrawable.OVAL)
                setColor(Color.parseColor("#FFD8D8D8"))
            })
        }
    }
    /**
     * Only written by setInteractive and only read by isSelectionEmpty.
     */
    private var isInteractive: Boolean = false
    /**
     * Without the renamed setter, the property setter and the fun setSelectMode(Boolean) below
     * would have the same JVM signature and would not compile.
     */
    @set:JvmName("setSelectModeValue")
    var isSelectMode: Boolean = false
    private var storyAlbumWrapper: StoryAlbumWrapper? = null
    /**
     * Mirrors the list's all-selected flag; the checkbox listener compares against it to tell a
     * user tap from an update pushed by the list.
     */
    var isSelectAll: Boolean = false

    private lateinit var flStoryList: FrameLayout

    lateinit var imgAction: ImageView
    private val deleteAlbumDialog by lazy {
        BottomDecisionDialog().apply {
        }
    }

    /**
     * Built once and reused, so the callbacks set here stay attached across refreshes.
     */
    private val boundAlbumListFragment by lazy {
        BoundAlbumListFragment().apply {
            onPlayWithLukaClick = { album ->
                playAlbum(album)
            }
            // isSelectAll is assigned before the checkbox is changed, so the listener sees no
            // difference and does not call back into the list. With three of five items picked,
            // the box is unchecked, the label shows 3 and both bar actions are enabled.
            onSelectStateChanged = { selectedCount, _, isSelectAll ->
                this@BoundAlbumContainerFragment.isSelectAll = isSelectAll
                cbSelectButton.isChecked = isSelectAll
                updateSelectCount(selectedCount)
                updateButtonsEnabled(selectedCount > 0, selectedCount > 0)
            }
            // Item clicks go to a handler that gets both this container and the list fragment.
            onItemClick = AlbumItemClickHandler(this@BoundAlbumContainerFragment, this)
        }
    }

    /**
     * Generated once per instance; the same id names the frame below and is the target of the add
     * transaction in loadData.
     */
    private val containerId = View.generateViewId()

    private var selectedIndex = -1

    /**
     * llContent, rlBottomBar and emptyView all start hidden until showContent, showEmptyView or
     * setSelectMode shows one of them.
     */
    init {
        generateView {
            relativeLayout {
                backgroundColor = Color.parseColor("#FFFFFF")
                llContent = verticalLayout {
                    hide()
                    backgroundColor = Color.parseColor("#FFFFFF")
                    relativeLayout {
                        layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = matchParent
                            height = dip(56)
                        }
                        topPadding = dip(10)
                        gravity = Gravity.CENTER_VERTICAL
                        horizontalPadding = dip(20)
                        rlNormalMode = relativeLayout {
                            gravity = Gravity.CENTER_VERTICAL
                            imgAction = imageView {
                                id = View.generateViewId()
                                imageResource = R.drawable.ic_bound_album_select
                                // Tapping the select icon enters select mode; txtSelectAll leaves
                                // it again.
                                setOnClickListener { setSelectMode(true) }
                            }.lparams {
                                centerVertical()
                            }
                            txtSelectButton = addText(getAppString(R.string.ai_ling_luka_story_album_detail_text_multi_choice)) {
                                lparams {
                                    rightOf(imgAction)
                                    centerVertical()
                                }
                            }
                            txtTotalStoryCount = addText {
                                lparams {
                                    rightOf(txtSelectButton)
                                    centerVertical()
                                }
                            }
                        }
                        rlSelectMode = relativeLayout {
                            gravity = Gravity.CENTER_VERTICAL
                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                width = matchParent
                                height = matchParent
                            }
                            hide()
                            // Checked state means every album is selected, and tapping it selects
                            // or clears all through selectAllAlbums.
                            cbSelectButton = checkBox {
                                id = View.generateViewId()
                                setButtonDrawable(checkBoxDrawable)
                                setOnCheckedChangeListener { _, isChecked ->
                                    // Ignore changes that only mirror the list's current state
                                    if (isChecked != isSelectAll) {
                                        selectAllAlbums(isChecked)
                                    }
                                }
                            }.lparams {
                                centerVertical()
                            }
                            txtMove = addText(getAppString(R.string.ai_ling_luka_story_album_detail_text_select_all)) {
                                lparams {
                                    rightOf(cbSelectButton)
                                    centerVertical()
                                }
                                // Tapping the label flips the box, so it runs through the same
                                // listener as a direct tap.
                                setOnClickListener { cbSelectButton.isChecked = !cbSelectButton.isChecked }
                            }
                            txtSelectCount = addText {
                                lparams {
                                    rightOf(txtMove)
                                    centerVertical()
                                }
                            }
                            txtSelectAll = addText(getAppString(R.string.ai_ling_luka_story_album_detail_button_close)) {
                                lparams {
                                    alignParentRight()
                                    centerVertical()
                                }
                                // Tapping this label leaves select mode, which also clears the
                                // selection state shown in the header.
                                setOnClickListener { setSelectMode(false) }
                            }
                        }
                    }
                    flStoryList = frameLayout {
                        layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                            width = matchParent
                            height = matchParent
                        }
                        id = containerId
                    }
                }
                // The 64dp bar is aligned to the bottom above the content; setSelectMode reuses
                // its height as the list's bottom margin so the bar does not cover the last rows.
                rlBottomBar = relativeLayout {
                    hide()
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = matchParent
                        height = dip(64)
                        alignParentBottom()
                    }
                    // A 5dp gradient strip at the top of the bar, and the button row is laid out
                    // below it.
                    val shadowView = view {
                        id = View.generateViewId()
                        backgroundDrawable = GradientDrawable().apply {
                            setOrientation(GradientDrawable.Orientation.BOTTOM_TOP)
                            setColors(intArrayOf(AppColors.parse("#08000000"), AppColors.parse("#00000000")))
                        }
                    }.lparams(matchParent, dip(5))
                    linearLayout {
                        backgroundColor = AppColors.barBackgroundColor()
                        orientation = LinearLayout.HORIZONTAL
                        // Width 0 with weight 1 on both halves gives play and delete equal width
                        // on either side of the divider.
                        verticalLayout {
                            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                width = 0
                                weight = 1f
                                height = matchParent
                            }
                            gravity = Gravity.CENTER
                            imgPlayWithLuka = customView<ImageView> {
                                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                    width = dip(26)
                                    height = dip(26)
                                    gravity = Gravity.CENTER_HORIZONTAL
                                }
                                // Starts disabled, and the state drawable shows that until a
                                // selection enables it.
                                isEnabled = false
                                setImageDrawable(StateDrawableFactory.createPlayDrawable(context))
                            }
                            txtPlayWithLuka = addText(getAppString(R.string.ai_ling_luka_story_album_detail_text_play_with_luka)) {
                                lparams {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                }
                            }
                            // The whole half is the touch target, not just the icon or the text.
                            setOnClickListener { playSelectedAlbums() }
                        }
                        view {
                            backgroundColor = AppColors.parse("#FFD8D8D8")
                        }.lparams {
                            width = dip(1)
                            height = matchParent
                            verticalMargin = dip(15)
                        }
                        verticalLayout {
                            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                width = 0
                                weight = 1f
                                height = matchParent
                            }
                            gravity = Gravity.CENTER
                            imgDel = imageView {
                                isEnabled = false
                                setImageDrawable(addDrawable)
                            }.lparams {
                                width = dip(26)
                                height = dip(26)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            txtDel = addText(getAppString(R.string.ai_ling_luka_stoty_album_bound_button_album_delete)) {
                                lparams {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                }
                            }
                            // Opens the delete confirmation, which does nothing while no album is
                            // selected.
                            setOnClickListener { showDeleteAlbumDialog() }
                        }
                    }.lparams {
                        below(shadowView)
                        width = matchParent
                        height = matchParent
                    }
                }
                emptyView = customView<EmptyView> {
                    hintText = getAppString(R.string.ai_ling_luka_stoty_album_bound_text_placeholder_title)
                    doJumpTxt = getAppString(R.string.ai_ling_luka_stoty_album_bound_button_placeholder_add_album)
                    // The add-album action on the empty view simply goes back to the previous
                    // screen.
                    doJumpClick = { activity?.onBackPressed() }
                    hide()
                }.lparams {
                    // Scales with screen width and multiplies before dividing, so a 1080 px wide
                    // screen gives 1080 * 105 / 375 = 302 px after integer division.
                    topMargin = DisplayUtils.getScreenWidth(context) * 105 / 375
                }
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = matchParent
                }
            }
        }
    }

    /**
     * The platform re-creates fragments through a public no-argument constructor, so this supplies
     * a default category for that path.
     */
    constructor() : this(MainCategory(""))

    /**
     * Hides the loading state, stores the wrapper and fills the header count before showing the
     * list. For two albums with totalCount 3 and 5, the header gets album count 2 and story count
     * 8. An empty album list shows the empty view instead.
     */
    override fun showBoundAlbums(boundAlbums: StoryAlbumWrapper) {
        hideHint()

        storyAlbumWrapper = boundAlbums

        txtTotalStoryCount.text = buildStoryCountText(
            boundAlbums.storyAlbums.size,
            boundAlbums.storyAlbums.map { it.totalCount }.sum()
        )

        storyAlbumWrapper?.storyAlbums?.let {
            if (it.isNotEmpty()) {
                boundAlbumListFragment.showAlbums(it.toMutableList())
                this.showContent()
            } else {
                this.showEmptyView()
            }
        }
    }

    /**
     * The cleared callback ends loading and always falls back to the empty view.
     */
    override fun onSelectionCleared() {
        hideHint()
        this.showEmptyView()
    }

    override fun isSelectionEmpty(): Boolean {
        return isInteractive
    }

    /**
     * Only stores the flag, which isSelectionEmpty returns.
     */
    fun setInteractive(isInteractive: Boolean) {
        this.isInteractive = isInteractive
    }

    /**
     * Runs only while userVisibleHint is true. It removes the given ids from the list and
     * recomputes the counts, and if no albums remain, updateStoryCountText switches to the empty
     * view. Unlike updateIds, it leaves select mode as it is.
     */
    override fun deleteIds(ids: List<String>) {
        if (userVisibleHint) {
            boundAlbumListFragment.layoutView.run {
                storyAlbumWrapper?.storyAlbums
                removeSelectedAlbums(ids)
                updateStoryCountText(getAlbumCount(), allStorySize())
            }
            ToastUtils.showDefault(getAppString(R.string.story_favorite_toast_delete_succeed))
        }
    }

    override fun getTitle(): String {
        return category.categoryName
    }

    fun showRobotTip() {
        ToastUtils.showDefault(getAppString(R.string.ai_ling_luka_story_album_detail_toast_no_device))
    }

    fun showRequestTip() {
        ToastUtils.showDefault(getAppString(R.string.ai_ling_luka_favorite_toast_delete_failed))
    }

    /**
     * Same removal and count update as deleteIds, but it also leaves select mode, which resets the
     * checkbox, the count and the buttons.
     */
    override fun updateIds(ids: List<String>) {
        if (userVisibleHint) {
            boundAlbumListFragment.layoutView.run {
                removeSelectedAlbums(ids)
                updateStoryCountText(getAlbumCount(), allStorySize())
            }
            setSelectMode(false)
            ToastUtils.showDefault(getAppString(R.string.story_favorite_toast_delete_succeed))
        }
    }

    fun toBindPhone() {
        activity?.startActivity<InputPhoneNumberActivity>()
    }

    fun toAddDevice() {
        activity?.startActivity<ChooseSkuModelActivity>()
    }

    /**
     * extraHint is ignored, and any hint shows the base loading indicator.
     */
    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        dismissLoading()
    }

    override fun isRobotBusy(): Boolean {
        return NetworkUtils.isNetworkAvailable(requireContext())
    }

    /**
     * Always stops the list's refresh and shows the message for the result. Only Success also
     * leaves select mode, so after a failure the selection stays for a retry.
     */
    override fun pushToRobotResult(result: RobotPlayerSendMessageResult, isPlayAction: Boolean) {
        stopRefresh()
        when (result) {
            RobotPlayerSendMessageResult.Success -> {
                setSelectMode(false)
            }
            else -> {

            }
        }
        ToastUtils.showDefault(RobotMessageHelper.getMessage(result))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the album presenter after the base teardown and clears any loading indicator
        // left open.
        deviceAlbumPresenter.onDestroyView()
        dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the category's albums on every resume, not only the first one.
        deviceAlbumPresenter.refresh(category.categoryId)
    }

    /**
     * The isAdded guard keeps repeated calls from adding the list twice. The list is tagged with
     * the category id, and the presenter subscribes after the list is in place.
     */
    override fun loadData() {
        super.loadData()
        childFragmentManager.beginTransaction().run {
            if (!boundAlbumListFragment.isAdded) {
                add(containerId, boundAlbumListFragment, category.categoryId)
                commit()
            }
        }
        deviceAlbumPresenter.subscribe()
    }

    /**
     * Both go through the list, which reports the new state back through onSelectStateChanged.
     */
    override fun selectAll() = selectAllAlbums(true)

    override fun deselectAll() = selectAllAlbums(false)

    /**
     * These account and device state callbacks do nothing here.
     */
    override fun onNoRobot() {}

    override fun onNotLoggedIn() {}

    override fun onNoChild() {}

    /** the stories of all albums in the list */
    private fun allStorySize(): Int = boundAlbumListFragment.layoutView.run {
        (0 until getItemCount()).sumOf { getAlbum(it)?.totalCount ?: 0 }
    }

    /**
     * Passed to the list, so both pushToRobotResult and playAlbum can end its refresh state.
     */
    fun stopRefresh() {
        boundAlbumListFragment.stopRefresh()
    }

    /**
     * Joins an album-count part and a story-count part, each a format string filled with its
     * number. The album part uses the plural resource only when albumSize > 1. The story part
     * picks total_songs_count when allStorySize > 1 and the _plural resource otherwise. For (2,
     * 8), the first part gets 2 and the second gets 8.
     */
    private fun buildStoryCountText(albumSize: Int, allStorySize: Int) =
        (if (albumSize > 1) {
            getAppString(R.string.ai_ling_luka_stoty_album_bound_text_total_count_plural).format(albumSize)
        } else {
            getAppString(R.string.ai_ling_luka_stoty_album_bound_text_total_count).format(albumSize)
        } + if (allStorySize > 1) {
            getAppString(R.string.ai_ling_luka_stoty_album_bound_text_total_songs_count).format(allStorySize)
        } else {
            getAppString(R.string.ai_ling_luka_stoty_album_bound_text_total_songs_count_plural).format(allStorySize)
        })

    /**
     * At zero albums the text is not updated and the empty view replaces the content.
     */
    private fun updateStoryCountText(albumSize: Int, allStorySize: Int) {
        if (albumSize == 0) {
            this.showEmptyView()
        } else {
            txtTotalStoryCount.text = buildStoryCountText(albumSize, allStorySize)
        }
    }

    /**
     * Only a count of exactly 1 uses the singular string; 0 and larger counts use the plural one.
     */
    fun updateSelectCount(count: Int) {
        val selectCountText = if (count == 1) {
            getAppString(R.string.ai_ling_luka_stoty_album_bound_text_selected_count).format(count)
        } else {
            getAppString(R.string.ai_ling_luka_stoty_album_bound_text_selected_count_plural).format(count)
        }
        txtSelectCount.text = selectCountText
    }

    /**
     * Only forwards to the list, and the header is updated later by the list's callback.
     */
    fun selectAllAlbums(isSelectAll: Boolean) {
        boundAlbumListFragment.setAllSelected(isSelectAll)
    }

    /**
     * Each switch resets the selection display. Unchecking the box while isSelectAll is true goes
     * through its listener and clears the list's selection. The count reads 0 and both actions
     * start disabled.
     */
    fun setSelectMode(isSelectMode: Boolean) {
        this.isSelectMode = isSelectMode
        boundAlbumListFragment.setSelectMode(isSelectMode)
        cbSelectButton.isChecked = false
        updateSelectCount(0)
        updateButtonsEnabled(false, false)

        if (isSelectMode) {
            rlNormalMode.hide()
            rlSelectMode.show()
            rlBottomBar.show()
            (flStoryList.layoutParams as LinearLayout.LayoutParams).let {
                it.bottomMargin = rlBottomBar.layoutParams.height
                flStoryList.layoutParams = it
            }
        } else {
            rlNormalMode.show()
            rlSelectMode.hide()
            rlBottomBar.hide()
            (flStoryList.layoutParams as LinearLayout.LayoutParams).let {
                it.bottomMargin = 0
                flStoryList.layoutParams = it
            }
        }
    }

    /**
     * The first flag enables the play text and icon, the second the delete text and icon. Each run
     * block ignores what the previous one returned, so the four assignments simply happen in
     * order.
     */
    fun updateButtonsEnabled(leftEnable: Boolean, rightEnable: Boolean) =
        txtPlayWithLuka.run { isEnabled = leftEnable; isEnabled }
            .run { imgPlayWithLuka.isEnabled = leftEnable }
            .run { txtDel.isEnabled = rightEnable }
            .run { imgDel.isEnabled = rightEnable }

    /**
     * The dialog is created once and reused, and each opening replaces its title and its confirm
     * action with the current selection count. The confirm action reads the selected albums again
     * when it runs.
     */
    fun showDeleteAlbumDialog() {
        val layoutView = boundAlbumListFragment.layoutView
        if (layoutView.getSelectedCount() > 0) {
            deleteAlbumDialog.apply {
                title = getAppString(R.string.ai_ling_luka_stoty_album_bound_text_bottom_bar_delete).format(layoutView.getSelectedCount())
                onConformEvent = {
                    deviceAlbumPresenter.deleteAlbums(layoutView.getSelectedAlbums())
                }
            }
            deleteAlbumDialog.show(fragmentManager)
        }

    }

    /**
     * Confirming only closes the dialog, and the caller's action runs from the cancel click, so
     * playback happens only through that button.
     */
    private fun showNotSupportKsResDialog(onCancel: () -> Unit) {
        CenterCommonDialog().apply {
            setContent(getAppString(R.string.ai_ling_luka_story_album_dialog_device_upgrade_content))
            setSubtitle(getAppString(R.string.ai_ling_luka_story_album_dialog_device_upgrade_cancel))
            setConfirmText(this.getAppString(R.string.ai_ling_luka_story_album_dialog_device_upgrade_confirm))
            setOnConfirmClick { dismiss() }
            setOnCancelClick {
                onCancel()
            }
        }.show(fragmentManager)
    }

    /**
     * Content and empty view are kept mutually exclusive by these two helpers.
     */
    private fun showContent() {
        llContent.show()
        emptyView.hide()
    }

    private fun showEmptyView() {
        llContent.hide()
        emptyView.show()
    }

    /**
     * For the source type checked here, when the account feature is off, the album's animation is
     * set to END and the refresh stops first. The album is then sent only if the user takes the
     * dialog's cancel action; otherwise it is sent right away, with the second argument set to
     * true.
     */
    fun playAlbum(album: StoryAlbum) {
        if (album.sourceFromType == StorySourceFromType.KaiShu && !RobotFeatureChecker().isAccountFeatureEnabled()) {
            album.playStatus = PlayAnimationView.PlayStatus.END
            stopRefresh()
            showNotSupportKsResDialog {
                playWithDevicePresenter.playAlbumsWithDevice(listOf(album), true)
            }
        } else {
            playWithDevicePresenter.playAlbumsWithDevice(listOf(album), true)
        }
    }

    fun playSelectedAlbums() {
        val selectedAlbums = boundAlbumListFragment.layoutView.getSelectedAlbums()
        // A null or empty selection returns before anything else, including the analytics event.
        if (selectedAlbums.isNullOrEmpty()) return
        // Only albums whose isAvailable is true are sent, and if none are, a toast explains that
        // nothing can be pushed.
        val validSelectedAlbums = selectedAlbums.filter { it.isAvailable }

        if (validSelectedAlbums.isEmpty()) {
            ToastUtils.showDefault(getString(R.string.ai_ling_luka_base_toast_can_not_push_without_permission))
        } else {
            // Only the first available album's source type decides whether the dialog gates the
            // whole batch.
            val firstValidAlbum = validSelectedAlbums.first()
            if (firstValidAlbum.sourceFromType == StorySourceFromType.KaiShu && !RobotFeatureChecker().isAccountFeatureEnabled()) {
                showNotSupportKsResDialog {
                    playWithDevicePresenter.playAlbumsWithDevice(validSelectedAlbums)
                }
            } else {
                playWithDevicePresenter.playAlbumsWithDevice(validSelectedAlbums)
            }
        }

        // Tracked after any non-empty selection, even when no album could be sent. It records the
        // play action with the user id, this category's id and name, and the bound-album edit
        // source.
        AnalysisManager.track(
            AnalysisEventPool2.CommonEditClickAction,
            AnalysisManager.actionTypeKey to CommonEditActionType.LUKAPLAY.type,
            AnalysisManager.wlUserId to PreferenceStore.userId,
            AnalysisManager.rootCategoryIdKey to category.categoryId,
            AnalysisManager.rootCategoryNameKey to category.categoryName,
            AnalysisManager.editFrom to EditFromType.BIND_ALBUM.type
        )
    }
}
