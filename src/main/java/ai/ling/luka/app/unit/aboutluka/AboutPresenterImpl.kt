package ai.ling.luka.app.unit.aboutluka

/**
 * The about page shows only local facts (version, links), so there is nothing to load
 */
class AboutPresenterImpl(private val view: AboutContract.AboutView) : AboutContract.AboutPresenter
