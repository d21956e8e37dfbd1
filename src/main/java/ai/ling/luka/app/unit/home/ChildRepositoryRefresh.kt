/*
 * Refreshes the child repository in AppRepository whenever this callback object is invoked.
 */
package ai.ling.luka.app.unit.home

import ai.ling.luka.app.repo.AppRepository

/**
 * HomeFragment 恢复时执行的回调
 */
internal object ChildRepositoryRefresh : Function0<Unit> {

    override fun invoke() {
        AppRepository.ChildRepository.refresh()
    }
}
