package ai.ling.osslibrary.controller

/**
 * No-op error callback; the Throwable it receives is ignored.
 */
internal object OssControllerDeleteFileAsync2 : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) = Unit
}
