package ai.ling.luka.app.page.layout

/**
 * 页面布局基类
 */
abstract class BaseLayout : PageLayoutBase()
