/*
 * Orders family members by ascending joinedAt through compareValues, which puts null timestamps
 * before any non-null one.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.model.entity.ui.FamilyMember

class JoinedAtComparator : Comparator<FamilyMember> {
	override fun compare(o1: FamilyMember, o2: FamilyMember): Int {
		return compareValues(o1.joinedAt, o2.joinedAt)
	}
}
