/*
 * Carries a numeric code and an error message as a NetworkException.
 */
package ai.ling.lib.skel.network

class BusinessException(val code: Int, val errorMessage: String) : NetworkException("BusinessException: code=$code message=$errorMessage")
