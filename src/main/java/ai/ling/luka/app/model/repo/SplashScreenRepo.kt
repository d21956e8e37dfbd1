/*
 * Fetches splash-screen configurations with SplashQuery, turns each fragment into a
 * SplashScreenEntity, and reconciles them with the valid entities already stored through
 * SplashScreenDao. Reconciliation copies local file and visit state onto new entities that match a
 * finished old one. It deletes the leftover old records together with their files, drops new
 * entities that report isDone from the DAO, and returns the rest. getSplashInfo runs the whole
 * flow and posts the resulting list under SPLASH_SCREEN_LIST. Dates are turned into epoch
 * milliseconds by one shared formatter, and validity checks compare against those values.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.SplashScreenPopupTypeEnum
import ai.ling.api.type.SplashScreenTypeEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.db.SplashScreenDao
import ai.ling.luka.app.extension.deleteFile
import ai.ling.luka.app.extension.getImageFile
import ai.ling.luka.app.extension.getVideoFile
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.SplashScreenEntity
import ai.ling.luka.app.model.entity.ui.splashPopupTypeMultiple
import ai.ling.luka.app.model.entity.ui.splashPopupTypeOnce
import ai.ling.luka.app.model.entity.ui.splashResTypeImage
import ai.ling.luka.app.model.entity.ui.splashResTypeVideo
import app.fragment.SplashFragment
import app.splash.SplashQuery
import java.text.SimpleDateFormat

/**
 *  闪屏广告的相关接口的实现以及映射
 */
object SplashScreenRepo {
    /**
     * XXX accepts an ISO-8601 offset such as +08:00 or Z. Input in another shape makes parse throw
     * ParseException, which toEntity does not catch.
     */
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")

    /**
     * 获得本地文件的名称
     */
    private fun localSaveName(id: String, url: String): String {
        val index = url.lastIndexOf('/')
        val resourceName = url.substring(index + 1)
        return "${id}_$resourceName"
    }


    fun deleteEntity(splashScreenEntity: SplashScreenEntity) {
        SplashScreenDao.delete(splashScreenEntity)
    }


    /**
     * 更新模型
     * @param models 新的模型
     * @param oldModels 旧的模型
     */
    fun updateModels(models: MutableList<SplashScreenEntity>, oldModels: MutableList<SplashScreenEntity>): MutableList<SplashScreenEntity> {

        // 删除'新的模型为空'时，所有已下载的旧模型
        if (models.isEmpty()) {
            // An empty new list wipes every stored record through deleteAll, including records
            // outside the validity window. No files are deleted on this path.
            SplashScreenDao.deleteAll()
            return mutableListOf()
        }
        for (newModel in models) {
            // A match needs the same id, the same sourceUrl and a finished old model. A changed
            // sourceUrl therefore counts as new content, and the old record stays in oldModels to
            // be deleted with its file.
            for (oldModel in oldModels) {
                // 如果新旧模型的id和资源地址都相同，并且旧模型已下载完成，就沿用旧模型的本地信息
                if (oldModel.id == newModel.id && oldModel.sourceUrl == newModel.sourceUrl &&
                    oldModel.isDone()
                ) {
                    newModel.localSaveName = oldModel.localSaveName // 本地呈现的名称
                    newModel.isVisit = oldModel.isVisit
                    // 当前的oldModels元素可以进行删除，但是删除后继续迭代
                    // 会报 java.util.ConcurrentModificationException
                    oldModels.remove(oldModel)
                    break
                }
            }
        }
        // 删除剩余旧模型的文件和数据
        deleteEntities(oldModels)
        // By this point oldModels holds only unmatched records, and those have been removed along
        // with their files. The caller's oldModels list is shortened by this method.
        return filterPending(models)
    }

    /**
     * 在models的前提下，删除已下载完成的模型，只保留未完成的模型。
     */
    private fun filterPending(models: MutableList<SplashScreenEntity>): MutableList<SplashScreenEntity> {
        val pendingModels = mutableListOf<SplashScreenEntity>()
        // Finished models lose their DAO record here but keep their file, and they are left out of
        // the returned list, so callers only receive entities that still report not done.
        models.forEach {
            // 当元素下载完毕后是要删除的
            if (it.isDone()) {
                deleteEntity(it)
            } else {
                pendingModels.add(it)
            }
        }
        return pendingModels
    }


    /**
     *  将fragment转化成一个数据对象
     */
    private fun toEntity(splashFragment: SplashFragment): SplashScreenEntity {
        // hasSkipButton is forced with !!, so a fragment with a null value throws
        // NullPointerException. The three parseDate calls can throw on malformed timestamps.
        return SplashScreenEntity().apply {
            id = splashFragment.id()
            hasAdvertisementFlag = splashFragment.hasAdvertisementFlag()

            // 是否可以跳过
            hasSkipButton = splashFragment.hasSkipButton()!!

            // 有效期的截止时间
            validPeriodEnd = parseDate(splashFragment.validPeriodEnd())


            // 有效期的开始时间
            validPeriodStart = parseDate(splashFragment.validPeriodStart())


            // 资源类型：视频或图片
            type = if (splashFragment.type() == SplashScreenTypeEnum.SPLASH_SCREEN_VIDEO)
                // Any type other than SPLASH_SCREEN_VIDEO, including unknown values, is stored as
                // an image.
                splashResTypeVideo else splashResTypeImage


            // 点击广告的链接
            linkUrl = splashFragment.linkUrl().toString()

            // 如果非空，后台设置了的跳过秒数
            splashFragment.skipSeconds()?.also {
                // If skipSeconds is null, the entity keeps whatever default SplashScreenEntity
                // sets.
                skipSeconds = it
            }

            // 这个就是下载地址了
            sourceUrl = splashFragment.sourceUrl().toString()


            // 获取项目的最后更新时间
            updateAt = parseDate(splashFragment.updatedAt())

            // 保存本地的文件名称
            localSaveName = localSaveName(id, sourceUrl)

            // Any popup type other than SPLASH_SCREEN_MULTIPLE_POPUP is treated as once.
            popupType =
                if (splashFragment.popupType() == SplashScreenPopupTypeEnum.SPLASH_SCREEN_MULTIPLE_POPUP)
                    splashPopupTypeMultiple else splashPopupTypeOnce
        }
    }


    /**
     * 解析时间字符串
     */
    fun parseDate(date: String): Long {
        // The result is milliseconds since the epoch, the same unit as System.currentTimeMillis in
        // queryValidEntities.
        return dateFormat.parse(date).time
    }


    /**
     * 删除文件和数据
     */
    fun deleteEntityAndFile(splashScreenEntity: SplashScreenEntity) {
        // Only image and video types resolve a file to delete; any other type just has its DAO
        // record removed.
        if (splashScreenEntity.type == splashResTypeImage) {
            val imageFile = getImageFile(splashScreenEntity.id + splashScreenEntity.localSaveName)
            deleteFile(imageFile)
        } else if (splashScreenEntity.type == splashResTypeVideo) {
            val videoFile = getVideoFile(splashScreenEntity.id + splashScreenEntity.localSaveName)
            deleteFile(videoFile)
        }
        SplashScreenDao.delete(splashScreenEntity)
    }

    /**
     * 删除本地以及已经存在的资源，例如video 和 image
     */
    fun deleteEntities(splashScreenList: MutableList<SplashScreenEntity>) {
        splashScreenList.forEach {
            deleteEntityAndFile(it)
        }
    }

    /**
     * 查询有效时间的对象，并没有filter isDone
     */
    fun queryValidEntities(): MutableList<SplashScreenEntity> {
        val currentTimeMillis = System.currentTimeMillis()
        return SplashScreenDao.getAll().filter {
            val start = it.validPeriodStart
            val end = it.validPeriodEnd
            // The range is inclusive at both ends. If start is greater than end, the range is
            // empty and the record never counts as valid.
            currentTimeMillis in start..end
        }.toMutableList()
    }

    /**
     * 返回有效期内的数据
     */
    fun getValidEntities(): MutableList<SplashScreenEntity> {
        return queryValidEntities()
    }

    /**
     * 获得广告信息
     */
    fun getSplashInfo() {

        // If data is null, updateModels is skipped, so nothing is deleted and an empty list is
        // posted with the exception. A successful response with no splash screens still goes
        // through updateModels and therefore clears the whole table.
        ApiTaskExecutorManager.createExecutor<SplashQuery.Data> { data, exception, _ ->
            // 得到最新的数据库的实体对象
            val listOfSplashScreens: List<SplashQuery.SplashScreen> = data?.splashScreens() ?: emptyList()


            // Old entities come from queryValidEntities only, so stored records outside their
            // validity period are never matched or deleted by this flow.
            val splashScreenEntities = if (data != null &&
                listOfSplashScreens != null
            ) {
                listOfSplashScreens.map {
                    it.fragments().splashFragment().let { splashFragment ->
                        toEntity(splashFragment)
                    }
                }.toMutableList()
            } else {
                mutableListOf()
            }



            // 得到已有的数据库中有效期内的实体对象
            val oldSplashScreenEntities = queryValidEntities()

            // 修改状态过后的实体对象；请求失败时保留已有的数据
            val processSplashInformation = if (data == null) splashScreenEntities else updateModels(
                splashScreenEntities,
                oldSplashScreenEntities
            )

            // 发送处理后的数据，和本地同id并且资源地址不变的数据保留原样
            ResponseEventPoster.postResult(processSplashInformation, EventType.SPLASH_SCREEN_LIST, exception)

        }?.updateData(SplashQuery())
    }
}
