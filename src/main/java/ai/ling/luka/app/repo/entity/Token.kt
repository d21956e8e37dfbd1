/*
 * Holds a single token string as an immutable value with structural equality.
 */
package ai.ling.luka.app.repo.entity

data class Token(val token: String)
