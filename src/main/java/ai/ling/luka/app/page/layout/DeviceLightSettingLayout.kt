/*
 * Builds the device light settings screen and keeps its values in sync with what the user does.
 * For the standard SKU, brightness is set with a stepped seek bar; for the mini SKU it is set with
 * a single on/off switch. Below that is an auto turn-off section with two time readouts and a
 * circular range picker. createView must run first because it assigns every lateinit view, and
 * applyLightSettings then loads stored values into both a saved snapshot and a working copy. Seek
 * bar moves, switch clicks and picker callbacks change only the working copies, which the getters
 * expose and hasChanges compares against the snapshot. Picker angles map to clock time at two
 * minutes per degree, so a 24-hour day spans 720 degrees.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.BrightnessEnum
import ai.ling.luka.app.model.entity.ui.DeviceLightBrightness
import ai.ling.luka.app.model.entity.ui.DeviceLightTurnOffSettings
import ai.ling.luka.app.widget.InterceptRelativeLayout
import ai.ling.luka.app.widget.item.DeviceLightSettingView
import ai.ling.luka.app.widget.nightmode.CirclePicker
import ai.ling.luka.app.widget.nightmode.NightModeView
import ai.ling.luka.app.widget.seekbar.BubbleSeekBar
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.math.floor
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors
import listener.OnTimerChangeListener

/**
 * isMiniSku decides which brightness control is shown and where the auto turn-off row is anchored,
 * while the label text in getBrightnessLabel reads PreferenceStore instead.
 */
class DeviceLightSettingLayout(private val isMiniSku: Boolean) : PageLayoutBase() {
    companion object {
        // Use resId to grab string
        fun getBrightnessLabel(context: Context, brightness: BrightnessEnum): String {
            // BRIGHT uses the max label when PreferenceStore reports a mini SKU, which is read at
            // call time rather than taken from the layout's constructor flag.
            return when (brightness) {
                BrightnessEnum.CLOSE -> context.getContextString(R.string.notification_text_brightness_close_lable)
                BrightnessEnum.DARK -> context.getContextString(R.string.notification_text_brightness_dark_lable)
                BrightnessEnum.NORMAL -> context.getContextString(R.string.notification_text_brightness_normal_lable)
                BrightnessEnum.BRIGHT -> {
                    if (PreferenceStore.instance.isMiniSku()) {
                        context.getContextString(R.string.notification_text_brightness_max_lable)
                    } else {
                        context.getContextString(R.string.notification_text_brightness_bright_lable)
                    }
                }
            }
        }

        /**
         * Paints the seek bar thumb as a radial gradient centred on (left, top), then removes the
         * shader so later shapes drawn with the shared paint come out in flat color.
         */
        private fun drawGradientThumb(
            colors: IntArray,
            position: FloatArray,
            left: Float,
            top: Float,
            radius: Float,
            paint: Paint,
            canvas: Canvas,
        ) {
            val shader = RadialGradient(
                left,
                top,
                radius,
                colors,
                position,
                Shader.TileMode.CLAMP,
            )
            paint.shader = shader
            canvas.drawCircle(left, top, radius, paint)
            paint.shader = null
        }

        /**
         * Rebuilds the section label array from scratch on each call; keys 0 to 3 are seek bar
         * section indexes, so the label at key n appears under progress n.
         */
        private fun fillBrightnessLabels(
            context: Context,
            p: Int,
            textArray: SparseArray<String>,
        ): SparseArray<String> {
            textArray.clear()

            textArray.put(
                0,
                getBrightnessLabel(context, BrightnessEnum.CLOSE),
            )
            textArray.put(
                1,
                getBrightnessLabel(context, BrightnessEnum.DARK),
            )
            textArray.put(
                2,
                getBrightnessLabel(context, BrightnessEnum.NORMAL),
            )
            textArray.put(
                3,
                getBrightnessLabel(context, BrightnessEnum.BRIGHT),
            )

            return textArray
        }
    }

    /**
     * All view fields below are assigned in createView; calling any method that touches them
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var txtLightBrightness: TextView
    private lateinit var lightBrightnessSeekBar: BubbleSeekBar
    private lateinit var autoTurnOffSwitch: DeviceLightSettingView
    private lateinit var llTimeContainer: LinearLayout
    private lateinit var startTime: NightModeView
    private lateinit var endTime: NightModeView
    private lateinit var txtTimeShow: TextView
    private lateinit var circlePickerContainer: InterceptRelativeLayout
    private lateinit var circlePicker: CirclePicker
    private lateinit var deviceLightBrightnessSwitchView: DeviceLightSettingView

    /**
     * Every picker callback (dragging either handle, moving the whole range, or the initial
     * placement) goes through updateTimeRange, so the readouts and turnOffSettings always change
     * together.
     */
    private inner class OnTimerChangeListenerImpl : OnTimerChangeListener {
        override fun onStartTimeChanged(startDegree: Float, endDegree: Float) {
            updateTimeRange(startDegree, endDegree)
        }

        override fun onEndTimeChanged(startDegree: Float, endDegree: Float) {
            updateTimeRange(startDegree, endDegree)
        }

        override fun onRangeMoved(startDegree: Float, endDegree: Float) {
            updateTimeRange(startDegree, endDegree)
        }

        override fun onInitialTime(startDegree: Float, endDegree: Float) {
            updateTimeRange(startDegree, endDegree)
        }
    }

    /**
     * The seek bar colors are parsed once, when the layout is constructed, and reused by the
     * builder and the custom thumb.
     */
    private val trackBackgroundColor: Int = ThemeColors.instance.parseColor("#EFECEA")

    private val tipColor: Int = ThemeColors.instance.parseColor("#2F80ED")

    private val thumbColor: Int = ThemeColors.instance.parseColor("#2F80ED")

    private val gradientColor: Int = ThemeColors.instance.parseColor("#2F80ED")

    private val accentColor: Int = ThemeColors.instance.parseColor("#2F80ED")

    /**
     * Snapshot of the values last passed to applyLightSettings; user input never changes it, so it
     * serves as the baseline for hasChanges.
     */
    private val savedBrightness: DeviceLightBrightness = DeviceLightBrightness()

    /**
     * Working copy that the seek bar and the mini switch edit and that getBrightnessSettings
     * returns.
     */
    private val brightnessSettings: DeviceLightBrightness = DeviceLightBrightness()

    private val savedTurnOffSettings: DeviceLightTurnOffSettings = DeviceLightTurnOffSettings()

    /**
     * Working copy that the picker and the auto turn-off switch edit.
     */
    private val turnOffSettings: DeviceLightTurnOffSettings = DeviceLightTurnOffSettings()

    /**
     * Shrinks the unit text after each number in the duration readout to 44% size, leaving the
     * numbers at full size.
     */
    private fun highlightTimeText(timeHour: Int, timeMinute: Int) {
        val text = txtTimeShow.text
        if (text.isBlank()) {
            return
        }

        // Finds the hour digits first, then searches for the minute digits only after them; with
        // hour 10 and minute 0, the 0 is not matched inside the 10.
        val startHour = text.indexOf(timeHour.toString())
        val endHour = text.indexOf(timeMinute.toString(), startHour + timeHour.toString().length)

        val spanText = SpannableString(txtTimeShow.text)
        val hourSuffixSpan = RelativeSizeSpan(0.44f)
        val minuteSuffixSpan = RelativeSizeSpan(0.44f)

        // The first span covers whatever lies between the end of the hour digits and the start of
        // the minute digits.
        spanText.setSpan(
            hourSuffixSpan,
            startHour + timeHour.toString().length,
            text.indexOf(timeMinute.toString(), startHour + timeHour.toString().length),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The second span runs from the end of the minute digits to the end of the text.
        spanText.setSpan(
            minuteSuffixSpan,
            endHour + timeMinute.toString().length,
            text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        txtTimeShow.text = spanText
    }

    private fun brightnessIconRes(): Int {
        return if (brightnessSettings.opened) {
            return R.drawable.ic_address_switch_on
        } else {
            return R.drawable.ic_address_switch_off
        }
    }

    private fun refreshBrightnessIcon() {
        deviceLightBrightnessSwitchView.rightImgRes = brightnessIconRes()
    }

    /**
     * Shows or hides the auto turn-off row, the time readouts and the picker as one group, so they
     * are visible only while the light is on.
     */
    private fun setTimeControlsVisible(isTurnOnLight: Boolean) {
        if (isTurnOnLight) {
            autoTurnOffSwitch.show()
            llTimeContainer.show()
            circlePickerContainer.show()
        } else {
            autoTurnOffSwitch.hide()
            llTimeContainer.hide()
            circlePickerContainer.hide()
        }
    }

    /**
     * Converts a seek bar position into working brightness by matching it against each enum
     * ordinal; an unmatched position falls back to CLOSE. CLOSE sets opened to false, and every
     * other level sets it to true.
     */
    private fun applyBrightnessProgress(progress: Int, actionEnd: Boolean) {
        val brightnessEnum = when (progress) {
            BrightnessEnum.CLOSE.ordinal -> BrightnessEnum.CLOSE
            BrightnessEnum.DARK.ordinal -> BrightnessEnum.DARK
            BrightnessEnum.NORMAL.ordinal -> BrightnessEnum.NORMAL
            BrightnessEnum.BRIGHT.ordinal -> BrightnessEnum.BRIGHT
            else -> BrightnessEnum.CLOSE
        }
        brightnessSettings.brightness = brightnessEnum.brightness

        brightnessSettings.opened = brightnessEnum != BrightnessEnum.CLOSE
        // Visibility changes only once the drag has finished, so passing over CLOSE mid-drag does
        // not make the time section flicker.
        if (actionEnd) {
            setTimeControlsVisible(brightnessSettings.opened)
        }
    }

    /**
     * The mini switch flips opened and jumps straight to the BRIGHT or CLOSE level with nothing in
     * between, then refreshes the icon and the time section.
     */
    private fun toggleBrightness() {
        brightnessSettings.opened = !brightnessSettings.opened
        brightnessSettings.brightness = if (brightnessSettings.opened) {
            BrightnessEnum.BRIGHT
        } else {
            BrightnessEnum.CLOSE
        }.brightness

        deviceLightBrightnessSwitchView.rightImgRes = brightnessIconRes()
        setTimeControlsVisible(brightnessSettings.opened)
    }

    /**
     * Parses "HH:mm" into a picker angle at half a degree per minute; "07:30" is 450 minutes and
     * gives 225. Text without a colon or with non-numeric parts yields 0, the same angle as
     * midnight.
     */
    private fun String.degreeValue(): Float {
        return try {
            val parts = this.split(":")
            val hours = parts[0].toInt()
            val minutes = parts[1].toInt()
            (hours * 60 + minutes) * 720 / 1440f
        } catch (_: Throwable) {
            0f
        }
    }

    /**
     * Formats through a string resource; callers use it only for values under 10 and print larger
     * values directly.
     */
    private fun formatTwoDigits(time: Int): String {
        return getAppString(R.string.time_text_format_db).format(time)
    }

    /**
     * Despite its name, startHour holds minutes since midnight (degrees times 2). It is split into
     * whole hours and minutes, and minutes off a 5-minute step are rounded up. For example, 200.5
     * degrees is 401 minutes, which is 6 h 41 min and is shown as 6 via formatTwoDigits, then 45.
     */
    private fun updateTimeRange(startDegree: Float, endDegree: Float) {
        val startHour = startDegree * 1440 / 720
        var startHours = floor(startHour / 60.0).toInt()
        var startMinutes = floor(startHour % 60.0).toInt()

        val startRemainder = startMinutes % 5
        if (startRemainder != 0) {
            startMinutes += 5 - startRemainder
        }

        val startText =
            "${if (startHours < 10) formatTwoDigits(startHours) else "$startHours"}:${if (startMinutes < 10) formatTwoDigits(startMinutes) else "$startMinutes"}"
        startTime.setModeTimeTxt(startText)
        // The start handle's time is stored as the turn-off time, matching applyLightSettings,
        // which passes turnOffLightTime as the picker's start angle.
        turnOffSettings.turnOffLightTime = startText

        val endHour = endDegree * 1440 / 720
        var endHours = floor(endHour / 60.0).toInt()
        var endMinutes = floor(endHour % 60.0).toInt()

        val endRemainder = endMinutes % 5
        if (endRemainder != 0) {
            endMinutes += 5 - endRemainder
        }

        val endText =
            "${if (endHours < 10) formatTwoDigits(endHours) else "$endHours"}:${if (endMinutes < 10) formatTwoDigits(endMinutes) else "$endMinutes"}"
        endTime.setModeTimeTxt(endText)
        // The end handle's time becomes the turn-on time, again mirroring the order used in
        // applyLightSettings.
        turnOffSettings.turnOnLightTime = endText

        // Duration in minutes, wrapping past midnight when end is not after start. For example,
        // start 1320 (22:00) and end 420 (07:00) give 420 + 120 = 540, which is 9 h 0 min; equal
        // handles give 1440, a full day.
        val totalMinutes = if (endHour > startHour) {
            endHour.toDouble() - startHour
        } else {
            endHour + (1440.0 - startHour)
        }

        // Despite its name, totalMinutesInt holds whole hours; the leftover minutes are rounded up
        // to a multiple of 5. Both are derived from the unrounded handle minutes, so the duration
        // can differ from the gap between the two displayed times.
        var totalMinutesInt = floor(totalMinutes / 60.0).toInt()
        var totalMinutesMinutes = floor(totalMinutes % 60.0).toInt()

        val totalRemainder = totalMinutesMinutes % 5
        if (totalRemainder != 0) {
            totalMinutesMinutes += 5 - totalRemainder
        }

        // The resource format receives hours then minutes, and highlightTimeText then searches for
        // those same numbers in the result to size the unit text.
        txtTimeShow.text = getAppString(R.string.notification_text_time_show).format(
            totalMinutesInt,
            totalMinutesMinutes
        )
        highlightTimeText(totalMinutesInt, totalMinutesMinutes)
    }

    /**
     * Switches the auto turn-off section between its enabled and disabled look and behaviour. This
     * covers the switch icon, the picker handle drawables and colors, the readout color and the
     * enabled state of both time views. The container's setIntercept receives the inverse of the
     * flag, and the flag itself is written to turnOffSettings.
     */
    private fun applyTimerState(isTurnOn: Boolean) {
        if (isTurnOn) {
            autoTurnOffSwitch.rightImgRes = R.drawable.ic_address_switch_on
            circlePicker.setBtnRes(
                R.drawable.ic_circle_picker_start_on,
                R.drawable.ic_circle_picker_end_on,
                ThemeColors.instance.parseColor("#5AA0FF"),
                ThemeColors.instance.parseColor("#2F80ED"),
            )
        } else {
            autoTurnOffSwitch.rightImgRes = R.drawable.ic_address_switch_off
            circlePicker.setBtnRes(
                R.drawable.ic_circle_picker_start_off,
                R.drawable.ic_circle_picker_end_off,
                ThemeColors.instance.parseColor("#E0E0E0"),
                ThemeColors.instance.parseColor("#F5F5F5"),
            )
        }

        txtTimeShow.textColor = ThemeColors.instance.parseColor(if (isTurnOn) "#333333" else "#AAAAAA")

        startTime.setTimeEnabled(isTurnOn)
        endTime.setTimeEnabled(isTurnOn)
        circlePickerContainer.setIntercept(isTurnOn.not())
        turnOffSettings.isTurnOnTimerLight = isTurnOn
    }

    /**
     * Flips the working flag; applyTimerState then writes the same value back while updating the
     * views.
     */
    private fun toggleTimerLight() {
        turnOffSettings.isTurnOnTimerLight = !turnOffSettings.isTurnOnTimerLight
        applyTimerState(turnOffSettings.isTurnOnTimerLight)
    }

    /**
     * Returns the working instance itself, so changes a caller makes through it also count in
     * hasChanges.
     */
    fun getTurnOffSettings(): DeviceLightTurnOffSettings {
        return turnOffSettings
    }

    /**
     * Also returns the live working instance, the object that seek bar and switch edits mutate.
     */
    fun getBrightnessSettings(): DeviceLightBrightness {
        return brightnessSettings
    }

    /**
     * Copies each stored field into both the snapshot and the working copy, so later edits touch
     * neither the caller's objects nor the snapshot. createView must have run, because the views
     * are updated afterwards.
     */
    fun applyLightSettings(
        lightBrightnessSettings: DeviceLightBrightness,
        lightTurnOffSettings: DeviceLightTurnOffSettings
    ) {
        savedBrightness.brightness = lightBrightnessSettings.brightness
        savedBrightness.opened = lightBrightnessSettings.opened

        savedTurnOffSettings.isTurnOnTimerLight = lightTurnOffSettings.isTurnOnTimerLight
        savedTurnOffSettings.turnOffLightTime = lightTurnOffSettings.turnOffLightTime
        savedTurnOffSettings.turnOnLightTime = lightTurnOffSettings.turnOnLightTime

        brightnessSettings.brightness = lightBrightnessSettings.brightness
        brightnessSettings.opened = lightBrightnessSettings.opened

        turnOffSettings.isTurnOnTimerLight = lightTurnOffSettings.isTurnOnTimerLight
        turnOffSettings.turnOffLightTime = lightTurnOffSettings.turnOffLightTime
        turnOffSettings.turnOnLightTime = lightTurnOffSettings.turnOnLightTime

        // The seek bar position is the ordinal of the level that parseBrightnessEnum derives from
        // the raw brightness value.
        lightBrightnessSeekBar.setProgress(
            BrightnessEnum.Companion.parseBrightnessEnum(lightBrightnessSettings.brightness).ordinal.toFloat()
        )

        // The picker's start angle comes from the turn-off time and its end angle from the turn-on
        // time, both converted by degreeValue.
        circlePicker.setInitialTime(
            lightTurnOffSettings.turnOffLightTime.degreeValue(),
            lightTurnOffSettings.turnOnLightTime.degreeValue()
        )

        refreshBrightnessIcon()
        // The time section is shown only when the light is opened and its brightness value is
        // above 0.
        setTimeControlsVisible(lightBrightnessSettings.opened && lightBrightnessSettings.brightness > 0)
        applyTimerState(lightTurnOffSettings.isTurnOnTimerLight)
    }

    /**
     * Compares each working object with its snapshot using !=, so the result follows the equals of
     * DeviceLightBrightness and DeviceLightTurnOffSettings.
     */
    fun hasChanges(): Boolean {
        return brightnessSettings != savedBrightness ||
                turnOffSettings != savedTurnOffSettings
    }

    /**
     * Builds the view tree inside a nested scroll view and assigns every lateinit field; each
     * section is placed below() the previous one in a single RelativeLayout.
     */
    override fun createView(context: Context): View {
        return context.nestedScrollView {
            topPadding = dip(24)

            relativeLayout {
                // The brightness title and the seek bar belong to the standard SKU and are hidden
                // on mini.
                txtLightBrightness = addText(context.getContextString(R.string.notification_text_Brightness)) {
                    if (isMiniSku) {
                        hide()
                    }

                    id = View.generateViewId()
                    horizontalPadding = dip(20)
                    textColor = ThemeColors.instance.parseColor("#333333")
                    textSize = 15f
                }

                lightBrightnessSeekBar = customView<BubbleSeekBar> {
                    if (isMiniSku) {
                        hide()
                    }

                    id = View.generateViewId()
                    topPadding = dip(28)

                    // One section per brightness level: with n enum values the range is 0 to n-1
                    // with n-1 sections, giving the integer positions that applyBrightnessProgress
                    // maps back to levels.
                    val maxProgress = (BrightnessEnum.values().size - 1).toFloat()
                    configBuilder
                        .touchToSeek()
                        .min(0f)
                        .max(maxProgress)
                        .sectionCount((maxProgress - 0f).toInt())
                        .trackSize(2)
                        .trackColor(trackBackgroundColor)
                        .secondTrackSize(2)
                        .secondTrackColor(thumbColor)
                        .sectionTextColor(trackBackgroundColor)
                        .sectionTextSize(14)
                        .sectionMarkRadius(6)
                        .showSectionMark()
                        .bubbleColor(tipColor)
                        .bubbleTextSize(12)
                        .thumbRadiusOnDragging(20)
                        .seekStepSection()
                        .showThumbText()
                        .thumbColor(thumbColor)
                        .sectionTextColor(thumbColor)
                        .thumbRadius(18)
                        .showSectionText()
                        .autoAdjustSectionMark()
                        .seekBySection()
                        .sectionTextPosition(BubbleSeekBar.TEXT_POSITION_BELOW_SECTION_MARK)
                        .build()

                    // Custom gradient thumb.
                    val positions = floatArrayOf(0f, 0.69f, 0.7f, 1f)
                    // Gradient stops: white from the centre to 69% of the radius, an abrupt switch
                    // at 70% to accentColor, then a blend to gradientColor at the rim, which draws
                    // a white dot inside a colored ring.
                    val colors =
                        intArrayOf(Color.WHITE, Color.WHITE, accentColor, gradientColor)
                    setCustomThumbListener { left, top, radius, paint, canvas ->
                        drawGradientThumb(colors, positions, left, top, radius, paint, canvas)
                    }

                    // Section labels come from fillBrightnessLabels, rebuilt each time the seek
                    // bar asks for them.
                    setCustomSectionTextArray { i, textArray ->
                        fillBrightnessLabels(context, i, textArray)
                    }

                    // Live drag updates change only the working values; the final position also
                    // updates time-section visibility, and action-up is ignored.
                    setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
                        override fun getProgressOnFinally(
                            bubbleSeekBar: BubbleSeekBar?,
                            progress: Int,
                            progressFloat: Float,
                            fromUser: Boolean
                        ) {
                            applyBrightnessProgress(progress, true)
                        }

                        override fun onProgressChanged(
                            bubbleSeekBar: BubbleSeekBar?,
                            progress: Int,
                            progressFloat: Float,
                            fromUser: Boolean
                        ) {
                            applyBrightnessProgress(progress, false)
                        }

                        override fun getProgressOnActionUp(
                            bubbleSeekBar: BubbleSeekBar?,
                            progress: Int,
                            progressFloat: Float
                        ) {
                        }
                    })
                }.lparams(matchParent, wrapContent) {
                    below(txtLightBrightness)
                }

                // Mini SKU replacement for the seek bar: a row with no title whose switch icon
                // follows brightnessSettings.opened and whose click calls toggleBrightness.
                deviceLightBrightnessSwitchView = customView<DeviceLightSettingView> {
                    id = View.generateViewId()

                    if (isMiniSku.not()) {
                        hide()
                    }

                    leftPadding = dip(20)

                    title = ""
                    rightImgRes = brightnessIconRes()
                    rightImgClick = {
                        toggleBrightness()
                    }
                }.lparams(wrapContent, wrapContent) {
                    below(txtLightBrightness)
                }

                // Separator.
                val separator = view {
                    id = View.generateViewId()

                    if (isMiniSku.not()) {
                        hide()
                    }

                    backgroundColor = ThemeColors.instance.parseColor("#F7F7F7")
                }.lparams(wrapContent, wrapContent) {
                    horizontalMargin = dip(20)
                    width = matchParent
                    height = dip(1)
                    below(deviceLightBrightnessSwitchView)
                }

                // Day & Night mode Auto Turn off section.
                autoTurnOffSwitch = customView<DeviceLightSettingView> {
                    id = View.generateViewId()

                    leftPadding = dip(20)

                    title = context.getContextString(R.string.notification_text_auto_turn_off)

                    rightImgClick = {
                        toggleTimerLight()
                    }
                }.lparams(wrapContent, wrapContent) {
                    // The auto turn-off row is anchored below whichever brightness control is
                    // visible for this SKU.
                    if (isMiniSku) {
                        below(separator)
                    } else {
                        below(lightBrightnessSeekBar)
                    }
                }

                // Start hours.
                llTimeContainer = linearLayout {
                    // Two columns of equal width (width 0, weight 1) hold the start and end
                    // readouts that updateTimeRange fills.
                    id = View.generateViewId()

                    startTime = customView<NightModeView> {
                        setModeImgRes(R.drawable.ic_luka_settings_turn_on)
                        setModeTitleTxt(getAppString(R.string.notification_text_turn_on))
                        gravity = Gravity.CENTER_HORIZONTAL
                    }.lparams(wrapContent, wrapContent) {
                        width = 0
                        weight = 1f
                    }

                    // End hours.
                    endTime = customView<NightModeView> {
                        setModeImgRes(R.drawable.ic_luka_settings_turn_off)
                        setModeTitleTxt(getAppString(R.string.notification_text_turn_off))
                        gravity = Gravity.CENTER_HORIZONTAL
                    }.lparams(wrapContent, wrapContent) {
                        width = 0
                        weight = 1f
                    }
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(24)
                    below(autoTurnOffSwitch)
                }

                // Holds the centred duration readout and the picker; applyTimerState sets this
                // container's intercept flag.
                circlePickerContainer = customView<InterceptRelativeLayout> {
                    id = View.generateViewId()

                    horizontalPadding = dip(20)

                    txtTimeShow = addTextDefaults {
                        textSize = 34f
                        textColor = ThemeColors.instance.parseColor("#888888")
                    }.lparams(wrapContent, wrapContent) {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }

                    circlePicker = customView<CirclePicker> {
                        // Registers the listener through which every picker change reaches
                        // updateTimeRange.
                        setOnTimerChangeListener(OnTimerChangeListenerImpl())
                    }
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(15)
                    below(llTimeContainer)
                }

                // The time section starts hidden and stays hidden until applyLightSettings or a
                // brightness change reveals it.
                setTimeControlsVisible(false)
            }
        }
    }
}
