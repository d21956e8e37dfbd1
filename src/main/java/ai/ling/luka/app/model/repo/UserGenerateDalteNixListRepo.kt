/*
 * Builds the paged list of user-generated picture books by merging one page of server results with
 * the books stored in Realm, then posts that list as an event. getGenerateDalteNixListData sends
 * the page query, and its callback does the merge. It loads local books through
 * loadBooksWithLocalPictures and matches them to server books by bookUuid. It then updates or
 * creates the Realm records, filters and sorts the result newest first, and detaches it from Realm
 * before posting. The public localMerged flag decides whether local books without a bookId are
 * included, and deleteUserGenerateBook and retrainingUgcDalteNix only forward their mutation
 * results through postResult.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.BookInput
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.db.UserGenerateDalteNixDao
import ai.ling.luka.app.extension.deleteRecursively
import ai.ling.luka.app.extension.getLocalClippedImagesDir
import ai.ling.luka.app.extension.getLocalImagesDir
import ai.ling.luka.app.extension.getTempDir
import ai.ling.luka.app.extension.getTempImagesDir
import ai.ling.luka.app.extension.saveVoices
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNixImage
import ai.ling.luka.app.model.entity.ui.captureStatusUploadFail
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.lib.skel.extension.Logger2 as Logger
import app.bookimage.DeleteUserGenerateBookImageMutation
import app.bookimage.RetryRecordBookMutation
import app.bookimage.UserGenerateBookImageListQuery
import com.apollographql.apollo.api.Input
import app.convert.PageInfoMapper
import app.convert.UserGenerateBookMapper
import io.realm.Realm
import io.realm.RealmList
import java.io.File

object UserGenerateDalteNixListRepo {
  /**
   * Once true, local books with an empty bookId are left out of every later page; it has to be set
   * back to false before those books can appear again.
   */
  var localMerged = false

  /**
   * Opens a Realm transaction for each stored book and keeps pictures whose origin path is outside
   * the book's temp images dir. A temp picture survives only if files with the same names exist in
   * both the local images dir and the clipped images dir, and its paths are then rewritten to
   * those files. The filtered pictures are written back even when empty, but only books with at
   * least one picture are returned.
   */
  private fun loadBooksWithLocalPictures(): MutableList<UserGenerateDalteNix> {
    val loadedUserGenerateBooks = mutableListOf<UserGenerateDalteNix>()
    val storedUserGenerateDalteNix: List<UserGenerateDalteNix> = UserGenerateDalteNixRepo.getUserGeneratePictureBooks()

    storedUserGenerateDalteNix.forEach { dalteNix ->
      val bookRealm = UserGenerateDalteNixDao.getRealm()

      bookRealm.beginTransaction()

      val pictures = RealmList<UserGenerateDalteNixImage>()

      dalteNix.pictures.forEach { picture ->
        val isInTempDir = picture.originImageUri?.contains(dalteNix.getTempImagesDir().absolutePath)

        if (isInTempDir == true) {
          val originImage = File(picture.originImageUri)
          val clippedImage = File(picture.cropImageUri)

          val originImageFile = File(dalteNix.getLocalImagesDir(), originImage.name)
          val clippedImageFile = File(dalteNix.getLocalClippedImagesDir(), clippedImage.name)

          // 源照片和裁剪照片都在，图片才有意义
          if (originImageFile.exists() && clippedImageFile.exists()) {
            picture.originImageUri = originImageFile.absolutePath
            picture.cropImageUri = clippedImageFile.absolutePath
            pictures.add(picture)
          }
        } else {
          pictures.add(picture)
        }
      }

      // 不管怎么样都删掉 temp
      dalteNix.getTempDir().deleteRecursively()

      // 写入图片数据
      dalteNix.pictures = pictures

      bookRealm.commitTransaction()
      bookRealm.close()

      // For example, a book whose two temp pictures both lack a clipped file ends with zero
      // pictures and is left out of the returned list.
      if (dalteNix.pictures.size > 0) {
        loadedUserGenerateBooks.add(dalteNix)
      }
    }

    return loadedUserGenerateBooks
  }

  /**
   * Local books came from Realm and may be managed, while the realm is closed right after posting,
   * so managed books are detached with copyFromRealm and unmanaged ones are returned as they are.
   */
  private fun copyManagedBooks(realm: Realm, bookList: List<UserGenerateDalteNix>): MutableList<UserGenerateDalteNix> {
    return bookList.map {
      if (it.isManaged) realm.copyFromRealm(it) else it
    }.toMutableList()
  }

  fun deleteUserGenerateBook(bookUuid: String, eventType: EventType) {
    // The book is null if any link in the result chain is null, and it is posted under the
    // caller's event type together with any error.
    val apiTaskExecutor = ApiTaskExecutorManager.createExecutor { result: DeleteUserGenerateBookImageMutation.Data?, error: ApiException?, _ ->
      val userGenerateBook = result?.deleteRecordBook()?.fragments()?.userGenerateBookFragment()?.let { UserGenerateBookMapper.toUserGenerateBook(it) }
      postResult(userGenerateBook, eventType, error)
    }

    apiTaskExecutor?.fetchData(DeleteUserGenerateBookImageMutation(bookUuid))
  }


  fun getGenerateDalteNixListData(pageInfo: PageInfo, bookUUID: String) {
    // Page size sent as the take argument of the query.
    val takeNumber = 15
    val apiTaskExecutor = ApiTaskExecutorManager.createExecutor { result: UserGenerateBookImageListQuery.Data?, error: ApiException?, _ ->
      if (error == null) {
        result?.recordBooks2()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
          pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
        }


        val allUserGenerateBookImages = mutableListOf<UserGenerateDalteNix>()
        // 服务端的书
        val serverBooks = result?.recordBooks2()?.nodes()?.map { UserGenerateBookMapper.toUserGenerateBook(it.fragments().userGenerateBookFragment()) } ?: listOf()
        // 本地的书
        val localBooks = loadBooksWithLocalPictures()

        // 所有的 bookUuid
        val bookIds = serverBooks.map { it.bookUuid }.toMutableList()
        localBooks.forEach { book ->
          if (!bookIds.contains(book.bookUuid)) bookIds.add(book.bookUuid)
        }

        bookIds.forEach { bookId ->
          val localContains = localBooks.any { it.bookUuid == bookId }
          val serverContains = serverBooks.any { it.bookUuid == bookId }

          // A book present on both sides keeps its local record, which is updated in place inside
          // this transaction.
          if (localContains && serverContains) {
            Logger.log("bookUuid = $bookId, 本地服务端都有")
            val realm = UserGenerateDalteNixDao.getRealm()
            realm.beginTransaction()

            // 本地和服务端都有的书, 本地数据保留，将服务端数据同步进去
            val localBook = localBooks.firstOrNull { it.bookUuid == bookId }

            localBook?.let {
              // 直接挨个复制吧
              val serverBook = serverBooks.firstOrNull { it.bookUuid == bookId }

              it.bookId = serverBook?.bookId
              it.coverUrl = serverBook?.coverUrl
              // The URL, MD5 and training fields fall back to empty or false when no server book
              // is found, but bookId, coverUrl, bookName and pressName become null.
              it.contentJsonUrl = serverBook?.contentJsonUrl ?: ""
              it.imageZipMd5 = serverBook?.imageZipMd5 ?: ""
              it.contentJsonMd5 = serverBook?.contentJsonMd5 ?: ""
              it.imageZipUrl = serverBook?.imageZipUrl ?: ""
              it.isTrainCompleted = serverBook?.isTrainCompleted ?: false

              it.bookName = serverBook?.bookName
              it.pressName = serverBook?.pressName

              // The server voice takes the local bookPages (or an empty list), so storing it does
              // not drop pages recorded locally.
              serverBook?.userGenerateBookVoice?.let { serverBookVoice ->
                serverBookVoice.bookPages = it.userGenerateBookVoice?.bookPages ?: RealmList()
              }

              val ownerId = serverBook?.userGenerateBookVoice?.ownerId

              // A blank server ownerId is filled from the local voice before the merged voice is
              // stored with copyToRealmOrUpdate and linked to the local book.
              if (ownerId.isNullOrBlank()) {
                serverBook?.userGenerateBookVoice?.ownerId = it.userGenerateBookVoice?.ownerId ?: ""
              }

              serverBook?.userGenerateBookVoice?.let { serverBookVoice ->
                it.userGenerateBookVoice = realm.copyToRealmOrUpdate(serverBookVoice)
              }

              // 取更新比较晚的时间
              val serverUpdatedAt = serverBook?.updatedAt ?: 0
              val localUpdatedAt = it.updatedAt ?: 0

              if (serverUpdatedAt > localUpdatedAt) it.updatedAt = serverUpdatedAt

              // A local upload-failure status is never overwritten by the server, and any other
              // status takes the server value unless that value is null.
              if (it.captureStatus != captureStatusUploadFail) {
                it.captureStatus = serverBook?.captureStatus ?: it.captureStatus
              }

              allUserGenerateBookImages.add(it)
            }

            realm.commitTransaction()
            realm.close()
          } else if (localContains) {
            Logger.log("bookUuid = $bookId, 服务端没有，本地有")
            // 本地有服务端没，保留本地数据展示出来
            localBooks.firstOrNull { it.bookUuid == bookId }?.let {
              allUserGenerateBookImages.add(it)
            }
          } else if (serverContains) {
            Logger.log("bookUuid = $bookId, 本地没有，服务端有")
            // 本地没有服务端有的，本地存一份

            serverBooks.firstOrNull { it.bookUuid == bookId }?.let {
              // Server-only books become new local records. The save is subscribed without
              // waiting, so the book is added to the result before the write finishes.
              val userGenerateDalteNix = UserGenerateDalteNix(it.bookUuid).also { item ->
                // 全部复制过去吧，反正这里是新的一个数据
                item.bookId = it.bookId
                item.bookName = it.bookName
                item.pressName = it.pressName
                item.captureStatus = it.captureStatus
                item.coverUrl = it.coverUrl
                item.contentJsonUrl = it.contentJsonUrl
                item.contentJsonMd5 = it.contentJsonMd5

                item.imageZipUrl = it.imageZipUrl
                item.imageZipMd5 = it.imageZipMd5
                item.updatedAt = it.updatedAt

                item.userGenerateBookVoice = it.userGenerateBookVoice
              }
              UserGenerateDalteNixRepo.saveUserGenerateDalteNix(userGenerateDalteNix).subscribe()
              allUserGenerateBookImages.add(userGenerateDalteNix)
            }
          }
        }

        // 排除掉不在图片列表中的数据
        val filteredAllUserGenerateBooks = mutableListOf<UserGenerateDalteNix>()

        // Local books that have no server bookId yet are added only while localMerged is false,
        // which is normally just the first page.
        if (!localMerged) {
          // 返回还没有 bookId 的本地数据
          filteredAllUserGenerateBooks.addAll(allUserGenerateBookImages.filter { (it.bookId ?: "").isEmpty() })
          localMerged = true
        }

        // Only books whose bookId occurs among this page's server books are kept, so a local-only
        // book whose bookId has an id other than this page's is dropped.
        filteredAllUserGenerateBooks.addAll(allUserGenerateBookImages.filter { book ->
          serverBooks.any { it.bookId == book.bookId }
        })

        // compareValues puts null below any value, so with the arguments reversed the newest books
        // come first and books with a null updatedAt go last.
        val sortedUserGeneratePictureBooks = filteredAllUserGenerateBooks.sortedWith { pre, next ->
          // newest first
          compareValues(next.updatedAt, pre.updatedAt)
        }

        val bookRealm = UserGenerateDalteNixDao.getRealm()

        // The copies are made before bookRealm is closed further down, so the posted books stay
        // usable afterwards.
        val books = sortedUserGeneratePictureBooks.let { copyManagedBooks(bookRealm, it) }

        saveVoices(books.mapNotNull { it.userGenerateBookVoice }.toMutableList())

        postResult(books, EventType.GET_USER_GENERATE_BOOK_IMAGE_LIST, null)

        bookRealm.close()
      } else {
        postResult(null, EventType.GET_USER_GENERATE_BOOK_IMAGE_LIST, error)
      }
    }

    // The cursor is the endCursor of the PageInfo refreshed by the previous response, so each call
    // asks for the next page; the offset is fixed at 0 with an empty orderBy.
    val takeInput = Input.fromNullable(takeNumber)
    val startCursorInput = Input.fromNullable(pageInfo.endCursor)
    val offsetInput = Input.fromNullable(0)
    val orderBy = Input.fromNullable("")

    apiTaskExecutor?.updateData(UserGenerateBookImageListQuery(takeInput, startCursorInput, offsetInput, orderBy))
  }

  /**
   * Rebuilds a BookInput from the local book's metadata and sends a retry mutation for bookId. The
   * id returned by the server, or null, is posted together with any error.
   */
  fun retrainingUgcDalteNix(bookId: String, ugcDalteNix: UserGenerateDalteNix, eventType: EventType) {
    val apiTaskExecutor = ApiTaskExecutorManager.createExecutor { result: RetryRecordBookMutation.Data?, error: ApiException?, _ ->
      val resultId = result?.retryRecordBook()?.id()
      postResult(resultId, eventType, error)
    }

    var input = BookInput.builder()
      .bookName(ugcDalteNix.bookName)
      .coverName(ugcDalteNix.coverName)
      .isbn(ugcDalteNix.isbn)
      .pressName(ugcDalteNix.pressName)
      .imageZipMd5(ugcDalteNix.imageZipMd5)
      .contentJsonMd5(Input.fromNullable(ugcDalteNix.contentJsonMd5))
      .build()
    apiTaskExecutor?.fetchData(RetryRecordBookMutation(bookId, Input.fromNullable(input)))

  }
}
