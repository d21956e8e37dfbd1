/*
 * Carries a single integer is_read value for a message read request.
 */
package ai.ling.luka.app.repo.entity.request

data class MessageReadEntity constructor(val is_read: Int)
