package ai.ling.luka.app.model.entity.ui

val splashResTypeImage = 1

val splashResTypeVideo = 2

/**
 * Check codes 0 and 1 overlap the other code sets, so compare within one kind only.
 */
val splashCheckVisit = 0

val splashCheckClick = 1

var splashPopupTypeOnce = 1

var splashPopupTypeMultiple = 0
