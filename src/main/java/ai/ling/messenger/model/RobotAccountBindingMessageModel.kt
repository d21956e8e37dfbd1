package ai.ling.messenger.model

import ai.ling.messenger.defines.MessengerDefines

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "code" fills _code; callers read code, which never returns null.
 */
data class RobotAccountBindingMessageModel(
    @SerializedName("code")
    private val _code: MessengerDefines.AccountBindingMessageCode,
    val message: String
) : BaseMessageModel {
    // Gson may leave the field null when the code is missing or not recognised
    val code: MessengerDefines.AccountBindingMessageCode
        get() = this._code ?: MessengerDefines.AccountBindingMessageCode.Unknown
}
