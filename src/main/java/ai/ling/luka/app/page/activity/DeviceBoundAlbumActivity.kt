/*
 * Shows the album binding screen with a custom title bar that holds only a white back arrow, and
 * pushes one lazily created album fragment. When fragments initialize, it logs an entrance event.
 * It then watches the robot player's playing-story value, and each non-null update makes the
 * fragment refresh its container fragments.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.MultiCoordinatorActivity
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.page.fragment.DeviceBoundAlbumFragment
import analytics.AnalysisManager
import android.widget.ImageView
import android.widget.RelativeLayout
import app.event.Event
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class DeviceBoundAlbumActivity : MultiCoordinatorActivity() {

    private var albumTitleLayout: RelativeLayout? = null

    private val deviceBoundAlbumFragment: DeviceBoundAlbumFragment by lazy {
        DeviceBoundAlbumFragment()
    }

    /**
     * This runs at construction, so the custom title mode and title view are already set before
     * the base class calls initFragment.
     */
    init {
        titleMode = TitleMode.CustomMode
        setTitleView {
            albumTitleLayout = relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(matchParent, dip(52))
                imageView {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    imageResource = R.drawable.ic_back_white
                    setOnClickListener {
                        finish()
                    }
                }.lparams(wrapContent, wrapContent) {
                    // The arrow is a 28dp square, 20dp from the left edge and centered vertically
                    // in the 52dp bar, and tapping it finishes the activity.
                    width = dip(28)
                    height = dip(28)
                    leftMargin = dip(20)
                    centerVertically()
                }
            }
        }
    }

    override fun initFragment() {
        super.initFragment()
        AnalysisManager.trackEvent(AnalysisEventPool2.BindAlbumEntrance)
        pushFragment(deviceBoundAlbumFragment)
        RobotManager
            .robotPlayerObserver
            .playingStory
            .observe(this) {
                onAlbumBindChanged(it)
            }
    }


    /**
     * Any non-null event triggers a refresh, because the event's contents are never inspected.
     */
    private fun onAlbumBindChanged(event: Event<*>?) {
        if (event == null) return
        deviceBoundAlbumFragment.refreshContainerFragments()
    }
}
