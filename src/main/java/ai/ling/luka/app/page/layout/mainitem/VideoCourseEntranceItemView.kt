/*
 * Builds a fixed-size home-feed card and turns a tap on it into navigation. The card has a rounded
 * back image, an inset rounded image on top and a one-line title. The layout is built once in
 * init. bindData ignores its data and only sets the click listener. When tapped, the listener
 * reads login, child and robot flags from PreferenceStore and starts one of three activities.
 */
package ai.ling.luka.app.page.layout.mainitem

import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.InputPhoneNumberActivity
import ai.ling.luka.app.page.activity.VideoCourseActivity
import android.content.Context
import android.widget.LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors

class VideoCourseEntranceItemView(ctx: Context) :
    BaseItemView<TemplateType.DalteNixHeader.VideoCourseEntrance>(ctx) {

    init {
        relativeLayout {
            // The card is the full screen width and 224dp tall; the children below fill the space
            // left after the padding set next.
            layoutParams = LinearLayout.LayoutParams(
                getScreenWidth(),
                dip(224)
            )
            // This padding applies to both children, so the back image and the inner card are
            // inset 20dp on each side and 10dp from the top.
            horizontalPadding = dip(20)
            topPadding = dip(10)
            imageView {
                loadRoundedImageRes(R.drawable.common_bg_entrance_video_course, dip(4))
            }.lparams(width = matchParent, height = matchParent)
            relativeLayout {
                imageView {
                    loadRoundedImageRes(R.drawable.home_bg_entrance_video_course, dip(4))
                }.lparams(width = matchParent, height = matchParent)
                addText(getAppString(R.string.video_course_entrance_title)) {
                    textSize = 24f
                    textColor = ThemeColors.instance.toColorInt("#FFFEF8")
                    singleLine = true
                }.lparams {
                    // These offsets are fixed from the inner card's top-left corner, so the title
                    // does not move with the text length.
                    topMargin = dip(68)
                    leftMargin = dip(54)
                }
            }.lparams(width = matchParent, height = matchParent) {
                // The card is 224dp tall with 10dp of top padding, so the back image is 214dp tall
                // and this inner card is 194dp tall, leaving a 20dp strip of the back image
                // visible below it.
                bottomMargin = dip(20)
            }
        }
    }

    override fun bindData(data: TemplateType.DalteNixHeader.VideoCourseEntrance) {
        // The flags are read at tap time, not at bind time, so the route follows the stored state
        // at the moment of the click.
        setOnClickListener {
            navigateOnClick()
        }
    }

    private fun openSkuModelChooser() {
        context.startActivity<ChooseSkuModelActivity>()
    }

    private fun openPhoneNumberInput() {
        context.startActivity<InputPhoneNumberActivity>()
    }

    private fun openVideoCourse() {
        context.startActivity<VideoCourseActivity>()
    }

    // Not logged in: ask for a phone number; otherwise open the course only when both checks pass.
    private fun navigateOnClick() {
        val store = PreferenceStore.instance
        if (!store.isLoggedIn()) {
            openPhoneNumberInput()
            return
        }

        // A logged-in user is sent to the SKU model chooser both when there is no child and when
        // there is no robot. Only when all three flags are true does the tap reach the video
        // course.
        if (!store.hasChild()) {
            openSkuModelChooser()
            return
        }

        if (store.hasRobot()) {
            openVideoCourse()
        } else {
            openSkuModelChooser()
        }
    }
}
