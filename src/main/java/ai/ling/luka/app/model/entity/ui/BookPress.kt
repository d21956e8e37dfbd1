/*
 * Serializable pair of a book press's id and name.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

data class BookPress(val pressId: String, val pressName: String) : Serializable
