/*
 * Holds a time and a plain type string; nested TYPE lists the known types with an index.
 */
package ai.ling.luka.app.model.entity.ui

/**
 * @Description 制卡中的信息
 */

data class CardingCycle(
    var time: String ) {

    /**
     * Defaults to CARDBOOK's string until changed.
     */
    var type: String = "cardbook"

    enum class TYPE(val index: Int,val type: String){

        CARDBOOK(1,"cardbook"),ADDBOOK(2,"addbook")

    }

}
