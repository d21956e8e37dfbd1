package ai.ling.luka.app.constant

import app.ui.theme.baseUrl
import app.ui.theme.marketPackages

object Links {

    /**
     * The app's download page, opened when no app market is installed
     */
    val appDownloadUrl = baseUrl

    /**
     * Package names of the app markets that can rate the app
     */
    val supportMarket = marketPackages.filter { it.isNotEmpty() }
}
