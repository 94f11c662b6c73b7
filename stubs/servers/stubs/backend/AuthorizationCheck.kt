// Stand-in for the app's backend (GUIDE.md decision 5): the backend's check of the request signature.
package stubs.backend

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The `authorization` header must decrypt (AES-128-CBC, PKCS5 padding, Base64) to the exact request body,
 * with the key and IV the backend shares with the app (the app's side: AesUtils).
 */
object AuthorizationCheck {
    private const val KEY = "EvroLioLiteKey16"
    private const val IV = "EvroLioLiteIv016"

    fun matches(body: String, header: String?): Boolean = header != null && runCatching {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        String(cipher.doFinal(Base64.getDecoder().decode(header)), Charsets.UTF_8) == body
    }.getOrDefault(false)
}
