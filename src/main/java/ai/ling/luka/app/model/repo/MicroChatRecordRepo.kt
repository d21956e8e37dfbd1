/*
 * Stores and reads chat message records through MicroChatRealmDao. Writes pass the caller's
 * callbacks to the DAO's async save. Reads go through loadChatList, which takes the current user,
 * QuavoVex and robot ids from PreferenceStore and queries the messages for those three ids. It
 * copies the results out of Realm and passes the detached list to a callback within the same call.
 * Each public reader then only filters or scans that list.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.db.MicroChatRealmDao
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import app.settings.PreferenceStore

object MicroChatRecordRepo {


    fun addImRecord(
        entity: MicroChatMsgEntity,
        success: () -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        MicroChatRealmDao.saveAsync(entity, success, error)
    }

    fun addImRecords(
        data: List<MicroChatMsgEntity>,
        success: () -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        MicroChatRealmDao.saveAllAsync(data, success, error)
    }

    /**
     * Deletes by id and returns the same object it was given, not a re-read copy.
     */
    fun deleteRecord(entity: MicroChatMsgEntity): MicroChatMsgEntity {
        MicroChatRealmDao.deleteById(entity.id)
        return entity
    }

    private fun loadChatList(
        onResult: (MutableList<MicroChatMsgEntity>) -> Unit
    ) {
        val userId = PreferenceStore.getUserId()
        val quavoVexId = PreferenceStore.getCurrentQuavoVex()
        val robotId = PreferenceStore.getRobotId()
        // If any of the three ids is null or blank, the callback still fires, with an empty list,
        // so no query runs on partial keys.
        if (userId.isNullOrBlank() || quavoVexId.isNullOrBlank() || robotId.isNullOrBlank()) {
            /// 丢失必要的参数，直接返回空集合
            onResult(mutableListOf())
            return
        }
        /// 查询后拷贝出脱离Realm的结果，通过回调传递
        val asyncRecordObj = MicroChatRealmDao.queryMessages(userId, quavoVexId, robotId)
        // load() is called so that isLoaded can be checked next; if it is still false, onResult is
        // never called and the caller gets no callback at all.
        asyncRecordObj.load() /// 确保数据已加载
        if (asyncRecordObj.isLoaded) {
            // copyFromRealm detaches the records, so they stay usable after use closes this Realm
            // instance.
            val chatList = MicroChatRealmDao.getRealm().use { it.copyFromRealm(asyncRecordObj) }
            onResult(chatList)
        }
    }

    //查询所有聊天记录
    fun getAllRecordList(onResult: (MutableList<MicroChatMsgEntity>) -> Unit = {}) {
        loadChatList { results ->
            onResult(results)
        }
    }

    //查询所有生效记录
    fun getEffectiveRecordList(onResult: (MutableList<MicroChatMsgEntity>) -> Unit = {}) {
        loadChatList { records ->
            val results = records.filter {
                // Records flagged deleted are dropped; the map step passes each remaining record
                // through unchanged.
                !it.deleted
            }.map {
                it
            }.toMutableList()
            onResult(results)
        }
    }

    //查询已发送成功的最新一条新聊天记录
    fun getNewestRecord(onResult: (MicroChatMsgEntity?) -> Unit) {
        loadChatList { records ->
            val newest = records.run {
                var target: MicroChatMsgEntity? = null
                // Scans backward from the end of the query's order and keeps the first record
                // whose status equals the lowercased literal "success". If there is none, or the
                // list is empty, null is passed on.
                for (index in (this.size - 1) downTo 0) {
                    val msg = this[index]
                    if (msg.status == "SUCCESS".toLowerCase()) {
                        target = msg
                        break
                    }
                }
                target
            }
            onResult(newest)
        }
    }
    //查询已发送成功的最老/早的一条聊天记录
    fun getOldestRecord(onResult: (MicroChatMsgEntity?) -> Unit) {
        loadChatList { records ->
            val oldest = records.run {
                var target: MicroChatMsgEntity? = null
                // Uses the same match as getNewestRecord but scans from the front, so it picks the
                // first successful record in query order.
                for (index in 0 until this.size) {
                    val msg = this[index]
                    if (msg.status == "SUCCESS".toLowerCase()) {
                        target = msg
                        break
                    }
                }
                target
            }
            onResult(oldest)
        }
    }

    fun getRecordById(msgId: String): MicroChatMsgEntity? {
        val modelResults = MicroChatRealmDao.findById(msgId)
        // Detached copy; firstOrNull gives null when the lookup found nothing.
        val results = MicroChatRealmDao.getRealm().use { it.copyFromRealm(modelResults) }
        return results.firstOrNull()
    }

    /**
     * 获取Id对应的一条记录
     */
    fun getRecordAsyncById(
        id: String,
        onResult: (MicroChatMsgEntity?) -> Unit
    ) {
        // Loads the whole list for the current ids and filters it in memory, so the result is null
        // when those ids are missing from preferences.
        getAllRecordList { allRecord ->
            onResult(allRecord.filter {
                it.id == id
            }.firstOrNull())
        }
    }

    /**
     * 更新一条记录
     */
    fun updateRecord(
        entity: MicroChatMsgEntity,
        success: () -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        MicroChatRealmDao.saveAsync(entity, success, error)
    }

    fun updateStatusById(entity: MicroChatMsgEntity) {
        // Fire-and-forget save: both success and failure are ignored.
        MicroChatRealmDao.saveAsync(entity, {}, {})
    }
}
