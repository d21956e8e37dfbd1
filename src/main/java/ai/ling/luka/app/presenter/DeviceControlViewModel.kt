/*
 * Turns device-side state into one-shot UI events: the device version, the story the device is
 * playing, and the book it is reading. Each entry point launches in viewModelScope, picks a
 * repository LiveData for its input, and attaches a forever observer. That observer detaches
 * itself on its first emission and posts the result into a private SingleLiveEvent, which is
 * exposed read-only as LiveData. Failures are only logged, except in the version lookup, which
 * also posts them to error.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.DeviceVersionInfo
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.model.entity.ui.unknownStoryId
import ai.ling.luka.app.model.push.DevicePlayingStory
import ai.ling.luka.app.model.push.DeviceReadingBook
import ai.ling.luka.app.model.push.bookTypeCustom
import ai.ling.luka.app.model.push.bookTypeOfficial
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.model.repo.DalteNixRepo
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.utils.SingleLiveEvent
import ai.ling.lib.skel.extension.Logger2

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import app.settings.PreferenceStore

class DeviceControlViewModel(app: Application): BaseViewModel(app) {

    /**
     * Created lazily, so the repository is only built on the first book lookup.
     */
    private val dalteNixRepo by lazy { DalteNixRepo() }

    /**
     * Each SingleLiveEvent stays private and writable, and the public getters below expose it only
     * as read-only LiveData.
     */
    private val storyEvent = SingleLiveEvent<Story>()
    private val dalteNixEvent = SingleLiveEvent<DalteNix>()
    private val versionEvent = SingleLiveEvent<DeviceVersionInfo?>()

    val story: LiveData<Story>
        get() = storyEvent

    val dalteNix: LiveData<DalteNix>
        get() = dalteNixEvent

    val deviceVersion: LiveData<DeviceVersionInfo?>
        get() = versionEvent

    /**
     * Only fetchDeviceVersion posts here, so story and book failures never reach this stream.
     */
    private val errorEvent = SingleLiveEvent<Resource.Error<DeviceVersionInfo>>()

    val error: LiveData<Resource.Error<DeviceVersionInfo>>
        get() = errorEvent

    fun fetchDeviceVersion(deviceId: String) {
        viewModelScope.launch {
            // Without a login or a robot, no query is made, and observers receive null for the
            // version instead.
            if (!PreferenceStore.instance.isLoggedIn || !PreferenceStore.instance.hasRobot) {
                versionEvent.postValue(null)
            } else {
                // The result is nullable, and when it is null no observer is attached and nothing
                // is posted.
                val resourceLiveData = QuavoVexRepo.getDeviceVersionLiveData(deviceId)

                val resourceLiveDataObserver = object :Observer<Resource<DeviceVersionInfo>>{
                    override fun onChanged(it: Resource<DeviceVersionInfo>) {
                        // Detaching before handling makes each call yield at most one result and
                        // keeps the forever observer from outliving its first emission.
                        resourceLiveData?.removeObserver(this)
                        when(it){
                            is Resource.Success -> {
                                versionEvent.postValue(it.data)
                            }
                            is Resource.Error -> {
                                Logger2.error(it.message)
                                errorEvent.postValue(it)
                            }
                            is Resource.Loading -> {}
                        }
                    }
                }
                resourceLiveData?.observeForever(resourceLiveDataObserver)
            }
        }
    }

    fun onDevicePlayingStoryChanged(newStory: DevicePlayingStory) {
        viewModelScope.launch {

            // A null voiceType is parsed from an empty string. Listen audio with an md5 is looked
            // up by md5, and otherwise by album and id. Any other type is read audio, fetched by
            // bookVoiceTag. For example, Listen with a blank md5 and an id of unknownStoryId
            // returns early, so nothing is posted.
            val resourceLiveData = if (VoiceType.parseValue(newStory.voiceType ?: "") == VoiceType.Listen) {
                when {
                    newStory.md5.isNotBlank() -> {
                        // 由md5查询出对应的音频信息
                        StoryRepo.getStoryProfileLiveDataByMd5(newStory.md5)
                    }
                    newStory.id == unknownStoryId || newStory.id.isBlank() -> {
                        // 没有合法的id则跳过异常的音频信息处理
                        return@launch
                    }
                    else -> StoryRepo.getStoryProfileLiveDataById(newStory.albumId ?: "", newStory.id)
                }
            } else {
                // 点读音频
                StoryRepo.getBookVoiceLiveDataDetail(newStory.bookVoiceTag)
            }

            val resourceLiveDataObserver = object: Observer<Resource<Story>> {
                override fun onChanged(t: Resource<Story>) {
                    resourceLiveData?.removeObserver(this)
                    when(t) {
                        is Resource.Success -> {
                            t.data?.let {
                                // Stories with SKU_NOT_SUPPORT or REAL_OFF_SHELF are dropped
                                // without an event. Any other status is posted, with isOnShelf
                                // true only for NORMAL, so a FAKE_OFF_SHELF story is posted with
                                // isOnShelf false.
                                if (it.status == ResourceStatus.SKU_NOT_SUPPORT || it.status == ResourceStatus.REAL_OFF_SHELF) {
                                    return@let
                                } else {
                                    it.isOnShelf = it.status == ResourceStatus.NORMAL
                                    storyEvent.postValue(it)
                                }
                            }
                        }
                        is Resource.Error -> {
                            Logger2.error(t.message)
                        }
                        is Resource.Loading -> {}
                    }
                }
            }

            resourceLiveData?.observeForever(resourceLiveDataObserver)
        }
    }

    fun onDeviceReadingBookChanged(newBook: DeviceReadingBook) {
        viewModelScope.launch {

            // Official books are fetched by bookId as an id, and custom books pass the same bookId
            // as a uuid. Any other type returns without a lookup.
            val resourceLiveData = when(newBook.bookType) {
                bookTypeOfficial -> {
                    // official book
                    dalteNixRepo.getDalteNixDetailLiveDataByBookId(newBook.bookId)
                }
                bookTypeCustom -> {
                    // custom book
                    dalteNixRepo.getCustomDalteNixDetailLiveDataByBookUuid(newBook.bookId)
                }
                else -> return@launch
            }

            val resourceLiveDataObserver = object : Observer<Resource<DalteNix?>>{
                override fun onChanged(t: Resource<DalteNix?>) {
                    resourceLiveData?.removeObserver(this)
                    when (t) {
                        is Resource.Success -> {
                            t.data?.let {
                                // A book is readable for NORMAL or FAKE_OFF_SHELF, so fake
                                // off-shelf books still show as readable.
                                it.readable = (it.status == ResourceStatus.NORMAL || it.status == ResourceStatus.FAKE_OFF_SHELF)
                            }

                            // Unlike the story path, this is posted even when data is null.
                            dalteNixEvent.postValue(t.data)
                        }
                        is Resource.Error -> Logger2.error(t.message)
                        is Resource.Loading -> {}
                    }
                }
            }
            resourceLiveData?.observeForever(resourceLiveDataObserver)
        }
    }

}
