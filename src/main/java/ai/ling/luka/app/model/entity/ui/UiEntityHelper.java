/*
 * Declares a final class with no fields, methods or constructors.
 */
package ai.ling.luka.app.model.entity.ui;

public final class UiEntityHelper {}
