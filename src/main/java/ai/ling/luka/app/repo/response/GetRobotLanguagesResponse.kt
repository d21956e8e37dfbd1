/*
 * Serializable response holding the list of languages for the robot.
 */
package ai.ling.luka.app.repo.response

import ai.ling.luka.app.repo.entity.LanguageEntity
import java.io.Serializable

data class GetRobotLanguagesResponse(
    val languages: List<LanguageEntity>
) : Serializable
