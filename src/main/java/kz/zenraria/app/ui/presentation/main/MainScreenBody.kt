/*
 * Lays out the main screen as a Compose tree: a toolbar, then a vertically scrolling column with a
 * banner area, a heading, a bonus card area and a row of four navigation buttons. MainScreenBody
 * keeps the view model, context, offline message, drawer opener and NavController it is built
 * with. Each time invoke composes, it reads the view model's bannersState, cardsState and
 * totalCounter, so changes to those values decide what is drawn. The card area also passes a card
 * back to the view model through setMainCard: the first loaded card, or the saved card when
 * offline or the response body is empty.
 */
package kz.zenraria.app.ui.presentation.main

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.Job
import kz.zenraria.app.R
import kz.zenraria.app.ui.commonComponents.MagnumLogo
import kz.zenraria.app.ui.commonComponents.StartScreenToolbar
import kz.zenraria.app.ui.presentation.main.components.BannersList
import kz.zenraria.app.ui.presentation.main.components.NoNetBonusCard
import kz.zenraria.app.ui.presentation.main.components.SquareButton
import kz.zenraria.app.ui.theme.grayColorShades
import kz.zenraria.app.ui.theme.mainCardColors
import kz.zenraria.app.ui.theme.red
import kz.zenraria.app.ui.theme.textColor
import kz.zenraria.app.ui.theme.typography

/**
 * Built once with its collaborators and then called like a function; invoke takes no parameters,
 * so everything it shows comes from these fields.
 */
class MainScreenBody(
    private val viewModel: MainScreenViewModel,
    private val context: Context,
    private val noNetMessage: String,
    private val openDrawer: () -> Job,
    private val navController: NavController
) {
    @Composable
    operator fun invoke() = with(viewModel) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The badge shows the current value of totalCounter and the cart action is NoOpAction.
            // The menu click handler is built from the view model, context, noNetMessage and
            // openDrawer.
            StartScreenToolbar(
                icon = Icons.Filled.List,
                onClick = OpenDrawerOrToast(
                    viewModel,
                    context,
                    noNetMessage,
                    openDrawer
                ),
                title = stringResource(R.string.main_title),
                toolbarElevation = null,
                badgeCount = viewModel.totalCounter.value,
                onCartClick = NoOpAction
            )
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // The box keeps a minimum height of 103 dp, so the banner area still takes space
                // when none of the branches below draws anything. Its children are all centred,
                // one on top of another.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 26.dp)
                        .defaultMinSize(minHeight = 103.dp)
                ) {
                    // This local shadows the view model's bannersState. The right side still reads
                    // the view model property, because the local only comes into scope after its
                    // declaration.
                    val bannersState = bannersState.value
                    // The loading, banner and error checks are separate ifs rather than else
                    // branches. A state with more than one of them set draws each one, layered in
                    // the same box.
                    if (bannersState.isLoading) {
                        Column(modifier = Modifier.align(Alignment.Center)) {
                            MagnumLogo(
                                Modifier.align(Alignment.CenterHorizontally),
                                mainCardColors,
                                isAnimate = true,
                                text = stringResource(R.string.loading),
                                textColor()
                            )
                        }
                    }

                    if (bannersState.banners.isNotEmpty()) {
                        BannersList(
                            items = bannersState.banners,
                            modifier = Modifier.align(Alignment.Center),
                            viewModel = this@with
                        )
                    }

                    // Only the exact error string "no network" is replaced by the localized
                    // message and drawn in red. Any other non-blank error text is shown as it is,
                    // in the default text color.
                    if (bannersState.error.isNotBlank()) {
                        Column(modifier = Modifier.align(Alignment.Center)) {
                            MagnumLogo(
                                Modifier.align(Alignment.CenterHorizontally),
                                grayColorShades,
                                isAnimate = false,
                                text = if (bannersState.error == "no network")
                                    stringResource(R.string.no_internet_connection)
                                else
                                    bannersState.error,
                                textColor =
                                if (bannersState.error == "no network")
                                    red
                                else
                                    textColor()
                            )
                        }
                    }
                }
                Text(
                    text = stringResource(R.string.get_bonuses),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp),
                    style = typography.h1,
                    textAlign = TextAlign.Center
                )
                // The 24 dp padding applies on all four sides of the card area, and its children
                // are centred in the box like the banner area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp)
                ) {
                    // Shadows the view model's cardsState in the same way as bannersState above,
                    // so the reads inside this box see the current snapshot value.
                    val cardsState = cardsState.value

                    if (cardsState.isLoading) {
                        Column(modifier = Modifier.align(Alignment.Center)) {
                            MagnumLogo(
                                Modifier.align(Alignment.CenterHorizontally),
                                mainCardColors,
                                isAnimate = true,
                                text = stringResource(R.string.loading),
                                textColor()
                            )
                        }
                    }

                    if (cardsState.cards.isNotEmpty()) {
                        // Each time this branch composes, the first card in the list is set as the
                        // main card before the row of cards is laid out.
                        viewModel.setMainCard(cardsState.cards[0])
                        LazyRow(
                            modifier = Modifier.align(Alignment.Center),
                            content = BonusCardsContent(
                                state = cardsState
                            )
                        )
                    }

                    if (cardsState.error.isNotBlank()) {
                        // Offline or empty response: fall back to the locally saved card
                        if (cardsState.error == "no network" || cardsState.error=="Empty body exception") {
                            // When no saved card is returned, let skips the block and nothing is
                            // drawn in the card area.
                            val bonusCard = viewModel.savedBonusCard()
                            bonusCard?.let { card ->
                                viewModel.setMainCard(card)
                                NoNetBonusCard(bonusCard = card)
                            }
                        } else {
                            // Any other error shows its raw text with the gray, non-animated logo.
                            Column(modifier = Modifier.align(Alignment.Center)) {
                                MagnumLogo(
                                    Modifier.align(Alignment.CenterHorizontally),
                                    grayColorShades,
                                    isAnimate = false,
                                    text = cardsState.error,
                                    textColor = if (cardsState.error == "no network") red else textColor()
                                )
                            }

                        }
                    }
                }
                // Four buttons of weight 2 and three spacers of weight 1 split the row's width,
                // after the 24 dp side padding, into 11 shares. For example, 330 dp of width gives
                // each button 60 dp and each gap 30 dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 8.dp)
                ) {
                    // Every button receives the whole cards state from the view model. This point
                    // is outside the box, so the local cardsState is out of scope here, and each
                    // click handler is built from the view model and navController.
                    SquareButton(
                        modifier = Modifier.weight(2f),
                        text = R.string.price_check,
                        icon = R.drawable.ic_price_check,
                        state = cardsState.value,
                        onClick = PriceCheckClick(viewModel, navController),
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    SquareButton(
                        modifier = Modifier.weight(2f),
                        text = R.string.promo_actions_title,
                        icon = R.drawable.ic_promo,
                        state = cardsState.value,
                        onClick = PromotionsClick(viewModel, navController),
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    SquareButton(
                        modifier = Modifier.weight(2f),
                        text = R.string.transactions,
                        icon = R.drawable.ic_transactions,
                        state = cardsState.value,
                        onClick = TransactionsClick(viewModel, navController)
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    SquareButton(
                        modifier = Modifier.weight(2f),
                        text = R.string.shops_addresses,
                        icon = R.drawable.ic_simple_map_pin,
                        state = cardsState.value,
                        onClick = MapClick(viewModel, navController),
                    )
                }
            }
        }
    }
}
