/*
 * Serializable audio record with mutable curMs and totalMs counters starting at zero.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class AudioEntity(
    val id: String,
    val download_url: String,
    var curMs: Long = 0L,
    var totalMs: Long = 0L) : Serializable
