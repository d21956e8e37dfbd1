/*
 * Collects a Wi‑Fi name and password for network setup and turns them into a QR payload. A
 * broadcast receiver reads scan results and drops repeated SSIDs. populateWifiList then keeps 2.4
 * GHz networks sorted strongest first, prefills the name from the current connection and lets a
 * tap pick one; permission failures or an empty scan switch to showEmptyState instead. A
 * five‑second countdown can show a no‑GPS hint when no scan has arrived. animateExpansion slides
 * the password block and resizes the root and expandable views, sharing expanded and
 * animationPending so only one run happens at a time, and onStop runs the reverse branch when
 * expanded is false.
 */
package ai.ling.luka.app.unit.confignetwork

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.gone
import ai.ling.luka.app.extension.resString
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AccountManager
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.entity.QrEntity
import ai.ling.luka.app.view.FormView
import ai.ling.luka.app.widget.item.WifiItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableInterval
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.ctx
import org.jetbrains.anko.dip
import org.jetbrains.anko.wifiManager

class InputWifiFragment : BaseFragment() {

    private lateinit var headerContainer: RelativeLayout

    private lateinit var wifiNameView: TextView

    private lateinit var recyclerView: RecyclerView

    private lateinit var emptyWifiView: TextView

    private lateinit var loadingView: ImageView

    private lateinit var wifiPasswordView: FormView

    private lateinit var pullDownView: ImageView

    private lateinit var qrCodeView: TextView

    private lateinit var rootContainer: LinearLayout

    private lateinit var passwordContainer: LinearLayout

    private val firstViewId = View.generateViewId()

    private val secondViewId = View.generateViewId()

    /**
     * Starts true and flips only when the pull-down arrow's rotation finishes; true selects the
     * branch that moves the password block down.
     */
    private var expanded = true

    /**
     * Set by the receiver only after scan results were read without a SecurityException; the
     * countdown uses it to tell a finished scan from a missing one.
     */
    private var scanCompleted = false

    /**
     * Cleared when an animation starts and set again in the rotation's end action, so calls made
     * during the 500 ms rotation do nothing.
     */
    private var animationPending = true

    /**
     * Pixel distance of the slide, converted from 130 dp in onViewReady, e.g. 390 px on a 3x
     * screen.
     */
    private var expandHeight = 0f

    private var layoutHeight = 0

    private val initialValue = 1

    private val countDownSeconds = 5L

    /**
     * Emits 0, 1, 2 and so on once a second on the computation scheduler, starting immediately.
     */
    private val countDownObservable: ObservableInterval by lazy {
        ObservableInterval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
    }

    private var countDownSubscription: Disposable? = null

    private lateinit var expandableView: View

    private val scanReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // Reading scanResults can throw SecurityException without location permission, so
                // scanCompleted stays false in that case.
                val results = ctx.wifiManager.scanResults
                scanCompleted = true
                if (results.isNotEmpty()) {
                    // Keeps the first result for each SSID: two access points both named "home"
                    // yield one entry, whichever the scan listed first.
                    val filteredResults = mutableListOf<ScanResult>().apply {
                        results.forEach {
                            if (none { item -> item.SSID == it.SSID }) {
                                add(it)
                            }
                        }
                    }
                    populateWifiList(filteredResults)
                } else {
                    emptyWifiView.text = resString(R.string.input_wifi_info_empty_wifi_list)
                    emptyWifiView.isEnabled = false
                    showEmptyState()
                }
            } catch (e: SecurityException) {
                // Enabled marks this permission hint apart from the plain empty-list message,
                // which is disabled.
                emptyWifiView.text = resString(R.string.input_wifi_info_hint_location_permission)
                emptyWifiView.isEnabled = true
                showEmptyState()
            }
        }
    }

    /**
     * buildQrEntity compares this with AccountManager.defaultMode(); only the default mode
     * attaches the current user's id.
     */
    var mode = AccountManager.defaultMode()

    var defaultName = "luka"

    /**
     * When true, onViewReady registers scanReceiver and starts a scan, and onDestroy unregisters
     * it under the same check, so the value must not change in between.
     */
    var receiverRegistered = false

    private fun startCountDown() {
        countDownSubscription = countDownObservable.subscribe {
            // Tick 5 arrives about five seconds after subscribing; the hint shows only if no scan
            // was read and the list is still hidden, and the subscription then disposes itself so
            // later ticks stop.
            if (it == countDownSeconds && !scanCompleted && recyclerView.visibility == View.GONE) {
                emptyWifiView.text = resString(R.string.input_wifi_info_no_gps)
                emptyWifiView.isEnabled = false
                showEmptyState()
                countDownSubscription?.dispose()
            }
        }
    }

    private fun openLocationSettings() {
        try {
            // If no activity handles the location settings action, the app management screen opens
            // instead.
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
        }
    }

    private fun buildQrEntity(): QrEntity {
        // Builds a string such as WIFI:S:home;P:pa\;ss; with the name and password escaped.
        val wifiInfo = StringBuilder().apply {
            append("WIFI:")
            append("S:")
            append(wifiNameView.text.toString().escapeQrValue())
            append(";")
            append("P:")
            append(wifiPasswordView.text.escapeQrValue())
            append(";")
        }.toString()
        // Outside the default mode no account is looked up, so the user id becomes an empty
        // string.
        val account = if (mode == AccountManager.defaultMode()) {
            AppRepository.currentUser()
        } else {
            null
        }
        return QrEntity(wifiInfo, account?.userId.orEmpty(), 1)
    }

    /**
     * Backslashes are doubled first; doing it later would also double the backslashes just added
     * before commas, colons and semicolons.
     */
    private fun String.escapeQrValue(): String =
        replace("\\", "\\\\")
            .replace(",", "\\,")
            .replace(":", "\\:")
            .replace(";", "\\;")

    override fun onViewReady() {
        super.onViewReady()

        // Needs the activity, so it is computed here rather than at construction.
        expandHeight = requireActivity().dip(130).toFloat()
        if (receiverRegistered) {
            requireActivity().registerReceiver(scanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            ctx.wifiManager.startScan()
        }

        wifiNameView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The QR action is enabled once a name is present; an empty password is allowed.
                qrCodeView.isEnabled = s.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Only show 2.4G frequencies
     */
    private fun populateWifiList(results: List<ScanResult>) {
        // Hidden networks with an empty SSID are dropped as well, and the rest are ordered by
        // WifiSignalComparator.
        val filteredResults = results.filter {
            it.SSID.isNotEmpty() && it.frequency in 2401..2499
        }.sortedWith(WifiSignalComparator())

        // connectionInfo.ssid comes wrapped in quotes, so they are stripped before matching; the
        // name is prefilled only if the field is blank and the connected network passed the
        // filter.
        val connectionInfo = ctx.wifiManager.connectionInfo
        if (wifiNameView.text.isBlank() && connectionInfo != null) {
            filteredResults.firstOrNull {
                it.SSID == connectionInfo.ssid.replace("\"", "")
            }?.let {
                if (it.frequency in 2401..2499) {
                    wifiNameView.text = it.SSID
                }
            }
        }

        // A new adapter replaces the previous one on every scan broadcast.
        val adapter = ItemAdapter(filteredResults, object: ItemViewFactory {
            override fun createView(position: Int): WifiItemView =
                WifiItemView(ctx)
        })
        recyclerView.adapter = adapter
        adapter.setItemBinder(ItemAdapter.ItemBinder<ScanResult> { itemView, item ->
            (itemView as WifiItemView).bind(item)
        })
        adapter.setOnItemClickListener(object: ItemAdapter.ItemClickListener {
            override fun onItemClick(itemView: View, type: Int, position: Int) {
                // Triggers the pull-down arrow's click handling, then copies the tapped SSID into
                // the name field.
                pullDownView.performClick()
                wifiNameView.text = adapter.getItem(position)?.SSID
            }
        })

        // Shows the list and hides the loading and empty views, the inverse of showEmptyState.
        emptyWifiView.gone()
        loadingView.gone()
        recyclerView.show()
    }

    private fun showEmptyState() {
        recyclerView.gone()
        loadingView.gone()
        emptyWifiView.show()
    }

    override fun onStop() {
        super.onStop()
        // Runs the reverse branch, which slides the password block back to translation 0.
        if (!expanded) {
            animateExpansion()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (receiverRegistered) {
            requireActivity().unregisterReceiver(scanReceiver)
        }
        countDownSubscription?.dispose()
    }

    private fun animateExpansion() {
        // Captured once so each frame adds the animated value to the starting height rather than
        // to an already-grown one.
        val height = rootContainer.height
        if (animationPending) {
            if (expanded) {
                // Each frame sets the expandable view to the value and the root to its start
                // height plus it, e.g. a 1000 px root reaches 1390 px when expandHeight is 390.
                ObjectAnimator.ofFloat(passwordContainer, View.TRANSLATION_Y, *floatArrayOf(0f, expandHeight))
                    .setDuration(300)
                    .also {
                        it.addUpdateListener {
                            rootContainer.layoutParams.apply rootParams@{
                                expandableView.layoutParams.apply {
                                    val value = it.animatedValue as Float
                                    this@rootParams.height = (height + value).toInt()
                                    this.height = value.toInt()
                                    rootContainer.layoutParams = this@rootParams
                                    expandableView.layoutParams = this
                                }
                            }
                        }
                    }
                    .start()
            } else {
                // With a single value, the animator starts from the current translationY
                // (expandHeight after the forward run) and ends at 0.
                ObjectAnimator.ofFloat(passwordContainer, View.TRANSLATION_Y, *floatArrayOf(0f))
                    .setDuration(300)
                    .also {
                        // Root height when the reverse run starts, e.g. 1390 px; as value falls
                        // from 390 to 0 the root goes from 1390 back to 1000, removing what the
                        // forward run added.
                        val heightWithoutPasswordInput = rootContainer.layoutParams.height
                        it.addUpdateListener {
                            rootContainer.layoutParams.apply rootParams@{
                                expandableView.layoutParams.apply {
                                    val value = it.animatedValue as Float
                                    this@rootParams.height =
                                        heightWithoutPasswordInput - (expandHeight - value).toInt()
                                    this.height = value.toInt()
                                    rootContainer.layoutParams = this@rootParams
                                    expandableView.layoutParams = this
                                }
                            }
                        }
                    }
                    .start()
            }

            // The 500 ms rotation outlasts the 300 ms slide, and its end action flips expanded and
            // re-arms animationPending, so the state changes only after both finish.
            pullDownView
                .animate()
                .rotationBy(180f)
                .withEndAction {
                    expanded = !expanded
                    animationPending = true
                }
                .setDuration(500)
            animationPending = false
        }
    }

    init {
        generateView {
        }
    }


    /**
     * Orders strongest signal first: for left -40 and right -70, compareSignalLevel(-70, -40) is
     * negative, so -40 sorts ahead; a null entry counts as level -1.
     */
    private class WifiSignalComparator: Comparator<ScanResult> {
        override fun compare(left: ScanResult?, right: ScanResult?): Int =
            WifiManager.compareSignalLevel(right?.level ?: -1, left?.level ?: -1)
    }

}
