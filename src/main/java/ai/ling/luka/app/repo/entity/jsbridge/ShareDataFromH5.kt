/*
 * Pairs a list of shareChannels with a ShareInfo that may be null.
 */
package ai.ling.luka.app.repo.entity.jsbridge

data class ShareDataFromH5(val shareChannels: List<String>, val shareInfo: ShareInfo?)
