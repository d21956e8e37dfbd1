/*
 * Hosts the micro chat screen: a custom title bar with a close button and a robot status dot and
 * label, above one MicroChatFragment. The title views are built in init and kept in lateinit
 * fields. The robot status reaches them from an observer on RobotManager.robotStatus and again on
 * every onResume. start adjusts window insets and shows or hides the status area depending on
 * whether PreferenceStore reports a robot. It then asks for storage or audio permission depending
 * on the Android version, and results go on to the inherited onPermissionsResult.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.MultiCoordinatorActivity
import ai.ling.luka.app.db.MicroChatRealmDao
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.page.fragment.MicroChatFragment
import ai.ling.luka.app.view.ToastUtils
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors
import permissions.dispatcher.PermissionUtils
import statusbar.StatusBarHelper
import android.Manifest
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class MicroChatActivity : MultiCoordinatorActivity() {

    /**
     * Assigned only while the titleView block runs; updateTitleVisibility and updateState use
     * these view fields, so they must not be called before that block has built the views.
     */
    private lateinit var rlTitleContainer: RelativeLayout

    private lateinit var llLukaStatueContainer: LinearLayout

    private lateinit var stateIndicatorView: View

    private lateinit var txtLukaState: TextView

    /**
     * Dot colours per status; the label always uses textColor, so only the dot colour and the
     * string tell the states apart.
     */
    private val offlineColor = ThemeColors.toColorInt("#999999")

    private val onlineColor = ThemeColors.toColorInt("#27AE60")

    private val busyColor = ThemeColors.toColorInt("#FF7A1A")

    private val textColor = ThemeColors.toColorInt("#333333")

    /**
     * Kept as a separate Lazy so the fragment is created once on first use; showChatFragment and
     * reloadChatFragment both show this same instance.
     */
    private val fragmentLazy = lazy {
        MicroChatFragment()
    }

    private val fragment by fragmentLazy

    init {
        titleMode = MultiCoordinatorActivity.TitleMode.CustomMode
        titleView {
            relativeLayout {
                backgroundColor = Color.parseColor("#F7F7F7")
                // Built with wrap_content and then widened to match_parent at a fixed 52dp height.
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = dip(52)
                }

                imageView {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    imageResource = R.drawable.icon_close_primary
                    setOnClickListener { finish() }
                }.lparams(width = context.dip(28), height = context.dip(28)) {
                    leftMargin = context.dip(20)
                    centerVertically()
                }

                linearLayout {
                    view {
                        // Starts in the offline look, matching the offline label below, until
                        // updateState runs.
                        backgroundDrawable = createGradientDrawable(listOf(offlineColor, offlineColor), context.dip(3))
                    }.lparams( context.dip(7), context.dip(7)) {
                        gravity = Gravity.CENTER_VERTICAL
                        rightMargin = context.dip(5)
                    }.also { stateIndicatorView = it }

                    addText(context.getContextString(R.string.col2_state_offline)) {
                        this.textSize = 17f
                        this.textColor = this@MicroChatActivity.textColor
                    }.also { txtLukaState = it }
                }.lparams {
                    centerInParent()
                }.also { llLukaStatueContainer = it }

            }.also { rlTitleContainer = it }
        }
        
        // Each new status redraws the dot and label; onResume also covers the value current when
        // the screen comes back.
        RobotManager.robotStatus.observe(this) { robotStatus ->
            updateState(robotStatus)
        }
    }

    override fun start() {
        // Clearing fitsSystemWindows on the content root's first child stops it from padding
        // itself for the status bar, which applyStatusBarPadding makes translucent.
        val decorView = findViewById<View>(android.R.id.content) as? ViewGroup
        decorView?.getChildAt(0)?.fitsSystemWindows = false

        val configStore = PreferenceStore
        // With no robot the status area is hidden and the title takes the secondary theme colour.
        updateTitleVisibility(!configStore.hasRobot())

        // Below Android Q storage permission is requested; from Q on only audio permission is,
        // with an explanatory toast first in the China region when RECORD_AUDIO is not yet held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestStoragePermission()
        } else {
            // 请求录音权限
            if (configStore.isChinaRegion() && !PermissionUtils.hasSelfPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                ToastUtils.show(getContextString(R.string.audio_permission_reason))
            }
            requestAudioPermission()
        }
    }

    override fun applyStatusBarPadding() {
        StatusBarHelper.setTranslucent(this)

        StatusBarHelper.setStatusBarColor(this,  ThemeColors.getColorSecondary(), 0)
    }

    private fun updateTitleVisibility(isHide: Boolean) {
        if (isHide) {
            // Same colour that applyStatusBarPadding gives the status bar.
            rlTitleContainer.backgroundColor = ThemeColors.getColorSecondary()
            llLukaStatueContainer.hide()
        } else {
            rlTitleContainer.backgroundColor = ThemeColors.toColorInt("#F7F7F7")

            llLukaStatueContainer.show()
        }

    }

    /**
     * Statuses other than the three handled here leave the dot and label as they were.
     */
    private fun updateState(state: RobotStatus) {
        when(state) {
            RobotStatus.Online -> {
                stateIndicatorView.backgroundDrawable = createGradientDrawable(listOf(onlineColor, onlineColor), dip(3))
                txtLukaState.textColor = textColor
                txtLukaState.text = getContextString(R.string.col2_state_online)
            }
            RobotStatus.Offline -> {
                stateIndicatorView.backgroundDrawable = createGradientDrawable(listOf(offlineColor, offlineColor), dip(3))
                txtLukaState.textColor = textColor
                txtLukaState.text = getContextString(R.string.col2_state_offline)
            }
            RobotStatus.Busy -> {
                stateIndicatorView.backgroundDrawable = createGradientDrawable(listOf(busyColor, busyColor), dip(3))
                txtLukaState.textColor = textColor
                txtLukaState.text = getContextString(R.string.col2_state_busying)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the Realm returned by MicroChatRealmDao when the screen is destroyed.
        MicroChatRealmDao.getRealm().close()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes only the request code and grant results on; the permission names are not
        // forwarded.
        onPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // A null status is shown as offline.
        updateState(RobotManager.robotStatus.value ?: RobotStatus.Offline)
    }

    /**
     * Both close methods finish first and then show a toast explaining the missing microphone or
     * storage access.
     */
    fun closeWithToast() {
        finish()
        ToastUtils.show(getContextString(R.string.ai_ling_luka_authorization_microphone_text_not_available_content))
    }

    fun closeWithNotice() {
        finish()
        ToastUtils.show(getContextString(R.string.noPhoneStoragePermissionTip))
    }

    /**
     * Shows the lazily created fragment; reloadChatFragment makes the same call.
     */
    fun showChatFragment() {
        showFragment(fragment)
    }

    fun dismissActivity() {
        finish()
    }

    fun closeActivity() {
        finish()
    }

    fun reloadChatFragment() {
        showFragment(fragment)
    }
}
