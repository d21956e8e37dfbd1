package ai.ling.luka.app.page.layout

internal object SelfAvatarClick : () -> Unit {
    override fun invoke() {
        // - do nothing
    }
}
