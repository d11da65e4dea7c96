/*
 * Defines the data operations the driver features use: logging in, storing and reading the local
 * session, and the backend calls that depend on that session.
 */
package com.bravolin.abm_driver.data

import com.bravolin.abm_driver.domain.checklist.entity.AnswerChecklistDTO
import com.bravolin.abm_driver.domain.checklist.entity.ChecklistItemDTO
import com.bravolin.abm_driver.domain.checklist.entity.StartCheckListResponse
import com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO
import com.bravolin.abm_driver.domain.lines.entity.LineDTO
import com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO
import com.bravolin.abm_driver.domain.login.entity.LoginRequestDTO
import com.bravolin.abm_driver.domain.notification.entity.NotificationDTO
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.domain.supply.entity.SupplyDTO
import okhttp3.MultipartBody

interface DriverRepository {

    suspend fun doLogin(login: LoginRequestDTO): Session

    /**
     * Stores a session; the implementation in this package reads the token for every later backend
     * call from the stored session.
     */
    suspend fun createSession(session: Session)

    suspend fun getCurrentSession(): Session

    suspend fun getNotifications(): List<NotificationDTO>

    suspend fun getDriverLines(): List<LineDTO>

    suspend fun getDriverVehicles(): List<VehicleDTO>

    suspend fun getDriverVehicleOdometro(idVehicle: Number): VehicleDTO

    suspend fun getLineDetail(lineId: Number): LineDetailDTO

    suspend fun getChecklistList(): List<ChecklistItemDTO>

    /**
     * Takes the whole vehicle rather than an id, so the implementation can build the start request
     * from its fields.
     */
    suspend fun startChecklist(vehicle: VehicleDTO, checklistId: Int): StartCheckListResponse

    /**
     * photos may be null or empty, but a signature part is always required.
     */
    suspend fun answerChecklist(startChecklistId: Int, answer: AnswerChecklistDTO, photos: List<MultipartBody.Part>?, signature: MultipartBody.Part)

    suspend fun reportSupply(supplyDTO: SupplyDTO)

}
