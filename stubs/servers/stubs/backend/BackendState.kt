// Stand-in for the app's backend (GUIDE.md decision 5): the in-memory state and rules behind BackendServer.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.uber.h3core.H3Core
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import kotlin.random.Random

/** A refused request: statusCode and message of the BaseResult envelope. */
class BackendFailure(val code: Int, message: String) : Exception(message)

/**
 * Users by phoneNo, gift packs by H3 cell, balances, transactions, campaigns and the app config.
 * Every method is called under the lock of this object; tests may read and seed it directly.
 */
class BackendState(dataDir: File, private val clock: () -> Long = { System.currentTimeMillis() / 1000 }) {

    class User(val phoneNo: String, val registeredAt: Long) {
        var userName: String? = null
        var avatarUrl: String? = null
        var walletAddress: String? = null
        var airdropFlag = false
        var xFlag = false
        var discordFlag = false
        var claimCount = 0L
        val balance = LinkedHashMap<String, BigDecimal>()
        /** Newest first. */
        val transactions = ArrayList<JsonObject>()
    }

    class GiftPack(
        val giftPackID: String,
        val campaignID: String,
        val hexagonId: String,
        val latitude: Double,
        val longitude: Double,
        val tokens: Map<String, BigDecimal>,
        val day: LocalDate,
        /** Who made it; for a first (daily) pack also its owner. */
        val createdBy: String,
        val first: Boolean,
    ) {
        var claimTime: Long? = null
        var claimedBy: String? = null
    }

    val appConfig: JsonObject = JsonParser.parseString(File(dataDir, "app-config.json").readText()).asJsonObject
    val campaigns: List<JsonObject>
    val users = LinkedHashMap<String, User>()
    val giftPacks = LinkedHashMap<String, GiftPack>()
    /** What the chain holds for a recharge signature: token symbol to amount (seeded by tests or the start). */
    val deposits = HashMap<String, Map<String, BigDecimal>>()
    private val usedSignatures = HashSet<String>()
    private val h3 = H3Core.newInstance()
    var random = Random(7)

    init {
        // campaigns.json gives each campaign a length in days; it runs from the server's start.
        val start = clock()
        campaigns = JsonParser.parseString(File(dataDir, "campaigns.json").readText()).asJsonArray.map {
            val campaign = it.asJsonObject.deepCopy()
            val days = campaign.remove("days").asLong
            campaign.addProperty("start", start)
            campaign.addProperty("end", start + days * 86_400)
            campaign
        }
    }

    private fun today(): LocalDate = LocalDate.ofEpochDay(Math.floorDiv(clock(), 86_400L))

    private fun activeCampaigns() = campaigns.filter { clock() in it["start"].asLong until it["end"].asLong }

    fun activeCampaignsJson() = JsonArray().also { list -> activeCampaigns().forEach { list.add(it) } }

    private fun campaign(id: String) = campaigns.first { it["campaignID"].asString == id }

    private fun symbols(): List<String> = appConfig["tokenConfig"].asJsonArray.map { it.asJsonObject["symbol"].asString }

    fun setSolanaRpc(url: String) = appConfig["txConf"].asJsonObject.addProperty("solanaRpc", url)

    /** Points avatar.url and each token's image at the images that BackendServer serves under [base]. */
    fun setImageBase(base: String) {
        appConfig["avatar"].asJsonObject.addProperty("url", "${base}avatar/")
        appConfig["tokenConfig"].asJsonArray.forEach { it.asJsonObject.addProperty("image", "${base}token/${it.asJsonObject["symbol"].asString}.png") }
    }

    /**
     * The solid colour (0xRRGGBB) of avatar [name] (1..avatar.amount) or of token [name] (a symbol), else null:
     * avatars light hues around the wheel, tokens darker hues between them.
     */
    fun imageColour(kind: String, name: String): Int? {
        val names = when (kind) {
            "avatar" -> (1..appConfig["avatar"].asJsonObject["amount"].asInt).map { "$it" }
            "token" -> symbols()
            else -> return null
        }
        val index = names.indexOf(name).takeIf { it >= 0 } ?: return null
        val token = kind == "token"
        val hue = (index + if (token) 0.5f else 0f) / names.size
        return java.awt.Color.HSBtoRGB(hue, if (token) 0.9f else 0.55f, if (token) 0.7f else 0.95f) and 0xFFFFFF
    }

    fun user(phoneNo: String): User =
        users[phoneNo] ?: throw BackendFailure(606, "User does not exist")

    // ---- user ----

    fun userInfo(phoneNo: String): JsonObject? {
        val user = users[phoneNo] ?: return null
        return JsonObject().apply {
            addProperty("phoneNo", user.phoneNo)
            addProperty("userName", user.userName)
            addProperty("avatarUrl", user.avatarUrl)
            addProperty("walletAddress", user.walletAddress)
            addProperty("airdropFlag", user.airdropFlag)
            addProperty("xFlag", user.xFlag)
            addProperty("discordFlag", user.discordFlag)
            add("balance", JsonObject().also { balance ->
                (symbols() + user.balance.keys).distinct().forEach {
                    balance.addProperty(it, text(user.balance[it] ?: BigDecimal.ZERO))
                }
            })
        }
    }

    /** Registers an unknown phoneNo; sets the fields the request carries (absent ones are left as they are). */
    fun setUserInfo(phoneNo: String, userName: String?, avatarUrl: String?, walletAddress: String?) {
        val user = users.getOrPut(phoneNo) { User(phoneNo, clock()) }
        userName?.let { user.userName = it }
        avatarUrl?.let { user.avatarUrl = it }
        walletAddress?.let { user.walletAddress = it }
    }

    fun transactions(phoneNo: String, pageNo: Int, pageSize: Int): JsonObject {
        if (pageNo < 1 || pageSize < 1) throw BackendFailure(600, "Invalid page")
        val records = users[phoneNo]?.transactions ?: emptyList()
        return JsonObject().apply {
            addProperty("pageTotal", (records.size + pageSize - 1) / pageSize)
            add("records", JsonArray().also { page ->
                records.drop((pageNo - 1) * pageSize).take(pageSize).forEach { page.add(it) }
            })
        }
    }

    fun recharge(phoneNo: String, signature: String) {
        val user = user(phoneNo)
        if (!usedSignatures.add(signature)) throw BackendFailure(608, "Transaction already processed")
        // A signature the chain view does not know yet is recorded without tokens.
        val tokens = deposits[signature] ?: emptyMap()
        credit(user, tokens)
        record(user, "Recharge", tokens, hash = signature, to = appConfig["txConf"].asJsonObject["to"].asString)
    }

    fun withdraw(phoneNo: String, symbols: List<String>) {
        val user = user(phoneNo)
        val wallet = user.walletAddress?.takeIf { it.isNotEmpty() }
            ?: throw BackendFailure(607, "Please connect a wallet first")
        val tokens = symbols.distinct().associateWith { user.balance[it] ?: BigDecimal.ZERO }.filterValues { it.signum() > 0 }
        if (tokens.isEmpty()) throw BackendFailure(609, "No balance to withdraw")
        tokens.keys.forEach { user.balance[it] = BigDecimal.ZERO }
        record(user, "Withdraw", tokens, hash = UUID.randomUUID().toString().replace("-", ""), to = wallet)
    }

    fun airdrop(phoneNo: String) {
        val user = user(phoneNo)
        if (user.walletAddress.isNullOrEmpty()) throw BackendFailure(607, "Please connect a wallet first")
        if (user.airdropFlag) throw BackendFailure(608, "The airdrop has already been received")
        val geod = appConfig["rewardConfig"].asJsonObject["airDropRewards"].asJsonObject["geod"].asJsonObject["offChain"].asBigDecimal
        user.airdropFlag = true
        credit(user, mapOf("GEOD" to geod))
        record(user, "Airdrop", mapOf("GEOD" to geod))
    }

    fun discordReward(phoneNo: String) {
        val user = user(phoneNo)
        if (user.discordFlag) throw BackendFailure(608, "The Discord reward has already been received")
        val geod = appConfig["rewardConfig"].asJsonObject["discordRewards"].asBigDecimal
        user.discordFlag = true
        credit(user, mapOf("GEOD" to geod))
        record(user, "Discord Reward", mapOf("GEOD" to geod))
    }

    // ---- leaderboard: users ranked by the gift packs they claimed ----

    private fun ranking(sort: Boolean): List<JsonObject> {
        val ordered = users.values.sortedWith(compareBy<User> { if (sort) -it.claimCount else it.claimCount }.thenBy { it.registeredAt })
        return ordered.mapIndexed { index, user ->
            JsonObject().apply {
                addProperty("count", user.claimCount)
                addProperty("rank", index + 1)
                addProperty("userName", user.userName ?: "")
                addProperty("avatarUrl", user.avatarUrl)
                addProperty("walletAddress", user.walletAddress ?: "")
                addProperty("phoneNo", user.phoneNo)
            }
        }
    }

    fun leaderboard(page: Int, pageSize: Int, sort: Boolean): JsonArray = JsonArray().also { rows ->
        ranking(sort).drop((page.coerceAtLeast(1) - 1) * pageSize).take(pageSize).forEach {
            it.remove("phoneNo"); rows.add(it)
        }
    }

    fun userRanking(phoneNo: String, sort: Boolean): JsonObject? =
        ranking(sort).firstOrNull { it["phoneNo"].asString == phoneNo }?.also { it.remove("phoneNo") }

    // ---- gift packs ----

    private fun packTokens(campaign: JsonObject, multiple: Int = 1): Map<String, BigDecimal> =
        campaign["tokens"].asJsonObject.entrySet().associate { (symbol, detail) ->
            val d = detail.asJsonObject
            val share = d["dailyDistribution"].asBigDecimal.divide(campaign["dailyGiftPackNum"].asBigDecimal, 6, RoundingMode.DOWN)
            val r = d["randomization"].asDouble
            val factor = BigDecimal.valueOf(1 + r * (random.nextDouble() * 2 - 1))
            symbol to (share * factor * BigDecimal(multiple)).setScale(2, RoundingMode.DOWN)
        }

    private fun newPack(campaign: JsonObject, hexagonId: String, phoneNo: String, first: Boolean): GiftPack {
        if (!h3.isValidCell(hexagonId)) throw BackendFailure(600, "Invalid hexagonId")
        val centre = h3.cellToLatLng(hexagonId)
        val pack = GiftPack(
            UUID.randomUUID().toString(), campaign["campaignID"].asString, hexagonId, centre.lat, centre.lng,
            packTokens(campaign), today(), phoneNo, first
        )
        giftPacks[pack.giftPackID] = pack
        return pack
    }

    private fun GiftPack.claimedToday(phoneNo: String) =
        claimedBy == phoneNo && claimTime?.let { Math.floorDiv(it, 86_400L) } == today().toEpochDay()

    private fun todayPacks() = giftPacks.values.filter { it.day == today() }

    fun createGiftPack(phoneNo: String, hexagonId: String) {
        user(phoneNo)
        if (giftPacks.values.any { !it.first && it.hexagonId == hexagonId && it.claimTime == null }) {
            throw BackendFailure(604, "A gift pack already exists in this area")
        }
        val today = todayPacks()
        val campaign = activeCampaigns().firstOrNull { c ->
            val id = c["campaignID"].asString
            today.count { !it.first && it.campaignID == id } < c["dailyGiftPackNum"].asLong &&
                today.count { !it.first && it.campaignID == id && it.createdBy == phoneNo } < c["dailyCreateLimit"].asLong
        } ?: throw BackendFailure(603, "Daily creation limit reached")
        newPack(campaign, hexagonId, phoneNo, first = false)
    }

    fun claimGiftPacks(phoneNo: String, ids: List<String>) {
        val user = user(phoneNo)
        if (ids.isEmpty()) throw BackendFailure(600, "No gift pack given")
        val price = appConfig["giftPack"].asJsonObject["price"].asBigDecimal
        ids.forEach { id ->
            val pack = giftPacks[id]?.takeIf { !it.first } ?: throw BackendFailure(604, "Gift pack does not exist")
            if (pack.claimTime != null) throw BackendFailure(601, "Gift pack has been claimed")
            val claimedToday = giftPacks.values.count { it.claimedToday(phoneNo) && !it.first && it.campaignID == pack.campaignID }
            if (claimedToday >= campaign(pack.campaignID)["dailyClaimLimit"].asLong) {
                throw BackendFailure(602, "Daily claim limit reached")
            }
            if ((user.balance["GEOD"] ?: BigDecimal.ZERO) < price) throw BackendFailure(605, "balance_insufficient")
            user.balance["GEOD"] = (user.balance["GEOD"] ?: BigDecimal.ZERO) - price
            claim(user, pack, "Gift Pack")
        }
    }

    private fun claim(user: User, pack: GiftPack, name: String) {
        pack.claimTime = clock()
        pack.claimedBy = user.phoneNo
        user.claimCount++
        credit(user, pack.tokens)
        record(user, name, pack.tokens, campaignName = campaign(pack.campaignID)["name"].asString)
    }

    /** Makes the user's first (daily) gift pack; false when today's already exists. */
    fun createFirstGiftPack(phoneNo: String, hexagonId: String): Boolean {
        user(phoneNo)
        if (todayPacks().any { it.first && it.createdBy == phoneNo }) return false
        val campaign = activeCampaigns().let { list -> list.firstOrNull { it["isPromoted"].asInt == 1 } ?: list.firstOrNull() }
            ?: throw BackendFailure(603, "No campaign is running")
        newPack(campaign, hexagonId, phoneNo, first = true)
        return true
    }

    fun firstGiftPacks(phoneNo: String): JsonArray =
        JsonArray().also { list -> todayPacks().filter { it.first && it.createdBy == phoneNo }.forEach { list.add(packJson(it)) } }

    fun claimFirstGiftPacks(phoneNo: String, ids: List<String>) {
        val user = user(phoneNo)
        if (ids.isEmpty()) throw BackendFailure(600, "No gift pack given")
        ids.forEach { id ->
            val pack = giftPacks[id]?.takeIf { it.first && it.createdBy == phoneNo }
                ?: throw BackendFailure(604, "Gift pack does not exist")
            if (pack.claimTime != null) throw BackendFailure(601, "Gift pack has been claimed")
            claim(user, pack, "Daily Gift Pack")
        }
    }

    /**
     * Unclaimed packs inside the box of the given [lat, lng] corners, with today's counts per campaign.
     * No corners (the app's area before the map has asked for one) is an area with no pack in it.
     */
    fun giftPackList(phoneNo: String, corners: List<List<Double>>): JsonObject {
        val lats = corners.map { it[0] }
        val lngs = corners.map { it[1] }
        val inside = if (corners.isEmpty()) emptyList() else giftPacks.values.filter {
            !it.first && it.claimTime == null && it.latitude in lats.min()..lats.max() && it.longitude in lngs.min()..lngs.max()
        }
        val today = todayPacks()
        return JsonObject().apply {
            add("groupedByHexagon", JsonObject().also { grouped ->
                inside.groupBy { it.hexagonId }.forEach { (cell, packs) ->
                    grouped.add(cell, JsonArray().also { a -> packs.forEach { a.add(packJson(it)) } })
                }
            })
            add("claimGiftPack", JsonArray().also { counts ->
                activeCampaigns().forEach { c ->
                    val id = c["campaignID"].asString
                    counts.add(JsonObject().apply {
                        addProperty("generatedGiftPackNum", today.count { !it.first && it.campaignID == id })
                        addProperty("claimGiftPackNum", giftPacks.values.count { !it.first && it.campaignID == id && it.claimedToday(phoneNo) })
                        addProperty("createGiftPackNum", today.count { !it.first && it.campaignID == id && it.createdBy == phoneNo })
                        addProperty("campaignID", id)
                    })
                }
            })
            add("giftList", JsonArray().also { a -> inside.forEach { a.add(packJson(it)) } })
            addProperty("timestamp", clock())
        }
    }

    /** Digging costs `multiple` GEOD and wins the tokens of the promoted campaign's pack times `multiple`. */
    fun digChest(phoneNo: String, multiple: Int): Map<String, BigDecimal> {
        val user = user(phoneNo)
        if (multiple < 1) throw BackendFailure(600, "Invalid multiple")
        val cost = BigDecimal(multiple)
        val geod = user.balance["GEOD"] ?: BigDecimal.ZERO
        if (geod < cost) throw BackendFailure(605, "balance_insufficient")
        val campaign = activeCampaigns().let { list -> list.firstOrNull { it["isPromoted"].asInt == 1 } ?: list.firstOrNull() }
            ?: throw BackendFailure(603, "No campaign is running")
        user.balance["GEOD"] = geod - cost
        val tokens = packTokens(campaign, multiple)
        credit(user, tokens)
        record(user, "Treasure Digger", tokens, campaignName = campaign["name"].asString)
        return tokens
    }

    private fun packJson(pack: GiftPack) = JsonObject().apply {
        addProperty("giftPackID", pack.giftPackID)
        addProperty("campaignID", pack.campaignID)
        addProperty("hexagonId", pack.hexagonId)
        // phoneNo is set only on a user's first (daily) pack; claimTime is null until claimed.
        if (pack.first) addProperty("phoneNo", pack.createdBy) else add("phoneNo", JsonNull.INSTANCE)
        pack.claimTime?.let { addProperty("claimTime", it) } ?: add("claimTime", JsonNull.INSTANCE)
        addProperty("latitude", pack.latitude)
        addProperty("longitude", pack.longitude)
        addProperty("transactionType", if (pack.first) "Daily Gift Pack" else "Gift Pack")
        addProperty("campaignName", campaign(pack.campaignID)["name"].asString)
        add("tokens", tokensJson(pack.tokens))
    }

    // ---- helpers ----

    private fun credit(user: User, tokens: Map<String, BigDecimal>) =
        tokens.forEach { (symbol, amount) -> user.balance[symbol] = (user.balance[symbol] ?: BigDecimal.ZERO) + amount }

    private fun record(
        user: User, name: String, tokens: Map<String, BigDecimal>,
        hash: String? = null, to: String? = null, campaignName: String? = null,
    ) {
        user.transactions.add(0, JsonObject().apply {
            addProperty("transactionHash", hash)
            addProperty("name", name)
            addProperty("to", to)
            addProperty("date", clock())
            addProperty("campaignName", campaignName)
            add("tokens", tokensJson(tokens))
        })
    }

    fun tokensJson(tokens: Map<String, BigDecimal>) =
        JsonObject().also { o -> tokens.forEach { (k, v) -> o.addProperty(k, text(v)) } }

    private fun text(amount: BigDecimal): String = amount.stripTrailingZeros().toPlainString()
}
