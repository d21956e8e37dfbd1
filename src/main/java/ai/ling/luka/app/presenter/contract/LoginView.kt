/*
 * Screen contract driven by a UserInfoView2 presenter: loading toggles, user info display, and
 * success callbacks, plus a separate error callback for each of login, register, verify, password
 * and update failures.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import account.UserInfoEntity

interface LoginView : BaseView<UserInfoView2> {

    fun showLoading()

    fun hideLoading()

    fun showUserInfo(userInfo: UserInfoEntity)

    fun showLoginError(errorMsg: String)

    fun showLoginSuccess()

    fun showRegisterError(errorMsg: String)

    fun showVerifyError(errorMsg: String)

    fun showPasswordError(errorMsg: String)

    fun showUpdateError(errorMsg: String)

    fun showLogoutSuccess()

    fun onLogout()

    fun refreshUser()
}
