package ai.ling.luka.app.manager

/**
 * The older screens reach the device's messages through here
 */
object ImManager {
    val BindMessageManager get() = ai.ling.luka.app.manager.BindMessageManager
}
