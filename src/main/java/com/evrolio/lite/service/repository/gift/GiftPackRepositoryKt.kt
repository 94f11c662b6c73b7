/*
 * Gives GiftPackRepository its construction entry point. JvmName fixes the Java-side class name.
 */
@file:JvmName("GiftPackRepositoryKt")

package com.evrolio.lite.service.repository.gift

import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.usecase.SubsidiaryUseCase

fun GiftPackRepository.Factory.build(
    giftPackNetworkSource: GiftPackNetworkSource,
    evroLioLiteRepository: EvroLioLiteRepository,
    subsidiaryUseCase: SubsidiaryUseCase
): GiftPackRepository {
    // Returns GiftPackRepositoryImpl, passing the three dependencies in received order.
    return GiftPackRepositoryImpl(giftPackNetworkSource,evroLioLiteRepository,subsidiaryUseCase)
}
