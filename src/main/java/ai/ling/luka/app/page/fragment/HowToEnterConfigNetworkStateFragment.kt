/*
 * A three-step guide pairs a looping instructional video with a step description and previous/next
 * buttons, all built once in init. onViewCreated opens step 1, and each showStep method swaps the
 * text and the raw video and rewires the buttons to point at the neighbouring steps. Next on the
 * last step closes the host activity. The pause, resume and destroy callbacks pause, restart and
 * release the shared video view.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.view.FixedTextureVideoView
import ai.ling.luka.app.widget.ShadowButtonView
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class HowToEnterConfigNetworkStateFragment : BaseFragment() {
    private lateinit var videoView: FixedTextureVideoView
    private lateinit var txtStepDes: TextView
    private lateinit var txtPreStep: ShadowButtonView
    private lateinit var txtNextStep: ShadowButtonView

    init {
        generateView {
            relativeLayout {
                horizontalPadding = dip(20)

                // A generated id is needed because the description text is positioned with
                // below(videoView), and RelativeLayout rules refer to views by id.
                videoView = customView<FixedTextureVideoView> {
                    id = View.generateViewId()
                    // Loop the demo video
                    setOnCompletionListener {
                        start()
                    }
                }.lparams(matchParent, wrapContent)

                txtStepDes = addText {
                    gravity = Gravity.START
                    setLineSpacing(0F, 1.5F)
                }.lparams(width = wrapContent, height = wrapContent) {
                    below(videoView)
                    topMargin = dip(12)
                }

                // Starts hidden because step 1 has no previous step; showStep2 and showStep3 make
                // it visible.
                txtPreStep = customView<ShadowButtonView> {
                    id = View.generateViewId()
                    text = getAppString(R.string.ai_ling_luka_radar_state_button_previous)
                    setOnclicked(true)
                    hide()
                }.lparams(width = wrapContent, height = wrapContent) {
                    bottomMargin = dip(60)
                    alignParentBottom()
                    marginStart = dip(25)
                }

                txtNextStep = customView<ShadowButtonView> {
                    id = View.generateViewId()
                    setOnclicked(true)
                    text = getAppString(R.string.ai_ling_luka_radar_state_button_next)
                }.lparams(width = wrapContent, height = wrapContent) {
                    bottomMargin = dip(60)
                    alignParentBottom()
                    alignParentEnd()
                    marginEnd = dip(25)
                }
            }
        }
    }

    // URI of a raw resource bundled in the app's package
    private fun getResourceUri(rawName: Int): String {
        // The integer resource id itself becomes the path segment after the package name, not the
        // resource's file name.
        return "android.resource://${PbrApplication.instance.packageName}/$rawName"
    }

    /**
     * Only the next button is rewired here; the previous button keeps its last listener, but it
     * cannot be tapped because it is hidden.
     */
    private fun showStep1() {
        txtPreStep.hide()
        txtStepDes.text = getString(R.string.ai_ling_luka_radar_state_text_step_1)
        // setOnClickView is called again on every step change, so the buttons act on whichever
        // step was shown last.
        txtNextStep.setOnClickView {
            showStep2()
        }
        videoView.setVideoPath(getResourceUri(R.raw.video_radar_state_step_1))
    }

    private fun showStep2() {
        txtPreStep.show()
        txtStepDes.text = getString(R.string.ai_ling_luka_radar_state_text_step_2)
        txtPreStep.setOnClickView { showStep1() }
        txtNextStep.setOnClickView { showStep3() }
        videoView.setVideoPath(getResourceUri(R.raw.video_radar_state_step_2))
    }

    private fun showStep3() {
        txtPreStep.show()
        txtStepDes.text = getString(R.string.ai_ling_luka_radar_state_text_step_3)
        // On the final step the next button closes the activity instead of moving on, so the guide
        // has no fourth step.
        txtNextStep.setOnClickView { requireActivity().finish() }
        txtPreStep.setOnClickView { showStep2() }
        videoView.setVideoPath(getResourceUri(R.raw.video_radar_state_step_3))
    }

    override fun onDestroy() {
        super.onDestroy()
        // videoView is assigned in init, so it is always initialised by the time this runs.
        videoView.release()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // onResume comes after onViewCreated, so showStep1 has already set a video path when
        // start() is first called here.
        videoView.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showStep1()
    }
}
