package ai.ling.luka.app.unit.bookstatistics

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getResString

class BookStatisticsActivity: BaseActivity() {

    override fun setupViews() {
        super.setupViews()
        mainTitleBar.setTitleText(getResString(R.string.book_statistics_title))
        BookStatisticsFragment().also {
            // The presenter attaches itself to the fragment as its view
            BookStatisticsPresenter(it)
            // The presenter is built before this call, so the fragment is shown with its presenter
            // already attached.
            showFragment(it)
        }
    }
}
