/*
 * Declares the Retrofit endpoints of the driver backend as suspend functions, so each call runs in
 * a coroutine and either returns the decoded response body or throws. Login is the only call
 * without an Authorization header. Every other request takes the session token as that header,
 * passed in by the caller. Path placeholders such as {id} are filled from the matching @Path
 * argument, and the answer, photo and signature calls are keyed by a checklist-start id rather
 * than the checklist id.
 */
package com.bravolin.abm_driver.data

import com.bravolin.abm_driver.domain.checklist.entity.AnswerChecklistDTO
import com.bravolin.abm_driver.domain.checklist.entity.ChecklistItemDTO
import com.bravolin.abm_driver.domain.checklist.entity.StartCheckListResponse
import com.bravolin.abm_driver.domain.checklist.entity.StartChecklistDTO
import com.bravolin.abm_driver.domain.checklist.entity.VehicleDTO
import com.bravolin.abm_driver.domain.lines.entity.LineDTO
import com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO
import com.bravolin.abm_driver.domain.login.entity.LoginRequestDTO
import com.bravolin.abm_driver.domain.notification.entity.NotificationDTO
import com.bravolin.abm_driver.domain.session.entity.Session
import com.bravolin.abm_driver.domain.supply.entity.SupplyDTO
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface DriverApi {

    @Headers("Accept: */*; Content-Type:application/json; charset=UTF-8")
    @POST("motorista/login")
    suspend fun doLogin(@Body loginRequestDTO: LoginRequestDTO): Session


    @GET("motorista/notificacoes")
    @Headers("Content-Type:application/json")
    suspend fun getUserNotifications(@Header("Authorization") token: String): List<NotificationDTO>

    /**
     * Sent as a POST with no request body despite the get prefix; the list comes back in the
     * response.
     */
    @Headers("Content-Type:application/json")
    @POST("motorista/linhas")
    suspend fun getDriverLines(@Header("Authorization") token: String): List<LineDTO>


    @GET("motorista/veiculos")
    @Headers("Content-Type:application/json")
    suspend fun getVehicles(@Header("Authorization") token: String): List<VehicleDTO>


    /**
     * idVehicle is a Number, so Retrofit writes it into the path through its string form, e.g. 42
     * gives motorista/odometro/42.
     */
    @GET("motorista/odometro/{idVehicle}")
    @Headers("Content-Type:application/json")
    suspend fun getVehicleOdometro(@Header("Authorization") token: String, @Path("idVehicle") idVehicle: Number): VehicleDTO


    @Headers("Content-Type:application/json")
    @POST("motorista/linha/{id}")
    suspend fun getLineDetail(@Header("Authorization") token: String, @Path("id") lineId: Number): LineDetailDTO


    @GET("motorista/checklists")
    @Headers("Content-Type:application/json")
    suspend fun getChecklistList(@Header("Authorization") token: String): List<ChecklistItemDTO>

    /**
     * Takes the checklist id in the path, while the vehicle and driver data travel in the JSON
     * body.
     */
    @POST("motorista/checklist/inicia/{id}")
    @Headers("Content-Type:application/json")
    suspend fun startChecklist(@Header("Authorization") token: String, @Path("id") checklistId: Int, @Body startChecklistDTO: StartChecklistDTO): StartCheckListResponse

    /**
     * Returns Unit, so a successful call yields nothing and only a failure reaches the caller.
     */
    @POST("motorista/checklist/resposta/{id}")
    @Headers("Content-Type:application/json")
    suspend fun answerChecklist(@Header("Authorization") token: String, @Path("id") checklistStartId: Int, @Body answerChecklistDTO: AnswerChecklistDTO)


    @POST("motorista/abastecimento")
    @Headers("Content-Type:application/json")
    suspend fun reportSupply(@Header("Authorization") token: String, @Body supplyDTO: SupplyDTO)


    /**
     * Sent as multipart form data; each element of files becomes one part of the request.
     */
    @Multipart
    @POST("motorista/fotos/{id}")
    suspend fun sendChecklistPhotos(@Header("Authorization") token: String, @Path("id") checklistStartId: Int, @Part files:List<MultipartBody.Part>)

    /**
     * Same multipart shape as the photo upload, but with exactly one part.
     */
    @Multipart
    @POST("motorista/assinatura/{id}")
    suspend fun sendChecklistSignature(@Header("Authorization") token: String, @Path("id") checklistStartId: Int, @Part files:MultipartBody.Part)

}
