/*
 * Gives the default token-balance map: only GEOD, with the balance "0.0".
 */
package com.evrolio.lite.service.repository.user

fun tokensList(): Map<String, String> = mapOf("GEOD" to "0.0")
