/*
 * Tests the promotions list, the win chances tab and a single promotion's screen against the
 * repositories from SignedInStandIn. List tests compose PromotionsScreen around a prepared
 * PromotionsViewModel. Detail tests compose once with showPromotions, then swap in a new
 * PromotionViewModel by writing shown and waiting for its details. Where a test must count calls
 * or alter data, a repository is wrapped with Kotlin interface delegation. The tall screen
 * qualifier gives the detail screen room for all its sections.
 */
package kz.zenraria.app.ui.presentation.promotions

import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.map
import kz.zenraria.app.OpensRoute
import kz.zenraria.app.ViewModels
import kz.zenraria.app.common.model.Pageable
import kz.zenraria.app.common.model.Resource
import kz.zenraria.app.domain.model.promos.PromotionRequest
import kz.zenraria.app.domain.model.transactions.PromoChance
import kz.zenraria.app.domain.repository.PromoChancesRepository
import kz.zenraria.app.domain.repository.PromotionsRepository
import kz.zenraria.app.ui.navigation.Screen
import kz.zenraria.app.ui.presentation.transactions.SignedInStandIn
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
@Config(application = android.app.Application::class, qualifiers = "w400dp-h2000dp")
class PromotionsTest {
    @get:Rule
    val rule = createComposeRule()
    private val standIn = SignedInStandIn()

    @After
    fun stop() = standIn.stop()

    /**
     * The model and optional chance to show. Null shows nothing, and each new value recomposes the
     * content with another promotion.
     */
    private val shown = mutableStateOf<Pair<PromotionViewModel, PromoChance?>?>(null)

    private fun showPromotions() = rule.setContent {
        shown.value?.let { (model, chance) ->
            CompositionLocalProvider(LocalViewModelStoreOwner provides remember(model) { ViewModels(model) }) {
                MagnumClubTheme { PromotionScreen(NavHostController(LocalContext.current), chance) }
            }
        }
    }

    /**
     * The model reads promotionId from the SavedStateHandle, as navigation would supply it. The
     * helper returns only after the details have loaded and composition has gone idle.
     */
    private fun openPromotion(id: Long, chance: PromoChance?) =
        PromotionViewModel(standIn.promotions, SavedStateHandle(mapOf("promotionId" to id))).also { model ->
            shown.value = model to chance
            standIn.await({ model.promotionDetailsState.value }) { it.promotionDetails != null }
            rule.waitForIdle()
        }

    private fun openList(model: PromotionsViewModel) = rule.setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides ViewModels(model)) {
            MagnumClubTheme { PromotionsScreen(NavHostController(LocalContext.current)) }
        }
    }

    @Test
    fun listsTheRunningPromotionsWhenOpened() {
        val model = PromotionsViewModel(standIn.promotions, standIn.promoChances)
        openList(model)
        val state = standIn.await({ model.promotionsState.value }) { !it.isLoading }
        assertEquals(listOf(1L, 2L, 3L), state.promotions.map { it.id })
        // Image paths from the backend are joined to the backend's base url.
        assertEquals(standIn.backend.url + "storage/promos/summer.png", state.promotions[0].imageUrl)
    }

    @Test
    fun aOneItemListLoadsOnce() {
        var calls = 0
        // Delegation keeps every other repository call unchanged, but cuts the returned content to
        // one item and counts each request.
        val one = object : PromotionsRepository by standIn.promotions {
            override suspend fun getPromotions(request: PromotionRequest) = standIn.promotions.getPromotions(request)
                .map { if (it is Resource.Success) Resource.Success(Pageable(it.data.content.take(1), 0, 1)) else it }
                .also { calls++ }
        }
        val model = PromotionsViewModel(one, standIn.promoChances)
        openList(model)
        standIn.await({ model.promotionsState.value }) { it.promotions.isNotEmpty() }
        // Advancing the clock in steps gives any further loading a chance to run. With a single
        // item, nothing more should be requested.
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
        showPromotions()
        val model = openPromotion(1, PromoChance(1, "Летний розыгрыш", 4))
        val dotted = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        // Promotion 1 runs from ten days ago to twenty days ahead, so the expected text is built
        // from today's date in dd.MM.yyyy.
        val (start, stop) = LocalDate.now().minusDays(10).format(dotted) to LocalDate.now().plusDays(20).format(dotted)
        rule.onNodeWithText("Акция проходит с $start по $stop").assertExists()
        rule.onNodeWithText("Шанс").assertExists()
        rule.onNodeWithText("Условия акции").assertExists()
        // Twenty days remain, so the first two of the counter's eight entries are the digits 2 and
        // 0.
        assertEquals(listOf("2", "0"), model.counter.value.take(2))
        assertEquals(8, model.counter.value.size)
    }

    @Test
    fun aChanceWhoseNameHoldsRouteCharactersOpensItsPromotion() {
        // Renames the first chance to include a slash and a question mark, characters that break a
        // navigation route when left unescaped.
        val named = object : PromoChancesRepository by standIn.promoChances {
            override suspend fun getClientPromoChances() = standIn.promoChances.getClientPromoChances()
                .map { if (it is Resource.Success) Resource.Success(it.data.take(1).map { c -> c.copy(campaignName = "Лето/2024?") }) else it }
        }
        var opened: String? = null
        rule.setContent {
            // Hosts the list and records the "chance" argument of the promotion route that the
            // click navigates to.
            OpensRoute(Screen.PromotionsScreen.route, PromotionsViewModel(standIn.promotions, named),
                Screen.PromotionScreen.route + "/{promotionId}/{chance}", "chance", { opened = it }) { PromotionsScreen(it) }
        }
        rule.onNodeWithText("Шансы").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Лето/2024?").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Лето/2024?").performClick()
        // The chance must come back whole from the route, special characters in its name included.
        rule.runOnIdle { assertEquals(PromoChance(1, "Лето/2024?", 4), Gson().fromJson(opened, PromoChance::class.java)) }
    }

    @Test
    fun aCollapsedHeaderStaysCollapsedWhileTheListScrolls() {
        showPromotions()
        openPromotion(1, PromoChance(1, "Летний розыгрыш", 4))
        rule.onNodeWithText("Шанс").assertExists()
        // Swiping up on the header collapses it, which hides the chance label.
        rule.onAllNodesWithText("Летний розыгрыш")[0].performTouchInput { swipeUp() }
        rule.onNodeWithText("Шанс").assertDoesNotExist()
        // A short 30px scroll of the list afterwards must not expand the header again.
        rule.onNodeWithText("Условия акции").performTouchInput { swipeUp(startY = centerY, endY = centerY - 30f) }
        rule.onNodeWithText("Шанс").assertDoesNotExist()
    }

    @Test
    fun opensThePromotionDocumentOnlyWhenThereIsOne() {
        showPromotions()
        openPromotion(2, null)
        rule.onNodeWithText("Итоги в последний день акции").assertExists()
        // Promotion 2 has no rules document, so its button is absent.
        rule.onNodeWithText("Правила акции").assertDoesNotExist()
        // Reopening with promotion 1 swaps the shown model. Its downloadLink is the document the
        // button must open.
        val document = openPromotion(1, null).promotionDetailsState.value.promotionDetails!!.downloadLink
        rule.onNodeWithText("Правила акции").performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to standIn.backend.url + "storage/docs/summer-rules.pdf", started.action to started.dataString)
        assertEquals(document, started.dataString)
    }
}
