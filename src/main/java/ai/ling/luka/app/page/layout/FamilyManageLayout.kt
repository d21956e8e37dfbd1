/*
 * Builds a page with a horizontal pager of families above a horizontal gallery of the shown
 * family's devices, and a wide arrow strip along the bottom. The boolean familyListCollapsed
 * records which of two states the page is in. Vertical swipes on any of the three views, or a tap
 * on the arrow, call setDeviceViewVisible, which flips that flag and runs paired animators that
 * resize the family pager and push factors into the family and device items. When the pager
 * settles on a page, that family's devices are loaded into the gallery. Family adapter
 * notifications go through FamilyAdapterObserver, which reselects a family and scrolls to it.
 * createView must run before showFamilyList, and setStartExpandedValue before both, because the
 * lazy sizes, the gesture detectors and the initial title read state that those calls set.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.widget.item.FamilyManageDeviceItemView
import ai.ling.luka.app.widget.item.FamilyManageFamilyItemView
import account.RobotEntity
import adapter2.ItemViewHolder
import app.ui.theme.ThemeColors
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Page layout whose views exist only after createView; the public methods below assume both lists
 * have been built.
 */
class FamilyManageLayout : PageLayoutBase() {

    /**
     * Assigned first thing in createView; the lazy screen sizes and gesture detectors read it, so
     * touching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * When true at createView, the title and arrow start in the device state, and showFamilyList
     * and the observer force the device view up; onFamilyPageChanged clears it on the first page
     * change.
     */
    private var startExpanded = false

    private lateinit var txtTitle: TextView
    private lateinit var rvFamilyList: DiscreteScrollView
    private lateinit var rvDeviceList: RecyclerView
    private lateinit var imgViewScroll: ImageView

    /**
     * Both adapters are created on the first showFamilyList or showDeviceList call and reused
     * afterwards.
     */
    private var familyAdapter: ItemAdapter<QuavoVex>? = null
    private var deviceAdapter: ItemAdapter<RobotEntity>? = null
    /**
     * Set on page changes and by the observer; the device delete callback and getCurrentFamilyId
     * read it, and both do nothing useful while it is null.
     */
    private var currentFamily: QuavoVex? = null

    /**
     * Built on first use inside createView, filled with the theme's primary color.
     */
    private val scrollHintBackgroundDrawable: GradientDrawable by lazy {
        ThemeColors.instance.let {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 100f
                setColor(it.getColorPrimary())
            }
        }
    }

    private val designWidth = 375
    /**
     * Reference height for scaleToScreen; only the vertical design size is used for scaling.
     */
    private val designHeight = 667
    private val screenWidth: Int by lazy {
        context.resources.displayMetrics.widthPixels
    }
    val screenHeight: Int by lazy {
        context.resources.displayMetrics.heightPixels
    }
    /**
     * Full pager height, e.g. 314 * 1334 / 667 = 628 px on a 1334 px tall screen.
     */
    private val familyStartHeight: Int by lazy {
        scaleToScreen(314)
    }
    /**
     * Shrunk pager height, e.g. 108 * 1334 / 667 = 216 px on the same screen.
     */
    private val familyEndHeight: Int by lazy {
        scaleToScreen(108)
    }


    /**
     * Starts at -1 so the first settled page, index 0 or higher, always counts as a change.
     */
    private var currentPosition = -1

    /**
     * Host callbacks default to no-ops; item views call them through lambdas that read these
     * properties when invoked, so they can be assigned after the lists exist.
     */
    var onAddFamilyClick: () -> Unit = {}

    var onAddDeviceClick: () -> Unit = {}

    var onDeleteFamilyClick: (QuavoVex) -> Unit = {}

    var setAsSelectedFamilyClick: (familyId: String) -> Unit = {}

    var onDeleteDeviceClick: (quavoVex: QuavoVex, deviceEntity: RobotEntity) -> Unit = { _, _ -> }

    var setAsSelectedDeviceClick: (familyId: String, deviceId: String) -> Unit = { _, _ -> }

    var onQuavoVexChanged: (quavoVex: QuavoVex) -> Unit = {}

    /**
     * True while the family pager is at its full height and devices are collapsed, false after
     * setDeviceViewVisible(true). Gesture and click handlers compare against it so a run of scroll
     * events in one direction triggers the animation only once.
     */
    private var familyListCollapsed = true

    /**
     * Stores the context before building views because the lparams below read familyStartHeight,
     * whose lazy value needs the display metrics.
     */
    override fun createView(context: Context): View {
        this.context = context
        return context.relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            backgroundColor = ThemeColors.instance.getColorSecondary()

            verticalLayout {
                txtTitle = addText(
                        if (startExpanded) {
                            getAppString(R.string.item_edit_device_device)
                        } else {
                            getAppString(R.string.topic_select_family)
                        }
                ) {
                    textSizeDimen = R.dimen.big_text_size
                }
                rvFamilyList = customView<DiscreteScrollView> {
                    id = View.generateViewId()
                    setOverScrollEnabled(false)
                    setOrientation(DSVOrientation.HORIZONTAL)
                    setItemTransitionTimeMillis(100)

                    // Fires when the pager settles on a page; onFamilyPageChanged then loads that
                    // family's devices.
                    this.addOnItemChangedListener(DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> { holder, position -> onFamilyPageChanged(holder, position) })
                    // onScroll returns false, so for scroll events the touch listener returns
                    // false and the pager still receives them for its own horizontal scrolling.
                    setOnTouchListener { _, event -> onFamilyListTouch(event) }
                }.lparams {
                    width = matchParent
                    height = familyStartHeight
                    topMargin = dip(24)
                }
                rvDeviceList = customView<RecyclerView> {
                    // Initial layout manager; showDeviceList may attach a new one positioned on an
                    // auto-update device.
                    GalleryLayoutManager(RecyclerView.HORIZONTAL).attach(this)
                    setOnTouchListener { _, event -> onDeviceListTouch(event) }
                }.lparams {
                    topMargin = dip(3)
                    width = matchParent
                    height = matchParent
                }
            }.lparams(matchParent, matchParent)

            // A full-width, 80 dp strip anchored to the bottom that reacts both to vertical swipes
            // through its gesture detector and to taps.
            imgViewScroll = imageView {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.drawable.icon_scroll_more)
                backgroundDrawable = scrollHintBackgroundDrawable
                if (startExpanded) {
                    // Matches the rotation setDeviceViewVisible(true) would set; 180 points the
                    // arrow the other way, while 360 looks the same as 0.
                    rotation = 180f
                }
                setOnTouchListener { _, event -> onArrowTouch(event) }
                setOnClickListener {
                    // Passing the flag itself toggles: while the families are full height (true)
                    // the devices come up, otherwise the families return.
                    setDeviceViewVisible(familyListCollapsed)
                }
            }.lparams {
                alignParentBottom()
                centerHorizontally()
                width = matchParent
                height = dip(80)
            }
        }
    }

    /**
     * Accepts only 0 until itemCount, so a missing or empty adapter rejects every index; the check
     * happens at call time and the scroll itself is deferred by 300 ms on the view's handler.
     */
    fun scrollToFamily(targetIndex: Int, rv: DiscreteScrollView, withAnim: Boolean = true) {
        if (targetIndex >= 0 && targetIndex < (rv.adapter?.itemCount ?: 0)) {
            rv.postDelayed( { scrollToIndex(withAnim, rv, targetIndex) },300L)
        }
    }

    private fun scrollToIndex(withAnim: Boolean, rv: DiscreteScrollView, targetIndex: Int) {
        if (withAnim) {
            rv.smoothScrollToPosition(targetIndex)
        } else {
            rv.scrollToPosition(targetIndex)
        }
    }

    /**
     * Acts only when the settled position differs from the last one, so re-settling on the same
     * page neither reloads devices nor repeats onQuavoVexChanged.
     */
    private fun onFamilyPageChanged(holder: RecyclerView.ViewHolder?, p: Int) {
        if (currentPosition != p) {
            this.currentPosition = p
            this.currentFamily = familyAdapter?.getItem(p)
            // Falls back to an empty list when no family adapter exists.
            val deviceList = familyAdapter?.getItems()?.get(p)?.deviceList ?: ArrayList()
            // startExpanded is used once. The first family shown gets fully expanded devices, and
            // later pages follow the animators.
            if (startExpanded) {
                startExpanded = false
                deviceList.forEach {
                    it.expandProgress = 1f
                }
            }
            showDeviceList(deviceList)
            currentFamily?.let(onQuavoVexChanged)
        }
    }

    /**
     * All three detectors are lazy because they need the stored context; their listeners apply the
     * same up/down rule.
     */
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(context, ArrowGestureListener())
    }

    private val quavoVexGesture: GestureDetector by lazy {
        GestureDetector(context, FamilyGestureListener())
    }

    private val deviceGesture: GestureDetector by lazy {
        GestureDetector(context, DeviceGestureListener())
    }

    private fun onFamilyListTouch(event: MotionEvent): Boolean {
        return quavoVexGesture.onTouchEvent(event)
    }

    private fun onDeviceListTouch(event: MotionEvent): Boolean {
        return deviceGesture.onTouchEvent(event)
    }

    private fun onArrowTouch(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Animates expandProgress from 0 to 1 on the devices currently shown, rebinding the whole
     * gallery each frame. With OvershootInterpolator the factor passes beyond 1 mid-way before
     * settling.
     */
    private fun expandDeviceView() {
        // On the last frame, every family's devices are set to expandProgress 1, not just the visible
        // ones. Switching families afterwards then shows devices already expanded.
        startValueAnimator(0f, 1f, { updateFactor ->
            deviceAdapter?.getItems()?.forEach {
                it.expandProgress = updateFactor
            }
            deviceAdapter?.notifyDataSetChanged()

            // The final frame yields exactly 0 + 1 × (1 − 0) = 1f, which this equality test
            // depends on.
            if (updateFactor == 1f) {
                familyAdapter?.getItems()?.forEach { quavoVex ->
                    quavoVex.deviceList.forEach {
                        it.expandProgress = 1f
                    }
                }
            }
        }).start()
    }

    /**
     * Animates the factor from 1 down to 0 while the pager grows back, passing each frame's factor
     * to every family item as layoutFactor.
     */
    private fun expandFamilyView() {
        startValueAnimator(1f, 0f, { updateFactor ->
            rvFamilyList.layoutParams.let {
                // Factor 1 gives the end height and 0 the start height; with 628 and 216 px,
                // factor 0.5 gives 216 + 0.5 × 412 = 422 px. Overshoot dips the factor below 0,
                // briefly making the pager taller than its start height.
                it.height = (familyEndHeight + (1 - updateFactor) * (familyStartHeight - familyEndHeight)).toInt()
                rvFamilyList.layoutParams = it
            }

            familyAdapter?.getItems()?.forEach {
                it.layoutFactor = updateFactor
            }
            familyAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount, updateFactor) }

            if (updateFactor == 0f) {
                familyAdapter?.getItems()?.forEach {
                    it.layoutFactor = 0f
                }
            }
        }).start()
    }

    fun getCurrentFamilyId(): String? {
        return currentFamily?.familyId
    }

    /**
     * distanceY is the previous Y minus the current Y, so a positive value means the finger moved
     * up.
     */
    internal inner class ArrowGestureListener: GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Moving up while families are full height shows devices; moving down while devices
            // are shown restores families.
            if (distanceY > 0 && familyListCollapsed) {
                setDeviceViewVisible(true)
            }
            if (distanceY < 0 && !familyListCollapsed) {
                setDeviceViewVisible(false)
            }
            return false
        }
    }

    /**
     * Same rule as ArrowGestureListener, applied to swipes over the family pager.
     */
    internal inner class FamilyGestureListener: GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (distanceY > 0 && familyListCollapsed) {
                setDeviceViewVisible(true)
            }
            if (distanceY < 0 && !familyListCollapsed) {
                setDeviceViewVisible(false)
            }
            return false
        }
    }

    /**
     * Same rule again, applied to swipes over the device gallery.
     */
    internal inner class DeviceGestureListener: GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (distanceY > 0 && familyListCollapsed) {
                setDeviceViewVisible(true)
            }
            if (distanceY < 0 && !familyListCollapsed) {
                setDeviceViewVisible(false)
            }
            return false
        }
    }

    // Scales a size from the design height to the real screen height.
    private fun scaleToScreen(dpInDesign: Int): Int {
        // Multiplying before dividing keeps integer precision: 314 on a 1334 px screen gives
        // 418,876 / 667 = 628.
        return dpInDesign * screenHeight / designHeight
    }

    /**
     * Does not check the current state; each call starts two animators at once, so callers guard
     * with familyListCollapsed or accept a restart.
     */
    private fun setDeviceViewVisible(towardsUp: Boolean) {
        if (towardsUp) {
            txtTitle.text = getAppString(R.string.item_edit_device_device)
            familyListCollapsed = false
            expandDeviceView()
            collapseFamilyView()
            // Rotation is set immediately, not animated.
            imgViewScroll.rotation = 180f
        } else {
            txtTitle.text = getAppString(R.string.topic_select_family)
            familyListCollapsed = true
            expandFamilyView()
            collapseDeviceView()
            imgViewScroll.rotation = 360f
        }
    }

    /**
     * Mirror of expandDeviceView: expandProgress runs from 1 to 0 on shown devices, and the exact
     * 0f final frame clears every family's devices.
     */
    private fun collapseDeviceView() {
        startValueAnimator(1f, 0f, { updateFactor ->
            deviceAdapter?.getItems()?.forEach {
                it.expandProgress = updateFactor
            }
            deviceAdapter?.notifyDataSetChanged()

            if (updateFactor == 0f) {
                familyAdapter?.getItems()?.forEach { quavoVex ->
                    quavoVex.deviceList.forEach {
                        it.expandProgress = 0f
                    }
                }
            }
        }).start()
    }

    /**
     * Mirror of expandFamilyView: the factor rises from 0 to 1 while the pager shrinks toward
     * familyEndHeight.
     */
    private fun collapseFamilyView() {
        startValueAnimator(0f, 1f, { updateFactor ->
            rvFamilyList.layoutParams.let {
                // Factor 0 gives the start height and 1 the end height; 0.5 gives 628 − 0.5 × 412
                // = 422 px on the example screen.
                it.height = (familyStartHeight - updateFactor * (familyStartHeight - familyEndHeight)).toInt()
                rvFamilyList.layoutParams = it
            }

            familyAdapter?.getItems()?.forEach {
                it.layoutFactor = updateFactor
            }
            familyAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount, updateFactor) }

            if (updateFactor == 1f) {
                familyAdapter?.getItems()?.forEach {
                    it.layoutFactor = 1f
                }
            }
        }).start()
    }

    /**
     * Returns an animator that has not been started; every caller starts it at once.
     */
    private fun startValueAnimator(startValue: Float, endValue: Float, updateListener: (Float) -> Unit): ValueAnimator {
        return ValueAnimator.ofFloat(startValue, endValue).apply {
            duration = 200
            // Overshoot means listeners must accept values outside the start–end range.
            interpolator = OvershootInterpolator()
            addUpdateListener {
                updateListener(it.animatedValue as Float)
            }
        }
    }

    private fun createFamilyItemView(position: Int): View {
        return FamilyManageFamilyItemView(rvFamilyList.context).apply {
            // Each lambda forwards to the layout's property at call time rather than capturing its
            // current value.
            onAddFamilyClick = { this@FamilyManageLayout.onAddFamilyClick() }
            onDeleteFamilyClick = { this@FamilyManageLayout.onDeleteFamilyClick(it) }
            onSetAsCurrentFamilyClick = { this@FamilyManageLayout.setAsSelectedFamilyClick(it) }
            layoutParams = RecyclerView.LayoutParams(dp(240), matchParent)
        }
    }

    private fun createDeviceItemView(position: Int): View {
        return FamilyManageDeviceItemView(rvDeviceList.context).apply {
            onAddDeviceClick = { this@FamilyManageLayout.onAddDeviceClick() }
            // Deleting a device needs currentFamily; while it is null, the tap is dropped.
            onDeleteDeviceClick = { deviceEntity -> currentFamily?.let { this@FamilyManageLayout.onDeleteDeviceClick(it, deviceEntity) } }
            // Uses the device's own familyId rather than currentFamily.
            onSetAsCurrentDeviceClick = { deviceEntity -> this@FamilyManageLayout.setAsSelectedDeviceClick(deviceEntity.familyId, deviceEntity.robotId) }
            layoutParams = RecyclerView.LayoutParams(wrapContent, wrapContent)
        }
    }

    /**
     * Expects holders whose itemView was made by createFamilyItemView; the device binder relies on
     * createDeviceItemView the same way.
     */
    private fun bindFamilyItem(holder: ItemViewHolder?, position: Int, isLast: Int, item: QuavoVex) =
            (holder?.itemView as FamilyManageFamilyItemView).bindData(item)


    private fun bindDeviceItem(holder: ItemViewHolder?, position: Int, isLast: Int, item: RobotEntity) =
            (holder?.itemView as FamilyManageDeviceItemView).bindData(item)

    /**
     * Wired as the device item click: a tap on a device while families are full height passes true
     * and brings the devices up.
     */
    private fun onDeviceListScrolled(view: View, position: Int, isLast: Int) {
        if (familyListCollapsed) {
            setDeviceViewVisible(familyListCollapsed)
        }
    }

    /**
     * Wired as the family item click: a tap on a family while devices are up passes false and
     * restores the families.
     */
    private fun onFamilyListScrolled(view: View, position: Int, isLast: Int) {
        if (!familyListCollapsed) {
            setDeviceViewVisible(familyListCollapsed)
        }
    }

    /**
     * Searches only the devices currently shown, matching both ids; when none matches, nothing
     * changes.
     */
    fun removeDevice(familyId: String, deviceId: String) {
        val targetDeviceIndex = deviceAdapter?.getItems()?.indexOfFirst {
            it.familyId == familyId && it.robotId == deviceId
        } ?: -1
        if (targetDeviceIndex != -1) {
            deviceAdapter?.getItems()?.removeAt(targetDeviceIndex)
            deviceAdapter?.notifyItemRemoved(targetDeviceIndex)
        }
    }

    /**
     * Empty until showFamilyList has created the adapter.
     */
    fun getFamilyList(): List<QuavoVex> = familyAdapter?.getItems() ?: emptyList()

    /**
     * Removes the first family with the given id; notifyItemRemoved reaches
     * FamilyAdapterObserver.onItemRangeRemoved, which picks a new current family and reloads
     * devices.
     */
    fun removeFamily(familyId: String, currentFamily: QuavoVex?) {
        val families = familyAdapter?.getItems() ?: emptyList()
        if (families.isNotEmpty()) {
            val index = families.indexOfFirst { it.familyId == familyId }
            if (index != -1) {
                familyAdapter?.getItems()?.removeAt(index)
                familyAdapter?.notifyItemRemoved(index)
            }
        }
    }

    /**
     * Marks the first family with the id as the only selected one. notifyDataSetChanged reaches
     * the observer's onChanged, which reapplies the expand state and scrolls to it. An unknown id
     * changes nothing.
     */
    fun selectFamily(familyId: String) {
        var targetIndex = -1
        familyAdapter?.getItems()?.forEachIndexed { index, quavoVex ->
            if (targetIndex == -1 && quavoVex.familyId == familyId) {
                targetIndex = index
            }
        }
        if (targetIndex != -1) {
            familyAdapter?.getItems()?.forEach { it.isCurrentSelected = false }
            familyAdapter?.getItems()?.get(targetIndex)?.isCurrentSelected = true
            familyAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Takes effect only if called before createView and showFamilyList, which read the flag.
     */
    fun setStartExpandedValue(b: Boolean) {
        startExpanded = b
    }

    /**
     * The first call builds the adapter with its click and bind hooks; later calls only swap its
     * items and reattach it.
     */
    fun showDeviceList(deviceList: List<RobotEntity>) {
        if (deviceAdapter == null) {
            deviceAdapter = ItemAdapter<RobotEntity>(deviceList) {
                index -> createDeviceItemView(index)
            }.apply {
                setOnItemClickListener { view, position, isLast ->
                    onDeviceListScrolled(view, position, isLast)
                }
                setItemBinder { holder, position, isLast, item ->
                    bindDeviceItem(holder, position, isLast, item)
                }
            }
        }
        // When a device has autoUpdate set, a new gallery layout manager is attached so that it
        // starts on that device.
        val currentDevice = deviceList.find { it.autoUpdate }
        // Takes the first auto-update device; e.g. for devices [A, B, C] with B flagged, the new
        // manager attaches starting at index 1.
        if (currentDevice != null) {
            rvDeviceList.onFlingListener = null
            // The fling listener is cleared just before this new manager attaches.
            GalleryLayoutManager(RecyclerView.HORIZONTAL).let { deviceGalleryLM ->
                deviceGalleryLM.attach(rvDeviceList, deviceList.indexOf(currentDevice))
            }
        }
        // Reassigning the adapter matters because the observer sets rvDeviceList.adapter to null
        // before calling here.
        deviceAdapter?.setItems(deviceList)
        rvDeviceList.adapter = deviceAdapter
        deviceAdapter?.notifyDataSetChanged()
    }

    /**
     * With startExpanded set, every family gets layoutFactor 1 and the device view is raised
     * before the adapter exists; on a first call no device adapter is present, so the device
     * animators only act on later calls.
     */
    fun showFamilyList(familyList: List<QuavoVex>) {
        if (startExpanded) {
            familyList.forEach {
                it.layoutFactor = 1f
            }
            // Also starts the pager-shrinking animator.
            setDeviceViewVisible(true)
        }
        if (familyAdapter == null) {
            familyAdapter = ItemAdapter<QuavoVex>(familyList) {
                index -> createFamilyItemView(index)
            }.apply {
                // Registered only when the adapter is created, so each adapter carries exactly one
                // observer.
                registerAdapterDataObserver(FamilyAdapterObserver(this, this@FamilyManageLayout))
                setOnItemClickListener { view, position, isLast ->
                    onFamilyListScrolled(view, position, isLast)
                }
                setItemBinder { holder, position, isLast, item ->
                    bindFamilyItem(holder, position, isLast, item)
                }
            }
        }

        rvFamilyList.adapter = familyAdapter
        // Scrolls, animated and 300 ms later, to the first family marked as current, if any.
        familyList.find { it.isCurrentSelected }?.let {
            val targetIndex = familyList.indexOf(it)
            scrollToFamily(targetIndex, rvFamilyList)
        }
    }

    /**
     * Reapplies the expand state to all families whenever the family adapter reports a change,
     * such as selectFamily's notifyDataSetChanged. The layout's own animators report their frames
     * with the factor as payload, which is left to them (reapplying would start them again).
     */
    internal inner class FamilyAdapterObserver(private val adapter: ItemAdapter<QuavoVex>,
                                      val layout: FamilyManageLayout) : RecyclerView.AdapterDataObserver() {

        /**
         * Reached from notifyDataSetChanged, including selectFamily's and the one in
         * onItemRangeChanged; this method sends no notification itself, so no loop arises. Factors
         * are written right after the animators start, and their later frames overwrite them.
         */
        override fun onChanged() {
            if (startExpanded) {
                setDeviceViewVisible(true)
                adapter.getItems().forEach { quavoVex ->
                    quavoVex.layoutFactor = 1f
                    quavoVex.deviceList.forEach {
                        it.expandProgress = 1f
                    }
                }
            } else {
                // Keeps the current state but restarts its animators.
                setDeviceViewVisible(familyListCollapsed)
                adapter.getItems().forEach { quavoVex ->
                    quavoVex.layoutFactor = 0f
                    quavoVex.deviceList.forEach {
                        it.expandProgress = 0f
                    }
                }
            }


            // Stays -1 when no family is marked current, and then no scroll happens.
            var targetIndex = -1

            for ((index, quavoVex) in adapter.getItems().withIndex()) {
                if (quavoVex.isCurrentSelected) {
                    targetIndex = index
                    break
                }
            }

            if (targetIndex >= 0) {
                rvFamilyList.smoothScrollToPosition(targetIndex)
            }
        }

        /**
         * A null payload comes from plain range changes and from onItemRangeRemoved.
         */
        override fun onItemRangeChanged(position: Int, count: Int, payload: Any?) {
            if (payload != null) return
            if (startExpanded) {
                setDeviceViewVisible(true)
                adapter.getItems().forEach { quavoVex ->
                    quavoVex.layoutFactor = 1f
                    quavoVex.deviceList.forEach {
                        it.expandProgress = 1f
                    }
                }
            } else {
                setDeviceViewVisible(familyListCollapsed)
                adapter.getItems().forEach { quavoVex ->
                    quavoVex.layoutFactor = 0f
                    quavoVex.deviceList.forEach {
                        it.expandProgress = 0f
                    }
                }
            }


            // When no family is marked current, the changed or removed position is selected
            // instead. After a removal, that position holds the item that moved into the removed
            // one's place, or the last item if the removed one was last.
            var targetIndex = minOf(position, adapter.getItems().size - 1)

            // For example, removing the last of three families at position 2 with none marked
            // current gives minOf(2, 1) = 1. If the removed family was the only one, minOf(0, -1)
            // = -1 and the branch below clears the devices.
            for ((index, quavoVex) in adapter.getItems().withIndex()) {
                if (quavoVex.isCurrentSelected) {
                    targetIndex = index
                    break
                }
            }

            if (targetIndex >= 0) {
                rvFamilyList.smoothScrollToPosition(targetIndex)
            }

            // An empty family list leaves no current family and an empty device gallery.
            if (targetIndex < 0) {
                currentFamily = null
                showDeviceList(ArrayList())
                return
            }
            // Unlike onFamilyPageChanged, this updates currentFamily without calling
            // onQuavoVexChanged.
            currentFamily = adapter.getItem(targetIndex)
            rvDeviceList.adapter = null
            showDeviceList(adapter.getItem(targetIndex).deviceList)

            // Makes the chosen family the only selected one, so later searches find it first.
            for (i in 0 until adapter.getItems().size) {
                if (i != targetIndex) {
                    adapter.getItems()[i].isCurrentSelected = false
                }
            }
            adapter.getItems()[targetIndex].isCurrentSelected = true
            // This notification goes to onChanged, not back here, so it scrolls again and resets
            // the factors once more.
            adapter.notifyDataSetChanged()
        }

        /**
         * Routes removals through the same path with a null payload, so they are not skipped as
         * animation frames.
         */
        override fun onItemRangeRemoved(position: Int, itemCount: Int) {
            this.onItemRangeChanged(position, itemCount, null)
        }
    }

}
