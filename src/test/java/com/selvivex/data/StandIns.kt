package com.selvivex.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selvivex.data.remote.PatronApi
import com.selvivex.injection.module.AppModule
import com.selvivex.injection.module.NetModule
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.util.network.OfflineCheckInterceptor
import java.net.BindException
import stubserver.AccountStandIns
import stubserver.PatronStandIn
import stubserver.StubServers

/** Starts the stand-in backends (once per JVM) and builds the data layer the way the Hilt modules do. */
object StandIns {
    fun start() {
        // Another build on this machine may hold 127.0.0.1:443 for a while: wait for it.
        var waited = 0
        while (true) {
            try {
                StubServers.start()
                break
            } catch (e: BindException) {
                StubServers.stop()
                if (waited++ > 300) throw e
                Thread.sleep(1000)
            }
        }
        PatronStandIn.install()
        AccountStandIns.install()
    }

    class Graph {
        val app: Application = ApplicationProvider.getApplicationContext()
        val appModule = AppModule()
        val pianoAbohubApi: PianoAbohubApi = appModule.providePianoAbohubApi(app)
        val patronApi: PatronApi = NetModule.providePatronApi(
            NetModule.provideGson(),
            NetModule.provideOkHttpClient(OfflineCheckInterceptor(appModule.provideConnectivityManager(app)), app),
            pianoAbohubApi,
        )
        val db: KlzDatabase by lazy { appModule.provideRoomDB(app) }
    }
}
