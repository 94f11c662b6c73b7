package com.evrolio.lite.service.common

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Signs a request: AES-128-CBC (PKCS5 padding) of the exact JSON body, Base64-encoded, sent as the
 * "authorization" header. The key and IV are the one setting shared with the backend.
 */
object AesUtils {
    private const val KEY = "EvroLioLiteKey16"
    private const val IV = "EvroLioLiteIv016"

    fun encryptCBC(plain: String): Result<String> = runCatching {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray()))
    }
}
