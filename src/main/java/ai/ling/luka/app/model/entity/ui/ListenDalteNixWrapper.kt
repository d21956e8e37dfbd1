package ai.ling.luka.app.model.entity.ui

/**
 * totalNumber is held separately and isn't checked against the size of dalteNixGroups.
 */
data class ListenDalteNixWrapper(
    val totalNumber: Int,

    val dalteNixGroups: List<DalteNixGroup>

)
