/*
 * Converts server query results for user-generated and official picture books into local entity
 * objects: book records, upload credentials, voice records and page lists. `toUserGenerateBook`
 * builds a book with a nested voice and derives its capture status from the training state.
 * `toBookVoice` builds a voice from a stored book and takes its pages from `toDalteNixPages`. The
 * two STS mappers return null unless they get the concrete success subtype. The current user id
 * from `PreferenceStore` is the voice owner in `toBookVoice` and the fallback owner in
 * `toUserGenerateBook`.
 */
package app.convert

import app.settings.PreferenceStore
import ai.ling.api.type.RecordBookStatusEnum
import app.bookimage.GenerateBookImageStsQuery
import app.bookimage.VoiceStsSource
import ai.ling.luka.app.extension.parseDateTime
import ai.ling.luka.app.extension.getLocalClippedImagesDir
import app.fragment.UserGenerateBookFragment
import app.fragment.UserGenerateBookVoiceFragment2
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.model.entity.ui.UserGenerateBookSts
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoiceSts
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.captureStatusAllSet
import ai.ling.luka.app.model.entity.ui.captureStatusNoRecord
import ai.ling.luka.app.model.entity.ui.captureStatusStudying
import ai.ling.luka.app.model.entity.ui.captureStatusTrainingFailed
import ai.ling.luka.app.model.entity.ui.captureStatusTrainingTimeout
import ai.ling.luka.app.model.repo.QuavoVexRepo
import io.realm.RealmList
import java.io.File
import java.text.SimpleDateFormat

/**
 * Holds no state of its own, so its methods can be called in any order.
 */
object UserGenerateBookMapper {

  fun toUserGenerateBook(userGenerateBookFragment: UserGenerateBookFragment): UserGenerateDalteNix {
    val generateBook = UserGenerateDalteNix(bookUuid = userGenerateBookFragment.uuid())
    generateBook.bookId = userGenerateBookFragment.id()
    generateBook.bookName = userGenerateBookFragment.name()
    generateBook.isbn = userGenerateBookFragment.isbn()
    generateBook.pressName = userGenerateBookFragment.pressName()

    // Null URLs become empty strings, so these three fields are never null after mapping.
    generateBook.coverUrl = userGenerateBookFragment.bookCoverUrl()?.toString().orEmpty()
    generateBook.contentJsonUrl = userGenerateBookFragment.contentJsonDownloadUrl()?.toString().orEmpty()
    generateBook.imageZipUrl = userGenerateBookFragment.imagesZipDownloadUrl()?.toString().orEmpty()

    // A new formatter is created per call. `parse` throws if `updatedAt` does not match the
    // pattern, and nothing here catches it, so the exception reaches the caller.
    val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
    val update = fmt.parse(userGenerateBookFragment.updatedAt())
    // Milliseconds are cut down to whole seconds, e.g. 1700000000500 ms becomes 1700000000.
    generateBook.updatedAt = (update.time / 1000).toInt()

    generateBook.imageZipMd5 = userGenerateBookFragment.imageZipMd5().orEmpty()
    generateBook.contentJsonMd5 = userGenerateBookFragment.contentJsonMd5().orEmpty()

    // A missing book id becomes "", which also feeds the voice's `primaryKey`.
    val bookId = generateBook.bookId.orEmpty()
    val bookVoice = UserGenerateBookVoice(bookId = bookId).apply {
      encodedBookId = userGenerateBookFragment.uuid()

      voiceId = userGenerateBookFragment.userGenerateBookVoice()?.id().orEmpty()
      zipMd5 = userGenerateBookFragment.userGenerateBookVoice()?.md5().orEmpty()
      downloadUrl = userGenerateBookFragment.userGenerateBookVoice()?.downloadUrl()?.toString().orEmpty()

      // Falls back to the current user when the voice has no owner
      ownerId = userGenerateBookFragment.userGenerateBookVoice()?.owner()?.id()
          ?: PreferenceStore.instance.userId
      // The key is plain concatenation with no separator, e.g. book "b1" and owner "u9" give
      // "b1u9".
      primaryKey = bookId + ownerId
    }
    generateBook.userGenerateBookVoice = bookVoice

    // Both training states need a non-empty voice id to count as recorded. For example,
    // IN_TRAINING with voice "v1" gives studying, and with "" gives no record. Enum values not
    // listed leave `captureStatus` as the constructor set it.
    when (userGenerateBookFragment.trainingStatus()) {
      RecordBookStatusEnum.IN_TRAINING -> {
        generateBook.captureStatus = if (generateBook.userGenerateBookVoice?.voiceId?.isNotEmpty() == true)
          captureStatusStudying else captureStatusNoRecord
      }
      RecordBookStatusEnum.TRAINING_COMPLETED -> {
        generateBook.captureStatus = if (generateBook.userGenerateBookVoice?.voiceId?.isNotEmpty() == true)
          captureStatusAllSet else captureStatusNoRecord
      }
      RecordBookStatusEnum.TRAINING_TIMEOUT -> generateBook.captureStatus = captureStatusTrainingTimeout
      RecordBookStatusEnum.TRAINING_FAILED -> generateBook.captureStatus = captureStatusTrainingFailed
      RecordBookStatusEnum.`$UNKNOWN` -> generateBook.captureStatus = captureStatusTrainingFailed
      else -> {
      }
    }

    // The nullable flag maps null to false.
    generateBook.isTrainCompleted = userGenerateBookFragment.isTrainCompleted == true

    return generateBook
  }

  fun toVoiceSts(appUserRecordVoiceSts: VoiceStsSource.VoiceStsResult?): UserGenerateBookVoiceSts? {
    // Null and every non-success result return null. The `is` check also smart-casts the value, so
    // the success accessors below can be called.
    if (appUserRecordVoiceSts !is VoiceStsSource.VoiceStsSuccess) {
      return null
    }

    val sts = UserGenerateBookVoiceSts(recordVoicePath = appUserRecordVoiceSts.recordVoicePath())
    // If the STS fragment is missing, all six credential fields become empty strings rather than
    // null.
    sts.accessKeySecret = appUserRecordVoiceSts.fragments().stsFragment()?.accessKeySecret().orEmpty()
    sts.accessKeyId = appUserRecordVoiceSts.fragments().stsFragment()?.accessKeyId().orEmpty()
    sts.expiration = appUserRecordVoiceSts.fragments().stsFragment()?.expiration().orEmpty()
    sts.securityToken = appUserRecordVoiceSts.fragments().stsFragment()?.securityToken().orEmpty()
    sts.endpoint = appUserRecordVoiceSts.fragments().stsFragment()?.endpoint().orEmpty()
    sts.bucket = appUserRecordVoiceSts.fragments().stsFragment()?.bucket().orEmpty()

    return sts
  }

  fun toBookSts(appRecordBookSts: GenerateBookImageStsQuery.AppRecordBookSts?): UserGenerateBookSts? {
    // Any value that is not the concrete STS type, including null, gives null.
    if (appRecordBookSts !is GenerateBookImageStsQuery.AsAppRecordBookStsType) {
      return null
    }

    // The three URLs are passed through unchanged, without the empty-string defaults used for the
    // credentials.
    val sts = UserGenerateBookSts(
        bookCoverUrl = appRecordBookSts.bookCoverUrl(),
        contentJsonDownloadUrl = appRecordBookSts.contentJsonDownloadUrl(),
        imagesZipDownloadUrl = appRecordBookSts.imagesZipDownloadUrl()
    )

    sts.accessKeySecret = appRecordBookSts.fragments().stsFragment()?.accessKeySecret().orEmpty()
    sts.accessKeyId = appRecordBookSts.fragments().stsFragment()?.accessKeyId().orEmpty()
    sts.expiration = appRecordBookSts.fragments().stsFragment()?.expiration().orEmpty()
    sts.securityToken = appRecordBookSts.fragments().stsFragment()?.securityToken().orEmpty()
    sts.endpoint = appRecordBookSts.fragments().stsFragment()?.endpoint().orEmpty()
    sts.bucket = appRecordBookSts.fragments().stsFragment()?.bucket().orEmpty()

    return sts
  }

  fun toBookVoice(book: UserGenerateDalteNix): UserGenerateBookVoice {
    // Unlike `toUserGenerateBook`, the owner here is always the current user, not the voice's
    // server owner.
    val bookVoice = UserGenerateBookVoice(bookId = book.bookId.orEmpty()).apply {
      voiceId = book.userGenerateBookVoice?.voiceId.orEmpty()
      bookName = book.bookName.orEmpty()
      bookCover = book.coverUrl.orEmpty()
      ownerId = PreferenceStore.instance.userId
      primaryKey = bookId + ownerId
    }

    // The pages are copied into a new `RealmList`, in the order of the book's pictures.
    bookVoice.bookPages = RealmList<DalteNixPage>().apply {
      addAll(toDalteNixPages(book))
    }

    return bookVoice
  }

  /**
   * Builds one page per picture, keeping the picture order. Each image path keeps only the file
   * name of `cropImageUri` inside the local clipped-images directory, e.g. "/tmp/a/p3.jpg" becomes
   * "<clippedDir>/p3.jpg". Every page gets type 1.
   */
  fun toDalteNixPages(book: UserGenerateDalteNix): List<DalteNixPage> {
    return book.pictures.map {
      DalteNixPage(pageId = it.uuid).apply {
        bookId = book.bookId.orEmpty()
        pageImageUrl = File(book.getLocalClippedImagesDir(), File(it.cropImageUri).name.orEmpty()).absolutePath
        pageNum = it.pageNumber
        pageType = 1
      }
    }
  }

  /**
   *  Builds a voice entity from server data; official books take their details from the picture book.
   */
  fun toBookVoiceFromData(userGenerateBookVoice: UserGenerateBookVoiceFragment2?, isOfficialBook: Boolean): UserGenerateBookVoice? {
    // A null fragment gives a null voice.
    if (userGenerateBookVoice == null) return null
    val bookVoice = UserGenerateBookVoice(bookId = userGenerateBookVoice.book().fragments().dalteNixBaseInfo()?.bookId().orEmpty()).apply {
      ownerId = userGenerateBookVoice.owner().id()
      primaryKey = bookId + ownerId
      voiceId = userGenerateBookVoice.id()
      downloadUrl = userGenerateBookVoice.downloadUrl().toString()
      zipMd5 = userGenerateBookVoice.md5()
      // When the role lookup returns null, `return@apply` leaves `familyRole` unchanged. It is the
      // last statement, so no other assignment is skipped.
      familyRole = QuavoVexRepo.getFamilyMemberRole(ownerId) ?: return@apply
    }

    if (isOfficialBook) {
      // The base info may be null, so the mapped book is treated as nullable and every field below
      // defaults to empty or false.
      val book = userGenerateBookVoice.book().fragments().dalteNixBaseInfo().let { DalteNixMapper.toDalteNix(it) }
      bookVoice.apply {
        bookName = book?.bookName.orEmpty()
        bookPressName = book?.press?.pressName.orEmpty()
        bookCover = book?.coverUrl.orEmpty()
        pressVersion = book?.version?.versionName.orEmpty()
        // The book's own page objects are changed in place to carry the voice owner and a key of
        // `pageId` plus `ownerId`, then gathered into a new list. A missing book or page list
        // gives an empty list.
        bookPages = book?.bookPages?.fold(RealmList<DalteNixPage>()) { pages, page ->
          pages.apply {
            add(
                page.apply {
                  ownerId = bookVoice.ownerId
                  primaryKey = pageId + ownerId
                }
            )
          }
        } ?: RealmList()
        bookGroupId = userGenerateBookVoice.book().fragments().dalteNixBaseInfo()?.dalteNixGroup()?.id().orEmpty()
        bookStatus = ResourceStatusMapper.toResourceStatus(userGenerateBookVoice.book().fragments().dalteNixBaseInfo()?.status())
        // `updateAtTimestamp` is in milliseconds, while `toUserGenerateBook` stores seconds.
        updateAtTimestamp = parseDateTime(userGenerateBookVoice.updateDateTime()).millis
        encodedBookId = book?.encodedBookId.orEmpty()
        hasDeviceReadThisBook = book?.isRobotRead ?: false
      }
    } else {
      // User-generated books only set name, press, cover and encoded id. Pages, group, status and
      // timestamp keep their defaults.
      val book = userGenerateBookVoice.book().fragments().userGenerateBook()
      bookVoice.apply {
        bookName = book?.name().orEmpty()
        bookPressName = book?.pressName().orEmpty()
        bookCover = book?.bookCoverUrl()?.toString().orEmpty()
        encodedBookId = book?.uuid().orEmpty()
      }
    }

    return bookVoice
  }
}
