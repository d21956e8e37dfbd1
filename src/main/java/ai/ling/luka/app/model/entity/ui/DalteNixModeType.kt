package ai.ling.luka.app.model.entity.ui

/**
 * DalteNixMode starts as OFFICIAL unless modeType is set to CUSTOM.
 */
enum class DalteNixModeType {
  OFFICIAL,
  CUSTOM
}
