/*
 * Shows a floating volume dialog with an icon above a rounded VolumeAdjustView slider and a
 * centred percent label. Callers store the volume, the maximum and a change listener through the
 * setters. onResume then pushes those values into the icon, slider and label. The window is placed
 * near the top with a transparent background. Every touch on it is forwarded to the slider. A
 * touch that ends without moving past the touch slop dismisses the dialog.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseDialogFragment
import ai.ling.luka.app.extension.AppFormatUtils
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.widget.VolumeAdjustView
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.math.abs
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import app.ui.theme.ThemeColors

class AdjustDeviceVolumeDialog : BaseDialogFragment() {

    /**
     * The sizes are lazy because requireActivity only works once the fragment is attached.
     */
    private val viewWidth by lazy { requireActivity().dip(102) }
    private val viewHeight by lazy { requireActivity().dip(253) }

    private lateinit var adjustVolumeView: VolumeAdjustView
    private lateinit var imgVolume: ImageView
    private lateinit var txtVolume: TextView

    private var onVolumeChanged: (Float) -> Unit = {}

    /**
     * Used as the denominator for the displayed percentage. It stays 100 unless setMaxVolume is
     * called.
     */
    private var maxVolume: Float = 100f

    init {
        generateView {
            verticalLayout {
                imageView {
                    setColorFilter(ThemeColors.getColorSecondary())
                    layoutParams = LinearLayout.LayoutParams(dip(27), dip(25)).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }.let {
                    imgVolume = it
                }
                relativeLayout {
                    customView<VolumeAdjustView> {
                        setCornerRadius(dip(17))
                        // The listener is read on every change rather than captured here. This
                        // means a listener set later through setVolumeChangeListener is still
                        // used.
                        setOnVolumeChanged { v ->
                            this@AdjustDeviceVolumeDialog.getVolumeChangeListener()(v)
                        }
                    }.apply {
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }.let {
                        adjustVolumeView = it
                    }

                    // onResume overwrites this label with the percentage of the maximum, so this
                    // first text does not persist.
                    addText(String.format(
                        getAppString(R.string.adjust_device_volume_percent_label),
                        this@AdjustDeviceVolumeDialog.getVolume().toInt()
                    )) {
                        textSize = 25f
                        textColor = ThemeColors.toColorInt("#333333")
                        setSingleLine(true)
                        maxWidth = dip(viewWidth)
                    }.apply {
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                    }.let {
                        txtVolume = it
                    }
                }.lparams(viewWidth, viewHeight) {
                    topMargin = dip(24)
                }
            }
        }
    }

    override fun configureWindow() {
        super.configureWindow()

        dialog?.window?.attributes?.let {
            it.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.TOP
            // With TOP gravity, y offsets the dialog 123 dp down from the top of the screen.
            it.y = requireActivity().dip(123)
        }
        // Shared by the touch lambda across events so UP or CANCEL can compare against the DOWN
        // position.
        var downY = 0f
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches are forwarded to the slider; a tap without vertical movement closes the dialog
        dialog?.window?.decorView?.setOnTouchListener { v, e ->
            adjustVolumeView.dispatchTouchEvent(e)

            // DOWN records the start and keeps the gesture. UP and CANCEL count as consumed only
            // when the finger moved vertically beyond the slop. For example, with a 24 px slop,
            // down at 300 and up at 310 is a 10 px move, which leads to a click and dismissal.
            val consumed =  when(e.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = e.y
                    true
                }
                MotionEvent.ACTION_UP -> {
                    val slop = ViewConfiguration.get(requireContext()).scaledTouchSlop
                    abs(e.y - downY) > slop
                }
                MotionEvent.ACTION_CANCEL -> {
                    val slop = ViewConfiguration.get(requireContext()).scaledTouchSlop
                    abs(e.y - downY) > slop
                }
                else -> true
            }
            // Any UP or CANCEL within the slop closes the dialog.
            if (!consumed) {
                v.performClick()
                dialog?.dismiss()
            }
            consumed
        }

        dialog?.setCanceledOnTouchOutside(true)
    }

    private var currentVolume: Float = 0f

    /**
     * Only stores the value. The views pick it up in onResume.
     */
    fun setVolume(volume: Float) {
        this.currentVolume = volume
    }

    fun setMaxVolume(volume: Float) {
        this.maxVolume = volume
    }

    fun setVolumeChangeListener(volumeChanged: (Float) -> Unit) {
        this.onVolumeChanged = volumeChanged
    }

    /**
     * Both values are truncated to Int before percentOf, so 37.9 of 100 is shown from 37.
     */
    fun updateVolumeText(volume: Float) {
        txtVolume.text = String.format(getAppString(R.string.adjust_device_volume_percent_label),
            AppFormatUtils.percentOf(
                volume.toInt(),
                maxVolume.toInt()
            )
        )
    }

    fun setVolumeImage(resource: Int) {
        imgVolume.setImageResource(resource)
    }

    fun getVolume() = currentVolume

    fun getMaxVolume() = maxVolume

    fun getVolumeChangeListener() = onVolumeChanged

    /**
     * The icon is chosen from the same percentage that the label shows. The slider then receives
     * the current volume before the maximum.
     */
    override fun onResume() {
        super.onResume()
        this.setVolumeImage(AppFormatUtils.volumeIconRes(
            AppFormatUtils.percentOf(
                currentVolume.toInt(),
                maxVolume.toInt()
            )
        ))
        adjustVolumeView.setCurrentVolume(currentVolume)
        adjustVolumeView.setMaxVolume(maxVolume)
        updateVolumeText(currentVolume)
    }
}
