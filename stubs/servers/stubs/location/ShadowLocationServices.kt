// Stand-in for Google Play services fused location (GUIDE decision 5): a Robolectric shadow of LocationServices whose client hands out the fixes a test or the start gives through deliver().
package stubs.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        private val callbacks = CopyOnWriteArrayList<Pair<LocationCallback, Looper>>()

        @Volatile
        private var lastLocation: Location? = null

        /**
         * Answers the calls the app makes (last location, updates by callback and looper, their
         * removal); any other call is unsupported.
         */
        private val client = Proxy.newProxyInstance(
            FusedLocationProviderClient::class.java.classLoader,
            arrayOf(FusedLocationProviderClient::class.java)
        ) { proxy, method, args ->
            when {
                method.name == "getLastLocation" && args == null -> Tasks.forResult(lastLocation)
                method.name == "requestLocationUpdates" && args[1] is LocationCallback -> {
                    callbacks.add(args[1] as LocationCallback to args[2] as Looper)
                    Tasks.forResult<Void>(null)
                }
                method.name == "removeLocationUpdates" && args[0] is LocationCallback -> {
                    callbacks.removeIf { it.first === args[0] }
                    Tasks.forResult<Void>(null)
                }
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "equals" -> proxy === args[0]
                method.name == "toString" -> "FusedLocationProviderClient stand-in"
                else -> throw UnsupportedOperationException("FusedLocationProviderClient.${method.name}")
            }
        } as FusedLocationProviderClient

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client

        /**
         * Delivers one fix, as the fused provider does, to every registered callback on its looper.
         */
        fun deliver(location: Location) {
            lastLocation = location
            callbacks.forEach { (callback, looper) ->
                Handler(looper).post { callback.onLocationResult(LocationResult.create(listOf(location))) }
            }
        }

        fun reset() {
            callbacks.clear()
            lastLocation = null
        }
    }
}
