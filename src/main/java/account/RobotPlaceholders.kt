/*
 * Two shared default entities that differ only in their robotId.
 */
package account

val placeholderRobot: RobotEntity = RobotEntity(robotId = "-100000")
val fallbackRobot: RobotEntity = RobotEntity(robotId = "-100001")
