/*
 * Implements the repository by forwarding each call to the Retrofit API with the token of the
 * session held by the session manager. The session is looked up again on every call rather than
 * cached, so a session stored through createSession applies to the next request. When there is no
 * session or no token, an empty string is passed as the Authorization header instead of failing
 * locally.
 */
package com.bravolin.abm_driver.data

import com.bravolin.abm_driver.domain.checklist.entity.AnswerChecklistDTO
import com.bravolin.abm_driver.domain.checklist.entity.ChecklistItemDTO
import com.bravolin.abm_driver.domain.checklist.entity.IdDto
import com.bravolin.abm_driver.domain.checklist.entity.StartCheckListResponse
import com.bravolin.abm_driver.domain.checklist.entity.StartChecklistDTO
import com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO
import com.bravolin.abm_driver.domain.lines.entity.LineDTO
import com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO
import com.bravolin.abm_driver.domain.login.entity.LoginRequestDTO
import com.bravolin.abm_driver.domain.notification.entity.NotificationDTO
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.domain.supply.entity.SupplyDTO
import com.bravolin.abm_driver.platform.session.SessionManager
import okhttp3.MultipartBody

class DriverRepositoryImpl(
    private val api: DriverApi,
    private val sessionManager: SessionManager
) : DriverRepository {

    override suspend fun doLogin(login: LoginRequestDTO): Session {
        return api.doLogin(login)
    }

    override suspend fun createSession(session: Session) {
        sessionManager.createSession(session)
    }

    override suspend fun getCurrentSession(): Session {
        // Throws a NullPointerException through !! if no session has been stored, so call it only
        // after createSession.
        return sessionManager.getSession()!!
    }

    override suspend fun getNotifications(): List<NotificationDTO> {
        return api.getUserNotifications(getSessionToken() ?: "")
    }

    override suspend fun getDriverLines(): List<LineDTO> {
        return api.getDriverLines(getSessionToken() ?: "")
    }

    override suspend fun getDriverVehicles(): List<VehicleDTO> {
        return api.getVehicles(getSessionToken() ?: "")
    }

    override suspend fun getDriverVehicleOdometro(idVehicle: Number): VehicleDTO {
        return api.getVehicleOdometro(getSessionToken() ?: "", idVehicle)
    }

    override suspend fun getLineDetail(lineId: Number): LineDetailDTO {
        return api.getLineDetail(getSessionToken() ?: "", lineId)
    }

    override suspend fun getChecklistList(): List<ChecklistItemDTO> {
        return api.getChecklistList(getSessionToken() ?: "")
    }

    override suspend fun startChecklist(vehicle: VehicleDTO, checklistId: Int): StartCheckListResponse {
        // The driver id comes from the session user id; if the session, user or id is missing, 0
        // is sent.
        val driverId = IdDto(getSession()?.user?.id?.toInt() ?: 0)

        // Missing vehicle fields are replaced with defaults, e.g. a vehicle with a null placa is
        // sent with an empty string, and a null idBaseCliente becomes 0.
        val startChecklistDto = StartChecklistDTO(driverId,
            vehicle.veiculo ?: "",
            vehicle.idBaseCliente ?: 0,
            vehicle.placa ?: "")

        return api.startChecklist(getSessionToken() ?: "", checklistId, startChecklistDto)
    }

    override suspend fun answerChecklist(
        startChecklistId: Int,
        answer: AnswerChecklistDTO,
        photos: List<MultipartBody.Part>?,
        signature: MultipartBody.Part
    ) {
        // The token is read once and reused for all three requests
        val token = getSessionToken()

        // Photos are uploaded only when the list is non-null and has at least one part; null and
        // empty are treated the same.
        if (photos?.isNotEmpty() == true) {
            api.sendChecklistPhotos(token ?: "", startChecklistId, photos)
        }

        // The calls run one after another, so if the photo upload throws, neither the signature
        // nor the answer is sent, and a failed signature stops the answer.
        api.sendChecklistSignature(token ?: "", startChecklistId, signature)

        api.answerChecklist(token ?: "", startChecklistId, answer)
    }

    override suspend fun reportSupply(supplyDTO: SupplyDTO) {
        return api.reportSupply(getSessionToken() ?: "", supplyDTO)
    }

    private fun getSessionToken(): String? {
        return getSession()?.token
    }

    private fun getSession(): Session?{
        return sessionManager.getSession()
    }

}
