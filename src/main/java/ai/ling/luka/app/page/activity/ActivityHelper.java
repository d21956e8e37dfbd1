/*
 * Declares a final class with no fields, methods or constructors.
 */
package ai.ling.luka.app.page.activity;

public final class ActivityHelper {}
