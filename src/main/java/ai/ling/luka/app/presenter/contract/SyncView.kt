package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

/**
 * DownloadProgressView's presenter: uploads the picture book's files and can cancel them.
 */
interface SyncView : BasePresenter {

    /**
     * 获取上传凭证并上传绘本的内容 json、图片 zip 与封面
     */
    fun startUpload()

    /**
     * 取消进行中的上传
     */
    fun cancelUpload()
}
