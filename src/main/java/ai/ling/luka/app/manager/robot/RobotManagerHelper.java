/*
 * Declares a final class whose body holds no members at all.
 */
package ai.ling.luka.app.manager.robot;

public final class RobotManagerHelper {
}
