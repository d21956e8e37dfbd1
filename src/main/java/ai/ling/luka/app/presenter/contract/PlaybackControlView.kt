/*
 * Navigation callbacks that select one of five tabs or open phone login or SKU choice.
 */
package ai.ling.luka.app.presenter.contract

interface PlaybackControlView {

    fun selectHomeTab()

    fun toPhoneNumberLogin()

    fun selectListenTab()

    fun selectBookTab()

    fun selectVipTab()

    fun toChooseSkuModel()

    fun selectFamilyTab()
}
