package ai.ling.luka.app.db

/**
 * Empty error callback that receives a Throwable and ignores it.
 */
internal object ImRecordDaoDelete2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
