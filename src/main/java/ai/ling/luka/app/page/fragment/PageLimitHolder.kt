package ai.ling.luka.app.page.fragment

/**
 * Top-level, so it is read without any instance.
 */
val value = 10000
