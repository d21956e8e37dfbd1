/*
 * Wraps the GraphQL calls for user-recorded book voices, caches their results in a per-user Realm,
 * and reports outcomes as events through ResponseEventPoster. Each network method builds an
 * executor whose callback maps the response and posts an event; the create and STS methods return
 * the executor's request id so a caller can match the later event, whose uuid carries the same id.
 * observeUserGenerateBookVoice runs an async local query and reports its first result once.
 * close() drops the pending queries and closes the shared Realm, so no observer can fire after it.
 */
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
    /**
     * Holds each pending async RealmResults until its listener runs; Realm needs a strong
     * reference to query results for their change listeners to be called.
     */
    private val activeResults = HashSet<Any>()

    fun createOrUpdateUserGenerateBookVoice(bookId: String, isOfficialBook: Boolean, zipMd5: String): String {
        // The callback may fire on another thread after this method has returned, so the result is
        // matched through the request id rather than a return value.
        val task = ApiTaskExecutorManager.createExecutor<CreateOrUpdateUserGenerateBookVoiceMutation.Data> { data, error, requestId ->
            ResponseEventPoster.postResult(UserGenerateBookMapper.toBookVoiceFromData(
                    data?.createUserRecordVoice()?.fragments()?.userGenerateBookVoiceFragment(), isOfficialBook)
                    ?.apply {
                        // The bookId comes from the argument rather than the mapped fragment, so
                        // the event always names the book that was requested.
                        this.bookId = bookId
                    }
                    ?.apply { uuid = requestId ?: "" }, EventType.CREATE_OR_UPDATE_USER_GENERATE_BOOK_VOICE, error)

        }
        task?.fetchData(CreateOrUpdateUserGenerateBookVoiceMutation(bookId, isOfficialBook, zipMd5))
        // An empty string means no executor was created and no request was sent.
        return task?.requestId ?: ""
    }

    fun deleteUserGenerateBookVoice(voiceId: String) {
        // The event payload is a plain Boolean, true only when the delete returned no error.
        ApiTaskExecutorManager.createExecutor<DeleteUserGenerateBookVoiceMutation.Data> { _, error, _ ->
            ResponseEventPoster.postResult(error == null, EventType.DELETE_USER_GENERATE_BOOK_VOICE, error)

            if (error == null) {
                Logger.log("delete voice $voiceId succeed")
            } else {
                Logger.log("delete voice $voiceId failed. reason: ${error.message}")
            }
        }?.fetchData(DeleteUserGenerateBookVoiceMutation(voiceId))
    }

    fun close() {
        activeResults.clear()
        voiceRealm.close()
    }

    fun observeUserGenerateBookVoice(
        bookId: String,
        onResult: (UserGenerateBookVoice) -> Unit
    ) {
        // Matches only the current user's voices for this book; the query runs in the background
        // and fills in before the listener first fires.
        val results = voiceRealm.where<UserGenerateBookVoice>()
            .equalTo("bookId", bookId)
            .equalTo("ownerId", PreferenceStore.userId)
            .findAllAsync()
        // The listener removes itself and its results on the first call, so onResult runs at most
        // once per observe call. If neither a stored voice nor a matching book page record exists,
        // onResult is never called.
        val listener = RealmChangeListener<RealmResults<UserGenerateBookVoice>> { voices ->
            activeResults.remove(results)
            results.removeAllChangeListeners()
            // A book with no stored voice is handed on as a new voice with the book's pages.
            voices.firstOrNull()?.let { onResult(it) }
                ?: voiceRealm.where<UserGenerateDalteNix>().equalTo("bookId", bookId).findAll().firstOrNull()
                    ?.let { onResult(UserGenerateBookMapper.toBookVoice(it)) }
        }
        activeResults.add(results)
        results.addChangeListener(listener)
    }

    fun getUserGenerateBookVoiceSts(): String {
        val taskExecutor = ApiTaskExecutorManager.createExecutor<VoiceStsQuery.Data> { data, e, requestId ->
            var voiceSts: UserGenerateBookVoiceSts? = UserGenerateBookMapper.toVoiceSts(data?.voiceSts())?.apply {
                uuid = requestId ?: ""
                Logger2.log(this, "uuid is $requestId")
            }
            ResponseEventPoster.postResult(voiceSts, EventType.GET_USER_GENERATE_BOOK_VOICE_STS, e)
        }
        // The request id is read right after the request is queued, so it is available to return
        // before the response arrives.
        taskExecutor?.updateData(VoiceStsQuery())
        Logger2.log(this, "taskExecutor?.apiRequestUUID ${taskExecutor?.requestId}")
        return taskExecutor?.requestId ?: ""
    }

    /**
     * Fetches one page of 15 voices after pageInfo.endCursor. The caller's pageInfo is advanced in
     * place by the callback, so repeated calls with the same object walk forward through the
     * pages.
     */
    fun getUserGenerateDalteNixVoiceList(isOfficialBook: Boolean, pageInfo: PageInfo) {
        ApiTaskExecutorManager
            .createExecutor<UserGenerateBookVoiceListQuery.Data> { data, error, _ ->
                data?.user()?.recordVoiceConnection()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                    pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
                }
                val serverVoices = data?.user()?.recordVoiceConnection()?.nodes()?.map {
                    UserGenerateBookMapper.toBookVoiceFromData(
                        it.fragments().userGenerateBookVoiceFragment(),
                        isOfficialBook
                    )
                } ?: emptyList()

                // This check runs after the page info was refreshed from the response, so it tells
                // whether this page is the first one.
                if (!pageInfo.hasPreviousPage) {
                    openUserRealm().use {
                        // Local voices are copied out before the upsert, so they show the state as
                        // it was before this page was written. Only those not fully downloaded are
                        // kept. For example, 2 partial local voices plus 15 server voices post a
                        // list of 17.
                        val localVoices = it.copyFromRealm(
                            it.where<UserGenerateBookVoice>()
                                .equalTo("ownerId", PreferenceStore.userId)
                                .findAll()
                        ).filter { !it.isFullyDownloaded() }.toMutableList()

                        it.beginTransaction()
                        // Mapped voices can be null, so they are dropped before writing; the write
                        // replaces any stored voice that has the same primary key.
                        it.copyToRealmOrUpdate(serverVoices.filterNotNull())
                        it.commitTransaction()
                        // Locally unfinished voices come first in the posted list, followed by the
                        // server voices in server order.
                        val allVoices = mutableListOf<UserGenerateBookVoice>()
                        allVoices.addAll(localVoices)
                        serverVoices.forEach { v ->
                            v?.let {
                                allVoices.add(v)
                            }
                        }
                        ResponseEventPoster.postResult(
                            allVoices,
                            EventType.GET_USER_GENERATE_BOOK_VOICE_LIST,
                            error
                        )
                    }
                } else {
                    // Later pages are only cached and posted as the server returned them, without
                    // merging in local voices.
                    openUserRealm().use {
                        it.beginTransaction()
                        it.copyToRealmOrUpdate(serverVoices.filterNotNull())
                        it.commitTransaction()
                    }
                    ResponseEventPoster.postResult(
                        serverVoices,
                        EventType.GET_USER_GENERATE_BOOK_VOICE_LIST,
                        error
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
