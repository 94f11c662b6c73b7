// Robolectric shadow of AppAuth's DefaultConnectionBuilder that also opens plain http, so the token request reaches the Discord stand-in on 127.0.0.1.
package stubs.auth

import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = DefaultConnectionBuilder::class, isInAndroidSdk = false)
class ShadowDefaultConnectionBuilder {
    @Implementation
    fun openConnection(uri: Uri): HttpURLConnection =
        (URL(uri.toString()).openConnection() as HttpURLConnection).apply {
            connectTimeout = 15_000
            readTimeout = 10_000
            instanceFollowRedirects = false
        }
}
