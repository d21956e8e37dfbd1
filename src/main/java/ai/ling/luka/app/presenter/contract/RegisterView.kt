/*
 * Registration view with a LifecycleContract1 presenter: it shows a country code, loading, errors,
 * completion, and a boolean registered state.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.entity.CountryCodeEntity

interface RegisterView: BaseView<LifecycleContract1> {
    fun showCountryCode(countryCodeEntity: CountryCodeEntity)
    fun showRegistered()
    fun showError(errorMsg: String)
    fun showLoading()
    fun showRegisteredState(isRegistered: Boolean)
}
