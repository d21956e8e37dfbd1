/*
 * Keeps an in-memory list of message records for the current user, chat and robot, filled from a
 * live Realm query. Saves and deletes pass straight to ImMsgRealmDao; getAllRecordList registers a
 * change listener that refreshes records and passes them to the caller.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.db.ImMsgRealmDao
import ai.ling.luka.app.db.entity.ImMsgEntity
import io.realm.RealmResults
import app.settings.PreferenceStore

object ImRecordRepo {
    private var imResultList: RealmResults<ImMsgEntity>? = null
    /**
     * Callers of onResult and getRecords get this same list, so its contents change on later
     * updates.
     */
    private val records = mutableListOf<ImMsgEntity>()

    fun addImRecord(imRecordEntity: ImMsgEntity, success: () -> Unit = {}, error: (Throwable) -> Unit = {}) {
        ImMsgRealmDao.saveAsync(imRecordEntity, success, error)
    }

    fun deleteImRecord(imRecordEntity: ImMsgEntity, success: () -> Unit = {}, error: (Throwable) -> Unit = {}) {
        ImMsgRealmDao.deleteById(imRecordEntity.id, success, error)
    }

    fun getAllRecordList(onResult: (List<ImMsgEntity>) -> Unit = {}) {
        val userId = PreferenceStore.userId
        val chatId = PreferenceStore.currentQuavoVex
        val robotId = PreferenceStore.robotId

        // Any blank identity skips the query and returns the current, possibly empty, list.
        if (userId.isBlank() || chatId.isBlank() || robotId.isBlank()) {
            // no available identity
            onResult(records)
            return
        }

        // Drops the previous query's listener so only the newest query reports.
        imResultList?.removeAllChangeListeners()
        imResultList = ImMsgRealmDao.queryMessages(userId, chatId, robotId)
        imResultList?.addChangeListener { results ->
            onRecordsChanged(onResult, results)
        }
    }

    private fun onRecordsChanged(
        onResult: (List<ImMsgEntity>) -> Unit,
        newResults: RealmResults<ImMsgEntity>
    ) {
        imResultList = newResults
        records.clear()
        // Detached copies stay readable after use closes the Realm.
        records.addAll(ImMsgRealmDao.getRealm().use { it.copyFromRealm(newResults) })
        onResult(records)
    }

    fun getRecords(): List<ImMsgEntity> {
        return records
    }

    fun updateStatusById(imRecordEntity: ImMsgEntity, onResult: (List<ImMsgEntity>) -> Unit = {}) {
        ImMsgRealmDao.saveAsync(imRecordEntity, {}, {})
    }
}
