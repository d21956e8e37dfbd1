/*
 * Describes one application by id, family, status and creation time; user details belong in
 * applicant, which replaces the deprecated id, avatar, nickname and phone fields.
 */
package ai.ling.luka.app.model.entity.ui

import account.UserInfoEntity
import org.joda.time.DateTime

data class ApplicantInfo(val applyId: String,
                         @Deprecated(replaceWith = ReplaceWith("applicant"), message = "废弃") val userId: String,
                         var familyId: String,
                         @Deprecated(replaceWith = ReplaceWith("applicant"), message = "废弃") val avatar: String,
                         @Deprecated(replaceWith = ReplaceWith("applicant"), message = "废弃") val nickname: String,
                         @Deprecated(replaceWith = ReplaceWith("applicant"), message = "废弃") val phoneNumber: String,
                         var applyStatus: ApplyStatus,
                         var createdAt: DateTime) {
    /**
     * Defaults to an empty UserInfoEntity until it is set after construction.
     */
    var applicant: UserInfoEntity = UserInfoEntity()
    // 申请人的成员关系
    var applicantRole: RoleEntity = RoleEntity()
    /**
     * Defaults to a FamilyMember built from an empty string until assigned.
     */
    var processedBy: FamilyMember = FamilyMember("")

}
