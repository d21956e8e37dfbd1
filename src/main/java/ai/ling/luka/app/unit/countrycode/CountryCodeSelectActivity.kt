/*
 * Screen for picking a country or region code. It shows a lazily created fragment and uses a
 * search title bar. Query text from that bar, on each change and on submit, is passed to the
 * fragment as a filter. The companion exposes the request code and the result extra key that
 * callers use.
 */
package ai.ling.luka.app.unit.countrycode

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.localizedString
import ai.ling.luka.app.view.titlebar.BaseTitleBar
import org.jetbrains.anko.onQueryTextListener

class CountryCodeSelectActivity : BaseActivity() {
    companion object {
        private const val REQUEST_CODE = 1001
        val requestCode get() = REQUEST_CODE
        private const val RESULT_EXTRA_REGION = "result_extra_region"
        val resultExtraRegion get() = RESULT_EXTRA_REGION
    }

    /**
     * Lazy, so the instance that is shown is the same one that later receives filter calls.
     */
    val countryCodeSelectFragment by lazy {
        CountryCodeSelectFragment()
    }

    override fun initPage() {
        super.initPage()

        titleBar.setTitleText(localizedString(R.string.login_button_select_country_or_region))
        showFragment(countryCodeSelectFragment)
    }

    override fun createTitleBar(): BaseTitleBar {
        return CountryCodeSearchTitleBar(this).apply {
            setOnLeftClick {
                finish()
            }
            // Both callbacks return true to report that the query was handled here.
            searchView.onQueryTextListener {
                onQueryTextChange {
                    filterCountries(it)
                    true
                }
                onQueryTextSubmit {
                    filterCountries(it)
                    true
                }
            }
        }
    }

    fun filterCountries(filter: String?) {
        // Null queries are ignored, while an empty string is still passed on to the fragment.
        filter ?: return
        countryCodeSelectFragment.filterCountries(filter)
    }
}
