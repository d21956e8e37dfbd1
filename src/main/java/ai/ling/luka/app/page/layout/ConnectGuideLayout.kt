/*
 * Builds the device-connection guide page with Anko: a guide image, a confirm prompt, a looping
 * how-to video with its caption, a confirmation checkbox, a connect button and a help text in the
 * top-right corner. createView must run first, since the view fields are lateinit and assigned
 * there. bindSku then fills text and images from the current SKU resource provider and decides
 * which optional views may appear. updateCountdown is called with the countdown state, putting the
 * remaining seconds on the button label and, once it reaches zero, revealing and starting the
 * video. The connect button is enabled only while the checkbox is checked and the countdown has
 * finished, and this rule is recomputed in both the checkbox listener and updateCountdown.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setInvisible
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.provider.SkuResourceProviders
import app.ui.theme.ThemeColors
import ai.ling.luka.app.view.FixedTextureVideoView
import ai.ling.luka.app.widget.ShadowButtonView
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onCheckedChange
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ConnectGuideLayout : PageLayoutBase() {

    private lateinit var imgIconGuide: ImageView
    private lateinit var txtConfirm: TextView
    lateinit var txtHowToEnterRadarState: TextView
    private lateinit var videoHowToEnterRadarState: FixedTextureVideoView
    private lateinit var cbLukaStatusConfirmed: CheckBox
    lateinit var startConnect: ShadowButtonView
    /**
     * Last finished flag passed to updateCountdown; the checkbox listener reads it, so ticking the
     * box alone cannot enable the button before the countdown ends.
     */
    private var finished = false

    lateinit var txtConnectGuideHelp: TextView

    private fun buildResourceUri(rawName: Int): String {
        val path = "android.resource://" + PbrApplication.app.packageName
        return "$path/$rawName"
    }

    /**
     * Builds the whole view tree and assigns the lateinit view fields, so it must run before
     * bindSku or updateCountdown touch them. The help text is added to the outer RelativeLayout
     * rather than the vertical column, which lets it pin to the top-right corner.
     */
    override fun createView(context: Context): View {
        return context.relativeLayout {
            backgroundColor = ThemeColors.colorSecondaryValue()
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            verticalLayout {
                layoutParams = LinearLayout.LayoutParams(
                    matchParent, wrapContent
                )

                imgIconGuide = imageView {
                    backgroundResource = R.drawable.bg_connect_guide_phone
                    imageResource = R.mipmap.guide_luka
                    layoutParams = LinearLayout.LayoutParams(matchParent, dip(200)).apply {
                        horizontalMargin = dip(19)
                    }
                }

                txtConfirm = addText {
                    gravity = Gravity.CENTER
                    textColor = ThemeColors.parseColor("#2F80ED")
                    textSize = 15F
                    setLineSpacing(0F, 1.2F)
                }.lparams(matchParent) {
                    horizontalMargin = dip(27)
                    topMargin = dip(23)
                }

                videoHowToEnterRadarState =
                    customView<FixedTextureVideoView> {
                        // Starts invisible with no video path; updateCountdown shows it and sets
                        // the path once the countdown reaches zero.
                        setInvisible()
                        id = View.generateViewId()
                        // loop the guide video
                        setOnCompletionListener {
                            start()
                        }
                    }.lparams(wrapContent, dip(150)) {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }

                txtHowToEnterRadarState = addText {
                    text = "${getAppString(R.string.how_to_discoverable_step1)}\n${getAppString(
                        R.string.how_to_discoverable_step2
                    )}"
                    gravity = Gravity.CENTER
                    textSize = 15F
                    textColor = Color.parseColor("#333333")
                }.lparams(matchParent) {
                    horizontalMargin = dip(27)
                }

                cbLukaStatusConfirmed = checkBox {
                    textColor = ThemeColors.parseColor("#2F80ED")
                    textSize = 15F
                    leftPadding = dip(6)
                    buttonDrawable = StateListDrawable().apply {
                        addState(
                            intArrayOf(android.R.attr.state_checked),
                            ContextCompat.getDrawable(context, R.mipmap.cb_active)
                        )
                        addState(
                            intArrayOf(-android.R.attr.state_checked),
                            ContextCompat.getDrawable(context, R.mipmap.cb_inactive)
                        )
                    }
                    // Same enable rule as updateCountdown. startConnect is assigned further down,
                    // which works because this listener only runs on a later check change.
                    onCheckedChange { _, isChecked ->
                        startConnect.onclicked = isChecked && finished
                    }
                }.lparams {
                    topMargin = dip(42)
                    gravity = Gravity.CENTER_HORIZONTAL
                }

                startConnect = customView<ShadowButtonView> {
                    imgShadow.backgroundResource = R.drawable.btn_shadow_connect_luka_mini
                    id = View.generateViewId()
                    text = getAppString(R.string.connect_btn_connect)
                    // Starts disabled until both the checkbox and a finished countdown allow it.
                    onclicked = false
                }.lparams {
                    topMargin = dip(23)
                    gravity = Gravity.CENTER_HORIZONTAL
                }

            }

            txtConnectGuideHelp = addText(getAppString(R.string.connect_page_help)) {
                textSize = 15F
                textColor = Color.parseColor("#333333")
                // Hidden by default; bindSku shows it only when the provider has both a non-blank
                // language and a non-blank device name.
                hide(this@addText)
            }.lparams {
                alignParentTop()
                alignParentRight()
                rightMargin = dip(23)
            }

        }
    }

    /**
     * Reads the current provider from SkuResourceProviders rather than from sku, and uses it for
     * the guide image, checkbox text, prompt text and which optional views can appear.
     */
    fun bindSku(sku: SkuModel) {
        val resourceProvider = SkuResourceProviders.getResourceProvider()
        imgIconGuide.imageResource = resourceProvider.progress
        cbLukaStatusConfirmed.text = resourceProvider.deviceModel

        // A provider value of -1 means no video. With a video, the caption and player are set
        // invisible so updateCountdown can reveal them later. Without one, they are hidden, and
        // updateCountdown never shows them.
        if (resourceProvider.radarStateVideoRes != -1) {
            txtHowToEnterRadarState.setInvisible()
            videoHowToEnterRadarState.setInvisible()
        } else {
            hide(txtHowToEnterRadarState)
            hide(videoHowToEnterRadarState)
        }

        if (!resourceProvider.language.isBlank() && !resourceProvider.deviceName.isBlank()) {
            txtConnectGuideHelp.show()
        } else {
            hide(txtConnectGuideHelp)
        }

        // The prompt takes the provider's region text; sku only picks its styling: left-aligned
        // blue 15sp for the three listed models, and centred primary-colour 18sp for any other.
        txtConfirm.text = resourceProvider.region
        when (sku) {
            SkuModel.LUKAMINI, SkuModel.LUKAJFLY, SkuModel.LUKABOX -> {
                txtConfirm.gravity = Gravity.START
                txtConfirm.textColor = ThemeColors.parseColor("#2F80ED")
                txtConfirm.textSize = 15F
            }
            else -> {
                txtConfirm.textSize = 18F
                txtConfirm.textColor = ThemeColors.colorPrimaryValue()
                txtConfirm.gravity = Gravity.CENTER
            }
        }

    }

    fun updateCountdown(finished: Boolean, timeDown: Int) {
        this.finished = finished
        // Recomputed here and in the checkbox listener, so whichever of the two changes last
        // decides whether the button is enabled.
        startConnect.onclicked = cbLukaStatusConfirmed.isChecked && finished
        // Zero or below means the countdown is over. Each such call resets the label, sets the
        // video path again and restarts playback.
        if (timeDown <= 0) {
            val resourceProvider = SkuResourceProviders.getResourceProvider()
            startConnect.text = getAppString(R.string.connect_btn_connect)
            if (resourceProvider.radarStateVideoRes != -1) {
                videoHowToEnterRadarState.show()
                txtHowToEnterRadarState.show()
                txtHowToEnterRadarState.text =
                    "${getAppString(R.string.how_to_discoverable_step1)}\n${getAppString(
                        R.string.how_to_discoverable_step2
                    )}"

                videoHowToEnterRadarState.setVideoPath(buildResourceUri(resourceProvider.radarStateVideoRes))
                videoHowToEnterRadarState.start()
            }
        } else {
            // While counting, the seconds and two spaces come before the connect text, e.g. 5
            // gives 5 followed by two spaces and the label.
            startConnect.text = "$timeDown  ${getAppString(R.string.connect_btn_connect)}"
        }
    }

}
