/*
 * A UI-layer book entity identified only by bookId; every other property is mutable with a
 * default, so an instance can be built from the id and filled in afterwards. equals, hashCode and
 * toString all use bookId alone, so two instances with different contents count as the same book
 * when their ids match. The extension function below derives follow-read support from the voices
 * held in dalteNixModes.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable
import org.joda.time.DateTime

data class DalteNix(
        val bookId: String,
) : Serializable {

    var bookGroupId: String = ""
    var encodedBookId: String = ""
    var isbn: String = ""

    var bookName: String = ""
    var coverUrl: String = ""
    @Deprecated("Not use anymore")
    var tags: MutableList<StoryTag> = mutableListOf()
    var categories: List<Category> = listOf()
    var purchaseUrls: List<String> = listOf()
    /**
     * A non-null placeholder mode is used until a real one is assigned, so readers of currentMode
     * never need a null check.
     */
    var currentMode: DalteNixMode = DalteNixMode("") //这本书目前的模式
    var dalteNixModes: List<DalteNixMode> = listOf()// 所有模式的集合
    var isInBookshelf: Boolean = false
    var status = ResourceStatus.NORMAL
    var readable: Boolean = false
    var isFavBook: Boolean = false
    var specialId: String = ""
    var title: String = ""
    var bookProfile: DalteNixProfile? = null
    var bookPages: List<DalteNixPage> = listOf()
    var isDeepReadingBook: Boolean = false  // 是否为本深阅读绘本
    var recommendedPictureBooks: List<DalteNixGroup> = listOf()
    /**
     * 是否有听音功能
     */
    var isSupportListenVoice:Boolean = true

    var version: BookVersion? = null

    var brand: BookBrand? = null

    var press: BookPress? = null

    var pageNumber: Int = 0

    var isTaken: Boolean = false

    var previewPageNumber: Int = 0

    var isSelect: Boolean = false

    var type: String = DalteNixType.TYPE.CARDBOOK.type

    var isRobotRead: Boolean = false

    var realOffShelf: Boolean = false
    var englishEnlightenmentScore: EnglishEnlightenmentScore? = null
    var isTimeLineLabel: Boolean = false

    var publishedAt: DateTime? = null

    var deepReadBookExtend: DeepReadBookExtend? = null

    var shouldShowToggleButton: Boolean = false

    /**
     * Only bookId takes part in equality, so changing other properties after the instance is
     * placed in a HashSet or used as a map key does not change how it is found.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DalteNix) return false

        if (bookId != other.bookId) return false

        return true
    }

    override fun hashCode(): Int {
        return bookId.hashCode()
    }

    /**
     * Prints only the id, not the rest of the state.
     */
    override fun toString(): String {
        return "DalteNix(bookId=$bookId)"
    }

}

/**
 * Returns true as soon as any mode holds an OfficialDalteNixVoice with isFollowReadSupported set;
 * other voice types are ignored, and an empty mode list or modes without voices give false.
 */
fun DalteNix.isFollowReadSupported(): Boolean {
  return dalteNixModes.any {
    it.bookVoices.any { voice ->
      voice is OfficialDalteNixVoice && voice.isFollowReadSupported
    }
  }
}
