/*
 * Builds a scrolling page that guides the user through a three-step sound-based network setup. The
 * page has a title, a guide image, a description, and a row of numbered step badges joined by two
 * strands of dots, with a label under the row. createView must run before showStep or
 * bindSkuResources, because both write to the lateinit views and the dot lists that createView
 * fills. showStep restyles the badges and dots for the given step, then restarts a 200 ms
 * main-thread ticker that darkens one strand's dots one at a time. All of this shares a single
 * timer handle, and each new step disposes the previous ticker before starting another.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.NetworkingSinVoiceStep
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topOf
import org.jetbrains.anko.verticalLayout
import app.ui.theme.ThemeColors

class SinVoiceNetworkingLayout : PageLayoutBase() {

    private lateinit var txtTitle: TextView
    private lateinit var imgIconGuide: ImageView
    private lateinit var txtDescription: TextView
    private lateinit var stepsLayout: LinearLayout
    private lateinit var txtFirstStep: TextView
    private lateinit var txtSecondStep: TextView
    private lateinit var txtLastStep: TextView
    /**
     * Holds the running dot animation. It is null when no ticker is active and is replaced on
     * every startTimer call.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Dots between badges 1 and 2, in left-to-right order. Both strands are built with the same
     * count (dotCnt / 2), and startTimer relies on that equality.
     */
    private val firstStepDots: MutableList<View> = mutableListOf()
    private val secondStepDots: MutableList<View> = mutableListOf()

    /**
     * Badges already reached get the plain gradient look from applyInactiveStepStyle, and later
     * ones get the stroked look. Any step not matched below leaves styles untouched, but the
     * ticker still restarts.
     */
    fun showStep(step: NetworkingSinVoiceStep) {
        when (step) {
            NetworkingSinVoiceStep.GenerateSinVoice -> {
                applyInactiveStepStyle(txtFirstStep)
                applyActiveStepStyle(txtSecondStep)
                applyActiveStepStyle(txtLastStep)

                firstStepDots.forEach {
                    it.backgroundResource = R.drawable.gray_ellipse_dot
                }
                secondStepDots.forEach {
                    it.backgroundResource = R.drawable.gray_ellipse_dot
                }
            }
            // The first strand stays fully dark, while the second is reset to light so the ticker
            // can fill it.
            NetworkingSinVoiceStep.AppPlaySinVoice -> {
                applyInactiveStepStyle(txtFirstStep)
                applyInactiveStepStyle(txtSecondStep)
                applyActiveStepStyle(txtLastStep)

                firstStepDots.forEach {
                    it.backgroundResource = R.drawable.gray_ellipse_dot_darker
                }
                secondStepDots.forEach {
                    it.backgroundResource = R.drawable.gray_ellipse_dot
                }
            }
            // txtSecondStep is not restyled here, so it keeps whatever style the previous showStep
            // call gave it.
            NetworkingSinVoiceStep.DeviceConnectingNetwork -> {
                applyInactiveStepStyle(txtFirstStep)
                applyInactiveStepStyle(txtLastStep)

                firstStepDots.forEach {
                    it.backgroundResource = R.drawable.gray_ellipse_dot_darker
                }
                secondStepDots.forEach {
                    it.backgroundResource = R.drawable.gray_ellipse_dot_darker
                }
            }
            else -> {
            }
        }
        // Runs for every step, including the unmatched ones, so a ticker is always live after this
        // call.
        startTimer(step)
    }

    override fun createView(context: Context): View {
        // Read once to size the dot strands so the badge row fits the screen width.
        val screenWidth = DisplayUtils.getScreenWidth(context)
        return context.scrollView {
            isVerticalScrollBarEnabled = false
            lparams {
                width = matchParent
                height = matchParent
            }
            // Stretches the relativeLayout to the viewport height, so the bottom-aligned labels
            // sit at the screen bottom even when the content is short.
            isFillViewport = true
            relativeLayout {

                lparams(width = matchParent, height = matchParent)
                verticalLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    backgroundColor = ThemeColors.colorSecondary
                    txtTitle = addText(getAppString(R.string.many_lans_setting)) {
                        textSize = 26f
                        textColor = ThemeColors.colorPrimary
                    }.lparams {
                        leftMargin = dip(20)
                    }
                    imgIconGuide = imageView {
                        backgroundResource = R.drawable.corner_button_bg
                        imageResource = R.drawable.sin_voice_connection_guide
                    }.lparams {
                        width = matchParent
                        height = dip(250)
                        topMargin = dip(31)
                        horizontalMargin = dip(20)
                    }

                    txtDescription = addText(getAppString(R.string.release_music_to_connect)) {
                        gravity = Gravity.LEFT
                        textColor = ThemeColors.toColorInt("#888888")
                        textSize = 15f
                    }.lparams {
                        width = matchParent
                        leftMargin = dip(28)
                        rightMargin = dip(28)
                        topMargin = dip(24)
                    }

                }
                // Kept in a local so the badge row can be placed directly above it with topOf.
                val stepsLabel: TextView
                stepsLabel = addText(getAppString(R.string.input_network_account)) {
                    id = View.generateViewId()
                    gravity = Gravity.CENTER
                    textColor = Color.parseColor("#888888")
                    textSize = 12f
                }.lparams {
                    alignParentLeft()
                    alignParentBottom()
                    leftMargin = dip(28)
                    topMargin = dip(12)
                    // All three labels share a 70 dp bottom margin, so they line up on one
                    // baseline.
                    bottomMargin = dip(70)
                }

                addText(getAppString(R.string.loudly_play)) {
                    id = View.generateViewId()
                    gravity = Gravity.CENTER
                    textColor = Color.parseColor("#333333")
                    textSize = 12f
                }.lparams {
                    alignParentBottom()
                    centerHorizontally()
                    topMargin = dip(12)
                    bottomMargin = dip(70)
                }

                addText(getAppString(R.string.equipment_access_network)) {
                    id = View.generateViewId()
                    gravity = Gravity.CENTER
                    textColor = Color.parseColor("#333333")
                    textSize = 12f
                }.lparams {
                    alignParentRight()
                    alignParentBottom()
                    rightMargin = dip(37)
                    topMargin = dip(12)
                    bottomMargin = dip(70)
                }

                // Worked example at density 3 and 1080 px width: space = 1080 - 270 = 810,
                // dotsWidth = 810 - 276 = 534, and dotCnt = 534 / 30 = 17 by integer division. The
                // divisor is 10 dp because each dot takes 4 dp plus 3 dp margins on each side. On
                // a narrow screen the result can be zero or negative, and then no dots are added.
                val space = screenWidth - dip(30) * 3
                val dotsWidth = space - dip(46) * 2
                val dotCnt = dotsWidth / dip(10)
                linearLayout {
                    id = View.generateViewId()
                    gravity = Gravity.CENTER_VERTICAL

                    txtFirstStep = addText("1") {
                        gravity = Gravity.CENTER
                        id = View.generateViewId()
                        textColor = ThemeColors.colorSecondary
                        textSize = 16f
                        backgroundDrawable = GradientDrawable().apply {
                            colors = intArrayOf(
                                ThemeColors.toColorInt("#5AA0FF"),
                                ThemeColors.toColorInt("#2F80ED")
                            )
                            cornerRadius = dip(15).toFloat()
                        }
                    }.lparams(width = dip(30), height = dip(30))

                    // Each strand gets half the count, and integer division drops any odd dot.
                    // With the 17 above, each strand gets 8.
                    for (i in 0 until (dotCnt / 2)) {
                        val dot = createDotView(R.drawable.gray_ellipse_dot, context)
                        firstStepDots.add(dot)
                        addView(dot)
                    }

                    txtSecondStep = addText("2") {
                        gravity = Gravity.CENTER
                        id = View.generateViewId()
                        textColor = ThemeColors.colorPrimary
                        textSize = 16f
                        backgroundDrawable = GradientDrawable().apply {
                            colors = intArrayOf(
                                ThemeColors.toColorInt("#5AA0FF"),
                                ThemeColors.toColorInt("#2F80ED")
                            )
                            // Badges 2 and 3 start with a stroke and badge 1 does not; this
                            // matches the look showStep later applies to not-yet-reached steps.
                            setStroke(dip(1), ThemeColors.toColorInt("#5AA0FF"))
                            cornerRadius = dip(15).toFloat()
                        }
                    }.lparams(width = dip(30), height = dip(30))


                    for (i in 0 until (dotCnt / 2)) {
                        val dot = createDotView(R.drawable.gray_ellipse_dot, context)
                        secondStepDots.add(dot)
                        addView(dot)
                    }

                    txtLastStep = addText("3") {
                        id = View.generateViewId()
                        gravity = Gravity.CENTER
                        textColor = ThemeColors.colorPrimary
                        textSize = 16f
                        backgroundDrawable = GradientDrawable().apply {
                            colors = intArrayOf(
                                ThemeColors.toColorInt("#5AA0FF"),
                                ThemeColors.toColorInt("#2F80ED")
                            )
                            setStroke(dip(1), ThemeColors.toColorInt("#5AA0FF"))
                            cornerRadius = dip(15).toFloat()
                        }
                    }.lparams(width = dip(30), height = dip(30))

                }.lparams {

                    // Places the row just above the left-hand label, centred across the page.
                    topOf(stepsLabel)
                    centerHorizontally()
                }.also { stepsLayout = it }

            }
        }

    }

    /**
     * Always disposes the previous ticker first, so only one animation ever writes to the dots.
     */
    private fun startTimer(step: NetworkingSinVoiceStep) {
        cancelTimer()

        // Emits 0, 1, 2, … every 200 ms on the main thread, starting immediately, so the view
        // updates need no thread hop.
        timerDisposable = Observable.interval(
            0,
            200,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        )
            .subscribe {
                // GenerateSinVoice animates the first strand, and every other step animates the
                // second.
                val nextDots = if (step == NetworkingSinVoiceStep.GenerateSinVoice) {
                    firstStepDots
                } else {
                    secondStepDots
                }
                // Uses the first strand's size for both strands, which is valid only because
                // createView builds them the same length. When there are zero dots, every tick
                // does nothing, but the ticker keeps running.
                val total = firstStepDots.size
                if (total > 0) {
                    // With 8 dots, ticks 0–7 darken dots 0–7 in turn and tick 8 resets the strand
                    // to light. The cycle then repeats every 9 ticks, or 1.8 s.
                    val tick = it % (total + 1)
                    if (tick < firstStepDots.size) {
                        nextDots[tick.toInt()].backgroundResource = R.drawable.gray_ellipse_dot_darker
                    } else {
                        // The reset uses the light drawable even under DeviceConnectingNetwork, so
                        // a strand that showStep made fully dark still blinks back to light once
                        // per cycle.
                        nextDots.forEach { dot ->
                            dot.backgroundResource = R.drawable.gray_ellipse_dot
                        }
                    }

                }
            }
    }

    /**
     * Builds a plain LinearLayout as a 4×4 dp dot with 3 dp margins on each side, giving the 10 dp
     * per dot that createView's count assumes.
     */
    private fun createDotView(resourceId: Int, context: Context): View {
        val view = LinearLayout(context)
        view.backgroundResource = resourceId
        view.layoutParams = LinearLayout.LayoutParams(view.dip(4), view.dip(4)).apply {
            leftMargin = view.dip(3)
            rightMargin = view.dip(3)
        }
        return view
    }

    /**
     * Sets the primary text colour, a 1 dp light-grey stroke, and a gradient fill. The 15 dp
     * radius on a 30 dp badge makes it a circle. A new drawable is made on every call, so badges
     * never share drawable state.
     */
    private fun applyActiveStepStyle(view: TextView) {
        view.textColor = ThemeColors.colorPrimary
        view.backgroundDrawable = GradientDrawable().apply {
            setStroke(view.dip(1), ThemeColors.toColorInt("#E0E0E0"))
            colors = intArrayOf(
                ThemeColors.toColorInt("#5AA0FF"),
                ThemeColors.toColorInt("#2F80ED")
            )
            cornerRadius = view.dip(15).toFloat()
        }
    }

    /**
     * Same gradient and radius with no stroke and the secondary text colour, which is the look
     * badge 1 is given in createView.
     */
    private fun applyInactiveStepStyle(view: TextView) {
        view.textColor = ThemeColors.colorSecondary
        view.backgroundDrawable = GradientDrawable().apply {
            colors = intArrayOf(
                ThemeColors.toColorInt("#5AA0FF"),
                ThemeColors.toColorInt("#2F80ED")
            )
            cornerRadius = view.dip(15).toFloat()
        }
    }

    /**
     * Skips a null or already-disposed handle and then clears the field, so calling this again
     * does nothing.
     */
    private fun cancelTimer() {
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        timerDisposable = null
    }

    /**
     * Overwrites the title text and guide image that createView set, using values from the current
     * SKU resource provider. It must be called after createView, since both views are lateinit.
     */
    public fun bindSkuResources() {
        val skuConfigProvider = SkuResourceProviders.getResourceProvider()
        txtTitle.text = skuConfigProvider.token
        imgIconGuide.imageResource = skuConfigProvider.wifiGuideRes
    }
}
