/*
 * Screen contract for a list of user-made book voices, covering loading and empty states, list
 * display, and per-item file transfer. Downloads and uploads are reported by string ids through
 * separate started, progress and outcome calls.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.presenter.contract.HintView
import java.io.File

interface VoiceUploadView : BaseView<ForceUpdateView>, HintView {
    /**
     * 展示加载动画
     */
    fun showLoading()

    /**
     * 隐藏加载动画
     */
    fun hideLoading()

    /**
     * 展示空数据页面
     */
    fun showEmptyView()

    /**
     * 隐藏页面
     */
    fun hideLoadingView()

    /**
     * 刷新语音列表数据
     *
     * @param viewData 语音列表数据
     */

    fun refreshVoices(viewData: List<UserGenerateBookVoice>)

    /**
     * 展示语音列表数据
     *
     * @param voiceList 语音列表数据
     */
    fun showVoiceList(voiceList: List<UserGenerateBookVoice>)

    /**
     * The view supplies the file sent for a voice, so the location is decided on the view side.
     */
    fun getVoiceFileForUpload(voice: UserGenerateBookVoice):File

    /**
     * A download is reported by id: first started, then any number of progress updates, then
     * either success or failure.
     */
    fun onDownloadStarted(downloadId: String)
    fun updateDownloadProgress(downloadId: String, progress: Int)
    /**
     * On success, the view receives the downloaded zip file.
     */
    fun onDownloadSucceeded(downloadId: String, zipFile: File)
    fun onDownloadFailed(downloadId: String)

    fun getVoiceFile(voice: UserGenerateBookVoice):File

    /**
     * An upload is reported by id with started, progress and failure calls; uploadVoice starts an
     * upload for a voice.
     */
    fun onUploadStarted(uploadId: String)
    fun updateUploadProgress(uploadId: String, progress: Int)
    fun onUploadFailed(uploadId: String)
    fun uploadVoice(voice: UserGenerateBookVoice)
}
