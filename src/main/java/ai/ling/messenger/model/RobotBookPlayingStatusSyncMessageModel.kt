package ai.ling.messenger.model

import ai.ling.messenger.defines.MessengerDefines
import com.google.gson.annotations.SerializedName

/**
 * The OfficialBook default applies only when Kotlin code builds this; when Gson omits book_type,
 * bookType reports Unknown.
 */
data class RobotBookPlayingStatusSyncMessageModel constructor(
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("book_type")
    private val _bookType: MessengerDefines.DalteNixType = MessengerDefines.DalteNixType.OfficialBook
  ): BaseMessageModel {

  // Gson may leave the field null when the key is absent
  val bookType: MessengerDefines.DalteNixType
    get() = _bookType ?: MessengerDefines.DalteNixType.Unknown
}
