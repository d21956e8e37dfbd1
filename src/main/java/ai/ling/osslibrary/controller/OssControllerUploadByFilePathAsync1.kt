package ai.ling.osslibrary.controller

/**
 * No-op progress callback; both Long arguments are ignored.
 */
internal object OssControllerUploadByFilePathAsync1 : (Long, Long) -> Unit {
  override fun invoke(p1: Long, p2: Long) = Unit
}
