/*
 * Screen contract, driven by a ReadyView presenter, for country codes, an error, or an empty
 * state.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

interface CountryCodeView : BaseView<ReadyView> {

    @Throws(BadHanyuPinyinOutputFormatCombination::class)
    fun showCountryCodes(countryCodeList: List<CountryCodeEntity>)

    fun showError(errorMsg: String)

    fun showEmpty()
}
