package ai.ling.luka.app.db

/**
 * Empty callback object that takes no arguments and returns Unit.
 */
internal object ImRecordDaoAdd1 : () -> Unit {
    override fun invoke() {
    }
}
