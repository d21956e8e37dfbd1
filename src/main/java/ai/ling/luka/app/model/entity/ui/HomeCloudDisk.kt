/*
 * Holds one mutable count that has no default and must be passed in.
 */
package ai.ling.luka.app.model.entity.ui

data class HomeCloudDisk(var count: Int)
