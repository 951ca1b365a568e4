package kz.zenraria.app.data.repository

import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.zenraria.app.common.model.Counters
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.data.NetworkCallResponseAdapter
import kz.zenraria.app.data.remote.notifications.NotificationsApi
import kz.zenraria.app.data.remote.notifications.dto.toNotification
import kz.zenraria.app.domain.model.Notification
import kz.zenraria.app.domain.repository.NotificationsRepository
import retrofit2.HttpException

class NotificationsRepositoryImpl @Inject constructor(
    override val gson: Gson,
    private val api: NotificationsApi
) : NotificationsRepository, NetworkCallResponseAdapter {

    override suspend fun fetch(): Flow<Resource<List<Notification>>> = flow {
        emit(Resource.Loading)
        try {
            emit(api.getNotifications().mapResponse { list -> list.map { it.toNotification() } })
        } catch (e: HttpException) {
            emit(Resource.Error("no network"))
        } catch (e: IOException) {
            emit(Resource.Error("no network"))
        }
    }

    override suspend fun getUnreadNotifications(): Flow<Resource<Counters>> = flow {
        emit(Resource.Loading)
        try {
            emit(handleResponse(api.getUnreadCount()))
        } catch (e: HttpException) {
            emit(Resource.Error("no network"))
        } catch (e: IOException) {
            emit(Resource.Error("no network"))
        }
    }
}
