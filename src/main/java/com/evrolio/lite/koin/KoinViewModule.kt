/*
 * Builds the Koin module that tells the app how to construct its eleven screen view models.
 * `koinViewModule` calls `registerViewModels`, which registers one `viewModel` definition per
 * type. Each definition's lambda calls a private builder on `Scope`, and that builder fills the
 * constructor through `get` lookups. The lookups run only when a view model is first requested, so
 * every repository and use case named here must be defined in another loaded module or creation
 * fails at that point.
 */
package com.evrolio.lite.koin

import com.evrolio.lite.base.EvroLioLiteRepository
import com.evrolio.lite.datastore.EvroLioLiteStoreRepository
import com.evrolio.lite.datastore.SharePreferenceRepostory
import com.evrolio.lite.hexagon.H3UseCase
import com.evrolio.lite.modules.account.AccountViewModel
import com.evrolio.lite.modules.account.WithdrawViewModel
import com.evrolio.lite.modules.account.auth.AuthViewModel
import com.evrolio.lite.modules.account.edit.EditInfoViewModel
import com.evrolio.lite.modules.account.history.RevenueHistoryViewModel
import com.evrolio.lite.modules.account.setting.DeviceSettingViewModel
import com.evrolio.lite.modules.campaign.CampaignViewModel
import com.evrolio.lite.modules.leaderboard.LeaderboardViewModel
import com.evrolio.lite.modules.main.MainViewModel
import com.evrolio.lite.modules.map.OpenStreetMapViewModel
import com.evrolio.lite.modules.map.award.AwardViewModel
import com.evrolio.lite.ntrip.ConnectivityManagerRepository
import com.evrolio.lite.ntrip.NtripRepository
import com.evrolio.lite.rtk.RtkProcessorRepository
import com.evrolio.lite.rtk.location.LocationPointUseCase
import com.evrolio.lite.service.repository.auth.AuthRepository
import com.evrolio.lite.service.repository.campaign.CampaignRepository
import com.evrolio.lite.service.repository.config.ConfigRepository
import com.evrolio.lite.service.repository.leaderboard.LeaderboardRepository
import com.evrolio.lite.service.repository.user.UserRepository
import com.evrolio.lite.solana.SolanaWalletUseCase
import com.evrolio.lite.usecase.GiftPackUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * This module has to be loaded alongside the modules that define the repositories and use cases. A
 * missing definition shows up as an exception when a screen first asks for its view model, not at
 * startup.
 */
val koinViewModule: Module = module {
    registerViewModels()
}

/**
 * Each lambda runs with the requesting `Scope` as receiver, which is why the builders are `Scope`
 * extensions. Koin hands instances to Android's `ViewModel` store, so one instance lasts as long
 * as its owner.
 */
private fun Module.registerViewModels() {
    viewModel { createMainViewModel() }
    viewModel { createOpenStreetMapViewModel() }
    viewModel { createAwardViewModel() }
    viewModel { createLeaderboardViewModel() }
    viewModel { createCampaignViewModel() }
    viewModel { createAccountViewModel() }
    viewModel { createAuthViewModel() }
    viewModel { createRevenueHistoryViewModel() }
    viewModel { createDeviceSettingViewModel() }
    viewModel { createWithdrawViewModel() }
    viewModel { createEditInfoViewModel() }
}

// Named arguments, so dependencies are resolved in the order written here, not the constructor's.
private fun Scope.createMainViewModel(): MainViewModel {
    // This builder makes nine lookups. If any one of them throws, no `MainViewModel` is built.
    return MainViewModel(
        evroLioLiteRepository = get<EvroLioLiteRepository>(),
        locationPointUseCase = get<LocationPointUseCase>(),
        configRepository = get<ConfigRepository>(),
        userRepository = get<UserRepository>(),
        campaignRepository = get<CampaignRepository>(),
        ntripRepository = get<NtripRepository>(),
        rtkProcessorRepository = get<RtkProcessorRepository>(),
        connectivityRepository = get<ConnectivityManagerRepository>(),
        sharePreferenceRepostory = get<SharePreferenceRepostory>(),
    )
}

private fun Scope.createOpenStreetMapViewModel(): OpenStreetMapViewModel {
    // Arguments here are positional, so the order of the `get` calls must match the constructor's
    // parameter order. All seven types differ, so a swapped pair fails to compile rather than
    // injecting the wrong object.
    return OpenStreetMapViewModel(
        get<H3UseCase>(),
        get<LocationPointUseCase>(),
        get<GiftPackUseCase>(),
        get<UserRepository>(),
        get<CampaignRepository>(),
        get<EvroLioLiteRepository>(),
        get<EvroLioLiteStoreRepository>(),
    )
}

/**
 * This builder takes only the user and config repositories. They are passed by position.
 */
private fun Scope.createEditInfoViewModel(): EditInfoViewModel {
    return EditInfoViewModel(
        get<UserRepository>(),
        get<ConfigRepository>(),
    )
}

/**
 * Named arguments bind `liteStoreRepository` to the store repository, whatever the constructor's
 * parameter order.
 */
private fun Scope.createAwardViewModel(): AwardViewModel {
    return AwardViewModel(
        giftPackUseCase = get<GiftPackUseCase>(),
        campaignRepository = get<CampaignRepository>(),
        liteStoreRepository = get<EvroLioLiteStoreRepository>(),
        evroLioLiteRepository = get<EvroLioLiteRepository>(),
    )
}

/**
 * The leaderboard data comes from its own repository. The store repository is passed second, by
 * position.
 */
private fun Scope.createLeaderboardViewModel(): LeaderboardViewModel {
    return LeaderboardViewModel(
        get<LeaderboardRepository>(),
        get<EvroLioLiteStoreRepository>(),
    )
}

/**
 * Campaign screens share `GiftPackUseCase` with the map and award builders. Each builder gets it
 * through its own lookup.
 */
private fun Scope.createCampaignViewModel(): CampaignViewModel {
    return CampaignViewModel(
        campaignRepository = get<CampaignRepository>(),
        configRepository = get<ConfigRepository>(),
        giftPackUseCase = get<GiftPackUseCase>(),
    )
}

/**
 * The wallet use case is used only by this builder.
 */
private fun Scope.createAccountViewModel(): AccountViewModel {
    return AccountViewModel(
        storeRepository = get<EvroLioLiteStoreRepository>(),
        userRepository = get<UserRepository>(),
        solanaWalletUseCase = get<SolanaWalletUseCase>(),
    )
}

/**
 * `AuthViewModel` receives both the `EvroLioLiteRepository` and the `EvroLioLiteStoreRepository`
 * as separate named dependencies.
 */
private fun Scope.createAuthViewModel(): AuthViewModel {
    return AuthViewModel(
        authRepository = get<AuthRepository>(),
        userRepository = get<UserRepository>(),
        evroLioLiteRepository = get<EvroLioLiteRepository>(),
        evroLioLiteStoreRepository = get<EvroLioLiteStoreRepository>(),
    )
}

/**
 * Three positional lookups: store, user, then campaign repository.
 */
private fun Scope.createRevenueHistoryViewModel(): RevenueHistoryViewModel {
    return RevenueHistoryViewModel(
        get<EvroLioLiteStoreRepository>(),
        get<UserRepository>(),
        get<CampaignRepository>(),
    )
}

/**
 * This builder reuses the NTRIP, location and shared-preference dependencies that `MainViewModel`
 * also resolves.
 */
private fun Scope.createDeviceSettingViewModel(): DeviceSettingViewModel {
    return DeviceSettingViewModel(
        get<NtripRepository>(),
        get<LocationPointUseCase>(),
        get<SharePreferenceRepostory>(),
    )
}

/**
 * Two positional lookups: the store repository first, then the user repository.
 */
private fun Scope.createWithdrawViewModel(): WithdrawViewModel {
    return WithdrawViewModel(
        get<EvroLioLiteStoreRepository>(),
        get<UserRepository>(),
    )
}
