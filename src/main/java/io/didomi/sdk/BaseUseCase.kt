package io.didomi.sdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Define an abstract Task Use case. This class can run task using the suspend operator function.
 */
internal abstract class BaseUseCase<in Param, Type>(
    private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Operator function which runs the use case on the coroutine dispatcher
     */
    suspend operator fun invoke(param: Param): ResultWrapper<Type> {
        // Any Exception, including cancellation, is returned as a failure result rather than
        // thrown.
        return try {
            // execute runs on the given dispatcher, and the caller resumes in its own context.
            withContext(coroutineDispatcher) {
                execute(param)
            }
        } catch (exception: Exception) {
            ResultWrapper.failure(exception)
        }
    }

    /**
     * Function that the use case have to override in order to run suspendable task
     */
    @Throws(RuntimeException::class)
    abstract suspend fun execute(param: Param): ResultWrapper<Type>
}
