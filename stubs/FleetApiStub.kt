/*
 * STAND-IN for the fleet's REST API (the real server can't be had here). A small working
 * replacement that serves the 12 endpoints of data/DriverApi.kt on 127.0.0.1 with the JDK's HTTP
 * server, from the data file stubs/fleet-data.json. It checks credentials, issues tokens and
 * requires one on every other call, answers 404 for unknown ids, and stores started checklists,
 * their photos, signature and answers, and supply reports (which set the vehicle's odometer).
 * What it stored is readable through its public members, by the tests and the start.
 */
package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID

class FleetApiStub(dataFile: File = File(System.getProperty("fleet.data", "stubs/fleet-data.json"))) {

    /** One part of a multipart upload. */
    class Upload(val fileName: String?, val contentType: String?, val size: Int)

    /** A started checklist and what was sent for it. */
    class Start(val id: Int, val checklistId: Int, val driverEmail: String, val request: JsonObject) {
        val photos = mutableListOf<Upload>()
        var signature: Upload? = null
        var answer: JsonObject? = null
    }

    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val tokens = mutableMapOf<String, JsonObject>()
    private val lastAnswers = mutableMapOf<Int, JsonObject>()

    val starts = mutableListOf<Start>()
    val supplies = mutableListOf<JsonObject>()
    /** Each call that changed something, in order: "login …", "fotos 1", "assinatura 1", "resposta 1"… */
    val log = mutableListOf<String>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"

    fun start(): FleetApiStub {
        server.createContext("/api/") { exchange ->
            val (status, body) = try {
                synchronized(this) { route(exchange) }
            } catch (e: HttpError) {
                e.status to JsonObject().apply { addProperty("message", e.message) }
            }
            val bytes = if (body == null) ByteArray(0) else Gson().toJson(body).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    fun vehicle(id: Int): JsonObject = byId(data.getAsJsonArray("vehicles"), "idBaseCliente", id)

    private class HttpError(val status: Int, message: String) : Exception(message)

    private fun route(exchange: HttpExchange): Pair<Int, JsonElement?> {
        val path = exchange.requestURI.path.removePrefix("/api/motorista/").split("/")
        val method = exchange.requestMethod
        val body = exchange.requestBody.readBytes()
        if (method == "POST" && path == listOf("login")) return 200 to login(json(body))

        val driver = tokens[exchange.requestHeaders.getFirst("Authorization") ?: ""]
            ?: throw HttpError(401, "token inválido")
        val id = path.takeIf { it.size > 1 }?.last()?.let { it.toIntOrNull() ?: throw HttpError(404, "id inválido: $it") }
        return when ("$method ${path[0]}${if (path.size > 2) "/" + path[1] else ""}") {
            "GET notificacoes" -> 200 to driver.getAsJsonArray("notifications")
            "POST linhas" -> 200 to owned(driver, "lines", data.getAsJsonArray("lines"), "id")
            "GET veiculos" -> 200 to owned(driver, "vehicles", data.getAsJsonArray("vehicles"), "idBaseCliente")
            "GET odometro" -> 200 to vehicle(id!!)
            "POST linha" -> 200 to byId(data.getAsJsonArray("lineDetails"), "id", id!!)
            "GET checklists" -> 200 to owned(driver, "checklists", data.getAsJsonArray("checklists"), "id")
            "POST checklist/inicia" -> 200 to startChecklist(driver, id!!, json(body))
            "POST fotos" -> {
                start(id!!).photos += multipart(exchange, body)
                log += "fotos $id"
                200 to null
            }
            "POST assinatura" -> {
                start(id!!).signature = multipart(exchange, body).single()
                log += "assinatura $id"
                200 to null
            }
            "POST checklist/resposta" -> 200 to answerChecklist(start(id!!), json(body))
            "POST abastecimento" -> 200 to reportSupply(json(body))
            else -> throw HttpError(404, "rota desconhecida: $method ${exchange.requestURI.path}")
        }
    }

    private fun login(request: JsonObject): JsonObject {
        val driver = data.getAsJsonArray("drivers").map { it.asJsonObject }.firstOrNull {
            it["email"].asString == request["email"]?.asString && it["password"].asString == request["password"]?.asString
        } ?: throw HttpError(401, "E-mail ou senha incorretos")
        val token = UUID.randomUUID().toString()
        tokens[token] = driver
        log += "login ${driver["email"].asString}"
        return JsonObject().apply {
            add("user", driver["user"])
            addProperty("token", token)
            addProperty("refreshToken", UUID.randomUUID().toString())
        }
    }

    private fun startChecklist(driver: JsonObject, checklistId: Int, request: JsonObject): JsonObject {
        val checklist = byId(owned(driver, "checklists", data.getAsJsonArray("checklists"), "id"), "id", checklistId)
        val start = Start(starts.size + 1, checklistId, driver["email"].asString, request)
        starts += start
        log += "inicia $checklistId -> ${start.id}"
        // The answers last stored for this checklist come back with the new start id.
        val previous = JsonArray()
        lastAnswers[checklistId]?.getAsJsonArray("itemCheckLists")?.forEach { answered ->
            val item = answered.asJsonObject
            val answer = item.getAsJsonObject("respostaCheckList")?.get("resposta") ?: return@forEach
            val original = byId(checklist.getAsJsonArray("itemCheckListList"), "id", item["id"].asInt)
            previous.add(JsonObject().apply {
                addProperty("id", previous.size() + 1)
                add("resposta", answer)
                add("itemCheckList", original)
            })
        }
        return JsonObject().apply {
            addProperty("id", start.id)
            add("respostaCheckListList", previous)
        }
    }

    private fun answerChecklist(start: Start, answer: JsonObject): JsonElement? {
        if (start.signature == null) throw HttpError(400, "assinatura ausente")
        start.answer = answer
        lastAnswers[start.checklistId] = answer
        log += "resposta ${start.id}"
        return null
    }

    private fun reportSupply(report: JsonObject): JsonElement? {
        val vehicle = vehicle(report["idVeiculo"]?.takeIf { it.isJsonPrimitive }?.asInt ?: throw HttpError(400, "idVeiculo ausente"))
        report["odometro"]?.takeIf { it.isJsonPrimitive }?.let { vehicle.add("odometro", it) }
        supplies += report
        log += "abastecimento ${vehicle["idBaseCliente"]}"
        return null
    }

    private fun start(id: Int) = starts.firstOrNull { it.id == id } ?: throw HttpError(404, "checklist iniciado $id não existe")

    private fun owned(driver: JsonObject, key: String, all: JsonArray, idField: String): JsonArray {
        val ids = driver.getAsJsonArray(key).map { it.asInt }.toSet()
        return JsonArray().apply { all.filter { it.asJsonObject[idField].asInt in ids }.forEach { add(it) } }
    }

    private fun byId(all: JsonArray, idField: String, id: Int): JsonObject =
        all.map { it.asJsonObject }.firstOrNull { it[idField].asInt == id } ?: throw HttpError(404, "$idField $id não existe")

    private fun json(body: ByteArray): JsonObject =
        try { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject } catch (e: Exception) { throw HttpError(400, "JSON inválido") }

    /** Splits a multipart/form-data body on its boundary; each part keeps its name, type and size. */
    private fun multipart(exchange: HttpExchange, body: ByteArray): List<Upload> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
            ?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "multipart sem boundary")
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { part ->
            val headers = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            Upload(
                Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1),
                Regex("Content-Type: *([^\r\n]+)", RegexOption.IGNORE_CASE).find(headers)?.groupValues?.get(1),
                content.length
            )
        }.ifEmpty { throw HttpError(400, "nenhum arquivo") }
    }
}
