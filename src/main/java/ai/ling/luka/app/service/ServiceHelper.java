/*
 * Declares a final class with no fields, methods or constructors.
 */
package ai.ling.luka.app.service;

public final class ServiceHelper {}
