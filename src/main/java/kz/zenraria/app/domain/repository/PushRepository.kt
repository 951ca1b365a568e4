/*
 * Reports a push as read by its uuid, sending body's string pairs along.
 */
package kz.zenraria.app.domain.repository

import java.util.HashMap
import kz.zenraria.app.common.model.Resource

interface PushRepository {
    suspend fun notificationRead(uuid: String, body: HashMap<String, String>): Resource<Unit>
}
