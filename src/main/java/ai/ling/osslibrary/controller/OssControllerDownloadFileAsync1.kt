package ai.ling.osslibrary.controller

/**
 * No-op callback with no arguments; invoking it has no effect.
 */
internal object OssControllerDownloadFileAsync1 : () -> Unit {
  override fun invoke() = Unit
}
