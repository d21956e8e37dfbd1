/*
 * Hosts the chat screen. The constructor builds a custom title bar with a back button and a robot
 * status label, and subscribes to robot status so the label follows it. initView links the
 * fragment to its presenter, picks the title style by whether a robot exists, and places the
 * fragment. onResume repaints the label from the current status. While the chat input panel is
 * showing, back presses go to it first.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.MultiCoordinatorActivity
import ai.ling.luka.app.db.ImMsgRealmDao
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.page.fragment.ImFragment
import ai.ling.luka.app.presenter.DetachablePresenter
import ai.ling.luka.app.widget.ImChatView
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import app.settings.PreferenceStore
import statusbar.StatusBarHelper
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * IM Screen Activity
 * [MultiCoordinatorActivity] 使用 Anko 完成标题栏 View 视图搭建
 *
 */
class ImActivity : MultiCoordinatorActivity() {

    /**
     * Title root; updateTitleStyle switches its background.
     */
    private lateinit var rlTitleContainer: RelativeLayout

    /**
     * Holds the status dot and label, and is hidden when there is no robot.
     */
    private lateinit var llLukaStatueContainer: LinearLayout

    /**
     * One dot color per status; the offline color also paints the first dot, before any status
     * arrives.
     */
    private val offlineColor = ThemeColors.instance.toColorInt("#999999")

    private val onlineColor = ThemeColors.instance.toColorInt("#27AE60")

    private val busyColor = ThemeColors.instance.toColorInt("#FF7A1A")

    private val stateTextColor = ThemeColors.instance.toColorInt("#333333")

    /**
     * Assigned inside the title builder; updateStateView and updateTitleStyle assume both are set
     * before they run.
     */
    private lateinit var stateIndicatorView: View

    private lateinit var txtLukaState: TextView

    /**
     * A single fragment, created on first use and shared by the presenter, the layout and the chat
     * view lookup.
     */
    private val fragment : ImFragment by lazy { ImFragment() }

    /**
     * Read once from the fragment and then cached, so a null first result stays null; every use
     * goes through safe calls.
     */
    private val softInputLayout : ImChatView? by lazy { fragment.getChatView() }

    private fun onRobotStatusChanged(status : RobotStatus) {
        updateStateView(status)
    }

    init {
        setTitleMode(MultiCoordinatorActivity.TitleMode.CustomMode)
        // The title is full width and 52dp tall, with the back icon at the left and the status
        // centered.
        setTitleView {
            rlTitleContainer = relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    width = matchParent
                    height = dip(52)
                }
                imageView {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setImageResource(R.drawable.icon_back_black)
                    // This icon finishes the activity directly and skips onBackPressed and its
                    // input panel handling.
                    setOnClickListener { finish() }
                }.lparams {
                    height = dip(28)
                    width = height
                    leftMargin = dip(20)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }

                llLukaStatueContainer = linearLayout {
                    stateIndicatorView = view {
                        // The same color is passed twice so the fill is even; a 3dp radius on a
                        // 7dp square gives a rounded dot.
                        backgroundDrawable = createGradientDrawable(listOf(offlineColor, offlineColor), dip(3))
                    }.lparams(dip(7), dip(7)) {
                        rightMargin = dip(5)
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    // Shows offline until a status update arrives or onResume repaints it.
                    txtLukaState = addText(getAppString(R.string.cn_robot_offline)) {
                        textSize = 17f
                        textColor = stateTextColor
                    }
                }.lparams(wrapContent, wrapContent) {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
            }
        }

        // Each status update repaints the dot and label; it is registered in the constructor with
        // the activity as owner.
        RobotManager.instance.robotStatus.observe(this@ImActivity) { onRobotStatusChanged(it) }
    }

    private fun initPresenter() {
        // The presenter is built around the fragment and not kept here.
        DetachablePresenter(fragment)
    }

    /**
     * isHide true gives the secondary theme background with the status hidden; false gives a fixed
     * lighter background with the status shown.
     */
    private fun updateTitleStyle(isHide: Boolean) {
        if (isHide) {
            rlTitleContainer.setBackgroundColor(ThemeColors.instance.colorSecondary)
            llLukaStatueContainer.hide()
        } else {
            rlTitleContainer.setBackgroundColor(ThemeColors.instance.toColorInt("#F7F7F7"))
            llLukaStatueContainer.show()
        }
    }

    private fun handleBack() {
        // In the CN region, back only closes the input panels and keeps the screen open; anywhere
        // else it leaves the screen.
        if (PreferenceStore.instance.currentRegion == "CN") {
            softInputLayout?.hideInputPanels()
        } else {
            finish()
        }
    }

    override fun initView() {
        initPresenter()

        // 内容布局不再适配系统窗口
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.fitsSystemWindows = false

        // 没有设备时隐藏机器人状态并使用另一种标题栏背景色
        updateTitleStyle(!PreferenceStore.instance.hasRobot())

        // The fragment is placed after the presenter and the title style are set.
        calculateFragmentAndCenterWidth(fragment)
    }

    /**
     * Each known status sets the dot color, text color and label; any other value leaves the last
     * display as it was.
     */
    private fun updateStateView(state : RobotStatus) {
        when (state) {
            RobotStatus.Busy -> {
                stateIndicatorView.backgroundDrawable = createGradientDrawable(listOf(busyColor, busyColor), dip(3))
                txtLukaState.textColor = stateTextColor
                txtLukaState.text = getContextString(this, R.string.cn_robot_busy)
            }

            RobotStatus.Online -> {
                stateIndicatorView.backgroundDrawable = createGradientDrawable(listOf(onlineColor, onlineColor), dip(3))
                txtLukaState.textColor = stateTextColor
                txtLukaState.text = getContextString(this, R.string.cn_robot_online)
            }

            RobotStatus.Offline -> {
                stateIndicatorView.backgroundDrawable = createGradientDrawable(listOf(offlineColor, offlineColor), dip(3))
                txtLukaState.textColor = stateTextColor
                txtLukaState.text = getContextString(this, R.string.cn_robot_offline)
            }

            else -> {}
        }
    }

    /**
     * Makes the status bar translucent and tints it with the secondary theme color, the same color
     * as the no-robot title background.
     */
    override fun applyStatusBarPadding() {
        StatusBarHelper.setTranslucent(this)
        StatusBarHelper.setColor(
                this,
                ThemeColors.instance.colorSecondary,
                0
        )
    }

    override fun onBackPressed() {
        // Back goes to handleBack only while the chat input container is visible; a null chat view
        // falls through to the default behavior.
        if (softInputLayout?.getContainer()?.visibility == View.VISIBLE) {
            handleBack()
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes the Realm from ImMsgRealmDao after the base teardown.
        ImMsgRealmDao.getRealm().close()
    }

    override fun onResume() {
        super.onResume()

        // 进入页面时按当前状态刷新一次
        val status = RobotManager.instance.robotStatus.value ?: RobotStatus.Offline
        // A missing status shows as offline, for example before any update has arrived.
        updateStateView(status)
    }
}
