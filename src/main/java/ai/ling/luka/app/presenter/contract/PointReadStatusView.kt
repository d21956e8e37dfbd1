/*
 * Declares a hint-capable view that receives point-read status and type.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.PointReadStatusAndType

/**
 * Description:
 * <p>
 * 点读状态及类型
 */
interface PointReadStatusView : HintView {

    /**
     * result is nullable, so implementations must handle a missing status.
     */
    fun showPointReadStatus(result: PointReadStatusAndType?)
}
