package ai.ling.luka.app.repo

import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.repo.entity.LanguageEntity
import ai.ling.luka.app.repo.response.GetRobotLanguagesResponse
import io.reactivex.Single

/**
 * The languages a device can speak, as the user's data lists them for the current device
 */
object LanguageRepository {

    fun getRobotLanguages(robotId: String): Single<GetRobotLanguagesResponse> = Single.fromCallable {
        val device = QuavoVexRepo.getCurrentDevice()?.takeIf { it.robotId == robotId }
        GetRobotLanguagesResponse(device?.supportedLanguages.orEmpty().map { LanguageEntity(it.id, it.locale, it.langName) })
    }
}
