/*
 * Realm row for one recorded book, keyed by id, linking a user and child to the book's cover,
 * cache folder, sync flags and page recordings.
 */
package ai.ling.luka.app.db.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Some text fields are nullable yet default to empty strings; both sync flags start true, and
 * pages sit in a RealmList.
 */
open class RealmRecordBookEntity(@PrimaryKey var id: String="") : RealmObject() {

    //录制图书名称
    var name: String? =""
    //分类Id
    var categoryId: String? =""
    //用户Id
    var userId: String = ""
    //儿童Id
    var childId: String = ""
    //书籍的MD5
    var md5: String = ""
    //封面地址
    var coverUrl: String? =""
    //书籍缓存名称
    var cacheDirName: String? =""
    //书籍缓存地址
    var cacheDir: String? =""
    //是否需要下载,默认true(true需要下载)
    var needDownload: Boolean =true
    //是否需要上传,默认true(true需要上传)
    var needUpload: Boolean =true
    //书籍创建时间
    var createdAt: String =""
    //是否拍照录制 是true  否false
    var isCapturePicture: Boolean? =false

    //页码录制
    var bookPageRecords: RealmList<RealmBookPageRecordEntity> = RealmList()

}
