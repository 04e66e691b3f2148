package calladapter

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import okhttp3.Request
import kotlin.coroutines.Continuation
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets an API method return Result<T>: a 2xx answer becomes success(body) (Unit for an empty
 * body), any other answer a failure with the HttpException, and an I/O error a failure with that
 * error. Result<Response<T>> hands over every HTTP answer, whatever its code, as success.
 */
class NetworkCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != Result::class.java || callType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, callType)
        return if (getRawType(resultType) == Response::class.java && resultType is ParameterizedType) {
            ResultCallAdapter<Any>(getParameterUpperBound(0, resultType), wholeResponse = true)
        } else {
            ResultCallAdapter<Any>(resultType, wholeResponse = false)
        }
    }

    private class ResultCallAdapter<T : Any>(
        private val bodyType: Type,
        private val wholeResponse: Boolean,
    ) : CallAdapter<T, Call<Result<Any>>> {
        override fun responseType(): Type = bodyType
        override fun adapt(call: Call<T>): Call<Result<Any>> = ResultCall(call, bodyType, wholeResponse)
    }

    private class ResultCall<T : Any>(
        private val delegate: Call<T>,
        private val bodyType: Type,
        private val wholeResponse: Boolean,
    ) : Call<Result<Any>> {

        private fun toResult(response: Response<T>): Result<Any> = when {
            wholeResponse -> Result.success(response)
            !response.isSuccessful -> Result.failure(HttpException(response))
            else -> response.body()?.let { Result.success(it) }
                ?: if (bodyType == Unit::class.java) Result.success(Unit)
                else Result.failure(NullPointerException("empty body from ${delegate.request().url}"))
        }

        override fun enqueue(callback: Callback<Result<Any>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
                }
            })
        }

        override fun execute(): Response<Result<Any>> = try {
            Response.success(toResult(delegate.execute()))
        } catch (e: IOException) {
            Response.success(Result.failure(e))
        }

        override fun clone(): Call<Result<Any>> = ResultCall(delegate.clone(), bodyType, wholeResponse)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        fun create(): NetworkCallAdapterFactory = NetworkCallAdapterFactory()

        /**
         * The API as Kotlin callers of its suspend methods must see it. Kotlin reads a Result that a
         * suspend method returns without suspending as unboxed, but one it resumes with as boxed;
         * Retrofit's proxy hands back the boxed Result both ways, so a call that ended before its
         * caller suspended (a request refused at once, e.g. offline) read as a success. Here such a
         * Result is unboxed.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> unboxingResults(api: T): T =
            Proxy.newProxyInstance(api.javaClass.classLoader, api.javaClass.interfaces) { _, method, args ->
                val value = try {
                    method.invoke(api, *(args ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                if (value is Result<*> && args?.lastOrNull() is Continuation<*>) unbox.invoke(value) else value
            } as T

        private val unbox = Result::class.java.getMethod("unbox-impl")
    }
}
