package app.net.api

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/** The one safe call: a reply body is Success, no connection is NetworkError, any other failure ServerError. */
object ApiCall {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(call: suspend () -> T): Action<T> = try {
        Action.Success(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: IOException) {
        Action.NetworkError.INSTANCE as Action<T>
    } catch (e: Exception) {
        Action.ServerError.INSTANCE as Action<T>
    }
}
