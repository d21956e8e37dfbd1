/*
 * Runs the account and country GraphQL operations (captcha check and send, country list, default
 * country, registration check, sign-in, sign-up, password reset), each through an executor from
 * ApiTaskExecutorManager with caching disabled. Every method returns at once, and its callback
 * later hands a result, an event type and any error to ResponseEventPoster.postResult, so callers
 * get results by event rather than by return value. Queries are started with updateData and
 * mutations with fetchData. If createExecutor yields null, the safe call means the request is
 * never sent.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.CaptchaTypeEnum
import ai.ling.api.type.TokenTypeEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.TokenEntity
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import app.auth.CheckCaptchaQuery
import app.auth.CountryListQuery
import app.auth.DefaultCountryQuery
import app.auth.IsRegisteredQuery
import app.auth.ResetPasswordMutation
import app.auth.SendCaptchaMutation
import app.auth.SignInMutation
import app.auth.SignUpMutation
import app.settings.PreferenceStore
import com.apollographql.apollo.api.Input

object SignRepo {
    /**
     * Returns the object itself, so SignRepo.instance and SignRepo refer to the same singleton.
     */
    val instance: SignRepo
        get() = this

    /**
     * Fallback region for a default-country response with no region; in that case it is also the
     * value saved to PreferenceStore.
     */
    val defaultRegion = "CN"
    var currentRegion = ""

    fun checkCaptchaIsValid(region: String, phoneNum: String, captcha: String) {
        // The posted result may be null when the response or its checkCaptcha field is missing,
        // typically alongside a non-null error.
        ApiTaskExecutorManager.createExecutor<CheckCaptchaQuery.Data>(enableCache = false) { data, error, _ ->
            ResponseEventPoster.postResult(data?.checkCaptcha()?.result(), EventType.CHECK_CAPTCHA, error)
        }?.updateData(CheckCaptchaQuery(region, phoneNum, captcha))
    }

    fun getCaptcha(region: String, phoneNum: String, type: CaptchaTypeEnum) {
        ApiTaskExecutorManager.createExecutor<SendCaptchaMutation.Data>(enableCache = false) { data, error, _ ->
            ResponseEventPoster.postResult(data?.sendCaptcha()?.result(), EventType.SEND_CAPTCHA, error)
        }?.fetchData(SendCaptchaMutation(region, phoneNum, type))
    }

    fun getCountryCodeList() {
        ApiTaskExecutorManager.createExecutor<CountryListQuery.Data>(enableCache = false) { data, error, _ ->
            val list = ArrayList<CountryCodeEntity>()
            // A null response or null countries field leaves the list empty, so an empty list is
            // posted together with the error rather than null.
            data?.countries()?.forEach {
                list.add(CountryCodeEntity(it.diallingCode(), it.name(), it.region(), countryWeight = it.weight()))
            }
            ResponseEventPoster.postResult(list, EventType.COUNTRY_LIST, error)
        }?.updateData(CountryListQuery())
    }

    fun getDefaultCountry(eventType: EventType = EventType.DEFAULT_COUNTRY) {
        // Each field falls back on its own, so a failed call still yields an entity: empty
        // dialling code, name "中国", region "CN" and weight 0.
        ApiTaskExecutorManager.createExecutor<DefaultCountryQuery.Data>(enableCache = false) { data, error, _ ->
            val item = CountryCodeEntity(
                data?.defaultCountry()?.diallingCode() ?: "",
                data?.defaultCountry()?.name() ?: "中国",
                data?.defaultCountry()?.region() ?: defaultRegion,
                countryWeight = data?.defaultCountry()?.weight() ?: 0
            )
            // Runs before the event check and whatever the error, so even a failed request
            // overwrites the stored region, here with defaultRegion.
            PreferenceStore.setUserIpRegion(item.region)
            // Any other event type only refreshes the stored region and posts nothing.
            if (eventType == EventType.DEFAULT_COUNTRY) {
                ResponseEventPoster.postResult(item, EventType.DEFAULT_COUNTRY, error)
            }
        }?.updateData(DefaultCountryQuery(Input.fromNullable(null)))
    }

    fun isRegister(phoneNum: String, region: String) {
        // As with the captcha check, the result is null when the response or its registered field
        // is missing.
        ApiTaskExecutorManager.createExecutor<IsRegisteredQuery.Data>(enableCache = false) { data, error, _ ->
            ResponseEventPoster.postResult(data?.registered()?.result(), EventType.IS_REGISTERED, error)
        }?.updateData(IsRegisteredQuery(phoneNum, region))
    }

    fun signIn(region: String, phoneNum: String, password: String) {
        // A missing response still posts a TokenEntity, with an empty token and type APP, so the
        // error must be checked before using the token.
        ApiTaskExecutorManager.createExecutor<SignInMutation.Data>(enableCache = false) { data, error, _ ->
            ResponseEventPoster.postResult(
                TokenEntity(data?.signIn()?.token() ?: "", data?.signIn()?.tokenType() ?: TokenTypeEnum.APP),
                EventType.SING_IN,
                error
            )
        }?.fetchData(SignInMutation(region, phoneNum, password))
    }

    fun signUp(region: String, phoneNum: String, password: String, captcha: String) {
        // The same fallbacks as signIn apply: empty token and TokenTypeEnum.APP when signUp data
        // is absent.
        ApiTaskExecutorManager.createExecutor<SignUpMutation.Data>(enableCache = false) { data, error, _ ->
            ResponseEventPoster.postResult(
                TokenEntity(data?.signUp()?.token() ?: "", data?.signUp()?.tokenType() ?: TokenTypeEnum.APP),
                EventType.SING_UP,
                error
            )
        }?.fetchData(SignUpMutation(region, phoneNum, password, captcha))
    }

    fun updateUserForgottenPwd(region: String, phoneNum: String, password: String, captcha: String) {
        // On success the reset returns a new token; when it fails, the posted entity again holds
        // an empty token and type APP.
        ApiTaskExecutorManager.createExecutor<ResetPasswordMutation.Data>(enableCache = false) { data, error, _ ->
            ResponseEventPoster.postResult(
                TokenEntity(data?.resetPassword()?.token() ?: "", data?.resetPassword()?.tokenType() ?: TokenTypeEnum.APP),
                EventType.RESET_PASSWORD_FORGET,
                error
            )
        }?.fetchData(ResetPasswordMutation(region, phoneNum, password, captcha))
    }
}
