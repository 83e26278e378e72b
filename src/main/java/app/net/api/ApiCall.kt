package app.net.api

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/** The one safe call: a reply body is Success, no connection is NetworkError, any other failure ServerError. */
object ApiCall {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(call: suspend () -> T): ApiResult<T> = try {
        ApiResult.Success(call())
    } catch (e: CancellationException) {
        // Must come before the Exception clause, which would otherwise swallow cancellation as a
        // ServerError.
        throw e
    } catch (e: IOException) {
        // The unchecked cast works because the singleton holds no T.
        ApiResult.NetworkError.INSTANCE as ApiResult<T>
    } catch (e: Exception) {
        ApiResult.ServerError.INSTANCE as ApiResult<T>
    }
}
