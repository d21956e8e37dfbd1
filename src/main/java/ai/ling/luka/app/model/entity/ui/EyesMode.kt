/*
 * Integer eye-mode levels, from close at 0 to bright at 4.
 */
package ai.ling.luka.app.model.entity.ui

interface EyesMode {
    companion object {
        const val close = 0
        const val dim = 1
        const val protection = 2
        const val normal = 3
        const val bright = 4
    }
}
