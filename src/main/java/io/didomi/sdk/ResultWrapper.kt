/*
 * Carries either a value or an error and can only be built through the factory functions. Each
 * getter throws InternalException when its side is absent.
 */
package io.didomi.sdk

class ResultWrapper<T> private constructor(private val value: T?, private val error: Throwable?) {

    companion object factory {
        fun <T> failure(error: Throwable): ResultWrapper<T> = ResultWrapper(null, error)
        fun <T> failure(message: String): ResultWrapper<T> = failure(Throwable(message))
        fun <T> success(data: T): ResultWrapper<T> = ResultWrapper(data, null)
    }

    fun getError(): Throwable {
        return error ?: throw InternalException("No error, result is $value")
    }

    fun getValue(): T {
        return value ?: throw InternalException("No result, error is $error")
    }

    /**
     * A success created with a null value also counts as empty, and getValue then throws.
     */
    fun isEmpty(): Boolean {
        return value == null
    }
}
