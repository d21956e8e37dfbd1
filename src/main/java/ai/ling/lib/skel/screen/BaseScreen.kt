/*
 * Base fragment for screens that logs each lifecycle step, builds its view from queued Anko
 * builder lambdas, receives EventBus events, filters key events and runs background loads.
 * onCreate registers with the default EventBus and onDestroy unregisters; EventPublisher events
 * arrive on the main thread and go to the stored handler. onResume and onPause are final and
 * forward to onActive and onInactive, which subclasses override instead. handleKeyEvent dispatches
 * a key event to this class's KeyEvent.Callback methods and then uses shared key state to decide
 * whether to consume it.
 */
package ai.ling.lib.skel.screen

import ai.ling.lib.skel.extension.Logger2
import ai.ling.lib.skel.extension.getReadableMessage
import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.Toast
import app.common.EventPublisher
import app.config.ResourceIds
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.uiThread

@Suppress("MemberVisibilityCanBePrivate")
open class BaseScreen : Fragment(), KeyEvent.Callback {
    private var showAsDialog = false
    /**
     * Inner frame built in onCreateView that holds the builder content; null until the view is
     * created.
     */
    private var rootLayout: FrameLayout? = null
    /**
     * Set by onMultipleLongPress and cleared on each key down, and on key up once one tracked key
     * remains; while set, key ups return false.
     */
    private var longPressHandled = false
    /**
     * Applied in list order to the inner frame each time onCreateView runs, so builders added
     * afterwards appear only when the view is next created.
     */
    private val uiBuilders = mutableListOf<(ViewManager.() -> Unit)>()
    /**
     * Receives every EventPublisher posted while registered; the default does nothing.
     */
    private var eventHandler: (EventPublisher) -> Unit = {}

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger2.logLifecycle(this@BaseScreen, "onHiddenChanged, hidden=$hidden")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger2.logLifecycle(this@BaseScreen, "setUserVisibleHint $isVisibleToUser")
    }

    /**
     * Called from onActivityResult only for RESULT_OK; the default does nothing.
     */
    open fun onActivityResultOk(requestCode: Int, data: Intent?) {
    }

    fun showToast(readableMessage: String) {
        Toast.makeText(activity, readableMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Read in onCreateView to set keepScreenOn on the outer frame.
     */
    open fun isKeepScreenOn() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger2.logLifecycle(this@BaseScreen, "onActivityCreated")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are only logged and any other result code is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                onActivityResultOk(requestCode, data)
            }

            Activity.RESULT_CANCELED -> {
                Logger2.logLifecycle(this@BaseScreen, "onActivityResult: canceled")
            }
        }
    }

    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        Logger2.logLifecycle(this@BaseScreen, "onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this@BaseScreen)) {
            EventBus.getDefault().register(this@BaseScreen)
        }
        Logger2.logLifecycle(this@BaseScreen, "onCreate")
    }

    /**
     * Builds an outer frame carrying the keep-screen-on flag and an inner frame that becomes
     * rootLayout, tagged with this screen under ResourceIds.currentId, then runs every queued
     * builder against the inner frame.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return AnkoContext.create(activity, this@BaseScreen).apply {
            frameLayout {
                keepScreenOn = isKeepScreenOn()
                rootLayout = frameLayout {
                    contentDescription = "RootLayout"
                    setTag(ResourceIds.currentId, this@BaseScreen)
                    uiBuilders.forEach {
                        it(this)
                    }
                }
            }
        }.view
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, no EventPublisher reaches eventHandler.
        EventBus.getDefault().unregister(this@BaseScreen)
        Logger2.logLifecycle(this@BaseScreen, "onDestroy")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventPublisher) {
        Logger2.logDebug(this@BaseScreen, "received event: $event")
        eventHandler(event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger2.logLifecycle(this@BaseScreen, "onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        Logger2.logLifecycle(this@BaseScreen, "onDetach")
    }

    /**
     * 当界面处于活跃状态时执行
     */
    open fun onActive() {
        Logger2.logLifecycle(this@BaseScreen, "onActive")
    }

    /**
     * 当界面处于未活跃状态时执行
     */
    open fun onInactive() {
        Logger2.logLifecycle(this@BaseScreen, "onInactive")
    }

    /**
     * Final, so subclasses react to pausing and resuming through onInactive and onActive, which
     * run after the framework call.
     */
    final override fun onPause() {
        super.onPause()
        Logger2.logLifecycle(this@BaseScreen, "onPause")
        onInactive()
    }

    final override fun onResume() {
        super.onResume()
        Logger2.logLifecycle(this@BaseScreen, "onResume")
        onActive()
    }

    override fun onStart() {
        super.onStart()
        Logger2.logLifecycle(this@BaseScreen, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger2.logLifecycle(this@BaseScreen, "onStop")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Logger2.logKey(this@BaseScreen, "onKeyDown: keyCode=$keyCode, event=$event")
        // Back is consumed only when isBackAllowed returns false; every other key returns false,
        // which sends handleKeyEvent into its unhandled branch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return !isBackAllowed()
        }
        return false
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        Logger2.logKey(this@BaseScreen, "onKeyLongPress: keyCode=$keyCode, event=$event")
        return false
    }

    override fun onKeyMultiple(keyCode: Int, count: Int, event: KeyEvent?): Boolean {
        Logger2.logKey(this@BaseScreen, "onKeyMultiple: keyCode=$keyCode, count=$count, event=$event")
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        Logger2.logKey(this@BaseScreen, "onKeyUp: keyCode=$keyCode, event=$event")
        return false
    }

    /**
     * Lets KeyEvent.dispatch pair downs with ups and report long presses to onKeyLongPress.
     */
    private val keyDispatcherState by lazy {
        KeyEvent.DispatcherState()
    }

    /**
     * Maps each tracked key code to the time of its first unconsumed down in milliseconds, or to
     * -1 when onKeyDown consumed it; entries are removed on that key's up. Volume, F and G keys
     * are never stored.
     */
    private val keysHandledInActionDownMap by lazy {
        mutableMapOf<Int, Long>()
    }

    /**
     * Stays true until the first event with repeat count 0, so every leading repeat is swallowed.
     */
    private var isFirstKeyEvent = true
    /**
     * Cleared when leading repeats are swallowed so the matching up is swallowed too; each new
     * down sets it again.
     */
    private var keyUpPending = true

    /**
     * 处理按键事件, 并不是简单地转发给 onKeyDown, onKeyLongPress 和 onKeyUp
     *
     * 同时按下多个键且均已按住至少 50ms 时视为连按，交给 onMultipleLongPress 处理
     */
    fun handleKeyEvent(event: KeyEvent): Boolean {
        Logger2.logKey(this@BaseScreen, "dispatchKeyEvent: $event")
        // For a down the result is onKeyDown's answer, or onKeyLongPress's once a tracked press
        // turns long; for an up it is onKeyUp's.
        val result = event.dispatch(this@BaseScreen, keyDispatcherState, this@BaseScreen)

        // Example: if a key is already held when events start arriving here, its first event has
        // repeat count above 0; it and later repeats are consumed, and the release is consumed
        // too.
        if (isFirstKeyEvent && event.repeatCount > 0) {
            // 首个事件即为重复事件时直接拦截
            keyUpPending = false
            return true
        }
        isFirstKeyEvent = false

        // A fresh down consumed by onKeyDown is marked -1 instead of a time; while that mark
        // remains every up returns true, and the 50 ms check treats the key as held long enough.
        return if (result && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            longPressHandled = false
            keyUpPending = true

            if (result && event.keyCode !in listOf(
                            KeyEvent.KEYCODE_VOLUME_DOWN,
                            KeyEvent.KEYCODE_VOLUME_UP,
                            KeyEvent.KEYCODE_F,
                            KeyEvent.KEYCODE_G
                    )
            ) {
                keysHandledInActionDownMap[event.keyCode] = -1
            }
            result
        } else {
            if (event.action == KeyEvent.ACTION_UP) {
                // Only the leading-repeat case clears keyUpPending, so this up follows swallowed
                // repeats.
                if (!keyUpPending) {
                    Logger2.logDebug(this@BaseScreen, "onKey --> \u6ee1\u8db3\u6761\u4ef6\u62e6\u622aup\u4e8b\u4ef6")
                    keysHandledInActionDownMap.containsKey(event.keyCode)
                    keysHandledInActionDownMap.remove(event.keyCode)
                    return true
                }

                // Computed before this key is removed, so releasing a key whose down was consumed
                // returns true. Example: Back consumed on down gives {BACK=-1}; Back up yields
                // true and empties the map.
                val blocked = keysHandledInActionDownMap.containsValue(-1)

                // After a multi-key long press every release passes through; the flag is cleared
                // on the release when one tracked key remains.
                return if (longPressHandled) {
                    Logger2.logDebug(this@BaseScreen, "onKey keysHandledInActionDownMap:${keysHandledInActionDownMap.size}")
                    if (keysHandledInActionDownMap.size == 1) {
                        longPressHandled = false
                    }
                    keysHandledInActionDownMap.containsKey(event.keyCode)
                    keysHandledInActionDownMap.remove(event.keyCode)
                    false
                } else {
                    keysHandledInActionDownMap.containsKey(event.keyCode)
                    keysHandledInActionDownMap.remove(event.keyCode)
                    blocked
                }
            } else if (event.action == KeyEvent.ACTION_DOWN) {
                // Reached for repeated downs and for downs onKeyDown did not consume.
                longPressHandled = false
                keyUpPending = true

                if (event.keyCode !in listOf(
                                KeyEvent.KEYCODE_VOLUME_DOWN,
                                KeyEvent.KEYCODE_VOLUME_UP,
                                KeyEvent.KEYCODE_F,
                                KeyEvent.KEYCODE_G
                        )
                ) {
                    // getOrPut keeps the first down's time, so auto-repeats of a held key do not
                    // reset it.
                    keysHandledInActionDownMap.getOrPut(event.keyCode) {
                        System.currentTimeMillis()
                    }
                    // Example: A down at 0 ms, B down at 20 ms; B sees 0 ms elapsed and is
                    // consumed. An A repeat at 500 ms finds both at least 50 ms old and returns
                    // onMultipleLongPress({A, B}).
                    return if (keysHandledInActionDownMap.size > 1) {
                        var allInQuiteTime = true
                        keysHandledInActionDownMap.entries
                                .forEach {
                                    // A -1 entry always passes, since the current time minus -1
                                    // exceeds 50.
                                    if (System.currentTimeMillis() - it.value < 50) {
                                        allInQuiteTime = false
                                    }
                                }
                        if (allInQuiteTime) {
                            onMultipleLongPress(keysHandledInActionDownMap.keys)
                        } else {
                            true
                        }
                    } else {
                        result
                    }
                }
                // Excluded keys skip tracking and return the dispatch result.
                result
            } else {
                // Any other action, such as ACTION_MULTIPLE, resets both flags and returns the
                // dispatch result.
                longPressHandled = false
                keyUpPending = true
                result
            }
        }
    }

    /**
     * Checked by onKeyDown on each Back down; returning false makes handleKeyEvent consume the
     * press and its release.
     */
    open fun isBackAllowed() = true

    /**
     * The default marks the long press handled so releases pass through, and returns false, which
     * handleKeyEvent returns for the triggering down.
     */
    open fun onMultipleLongPress(keyCodeSet: Set<Int>): Boolean {
        Logger2.logKey(this@BaseScreen, "onKey: Screen onMultipleLongPress()")
        longPressHandled = true
        return false
    }

    /**
     * Called by load from its background task; the default does nothing, as does hideLoading.
     */
    open fun showLoading() {
    }

    open fun hideLoading() {
    }

    @Suppress("unused")
    fun load(
            isSilently: Boolean = true,
            loader: () -> Any,
            dataProcessor: (Any) -> Unit,
            hideLoadingWhenSuccess: Boolean = true,
            errorHandler: (Throwable) -> Unit
    ) {
        // The first lambda is Anko's handler for exceptions escaping the task; exceptions from the
        // body are caught below.
        doAsync({
            Logger2.logError(this@BaseScreen, it, "doAsync error")
        }) {
            try {
                Logger2.logDebug(this, "doAsync start")
                if (!isSilently) {
                    showLoading()
                }
                // loader runs on the background thread; its result is posted to dataProcessor on
                // the UI thread.
                val data = loader()
                uiThread {
                    dataProcessor(data)
                }
                Logger2.logDebug(this, "doAsync end")
            } catch (e: Throwable) {
                Logger2.logThrowable(this, e)
                errorHandler(e)
            } finally {
                // Runs whenever hideLoadingWhenSuccess is true, after success or failure, even
                // when showLoading was skipped.
                if (hideLoadingWhenSuccess) {
                    hideLoading()
                }
            }
        }
    }

    @Suppress("unused")
    fun load(
            isSilently: Boolean = false,
            loader: () -> Any,
            dataProcessor: (Any) -> Unit = {},
            hideLoadingWhenSuccess: Boolean = true
    ) {
        // A failure shows a toast only when not silent; this overload defaults to non-silent,
        // unlike the one above.
        load(isSilently, loader, dataProcessor, hideLoadingWhenSuccess) { e ->
            if (!isSilently) {
                showToast(e.getReadableMessage())
            }
        }
    }

    @Suppress("unused")
    fun loadSilently(
            loader: () -> Any,
            dataProcessor: (Any) -> Unit = {}
    ) {
        // Skips showLoading but still calls hideLoading and still toasts every failure.
        load(true, loader, dataProcessor, true) { e ->
            showToast(e.getReadableMessage())
        }
    }
}
