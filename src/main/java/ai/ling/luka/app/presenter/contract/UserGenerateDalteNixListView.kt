package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import java.io.File

/**
 * Upload callbacks all carry uploadId, so the view can tell which ugc each start, progress or
 * finish belongs to. Delete start and error carry the delete source, while success carries only
 * the book id.
 */
interface UserGenerateDalteNixListView : BaseView<DalteNixListView2>, HintView {

    /**
     * 显示绘本
     *
     * @param pictureBooks
     */
    fun showDalteNixList(pictureBooks: List<UserGenerateDalteNix>)

    /**
     * 显示绘本
     *
     * @param pictureBooks
     */
    fun showPictureBooks(pictureBooks: List<UserGenerateDalteNix>)

    /**
     * ugc上传完成
     *
     * @param uploadId ugc主键id
     */
    fun onUploadFinish(uploadId: String)

    /**
     * ugc上传进度回调
     *
     * @param uploadId ugc主键id
     */
    fun onUploadProgress(uploadId: String, progress: Int)

    /**
     * ugc上传开始
     *
     * @param uploadId ugc主键id
     */
    fun onUploadStart(uploadId: String)

    /**
     * 删除绘本开始
     * @param deleteFrom 删除来源
     */
    fun onDeleteStart(deleteFrom: UserGenerateDalteNixListContract.DeleteUgcDalteNixFrom)

    /**
     * 删除绘本成功
     * @param bookId 删除的绘本Id
     */
    fun onDeleteSuccess(bookId: String)

    /**
     * 获取绘本中音频列表中某一项的录音文件, 如果是ugc，录音文件就是录音机录的原始文件，
     * 否则就是从官方音频地址下载到本地的文件
     *
     */
    fun getVoiceFile(voice: UserGenerateBookVoice): File

    /**
     * 获取被缓存的本地语音音频文件
     *
     * @param voice
     * @return
     */
    fun getCachedVoiceFile(voice: UserGenerateBookVoice): File


    /**
     * 删除绘本错误
     * @param errorMsg 错误信息 msg
     * @param deleteFrom 删除来源
     */
    fun onDeleteError(errorMsg: String, deleteFrom: UserGenerateDalteNixListContract.DeleteUgcDalteNixFrom)


    /**
     * 展示错误信息
     *
     * @param errorMsg
     */
    fun showError(errorMsg: String)

    /**
     * Unlike showError, this takes no message.
     */
    fun showEmptyView()
}
