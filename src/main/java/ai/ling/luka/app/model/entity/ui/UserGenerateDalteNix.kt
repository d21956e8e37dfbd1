/*
 * Realm-persisted record of one user-made picture book, keyed by bookUuid, holding its capture
 * status, zip and content JSON locations with MD5 values, upload and training flags, page images
 * and an optional voice.
 */
package ai.ling.luka.app.model.entity.ui

import app.settings.PreferenceStore
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserGenerateDalteNix(
    @PrimaryKey
    var bookUuid:String
) : RealmObject() {
    var bookName:String? = ""           //书名称
    var pressName:String? = ""          //出版社名称
    var isbn:String = ""
    /**
     * Default 0 equals captureStatusCapturing among the file-level status constants.
     */
    var captureStatus:Int = 0           //图片采集状态
    var imageZipUrl:String = ""         //zip包地址
    var imageZipMd5:String = ""         //zip包MD5
    var contentJsonUrl:String = ""
    var contentJsonMd5:String = ""      //contentJson MD5值
    var coverUrl:String? = ""
    var coverName:String? = ""          //封面名称
    var updatedAt:Int? = 0              //时间戳
    var uploadProgress:Int = 0          //上传进度
    var isUploadingRecord:Boolean = false      //是否在上传录音
    var isUploadRecordSucceed: Boolean = false //录音是否上传成功
    var isTrainCompleted:Boolean = false //模型训练结束
    /**
     * Read from PreferenceStore each time an instance is constructed.
     */
    var userId:String = PreferenceStore.instance.getUserId()
    var bookId:String? = ""              //书本id

    //绘本的图片页
    var pictures: RealmList<UserGenerateDalteNixImage> = RealmList()

    var userGenerateBookVoice: UserGenerateBookVoice? = null;

    /**
     * Realm needs a no-argument constructor; this one passes an empty bookUuid.
     */
    constructor() : this("")
}
