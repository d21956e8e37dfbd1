/*
 * Builds a page that offers networking modes as tappable gradient cards in a vertical column, and
 * forwards each tap to a public callback. createView builds a sinVoice card and a Bluetooth card
 * through generateItemViewAndLayout, keeps their containers in lateinit fields, and adds a hidden
 * text row for the QR-code option. updateConnectLayouts reads the current SKU model and hides the
 * cards that model does not offer. It therefore has to run after createView has assigned those
 * fields; calling it earlier throws on the uninitialized lateinit property.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.view.ShadowLayout
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.displayMetrics
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors

class ChooseNetworkingModeLayout : PageLayoutBase() {
    /**
     * Left-to-right blue gradient for the Bluetooth card; its corner radius is set in createView,
     * not here.
     */
    private val bluetoothBackground = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(
            ColorPalette.instance.toColorInt("#5AA0FF"),
            ColorPalette.instance.toColorInt("#2F80ED"))
    )
    /**
     * Same colours as the Bluetooth gradient but a separate instance, so each card owns its
     * drawable and gets its corner radius set on its own.
     */
    private var sinVoiceBackground = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(
            ColorPalette.instance.toColorInt("#5AA0FF"),
            ColorPalette.instance.toColorInt("#2F80ED")
        ))
    
    /**
     * Assigned in createView and read by updateConnectLayouts, which is how one card can be hidden
     * after layout.
     */
    private lateinit var sinVoiceConnectLayout: RelativeLayout
    private lateinit var bluetoothConnectLayout: RelativeLayout
    
    /**
     * The click listeners read these properties when the tap happens, so assigning them after
     * createView still takes effect; the defaults do nothing.
     */
    public var onQRCodeModeViewClick: () -> Unit = {}
    public var onBluetoothModeViewClick: () -> Unit = {}
    public var onSinVoiceModeViewClick: () -> Unit = {}

    // Adds a shadowed card with a gradient background and a centered title
    private fun _LinearLayout.generateItemViewAndLayout(
        bgDrawable: Drawable,
        text: String,
        closure: (_RelativeLayout.() -> Unit)?
    ): RelativeLayout = relativeLayout {
        // The shadow's size comes from the inner row: screen width minus 100dp, by 85dp. For
        // example, a 1080px-wide screen at density 3 gives 1080 − 300 = 780px by 255px.
        customView<ShadowLayout> {
            shadowLeft = dip(30)
            shadowRight = dip(30)
            shadowTop = dip(30)
            shadowBottom = dip(30)
            blur = dip(30)
            radius = dip(8)
            shadowColor = ThemeColors.instance.toColorInt("#33000000")

            linearLayout {
                val displayWidth = context.displayMetrics.widthPixels
                val newWidth = displayWidth - dip(100)
                val newHeight = dip(85)
                layoutParams = LinearLayout.LayoutParams(newWidth, newHeight)
            }
        }

        // No positioning rules are added, so this 126dp gradient panel sits on top of the shadow
        // at the top-left of the 145dp container.
        verticalLayout {
            gravity = Gravity.CENTER
            backgroundDrawable = bgDrawable

            addText(text) {
                textSize = 26f
                textColor = ColorPalette.instance.colorGray
            }
        }.lparams {
            width = matchParent
            height = dip(126)
        }
        
        // Runs with the card container as receiver, so a listener set in the closure covers the
        // whole card.
        closure?.invoke(this)
    }.lparams {
        width = matchParent
        height = dip(145)
        topMargin = dip(20)
        horizontalMargin = dip(20)
    }
    
    override fun createView(context: Context): View = context.verticalLayout {
        // The params are created as wrap-content and then immediately overwritten, so the column
        // fills its parent.
        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).also {
            it.width = matchParent; it.height = matchParent
        }
        verticalPadding = dip(20)
        // Lets children draw beyond their own bounds instead of being clipped.
        clipChildren = false
        
        // An 8dp radius on the gradient matches the ShadowLayout's 8dp radius, so the card's
        // corners line up with its shadow.
        this@ChooseNetworkingModeLayout.sinVoiceBackground.cornerRadius = dip(8).toFloat()
        this@ChooseNetworkingModeLayout.sinVoiceConnectLayout = this.generateItemViewAndLayout(this@ChooseNetworkingModeLayout.sinVoiceBackground, getAppString(R.string.voice_network_title)) {
            setOnClickListener {
                this@ChooseNetworkingModeLayout.onSinVoiceModeViewClick()
            }
        }
        
        this@ChooseNetworkingModeLayout.bluetoothBackground.cornerRadius = dip(8).toFloat()
        this@ChooseNetworkingModeLayout.bluetoothConnectLayout = this.generateItemViewAndLayout(this@ChooseNetworkingModeLayout.bluetoothBackground, getContextString(context, R.string.bluetooth_title)) {
            setOnClickListener { 
                this@ChooseNetworkingModeLayout.onBluetoothModeViewClick()
            }
        }

        // The QR-code option row starts hidden, and nothing here makes it visible again.
        relativeLayout {
            hide()

            addText(getContextString(context, R.string.choose_netword_medot_other)) {
                textSize = 18f
                textColor = Color.parseColor("#333333")

                setOnClickListener {
                    this@ChooseNetworkingModeLayout.onQRCodeModeViewClick()
                }
            }.lparams {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }.lparams {
            width = matchParent
            height = wrapContent
            topMargin = dip(19)
        }
    }
    
    fun updateConnectLayouts() {
        // LUKAMINI keeps only the Bluetooth card; LUKAJFLY and LUKABOX keep both cards; any other
        // model hides both. Hidden cards are never shown again here, so a later call cannot bring
        // a card back.
        when (SkuResourceProviders.getResourceProvider().skuModel) {
            SkuModel.LUKAMINI -> {
                this@ChooseNetworkingModeLayout.sinVoiceConnectLayout.hide()
            }
            
            SkuModel.LUKAJFLY,
            SkuModel.LUKABOX -> {
                // Do nothing
            }
            
            else -> {
                this@ChooseNetworkingModeLayout.bluetoothConnectLayout.hide()
                this@ChooseNetworkingModeLayout.sinVoiceConnectLayout.hide()
            }
        }
    }
}
