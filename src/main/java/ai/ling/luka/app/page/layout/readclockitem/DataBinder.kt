/*
 * Contract for objects that take one value of type T and show it.
 */
package ai.ling.luka.app.page.layout.readclockitem

interface DataBinder<T>{
    fun bind(data:T)
}
