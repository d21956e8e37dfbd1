/*
 * Groups optional study info with studying and finished video course lists.
 */
package ai.ling.luka.app.model.entity.ui

data class MyVideoCourses(
    val studyInfo: ChildVideoCourseStudyInfo?,
    val studyingCourses: List<VideoCourse>,
    val finishedCourses: List<VideoCourse>,
)
