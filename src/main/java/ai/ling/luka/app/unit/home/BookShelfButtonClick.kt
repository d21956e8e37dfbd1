package ai.ling.luka.app.unit.home

import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.unit.bookshelf.BookShelfActivity
import ai.ling.luka.app.view.HomeButtonView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.startActivity

class BookShelfButtonClick(
    private val view: HomeButtonView,
    private val layout: _RelativeLayout,
    private val parent: HomeFragment1
) : () -> Unit {
    override fun invoke() {
        parent.fragment.startActivity<BookShelfActivity>()
        // The red dot is hidden and the shelf marked visited on every tap, after the shelf
        // activity starts.
        view.hideRedDot()
        AppRepository.markBookShelfVisited()
        AnalysisTracker.trackEvent(
            AnalysisEventPool.BookShelfButtonClick
        )
    }
}
