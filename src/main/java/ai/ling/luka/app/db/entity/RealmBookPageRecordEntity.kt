/*
 * Realm row for one page's voice recording, keyed by id, holding its duration and file name.
 */
package ai.ling.luka.app.db.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmBookPageRecordEntity(@PrimaryKey var id: String="") : RealmObject() {

    //语音文件时长
    var duration: Int =0
    //语音文件名
    var fileName: String =""

}
