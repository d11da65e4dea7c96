package com.bravolin.abm_driver.platform.arq

/**
 * The outcome of a use case.
 */
sealed class Result<out T> {
    class Success<out T>(val result: T) : Result<T>()

    class Failure(val throwable: Throwable) : Result<Nothing>()
}
