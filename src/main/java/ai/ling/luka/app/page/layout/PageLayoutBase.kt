package ai.ling.luka.app.page.layout

/**
 * Empty type that both layout classes in this package extend.
 */
abstract class PageLayoutBase {

}
