/*
 * Takes the networkModule repositories from the global Koin context and runs them against a local
 * BackendServer, whose address reaches the app through the evrolio.backend.host system property
 * set in setUp. Each test calls a repository, then checks its StateFlow values, the snackbar of
 * EvroLioLiteRepository and the in-memory server.state, which tests also seed directly. Users in
 * server.state.users are keyed by the phone number that EvroLioLiteRepository holds, and tests
 * that touch a user call geUserInfo first so that the server has that user.
 */
package com.evrolio.lite.service

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.base.model.SnackBarLabel
import com.evrolio.lite.base.model.SnackBarModel
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.service.repository.campaign.CampaignRepository
import com.evrolio.lite.service.repository.config.ConfigNetworkSource
import com.evrolio.lite.service.repository.config.ConfigRepository
import com.evrolio.lite.service.repository.config.build
import com.evrolio.lite.service.repository.leaderboard.LeaderboardRepository
import com.evrolio.lite.service.repository.user.UserBasicInfoMode
import com.evrolio.lite.service.repository.user.UserRepository
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubs.backend.BackendServer

/** The repositories of networkModule, as AppApplication's Koin joins them, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class BackendRepositoriesTest {
    private val server = BackendServer()
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()
    private val phoneNo get() = get<EvroLioLiteRepository>().pnhoneNo.value
    private val snackbar get() = get<EvroLioLiteRepository>().snackbar.value

    @Before
    fun setUp() {
        server.start()
        System.setProperty("evrolio.backend.host", server.url)
    }

    @After
    fun tearDown() {
        // Koin is stopped first so that nothing resolved in this test carries into the next one,
        // then the server stops, then the property is cleared so that no later test sees this
        // address.
        stopKoin()
        server.stop()
        System.clearProperty("evrolio.backend.host")
    }

    @Test
    fun appConfigIsFetchedCachedAndTheCacheServesWhenTheServerFails() = runBlocking {
        get<ConfigRepository>().baseConfig()
        // The expected address is read from the server's own app config rather than fixed here.
        val to = server.state.appConfig["txConf"].asJsonObject["to"].asString
        assertEquals(to, get<ConfigRepository>().appConfigInfo.value?.txConf?.to)
        assertEquals(to, get<EvroLioLiteStoreRepository>().appConfigInfo.first()?.txConf?.to)

        server.stop()
        // A second ConfigRepository over the same network source and store; with the server down,
        // the only copy of txConf.to it can reach is the one the first baseConfig stored.
        val restarted = ConfigRepository.build(get<ConfigNetworkSource>(), get<EvroLioLiteStoreRepository>())
        restarted.baseConfig()
        assertEquals(to, restarted.appConfigInfo.value?.txConf?.to)
    }

    @Test
    fun campaignListComesFromTheServer() = runBlocking {
        get<CampaignRepository>().getCampaignList()
        val campaigns = get<CampaignRepository>().getCampaignInfoList().value
        assertEquals(listOf("GEOD Launch Hunt", "SOL Weekend"), campaigns.map { it.name })
        assertEquals("2000", campaigns[0].tokens["GEOD"]?.dailyDistribution)
    }

    @Test
    fun newUserIsRegisteredWithAGeneratedNameThenRenamed() = runBlocking {
        val users = get<UserRepository>()
        users.geUserInfo()
        // The first geUserInfo for an unknown phone number registers the user on the server under
        // a generated name.
        val generated = server.state.users.getValue(phoneNo).userName!!
        assertTrue(generated.startsWith("TokenRun-"))
        assertEquals(generated, users.userInfoMode.value.userName)

        users.seUserInfo(UserBasicInfoMode(userName = "Alice", timestamp = 1L), 1)
        assertEquals("Alice", server.state.users.getValue(phoneNo).userName)
        assertEquals("Alice", users.userInfoMode.value.userName)
        assertEquals(SnackBarModel("Setting Success", SnackBarLabel.SUCCESS), snackbar)
    }

    @Test
    fun transactionsFirstPageThenNextPage() = runBlocking {
        get<UserRepository>().geUserInfo()
        // 25 recharges with a page size of 20 give pageTotal 2: page 1 holds 20 records and page 2
        // appends the other 5. signature-0, the first recharge, comes last, so records run newest
        // first.
        repeat(25) { server.state.recharge(phoneNo, "signature-$it") }
        val users = get<UserRepository>()
        users.getTransactions(1)
        assertEquals(2, users.pageTotal.value)
        assertEquals(20, users.recordsTransactions.value.size)
        users.getTransactions(2)
        assertEquals(25, users.recordsTransactions.value.size)
        assertEquals("signature-0", users.recordsTransactions.value.last().transactionHash)
    }

    @Test
    fun rechargeCreditsTheDepositAndWithdrawSendsTheTokensToTheWallet() = runBlocking {
        val users = get<UserRepository>()
        users.geUserInfo()
        // A deposit keyed by its transaction signature; userTopUp with that signature credits both
        // amounts, and balances come back as strings.
        server.state.deposits["sig-1"] = mapOf("GEOD" to BigDecimal("50"), "SOL" to BigDecimal("2.5"))
        users.userTopUp("sig-1")
        assertEquals(SnackBarModel("Transaction Success", SnackBarLabel.SUCCESS), snackbar)
        assertEquals("2.5", users.userInfoMode.value.balance["SOL"])

        // Refused by the server until a wallet is linked: its message reaches the snackbar.
        users.withdraw(listOf("SOL"))
        assertEquals(SnackBarModel("Please connect a wallet first", SnackBarLabel.ERROR), snackbar)

        // The wallet is linked directly in server state; withdrawing SOL then zeroes only SOL,
        // leaves GEOD at 50 and records a transaction addressed to that wallet.
        server.state.users.getValue(phoneNo).walletAddress = "Wallet111"
        users.withdraw(listOf("SOL"))
        assertEquals("0", users.userInfoMode.value.balance["SOL"])
        assertEquals("50", users.userInfoMode.value.balance["GEOD"])
        assertEquals("Wallet111", server.state.users.getValue(phoneNo).transactions.first()["to"].asString)
        assertEquals(false, users.loading.value)
    }

    @Test
    fun leaderboardAndOwnRanking() = runBlocking {
        get<UserRepository>().geUserInfo()
        // Claim counts of a=3, the user's 5 and b=7 put b first, the user second and a third, so
        // the board orders users by claim count, highest first.
        listOf("a" to 3L, "b" to 7L).forEach { (name, count) ->
            server.state.setUserInfo(name, name, null, null)
            server.state.users.getValue(name).claimCount = count
        }
        server.state.users.getValue(phoneNo).claimCount = 5
        val board = get<LeaderboardRepository>()
        board.getLeaderboard()
        board.getUserRanking()
        assertEquals(listOf(1L to "b", 2L to board.userRankingData.value.userName, 3L to "a"),
            board.leaderboardList.value.map { it.rank to it.userName })
        assertEquals(2L, board.userRankingData.value.rank)
        assertEquals(5L, board.userRankingData.value.count)
    }

    @Test
    fun connectionFailureReachesTheSnackbar() = runBlocking {
        // With the server stopped the request cannot connect; geUserInfo returns without throwing,
        // and the failure ends up as an error snackbar.
        server.stop()
        get<UserRepository>().geUserInfo()
        assertEquals(
            SnackBarModel("Network abnormality, please check the network connection", SnackBarLabel.ERROR),
            snackbar
        )
    }
}
