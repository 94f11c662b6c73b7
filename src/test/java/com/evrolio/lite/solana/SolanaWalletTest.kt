/*
 * Drives AccountViewModel against a local BackendServer and a SolanaRpcServer, with the backend's
 * app config pointing at the RPC URL so that balance reads and transfers reach that node.
 * StandInWallet is a process-wide object that answers wallet requests. Its keyPair decides whether
 * a wallet is found at all, and sentTransactions records what the app had it send, so tearDown
 * resets both. The view model works asynchronously, so each test polls with waitFor while letting
 * the main looper run.
 */
package com.evrolio.lite.solana

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.modules.account.AccountViewModel
import com.evrolio.lite.service.repository.config.ConfigRepository
import com.evrolio.lite.service.repository.user.UserRepository
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import com.solana.mobilewalletadapter.clientlib.StandInWallet
import com.solana.mobilewalletadapter.common.util.Base58
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyPairGenerator
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.solana.SolanaRpcServer

/** Jobs A2-A4: the wallet use case as Koin joins it, against the wallet stand-in, the RPC node and backend stand-ins. */
@RunWith(AndroidJUnit4::class)
class SolanaWalletTest {
    private val backend = BackendServer()
    private val rpc = SolanaRpcServer()
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()
    private val snackbar get() = get<EvroLioLiteRepository>().snackbar.value.message
    private val phoneNo get() = get<EvroLioLiteRepository>().pnhoneNo.value
    private val txConf get() = backend.state.appConfig["txConf"].asJsonObject
    private lateinit var sender: ActivityResultSender

    @Before
    fun setUp() {
        backend.start()
        rpc.start()
        System.setProperty("evrolio.backend.host", backend.url)
        backend.state.setSolanaRpc(rpc.url)
        // setup() moves the activity through create, start and resume before ActivityResultSender
        // receives it.
        sender = ActivityResultSender(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        rpc.close()
        StandInWallet.keyPair = null
        StandInWallet.sentTransactions.clear()
        System.clearProperty("evrolio.backend.host")
    }

    /**
     * Polls for up to 20 real seconds. Each round advances the paused main looper by 100 ms so
     * that posted and delayed work runs, then sleeps 10 ms so that background threads can
     * progress. On timeout the message includes the current snackbar text.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; snackbar: $snackbar" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The test's wallet account in the stand-in wallet; returns its address. */
    private fun testWallet(): String {
        val keyPair = KeyPairGenerator.getInstance("Ed25519").generateKeyPair()
        StandInWallet.keyPair = keyPair
        // encoded is the X.509 form of the Ed25519 public key; its last 32 bytes are the raw key,
        // and their Base58 is the Solana address.
        return Base58.encode(keyPair.public.encoded.takeLast(32).toByteArray())
    }

    /**
     * A fixed 32-byte address with bytes seed, seed+1, …, seed+31, for example 1..32 for seed 1;
     * it has no private key, so it serves only as an account to read.
     */
    private fun address(seed: Int) = Base58.encode(ByteArray(32) { (seed + it).toByte() })

    @Test
    fun connectWithoutWalletShowsNoWalletFound() {
        val model = get<AccountViewModel>()
        model.connectSolanaWallet(sender)
        waitFor { snackbar == "Error connecting to wallet: No Found Wallet" }
        assertEquals(false, model.loadingConnectWallet.value)
    }

    @Test
    fun connectedWalletIsSavedOnTheServerWithTheFirstLinkAirdrop() {
        val wallet = testWallet()
        runBlocking { get<ConfigRepository>().baseConfig() }
        get<AccountViewModel>().connectSolanaWallet(sender)
        waitFor { backend.state.users[phoneNo]?.airdropFlag == true && snackbar == "Setting Success" }
        assertEquals(wallet, backend.state.users.getValue(phoneNo).walletAddress)
    }

    @Test
    fun walletBalanceIsReadFromTheRpcNode() {
        val owner = address(1)
        // 1_500_000_000 lamports is 1.5 SOL, and 12_500_000_000 units at 9 decimals is 12.5 GEOD;
        // the list holds GEOD first, then SOL.
        rpc.lamports[owner] = 1_500_000_000
        rpc.tokenAccounts.add(SolanaRpcServer.TokenAccount(address(2), owner, txConf["geodMint"].asString, 12_500_000_000, 9))
        runBlocking { get<ConfigRepository>().baseConfig() }
        get<AccountViewModel>().getWalletBalance(owner)
        waitFor { get<SolanaWalletUseCase>().walletBalance.value.tokenList.map { it.tokenNum } == listOf("12.5", "1.5") }

        // A wallet with SOL and no token account for the mint holds no GEOD.
        val solOnly = address(5)
        rpc.lamports[solOnly] = 2_000_000_000
        get<AccountViewModel>().getWalletBalance(solOnly)
        // A wallet with no token account shows GEOD as "0", while 2_000_000_000 lamports print as
        // "2.0".
        waitFor { get<SolanaWalletUseCase>().walletBalance.value.tokenList.map { it.tokenNum } == listOf("0", "2.0") }
    }

    @Test
    fun topUpSignsTransferCheckedWithTheGeodDecimalsAndReportsTheSignature() {
        // GEOD has 6 decimals here and SOL 9: TransferChecked must carry the mint's 6.
        backend.state.appConfig["tokenConfig"].asJsonArray.map { it.asJsonObject }
            .first { it["symbol"].asString == "GEOD" }.addProperty("decimals", 6)
        val owner = testWallet()
        val mint = txConf["geodMint"].asString
        rpc.tokenAccounts.add(SolanaRpcServer.TokenAccount(address(3), owner, mint, 10_000_000, 6))
        rpc.tokenAccounts.add(SolanaRpcServer.TokenAccount(address(4), txConf["to"].asString, mint, 0, 6))
        runBlocking {
            get<ConfigRepository>().baseConfig()
            get<UserRepository>().geUserInfo()
        }

        get<AccountViewModel>().topUpGeod(sender, 3)
        waitFor { snackbar == "Transaction Success" }

        val transaction = StandInWallet.sentTransactions.single()
        val transferChecked = byteArrayOf(12) +
            ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(3_000_000).array() + byteArrayOf(6)
        assertTrue(transaction.toList().windowed(10).contains(transferChecked.toList()))
        // In Solana's wire format the first byte counts the signatures and the next 64 bytes are
        // the first signature, which identifies the transaction; the backend's first page of up to
        // 10 records must contain it.
        val signature = Base58.encode(transaction.copyOfRange(1, 65))
        assertTrue(backend.state.transactions(phoneNo, 1, 10).toString().contains(signature))
    }
}
