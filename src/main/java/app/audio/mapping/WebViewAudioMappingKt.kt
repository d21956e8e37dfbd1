/*
 * Maps a web view functional type to an audio category id and to an audio list source. Only the
 * cloud disk and Baidu disk event types get their own values, and every other type falls back to
 * Unknown.
 */
package app.audio.mapping

import ai.ling.luka.app.page.activity.webview.WebViewDefine
import ai.ling.messenger.defines.AudioBindingCategoryId
import ai.ling.messenger.defines.MessengerDefines

/**
 * 播放业务类型到分类ID类型的映射
 */
fun WebViewDefine.FunctionalType.toAudioCategoryId(): AudioBindingCategoryId.AudioCategoryId =
    when (this) {
        // A new category id object is built on every call, so two calls never return the same
        // instance.
        WebViewDefine.FunctionalType.CLOUD_DISK_EVENT -> AudioBindingCategoryId.CloudDisk()
        WebViewDefine.FunctionalType.BAIDU_DISK_EVENT -> AudioBindingCategoryId.BaiduDisk()
        else -> AudioBindingCategoryId.Unknown()
    }

/**
 * 功能化类型到音频来源的映射
 */
fun WebViewDefine.FunctionalType.toAudioListSourceFrom(): MessengerDefines.AudioListSourceFrom = when (this) {
    WebViewDefine.FunctionalType.CLOUD_DISK_EVENT -> MessengerDefines.AudioListSourceFrom.CloudDisk
    WebViewDefine.FunctionalType.BAIDU_DISK_EVENT -> MessengerDefines.AudioListSourceFrom.BaiduDisk
    else -> MessengerDefines.AudioListSourceFrom.Unknown
}
