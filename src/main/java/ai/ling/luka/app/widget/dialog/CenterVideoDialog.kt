/*
 * Builds a dialog that loops a raw video resource above an optional title, subtitle and message,
 * with a bottom bar of up to two buttons. The init block creates the view tree once through
 * generateView and stores each child in a lateinit field. updateViews then copies the private
 * settings into those views and shows only the texts that are non-blank. Each button click reads
 * the current listener through its getter, then dismisses the dialog when dismissOnAction is true.
 * Lifecycle callbacks tie playback to the dialog: resume starts the video, pause pauses it and
 * destroy releases it.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.view.FixedTextureVideoView
import ai.ling.luka.app.view.dialog.BaseDialog
import ai.ling.skel.utils.DisplayUtils
import app.ui.theme.ThemeColors
import android.graphics.Color
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

/**
 * 支持信息预设的对话框
 */
class CenterVideoDialog : BaseDialog() {

    // 取消点击
    private var cancelListener: () -> Unit = { }
    // 确认点击
    private var confirmListener: () -> Unit = { }
    // 标题
    private var title: CharSequence = ""
    // 副标题
    private var subtitle: String = ""
    // 视频资源ID
    private var videoResId: Int = -1
    // 提示
    private var message: CharSequence = ""
    // 内容位置
    private var gravity: Int = Gravity.CENTER
    // 左边按钮的内容
    private var cancelText: String = ""
    // 右边按钮的内容
    private var confirmText: String = ""
    // 是否显示取消按钮
    private var showCancel: Boolean = true
    // 是否显示确认按钮
    private var showConfirm: Boolean = true
    // 点击时候直接关闭对话框
    private var dismissOnAction: Boolean = true

    /**
     * Read by both button click handlers at click time, so the value in effect when the user taps
     * decides whether the dialog closes.
     */
    fun isDismissOnAction(): Boolean = dismissOnAction
    fun getGravity(): Int = gravity
    // 强调色
    private val accentColor = Color.parseColor("#FFC107")

    /**
     * The click handlers call these getters instead of capturing the lambdas, so they invoke
     * whatever listener the field holds when the click happens.
     */
    fun getCancelListener(): () -> Unit = cancelListener
    fun getConfirmListener(): () -> Unit = confirmListener

    // UI
    private lateinit var videoView: FixedTextureVideoView
    private lateinit var titleView: TextView
    private lateinit var txtSubtitle: TextView
    private lateinit var contentView: TextView
    private lateinit var cancelView: TextView
    private lateinit var confirmView: TextView
    private lateinit var contentContainer: LinearLayout
    private lateinit var buttonContainer: LinearLayout
    private lateinit var buttonDivider: View
    private lateinit var dividerView: View

    /**
     * Adjusts visibility for three of the four flag combinations. With both false, the whole bar
     * and its top divider are hidden. With only one true, that button stays and the middle divider
     * and the other button are hidden. With both true, no branch runs and visibility is left as
     * built.
     */
    private fun updateButtons(showCancel: Boolean, showConfirm: Boolean) {
        if (!showCancel && !showConfirm) {
            buttonDivider.hide()
            buttonContainer.hide()
        } else if (showCancel && !showConfirm) {
            cancelView.show()
            dividerView.hide()
            confirmView.hide()
        } else if (!showCancel && showConfirm) {
            confirmView.show()
            dividerView.hide()
            cancelView.hide()
        }
    }

    private var spannedContent: SpannableString? = null

    private fun buildVideoUri(rawName: Int) =
        "android.resource://${PbrApplication.instance.packageName}/$rawName"

    /**
     * Each text view was built hidden and is shown here only when its value is non-blank, so blank
     * defaults keep those rows out of the layout. Button labels are replaced only when non-blank,
     * otherwise they keep whatever text they were built with.
     */
    override fun updateViews() {
        super.updateViews()
        updateButtons(showCancel, showConfirm)

        if (title.isNotBlank()) {
            titleView.text = title
            titleView.show()
        }

        if (subtitle.isNotBlank()) {
            txtSubtitle.text = subtitle
            txtSubtitle.show()
        }

        if (message.isNotBlank()) {
            contentView.text = message
            contentView.show()
        }

        // This runs after the message block, so when both are non-blank the spanned content
        // overwrites the plain message in the same view.
        if (spannedContent != null && spannedContent.isNullOrBlank() == false) {
            contentView.text = spannedContent
            contentView.show()
        }

        if (cancelText.isNotBlank()) {
            cancelView.text = cancelText
        }

        if (confirmText.isNotBlank()) {
            confirmView.text = confirmText
        }

        // The path is set on every call, regardless of the other fields, using whatever videoResId
        // holds at that moment.
        videoView.setVideoPath(buildVideoUri(videoResId))
    }

    init {
        generateView {
            // 根据不同方向裁剪布局
            val dialogWidth = DisplayUtils.getScreenWidth(context).coerceAtMost(
                DisplayUtils.getScreenHeight(context)
            ) - DisplayUtils.dp(context, 49f) * 2

            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Overrides the WRAP_CONTENT width with the computed pixel width, which fixes
                    // the dialog's horizontal size.
                    width = dialogWidth
                }

                contentContainer = verticalLayout {
                    // 线性布局
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topPadding = context.dip(24)
                        width = LinearLayout.LayoutParams.MATCH_PARENT
                    }

                    // dialog background drawable
                    backgroundResource = R.drawable.bg_center_video_dialog

                    // 视频区域
                    videoView = customView<FixedTextureVideoView> {
                        id = View.generateViewId()

                        // Restarting on completion makes the video loop until the dialog is paused
                        // or destroyed.
                        setOnCompletionListener {
                            start()
                        }

                    }.lparams {
                        gravity = Gravity.CENTER_HORIZONTAL
                        width = LinearLayout.LayoutParams.WRAP_CONTENT
                        height = LinearLayout.LayoutParams.WRAP_CONTENT
                        bottomMargin = context.dip(19)
                    }

                    // 标题
                    titleView = addText {
                        lparams {
                            leftMargin = context.dip(20)
                            rightMargin = context.dip(20)
                            width = LinearLayout.LayoutParams.WRAP_CONTENT
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        textSize = 18f
                        setTextColor(Color.parseColor("#000000"))
                        paint.isFakeBoldText = true
                        // Hidden until updateViews finds a non-blank title.
                        hide()
                    }

                    // 副标题
                    txtSubtitle = addText {
                        gravity = Gravity.START
                        textSize = 15f
                        setTextColor(ThemeColors.instance.getColorPrimary())
                        hide()
                    }.lparams {
                        leftMargin = context.dip(20)
                        rightMargin = context.dip(20)
                        topMargin = context.dip(10)
                    }

                    // 提示语
                    contentView = addText {
                        setSingleLine(false)
                        lparams {
                            leftMargin = context.dip(20)
                            rightMargin = context.dip(20)
                            topMargin = context.dip(8)
                            width = LinearLayout.LayoutParams.MATCH_PARENT
                        }
                        // Copies the dialog's gravity field when this builder block runs.
                        // updateViews does not set it again, so the value in effect at build time
                        // is the one the message uses.
                        gravity = this@CenterVideoDialog.gravity
                        textSize = 14f
                        setTextColor(Color.parseColor("#FF666666"))
                        setLineSpacing(0f, 1.2f)
                        hide()
                    }

                    // Holds the horizontal divider and the button row in a fixed 49dp-high strip,
                    // placed 24dp below the message.
                    verticalLayout {
                        buttonDivider = view {
                            backgroundColor = Color.parseColor("#16000000")
                        }.lparams {
                            width = LinearLayout.LayoutParams.MATCH_PARENT
                            height = context.dip(1)
                        }

                        buttonContainer = linearLayout {
                            // 取消
                            cancelView = addText {
                                lparams {
                                    // Zero width with weight 1 on both buttons splits the row
                                    // equally between them. When one button is hidden, the
                                    // remaining one takes the full width.
                                    width = 0
                                    height = LinearLayout.LayoutParams.MATCH_PARENT
                                    weight = 1f
                                }
                                textSize = 18f
                                setTextColor(accentColor)
                                setLineSpacing(0f, 1.5f)

                                // Runs the listener first, then dismisses, so the listener still
                                // runs while the dialog is showing.
                                setOnClickListener {
                                    getCancelListener().invoke()
                                    if (isDismissOnAction()) dismiss()
                                }
                            }

                            // 分隔线
                            dividerView = view {
                                backgroundColor = Color.parseColor("#16000000")
                            }.lparams {
                                width = context.dip(1)
                                height = LinearLayout.LayoutParams.MATCH_PARENT
                            }

                            // 确定
                            confirmView = addText {
                                lparams {
                                    width = 0
                                    height = LinearLayout.LayoutParams.MATCH_PARENT
                                    weight = 1f
                                }
                                textSize = 18f
                                setTextColor(accentColor)
                                setLineSpacing(0f, 1.5f)

                                // Only the confirm label is bold, which sets it apart from cancel
                                // while both use the accent color.
                                paint.isFakeBoldText = true

                                setOnClickListener {
                                    getConfirmListener().invoke()
                                    if (isDismissOnAction()) dismiss()
                                }
                            }

                        }.lparams {
                            width = LinearLayout.LayoutParams.MATCH_PARENT
                            height = LinearLayout.LayoutParams.MATCH_PARENT
                        }

                    }.lparams {
                        width = LinearLayout.LayoutParams.MATCH_PARENT
                        height = context.dip(49)
                        topMargin = context.dip(24)
                    }

                }
            }

        }
    }

    /**
     * Releases the video view after the base class handles destruction. The view must not be
     * started again once released.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }

    /**
     * Pausing with the dialog keeps the looping video from playing while it is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    /**
     * Starts playback on each resume. This also restarts the loop after a pause.
     */
    override fun onResume() {
        super.onResume()
        videoView.start()
    }
}
