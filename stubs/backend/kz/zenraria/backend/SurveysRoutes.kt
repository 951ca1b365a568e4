package kz.zenraria.backend

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/** The surveys (seed "surveys", with questions and options) and each client's answers. */
class SurveysRoutes : Routes {
    /** By phone: survey id to the answers given. */
    private val answers = ConcurrentHashMap<String, MutableMap<Long, List<JsonObject>>>()

    override fun install(backend: Backend) = with(backend) {
        val surveys = seed<List<JsonObject>>("surveys")
        fun given(phone: String) = answers.getOrPut(phone) { ConcurrentHashMap() }
        fun available(phone: String) = surveys.filter { it["id"].asLong !in given(phone) }
        fun survey(call: Call) = available(call.phone).firstOrNull { it["id"].asString == call.params["id"] }
            ?: throw HttpError(404, "survey not found")

        route("GET", "v3/surveys") { call ->
            available(call.phone).map { it.deepCopy().apply { remove("questions") } }
        }
        route("GET", "v3/surveys/count") { call -> mapOf("count" to available(call.phone).size) }
        route("GET", "v3/surveys/{id}/questions") { call ->
            survey(call)["questions"].asJsonArray.map { question ->
                question.asJsonObject.deepCopy().apply {
                    this["options"].asJsonArray.forEach { it.asJsonObject.add("parent_id", this["id"]) }
                }
            }
        }
        // One answer per question: a select one names an option of it, a text one has text.
        route("POST", "v3/surveys/{id}/answers") { call ->
            val survey = survey(call)
            val sent = call.body(Array<JsonObject>::class.java).toList()
            val questions = survey["questions"].asJsonArray.map { it.asJsonObject }
            val complete = sent.size == questions.size && questions.all { question ->
                val answer = sent.singleOrNull { it["parent_id"].asInt == question["id"].asInt }
                answer != null && answer["text"].asString.isNotBlank() && (question["type"].asString != "select" ||
                    question["options"].asJsonArray.any { it.asJsonObject["id"].asInt == answer["id"].asInt })
            }
            if (!complete) throw HttpError(400, "not every question is answered")
            given(call.phone)[survey["id"].asLong] = sent
            null
        }
    }
}
