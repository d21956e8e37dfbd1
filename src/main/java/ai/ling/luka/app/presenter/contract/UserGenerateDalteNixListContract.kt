/*
 * Namespace interface whose only member is the DeleteUgcDalteNixFrom enum, which has two
 * constants.
 */
package ai.ling.luka.app.presenter.contract

interface UserGenerateDalteNixListContract {
    /** 删除Ugc绘本的来源 */
    enum class DeleteUgcDalteNixFrom {
        NORMAL_DELETE,      // 正常删除
        RECREATE_DELETE,    // 重新创作时删除
    }

}
