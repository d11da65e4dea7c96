/*
 * Runs the login call through DriverRepository and returns a Result instead of throwing HTTP
 * errors. A Session from the repository becomes Success. An HTTP 401 becomes the shared
 * UnauthorizedException failure, and any other HTTP error is wrapped as it is.
 */
package com.bravolin.abm_driver.domain.login.interactions

import com.bravolin.abm_driver.data.DriverRepository
import com.bravolin.abm_driver.domain.login.entity.LoginRequestDTO
import com.bravolin.abm_driver.domain.login.errors.LoginException
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.platform.arq.Result
import com.bravolin.abm_driver.platform.arq.Result.Failure
import com.bravolin.abm_driver.platform.arq.Result.Success
import retrofit2.HttpException

class DoLoginUseCase(private val repository: DriverRepository) {

    suspend fun execute(loginRequestDTO: LoginRequestDTO): Result<Session> {
        // Only HttpException is caught; any other exception from doLogin reaches the caller.
        val response = try {
            repository.doLogin(loginRequestDTO)
        } catch (e: HttpException) {
            // For example, 401 gives UnauthorizedException and 500 gives a Failure holding the
            // HttpException itself.
            return when (e.code()) {
                401 -> Failure(LoginException.UnauthorizedException)
                else -> Failure(e)
            }
        }

        return Success(response)
    }
}
