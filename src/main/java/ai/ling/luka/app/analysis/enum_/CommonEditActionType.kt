/*
 * Edit-mode actions. Several names differ from their codes, for example FAV carries add_song_list
 * and LUKAPLAY carries luka_play.
 */
package ai.ling.luka.app.analysis.enum_

enum class CommonEditActionType(val type: String) {
    LUKAPLAY("luka_play"),
    LUKA_PLAY_ALL("luka_play_all"),
    DELETEFROMSONGLIST("delete_from_song_list"),
    FAV("add_song_list"),
    BUY("buy"),
    BUY_LUKA_COIN("buy_luka_coin"),
    LUKA_COIN_BALANCE_NOT_ENOUGH("no_luka_coin")
}
