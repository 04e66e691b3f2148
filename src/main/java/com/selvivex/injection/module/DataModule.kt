/*
 * Binds each repository and provider interface to its implementation for the whole app. With
 * @Binds, Dagger writes no factory and hands out the implementation built through its own @Inject
 * constructor. Any scope comes from the implementation class, not from these methods. Each
 * interface may have only one binding in SingletonComponent, and a second one fails at compile
 * time.
 */
package com.selvivex.injection.module

import com.selvivex.data.local.HoroscopeRepo
import com.selvivex.data.local.HoroscopeRepoImpl
import com.selvivex.data.local.InterestsRepo
import com.selvivex.data.local.InterestsRepoImpl
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.local.PrefRepoImpl
import com.selvivex.data.local.RegionRepo
import com.selvivex.data.local.RegionRepoImpl
import com.selvivex.data.local.UserRepo
import com.selvivex.data.local.UserRepoImpl
import com.selvivex.data.local.WeatherLocationRepo
import com.selvivex.data.local.WeatherLocationRepoImpl
import com.selvivex.data.provider.ArticleProvider
import com.selvivex.data.provider.ArticleProviderImpl
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.data.provider.BookmarkProviderImpl
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.InterestProviderImpl
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.provider.RegionProviderImpl
import com.selvivex.data.provider.RessortProvider
import com.selvivex.data.provider.RessortProviderImpl
import com.selvivex.data.provider.SearchProvider
import com.selvivex.data.provider.SearchProviderImpl
import com.selvivex.data.provider.StatusProvider
import com.selvivex.data.provider.StatusProviderImpl
import com.selvivex.data.provider.UserProvider
import com.selvivex.data.provider.UserProviderImpl
import com.selvivex.data.provider.WeatherProvider
import com.selvivex.data.provider.WeatherProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class DataModule {

    /**
     * Dagger matches bindings by return type, HoroscopeRepo here, not by the method name.
     */
    @Binds
    internal abstract fun bindDbRepo(repo: HoroscopeRepoImpl): HoroscopeRepo

    @Binds
    internal abstract fun bindRegionRepo(repo: RegionRepoImpl): RegionRepo

    @Binds
    internal abstract fun bindWeatherLocationRepo(weatherLocationRepo: WeatherLocationRepoImpl): WeatherLocationRepo

    @Binds
    internal abstract fun bindInterestsRepo(interestsRepo: InterestsRepoImpl): InterestsRepo

    /**
     * PrefRepo is separate from PrefDataRepo, which AppModule provides by calling its constructor
     * rather than by binding.
     */
    @Binds
    internal abstract fun bindPrefRepo(prefRepo: PrefRepoImpl): PrefRepo

    @Binds
    internal abstract fun bindArticleProviderPatron(articleProviderPatron: ArticleProviderImpl): ArticleProvider

    @Binds
    internal abstract fun bindRessortProviderPatron(providerPatron: RessortProviderImpl): RessortProvider

    @Binds
    internal abstract fun bindInterestProvider(interestProvider: InterestProviderImpl): InterestProvider

    /**
     * UserProvider, together with InterestProvider, RegionProvider, WeatherProvider and UserRepo
     * bound in this module, is what AppModule passes into each new UserSyncManager.
     */
    @Binds
    internal abstract fun bindUserProviderPatron(userProviderPatron: UserProviderImpl): UserProvider

    @Binds
    internal abstract fun bindSearchProvider(searchProvider: SearchProviderImpl): SearchProvider

    @Binds
    internal abstract fun bindStatusProvider(provider: StatusProviderImpl): StatusProvider

    @Binds
    internal abstract fun bindBookmarkProvider(bookmarkProvider: BookmarkProviderImpl): BookmarkProvider

    @Binds
    internal abstract fun bindUserRepo(userRepo: UserRepoImpl): UserRepo

    /**
     * WeatherProvider resolves to WeatherProviderImpl, a binding separate from the local
     * WeatherLocationRepo one above.
     */
    @Binds
    internal abstract fun bindWeatherLocationProvider(provider: WeatherProviderImpl): WeatherProvider

    @Binds
    internal abstract fun bindRegionProvider(regionProvider: RegionProviderImpl): RegionProvider
}
