/*
 * One book page stored by Realm and also Serializable; pageType holds one of the constants below,
 * and Ignore fields are not persisted.
 */
package ai.ling.luka.app.model.entity.ui

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.io.File
import java.io.Serializable

/**
 * Allowed values for pageType.
 */
const val COVER = 0 // 封面
const val PAGE = 1 // 普通一页
const val PAGE_WITHOUT_CONTENT = 2 // 没有文字的页面
const val BACK_COVER = 3 // 封底

open class DalteNixPage(
  var pageId: String
) : RealmObject(), Serializable {

  constructor() : this("") // 供反射使用

  var ownerId: String = ""
  var bookId: String = ""
  var pageImageUrl: String = "" // 大图
  var pageContent: String = ""
  var recordPath: String = "" // 录制文件path
  var tempRecordPath: String = "" // 录制文件path
  var cropScale: Int = 0 // 0 或 100 代表全图
  var pageNum: Int = 0 // 页码
  var pageType: Int = PAGE_WITHOUT_CONTENT // 页面类型

  /**
   * Set once at construction while ownerId is still empty, so it equals pageId; it does not follow
   * later changes.
   */
  @PrimaryKey
  var primaryKey: String = "$pageId$ownerId"

  @Ignore
  var currentPageId: String = "" // 用来保存当前播放页面的pageId

  @Ignore
  var currentVoiceUrl: String = ""

  /**
   * Checks whether recordPath exists on disk on every read.
   */
  @Ignore
  var hasFinishedRecord: Boolean = false // 是否有完成了录制
    get() = File(recordPath).exists()
    private set

  @Ignore
  var hasNewVersionRecord: Boolean = false // 是否有录制的新版本
    get() = File(tempRecordPath).exists()
    private set

  @Ignore
  var isSelected: Boolean = false // 是否被选中

  /**
   * For example, a cropScale of 50 gives false.
   */
  @Ignore
  var showAll: Boolean = false // 显示一半还是全部
    get() = cropScale == 100 || cropScale == 0
}
