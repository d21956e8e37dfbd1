/*
 * Banner data with three non-null strings, marked Serializable for Java object serialization.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class BannerEntity(val id: String, val image: String, val target: String): Serializable
