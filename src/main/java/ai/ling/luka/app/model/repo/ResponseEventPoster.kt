/*
 * Turns the outcome of a repository call into events sent with post(). Both functions branch on
 * error the same way. With no error, they post a ResponseEvent with the data. An ApiException is
 * routed by its code to typed exceptions, to dedicated login and token events, or to nothing. Any
 * other Throwable is posted unchanged. The two functions differ only in whether error events carry
 * null or the caller's data, and in the network error message. ResponseEventPoster and its alias
 * EventDispatcher forward to these top-level functions.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.R
import ai.ling.luka.app.api.exception.ApiErrorCode
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.api.exception.BusinessErrorCode
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.InvalidTokenEvent
import ai.ling.luka.app.model.entity.event.MultiLoginEvent
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.exception.AccountUnregisterException
import ai.ling.luka.app.model.exception.FamilyMemberReachLimitException
import ai.ling.luka.app.model.exception.FamilyNumberReachLimitException
import ai.ling.luka.app.model.exception.NetworkException

/**
 * Every error event posted here carries null in place of responseData.
 */
fun <T> postResult(responseData: T, eventType: EventType, error: Throwable?) {
    if (error != null) {
        if (error is ApiException) {
            when (error.code) {
                // NO_DATA and HTTP_CANCELED post nothing at all, so listeners for eventType get no
                // event for such calls.
                ApiErrorCode.NO_DATA.code, ApiErrorCode.HTTP_CANCELED.code -> {
                    // 什么都不做
                }
                ApiErrorCode.NETWORK_ERROR.code -> {
                    // The message is localized text read through the application context. Only the
                    // original cause is kept, not the ApiException itself.
                    ResponseEvent<T?>(
                        null,
                        eventType, NetworkException(
                            PbrApplication.app.getContextString(R.string.text_network_exception),
                            error.cause
                        )
                    ).post()
                }
                // These three business codes are rewrapped as specific exception types that keep
                // the server message and cause, so listeners can branch on the exception type.
                BusinessErrorCode.ACCOUNT_UNREGISTER.code -> {
                    ResponseEvent<T?>(
                        null,
                        eventType,
                        AccountUnregisterException(error.message, error.cause)
                    ).post()
                }
                BusinessErrorCode.FAMILY_MEMBER_REACH_LIMIT.code -> {
                    ResponseEvent<T?>(
                        null,
                        eventType,
                        FamilyMemberReachLimitException(error.message, error.cause)
                    ).post()
                }
                BusinessErrorCode.FAMILY_NUMBER_REACH_LIMIT.code -> {
                    ResponseEvent<T?>(
                        null,
                        eventType,
                        FamilyNumberReachLimitException(error.message, error.cause)
                    ).post()
                }
                // Multi-login and the four token codes below skip eventType entirely. They post
                // app-wide events and no ResponseEvent, so the caller's listener hears nothing.
                BusinessErrorCode.MULTI_EDN_LOGIN.code -> {
                    MultiLoginEvent(
                        error.message
                    ).post()
                }
                BusinessErrorCode.INVALID_TOKEN.code,
                BusinessErrorCode.TOKEN_GUARD_EMPTY.code,
                BusinessErrorCode.AUTHENTICATE_ERROR.code,
                BusinessErrorCode.TOKEN_TYPE_ERROR.code -> {
                    InvalidTokenEvent().post()
                }
                else -> {
                    // ApiException codes not listed above reach the listener unchanged.
                    ResponseEvent<T?>(null, eventType, error).post()
                }
            }
        } else {
            ResponseEvent<T?>(null, eventType, error).post()
        }
    } else {
        ResponseEvent<T>(responseData, eventType, null).post()
    }
}

/**
 * Routes errors exactly as postResult does, except that every ResponseEvent keeps responseData, so
 * a listener receives both the existing data and the error.
 */
fun <T> postResultKeepingData(responseData: T, eventType: EventType, error: Throwable?) {
    if (error != null) {
        if (error is ApiException) {
            when (error.code) {
                ApiErrorCode.NO_DATA.code, ApiErrorCode.HTTP_CANCELED.code -> {
                    // 什么都不做
                }
                ApiErrorCode.NETWORK_ERROR.code -> {
                    // The NetworkException message here is an empty string, not the localized text
                    // used by postResult.
                    ResponseEvent<T?>(
                        responseData,
                        eventType,
                        NetworkException(
                            "",
                            error.cause
                        )
                    ).post()
                }
                BusinessErrorCode.ACCOUNT_UNREGISTER.code -> {
                    ResponseEvent<T?>(
                        responseData,
                        eventType,
                        AccountUnregisterException(error.message, error.cause)
                    ).post()
                }
                BusinessErrorCode.FAMILY_MEMBER_REACH_LIMIT.code -> {
                    ResponseEvent<T?>(
                        responseData,
                        eventType,
                        FamilyMemberReachLimitException(error.message, error.cause)
                    ).post()
                }
                BusinessErrorCode.FAMILY_NUMBER_REACH_LIMIT.code -> {
                    ResponseEvent<T?>(
                        responseData,
                        eventType,
                        FamilyNumberReachLimitException(error.message, error.cause)
                    ).post()
                }
                BusinessErrorCode.MULTI_EDN_LOGIN.code -> {
                    MultiLoginEvent(
                        error.message
                    ).post()
                }
                BusinessErrorCode.INVALID_TOKEN.code,
                BusinessErrorCode.TOKEN_GUARD_EMPTY.code,
                BusinessErrorCode.AUTHENTICATE_ERROR.code,
                BusinessErrorCode.TOKEN_TYPE_ERROR.code -> {
                    InvalidTokenEvent().post()
                }
                else -> {
                    // An unlisted ApiException code is posted as is, together with the caller's
                    // data.
                    ResponseEvent<T?>(responseData, eventType, error).post()
                }
            }
        } else {
            ResponseEvent<T?>(responseData, eventType, error).post()
        }
    } else {
        // The success path is the same as in postResult.
        ResponseEvent<T>(responseData, eventType, null).post()
    }
}

/**
 * Callers reach the two posting functions as ResponseEventPoster.x (or EventDispatcher.x).
 */
object ResponseEventPoster {
    /**
     * The fully qualified name is needed because this member shadows the top-level function. An
     * unqualified call would call itself and recurse without end.
     */
    fun <T> postResult(responseData: T, eventType: EventType, error: Throwable?) =
        ai.ling.luka.app.model.repo.postResult(responseData, eventType, error)

    fun <T> postResultKeepingData(responseData: T, eventType: EventType, error: Throwable?) =
        ai.ling.luka.app.model.repo.postResultKeepingData(responseData, eventType, error)
}

typealias EventDispatcher = ResponseEventPoster
