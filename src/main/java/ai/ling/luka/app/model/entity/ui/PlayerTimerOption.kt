/*
 * Player timer choices; declaration order fixes each constant's ordinal.
 */
package ai.ling.luka.app.model.entity.ui

enum class PlayerTimerOption {
    notSetting,
    firstLevel,
    secondLevel,
    thirdLevel,
    fouthLevel,
    fifthLevel,
    customSetting,
    currentSingle,
}
