/*
 * Homepage button data: its kind, label, private link and a disabled flag, defaulting to an
 * enabled link button.
 */
package app.model.homepage

import ai.ling.luka.app.model.listen.HomeButtonEnum

data class HomeButton(
    val type: HomeButtonEnum = HomeButtonEnum.LINK_BUTTON,
    val title: String = "",
    private val link: String = "",
    val isDisable: Boolean = false
)
