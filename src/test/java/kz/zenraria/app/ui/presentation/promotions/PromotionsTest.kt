package kz.zenraria.app.ui.presentation.promotions

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.map
import kz.zenraria.app.common.model.Pageable
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.promos.PromotionRequest
import kz.zenraria.app.domain.model.transactions.PromoChance
import kz.zenraria.app.domain.repository.PromotionsRepository
import kz.zenraria.app.ui.presentation.transactions.SignedInStandIn
import kz.zenraria.app.ui.presentation.transactions.owning
import kz.zenraria.app.ui.theme.MagnumClubTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class PromotionsTest {
    @get:Rule
    val rule = createComposeRule()
    private val standIn = SignedInStandIn()

    @After
    fun stop() = standIn.backend.stop()

    private fun details(id: Long) = PromotionViewModel(standIn.promotions, SavedStateHandle(mapOf("promotionId" to id)))
        .let { model -> model to standIn.await({ model.promotionDetailsState.value }) { it.promotionDetails != null }.promotionDetails!! }

    private fun openList(model: PromotionsViewModel) = rule.setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides owning(model)) {
            MagnumClubTheme { PromotionsScreen(NavHostController(LocalContext.current)) }
        }
    }

    @Test
    fun listsTheRunningPromotionsWhenOpened() {
        val model = PromotionsViewModel(standIn.promotions, standIn.promoChances)
        openList(model)
        val state = standIn.await({ model.promotionsState.value }) { !it.isLoading }
        assertEquals(listOf(1L, 2L, 3L), state.promotions.map { it.id })
        assertEquals(standIn.backend.url + "storage/promos/summer.png", state.promotions[0].imageUrl)
    }

    @Test
    fun aOneItemListLoadsOnce() {
        var calls = 0
        val one = object : PromotionsRepository by standIn.promotions {
            override suspend fun getPromotions(request: PromotionRequest) = standIn.promotions.getPromotions(request)
                .map { if (it is Resource.Success) Resource.Success(Pageable(it.data.content.take(1), 0, 1)) else it }
                .also { calls++ }
        }
        val model = PromotionsViewModel(one, standIn.promoChances)
        openList(model)
        standIn.await({ model.promotionsState.value }) { it.promotions.isNotEmpty() }
        repeat(5) { rule.mainClock.advanceTimeBy(500) }
        assertEquals(1, calls)
    }

    @Test
    fun showsMyWinChances() {
        val model = PromotionsViewModel(standIn.promotions, standIn.promoChances)
        openList(model)
        rule.onNodeWithText("Шансы").performClick()
        val chances = standIn.await({ model.winningState.value }) { it.chances.isNotEmpty() }.chances
        assertEquals(listOf(PromoChance(1, "Летний розыгрыш", 4), PromoChance(2, "Сладкая неделя", 4)), chances)
        rule.onNodeWithText("Сладкая неделя").assertExists()
    }

    @Test
    fun showsAPromotionWithTheCountdownToItsEnd() {
        val (model, promotion) = details(1)
        val dotted = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        assertEquals("Летний розыгрыш", promotion.title)
        assertEquals(LocalDate.now().minusDays(10).format(dotted) to LocalDate.now().plusDays(20).format(dotted), promotion.start to promotion.stop)
        val counter = standIn.await({ model.counter.value }) { it.isNotEmpty() }
        assertEquals(listOf("2", "0"), counter.take(2))
        assertEquals(8, counter.size)
    }

    @Test
    fun opensThePromotionDocumentOnlyWhenThereIsOne() {
        val (_, withDocument) = details(1)
        val (_, without) = details(2)
        val promotion = mutableStateOf(without)
        val chance = PromoChance(2, "Сладкая неделя", 4)
        rule.setContent {
            MagnumClubTheme {
                val context = LocalContext.current
                Column { LazyColumn { promotionLazyListContent(chance, promotion.value, this@Column, context) } }
            }
        }
        rule.onNodeWithText("Сладкая неделя").assertExists()
        rule.onNodeWithText("Правила акции").assertDoesNotExist()
        promotion.value = withDocument
        rule.onNodeWithText("Правила акции").performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to withDocument.downloadLink, started.action to started.dataString)
        assertEquals(standIn.backend.url + "storage/docs/summer-rules.pdf", withDocument.downloadLink)
    }
}
