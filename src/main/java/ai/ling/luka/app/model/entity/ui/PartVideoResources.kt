/*
 * Groups a video's resolution options with the current choice and an optional low-resolution
 * entry.
 */
package ai.ling.luka.app.model.entity.ui

data class PartVideoResources(
        var currentResource: PartVideoResource = PartVideoResource(),
        var lowResolutionResource: PartVideoResource? = null,
        var videoResources: MutableList<PartVideoResource> = mutableListOf()
)
