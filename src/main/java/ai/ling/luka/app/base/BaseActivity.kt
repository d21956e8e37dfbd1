/*
 * Base screen: onCreate builds the root through genView (by default a title bar, a weighted
 * fragment container and a hidden loading cover), styles the status bar, registers with EventBus
 * and then calls the empty setup hooks in a fixed order. Fragments go through replaceFragment,
 * which swaps in a shared network-error fragment when offline and retries on its click. Global
 * events arrive on the main thread and are acted on only while the page is resumed; family
 * notifications are fetched through NotificationPresenter between onResume and onPause and shown
 * one at a time in the shared multiLoginDialog.
 */
package ai.ling.luka.app.base

import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmDialogEvent
import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEvent
import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEventType
import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmDialogEventType
import ai.ling.luka.app.model.entity.event.InvalidTokenEvent
import ai.ling.luka.app.model.entity.event.MultiLoginEvent
import ai.ling.luka.app.model.entity.event.FamilyNotification
import ai.ling.luka.app.model.entity.ui.ApplyJoinFamilyNotification
import ai.ling.luka.app.model.entity.ui.DeviceRemovedFromFamilyNotification
import ai.ling.luka.app.model.entity.ui.InviteJoinFamilyNotification
import ai.ling.luka.app.model.entity.ui.Notification
import ai.ling.luka.app.model.entity.ui.RemovedFromFamilyNotification
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.presenter.NotificationPresenter
import ai.ling.luka.app.presenter.PopupPresenter
import ai.ling.luka.app.presenter.contract.NotificationView
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.skel.utils.KeyboardUtils
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.settings.PreferenceStore
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import statusbar.StatusBarHelper

/**
 * 页面基类
 * 默认布局为标题栏 + 内容容器（Fragment 放在内容容器中）+ 加载中遮罩；
 * 注册 EventBus，收到的 [BaseEvent] 交给 [onEvent] 处理。
 */
open class BaseActivity : AppCompatActivity(), NotificationView {

    /**
     * Renames the property getter on the JVM so it doesn't clash with the explicit getTitleBar()
     * function declared further down, which has the same signature.
     */
    @get:JvmName("titleBarProperty")
    lateinit var titleBar: BaseTitleBar
    /**
     * Assigned either by createContentView or, for pages whose genView builds its own root, by the
     * fallback in onCreate; showLoading and hideLoading need it set.
     */
    lateinit var loadingView: View

    /**
     * titleLayout and titleDivider are only assigned inside createContentView, so a page
     * overriding genView without calling it gets a lateinit access error from the title-bar
     * visibility and transparency methods.
     */
    protected lateinit var titleLayout: View
    protected lateinit var titleDivider: View
    /**
     * Null until setFragmentContainer runs; getContentContainer then falls back to the
     * android.R.id.content frame.
     */
    private var contentContainer: View? = null

    /**
     * 根视图已创建，标题栏等视图可用
     */
    protected var viewCreated = false
        private set
    private var topBar: View? = null

    /**
     * 多地登录、家庭通知共用的弹窗
     */
    val multiLoginDialog: CenterCommonDialog by lazy(MultiLoginDialogFactory)

    private val networkErrorFragment by lazy(NetworkErrorFragmentFactory)

    var popupPresenter: PopupPresenter? = null

    /**
     * 家庭消息通知（邀请加入、被移出家庭、设备被移除），只在前台页面处理
     */
    private val notificationPresenter by lazy { NotificationPresenter(this) }

    /**
     * Extra per-page handler set through setEventHandler; it runs after onEvent for every event,
     * whether or not the page is resumed.
     */
    private var eventHandler: (BaseEvent) -> Unit = EmptyEventHandler
    /**
     * Called with the focused view on every touch, before the built-in keyboard hiding in
     * dispatchTouchEvent; replaced by setOnTouchEventListener.
     */
    private var onTouchEventListener: (View?, MotionEvent) -> Unit = OnHideKeyboardListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // genView must run first: the default layout assigns titleBar, titleLayout, the container
        // and loadingView that the later steps and hooks rely on.
        setContentView(genView())
        // 自建根视图的页面：加载中遮罩盖在内容之上
        if (!::loadingView.isInitialized) loadingView = findViewById<FrameLayout>(android.R.id.content)!!.loadingCover()
        // From here setTitle writes into titleBar; before this the lateinit bar may not exist.
        viewCreated = true
        setupStatusBar()
        applyStatusBarPadding()
        // EventBus throws when the same subscriber registers twice, hence the check; onDestroy
        // unregisters it again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 页面初始化的钩子，子类按需覆写其一
        start()
        initView()
        initViews()
        initFragment()
        initPage()
        onInitPage()
        initContent()
        setupViews()
        onInitialize()
        // refreshData is called last, after every setup hook, so a subclass can load data into
        // views those hooks built.
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // Subscribing only between onResume and onPause means family notifications are fetched and
        // shown only by the page in front.
        notificationPresenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        notificationPresenter.unsubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate, so a paused or stopped page still receives events;
        // onEvent ignores them until it is resumed again.
        EventBus.getDefault().unregister(this)
    }

    open fun start() {}
    open fun initView() {}
    open fun initViews() {}
    open fun initFragment() {}
    open fun initPage() {}
    open fun onInitPage() {}
    open fun initContent() {}
    open fun setupViews() {}
    open fun onInitialize() {}
    open fun refreshData() {}

    /**
     * 页面的根视图
     */
    open fun genView(): View = createContentView()

    /**
     * Builds a FrameLayout root holding a vertical column (title area sized to its content,
     * content frame taking the remaining height through weight 1) and, added last, the loading
     * cover that draws over both.
     */
    open fun createContentView(): View {
        return UI {
            frameLayout {
                verticalLayout {
                    titleLayout = frameLayout {
                        titleBar = createTitleBar()
                        // The bar gets a fixed height of titleBarHeight(), while the divider is
                        // pinned to the bottom of the same frame.
                        addView(titleBar, FrameLayout.LayoutParams(matchParent, titleBarHeight()))
                        titleDivider = view {
                            backgroundColor = ThemeColors.colorDivider
                        }.lparams(matchParent, dip(1)) {
                            gravity = Gravity.BOTTOM
                        }
                    }.lparams(matchParent, wrapContent)
                    // The content frame gets a generated id because fragment transactions in
                    // replaceFragment address it by id.
                    setFragmentContainer(frameLayout {
                        id = View.generateViewId()
                    }.lparams(matchParent, 0) {
                        weight = 1f
                    })
                }.lparams(matchParent, matchParent)
                loadingView = loadingCover().lparams(matchParent, matchParent)
            }
        }.view
    }

    /**
     * The cover is clickable so it swallows touches meant for the content below while shown, and
     * it starts hidden.
     */
    private fun ViewManager.loadingCover() = frameLayout {
        isClickable = true
        progressBar().lparams(wrapContent, wrapContent) {
            gravity = Gravity.CENTER
        }
        hide()
    }

    open fun createTitleBar(): BaseTitleBar {
        return BaseTitleBar(this).apply {
            onLeftClick = { onBackPressed() }
        }
    }

    open fun setupStatusBar() {
        StatusBarHelper.setStatusBarColor(this, ColorPalette.colorWhite)
        setLightStatusBar(true)
    }

    open fun applyStatusBarPadding() {
        // The first child of the content frame is the root returned by genView, so this pads the
        // whole page below the status bar.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.fitsSystemWindows = true
    }

    /* ---------- 内容容器与 Fragment ---------- */

    fun setFragmentContainer(container: View) {
        // replaceFragment targets the container by id, so a view without one gets a generated id
        // before it is stored.
        if (container.id == View.NO_ID) {
            container.id = View.generateViewId()
        }
        contentContainer = container
    }

    fun setContentContainer(container: ViewGroup) = setFragmentContainer(container)

    /**
     * Like setContentContainer, this makes the given view the fragment container; it does not add
     * it on top of the content.
     */
    fun addOverlay(overlay: View) = setFragmentContainer(overlay)

    fun addTopBar(bar: View) {
        topBar = bar
    }

    fun getContentContainer(): View = contentContainer ?: findViewById<View>(android.R.id.content)!!

    /**
     * Subclasses return true to place fragments even while offline instead of the network-error
     * page.
     */
    open fun isNetworkCheckSkipped() = false

    /**
     * All these names end in replaceFragment; only showFragment can be overridden.
     */
    open fun showFragment(fragment: Fragment) = replaceFragment(fragment)
    fun addFragment(fragment: Fragment) = replaceFragment(fragment)
    fun pushFragment(fragment: Fragment) = replaceFragment(fragment)
    fun loadFragment(fragment: Fragment) = replaceFragment(fragment)
    fun baseAddFragment(fragment: Fragment) = replaceFragment(fragment)

    /**
     * 内容区按屏幕短边的宽度居中显示
     */
    fun calculateFragmentAndCenterWidth(fragment: Fragment) {
        // Uses the shorter screen edge, e.g. 1080x1920 gives 1080 and a 1920x1200 landscape screen
        // gives 1200, so the same screen gets the same width in either orientation.
        val width = minOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        val container = getContentContainer()
        // 容器不在线性布局中时（MultiCoordinatorActivity 的 CoordinatorLayout）保留其布局参数，只限宽
        container.layoutParams = if (container.parent is LinearLayout) LinearLayout.LayoutParams(width, 0).apply {
            // Height 0 with weight 1 makes the container take the remaining height of the column,
            // as in the default layout, while the gravity centres the narrowed width.
            weight = 1f
            gravity = Gravity.CENTER_HORIZONTAL
        } else container.layoutParams.apply { this.width = width }
        replaceFragment(fragment)
    }

    /**
     * 把 Fragment 放入内容容器；无网络时先显示网络错误页，重试时再次尝试
     */
    private fun replaceFragment(fragment: Fragment) {
        // A fragment that is already added, or a finishing activity, makes this a no-op, so
        // repeated calls with the same instance do nothing.
        if (fragment.isAdded || isFinishing) {
            return
        }
        // When offline, the shared error fragment is shown instead; its retry callback is
        // overwritten on each such call, so a retry re-runs only the most recent request and
        // checks the network again.
        val target = if (!isNetworkCheckSkipped() && !NetworkUtils.isNetworkAvailable(this)) {
            networkErrorFragment.onRetryClick = { replaceFragment(fragment) }
            networkErrorFragment
        } else {
            fragment
        }
        // commitAllowingStateLoss lets the swap happen after onSaveInstanceState without throwing,
        // at the cost of it being lost if the activity state is restored.
        supportFragmentManager.beginTransaction()
            .replace(getContentContainer().id, target)
            .commitAllowingStateLoss()
    }

    /* ---------- 标题栏 ---------- */

    fun getTitleBar(): BaseTitleBar = titleBar

    fun titleBar(): BaseTitleBar = titleBar

    fun navigationBar(): BaseTitleBar = titleBar

    fun getTitleBarView(): View = titleBar

    fun titleContainer(): View = titleLayout

    /**
     * 50dp converted to pixels for the current density, e.g. 150 px at density 3.
     */
    fun titleBarHeight(): Int = dip(50)

    fun getTitleBarHeight(): Int = titleBarHeight()

    fun setTitleDividerVisible(visible: Boolean) {
        if (visible) titleDivider.show() else titleDivider.hide()
    }

    fun setTitleBarVisible(visible: Boolean) {
        if (visible) titleLayout.show() else titleLayout.hide()
    }

    fun setTitleBarTransparent(transparent: Boolean) {
        // Transparent clears both title backgrounds and hides the divider; opaque restores white
        // and shows the divider again.
        val color = if (transparent) Color.TRANSPARENT else ColorPalette.colorWhite
        titleLayout.setBackgroundColor(color)
        titleBar.setBackgroundColor(color)
        setTitleDividerVisible(!transparent)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Before viewCreated only the framework title is stored; a null title becomes an empty bar
        // title.
        if (viewCreated) {
            titleBar.titleText = title?.toString() ?: ""
        }
    }

    /**
     * 标题栏返回按钮的点击处理
     */
    fun setOnLeftClick(onClick: () -> Unit) {
        // Replaces the default back action set in createTitleBar, which calls onBackPressed.
        titleBar.onLeftClick = onClick
    }

    fun setOnBackClick(onClick: () -> Unit) = setOnLeftClick(onClick)
    fun setOnBackClickListener(onClick: () -> Unit) = setOnLeftClick(onClick)
    fun setBackIconFunction(onClick: () -> Unit) = setOnLeftClick(onClick)
    fun setOnDismissClickListener(onClick: () -> Unit) = setOnLeftClick(onClick)

    /* ---------- 状态栏与窗口 ---------- */

    fun setLightStatusBar(light: Boolean) {
        // true asks for dark status-bar icons, meant for a light status-bar background such as the
        // white one set in setupStatusBar.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /**
     * Dark font and a light status bar are the same setting, so the flag passes straight through.
     */
    fun setStatusBarDarkFont(darkFont: Boolean) = setLightStatusBar(darkFont)

    /**
     * 沉浸式：内容延伸到状态栏下方
     */
    fun setImmersiveStatusBar(immersive: Boolean) {
        if (immersive) {
            StatusBarHelper.setTranslucent(this)
        }
        // Immersive turns off fitsSystemWindows on the page root so content draws under the status
        // bar; passing false only sets it back to true.
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.fitsSystemWindows = !immersive
    }

    fun setFullScreen(fullScreen: Boolean) {
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /* ---------- 加载中与提示弹窗 ---------- */

    override fun showLoading() {
        loadingView.show()
    }

    open fun hideLoading() {
        loadingView.hide()
    }

    fun dismissLoading() = hideLoading()

    /**
     * Each call builds and shows a new dialog; empty confirm or cancel texts are passed to the
     * dialog as they are.
     */
    fun showTipDialog(
        message: String,
        title: String? = null,
        cancelable: Boolean = true,
        confirmText: String = "",
        showCancel: Boolean = false,
        cancelText: String = "",
        onConfirm: () -> Unit = UncancelableDialogAction,
        onCancel: () -> Unit = UncancelableDialogAction
    ) {
        CenterCommonDialog().apply {
            isCancelable = cancelable
            title?.let { setTitle(it) }
            setContent(message)
            setConfirmText(confirmText)
            setShowCancel(showCancel)
            setCancelText(cancelText)
            setOnConfirmClick(onConfirm)
            setOnCancelClick(onCancel)
        }.show(supportFragmentManager)
    }

    private var permissionTipDialog: CenterCommonDialog? = null

    /**
     * 申请权限时说明用途的提示，权限结果返回后由 [hidePermissionTip] 关闭
     */
    fun showPermissionTip(message: String, title: String) {
        // Dismisses any earlier tip first, so at most one permission tip is held and shown.
        hidePermissionTip()
        permissionTipDialog = CenterCommonDialog().apply {
            setTitle(title)
            setContent(message)
            setShowCancel(false)
            // Neither button is shown, so the tip goes away through hidePermissionTip.
            setShowConfirm(false)
        }.also { it.show(supportFragmentManager) }
    }

    /**
     * The parameters map crosswise: tips becomes the dialog content and message its title, e.g.
     * showPermissionTipsDialog("Camera", "Needed to scan") titles the dialog Camera.
     */
    fun showPermissionTipsDialog(message: String, tips: String) = showPermissionTip(tips, message)

    fun hidePermissionTip() {
        // Does nothing when no tip is held; clearing the field lets the next showPermissionTip
        // start fresh.
        permissionTipDialog?.dismissDialog()
        permissionTipDialog = null
    }

    /* ---------- 事件 ---------- */

    fun setEventHandler(handler: (BaseEvent) -> Unit) {
        eventHandler = handler
    }

    fun setOnTouchEventListener(listener: (View?, MotionEvent) -> Unit) {
        onTouchEventListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The custom listener sees every event first, with currentFocus possibly null.
        onTouchEventListener(currentFocus, ev)
        // 点击输入框以外的区域时收起键盘
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focus = currentFocus
            // Only a focused EditText counts; touching inside it keeps the keyboard open.
            if (focus is EditText && isTouchOutside(focus, ev)) {
                KeyboardUtils.hide(this, focus)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the event's window coordinates with the view's window bounds using strict
     * inequalities, so a touch exactly on an edge counts as outside; e.g. a 200x50 view at (0,100)
     * treats y=100 as outside.
     */
    private fun isTouchOutside(view: View, event: MotionEvent): Boolean {
        val location = intArrayOf(0, 0)
        view.getLocationInWindow(location)
        return !(event.x > location[0] && event.x < location[0] + view.width &&
                event.y > location[1] && event.y < location[1] + view.height)
    }

    /**
     * Every created, not yet destroyed BaseActivity is registered, so each one receives the event
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BaseEvent) {
        // onEvent does the shared handling before the page-specific handler.
        onEvent(event)
        eventHandler(event)
    }

    /**
     * 全局事件的默认处理：只有前台页面弹出提示
     */
    open fun onEvent(event: BaseEvent) {
        // Only the resumed page shows dialogs, so several live pages don't each pop one for the
        // same event.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        // The confirm actions receive this weak reference rather than holding the activity
        // directly.
        val weakThis = WeakReference(this)
        when (event) {
            is MultiLoginEvent -> {
                // The stored session is cleared right away, before the user answers the dialog.
                PreferenceStore.clearAllSession()
                // Title is empty and a blank event message falls back to the built-in multi-login
                // hint; the cancel action is UncancelableDialogAction, and no cancel button shows
                // since no cancel text is given.
                showMultiLoginDialog(
                    "",
                    event.msg.ifBlank { getString(R.string.ai_ling_luka_base_hint_multi_login) },
                    getString(R.string.ai_ling_luka_base_dialog_confirm_text_ok),
                    MultiLoginConfirmAction(weakThis, this),
                    UncancelableDialogAction
                )
            }
            is InvalidTokenEvent -> {
                PreferenceStore.clearAllSession()
                showMultiLoginDialog(
                    getString(R.string.ai_ling_luka_global_text_token_expired_title),
                    getString(R.string.ai_ling_luka_global_text_token_expired_hint_content),
                    getString(R.string.ai_ling_luka_global_text_token_expired_confirm),
                    ConformClickAction(weakThis),
                    UncancelableDialogAction
                )
            }
            is ChildSecurityAlarmDialogEvent -> showChildSecurityAlarmDialog(event)
            // 收到家庭消息推送时拉取未处理的通知
            is FamilyNotification -> notificationPresenter.clearNotifications()
        }
    }

    /**
     * 一次显示一条通知，用户处理后标记为已处理，再拉取下一条
     */
    override fun showNotifications(notifications: List<Notification>) {
        // firstOrNull stops at the first notification for which showFamilyNotification shows a
        // dialog; e.g. for [unknown type, invite, removed] the unknown one is skipped, the invite
        // is shown and the removal waits for a later fetch.
        notifications.firstOrNull { showFamilyNotification(it) }
    }

    override fun onRefreshed() {
        // Asks the presenter again, the same call a family push triggers in onEvent.
        notificationPresenter.clearNotifications()
    }

    override fun clearNotifications() {}

    /**
     * 显示通知的弹窗，返回是否显示
     */
    private fun showFamilyNotification(notification: Notification): Boolean {
        // processed wraps a button action so that, after it runs, the notification is marked
        // processed by id; both buttons of a two-choice dialog are wrapped, so either answer marks
        // it.
        val processed = { action: () -> Unit ->
            {
                action()
                notificationPresenter.setNotificationProcessed(notification.id)
            }
        }
        // Each known type fills the shared dialog; any other type returns false so
        // showNotifications moves on to the next item.
        when (notification) {
            is InviteJoinFamilyNotification -> showMultiLoginDialog(
                getString(R.string.ai_ling_luka_global_notification_invite_member_title),
                getString(
                    R.string.ai_ling_luka_global_notification_invite_member_content,
                    notification.processorPhoneNumber,
                    notification.childName
                ),
                getString(R.string.ai_ling_luka_global_notification_confirm_and_check),
                processed(FamilyManageNavigateAction(notification, this)),
                processed(InviteAcceptAction(notification, this)),
                getString(R.string.ai_ling_luka_global_notification_invite_member_cancel)
            )
            is RemovedFromFamilyNotification -> showMultiLoginDialog(
                getString(R.string.ai_ling_luka_global_notification_member_removed_title),
                getString(R.string.ai_ling_luka_global_notification_member_removed_content, notification.childName),
                getString(R.string.ai_ling_luka_global_notification_member_removed_cancel),
                processed(FamilyRemovedDismissAction(notification, this)),
                UncancelableDialogAction
            )
            is ApplyJoinFamilyNotification -> showMultiLoginDialog(
                getString(R.string.ai_ling_luka_global_notification_apply_join_family_title),
                getString(R.string.ai_ling_luka_global_notification_apply_join_family_content),
                getString(R.string.ai_ling_luka_global_notification_apply_join_family_confirm),
                processed { QuavoVexRepo.grantApply(notification.applicant.applyId) },
                processed { QuavoVexRepo.denyApply(notification.applicant.applyId) },
                getString(R.string.ai_ling_luka_global_notification_apply_join_family_cancel)
            )
            is DeviceRemovedFromFamilyNotification -> showMultiLoginDialog(
                getString(R.string.ai_ling_luka_global_notification_device_removed_title),
                getString(R.string.ai_ling_luka_global_notification_device_removed_content),
                getString(R.string.ai_ling_luka_global_notification_device_removed_cancel),
                processed(DeviceRemovedDismissAction(notification, this)),
                UncancelableDialogAction
            )
            else -> return false
        }
        return true
    }

    /**
     * All these dialogs reuse the single lazily created multiLoginDialog, so each call overwrites
     * the previous texts and callbacks; it is never cancelable, and the cancel button appears only
     * when cancelText is non-blank, e.g. the token-expired dialog shows confirm only.
     */
    private fun showMultiLoginDialog(
        title: String,
        content: String,
        confirmText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        cancelText: String = ""
    ) {
        multiLoginDialog.apply {
            isCancelable = false
            setTitle(title)
            setContent(content)
            setConfirmText(confirmText)
            setShowCancel(cancelText.isNotBlank())
            setCancelText(cancelText)
            setOnConfirmClick(onConfirm)
            setOnCancelClick(onCancel)
        }.show(supportFragmentManager)
    }

    /**
     * 儿童防走失的蓝牙与权限提示：确认（或取消）后把对应的事件发出去，
     * 缺少权限或定位服务未开启时确认跳转到系统设置页
     */
    private fun showChildSecurityAlarmDialog(event: ChildSecurityAlarmDialogEvent) {
        // openSettings makes a confirm action that opens the given settings screen, adding a
        // package: uri for the app-details screen so it opens this app's page, then posts a
        // ChildSecurityAlarmEvent of the given type.
        val openSettings = { action: String, type: ChildSecurityAlarmEventType ->
            {
                startActivity(Intent(action).apply {
                    if (action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
                        data = Uri.parse("package:$packageName")
                    }
                })
                ChildSecurityAlarmEvent(type).post()
            }
        }
        // Each type maps to a (confirm, cancel) pair; a null cancel means the dialog shows only a
        // confirm button.
        val (onConfirm, onCancel) = when (event.type) {
            ChildSecurityAlarmDialogEventType.BluetoothDisableTip ->
                BluetoothDisableTipDialogConfirmAction to null
            ChildSecurityAlarmDialogEventType.DeniedToOpenBluetooth ->
                DeniedToOpenBluetoothDialogConfirmAction to null
            ChildSecurityAlarmDialogEventType.NoLocationPermissions -> openSettings(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                ChildSecurityAlarmEventType.AllowToOpenApplicationSettings
            ) to DeniedToOpenApplicationSettingsAction
            ChildSecurityAlarmDialogEventType.NoBluetoothPermissions -> openSettings(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                ChildSecurityAlarmEventType.AllowToOpenApplicationSettings
            ) to DeniedToOpenApplicationSettingsAction2
            ChildSecurityAlarmDialogEventType.EnableLocationService -> openSettings(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                ChildSecurityAlarmEventType.AllowToOpenLocationServiceSettings
            ) to DeniedToOpenLocationServiceSettingsAction
            ChildSecurityAlarmDialogEventType.BluetoothConnectTimeout ->
                BluetoothConnectTimeoutDialogConfirmAction to null
            ChildSecurityAlarmDialogEventType.BluetoothConnected ->
                BluetoothConnectedDialogConfirmAction to null
            ChildSecurityAlarmDialogEventType.BluetoothDisconnected ->
                BluetoothDisconnectedDialogConfirmAction to null
            ChildSecurityAlarmDialogEventType.BluetoothDisconnectedByBluetoothDisabled ->
                BluetoothDisconnectedByBluetoothDisabledDialogConfirmAction to null
            ChildSecurityAlarmDialogEventType.ChildSecurityAlarmClose ->
                ChildSecurityAlarmConfirmAction to ChildSecurityAlarmCancelAction
        }
        // A fresh non-cancelable tip dialog is used here, not the shared multiLoginDialog; a
        // missing cancel action is replaced by UncancelableDialogAction.
        showTipDialog(
            event.msg,
            cancelable = false,
            showCancel = onCancel != null,
            onConfirm = onConfirm,
            onCancel = onCancel ?: UncancelableDialogAction
        )
    }
}
