/*
 * Holds account credentials and exposes accId as the clientId that MessengerAccountModel requires.
 */
package ai.ling.messenger.model

data class NimAccountModel (
    val accId: String,
    override val token: String,
    val appKey: String
) : MessengerAccountModel {
    override val clientId: String
        get() = accId
}
