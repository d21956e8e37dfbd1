/*
 * Realm-persisted record of one splash screen item: its source and link, skip behaviour, media and
 * popup type, validity window and locally saved file. The top-level integers give the values used
 * by type and popupType.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.extension.getImageFile

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

/**
 * Declared open because Realm model classes in Kotlin must be subclassable. id is the primary key.
 */
open class SplashScreenEntity : RealmObject(), Serializable {

    @PrimaryKey
    var id: String = ""
    var sourceUrl: String = ""//源地址
    var linkUrl: String = ""//需要跳转的网页地址
    var hasSkipButton: Boolean = true//是否显示跳过按钮
    var skipSeconds: Int = 3//最长等待秒数
    var hasAdvertisementFlag: Boolean = true//是否有广告字样和标识

    /**
     * The default is read from splashPopupTypeMultiple, a var, each time an instance is created,
     * so reassigning it changes later defaults.
     */
    var popupType: Int = splashPopupTypeMultiple//弹窗类型
    var type: Int = splashResTypeImage//媒体类型
    var updateAt: Long = 0L//最后更新时间
    var localSaveName: String = ""//保存到本地的文件名
    var isVisit: Boolean = false//是否展示过
    var validPeriodStart: Long = 0L//有效期开始时间
    var validPeriodEnd: Long = 0L//有效期结束时间

    // 本地文件存在且不是未下载完成的 .tmp 文件
    fun isDone(): Boolean {
        val file = getImageFile(localSaveName)
        return file.exists() && !file.absolutePath.endsWith(".tmp")
    }
}

val splashResTypeImage = 1

val splashResTypeVideo = 2

val splashCheckVisit = 0

val splashCheckClick = 1

var splashPopupTypeOnce = 1

var splashPopupTypeMultiple = 0
