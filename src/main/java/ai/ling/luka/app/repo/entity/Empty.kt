/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package ai.ling.luka.app.repo.entity

class Empty
