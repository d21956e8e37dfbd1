package ai.ling.luka.app.model.entity.ui

import app.settings.PreferenceStore

/**
 * Only member resources depend on membership; other courses are never blocked here.
 */
fun ClassScheduleCourse.isUnavailableByKaiShuVipExpired(): Boolean {
    return if (isKsMemberRes) {
        !PreferenceStore.instance.isKsMembershipValid()
    }else {
        false
    }
}
