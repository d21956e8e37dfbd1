/*
 * Builds a full-screen scrolling view that shows a title, a guide image, a red subtitle and a
 * three-step progress row: numbered badges joined by two runs of small dots, with a caption under
 * each step. createView must run before anything else, because it assigns the lateinit views and
 * fills the two dot lists that setStep, startTimer and updateContent read. setStep restyles the
 * badges and dots for a NetworkingStep, then starts a 200 ms main-thread timer that animates one
 * run of dots until stopTimer or the next setStep disposes it. updateContent replaces the image
 * and title text with values from the SkuResourceProviders resource provider.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.NetworkingStep
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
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
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class BluetoothNetworkingLayout : PageLayoutBase() {

    /**
     * Each lateinit view is assigned only inside createView, so calling setStep or updateContent
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var imgIconGuide: ImageView
    private lateinit var txtTitle: TextView
    private lateinit var txtSubtitle: TextView
    private lateinit var txtFirstStep: TextView
    private lateinit var txtSecondStep: TextView
    private lateinit var txtThirdStep: TextView
    private lateinit var layoutSteps: LinearLayout

    /**
     * Holds the one running interval subscription; startTimer disposes the previous one before
     * storing a new one, so two timers never animate at once.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Filled in createView with the dots between badge 1 and badge 2; secondStepDots holds those
     * between badge 2 and badge 3.
     */
    private val firstStepDots = mutableListOf<View>()
    private val secondStepDots = mutableListOf<View>()

    /**
     * The interval emits 0 immediately and then every 200 ms on the main thread, so views can be
     * touched directly. The first run animates for APP_SEND_WIFI_INFO_TO_DEVICE and the second run
     * for every other step.
     */
    private fun startTimer(step: NetworkingStep) {
        disposeTimer()
        timerDisposable = Observable.interval(0, 200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { time ->
                val dots = when (step) {
                    NetworkingStep.APP_SEND_WIFI_INFO_TO_DEVICE -> firstStepDots
                    else -> secondStepDots
                }
                // With no dots the tick does nothing.
                if (dots.isNotEmpty()) {
                    // Light the dots one per tick, then reset them all on the extra tick
                    val index = time % (dots.size + 1)
                    // Worked example with 3 dots: ticks 0, 1 and 2 colour dots 0, 1 and 2. Tick 3
                    // gives index 3, which resets the whole run. Tick 4 wraps to index 0, so one
                    // cycle lasts 4 ticks, or 800 ms.
                    if (index < dots.size) {
                        dots[index.toInt()].backgroundResource = R.drawable.ic_dot_colored
                    } else {
                        dots.forEach { dot ->
                            dot.backgroundResource = R.drawable.ic_dot
                        }
                    }
                }
            }
    }

    /**
     * A bare LinearLayout serves as a 4dp square with 3dp margins on both sides, so each dot takes
     * 10dp of row width. This matches the dip(10) divisor used to count dots in createView.
     */
    private fun createDot(resId: Int, context: Context): View = LinearLayout(context).apply {
        backgroundResource = resId
        layoutParams = LinearLayout.LayoutParams(dip(4), dip(4)).apply {
            leftMargin = dip(3)
            rightMargin = dip(3)
        }
    }

    /**
     * Marks a step not yet reached: primary text colour, a 1dp stroke and the gradient fill. On a
     * 30dp badge a 15dp corner radius makes the shape round.
     */
    private fun TextView.styleStepOutlined() {
        val colors = ThemeColors.instance
        this.setTextColor(colors.colorPrimary)
        val shape = GradientDrawable()
        shape.setStroke(dip(1), colors.toColorInt("#5AA0FF"))
        shape.colors = intArrayOf(colors.toColorInt("#5AA0FF"), colors.toColorInt("#2F80ED"))
        shape.cornerRadius = dip(15).toFloat()
        this.background = shape
    }

    /**
     * Marks a reached step: secondary text colour and the same gradient with no stroke, the same
     * look badge 1 gets in createView.
     */
    private fun TextView.styleStepFilled() {
        val colors = ThemeColors.instance
        this.setTextColor(colors.colorSecondary)
        val shape = GradientDrawable()
        shape.colors = intArrayOf(colors.toColorInt("#5AA0FF"), colors.toColorInt("#2F80ED"))
        shape.cornerRadius = dip(15).toFloat()
        this.background = shape
    }

    /**
     * Disposes only a live subscription; a null or already-disposed one is left alone, so repeated
     * calls are harmless.
     */
    private fun disposeTimer() {
        if (timerDisposable?.isDisposed == false) timerDisposable?.dispose()
    }

    override fun createView(context: Context): View {
        // Screen width in pixels; each caption takes a third of it and the dot count is derived
        // from two thirds of it.
        val width = DisplayUtils.getScreenWidth(context)
        val colors = ThemeColors.instance

        return context.scrollView {
            isVerticalScrollBarEnabled = false
            lparams(matchParent, matchParent) {
                isFillViewport = true
            }

            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

                verticalLayout {
                    layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

                    backgroundColor = colors.colorSecondary
                    // Starts with the connection-failed string; updateContent later overwrites
                    // this text with the provider's skuId.
                    txtTitle = addText(getAppString(R.string.label_connection_failed)) {
                        textSize = 26f
                        textColor = colors.colorPrimary
                    }.lparams(wrapContent, wrapContent) {
                        leftMargin = dip(20)
                    }
                    // Stored through this inside the builder so updateContent can swap the image;
                    // the view is 250dp tall with 20dp side margins.
                    imageView {
                        backgroundResource = R.drawable.bg_background
                        imageResource = R.drawable.faq
                        imgIconGuide = this
                    }.lparams(width = matchParent, height = dip(250)) {
                        topMargin = dip(31)
                        horizontalMargin = dip(20)
                    }
                    txtSubtitle = addText(getAppString(R.string.label_connection_failed_subtitle)) {
                        textSize = 15f
                        textColor = colors.toColorInt("#E53935")
                        gravity = Gravity.CENTER
                    }.lparams(matchParent, wrapContent) {
                        horizontalMargin = dip(45)
                        topMargin = dip(24)
                    }
                }

                // All three captions sit at the parent's bottom with a 70dp bottom margin. Only
                // this one is kept, because the badge row is placed above it.
                val firstStepLabel = addText(getAppString(R.string.label_create_a_wifi_network)) {
                    id = View.generateViewId()
                    textSize = 12f
                    textColor = Color.parseColor("#888888")
                    gravity = Gravity.CENTER
                }.lparams(width / 3, wrapContent) {
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    topMargin = dip(12)
                    bottomMargin = dip(70)
                }

                addText(getAppString(R.string.label_get_real_wifi_name_and_password)) {
                    id = View.generateViewId()
                    textSize = 12f
                    textColor = Color.parseColor("#888888")
                    gravity = Gravity.CENTER
                }.lparams(width / 3, wrapContent) {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    topMargin = dip(12)
                    bottomMargin = dip(70)
                }

                addText(getAppString(R.string.label_make_sure_luka_update)) {
                    id = View.generateViewId()
                    textSize = 12f
                    textColor = Color.parseColor("#888888")
                    gravity = Gravity.CENTER
                }.lparams(width / 3, wrapContent) {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    topMargin = dip(12)
                    bottomMargin = dip(70)
                }

                layoutSteps = linearLayout {
                    id = View.generateViewId()
                    // Number of dots that fit between two step badges, rounded up
                    val realWidth = width * 2 / 3
                    val maxCount = (realWidth - dip(60)) / dip(10)
                    val count: Int
                    // Worked example: a 1080 px screen at density 3 gives realWidth 720, and (720
                    // - 180) / 30 = 18, which is even, so count is 9 per run. A maxCount of 19
                    // would give 10.
                    if (maxCount % 2 != 0) {
                        count = maxCount / 2 + 1
                    } else {
                        count = maxCount / 2
                    }
                    gravity = Gravity.CENTER_VERTICAL
                    // Badge 1 starts filled and badges 2 and 3 start outlined, the same state
                    // setStep sets for APP_SEND_WIFI_INFO_TO_DEVICE.
                    txtFirstStep = addText("1") {
                        textSize = 16f
                        gravity = Gravity.CENTER
                        id = View.generateViewId()
                        textColor = colors.colorSecondary
                        val shape = GradientDrawable()
                        shape.colors = intArrayOf(colors.toColorInt("#5AA0FF"), colors.toColorInt("#2F80ED"))
                        shape.cornerRadius = dip(15).toFloat()
                        background = shape
                    }.lparams(dip(30), dip(30))

                    // Each dot is added to the row and also recorded in the list, so setStep and
                    // the timer can recolour it later without a view lookup.
                    for (i in 0 until count) {
                        val dot = createDot(R.drawable.ic_dot, context)
                        firstStepDots.add(dot)
                        this.addView(dot)
                    }

                    txtSecondStep = addText("2") {
                        textSize = 16f
                        gravity = Gravity.CENTER
                        id = View.generateViewId()
                        textColor = colors.colorPrimary
                        val shape = GradientDrawable()
                        shape.setStroke(dip(1), colors.toColorInt("#5AA0FF"))
                        shape.colors = intArrayOf(colors.toColorInt("#5AA0FF"), colors.toColorInt("#2F80ED"))
                        shape.cornerRadius = dip(15).toFloat()
                        background = shape
                    }.lparams(dip(30), dip(30))

                    for (i in 0 until count) {
                        val dot = createDot(R.drawable.ic_dot, context)
                        secondStepDots.add(dot)
                        this.addView(dot)
                    }

                    txtThirdStep = addText("3") {
                        id = View.generateViewId()
                        textSize = 16f
                        gravity = Gravity.CENTER
                        textColor = colors.colorPrimary
                        val shape = GradientDrawable()
                        shape.setStroke(dip(1), colors.toColorInt("#5AA0FF"))
                        shape.colors = intArrayOf(colors.toColorInt("#5AA0FF"), colors.toColorInt("#2F80ED"))
                        shape.cornerRadius = dip(15).toFloat()
                        background = shape
                    }.lparams(dip(30), dip(30))
                }.lparams(wrapContent, wrapContent) {
                    // Keeps the badge row directly above the captions and centred horizontally,
                    // whatever the screen height.
                    topOf(firstStepLabel)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
            }
        }
    }

    /**
     * Leaves the dots in whatever colours the last tick set; call setStep to restore a full step
     * state.
     */
    fun stopTimer() {
        disposeTimer()
    }

    /**
     * Example for DEVICE_VERIFY_WIFI_PASSWORD: badges 1 and 2 are filled, the first run turns
     * solid coloured, the second run is reset, and the timer then animates the second run. Any
     * other step value leaves styles and dots unchanged but still starts the timer on the second
     * run.
     */
    fun setStep(step: NetworkingStep) {
        when (step) {
            NetworkingStep.APP_SEND_WIFI_INFO_TO_DEVICE -> {
                txtFirstStep.styleStepFilled()
                txtSecondStep.styleStepOutlined()
                txtThirdStep.styleStepOutlined()
                firstStepDots.forEach { it.backgroundResource = R.drawable.ic_dot }
                secondStepDots.forEach { it.backgroundResource = R.drawable.ic_dot }
            }
            NetworkingStep.DEVICE_VERIFY_WIFI_PASSWORD -> {
                txtFirstStep.styleStepFilled()
                txtSecondStep.styleStepFilled()
                txtThirdStep.styleStepOutlined()
                firstStepDots.forEach { it.backgroundResource = R.drawable.ic_dot_colored }
                secondStepDots.forEach { it.backgroundResource = R.drawable.ic_dot }
            }
            NetworkingStep.DEVICE_CONNECTING -> {
                txtFirstStep.styleStepFilled()
                txtSecondStep.styleStepFilled()
                txtThirdStep.styleStepFilled()
                firstStepDots.forEach { it.backgroundResource = R.drawable.ic_dot_colored }
                secondStepDots.forEach { it.backgroundResource = R.drawable.ic_dot_colored }
            }
            else -> {
            }
        }
        // Runs after the restyling, so the timer's immediate first tick lights dot 0 of the chosen
        // run on top of the freshly set colours. Under DEVICE_CONNECTING the second run is all
        // coloured until its reset tick, then it cycles like the others.
        startTimer(step)
    }

    /**
     * Needs createView first. The image resource comes from provider.status and the title text
     * from provider.skuId, replacing the title set in createView.
     */
    fun updateContent() {
        val provider = SkuResourceProviders.getResourceProvider()
        imgIconGuide.imageResource = provider.status
        txtTitle.text = provider.skuId
    }
}
