/*
 * Builds a fixed layout in code: a status-bar spacer, a themed strip holding the title bar, and a
 * frame that hosts fragments. The activity registers on the default EventBus in onCreate,
 * unregisters in onDestroy, and passes every BaseEvent to a handler that can be replaced. The
 * default handler answers device changes with a token-expired dialog that cannot be dismissed;
 * confirming it clears the child repository and logs out. It answers message events with a dialog
 * that opens the store page. Subclasses hook in through initViews, createContentView,
 * createTitleBar and setupStatusBar, and the activity also hides the keyboard on outside taps and
 * supports double-back exit.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.model.entity.event.DeviceChangedEvent
import ai.ling.luka.app.constant.Layouts
import ai.ling.luka.app.constant.MessageEvent
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.manager.AccountManager
import ai.ling.skel.utils.KeyboardUtils
import ai.ling.lib.skel.extension.Logger2 as Logger
import statusbar.StatusBarHelper as StatusBarUtils

import androidx.fragment.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.UI
import org.jetbrains.anko.activityManager
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout

open class BaseAppCompatActivity : AppCompatActivity() {

    /**
     * These three are assigned only while the default layout is built, so a subclass that
     * overrides createContentView without using it leaves them uninitialised.
     */
    lateinit var titleBar: BaseTitleBar
    lateinit var contentLayout: RelativeLayout
    lateinit var statusBar: View
    private var contentView: View? = null
    private lateinit var fragmentFrame: FrameLayout
    /**
     * Both flags are read only when the layout is built, so changing them after onCreate does not
     * change any visibility.
     */
    private var contentHidden: Boolean = false
    private var statusBarEnabled: Boolean = false
    /**
     * This is the time in milliseconds of the last back press that showed the exit toast. It
     * starts at 0, so the first press always falls outside the two-second window.
     */
    private var lastBackPressTime: Long = 0
    private var doubleBackToExit: Boolean = false
    /**
     * This flag stops token dialogs from stacking. It is set when the dialog is shown and cleared
     * only when the user confirms.
     */
    private var tokenExpireShown: Boolean = false
    private lateinit var tokenExpireDialog: CenterCommonDialog

    val isContentHidden get() = contentHidden

    protected fun isTokenExpireShown() = tokenExpireShown

    private val className = javaClass.simpleName

    private val fragments = arrayListOf<Fragment>()

    /**
     * This replaces the whole handler, so a subclass that calls it loses the default
     * DeviceChangedEvent and MessageEvent handling unless it repeats it.
     */
    fun setEventHandler(init: (BaseEvent) -> Unit) {
        eventHandler = init
    }

    private var eventHandler: (BaseEvent) -> Unit = {}

    /**
     * The default handler is installed at construction, before onCreate. Events of any other type
     * are ignored.
     */
    init {
        setEventHandler {
            when (it) {
                is DeviceChangedEvent -> {
                    handleTokenExpire()
                }
                is MessageEvent -> {
                    // A message dialog is not shown while a token dialog is pending, and only the
                    // activity on top of the task reacts, so background activities stay silent.
                    if (!tokenExpireShown && isTopActivity()) {
                        showUncancelableDialog(it.message, onConfirmClick = {
                            openMarket()
                        })
                    }
                }
            }
        }
    }

    /**
     * Only the top activity shows the dialog, and the flag keeps a second DeviceChangedEvent from
     * opening another one before the user confirms.
     */
    protected fun handleTokenExpire() {
        if (!isTokenExpireShown() && isTopActivity()) {
            tokenExpireShown = true
            showUncancelableDialog(getStringRes(R.string.global_common_token_expired), onConfirmClick = {
                tokenExpireShown = false
                AppRepository.childRepository.clear()
                clearSession()
            })
        }
    }

    /**
     * This compares the top activity of the most recent task with this class's fully qualified
     * name, so any instance of the same class counts as top.
     */
    private fun isTopActivity(): Boolean {
        return activityManager.getRunningTasks(1).firstOrNull()?.topActivity?.className == javaClass.name
    }

    /**
     * Each call builds a fresh dialog and stores it in tokenExpireDialog. By default only the
     * confirm button shows. A blank text keeps the dialog's own default label. Each button
     * dismisses the dialog before running its callback.
     */
    protected fun showUncancelableDialog(
        msg: String,
        confirmVisible: Boolean = true,
        confirmText: String = "",
        cancelVisible : Boolean = false,
        cancelText: String = "",
        onCancelClick: () -> Unit = {},
        onConfirmClick: () -> Unit = {}
    ) {
        val dialog = CenterCommonDialog()
        tokenExpireDialog = dialog
        tokenExpireDialog.setOnConfirmClick {
            dialog.dismiss()
            onConfirmClick()
        }
        tokenExpireDialog.setOnCancelClick {
            dialog.dismiss()
            onCancelClick()
        }
        tokenExpireDialog.setContent(msg)
        if(!confirmText.isBlank()) {
            tokenExpireDialog.setConfirmText(confirmText)
        }
        if(!cancelText.isBlank()) {
            tokenExpireDialog.setCancelText(cancelText)
        }
        // With this off, the back key and outside taps cannot close the dialog; only its buttons
        // can.
        tokenExpireDialog.isCancelable = false
        tokenExpireDialog.setShowCancel(cancelVisible)
        tokenExpireDialog.setShowConfirm(confirmVisible)
        tokenExpireDialog.show(supportFragmentManager)
    }

    fun openMarket() {
        try {
            // If no app handles the market scheme, startActivity throws and the catch shows a
            // "market not found" toast instead.
            val uri = Uri.parse("market://details?id=" + packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast(getStringRes(R.string.global_common_market_not_found))
            e.printStackTrace()
        }
    }

    private fun clearSession() {
        AppRepository.childRepository.clear()
        AccountManager.accountFlow.logout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is built before initViews so that overrides can already use titleBar
        // and contentLayout. The isRegistered check avoids the exception EventBus throws on a
        // second registration.
        initContentView()
        initViews()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        Logger.d("$className onCreate")
    }

    override fun onStart() {
        super.onStart()
        Logger.d("$className onStart")
    }

    override fun onRestart() {
        super.onRestart()
        Logger.d("$className onRestart")
    }

    override fun onResume() {
        super.onResume()
        Logger.d("$className onResume")
    }

    override fun onPause() {
        super.onPause()
        Logger.d("$className onPause")
    }

    override fun onStop() {
        super.onStop()
        Logger.d("$className onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here means events still arrive while the activity is stopped, which is why
        // the dialogs check isTopActivity.
        EventBus.getDefault().unregister(this)
        Logger.d("$className onDestroy")
    }

    protected open fun initViews() {}

    private fun initContentView() {
        // The early return keeps the layout from being rebuilt if this runs twice.
        if (null != contentView) {
            return
        }
        contentView = createContentView()
        setContentView(contentView)
        setupStatusBar()
    }

    protected open fun setupStatusBar(){
        StatusBarUtils.setStatusBarColor(this, ResourceManager.color(AppColor.MAIN_THEME), 0)
    }

    protected open fun createContentView(): View {
        return getBaseContentViewDsl().view
    }

    private fun getBaseContentViewDsl(): AnkoContext<Context> {
        return UI {
            verticalLayout {
                addView(createStatusBar())
                contentLayout = relativeLayout {
                    lparams(width = matchParent, height = dip(Layouts.Sizes.dimens.titleBarHeight))
                    id = View.generateViewId()
                    backgroundColor = ResourceManager.color(AppColor.MAIN_THEME)
                    titleBar = createTitleBar()
                    titleBar.lparams {
                        width = matchParent
                        height = dip(Layouts.Sizes.dimens.bottomHeight)
                        alignParentBottom()
                    }
                    addView(titleBar)
                    // A hidden activity collapses the title strip so the fragment frame takes its
                    // space.
                    if (isContentHidden) {
                        visibility = View.GONE
                    }
                }

                // The frame fills the remaining height, and its generated id is the container that
                // addFragment targets.
                fragmentFrame = frameLayout {
                    id = View.generateViewId()
                    backgroundColor = ResourceManager.color(AppColor.MAIN_BACKGROUND)
                    lparams(width = matchParent, height = matchParent)
                }
            }
        }
    }

    protected open fun createTitleBar(): BaseTitleBar {
        return BaseTitleBar(this).apply {
            setOnLeftClick {
                finish()
            }
        }
    }

    /**
     * A fragment is skipped if it is already added or if one of the same class was added before.
     * For example, a second HomeFragment instance is ignored. The transaction is begun in every
     * case but committed only when the fragment is added.
     */
    fun addFragment(fragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded && !hasFragmentOfClass(fragment)) {
            transaction.add(fragmentFrame.id, fragment)
            fragments.add(fragment)
            transaction.commit()
        }
    }

    private fun hasFragmentOfClass(fragment: BaseFragment): Boolean {
        fragments.forEach {
            // This compares exact runtime classes, so an instance of a subclass does not count as
            // a duplicate.
            if (it.javaClass == fragment.javaClass) {
                return true
            }
        }
        return false
    }

    private fun createStatusBar(): View {
        return View(this).apply {
            layoutParams = RelativeLayout.LayoutParams(matchParent, StatusBarUtils.getStatusBarHeight(context))
            backgroundColor = ResourceManager.color(AppColor.MAIN_THEME)
            id = View.generateViewId()
            statusBar = this
            // Because && binds tighter than ||, the bar is hidden when contentHidden is true or
            // when statusBarEnabled is false on KitKat or later. For example, contentHidden false,
            // statusBarEnabled false and API 21 gives GONE.
            if (contentHidden || !statusBarEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                visibility = View.GONE
            }
        }
    }

    /**
     * MAIN delivery runs handlers on the UI thread, so they may show dialogs and touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BaseEvent) {
        Logger.d("received event: $event")
        eventHandler(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so the keyboard hides once per gesture. The event is still
        // passed on, so the touched view receives it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                KeyboardUtils.hide(this, v)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (doubleBackToExit) {
            //重写点击两次返回退出
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // Example: with last at 0, a press at 10000 shows the toast and stores 10000. A
                // press at 11500 gives 1500, not above 2000, so the app exits. A press at 13000
                // instead would show the toast again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastUtils.showToast(getStringRes(R.string.global_common_toast_click_to_exit))
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    finish()
                    // Killing the own process ends every component running in it, not only this
                    // activity.
                    Process.killProcess(Process.myPid())
                }
                // Returning true consumes the back key, so the default finish does not run on the
                // first press.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        // When the focus is null or not an EditText, this returns false and the keyboard is left
        // alone.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Both rectangle and touch are in window coordinates, and the comparisons are strict,
            // so a touch exactly on an edge counts as outside. For example, a 200x50 field at
            // (40,100) treats (300,120) as outside.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }
}
