package ai.ling.luka.app.model.repo

import ai.ling.lib.skel.extension.Logger2
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.CallbackType
import ai.ling.luka.app.extension.isFullyDownloaded
import ai.ling.luka.app.extension.openUserRealm
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoiceSts
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.lib.skel.extension.Logger2 as Logger
import app.bookimage.CreateOrUpdateUserGenerateBookVoiceMutation
import app.bookimage.DeleteUserGenerateBookVoiceMutation
import app.bookimage.UserGenerateBookVoiceListQuery
import bookimage.VoiceStsQuery
import com.apollographql.apollo.api.Input
import app.convert.PageInfoMapper
import app.convert.UserGenerateBookMapper
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.kotlin.where
import app.settings.PreferenceStore
import kotlin.collections.HashSet

class UserGenerateContentRepo {
    private val voiceRealm: Realm by lazy { openUserRealm() }
    private val activeResults = HashSet<Any>()

    fun createOrUpdateUserGenerateBookVoice(bookId: String, isOfficialBook: Boolean, zipMd5: String): String {
        val task = ApiTaskExecutorManager.createExecutor<CreateOrUpdateUserGenerateBookVoiceMutation.Data> { data, e1, s ->
            ResponseEventPoster.postResult(UserGenerateBookMapper.toBookVoiceFromData(
                    data?.createUserRecordVoice()?.fragments()?.userGenerateBookVoiceFragment(), isOfficialBook)
                    ?.apply {
                        this.bookId = bookId
                    }
                    ?.apply { uuid = s ?: "" }, EventType.CREATE_OR_UPDATE_USER_GENERATE_BOOK_VOICE, e1)

        }
        task?.fetchData(CreateOrUpdateUserGenerateBookVoiceMutation(bookId, isOfficialBook, zipMd5))
        // The request id matches the uuid later set on the posted voice, letting callers pair
        // response with request. It is empty if no executor was created.
        return task?.requestId ?: ""
    }

    fun deleteUserGenerateBookVoice(voiceId: String) {
        ApiTaskExecutorManager.createExecutor<DeleteUserGenerateBookVoiceMutation.Data> { _, e1, _ ->
            ResponseEventPoster.postResult(e1 == null, EventType.DELETE_USER_GENERATE_BOOK_VOICE, e1)

            if (e1 == null) {
                Logger.log("delete voice $voiceId succeed")
            } else {
                Logger.log("delete voice $voiceId failed. reason: ${e1.message}")
            }
        }?.fetchData(DeleteUserGenerateBookVoiceMutation(voiceId))
    }

    /**
     * The realm is lazy, so calling this before any use opens it just to close it.
     */
    fun close2() {
        activeResults.clear()
        voiceRealm.close()
    }

    fun observeUserGenerateBookVoice(
        bookId: String,
        onResult: (UserGenerateBookVoice) -> Unit
    ) {
        val results = voiceRealm.where<UserGenerateBookVoice>()
            .equalTo("bookId", bookId)
            .equalTo("ownerId", PreferenceStore.userId)
            .findAllAsync()
        // The listener fires once: it drops the strong reference and detaches itself on the first
        // change. Realm only notifies results that stay strongly reachable, which is why
        // activeResults holds them until then.
        val l = RealmChangeListener<RealmResults<UserGenerateBookVoice>> { b ->
            activeResults.remove(results)
            results.removeAllChangeListeners()
            // A book with no stored voice is handed on as a new voice with the book's pages.
            b.firstOrNull()?.let { onResult(it) }
                ?: voiceRealm.where<UserGenerateDalteNix>().equalTo("bookId", bookId).findAll().firstOrNull()
                    ?.let { onResult(UserGenerateBookMapper.toBookVoice(it)) }
        }
        activeResults.add(results)
        results.addChangeListener(l)
    }

    fun getUserGenerateBookVoiceSts(): String {
        val taskExecutor = ApiTaskExecutorManager.createExecutor<VoiceStsQuery.Data> { data, e, s ->
            var voiceSts: UserGenerateBookVoiceSts? = UserGenerateBookMapper.toVoiceSts(data?.voiceSts())?.apply {
                uuid = s ?: ""
                Logger2.log(this, "uuid is $s")
            }
            ResponseEventPoster.postResult(voiceSts, EventType.GET_USER_GENERATE_BOOK_VOICE_STS, e)
        }
        taskExecutor?.updateData(VoiceStsQuery())
        Logger2.log(this, "taskExecutor?.apiRequestUUID ${taskExecutor?.requestId}")
        return taskExecutor?.requestId ?: ""
    }

    fun getUserGenerateDalteNixVoiceList(isOfficialBook: Boolean, pageInfo: PageInfo) {
        ApiTaskExecutorManager
            .createExecutor<UserGenerateBookVoiceListQuery.Data> { data, e1, _ ->
                data?.user()?.recordVoiceConnection()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                    // pageInfo is updated in place before hasPreviousPage is read below, so that
                    // check sees this response's page info.
                    pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
                }
                val vl = data?.user()?.recordVoiceConnection()?.nodes()?.map {
                    UserGenerateBookMapper.toBookVoiceFromData(
                        it.fragments().userGenerateBookVoiceFragment(),
                        isOfficialBook
                    )
                } ?: emptyList()

                // On the first page, local voices not yet fully downloaded are read before the
                // server list is saved. They are detached copies, so they outlive the closed realm
                // and go at the front of the posted list.
                if (!pageInfo.hasPreviousPage) {
                    openUserRealm().use {
                        val l = it.copyFromRealm(
                            it.where<UserGenerateBookVoice>()
                                .equalTo("ownerId", PreferenceStore.userId)
                                .findAll()
                        ).filter { !it.isFullyDownloaded() }.toMutableList()

                        it.beginTransaction()
                        it.copyToRealmOrUpdate(vl.filterNotNull())
                        it.commitTransaction()
                        val gl = mutableListOf<UserGenerateBookVoice>()
                        gl.addAll(l)
                        // The mapper can return null; nulls are dropped here.
                        vl.forEach { v ->
                            v?.let {
                                gl.add(v)
                            }
                        }
                        ResponseEventPoster.postResult(
                            gl,
                            EventType.GET_USER_GENERATE_BOOK_VOICE_LIST,
                            e1
                        )
                    }
                } else {
                    openUserRealm().use {
                        it.beginTransaction()
                        it.copyToRealmOrUpdate(vl.filterNotNull())
                        it.commitTransaction()
                    }
                    ResponseEventPoster.postResult(
                        vl,
                        EventType.GET_USER_GENERATE_BOOK_VOICE_LIST,
                        e1
                    )
                }
            }
            ?.fetchData(
                UserGenerateBookVoiceListQuery(
                    Input.fromNullable(15),
                    Input.fromNullable(pageInfo.endCursor),
                    Input.fromNullable(0),
                    Input.fromNullable("")
                ),
                CallbackType.SUB_THREAD
            )
    }
}
