/*
 * Delivers the SinVoice voice URL, or the error message, into the LiveData passed in, using
 * postValue so it may run off the main thread.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import androidx.lifecycle.MutableLiveData
import app.albums.SinVoiceQuery

/**
 * 获取 SinVoice 语音地址的回调
 * @param result 语音地址结果
 */
internal class SinVoiceUrlCallback(private val result: MutableLiveData<Resource<String>>)
    : Function3<SinVoiceQuery.SinVoiceData?, ApiException?, String?, Unit> {

    override fun invoke(
            data: SinVoiceQuery.SinVoiceData?,
            e: ApiException?,
            requestId: String?
    ) {
        when {
            e != null -> {
                result.postValue(Resource.Error(e.message))
            }
            else -> {
                // With no error and null data nothing is posted, and the LiveData keeps its
                // earlier value.
                if (data != null) {
                    val photo = data.sinVoice().voiceUrl().toString()
                    result.postValue(Resource.Success(photo))
                }
            }
        }
    }
}
