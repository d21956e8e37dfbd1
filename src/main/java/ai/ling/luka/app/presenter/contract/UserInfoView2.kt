/*
 * Presenter contract for LoginView covering user lookup, password verify and change, logout, phone
 * login, registration and binding.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface UserInfoView2 : BasePresenter {

    fun getUserInfo(userId: String = "", mobile: String = "")

    fun verifyPassword(oldPwd: String)

    fun changePassword(oldPwd: String, newPwd: String)

    fun logout()

    /**
     * Argument order differs from registerByPhone: captcha comes last here but third there.
     */
    fun loginByPhone(
        region: String,
        phoneNumber: String,
        password: String,
        captcha: String
    )

    fun registerByPhone(
        region: String,
        phoneNumber: String,
        captcha: String,
        password: String
    )

    fun bindPhone(region: String, phoneNumber: String, password: String)

    fun bindRegister(registerId: String)
}
