/*
 * Hosts the home screen: a bottom tab bar and view pager built from a filtered list of five tab
 * types, with tab switches routed through DeviceFeaturePresenter. Launch and new intents may carry
 * a target tab, a splash URL or a pending notification target, and each is consumed once. Robot,
 * playback and reading state from RobotManager and MessageManager is re-posted into the activity's
 * own LiveData for pages to read. The needsRefresh flag ties events to onResume, which clears it
 * and fetches tab events. Popups are refreshed on each resume, and two quick back presses exit the
 * process.
 */
package ai.ling.luka.app.page.activity

import org.greenrobot.eventbus.EventBus
import ai.ling.lib.im.channel.Status
import ai.ling.lib.skel.extension.withAlpha
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.showPopupDialog
import ai.ling.luka.app.manager.robot.ChildSecurityAlarmManager
import ai.ling.luka.app.manager.robot.DeviceChanged
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.manager.robot.connectMessenger
import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEvent
import ai.ling.luka.app.model.entity.event.ChildSecurityAlarmEventType
import ai.ling.luka.app.model.entity.event.LogOutEvent
import ai.ling.luka.app.model.entity.ui.HomeTabEventEntity
import ai.ling.luka.app.model.entity.ui.Popup
import ai.ling.luka.app.model.entity.ui.PopupWrapper
import ai.ling.luka.app.model.push.DevicePlayingStory
import ai.ling.luka.app.model.push.DeviceReadingBook
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.page.adapter.MainTabAdapter
import ai.ling.luka.app.page.fragment.BluetoothNetworkingFragment
import ai.ling.luka.app.page.layout.PageLayout
import ai.ling.luka.app.page.layout.mainitem.VideoCourseEntranceItemView
import ai.ling.luka.app.presenter.AppTabEventViewModel
import ai.ling.luka.app.presenter.DalteNixHomepageViewModel
import ai.ling.luka.app.presenter.DeviceFeaturePresenter
import ai.ling.luka.app.presenter.PopupPresenter
import ai.ling.luka.app.presenter.contract.PlaybackControlView
import ai.ling.luka.app.presenter.contract.PopupView
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.HomeTabEvent
import ai.ling.luka.app.widget.TabItemView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.messenger.MessageManager
import analytics.AnalysisManager
import app.settings.PreferenceStore
import startup.RobotStateManager
import statusbar.StatusBarHelper
import app.ui.theme.ThemeColors
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Process
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference
import org.jetbrains.anko.dip
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.verticalMargin

/**
 * The select*Tab, toPhoneNumberLogin and toChooseSkuModel overrides come from PlaybackControlView;
 * each select*Tab turns a tab type into its position in the filtered tab list.
 */
class MainActivity : BaseActivity(), PlaybackControlView {
    companion object {
        /**
         * Preference flag that defaults to true, so the login guide in onCreate can show until the
         * flag is written false.
         */
        private const val KEY_FIRST_START_APP = "key_first_start_app"
        private const val KEY_SPLASH_URL = "key_splash_url"
        /**
         * Intent extra holding a fixed tab number as used by selectTab; a non-null intent without
         * it reads as 1.
         */
        private const val KEY_SELECT_HOME_TAB = "key_select_home_tab"
        private const val KEY_INTENT_TYPE_FROM = "intent_type_from"
        private const val KEY_INTENT_TYPE_REGISTER = "intent_type_register"
        private const val URI_START_UP_ACTIVITY = "uri_start_up_activity"
        /**
         * Intent extra; only the value 6 posts a child-security notification click event in
         * onNewIntent.
         */
        private const val KEY_CHILD_SECURITY_NOTIFICATION = "key_child_security_notification"
    }

    /**
     * Declared in the same order as fullTabList, and selectTab numbers 1–5 follow this order,
     * while on-screen positions depend on which tabs survive getFilteredTabs.
     */
    enum class HomeTabEnum {
        Home,
        Book,
        VIP,
        Listen,
        Family
    }

    class HomeTab(
        val tabType: HomeTabEnum,
        val tabName: String,
        val tabIconResDefault: Int,
        val tabIconResSelected: Int
    )

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show it.
     */
    private var lastBackPressTime = 0L
    /**
     * Null until the first setupTabs call; after that it holds the tab list that is compared to
     * decide whether to rebuild.
     */
    private var adapter: MainTabAdapter? = null

    private val homeTabNavPresenter: DeviceFeaturePresenter by lazy {
        DeviceFeaturePresenter(this)
    }

    /**
     * Mirror of RobotManager.robotStatus, filled only in bindObservers and exposed through
     * getRobotStatus.
     */
    private val robotStatusData = MutableLiveData<RobotStatus>()

    /**
     * Starts true so the first onResume fetches tab events. It is set again on robot change,
     * logout, new intent or tab-link click, and cleared in onResume before fetching.
     */
    private var needsRefresh = true

    private val tabEventViewModel: AppTabEventViewModel by viewModels()

    private val dalteNixHomepageViewModel: DalteNixHomepageViewModel by viewModels()

    @get:JvmName("pageDelegateValue")
    private val pageDelegate by lazy { PageDelegate() }

    /**
     * 首页的运营弹窗：每次回到首页时拉取，有弹窗就显示
     */
    private inner class PageDelegate : PopupView {
        /**
         * Subscribes as soon as the lazily built delegate is created, which is the first
         * getPageDelegate call, and stores the presenter in popupPresenter.
         */
        private val presenter = PopupPresenter(this).also {
            it.subscribe()
            popupPresenter = it
        }

        fun onResume() = presenter.refreshPopups()

        /**
         * Pairs with the subscribe above and is called from the activity's onDestroy.
         */
        fun onDestroy() = presenter.unsubscribe()

        /**
         * Forwards only the popup list; hidePopup below is a no-op.
         */
        override fun showPopup(popupWrapper: PopupWrapper) = showPopups(popupWrapper.popups)

        override fun hidePopup() {}
    }

    private fun getPageDelegate() = pageDelegate

    /**
     * 打卡引导只显示一次
     */
    private fun dismissMigrateGuideOf() = dalteNixHomepageViewModel.setMigrateGuideShown(false)

    /**
     * Created once and reused; onNewIntent shows it for a Home-tab intent while
     * BluetoothNetworkingFragment.duplicateBindPending is set.
     */
    private val duplicateBindDialog by lazy {
        CenterCommonDialog().apply {
            setContent(getContextString(R.string.kidBindUnsuccessfullyGetStatus))
            setShowCancel(false)
            setConfirmText(getContextString(R.string.iSee))
        }
    }

    /**
     * Master tab order. HomeTab has no equals override, so these same instances must be reused for
     * setupTabs to compare lists element by element.
     */
    private val fullTabList by lazy {
        listOf(
            HomeTab(HomeTabEnum.Home, getContextString(R.string.tab_home), R.drawable.ic_tab_home, R.drawable.ic_tab_home_active),
            HomeTab(HomeTabEnum.Book, getContextString(R.string.home_third_head), R.drawable.ic_tab_book, R.drawable.ic_tab_book_active),
            HomeTab(HomeTabEnum.VIP, getContextString(R.string.VIP), R.drawable.ic_tab_vip, R.drawable.ic_tab_vip_active),
            HomeTab(HomeTabEnum.Listen, getContextString(R.string.tab_play), R.drawable.ic_tab_story, R.drawable.ic_tab_story_active),
            HomeTab(HomeTabEnum.Family, getContextString(R.string.header_family), R.drawable.ic_tab_family, R.drawable.ic_tab_family_active)
        )
    }


    private val mainLayout by lazy {
        PageLayout()
    }

    private val robotEventData = MutableLiveData<DeviceChanged>()
    private val playingStoryData = MutableLiveData<DevicePlayingStory>()
    private val readingBookData = MutableLiveData<DeviceReadingBook>()
    private val imStatusData = MutableLiveData<Status>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Schedules the child-security check before the content view is built; onNewIntent repeats
        // it when Home is selected.
        refreshChildSecurityAlarm()

        setContentView(mainLayout.createView(this))

        // Example: a fresh install without login reads true, opens LoginGuideActivity and writes
        // false. If the user is already logged in, the flag stays true and the guide can still
        // appear on a later onCreate while logged out.
        if (SharedPreferencesManager.getBoolean(KEY_FIRST_START_APP, true) && !PreferenceStore.isLoggedIn) {
            startActivity(Intent(this, LoginGuideActivity::class.java))
            SharedPreferencesManager.putBoolean(KEY_FIRST_START_APP, false)
        }

        RobotStateManager.AppInitializer.init(this)

        bindObservers()
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    private fun bindObservers() {
        // Observers reach the activity through this weak reference; if it has been cleared, the
        // value is dropped.
        val reference = WeakReference(this)

        tabEventViewModel.tabEvents.observe(this) {
            reference.get()?.setHomeTabEvents(it)
        }

        // A robot switch forwards the change and also marks tab events stale for the next
        // onResume.
        RobotManager.robotIdChangedEvent.observe(this) { deviceChanged ->
            needsRefresh = true
            reference.get()?.robotEventData?.postValue(deviceChanged)
        }

        RobotManager.robotStatus.observe(this) { status ->
            reference.get()?.robotStatusData?.postValue(status)
        }

        // A null event clears the mirrored story. A non-null one is forwarded only when its
        // content has a valid id; otherwise the previous value stays.
        RobotManager.robotPlayerObserver.playingStory.observe(this) { e ->
            if (e == null) {
                reference.get()?.playingStoryData?.postValue(null)
            } else {
                e.peekContent.takeIf {
                    it.hasValidateId
                }?.let {
                    reference.get()?.playingStoryData?.postValue(it)
                }
            }
        }
        // Books follow the same rule: null clears, and a blank bookId is ignored and leaves the
        // last book in place.
        RobotManager.robotPlayerObserver.readingBook.observe(this) {
            if (it == null) {
                reference.get()?.readingBookData?.postValue(null)
            } else {
                it.takeIf {
                    it.bookId.isNotBlank()
                }?.let {
                    reference.get()?.readingBookData?.postValue(it)
                }
            }
        }
        MessageManager.statusLiveData.observe(this) { imStatus ->
            reference.get()?.imStatusData?.postValue(imStatus)
        }
    }

    private fun refreshChildSecurityAlarm() {
        ChildSecurityAlarmManager.scheduleCheck()
    }

    /**
     * Builds the view state for one tab. Text colour and icon both switch on the selected state,
     * and the tab event starts as NONE until setHomeTabEvents supplies one.
     */
    private fun createTabItem(homeTab: HomeTab): TabItemView.TabItemState {
        val tabType = homeTab.tabType
        val txt = homeTab.tabName
        val colorStateList = ColorStateList(
                arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf(-android.R.attr.state_selected)
                ),
                intArrayOf(
                        ThemeColors.toColorInt("#8B572A"),
                        ThemeColors.toColorInt("#939393")
                )
        )
        val iconState = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(this@MainActivity, homeTab.tabIconResSelected))
            addState(intArrayOf(-android.R.attr.state_selected), ContextCompat.getDrawable(this@MainActivity, homeTab.tabIconResDefault))
        }
        return TabItemView.TabItemState(tabType, txt, colorStateList, iconState, HomeTabEvent.NONE)
    }

    /**
     * Starts from all five tabs and keeps VIP only when isLukaBoxUpgradeable is true and Book only
     * when isNotLukaBox is true. Example: with both false, the result is Home, Listen, Family.
     */
    private fun getFilteredTabs(): List<HomeTab> {
        var tabs = getAllTabs()
        if (!homeTabNavPresenter.isLukaBoxUpgradeable()) {
            tabs = tabs.filter { it.tabType != HomeTabEnum.VIP }
        }
        if (!homeTabNavPresenter.isNotLukaBox) {
            tabs = tabs.filter { it.tabType != HomeTabEnum.Book }
        }
        return tabs
    }

    private fun getAllTabs(): List<HomeTab> = fullTabList

    /**
     * Consumes one-shot navigation targets. It runs from both onStart and onNewIntent, so each
     * target is cleared after use to avoid launching it again.
     */
    private fun routeSplashUrl(intent: Intent?) {
        intent ?: return

        // 启动屏携带的 URL
        intent.getStringExtra(KEY_SPLASH_URL)?.takeIf { it.isNotBlank() }?.let { url ->
            this.startActivity(url)
            // Removing the extra stops the same URL from opening again when this runs for the same
            // intent.
            intent.removeExtra(KEY_SPLASH_URL)
        }

        // 通知栏点击产生的待执行目标
        NotificationClickRouterActivity.takeIf {
            it.pendingTarget.isNotBlank()
        }?.let { router ->
            router.routeNotification(this, router.pendingTarget)
            // pendingTarget is shared state on the router; blanking it marks the notification as
            // handled.
            router.pendingTarget = ""
        }
    }

    /**
     * Takes a fixed tab number, not a position: 1 Home, 2 Book, 3 VIP, 4 Listen, 5 Family, and -1
     * Home. Any other value does nothing.
     */
    private fun selectTab(targetTab: Int) {
        when (targetTab) {
            1 -> homeTabNavPresenter.showHomeTab()
            2 -> homeTabNavPresenter.showBookTab()
            3 -> homeTabNavPresenter.showVipTab()
            4 -> homeTabNavPresenter.showListenTab()
            5 -> homeTabNavPresenter.showFamilyTab()
            -1 -> homeTabNavPresenter.showHomeTab()
        }
    }

    private fun getTargetTabFromIntent(intent: Intent?): Int {
        // A present intent without the extra gives 1 (Home); a null intent gives -1, which
        // selectTab also treats as Home.
        return intent?.getIntExtra(KEY_SELECT_HOME_TAB, 1) ?: -1
    }

    private fun setupTabs(tabList: List<HomeTab>) {
        // Skips the rebuild when the filtered list equals the adapter's. Because HomeTab compares
        // by identity, this holds while the same fullTabList entries are kept; for example, VIP
        // becoming available changes the list and rebuilds everything.
        if (adapter != null && tabList == adapter!!.tabs) {
            return
        }

        // 初始化底部导航栏
        val tabItems = tabList.map(::createTabItem)
        // Tab views are built before click listeners are attached, and the new adapter is set
        // before setupWithViewPager links the bar to the pager.
        val tabBuilder = mainLayout.tabContainer.TabBuilder()
        tabItems.forEach {
            tabBuilder.addTab(it)
        }
        tabBuilder.build()
        setupTabClicks(mainLayout.tabContainer.tabItemViews)

        val tabAdapter = MainTabAdapter(tabList, this@MainActivity)
        adapter = tabAdapter
        mainLayout.viewPager.adapter = tabAdapter
        mainLayout.tabContainer.setupWithViewPager(mainLayout.viewPager)
    }

    /**
     * The index in tabViews equals the position in getFilteredTabs(), which is re-read on each
     * click to find the tab type.
     */
    private fun setupTabClicks(tabViews: List<TabItemView>) {
        tabViews.forEachIndexed { index, tabItemView ->
            tabItemView.setOnClickListener {
                // A tap on another tab logs an analytics event and routes through selectTab. A tap
                // on the current tab opens its event link instead, if one is set.
                if (mainLayout.viewPager.currentItem != index) {
                    val homeTab = getFilteredTabs()[index]
                    when (homeTab.tabType) {
                        HomeTabEnum.Home -> {
                            AnalysisManager.track(AnalysisEventPool2.APPTabAction, AnalysisManager.tabTypeKey to "app_home")
                            selectTab(1)
                        }
                        HomeTabEnum.Book -> {
                            AnalysisManager.track(AnalysisEventPool2.APPTabAction, AnalysisManager.tabTypeKey to "book_home")
                            selectTab(2)
                        }
                        HomeTabEnum.VIP -> {
                            AnalysisManager.track(AnalysisEventPool2.APPTabAction, AnalysisManager.tabTypeKey to "vip_home")
                            selectTab(3)
                        }
                        HomeTabEnum.Listen -> {
                            AnalysisManager.track(AnalysisEventPool2.APPTabAction, AnalysisManager.tabTypeKey to "story_home")
                            selectTab(4)
                        }
                        HomeTabEnum.Family -> {
                            AnalysisManager.track(AnalysisEventPool2.APPTabAction, AnalysisManager.tabTypeKey to "family_loop")
                            selectTab(5)
                        }
                    }
                } else if (tabItemView.tabEvent != HomeTabEvent.NONE && tabItemView.tabEventLink.isNotBlank()) {
                    // 点击当前tab时，打开它的tabEvent链接
                    this@MainActivity.startActivity(tabItemView.tabEventLink)
                    // The flag is raised so that tab events are reloaded on the next onResume.
                    needsRefresh = true
                }
            }
        }
    }

    override fun selectHomeTab() {
        // Positions come from the filtered list. indexOfFirst gives -1 when the tab is missing,
        // and that value is passed on unchanged.
        val homeTabIndex = getFilteredTabs().indexOfFirst { it.tabType == HomeTabEnum.Home }
        mainLayout.tabContainer.setCurrentTab(homeTabIndex)
    }

    override fun toPhoneNumberLogin() {
        val intent = Intent(this, InputPhoneNumberActivity::class.java)
        startActivity(intent)
    }

    fun showPopups(popups: List<Popup>) {
        this.showPopupDialog(popups)
    }

    override fun selectListenTab() {
        // Example: the full list puts Listen at 3, without VIP it is 2, and without both VIP and
        // Book it is 1.
        val listenTabIndex = getFilteredTabs().indexOfFirst { it.tabType == HomeTabEnum.Listen }
        mainLayout.tabContainer.setCurrentTab(listenTabIndex)
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        // On logout, tab events are marked stale and the Home tab is shown.
        if (event is LogOutEvent) {
            needsRefresh = true
            homeTabNavPresenter.showHomeTab()
        }
    }

    /**
     * Read-only views of the LiveData filled in bindObservers.
     */
    fun getRobotEventData(): LiveData<DeviceChanged> = robotEventData
    fun getDevicePlayingStory(): LiveData<DevicePlayingStory> = playingStoryData
    fun getDeviceReadingBook(): LiveData<DeviceReadingBook> = readingBookData

    override fun selectBookTab() {
        // Book is absent when isNotLukaBox is false, in which case -1 reaches setCurrentTab.
        val bookTabIndex = getFilteredTabs().indexOfFirst { it.tabType == HomeTabEnum.Book }
        mainLayout.tabContainer.setCurrentTab(bookTabIndex)
    }

    override fun selectVipTab() {
        // VIP is absent unless isLukaBoxUpgradeable is true, in which case -1 reaches
        // setCurrentTab.
        val vipTabIndex = getFilteredTabs().indexOfFirst { it.tabType == HomeTabEnum.VIP }
        mainLayout.tabContainer.setCurrentTab(vipTabIndex)
    }

    fun getRobotStatus(): LiveData<RobotStatus> = robotStatusData

    override fun toChooseSkuModel() {
        val intent = Intent(this, ChooseSkuModelActivity::class.java)
        startActivity(intent)
    }

    override fun selectFamilyTab() {
        // Family is never filtered out, so this always finds a position.
        val familyTabIndex = getFilteredTabs().indexOfFirst { it.tabType == HomeTabEnum.Family }
        mainLayout.tabContainer.setCurrentTab(familyTabIndex)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit. Example: a press at 10000 ms shows the toast
            // and a press at 11500 ms (diff 1500) exits; a second press at 12500 ms instead would
            // show the toast again and reset the time.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showToast(getContextString(R.string.pressAgainExit))
                lastBackPressTime = System.currentTimeMillis()
            } else {
                // When the child-security alarm is enabled, exiting needs confirmation: only the
                // confirm click stops the alarm, finishes the activity and kills the process.
                if (PreferenceStore.isChildSecurityAlarmEnabled) {
                    val dialog = CenterCommonDialog().apply {
                        setTitle(getAppString(R.string.alarm_exit_title))
                        setContent(getAppString(R.string.alarm_exit_content))
                        setShowCancel(true)
                        setConfirmText(getAppString(R.string.alarm_exit_confirm))
                        setCancelText(getAppString(R.string.alarm_exit_cancel))
                        setOnConfirmClick {
                            ChildSecurityAlarmManager.stopNow()
                            finish()
                            Process.killProcess(Process.myPid())
                        }
                    }
                    dialog.show(supportFragmentManager)
                } else {
                    finish()
                    Process.killProcess(Process.myPid())
                }
            }
            // The back key is always consumed here, so super never handles it.
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // 未注册事件订阅时重新注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // An intent from registration only starts the startup URI and skips all the tab handling
        // below.
        if (intent?.getStringExtra(KEY_INTENT_TYPE_FROM) == KEY_INTENT_TYPE_REGISTER) {
            startActivity(URI_START_UP_ACTIVITY)
            return
        }

        needsRefresh = true

        // Tabs are set up before selectTab, so the bar and pager match the current filter before a
        // tab is chosen.
        setupTabs(getFilteredTabs())
        val selectedTab = getTargetTabFromIntent(intent).takeIf {
            it != 3 || getFilteredTabs().none { it.tabType == HomeTabEnum.VIP }
        } ?: getTargetTabFromIntent(intent)
        selectTab(selectedTab)

        if (intent?.getIntExtra(KEY_CHILD_SECURITY_NOTIFICATION, -1) == 6) {
            ChildSecurityAlarmEvent(ChildSecurityAlarmEventType.ChildSecurityNotificationClick).post()
        }

        // Only a Home target connects the messenger and shows the pending duplicate-bind dialog
        // once, clearing the flag first. It also drops the tab extra and reschedules the alarm
        // check.
        if (selectedTab == 1) {
            RobotManager.connectMessenger()
            if (BluetoothNetworkingFragment.duplicateBindPending) {
                BluetoothNetworkingFragment.duplicateBindPending = false
                duplicateBindDialog.show(supportFragmentManager)
            }
            intent?.removeExtra(KEY_SELECT_HOME_TAB)
            refreshChildSecurityAlarm()
        }

        // Splash URL and notification routing run last, after the tab switch.
        routeSplashUrl(intent)

    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the tabs only if the filtered list changed since the last setup.
        setupTabs(getFilteredTabs())

        getPageDelegate().onResume()

        val store = PreferenceStore
        // A pending robot id sends the user to create a baby profile; otherwise the pending
        // robot-support state is cleared.
        if (store.pendingRobotId.isNotBlank()) {
            startActivity(Intent(this, BabyInfoActivity::class.java).putExtra("intent_type_from", "intent_type_create_baby"))
        } else {
            store.clearRobotSupportPending()
        }

        SkuResourceProviders.clearOverrideResourceProvider()
        // The override SKU provider is cleared before the robot id stored in preferences is
        // reapplied.
        RobotManager.setRobotId(store.getRobotId())

        // The flag is cleared before fetching, so tab events load once for each marked change.
        if (needsRefresh) {
            needsRefresh = false
            tabEventViewModel.fetchTabEvent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getPageDelegate().onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs for the activity's current intent; the extra removal in routeSplashUrl keeps
        // repeated starts from reopening the URL.
        routeSplashUrl(intent)
    }

    // 把 tab 事件设置到底部导航栏
    fun setHomeTabEvents(events: List<HomeTabEventEntity>) {
        mainLayout.tabContainer.setHomeTabEvent(events)
    }

    /**
     * 引导用户去打卡的遮罩。
     */
    fun showClockInMigrateGuide() {

        // The overlay is attached to the first child of the content frame; if that child is not a
        // ViewGroup, the guide is not shown.
        val contentView = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) ?: return

        if (contentView !is ViewGroup) {
            return
        }

        val rootLayout = RelativeLayout(this)
        // Any tap on the full-screen overlay calls dismissMigrateGuideOf and removes the overlay.
        rootLayout.setOnClickListener {
            this@MainActivity.dismissMigrateGuideOf()
            contentView.removeView(rootLayout)
        }

        // Generated ids let the RelativeLayout rules below refer to sibling views.
        val videoEntranceId = View.generateViewId()
        val clockInHumanViewId = View.generateViewId()
        val guideId = View.generateViewId()

        rootLayout.setBackgroundColor(
            withAlpha(ThemeColors.toColorInt("#111111"), 0.68f)
        )

        val videoEntranceView = VideoCourseEntranceItemView(rootLayout.context).apply {
            id = videoEntranceId
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Adding the status bar height to 74dp keeps the entrance view below the status
                // bar.
                topMargin = dip(74) + StatusBarHelper.getStatusBarHeight(context)
            }
        }
        rootLayout.addView(videoEntranceView)

        val humanView = ImageView(rootLayout.context).apply {
            id = clockInHumanViewId
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            setImageResource(R.drawable.tab_clock_in_robo_gray)
        }
        rootLayout.addView(humanView)

        val guideIcon = ImageView(rootLayout.context).apply {
            id = guideId
            setImageResource(R.drawable.course_clock_in_migrate_guide)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The icon fills the space between the entrance view and the bottom robot image
                // and sits left of the robot; the negative right margin lets it reach 20dp past
                // the robot's left edge.
                addRule(RelativeLayout.BELOW, videoEntranceId)
                addRule(RelativeLayout.ABOVE, clockInHumanViewId)
                addRule(RelativeLayout.LEFT_OF, clockInHumanViewId)

                rightMargin = dip(-20)
                verticalMargin = dip(18)
            }
        }
        rootLayout.addView(guideIcon)

        val textView = TextView(rootLayout.context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The text is placed right of the guide icon and stretched to the icon's height,
                // then centred vertically inside that height.
                addRule(RelativeLayout.RIGHT_OF, guideId)
                addRule(RelativeLayout.ALIGN_TOP, guideId)
                addRule(RelativeLayout.ALIGN_BOTTOM, guideId)
            }
            gravity = Gravity.CENTER_VERTICAL
            rightPadding = dip(45)
            textSize = 14f
            setTextColor(ThemeColors.colorSecondary)
            text = getAppString(R.string.clockInMigrateGuide)
        }
        rootLayout.addView(textView)

        // Match-parent size makes the translucent overlay cover the whole content view.
        contentView.addView(
            rootLayout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }
}
