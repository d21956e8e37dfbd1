package ai.ling.luka.app.analysis.enum_

/**
 * DalteNix audio actions. ADD_CREDIT carries buy_luka_coin and LUKA_COIN_BALANCE_NOT_ENOUGH
 * carries no_luka_coin, the same codes CommonEditActionType uses.
 */
enum class DalteNixAudioActionType(val type: String) {
    LISTENINGTEST("listening_test"),
    CLOSE("close"),
    VERIFY("verify"),
    LUKA_PLAY("luka_play"),
    BUY_READ_VOICE("read_audio_buy"),
    BUY_LISTEN_VOICE("listen_audio_buy"),
    ADD_CREDIT("buy_luka_coin"),
    LUKA_COIN_BALANCE_NOT_ENOUGH("no_luka_coin")
}
