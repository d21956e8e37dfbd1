/*
 * Builds the Wi-Fi credential page: a name field, a password field, a scan list that slides open
 * between them, a "remember password" box, and an optional 2.4 GHz check that runs before the next
 * step. When a scan finishes, the system broadcast reaches the receiver field. It splits the
 * results into a shown list and an unshown list, fills the RecyclerView and, if a check is
 * running, finishes it. Saved networks load from SharedPreferences when the object is built and
 * are written back on submit. When need24GCheck is set, the Next button first starts the check and
 * then becomes the submit action. The check rows and the result text are shared state, guarded by
 * isCheckingWifi.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.extension.*
import ai.ling.luka.app.extension.textView
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.entity.ui.WifiInfo
import ai.ling.luka.app.page.fragment.InputWifiFragment
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.FormView
import ai.ling.luka.app.widget.ShadowButtonView
import ai.ling.luka.app.widget.animation.AnimationHelper
import ai.ling.luka.app.widget.item.WifiItemView
import ai.ling.skel.utils.DisplayUtils
import ai.ling.skel.utils.KeyboardUtils
import permissions.dispatcher.PermissionUtils
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors as MainTheme
import app.ui.theme.TextSizes
import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.recyclerView

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.net.wifi.ScanResult
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.location.LocationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.properties.Delegates

/**
 * Holds every view reference as lateinit, so createView must run before any other method that
 * touches a view, including setting initWifiNameView to true.
 */
class InputWifiLayout(val fragment: InputWifiFragment) : PageLayoutBase() {

    /**
     * Key under which the WifiHistory wrapper is stored and read back by SharedPreferencesManager.
     */
    private val sharedPreferencesKey = "sp_key_history_wifi_list"
    /**
     * Generated ids let the RelativeLayout rules (BELOW, LEFT_OF) point at views built in code.
     */
    private val rootContainerId = View.generateViewId()
    private val clearWifiId = View.generateViewId()

    /**
     * True means the list is collapsed and the next togglePullDown opens it. The value flips only
     * when the arrow rotation ends, so during the 500 ms rotation it still shows the state before
     * the toggle.
     */
    var isPullDown = true
        private set
    /**
     * Pixel height the list area grows by when opened; it is set from outside, and while it stays
     * 0 the toggle animates nothing.
     */
    var layoutHeight = 0
    private lateinit var pullDownView: ImageView
    /**
     * Acts as a "ready" flag: togglePullDown runs only while it is true, and it is set back to
     * true when the arrow rotation finishes, so taps during a slide are ignored.
     */
    private var isAnimating = true

    /**
     * Read by onPasswordFocus before it starts a new scan; the receiver sets it to true once
     * results arrive.
     */
    private var is24GScanDone = true

    /**
     * Set while a 2.4 GHz check is in flight. Delayed result callbacks test it, so clearing it
     * cancels any success display that is still pending.
     */
    private var isCheckingWifi = false
    // 实际显示的是2.4G的wifi
    private val wifi24GResults = ArrayList<ScanResult>()
    // 未显示的wifi（如5G）
    private val noShowResults = ArrayList<ScanResult>()

    /**
     * Last filtered and sorted list given to the adapter; the adapter itself receives the same
     * list.
     */
    private var sortedWifi: List<ScanResult>? = null
    /**
     * Reads the saved history at construction; if nothing is stored it falls back to an empty
     * LinkedHashSet, which iterates in insertion order.
     */
    private val historyWifis: MutableSet<WifiInfo> =
        SharedPreferencesManager.getObject(sharedPreferencesKey, WifiHistory::class.java)?.histories
            ?.toMutableSet() ?: LinkedHashSet()

    /**
     * Observable only fires on assignment, so the initial true does nothing; any later assignment
     * of true wipes the check rows and resets the Next button to its "check" state.
     */
    var initWifiNameView: Boolean by Delegates.observable(true) { _, _, newValue ->
        if (newValue) {
            clearWifiTestResult()
            restart2Point4GWifiCheckFlow()
        }
    }

    private var screenSize = 0

    private lateinit var switchWifi: LinearLayout
    private lateinit var imgDelete: ImageView
    private lateinit var expandableView: View
    private lateinit var recyclerView: RecyclerView
    lateinit var rootContainer: LinearLayout
    private lateinit var passwordContainer: LinearLayout
    private lateinit var emptyWifiView: TextView
    private lateinit var loadingView: ImageView
    lateinit var wifiNameView: TextView
    private lateinit var wifiPasswordView: FormView
    private lateinit var tipView: TextView
    private lateinit var cbRememberPwd: CheckBox
    private lateinit var imgWifiFrequencyHint: ImageView

    /**
     * Handles scan-result broadcasts. It rebuilds both result lists, finishes a pending check, and
     * then either fills the list or, when nothing matched, shows the 2.4 GHz-only message.
     */
    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            // Scan results are read from the Wi-Fi manager rather than from the intent, so this
            // reflects the latest results the system holds.
            val wifiResults = context.wifiManager.scanResults
            wifi24GResults.clear()
            noShowResults.clear()
            // The unshown list is every non-2.4 GHz result. The shown list uses
            // isSupportedFrequency, so on a 5 GHz-capable SKU a 5 GHz network lands in both lists.
            noShowResults.addAll(wifiResults.filter { !it.frequency.is2Point4G() })
            wifi24GResults.addAll(wifiResults.filter { it.frequency.isSupportedFrequency() })

            // Marks the scan as finished so onPasswordFocus may start another one.
            is24GScanDone = true
            // Re-runs the check in scan-result mode, which looks at the fresh lists without adding
            // another "verifying" row.
            if (isCheckingWifi) {
                checkWifiTest(true)
            }

            // With no supported results, the empty message only replaces the view when location is
            // both enabled and permitted; otherwise the location or permission hint set by
            // startScan stays visible.
            if (wifi24GResults.isNotEmpty()) {
                initRecyclerViewAdapter(wifi24GResults)
            } else {
                if (hasLocationPermission() && isLocationEnabled()) {
                    emptyWifiView.text = getAppString(R.string.wifi_only_support_2_4g)
                    // Disabling the view keeps the 2.4 GHz-only message from being styled or
                    // handled like the clickable settings hints, which set isEnabled back to true.
                    emptyWifiView.isEnabled = false
                    showEmptyWifiView()
                }
            }
        }
    }

    /**
     * SKU flag read once at construction. It decides whether Next first runs the 2.4 GHz check,
     * and how both text watchers react to edits.
     */
    private val need24GCheck =
        SkuResourceProviders.getResourceProvider().skuModel.isNeedCheck2P4GWifiFlow()

    /**
     * Fixed ids for the "verifying" row and the target-network row, so the show* methods can find
     * those rows again through the activity's view tree.
     */
    private val wifiTestContainerId = View.generateViewId()
    private val wifiTestTargetResultId = View.generateViewId()
    private lateinit var wifiInfoContainer: RelativeLayout
    private lateinit var wifiTestContainer: LinearLayout
    private lateinit var txtWifiTestResult: TextView
    private lateinit var txtNext: ShadowButtonView

    /**
     * Captured in createView and used by every later system-service, permission and settings call.
     */
    private lateinit var context: Context

    /** 本机在 Wi-Fi 中的地址，由页面设置 */
    var ipAddress: String = ""

    val handler = Handler(Looper.getMainLooper())

    /**
     * Exposes the receiver so the owner can register it for scan broadcasts.
     */
    fun getWifiScanReceiver() = broadcastReceiver

    /**
     * True when the name currently typed matches a saved history entry by name alone.
     */
    fun hasCachedInput() = hasRecord(wifiNameView.text.toString())

    /**
     * Saves the current name and password only if "remember password" is checked.
     */
    fun cacheInput() = saveWifiHistory()

    fun show2P4GWifiTip() {
        tipView.text = getAppString(R.string.wifi_only_support_2_4g)
    }

    /**
     * Clears only callbacks posted to this handler; the postDelayed calls made on views in the
     * check flow are not covered here.
     */
    fun release() {
        handler.removeCallbacksAndMessages(null)
    }

    fun getCurrentSku(): SkuModel {
        return SkuResourceProviders.getResourceProvider().skuModel
    }

    /**
     * Runs before every credential hand-off to the fragment, but only while the "remember" box is
     * checked; the whole set is rewritten each time.
     */
    private fun saveWifiHistory() {
        if (cbRememberPwd.isChecked) {
            val wifiInfo = getWifiInfoFromFields()
            // Removing an equal entry before adding it keeps a single copy in the set and moves
            // the entry to the end of the insertion order.
            historyWifis.remove(wifiInfo)
            historyWifis.add(wifiInfo)
            val histories = WifiHistory(historyWifis)
            SharedPreferencesManager.putObject(sharedPreferencesKey, histories)
        }
    }

    /**
     * Snapshot of both fields as a WifiInfo; used for saving history only.
     */
    private fun getWifiInfoFromFields(): WifiInfo {
        return WifiInfo(wifiNameView.getText().toString(), wifiPasswordView.text)
    }

    /**
     * Wrapper that gives the history set a named field for object serialization under
     * sharedPreferencesKey.
     */
    private data class WifiHistory(
        val histories: Set<WifiInfo>
    )

    /**
     * Slides the password row down by layoutHeight to reveal the list, or back up. The container
     * and the list area are resized on every animation frame so the layout follows the
     * translation.
     */
    fun togglePullDown() {
        /**
         * The height is captured before the animation so each frame adds the animated offset to a
         * fixed base instead of compounding.
         */
        val startHeight = rootContainer.height
        if (isAnimating) {
            isAnimating = false
            // Opening: for example, with a 200 px base and layoutHeight 300, a frame value of 150
            // gives a 350 px container and a 150 px list area; the final frame gives 500 and 300.
            if (isPullDown) {
                ObjectAnimator.ofFloat(passwordContainer, View.TRANSLATION_Y, 0f, layoutHeight.toFloat())
                    .apply {
                        duration = 300
                        addUpdateListener {
                            val rootParams = rootContainer.layoutParams
                            val expandableParams = expandableView.layoutParams
                            val value = it.animatedValue as Float
                            rootParams.height = (startHeight + value).toInt()
                            expandableParams.height = value.toInt()
                            rootContainer.layoutParams = rootParams
                            expandableView.layoutParams = expandableParams
                        }
                        start()
                    }
            } else {
                // Closing: with only an end value, the animation starts from the current
                // translation (layoutHeight, left by the opening) and runs down to 0.
                ObjectAnimator.ofFloat(passwordContainer, View.TRANSLATION_Y, 0f)
                    .apply {
                        duration = 300
                        // The opened height is read once so that, say, expandedHeight 500 and
                        // layoutHeight 300 give 500 at value 300 and shrink to 200 at value 0.
                        val expandedHeight = rootContainer.layoutParams.height
                        addUpdateListener {
                            val rootParams = rootContainer.layoutParams
                            val expandableParams = expandableView.layoutParams
                            val value = it.animatedValue as Float
                            rootParams.height = expandedHeight - (layoutHeight - value).toInt()
                            expandableParams.height = value.toInt()
                            rootContainer.layoutParams = rootParams
                            expandableView.layoutParams = expandableParams
                        }
                        start()
                    }
            }
            // The arrow turns for 500 ms, longer than the 300 ms slide, and only its end action
            // flips isPullDown and re-arms the toggle.
            pullDownView.animate().rotationBy(180F).withEndAction {
                isPullDown = !isPullDown
                isAnimating = true
            }.setDuration(500)
        }
    }

    /**
     * Empties the check rows and hides the result text. Clearing isCheckingWifi makes any pending
     * 3-second callbacks do nothing.
     */
    fun clearWifiTestResult() {
        wifiTestContainer.removeAllViews()
        isCheckingWifi = false
        txtWifiTestResult.hide()
    }

    @SuppressLint("SetTextI18n")
    override fun createView(context: Context): View {
        // Stored screen height in pixels; read nowhere else in the shown code.
        screenSize = DisplayUtils.displayHeight(context)
        this.context = context
        return context.relativeLayout {
            backgroundColor = MainTheme.colorSecondary
            horizontalPadding = dip(20)
            lparams {
                width = matchParent
                height = matchParent
            }

            verticalLayout {
                id = rootContainerId
                textView(getAppString(R.string.text_wifi_title)) {
                    textSize = 20F
                }.lparams {
                    gravity = Gravity.START
                }
                textView(getAppString(R.string.text_wifi_configure)) {
                    textSize = 14F
                }.lparams {
                    topMargin = dip(24)
                }
                // The warning text depends on whether the SKU supports 5 GHz; tapping it opens
                // location settings, with a fallback screen.
                textView(if (getCurrentSku().isSupport5GWifi()) getAppString(R.string.text_log_wifi_error_tip_v2) else getAppString(R.string.text_log_wifi_error_tip)) {
                    textSize = 13F
                    textColor = MainTheme.toColorInt("#E53935")
                    gravity = Gravity.START
                    setOnClickListener { openLocationSettings() }
                }.lparams {
                    topMargin = dip(10)
                }
            }.lparams {
                width = matchParent
                height = wrapContent
            }

            verticalLayout {
                verticalLayout {
                    // Wifi input container
                    rootContainer = verticalLayout {
                        lparams {
                            height = dip(62) + dip(61)
                        }
                        backgroundResource = R.drawable.wifi_input_bg

                        wifiInfoContainer = relativeLayout {
                            lparams {
                                width = matchParent
                                height = dip(62)
                            }
                            // Both branches build the same name field with different styling;
                            // later code only reaches it through wifiNameView.
                            if (hasLocationPermission()) {
                                wifiNameView = editText {
                                    this.hint =
                                        if (getCurrentSku().isSupport5GWifi()) getAppString(R.string.text_wifi_name_hint_v2) else getAppString(
                                            R.string.text_wifi_name_hint
                                        )
                                    this.textSize = TextSizes.mediumTextSize
                                    this.textColor = MainTheme.colorPrimary
                                    this.singleLine = true
                                    this.background = null
                                    gravity = Gravity.CENTER_VERTICAL
                                    hintTextColor = MainTheme.colorDivider
                                    maxWidth = dip(400)
                                }.lparams {
                                    height = matchParent
                                    width = matchParent
                                    addRule(RelativeLayout.LEFT_OF, clearWifiId)
                                }
                            } else {
                                wifiNameView = editText {
                                    typeface = ai.ling.luka.app.extension.getTypeface()
                                    this.backgroundColor = 0
                                    this.singleLine = true
                                    gravity = Gravity.CENTER_VERTICAL
                                    this.hint =
                                        if (getCurrentSku().isSupport5GWifi()) getAppString(R.string.text_wifi_name_hint_v2) else getAppString(
                                            R.string.text_wifi_name_hint
                                        )
                                    this.textSize = TextSizes.mediumTextSize
                                    this.textColor = MainTheme.colorPrimary
                                    hintTextColor = MainTheme.colorDivider
                                }.lparams {
                                    height = matchParent
                                    width = matchParent
                                    addRule(RelativeLayout.LEFT_OF, clearWifiId)
                                }
                            }

                            // Every edit to the name resets state that depends on it: in check
                            // mode the previous check result, otherwise the password and the
                            // enabled state of Next.
                            wifiNameView.addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(editable: Editable?) {
                                    // In check mode a changed name voids any earlier result, so
                                    // the button goes back to "check".
                                    if (need24GCheck) {
                                        clearWifiTestResult()
                                        restart2Point4GWifiCheckFlow()
                                        updateFrequencyHint(editable?.toString() ?: "")
                                    } else {
                                        // A new name clears the password. That in turn fires the
                                        // password watcher, which for an empty password with a
                                        // non-empty name enables Next, because length 0 passes
                                        // isPasswordAcceptable.
                                        if (wifiPasswordView.getText().isNotBlank())
                                            wifiPasswordView.setText("")
                                        updateFrequencyHint(editable?.toString() ?: "")
                                        if (editable.isNullOrBlank()) {
                                            setNextEnabled(false)
                                            imgDelete.hide()
                                        } else {
                                            // Next is only enabled here, never disabled, when the
                                            // password is unacceptable; disabling is left to the
                                            // password watcher.
                                            if (isPasswordAcceptable(wifiPasswordView.editTextView?.text?.length ?: 0)) {
                                                setNextEnabled(true)
                                            }
                                            imgDelete.show()
                                        }
                                    }
                                }

                                override fun beforeTextChanged(
                                    charSequence: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    charSequence: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                }
                            })

                            // The whole right-hand group (clear icon, arrow, label) opens or
                            // closes the list and may start a scan; item clicks in the list also
                            // trigger it with performClick.
                            switchWifi = linearLayout {
                                setOnClickListener { onPasswordFocus() }
                                id = clearWifiId
                                imgDelete = imageView {
                                    imageResource = R.drawable.ic_clear_icon
                                    hide()
                                    setOnClickListener {
                                        // Clearing the name runs the text watcher, which hides
                                        // this icon again and updates Next.
                                        wifiNameView.text = ""
                                    }
                                }.lparams {
                                    height = matchParent
                                }

                                pullDownView = imageView {
                                    imageResource = R.drawable.ic_bottom_arrow
                                }.lparams {
                                    leftMargin = dip(16)
                                    rightMargin = dip(4)
                                    height = matchParent
                                }
                                textView(getAppString(R.string.text_wifi_list)) {
                                    gravity = Gravity.CENTER_VERTICAL
                                }.lparams {
                                    height = matchParent
                                }
                            }.lparams {
                                height = matchParent
                                addRule(RelativeLayout.ALIGN_PARENT_END)
                                gravity = Gravity.CENTER_VERTICAL
                            }
                            view {
                                backgroundColor = MainTheme.toColorInt("#efefef")
                            }.lparams {
                                width = matchParent
                                height = dip(1)
                                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            }
                        }

                        relativeLayout {
                            lparams {
                                height = matchParent
                            }
                            // Starts at 0 height and is resized only by togglePullDown; the list,
                            // spinner and empty message stack inside it.
                            expandableView = frameLayout {
                                lparams {
                                    width = matchParent
                                    height = dip(0)
                                }
                                // Hidden until initRecyclerViewAdapter has data; startScan hides
                                // it again while a scan runs.
                                recyclerView = recyclerView {
                                    lparams {
                                        width = matchParent
                                        height = matchParent
                                    }
                                    hide()
                                    layoutManager = LinearLayoutManager(context)
                                    // spacing below each wifi item
                                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                                        override fun getItemOffsets(
                                            outRect: Rect,
                                            view: View,
                                            parent: RecyclerView,
                                            state: RecyclerView.State
                                        ) {
                                            outRect.bottom = this@recyclerView.dip(1)
                                        }
                                    })
                                }
                                // The spinner animation starts once here and keeps running; later
                                // code only shows or hides the view.
                                loadingView = imageView {
                                    imageResource = R.drawable.ic_wait
                                    (drawable as AnimationDrawable).start()
                                }.lparams {
                                    width = dip(40)
                                    height = dip(40)
                                    gravity = Gravity.CENTER
                                }
                                // Tapping the empty message toggles the list; the location and
                                // permission hints replace this listener with one that opens
                                // settings.
                                emptyWifiView = textView(getAppString(R.string.empty_wifi_list)) {
                                    hide()
                                    padding = dip(15)
                                    setOnClickListener {
                                        togglePullDown()
                                    }
                                }

                                view {
                                    backgroundResource = R.drawable.ic_shadow
                                }.lparams {
                                    width = matchParent
                                    height = dip(15)
                                    gravity = Gravity.BOTTOM
                                }
                            }

                            // 密码输入框
                            passwordContainer = verticalLayout {
                                // Fixed 62 dp row that is moved with TRANSLATION_Y, not relaid
                                // out, when the list opens.
                                lparams {
                                    height = dip(62)
                                }

                                view {
                                    backgroundColor = MainTheme.colorText
                                    hide()
                                }.lparams {
                                    width = matchParent
                                    height = dip(1)
                                }

                                wifiPasswordView = customView<FormView> {
                                    this.hint = getAppString(R.string.text_wifi_password)
                                    this.inputType = this.visibleType
                                    this.setEditTypeface(ai.ling.luka.app.extension.getTypeface())
                                    this.editTextView?.textSize = TextSizes.mediumTextSize
                                    this.maxWidth = dip(250)
                                    // Same split as the name watcher: in check mode any password
                                    // edit resets the check; otherwise Next is enabled only for an
                                    // acceptable length and a non-empty name.
                                    this.setAfterTextChange {
                                        if (need24GCheck) {
                                            clearWifiTestResult()
                                            restart2Point4GWifiCheckFlow()
                                        } else {
                                            // For example, outside Korea a 5-character password
                                            // gives false and disables Next, while 0 or 8+
                                            // characters with a name present enables it.
                                            if (isPasswordAcceptable(it.length)) {
                                                val wifiName = wifiNameView.text
                                                if (wifiName.isNotEmpty()) {
                                                    setNextEnabled(true)
                                                    return@setAfterTextChange
                                                }
                                            }
                                            setNextEnabled(false)
                                        }
                                    }
                                    // The right-hand button clears the password, which fires the
                                    // watcher above.
                                    this.setOnRightButtonClick {
                                        text = ""
                                    }
                                    // Tapping the password field while the list is open closes it
                                    // first.
                                    this.setOnInputViewClicked {
                                        if (!isPullDown) {
                                            togglePullDown()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // rememberWiFi
                    view {
                        backgroundColor = MainTheme.toColorInt("#efefef")
                    }.lparams {
                        width = matchParent
                        height = dip(1)
                    }

                    // Checked by default, so credentials are saved unless the user opts out.
                    cbRememberPwd = checkBox {
                        isChecked = true
                        text = getAppString(R.string.text_password_remember)
                        this.textColor = MainTheme.toColorInt("#333333")
                        this.setButtonDrawable(R.drawable.remember_psw_selector)
                        this.leftPadding = dip(7)
                        this.textSize = 14f
                        gravity = Gravity.CENTER_VERTICAL
                    }.lparams {
                        leftMargin = dip(2)
                        topMargin = dip(20)
                    }

                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL

                        imageView {
                            imageResource = R.drawable.ic_wifi_hint
                        }.lparams(dip(16), dip(16))
                        textView(getAppString(R.string.text_wifi_5g)) {
                            textSize = 12F
                        }

                        // The 5 GHz hint row is shown in the China or Korea region, or on a 5
                        // GHz-capable SKU; otherwise it is hidden.
                        if (!PreferenceStore.isChinaRegion() && !PreferenceStore.isKoreaRegion() && !getCurrentSku().isSupport5GWifi()) {
                            hide()
                        }
                    }.lparams {
                        topMargin = dip(12)
                    }

                    tipView = textView {
                        textSize = 12F
                    }.lparams {
                        topMargin = dip(16)
                    }
                }.lparams {
                    width = matchParent
                    height = wrapContent
                }

                // Receives the check title and the result rows built by createTestItemView;
                // emptied on each restart.
                wifiTestContainer = linearLayout {
                    orientation = LinearLayout.VERTICAL
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(12)
                }

                // Starts hidden and is faded in or out only by updateFrequencyHint, and faded out
                // when a check starts.
                imgWifiFrequencyHint = imageView {
                    imageResource = R.drawable.ic_test_wifi_fail
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    hide()
                }.lparams(dip(300), dip(300))

                txtWifiTestResult = textView {
                    hide()
                }.lparams {
                    topMargin = dip(12)
                }
            }.lparams {
                width = matchParent
                height = matchParent
                addRule(RelativeLayout.BELOW, rootContainerId)
                topMargin = dip(24)
            }

            // Bottom-right button area that moves up with the soft keyboard through
            // AnimationHelper.
            relativeLayout {
                AnimationHelper.translateViewWhenKeyBoardVisible(context as Activity, this, 20f)
                bottomPadding = dip(20)
                txtNext = customView<ShadowButtonView> {
                    id = View.generateViewId()
                    setText(if (need24GCheck) getAppString(R.string.text_check_wifi) else getAppString(
                        R.string.text_next
                    ))
                    // setOnclicked is the enable switch that setNextEnabled also uses; in check
                    // mode Next starts enabled, otherwise it waits for valid input.
                    setOnclicked(need24GCheck)
                    // This first click handler is replaced by start2Point4GWifiCheckFlow and
                    // restart2Point4GWifiCheckFlow once either has run.
                    onClickView = {
                        if (wifiNameView.text.isNotBlank()) {
                            if (need24GCheck) {
                                start2Point4GWifiCheckFlow()
                            } else {
                                saveWifiHistory()
                                fragment.setWifiCredentials(wifiNameView.getText().toString(), wifiPasswordView.text)
                            }
                        } else {
                            ToastUtils.show(getAppString(R.string.wifi_name_error))
                        }
                    }
                }
            }.lparams {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }
    }

    /**
     * Prefills the fields from the connected network, or from history when the connected one
     * cannot be used.
     */
    fun refreshWifiState() {
        val connectedWifiInfo = context.wifiManager.connectionInfo
        // The SSID arrives wrapped in quotes, so they are stripped before it is compared or shown.
        val ssid = connectedWifiInfo.ssid.replace("\"", "")
        val frequency = connectedWifiInfo.frequency
        // Covers the platform's "<unknown ssid>" placeholder and a connected band the SKU cannot
        // use; either way, the newest history entry by timestamp fills both fields, and nothing
        // changes if the history is empty.
        if (ssid == "<unknown ssid>" || !frequency.isSupportedFrequency()) {
            var newestRecord: WifiInfo? = null
            for (record in historyWifis) {
                if (newestRecord == null || newestRecord.timestamp < record.timestamp) {
                    newestRecord = record
                }
            }
            if (newestRecord != null) {
                wifiNameView.text = newestRecord.wifiName
                wifiPasswordView.text = newestRecord.password
            }
        } else {
            // A usable connection sets the name, and also the password when a saved record with
            // that name exists.
            wifiNameView.text = ssid
            if (hasRecord(ssid)) {
                wifiPasswordView.text = getSavedPassword(ssid)
            }
        }
    }

    /**
     * Opens the list only when it is collapsed; onPasswordFocus then may start a scan.
     */
    fun expandWifiList() {
        if (isPullDown) {
            onPasswordFocus()
        }
    }

    // 开始检测输入的wifi是否为2.4G，检测完成后按钮变为下一步
    private fun start2Point4GWifiCheckFlow() {
        // Begins a check. The button is disabled and turned into a submit action right away, so it
        // can only submit after a result step enables it again; showTargetWifiSuccess is the one
        // success path that does.
        imgWifiFrequencyHint.fadeOut()
        wifiTestContainer.removeAllViews()
        txtNext.setOnclicked(false)
        isCheckingWifi = true
        txtWifiTestResult.hide()
        addWifiTestTitle()
        checkWifiTest(false)
        txtNext.setText(getAppString(R.string.text_next))
        txtNext.onClickView = {
            saveWifiHistory()
            fragment.setWifiCredentials(wifiNameView.getText().toString(), wifiPasswordView.text)
        }
    }

    /**
     * Puts the button back in "check" mode: enabled, labelled as a check, with its click starting
     * the flow.
     */
    fun restart2Point4GWifiCheckFlow() {
        clearWifiTestResult()
        txtNext.setText(getAppString(R.string.text_check_wifi))
        txtNext.setOnclicked(true)
        txtNext.onClickView = { start2Point4GWifiCheckFlow() }
    }

    private fun isPasswordAcceptable(pwdLength: Int): Boolean {
        // Korea accepts any length; elsewhere 0 or at least 8 characters pass, so lengths 1 to 7
        // are rejected (5 fails, 0 and 12 pass).
        return PreferenceStore.isKoreaRegion() || (!(1 <= pwdLength && pwdLength < 8))
    }

    /**
     * Thin wrapper so the enable rules read the same in both text watchers.
     */
    private fun setNextEnabled(enable: Boolean) {
        txtNext.setOnclicked(enable)
    }

    private fun isLocationEnabled(): Boolean {
        return LocationManagerCompat.isLocationEnabled(context.locationManager)
    }

    /**
     * Fine location is required because the platform withholds scan results and the SSID without
     * it.
     */
    private fun hasLocationPermission(): Boolean {
        return PermissionUtils.hasSelfPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @SuppressLint("MissingPermission")
    fun startScan() {
        // Location services are checked before permission, so with both missing the user is sent
        // to location settings first.
        if (!isLocationEnabled()) {
            showLocationSettingOffEmptyView()
        } else if (!hasLocationPermission()) {
            showNoLocationPermissionEmptyView()
        } else {
            recyclerView.hide()
            emptyWifiView.hide()
            loadingView.show()
            // The results come back asynchronously through broadcastReceiver, which hides the
            // spinner when it fills the list.
            context.applicationContext.wifiManager.startScan()
        }
    }

    /**
     * Shows the message with whatever text and listener it currently holds.
     */
    private fun showEmptyWifiView() {
        recyclerView.hide()
        loadingView.hide()
        emptyWifiView.show()
    }

    /**
     * Shows a clickable hint that opens location settings only if some activity can handle that
     * intent.
     */
    private fun showLocationSettingOffEmptyView() {
        recyclerView.hide()
        loadingView.hide()
        emptyWifiView.apply {
            show()
            text = colored(
                MainTheme.toColorInt("#2F80ED"),
                getAppString(R.string.empty_wifi_list_location_hint),
                colored(MainTheme.toColorInt("#2F80ED"), getAppString(R.string.setting))
            )
            textSize = 16f
            setBackgroundResource(R.drawable.alert_box_bg)
            isEnabled = true
            setOnClickListener { openLocationSettingsIfPossible() }
        }
    }

    /**
     * Same hint layout as above, but the click opens this app's details screen so the user can
     * grant location permission.
     */
    private fun showNoLocationPermissionEmptyView() {
        recyclerView.hide()
        loadingView.hide()
        emptyWifiView.apply {
            show()
            text = colored(
                MainTheme.toColorInt("#2F80ED"),
                getAppString(R.string.empty_wifi_list_no_location_permission_hint),
                colored(MainTheme.toColorInt("#2F80ED"), getAppString(R.string.setting))
            )
            textSize = 16f
            setBackgroundResource(R.drawable.alert_box_bg)
            isEnabled = true
            setOnClickListener { openAppDetailsSettings() }
        }
    }

    /**
     * NEW_TASK is added because the context captured in createView may not be an activity context.
     */
    private fun openAppDetailsSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    /**
     * Falls back to the app list screen when no activity handles location settings.
     */
    private fun openLocationSettings() {
        try {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
            context.startActivity(intent)
        }
    }

    /**
     * Resolves the intent first and does nothing if no activity can handle it.
     */
    private fun openLocationSettingsIfPossible() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    // 2.4G 频段 (MHz)
    private fun Int.is2Point4G(): Boolean {
        // Frequencies in MHz from 2401 up to 2499: 2412 passes, while 2500 and 5180 fail.
        return 2401 <= this && this < 2500
    }

    /**
     * On a 5 GHz-capable SKU every frequency counts as supported; otherwise only 2.4 GHz does.
     */
    private fun Int.isSupportedFrequency(): Boolean {
        return getCurrentSku().isSupport5GWifi() || this.is2Point4G()
    }

    /**
     * Matches by name only, ignoring password and timestamp.
     */
    private fun hasRecord(wifiName: String): Boolean {
        return historyWifis.any { it.wifiName == wifiName }
    }

    /**
     * Returns the password from the newest record with this name, or an empty string. For example,
     * two entries named "home" with timestamps 10 and 20 give the password from the one with 20.
     */
    private fun getSavedPassword(wifiName: String): String {
        var newestRecord: WifiInfo? = null
        for (record in historyWifis) {
            if (record.wifiName == wifiName) {
                if (newestRecord == null || newestRecord.timestamp < record.timestamp) {
                    newestRecord = record
                }
            }
        }
        return newestRecord?.password ?: ""
    }

    /**
     * Toggles first but then reads isPullDown, which still holds the pre-toggle value until the
     * rotation ends, so a scan starts only when this tap is opening the list.
     */
    private fun onPasswordFocus() {
        togglePullDown()
        KeyboardUtils.hideKeyboard(context, wifiPasswordView)
        emptyWifiView.hide()
        if (isPullDown && is24GScanDone) {
            startScan()
        }
    }

    /**
     * Rebuilds the adapter on every scan rather than updating the old one.
     */
    private fun initRecyclerViewAdapter(data: List<ScanResult>) {
        // Drops hidden networks with empty SSIDs, filters by band again, and sorts by signal level
        // descending, so -40 dBm comes before -70 dBm.
        val list = data.asSequence()
            .filter { it.SSID.isNotEmpty() && it.frequency.isSupportedFrequency() }
            .sortedByDescending { it.level }
            .toList()
        sortedWifi = list

        // Every row is a new WifiItemView; the binder below fills it from its ScanResult.
        val simpleAdapter = ItemAdapter(list) { _ ->
            WifiItemView(context)
        }
        recyclerView.adapter = simpleAdapter
        simpleAdapter.setItemBinder { holder, _, _, result ->
            (holder.itemView as WifiItemView).bind(result)
        }
        // Picking a network closes the list through the same path as tapping the toggle group.
        simpleAdapter.setOnItemClickListener { _, _, pos ->
            switchWifi.performClick()
            val data = simpleAdapter.getItem(pos)
            val wifiName = data?.SSID
            // The name is set before the password because the name watcher may clear the password;
            // assigning the password afterwards keeps the saved value.
            wifiNameView.text = wifiName
            // With a saved password for this name it is filled in; otherwise the password field
            // gets focus and the keyboard so the user can type one.
            val pwd = if (getSavedPassword(wifiName ?: "").isNotEmpty()) {
                getSavedPassword(wifiName ?: "")
            } else {
                val input = wifiPasswordView.editTextView
                if (input != null) {
                    input.requestFocusable()
                    KeyboardUtils.showKeyboard(input.context, input)
                }
                ""
            }
            wifiPasswordView.text = pwd
        }

        // 更新数据后，加载框被消除
        emptyWifiView.hide()
        loadingView.hide()
        recyclerView.show()
    }

    /**
     * Runs only in the China region on SKUs without 5 GHz support; elsewhere the hint image is
     * left unchanged.
     */
    private fun updateFrequencyHint(wifiName: String) {
        if (PreferenceStore.isChinaRegion() && !getCurrentSku().isSupport5GWifi()) {
            var flag = wifiName.endsWith("", true)
            if (flag)
                imgWifiFrequencyHint.fadeIn()
            else
                imgWifiFrequencyHint.fadeOut()
        }
    }

    /**
     * First row of every check; start2Point4GWifiCheckFlow adds it after emptying the container.
     */
    private fun addWifiTestTitle() {
        val titleView = TextView(wifiTestContainer.context)
        titleView.text = getAppString(R.string.ai_ling_luka_radar_wifi_test_title)
        titleView.textSize = 16f
        titleView.bottomPadding = titleView.dip(8)
        wifiTestContainer.addView(titleView, ViewGroup.LayoutParams(matchParent, wrapContent))
    }

    /**
     * Runs in two modes. Called from the button (false), it adds the hourglass row and checks
     * location first. Called from the receiver (true), it only evaluates the fresh scan lists
     * against the typed name.
     */
    @SuppressLint("MissingPermission")
    private fun checkWifiTest(withScanResult: Boolean) {
        val verifyingWifiView = createTestItemView(wifiTestContainerId)
        verifyingWifiView.findViewById<TextView>(R.id.txtHint)?.text =
            getAppString(R.string.text_wifi_verifying)
        // The row is built in both modes but only added in button mode, so scan-result mode
        // updates the row from the first pass by its id.
        if (!withScanResult) {
            wifiTestContainer.addView(verifyingWifiView)
            verifyingWifiView.findViewById<ImageView>(R.id.iconWifiTest)
                ?.setImageResource(R.drawable.ic_hourglass)
            if (!isLocationEnabled()) {
                showLocationDisabledResult()
                return
            } else if (!hasLocationPermission()) {
                showNoPermissionResult()
                return
            }
        }

        // The name must match a shown result exactly; a match waits 3 seconds, then marks the row
        // successful and adds the band row, unless the check was cleared in the meantime.
        if (wifi24GResults.isNotEmpty()) {
            val wifi = wifi24GResults.find { it.SSID == wifiNameView.text.toString() }
            if (wifi != null) {
                wifiTestContainer.postDelayed({
                    if (isCheckingWifi) {
                        markTestSuccess()
                        showTargetWifiTestResult(wifi)
                    }
                }, 3_000)

            } else {
                // 检查不在扫描的wifi列表
                val wifiNoShow = noShowResults.find { it.SSID == wifiNameView.text.toString() }
                // A name found only among unshown results is reported as a frequency failure; a
                // name found nowhere is a general failure.
                if (wifiNoShow != null) {
                    showTargetWifiFailure()
                } else {
                    showTestFailed()
                }
            }
        } else {
            // With no cached results the first pass starts a scan, and the receiver calls back in
            // scan-result mode; if that scan is also empty the check fails instead of looping.
            if (withScanResult)
                showTestFailed()
            else
                verifyingWifiView.context.wifiManager.startScan()
        }
    }

    /**
     * Location services are off: the row gets the error icon, the reason is shown, the button is
     * enabled and the check ends.
     */
    private fun showLocationDisabledResult() {
        val verifyingView = fragment.requireActivity()
                .findViewById<View>(wifiTestContainerId)
        verifyingView?.findViewById<ImageView>(R.id.iconWifiTest)
            ?.setImageResource(R.drawable.ic_error)
        txtWifiTestResult.text =
            getAppString(R.string.text_wifi_location_require)
        txtWifiTestResult.show()
        txtNext.setOnclicked(true)
        isCheckingWifi = false
    }

    /**
     * Permission is missing: same outcome as location being off, with the permission message.
     */
    private fun showNoPermissionResult() {
        val verifyingView = fragment.requireActivity()
                .findViewById<View>(wifiTestContainerId)
        verifyingView?.findViewById<ImageView>(R.id.iconWifiTest)
            ?.setImageResource(R.drawable.ic_error)
        txtWifiTestResult.text =
            getAppString(R.string.text_wifi_location_permission_required)
        txtWifiTestResult.show()
        txtNext.setOnclicked(true)
        isCheckingWifi = false
    }

    /**
     * Adds a second row for the target network's band, which resolves after another 3 seconds if
     * it is 2.4 GHz and fails at once otherwise.
     */
    private fun showTargetWifiTestResult(targetWifi: ScanResult) {
        val testWifiView = createTestItemView(wifiTestTargetResultId)
        testWifiView.findViewById<TextView>(R.id.txtHint)?.text =
            getAppString(R.string.text_signal_scanning)
        testWifiView.findViewById<ImageView>(R.id.iconWifiTest)
            ?.setImageResource(R.drawable.ic_hourglass)
        wifiTestContainer.addView(testWifiView)

        // A shown result can still be 5 GHz on a capable SKU, so the band is tested again here.
        if (targetWifi.frequency.is2Point4G()) {
            testWifiView.postDelayed({
                if (isCheckingWifi) {
                    showTargetWifiSuccess()
                }
            }, 3_000)

        } else {
            showTargetWifiFailure()
        }
    }

    /**
     * Ends the check with the error icon and message, but leaves Next disabled, so the user has to
     * change the input to retry.
     */
    private fun showTestFailed() {
        val verifyingView = fragment.requireActivity()
                .findViewById<View>(wifiTestContainerId)
        verifyingView?.findViewById<ImageView>(R.id.iconWifiTest)
            ?.setImageResource(R.drawable.ic_error)
        txtWifiTestResult.text = getAppString(R.string.ai_ling_luka_radar_wifi_test_text_location_off)
        txtWifiTestResult.show()
        isCheckingWifi = false
    }

    /**
     * The only result that both confirms the band and enables Next, whose click now submits the
     * credentials.
     */
    private fun showTargetWifiSuccess() {
        val verifyingView = fragment.requireActivity().findViewById<View>(wifiTestTargetResultId)
        verifyingView?.findViewById<ImageView>(R.id.iconWifiTest)
            ?.setImageResource(R.drawable.ic_successful)
        txtWifiTestResult.text = getAppString(R.string.text_wifi_frequency_okay)
        txtWifiTestResult.show()
        txtNext.setOnclicked(true)
        isCheckingWifi = false
    }

    /**
     * Also used when the name is found only among unshown results, when no target row exists; the
     * safe calls then just skip the icon and the text is still set.
     */
    private fun showTargetWifiFailure() {
        val verifyingView = fragment.requireActivity().findViewById<View>(wifiTestTargetResultId)
        verifyingView?.findViewById<ImageView>(R.id.iconWifiTest)
            ?.setImageResource(R.drawable.ic_error)
        txtWifiTestResult.text = getAppString(R.string.ai_ling_luka_radar_wifi_test_text_frequency_5g)
        txtWifiTestResult.show()
        isCheckingWifi = false
    }

    /**
     * Marks only the first "verifying" row successful; the outcome is decided by the band row
     * added after it.
     */
    private fun markTestSuccess() {
        fragment.requireActivity().findViewById<View>(wifiTestContainerId)
            ?.findViewById<ImageView>(R.id.iconWifiTest)
            ?.setImageResource(R.drawable.ic_successful)
    }

    /**
     * Inflates against the container for layout params without attaching; the caller decides
     * whether to add the row, and the fixed id lets later steps find it.
     */
    private fun createTestItemView(viewId: Int): View {
        val wifiTestItemView = LayoutInflater.from(wifiTestContainer.context)
            .inflate(R.layout.layout_log_wifi_test, wifiTestContainer, false)
        wifiTestItemView.id = viewId
        return wifiTestItemView
    }

}
