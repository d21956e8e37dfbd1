/*
 * Tags a value with its load state: Success carries data, Loading optional data, Error a message
 * with optional data.
 */
package ai.ling.luka.app.model.repo

sealed class Resource<out T>(val data: T?, val message: String?) {
    class Success<out T>(data: T) : Resource<T>(data, null)

    class Loading<out T>(data: T? = null) : Resource<T>(data, null)

    class Error<out T>(message: String, data: T? = null) : Resource<T>(data, message)
}
