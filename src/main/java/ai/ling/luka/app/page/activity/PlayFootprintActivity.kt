/*
 * Hosts the play-footprint list. A lazily created fragment, paired with its presenter when it is
 * created, is loaded when initContent runs, after an analytics event is logged and the title is
 * set. The constructor block builds a hidden 64dp bottom bar, exposed read-only through
 * rlBottomBar. It also observes the robot's playing-story stream with this activity as owner and
 * pushes each non-null story id into the fragment.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.MultiCoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.page.fragment.PlayFootprintFragment
import ai.ling.luka.app.presenter.PlayFootprintPresenter
import analytics.AnalysisManager
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class PlayFootprintActivity : MultiCoordinatorActivity() {
    private val footPrintFragment: PlayFootprintFragment by lazy {
        PlayFootprintFragment().apply { PlayFootprintPresenter(this) }
    }

    lateinit var rlBottomBar: RelativeLayout
        private set

    init {
        fixedContentView {
            rlBottomBar = relativeLayout {
                lparams(matchParent, dip(64))
                hide()
            }
        }

        // Keep the footprint list in sync with the story playing on the device
        RobotManager.instance.robotPlayerObserver.playingStory.observe(this) {
            // Null values are ignored, so the fragment keeps the last playing story it was given.
            if (it == null) return@observe
            footPrintFragment.updatePlayingStory(it.peekContent.id)
        }
    }

    override fun initContent() {
        AnalysisManager.logEvent(AnalysisEventPool2.FootmarkEntrance)
        setTitle(getContextString(this, R.string.my_footprint))
        loadFragment(footPrintFragment)
    }
}
