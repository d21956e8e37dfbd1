/*
 * Builds the Wi-Fi connection guide screen: a full-height scroll view holding a title, a looping
 * guide video and a scan button pinned to the bottom. A tap on the button runs the startScan
 * callback, which the host assigns. The host drives playback through stopVideo, pauseVideo and
 * playVideo. All three use the video view created in createView, so createView must run first.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.view.FixedTextureVideoView
import ai.ling.luka.app.widget.ShadowButtonView
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class ConnectGuideWifiLayout : BaseLayout() {
    private lateinit var videoView: FixedTextureVideoView
    private lateinit var context : Context
    /**
     * Defaults to a no-op, so a tap on the scan button does nothing until the host replaces this
     * lambda.
     */
    var startScan : () -> Unit = {}

    private fun buildRawVideoUri(rawId: Int): String {
        return "android.resource://" + PbrApplication.instance.packageName + "/" + rawId
    }

    override fun createView(context: Context): View {
        this.context = context
        return with(context) {
            scrollView {
                isVerticalScrollBarEnabled = false
                lparams {
                    width = matchParent
                    height = matchParent
                }
                // Stretches the relative layout to the scroll view's full height even when the
                // content is shorter. Without it, the bottom-aligned button would sit just under
                // the content instead of at the screen bottom.
                isFillViewport = true
                relativeLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    verticalLayout {
                        lparams {
                            width = matchParent
                            height = matchParent
                        }
                        backgroundColor = ThemeColors.instance.colorSecondary

                        this.addText(this.getAppString(R.string.please_check_if_your_device_has_verified)) {
                            textSize = 26f
                            textColor = ThemeColors.instance.colorPrimary
                        }.lparams {
                            leftMargin = dip(20)
                        }
                        // The raw id comes from whatever provider SkuResourceProviders returns, so
                        // this layout does not fix which clip plays.
                        videoView = customView<FixedTextureVideoView> {
                            id = View.generateViewId()
                            // Restart the guide video whenever it finishes
                            setOnCompletionListener { start() }
                            setVideoPath(buildRawVideoUri(SkuResourceProviders.getResourceProvider().wifiGuideVideoRes()))
                        }.lparams(matchParent, wrapContent) { topMargin = dip(140) }
                    }

                    customView<ShadowButtonView> {
                        imgShadow.backgroundResource = R.drawable.shap_round_increase_radius_border_selector
                        this.id = View.generateViewId()
                        setText(this.getAppString(R.string.scan))
                        setOnclicked(true)
                        setOnClickView {
                            startScan()
                        }
                    }.lparams {
                        // The button is a sibling of the full-size vertical layout inside the
                        // relative layout, so these rules place it over that layout, centred and
                        // 25dp above the bottom edge.
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        bottomMargin = dip(25)
                    }
                }
            }
        }
    }

    /**
     * Each video control calls the lateinit videoView directly. Calling one before createView has
     * assigned it throws UninitializedPropertyAccessException.
     */
    fun stopVideo() {
        videoView.stopPlayback()
    }

    fun pauseVideo() {
        videoView.pause()
    }

    fun playVideo() {
        videoView.start()
    }
}
