package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import java.io.File

/**
 * Upload callbacks all carry uploadId, so the view can tell which ugc each progress or finish
 * belongs to. Delete success and error carry the delete source.
 */
interface UserGenerateDalteNixListView : BaseView<DalteNixListView2>, HintView {

    /**
     * 显示绘本（第一页，替换列表）
     *
     * @param pictureBooks
     */
    fun onPictureBooksLoaded(pictureBooks: List<UserGenerateDalteNix>)

    /**
     * 显示绘本（追加分页后的完整列表）
     *
     * @param pictureBooks
     */
    fun showPictureBooks(pictureBooks: List<UserGenerateDalteNix>)

    /**
     * 没有更多绘本
     */
    fun showEmptyState()

    /**
     * ugc上传完成
     *
     * @param uploadId ugc主键id
     */
    fun onUploadSucceeded(uploadId: String)

    /**
     * ugc上传进度回调
     *
     * @param uploadId ugc主键id
     */
    fun onUploadProgress(uploadId: String, progress: Int)

    /**
     * ugc上传失败
     *
     * @param uploadId ugc主键id
     */
    fun onUploadError(uploadId: String)

    /**
     * 删除绘本成功
     * @param from 删除来源
     */
    fun onDalteNixDeleted(from: UserGenerateDalteNixListContract.DeleteUgcDalteNixFrom)

    /**
     * 删除绘本错误
     * @param errorMsg 错误信息 msg
     * @param from 删除来源
     */
    fun showDeleteError(errorMsg: String, from: UserGenerateDalteNixListContract.DeleteUgcDalteNixFrom)

    /**
     * 从列表移除绘本
     * @param bookId 绘本 uuid 或 id
     */
    fun removeBook(bookId: String)

    /**
     * 获取绘本录音所在的最终目录（上传前打包的目录）
     */
    fun getVoiceFile(voice: UserGenerateBookVoice): File

    /**
     * 获取录音机录制的本地录音目录
     */
    fun getUploadVoiceFile(voice: UserGenerateBookVoice): File

    /**
     * 加载绘本列表失败
     *
     * @param errorMsg
     */
    fun onGenerateFailed(errorMsg: String)
}
