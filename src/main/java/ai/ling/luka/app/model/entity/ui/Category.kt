package ai.ling.luka.app.model.entity.ui

/**
 * A category of a book or of feedback: the one in repo.entity.
 */
typealias Category = ai.ling.luka.app.repo.entity.Category
