/*
 * Wires the app-wide objects into Hilt's SingletonComponent: the Room database and its DAOs, the
 * subscription and analytics clients, and the Retrofit service for KLZCoralApi. Only providers
 * marked @Singleton share one instance. Every other provider runs again for each injection, so
 * each consumer of UserSyncManager or PrefDataRepo gets its own object. The PianoAbohubApi
 * singleton lends its token interceptor to KLZCoralApi here and to PatronApi in NetModule. The
 * OkHttpClient and Gson used here come from NetModule.
 */
package com.selvivex.injection.module

import javax.inject.Singleton
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import calladapter.NetworkCallAdapterFactory
import com.valtalia.enews.api.CCIIssueManager
import com.valtalia.enews.protocol.internal.IssueManager
import com.google.gson.Gson
import com.selvivex.data.KlzDatabase
import com.selvivex.data.dao.HoroscopeItemDao
import com.selvivex.data.dao.InterestItemDao
import com.selvivex.data.dao.RegionDao
import com.selvivex.data.dao.WeatherLocationDao
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.local.PrefDataRepoImpl
import com.selvivex.data.local.UserRepo
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.provider.UserProvider
import com.selvivex.data.provider.WeatherProvider
import com.selvivex.data.remote.KLZCoralApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApiImpl
import com.selvivex.pianoabohublibandroid.model.setup.PianoAboHubSetup
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.billing.KlzPurchaseManagerImpl
import com.selvivex.ui.sections.manager.SectionAdapterManager
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.UserSyncManager
import com.selvivex.util.network.NetworkConnectionManager
import com.selvivex.util.network.NetworkConnectionManagerImpl
import com.selvivex.util.services.InterstitialServiceHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.piano.analytics.PianoAnalytics
import issuearchive.IssueArchiveRepo
import issuearchive.IssueArchiveRepoImpl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(
    SingletonComponent::class
)
class AppModule {

    @Singleton
    @Provides
    internal fun contentItemManager(): ContentItemManager = ContentItemManager()

    /**
     * Unscoped: each consumer gets a new PrefDataRepoImpl over the application Context.
     */
    @Provides
    internal fun providePrefDataRepo(context: Context): PrefDataRepo {
        return PrefDataRepoImpl(context)
    }

    /**
     * One database for the whole app, so a change written through one DAO reaches the flows that
     * observe it through another.
     */
    @Singleton
    @Provides
    internal fun provideRoomDB(app: Application): KlzDatabase {
        // The name "klzdata" fixes which on-disk file opens. Room chains these migrations in
        // version order, so a version-1 file runs 1→2, 2→3 and then 3→4. No destructive fallback
        // is set, so an upgrade with no listed path makes Room throw rather than wipe the data.
        return Room.databaseBuilder(app, KlzDatabase::class.java, "klzdata")
            .addMigrations(
                object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // SQLite can add a NOT NULL column to existing rows only with a default,
                        // so every old region row gets weatherId -1.
                        database.execSQL("ALTER TABLE region ADD weatherId INTEGER NOT NULL DEFAULT -1;")
                    }
                },
                object : Migration(2, 3) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Nullable, so existing interest items keep section as null.
                        database.execSQL("ALTER TABLE interestitem ADD section VARCHAR NULL;")
                    }
                },
                object : Migration(3, 4) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Both tables are dropped with all their rows on the upgrade to version 4;
                        // nothing in them is carried over.
                        database.execSQL("DROP TABLE commentvoted;")
                        database.execSQL("DROP TABLE redcontent;")
                    }
                }
            )
            .build()
    }

    @Provides
    internal fun regionDAO(db: KlzDatabase): RegionDao {
        return db.regionDao()
    }

    @Provides
    internal fun weatherLocationDao(db: KlzDatabase): WeatherLocationDao {
        return db.weatherLocationDao()
    }

    @Provides
    internal fun horoscopeItemDao(db: KlzDatabase): HoroscopeItemDao {
        return db.horoscopeItemDao()
    }

    @Provides
    internal fun interestDao(db: KlzDatabase): InterestItemDao {
        return db.interestItemDao()
    }

    @Provides
    internal fun provideNetworkConnectivityManager(context: Context): NetworkConnectionManager {
        return NetworkConnectionManagerImpl(context)
    }

    @Provides
    internal fun provideSectionAdapterManager(tracker: Tracker): SectionAdapterManager {
        return SectionAdapterManager(tracker)
    }

    /**
     * The constructor takes userRepo before weatherProvider and tracker after it, unlike this
     * parameter list. Dagger fills parameters by type, so only the argument order in the call
     * below must match the constructor.
     */
    @Provides
    internal fun userSyncManager(interestProvider: InterestProvider, regionProvider: RegionProvider, userProvider: UserProvider, tracker: Tracker, userRepo: UserRepo, weatherProvider: WeatherProvider, pianoAbohubApi: PianoAbohubApi): UserSyncManager {
        return UserSyncManager(interestProvider, regionProvider, userProvider, userRepo, weatherProvider, tracker, pianoAbohubApi)
    }

    // One handler: KlzApp registers it with the e-paper reader, the issue screens set its pages.
    @Singleton
    @Provides
    internal fun provideInterstitialsService(context: Context, prefDataRepo: PrefDataRepo): InterstitialServiceHandler {
        return InterstitialServiceHandler(context, prefDataRepo)
    }

    @Provides
    internal fun provideElroNexManager(context: Context): ElroNexManager {
        return ElroNexManager(context)
    }

    @Provides
    internal fun provideIssueArchiveRepo(context: Context): IssueArchiveRepo {
        return IssueArchiveRepoImpl(context)
    }

    /**
     * Delegates to IssueManager.getInstance() instead of constructing one, and exposes it as
     * CCIIssueManager.
     */
    @Provides
    internal fun provideIssueManager(): CCIIssueManager {
        return IssueManager.getInstance()
    }

    /**
     * The cast holds because CONNECTIVITY_SERVICE yields a ConnectivityManager.
     */
    @Provides
    internal fun provideConnectivityManager(app: Application): ConnectivityManager {
        return app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    internal fun provideKLZApi(okHttpClient: OkHttpClient, pianoAbohubApi: PianoAbohubApi): KLZCoralApi {
        // newBuilder copies the shared client's DNS and offline interceptor and shares its
        // connection pool, while adding the token interceptor here leaves the shared client
        // untouched. Interceptors run in the order they are added, so the offline check runs
        // before the token interceptor.
        val builder = okHttpClient.newBuilder()
        builder.addInterceptor(pianoAbohubApi.tokenInterceptor)
        // Unscoped, so each injection builds a new Retrofit instance. The scalars converter maps
        // bodies to String and primitives, not through Gson, and the created service then passes
        // through unboxingResults.
        return Retrofit.Builder()
            .baseUrl("https://api.newsapp.example/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(NetworkCallAdapterFactory.create())
            .client(builder.build())
            .build()
            .create(KLZCoralApi::class.java).let(NetworkCallAdapterFactory::unboxingResults)
    }

    /**
     * Returns the library's instance for this context instead of creating one here.
     */
    @Provides
    internal fun providePianoTracker(context: Context): PianoAnalytics = PianoAnalytics.getInstance(context)

    /**
     * Unscoped, but both arguments are singletons, so every KlzPurchaseManagerImpl shares one
     * subscription client and one Gson.
     */
    @Provides
    fun provideKlzPurchaseManager(pianoAbohubApi: PianoAbohubApi, gson: Gson): KlzPurchaseManager = KlzPurchaseManagerImpl(pianoAbohubApi, gson)

    /**
     * One instance for the whole app: the login result, the token refresh events of the
     * interceptors (used by KLZCoralApi and PatronApi) and the accesses are observed elsewhere.
     */
    @Singleton
    @Provides
    internal fun providePianoAbohubApi(context: Context): PianoAbohubApi =
        PianoAbohubApiImpl(
            context,
            PianoAboHubSetup(
                "PIANO_APP_ID",
                "https://api.piano.io/api/v3/",
                "https://abohub.newsapp.example/api/v1/"
            )
        )

    @Provides
    internal fun provideResources(app: Application): Resources = app.resources
}
