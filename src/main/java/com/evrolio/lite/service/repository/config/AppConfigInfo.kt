/*
 * Groups the app's configuration sections for kotlinx serialization; every field has a default, so
 * input missing a section still decodes using default values.
 */
package com.evrolio.lite.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AppConfigInfo(
    val avatar: AvatarConfig = AvatarConfig(),
    val giftPack: GiftPackConfig = GiftPackConfig(),
    val txConf: TxConfConfig = TxConfConfig(),
    val tokenConfig: List<TokenConfig> = emptyList(),
    val rewardConfig: RewardConfig = RewardConfig()
)
