/*
 * Collects the settings for a full-screen image viewer on one shared instance and starts
 * ImagePreviewActivity, which reads them back through getInstance(). Since the instance lives for
 * the whole process, every setting stays until changed, so a caller needs to set the list and
 * index on each use.
 */
package ai.ling.lib.imageviewpager

import ai.ling.lib.imageviewpager.bean.ImageInfo
import android.app.Activity
import android.content.Context
import android.content.Intent
import java.lang.ref.WeakReference

/**
 * 大图预览：以可缩放的分页翻看一组图片，可把当前图片保存到 folderName 目录
 */
class ImagePreview private constructor() {

    enum class LoadStrategy { Default }

    /**
     * Held weakly so the shared instance does not keep an Activity alive; start does nothing once
     * it is gone or if setContext was never called.
     */
    private var contextRef: WeakReference<Context>? = null
    var imageInfoList: List<ImageInfo> = emptyList()
        private set
    var index = 0
        private set
    var loadStrategy = LoadStrategy.Default
        private set
    var isShowDownButton = true
        private set
    var zoomTransitionDuration = 200
        private set
    private var folderName = "Download"

    fun setContext(context: Context) = apply { contextRef = WeakReference(context) }

    /**
     * Each URL serves as the origin, thumbnail and download address alike.
     */
    fun setImageList(urls: List<String>) = setImageInfoList(urls.map {
        ImageInfo().apply {
            originUrl = it
            thumbnailUrl = it
            downloadUrl = it
        }
    })

    fun setImageInfoList(list: List<ImageInfo>) = apply { imageInfoList = list }

    fun setLoadStrategy(strategy: LoadStrategy) = apply { loadStrategy = strategy }

    fun setIndex(index: Int) = apply { this.index = index }

    fun setFolderName(name: String) = apply { folderName = name }

    fun getFolderName(): String = folderName

    fun setShowDownButton(show: Boolean) = apply { isShowDownButton = show }

    fun setZoomTransitionDuration(millis: Int) = apply { zoomTransitionDuration = millis }

    fun start() {
        val context = contextRef?.get() ?: return
        context.startActivity(Intent(context, ImagePreviewActivity::class.java).apply {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    companion object {
        private val instance = ImagePreview()

        @JvmStatic
        fun getInstance(): ImagePreview = instance
    }
}
