/*
 * Data class that wraps a list of BooKShelfEntity items under bookshelves.
 */
package ai.ling.luka.app.repo.entity

data class BookShelfWrapper(val bookshelves: List<BooKShelfEntity>)
