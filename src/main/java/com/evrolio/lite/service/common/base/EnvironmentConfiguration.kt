package com.evrolio.lite.service.common.base

/**
 * The backend host that the default HttpClient sends every request to.
 */
data class EnvironmentConfiguration(val host: String)
