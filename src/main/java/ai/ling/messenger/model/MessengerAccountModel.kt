package ai.ling.messenger.model

/**
 * Read-only for callers; implementations decide where the values come from.
 */
interface MessengerAccountModel {
    val clientId: String
    val token: String
}
