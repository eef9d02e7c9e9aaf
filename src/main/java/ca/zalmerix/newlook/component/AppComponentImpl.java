/*
 * Wires the app's object graph by hand in the form the Dagger library expects: one
 * application-level graph of cached shared objects (event bus, Room database, HTTP stack, API
 * services, repositories, session manager) plus nested subcomponents that inject each activity,
 * fragment and service. Construction runs Builder.application, then build, then initialize, which
 * assigns every provider field in dependency order; most objects are created only when a
 * provider's get() is first called. Activities and services are reached through
 * DispatchingAndroidInjector maps keyed by class. The application-level activity map covers only
 * the splash, tutorial and authentication screens, while SessionComponentImpl gives SessionManager
 * a sixteen-entry map that adds the signed-in screens. Providers wrapped in DoubleCheck yield one
 * shared instance per owning component, whereas presenters and FrameChecker objects are built
 * fresh on every injection.
 */
package ca.zalmerix.newlook.component;

import android.app.Activity;
import android.app.Service;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.support.v4.app.Fragment;

import ca.zalmerix.newlook.ApplicationInjector;
import ca.zalmerix.newlook.NewLookApplication;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.AppDataFetcherInjector;
import ca.zalmerix.newlook.base.AuthenticatedActivityInjector;
import ca.zalmerix.newlook.base.BaseActivityInjector;
import ca.zalmerix.newlook.base.BaseFragmentInjector;
import ca.zalmerix.newlook.configs.FirebaseMessagingServiceConfig;
import ca.zalmerix.newlook.configs.MessagingServiceInjector;
import ca.zalmerix.newlook.data.local.cache.CustomerStorageFactory;
import ca.zalmerix.newlook.data.local.cache.ProductLocalSourceFactory;
import ca.zalmerix.newlook.data.local.cache.SessionStorage;
import ca.zalmerix.newlook.data.local.cache.SessionStorageFactory;
import ca.zalmerix.newlook.data.local.setup.ConfiguredRoomDatabse;
import ca.zalmerix.newlook.data.remote.api.ShopApi;
import ca.zalmerix.newlook.data.remote.api.StoreApi;
import ca.zalmerix.newlook.data.remote.api.UserApi;
import ca.zalmerix.newlook.data.remote.impl.AccountRepositoryFactory;
import ca.zalmerix.newlook.data.remote.impl.GuestSessionRepository;
import ca.zalmerix.newlook.data.remote.impl.ShopRepositoryFactory;
import ca.zalmerix.newlook.data.remote.impl.StoreRepositoryFactory;
import ca.zalmerix.newlook.data.remote.impl.UserRepositoryFactory;
import ca.zalmerix.newlook.data.repository.AccountDataSource;
import ca.zalmerix.newlook.data.repository.ConnectivitySource;
import ca.zalmerix.newlook.data.repository.ShopDataSource;
import ca.zalmerix.newlook.data.repository.StoreDataSource;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.data.search.ProductSearchRepository;
import ca.zalmerix.newlook.data.search.ProductSearchRepositoryFactory;
import ca.zalmerix.newlook.di.AppSessionFactory;
import ca.zalmerix.newlook.di.AppSessionInjector;
import ca.zalmerix.newlook.di.AppState;
import ca.zalmerix.newlook.di.AppStateFactory;
import ca.zalmerix.newlook.di.DataSyncScheduler;
import ca.zalmerix.newlook.di.DataSyncSchedulerFactory;
import ca.zalmerix.newlook.di.LoginCredentials;
import ca.zalmerix.newlook.di.LoginCredentialsFactory;
import ca.zalmerix.newlook.di.OrderController;
import ca.zalmerix.newlook.di.OrderControllerFactory;
import ca.zalmerix.newlook.di.ProfileRequest;
import ca.zalmerix.newlook.di.ProfileRequestFactory;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.di.SessionManagerFactory;
import ca.zalmerix.newlook.di.SessionManagerInjector;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.di.SessionStateFactory;
import ca.zalmerix.newlook.di.SignUpPresenter;
import ca.zalmerix.newlook.di.providers.AdvisorActivityModule;
import ca.zalmerix.newlook.di.providers.AllMakesActivityModule;
import ca.zalmerix.newlook.di.providers.ApiServiceFactory;
import ca.zalmerix.newlook.di.providers.AppDataFetcherServiceModule;
import ca.zalmerix.newlook.di.providers.AppointmentActivityModule;
import ca.zalmerix.newlook.di.providers.AuthClientFactory;
import ca.zalmerix.newlook.di.providers.FilterActivityModule;
import ca.zalmerix.newlook.di.providers.HomeActivityModule;
import ca.zalmerix.newlook.di.providers.LensOrderRenewalActivityModule;
import ca.zalmerix.newlook.di.providers.OkHttpClientFactory;
import ca.zalmerix.newlook.di.providers.OrderActivityModule;
import ca.zalmerix.newlook.di.providers.PhotoPreviewActivityModule;
import ca.zalmerix.newlook.di.providers.ProductDetailsActivityModule;
import ca.zalmerix.newlook.di.providers.RetrofitFactory;
import ca.zalmerix.newlook.services.AppDataFetcherService;
import ca.zalmerix.newlook.services.AppDataFetcherServiceInjector;
import ca.zalmerix.newlook.services.ProfileFetcherService;
import ca.zalmerix.newlook.services.ProfileFetcherServiceInjector;
import ca.zalmerix.newlook.services.RegionsFetcherService;
import ca.zalmerix.newlook.services.RegionsFetcherServiceInjector;
import ca.zalmerix.newlook.services.StoresLocationsFetcherService;
import ca.zalmerix.newlook.services.StoresLocationsFetcherServiceInjector;
import ca.zalmerix.newlook.services.WishListFetcherService;
import ca.zalmerix.newlook.services.WishListFetcherServiceInjector;
import ca.zalmerix.newlook.ui.advisor.AdvisorActivity;
import ca.zalmerix.newlook.ui.advisor.AdvisorActivityInjector;
import ca.zalmerix.newlook.ui.advisor.FaceShapePickerContract;
import ca.zalmerix.newlook.ui.advisor.FaceSizePickerContract;
import ca.zalmerix.newlook.ui.advisor.FramesTypePickerContract;
import ca.zalmerix.newlook.ui.advisor.GenderPickerContract;
import ca.zalmerix.newlook.ui.advisor.StyleFramesPickerContract;
import ca.zalmerix.newlook.ui.advisor.fragments.FaceShapePickerFragment;
import ca.zalmerix.newlook.ui.advisor.fragments.FaceSizePickerFragment;
import ca.zalmerix.newlook.ui.advisor.fragments.FramesTypePickerFragment;
import ca.zalmerix.newlook.ui.advisor.fragments.GenderPickerFragment;
import ca.zalmerix.newlook.ui.advisor.fragments.StyleFramesPickerFragment;
import ca.zalmerix.newlook.ui.advisor.presenters.DisplayNamePresenter;
import ca.zalmerix.newlook.ui.advisor.presenters.GenderPresenter;
import ca.zalmerix.newlook.ui.advisor.presenters.NamePresenter;
import ca.zalmerix.newlook.ui.advisor.presenters.ShapePresenter;
import ca.zalmerix.newlook.ui.advisor.presenters.SizePresenter;
import ca.zalmerix.newlook.ui.afterauth.AfterAuthenticationActivity;
import ca.zalmerix.newlook.ui.afterauth.AfterAuthenticationInjector;
import ca.zalmerix.newlook.ui.afterauth.CompleteMissingFieldsMvp;
import ca.zalmerix.newlook.ui.afterauth.FaceShapeMvp;
import ca.zalmerix.newlook.ui.afterauth.FaceSizeMvp;
import ca.zalmerix.newlook.ui.afterauth.WelcomeMvp;
import ca.zalmerix.newlook.ui.afterauth.fragments.CompleteMissingFieldsFragment;
import ca.zalmerix.newlook.ui.afterauth.fragments.FaceShapeCompleterFragment;
import ca.zalmerix.newlook.ui.afterauth.fragments.FaceSizeCompleterFragment;
import ca.zalmerix.newlook.ui.afterauth.fragments.WelcomeFirstScreenFragment;
import ca.zalmerix.newlook.ui.afterauth.presenter.AfterAuthenticationPresenter;
import ca.zalmerix.newlook.ui.afterauth.presenter.CompleteMissingFieldsPresenter;
import ca.zalmerix.newlook.ui.afterauth.presenter.FaceShapePresenter;
import ca.zalmerix.newlook.ui.afterauth.presenter.FaceSizePresenter;
import ca.zalmerix.newlook.ui.appointment.AppointmentActivity;
import ca.zalmerix.newlook.ui.appointment.fragments.AppointmentFragment;
import ca.zalmerix.newlook.ui.appointment.fragments.AppointmentFragmentInjector;
import ca.zalmerix.newlook.ui.appointment.fragments.AppointmentStoresFragment;
import ca.zalmerix.newlook.ui.appointment.fragments.ConfirmAppointmentFragment;
import ca.zalmerix.newlook.ui.appointment.fragments.ConfirmAppointmentFragmentInjector;
import ca.zalmerix.newlook.ui.appointment.fragments.DisponibilitiesFragment;
import ca.zalmerix.newlook.ui.appointment.fragments.JoinSelectionFragment;
import ca.zalmerix.newlook.ui.appointment.presenters.AppointmentOptionsPresenter;
import ca.zalmerix.newlook.ui.appointment.presenters.BookingPresenter;
import ca.zalmerix.newlook.ui.appointment.presenters.ConfirmationPresenter;
import ca.zalmerix.newlook.ui.appointment.presenters.ReasonsPresenter;
import ca.zalmerix.newlook.ui.appointment.presenters.ServicePresenter;
import ca.zalmerix.newlook.ui.appointment.presenters.WishlistTogglePresenter;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.authentication.fragments.ResetPasswordFragment;
import ca.zalmerix.newlook.ui.authentication.fragments.SignInFragment;
import ca.zalmerix.newlook.ui.authentication.fragments.SignInFragmentInjector;
import ca.zalmerix.newlook.ui.authentication.fragments.SignUpFragment;
import ca.zalmerix.newlook.ui.authentication.fragments.SignUpFragmentInjector;
import ca.zalmerix.newlook.ui.authentication.fragments.WelcomeFragment;
import ca.zalmerix.newlook.ui.authentication.fragments.WelcomeFragmentInjector;
import ca.zalmerix.newlook.ui.authentication.navigation.ResetPasswordNavigation;
import ca.zalmerix.newlook.ui.authentication.navigation.SignInNavigation;
import ca.zalmerix.newlook.ui.authentication.navigation.SignUpNavigation;
import ca.zalmerix.newlook.ui.authentication.navigation.WelcomeNavigation;
import ca.zalmerix.newlook.ui.authentication.presenters.AuthenticationPresenterImpl;
import ca.zalmerix.newlook.ui.authentication.presenters.ResetPasswordPresenterImpl;
import ca.zalmerix.newlook.ui.authentication.presenters.SignInPresenterImpl;
import ca.zalmerix.newlook.ui.authentication.presenters.SignUpPresenterImpl;
import ca.zalmerix.newlook.ui.authentication.presenters.WelcomePresenterImpl;
import ca.zalmerix.newlook.ui.filter.FilterActivity;
import ca.zalmerix.newlook.ui.filter.FilterActivityInjector;
import ca.zalmerix.newlook.ui.filter.presenter.FilterPresenterFactory;
import ca.zalmerix.newlook.ui.filter.presenter.FilterPresenterImpl;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.home.activities.AllMakesActivity;
import ca.zalmerix.newlook.ui.home.fragments.HomeAppointmentFragment;
import ca.zalmerix.newlook.ui.home.fragments.HomeAppointmentFragmentSetters;
import ca.zalmerix.newlook.ui.home.fragments.HomeFragment;
import ca.zalmerix.newlook.ui.home.fragments.HomeFragmentInjector;
import ca.zalmerix.newlook.ui.home.fragments.MyMakesFragment;
import ca.zalmerix.newlook.ui.home.fragments.MyMakesFragmentInjector;
import ca.zalmerix.newlook.ui.home.fragments.MyPhotosFragment;
import ca.zalmerix.newlook.ui.home.fragments.MyPhotosFragmentInjector;
import ca.zalmerix.newlook.ui.home.fragments.OrdersFragment;
import ca.zalmerix.newlook.ui.home.fragments.OrdersFragmentInjector;
import ca.zalmerix.newlook.ui.home.fragments.OrdersLensesFragment;
import ca.zalmerix.newlook.ui.home.fragments.OrdersLensesFragmentInjector;
import ca.zalmerix.newlook.ui.home.fragments.ProfileFragment;
import ca.zalmerix.newlook.ui.home.fragments.SelectionsFragment;
import ca.zalmerix.newlook.ui.home.fragments.SelectionsFragmentInjector;
import ca.zalmerix.newlook.ui.home.fragments.SettingsFirstFragment;
import ca.zalmerix.newlook.ui.home.fragments.SettingsFirstFragmentInjector;
import ca.zalmerix.newlook.ui.home.fragments.SettingsFragment;
import ca.zalmerix.newlook.ui.home.fragments.SettingsSecondFragment;
import ca.zalmerix.newlook.ui.home.fragments.SettingsSecondFragmentInjector;
import ca.zalmerix.newlook.ui.home.fragments.ShopTabFragment;
import ca.zalmerix.newlook.ui.home.fragments.ShopTabFragmentInjector;
import ca.zalmerix.newlook.ui.home.fragments.ShoppingFragment;
import ca.zalmerix.newlook.ui.home.fragments.ShoppingFragmentInjector;
import ca.zalmerix.newlook.ui.home.fragments.StoresFragment;
import ca.zalmerix.newlook.ui.home.fragments.StoresFragmentInjector;
import ca.zalmerix.newlook.ui.home.presenter.AccountPresenter;
import ca.zalmerix.newlook.ui.home.presenter.AddToCartPresenter;
import ca.zalmerix.newlook.ui.home.presenter.BrandListPresenter;
import ca.zalmerix.newlook.ui.home.presenter.EmptyHomePresenter;
import ca.zalmerix.newlook.ui.home.presenter.FeedPresenter;
import ca.zalmerix.newlook.ui.home.presenter.FilterPresenter;
import ca.zalmerix.newlook.ui.home.presenter.HomePresenter;
import ca.zalmerix.newlook.ui.home.presenter.ItemSelectionPresenter;
import ca.zalmerix.newlook.ui.home.presenter.LocalImagesPresenter;
import ca.zalmerix.newlook.ui.home.presenter.LoggedInPresenter;
import ca.zalmerix.newlook.ui.home.presenter.NearbyListPresenter;
import ca.zalmerix.newlook.ui.home.presenter.OrderHistoryPresenter;
import ca.zalmerix.newlook.ui.home.presenter.PreferencesPresenter;
import ca.zalmerix.newlook.ui.home.presenter.ProfileEditPresenter;
import ca.zalmerix.newlook.ui.lensesrenewal.LensExpeditionModesContract;
import ca.zalmerix.newlook.ui.lensesrenewal.LensOrderDetailsContract;
import ca.zalmerix.newlook.ui.lensesrenewal.LensOrderRenewalActivity;
import ca.zalmerix.newlook.ui.lensesrenewal.LensRenewalAddressesContract;
import ca.zalmerix.newlook.ui.lensesrenewal.LensRenewalConfirmationContract;
import ca.zalmerix.newlook.ui.lensesrenewal.LensRenewalCreditCardContract;
import ca.zalmerix.newlook.ui.lensesrenewal.LensRenewalQuantityPickerContract;
import ca.zalmerix.newlook.ui.lensesrenewal.LensRenewalStoresPickerContract;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensExpeditionModesFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensOrderDetailsFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensOrderDetailsFragmentHelper;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalAddressesFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalConfirmationFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalCreditCardFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalQuantityPickerFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalStoresPickerFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.presenter.EyeParamsPresenter;
import ca.zalmerix.newlook.ui.lensesrenewal.presenter.LensCartPresenter;
import ca.zalmerix.newlook.ui.lensesrenewal.presenter.LensCheckoutPresenter;
import ca.zalmerix.newlook.ui.lensesrenewal.presenter.LensDetailsPresenter;
import ca.zalmerix.newlook.ui.lensesrenewal.presenter.LensLookupPresenter;
import ca.zalmerix.newlook.ui.lensesrenewal.presenter.LensPrescriptionPresenter;
import ca.zalmerix.newlook.ui.lensesrenewal.presenter.LensSelectionPresenter;
import ca.zalmerix.newlook.ui.lensesrenewal.presenter.StorePickupPresenter;
import ca.zalmerix.newlook.ui.order.OrderActivity;
import ca.zalmerix.newlook.ui.order.presenter.OrderPresenter;
import ca.zalmerix.newlook.ui.order.presenter.OrderPresenterFactory;
import ca.zalmerix.newlook.ui.others.PhotoPreviewActivity;
import ca.zalmerix.newlook.ui.others.PhotoPreviewSetter;
import ca.zalmerix.newlook.ui.others.TakePhotoActivity;
import ca.zalmerix.newlook.ui.others.TakePhotoSetter;
import ca.zalmerix.newlook.ui.product.ProductDetailsActivity;
import ca.zalmerix.newlook.ui.product.presenter.ProductPresenter;
import ca.zalmerix.newlook.ui.pushnotification.OrderDetailsPresenter;
import ca.zalmerix.newlook.ui.pushnotification.PushOrderDetailsActivity;
import ca.zalmerix.newlook.ui.pushnotification.PushOrderDetailsActivityInjector;
import ca.zalmerix.newlook.ui.splash.SplashActivity;
import ca.zalmerix.newlook.ui.splash.SplashActivityInjector;
import ca.zalmerix.newlook.ui.splash.SplashPresenter;
import ca.zalmerix.newlook.ui.splash.SplashPresenter_Factory;
import ca.zalmerix.newlook.ui.store.StoreActivity;
import ca.zalmerix.newlook.ui.store.StoreActivityInjector;
import ca.zalmerix.newlook.ui.store.presenter.CartPresenterImpl;
import ca.zalmerix.newlook.ui.tutorial.TutorialActivity;
import ca.zalmerix.newlook.ui.tutorial.TutorialActivityInjector;
import ca.zalmerix.newlook.ui.tutorial.TutorialFragment;
import ca.zalmerix.newlook.ui.tutorial.TutorialFragmentComponent;
import ca.zalmerix.newlook.ui.tutorial.presenter.TutorialFragmentPresenterFactory;
import ca.zalmerix.newlook.ui.tutorial.presenter.TutorialFragmentPresenterImpl;
import ca.zalmerix.newlook.ui.tutorial.presenter.TutorialPresenterImpl;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;
import ca.zalmerix.newlook.utils.helpers.FrameChecker;
import ca.zalmerix.newlook.utils.helpers.Navigator;

import com.algolia.search.saas.Client;
import com.google.gson.Gson;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;
import timber.log.Timber;

import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

/**
 * Root component: it owns every application-wide provider, and its inner (non-static) builder and
 * subcomponent classes read those providers directly, so every subcomponent built from one
 * AppComponentImpl shares its singletons. The static nested factories hold no reference to the
 * component and only turn their input providers into one object per get().
 */
public final class AppComponentImpl {
    /**
     * Builder providers for the three activities that can be injected before any session graph
     * exists (splash, tutorial, authentication). Each get() returns a new, unseeded builder, so no
     * builder is shared between two activity instances. The same three fields are also placed in
     * SessionComponentImpl's activity map, so these screens stay injectable after a session
     * starts.
     */
    private Provider<AndroidInjector.Builder<SplashActivity>> splashActivitySubcomponentBuilderProvider;
    private Provider<AndroidInjector.Builder<TutorialActivity>> tutorialActivitySubcomponentBuilderProvider;
    private Provider<AndroidInjector.Builder<AuthenticationActivity>> authenticationActivitySubcomponentBuilderProvider;
    /**
     * Builder providers for the six services; AppDataFetcherService uses its module's own Builder
     * type while the other five use AndroidInjector.Builder, but all six go into the service map
     * through the same raw Provider cast and follow the same seed-then-build contract.
     */
    private Provider<AppDataFetcherServiceModule.AppDataFetcherServiceSubcomponent.Builder> appDataFetcherServiceSubcomponentBuilderProvider;
    private Provider<AndroidInjector.Builder<ProfileFetcherService>> profileFetcherServiceSubcomponentBuilderProvider;
    private Provider<AndroidInjector.Builder<RegionsFetcherService>> regionsFetcherServiceSubcomponentBuilderProvider;
    private Provider<AndroidInjector.Builder<StoresLocationsFetcherService>> storesLocationsFetcherServiceSubcomponentBuilderProvider;
    private Provider<AndroidInjector.Builder<WishListFetcherService>> wishListFetcherServiceSubcomponentBuilderProvider;
    private Provider<AndroidInjector.Builder<FirebaseMessagingServiceConfig>> firebaseMessagingServiceConfigSubcomponentBuilderProvider;
    /**
     * Holds the Application given to Builder.application; every Context consumer in this file
     * (AccountHelper, the Room database, base URL and search host lookups, the search client,
     * repositories, presenters) receives that application object and never an activity.
     */
    private Provider<Context> contextProvider;
    /**
     * Passed to SessionManagerFactory; each get() yields a fresh SessionComponentBuilder whose
     * build() creates a new SessionComponentImpl, so the session-scoped values it caches (session
     * state, profile request, login credentials, order controller) belong to that one
     * SessionComponentImpl.
     */
    private Provider<SessionComponent.Builder> sessionComponentBuilderProvider;
    /**
     * One EventBus per component, shared by customer storage, SessionManager, the wish-list and
     * messaging services and several home presenters, so they all post to and read from the same
     * bus object.
     */
    private Provider<EventBus> eventBusProvider;
    /**
     * Declared as UserDataSource; the raw cast at assignment lets the provider from
     * CustomerStorageFactory be stored under this type. It is the object handed to presenters as
     * customer storage and to ProfileFetcherService as its profile store.
     */
    private Provider<UserDataSource> customerStorageProvider;
    /**
     * Application-level activity map with exactly three entries; an activity class missing here
     * can be injected only through the sixteen-entry injector SessionComponentImpl builds for
     * SessionManager.
     */
    private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>> mapOfClassOfAndProviderOfFactoryOfActivityProvider;
    /**
     * Dispatching injector over the three-entry activity map, given to SessionManagerFactory; it
     * is not wrapped in DoubleCheck, so no caching is added at this level.
     */
    private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorOfActivityProvider;
    /**
     * Service map with six entries; the dispatching injector built over it is handed to
     * SessionManager both here and again in SessionComponentImpl.injectSessionManager, so services
     * resolve through the same six entries before and after a session graph exists.
     */
    private Provider<Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>> mapOfClassOfAndProviderOfFactoryOfServiceProvider;
    private Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidInjectorOfServiceProvider;
    /**
     * Single AccountHelper built from the application context; it is set on the application as its
     * session helper and feeds the OAuth consumer, the OkHttp client, the data sync scheduler,
     * SessionManager and several presenters and fetcher services.
     */
    private Provider<AccountHelper> accountHelperProvider;
    /**
     * Single Room database; both session storage and the product local source are built over it,
     * so they read and write the same database instance.
     */
    private Provider<ConfiguredRoomDatabse> databaseProvider;
    private Provider<SessionStorage> sessionStorageProvider;
    /**
     * The object most injections below set as "data manager"; its factory takes seven providers,
     * and its first get() builds every one of them that is not yet built.
     */
    private Provider<SessionManager> sessionManagerProvider;
    /**
     * The four HTTP pieces that follow (socket factory, OAuth consumer, logging interceptor,
     * client) are each cached once and combined by OkHttpClientFactory into the single client
     * Retrofit uses.
     */
    private Provider<SSLSocketFactory> sslSocketFactoryProvider;
    private Provider<OkHttpOAuthConsumer> authClientProvider;
    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Base URL for Retrofit; a system property can override the resource value, as BaseUrlFactory
     * shows.
     */
    private Provider<String> baseUrlProvider;
    private Provider<Gson> gsonProvider;
    /**
     * One Retrofit over the single OkHttpClient, base URL and Gson; UserApi, ShopApi and StoreApi
     * are all created from it, so they share one connection setup.
     */
    private Provider<Retrofit> retrofitProvider;
    private Provider<UserApi> userApiProvider;
    private Provider<ShopApi> shopApiProvider;
    private Provider<StoreApi> storeApiProvider;
    /**
     * Built as a GuestSessionRepository over UserApi; in this file its only consumer is
     * SplashPresenter.
     */
    private Provider<ConnectivitySource> connectivitySourceProvider;
    private Provider<DataSyncScheduler> dataSyncSchedulerProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<AccountDataSource> accountDataSourceProvider;
    /**
     * Despite its name, this UserDataSource is built by UserRepositoryFactory over ShopApi, not
     * UserApi; it is used by ProfileFetcherService and by the brand list, add-to-cart and cart
     * presenters.
     */
    private Provider<UserDataSource> userRepositoryProvider;
    private Provider<StoreDataSource> storeRepositoryProvider;
    /**
     * Declared as StoreDataSource but built by ProductLocalSourceFactory over the Room database,
     * so booking, nearby-list and store-pickup presenters read store data from the local database
     * rather than StoreApi.
     */
    private Provider<StoreDataSource> productLocalSourceProvider;
    /**
     * Search host, search client and search repository form a chain used only to build
     * shopDataSourceProvider.
     */
    private Provider<String> searchHostProvider;
    private Provider<Client> searchClientProvider;
    private Provider<ProductSearchRepository> productSearchRepositoryProvider;
    /**
     * The most widely injected repository: built from ShopApi, product search, session storage and
     * context, and handed to three fetcher services and many presenters.
     */
    private Provider<ShopDataSource> shopDataSourceProvider;
    /**
     * Used only to build signUpPresenterProvider; each get() yields a new ServiceComponentBuilder.
     */
    private Provider<ServiceComponent.Builder> serviceComponentBuilderProvider;
    /**
     * Not wrapped in DoubleCheck, so no caching is added here; SignInPresenterImpl and
     * SignUpPresenterImpl each call get() when their fragment is injected.
     */
    private Provider<SignUpPresenter> signUpPresenterProvider;

    /**
     * Reached only from Builder.build, which has already checked that an application was set.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point: returns a Builder with no application set; application() must be called before
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory copies the provider fields it receives at the moment it is created, so every
     * field must be assigned before any statement that passes it on: the nine builder providers
     * come before the two class maps, the event bus before customer storage, the database before
     * session storage, and so on. Reordering so a field is read before assignment would hand a
     * null provider to a factory and fail only when its get() first runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Anonymous providers return a new inner-class builder on every call; because the builder
        // is an inner class, the subcomponent it builds reads this component's providers directly.
        this.splashActivitySubcomponentBuilderProvider =
                new Provider<AndroidInjector.Builder<SplashActivity>>() {
                    @Override
                    public AndroidInjector.Builder<SplashActivity> get() {
                        return new SplashActivitySubcomponentBuilder();
                    }
                };
        // Same pattern for the tutorial screen; the builder's subcomponent also carries a nested
        // fragment subcomponent for TutorialFragment.
        this.tutorialActivitySubcomponentBuilderProvider =
                new Provider<AndroidInjector.Builder<TutorialActivity>>() {
                    @Override
                    public AndroidInjector.Builder<TutorialActivity> get() {
                        return new TutorialActivitySubcomponentBuilder();
                    }
                };
        // Same pattern for the authentication screen, whose subcomponent registers four fragment
        // builders.
        this.authenticationActivitySubcomponentBuilderProvider =
                new Provider<AndroidInjector.Builder<AuthenticationActivity>>() {
                    @Override
                    public AndroidInjector.Builder<AuthenticationActivity> get() {
                        return new AuthenticationActivitySubcomponentBuilder();
                    }
                };
        // The AppDataFetcherService builder is typed by its module's Builder rather than
        // AndroidInjector.Builder, but get() still returns a fresh builder per call.
        this.appDataFetcherServiceSubcomponentBuilderProvider =
                new Provider<AppDataFetcherServiceModule.AppDataFetcherServiceSubcomponent.Builder>() {
                    @Override
                    public AppDataFetcherServiceModule.AppDataFetcherServiceSubcomponent.Builder get() {
                        return new AppDataFetcherServiceSubcomponentBuilder();
                    }
                };
        // The next four service builder providers follow the same new-builder-per-call rule as the
        // activity ones above.
        this.profileFetcherServiceSubcomponentBuilderProvider =
                new Provider<AndroidInjector.Builder<ProfileFetcherService>>() {
                    @Override
                    public AndroidInjector.Builder<ProfileFetcherService> get() {
                        return new ProfileFetcherServiceSubcomponentBuilder();
                    }
                };
        this.regionsFetcherServiceSubcomponentBuilderProvider =
                new Provider<AndroidInjector.Builder<RegionsFetcherService>>() {
                    @Override
                    public AndroidInjector.Builder<RegionsFetcherService> get() {
                        return new RegionsFetcherServiceSubcomponentBuilder();
                    }
                };
        this.storesLocationsFetcherServiceSubcomponentBuilderProvider =
                new Provider<AndroidInjector.Builder<StoresLocationsFetcherService>>() {
                    @Override
                    public AndroidInjector.Builder<StoresLocationsFetcherService> get() {
                        return new StoresLocationsFetcherServiceSubcomponentBuilder();
                    }
                };
        this.wishListFetcherServiceSubcomponentBuilderProvider =
                new Provider<AndroidInjector.Builder<WishListFetcherService>>() {
                    @Override
                    public AndroidInjector.Builder<WishListFetcherService> get() {
                        return new WishListFetcherServiceSubcomponentBuilder();
                    }
                };
        // Builder provider for the messaging service; its subcomponent sets session, event bus and
        // navigator rather than a repository.
        this.firebaseMessagingServiceConfigSubcomponentBuilderProvider =
                new Provider<AndroidInjector.Builder<FirebaseMessagingServiceConfig>>() {
                    @Override
                    public AndroidInjector.Builder<FirebaseMessagingServiceConfig> get() {
                        return new FirebaseMessagingServiceConfigSubcomponentBuilder();
                    }
                };
        // InstanceFactory returns the same application object on every get(); the cast to Context
        // gives the provider the type its consumers expect.
        this.contextProvider = InstanceFactory.create((Context) builder.application);
        // Each get() returns a new SessionComponentBuilder; building it produces a separate
        // SessionComponentImpl with its own session-scoped caches.
        this.sessionComponentBuilderProvider =
                new Provider<SessionComponent.Builder>() {
                    @Override
                    public SessionComponent.Builder get() {
                        return new SessionComponentBuilder();
                    }
                };
        // DoubleCheck makes the first get() call the factory and every later get() return that
        // same instance, with locking so concurrent first calls still produce one object.
        this.eventBusProvider = DoubleCheck.provider(new EventBusFactory());
        // Customer storage receives the event bus provider, so both are built together on first
        // use; the raw cast lets the result be stored as Provider<UserDataSource>.
        this.customerStorageProvider = (Provider) DoubleCheck.provider(CustomerStorageFactory.create(eventBusProvider));
        // Capacity 3 matches the three entries. Worked path: injecting a TutorialActivity looks up
        // TutorialActivity.class, calls the provider for a new
        // TutorialActivitySubcomponentBuilder, seeds it with the activity, builds the subcomponent
        // and calls inject. The builder providers must already be assigned here because the map
        // copies the field values.
        this.mapOfClassOfAndProviderOfFactoryOfActivityProvider =
                MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(3)
                        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
                        .put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentBuilderProvider)
                        .put(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentBuilderProvider)
                        .build();
        // Wraps the three-entry map provider; this injector is handed to SessionManagerFactory and
        // is not cached.
        this.dispatchingAndroidInjectorOfActivityProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfActivityProvider);
        // Capacity 6 matches the six service entries; each lookup yields a fresh builder, so two
        // starts of the same service get two separate subcomponents.
        this.mapOfClassOfAndProviderOfFactoryOfServiceProvider =
                MapProviderFactory.<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>builder(6)
                        .put(AppDataFetcherService.class, (Provider) appDataFetcherServiceSubcomponentBuilderProvider)
                        .put(ProfileFetcherService.class, (Provider) profileFetcherServiceSubcomponentBuilderProvider)
                        .put(RegionsFetcherService.class, (Provider) regionsFetcherServiceSubcomponentBuilderProvider)
                        .put(StoresLocationsFetcherService.class, (Provider) storesLocationsFetcherServiceSubcomponentBuilderProvider)
                        .put(WishListFetcherService.class, (Provider) wishListFetcherServiceSubcomponentBuilderProvider)
                        .put(FirebaseMessagingServiceConfig.class, (Provider) firebaseMessagingServiceConfigSubcomponentBuilderProvider)
                        .build();
        this.dispatchingAndroidInjectorOfServiceProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfServiceProvider);
        // AccountHelper is cached because many consumers, including the OkHttp client and
        // SessionManager, must see the same helper.
        this.accountHelperProvider = DoubleCheck.provider(new AccountHelperFactory(contextProvider));
        // Cached so the Room builder runs once per component; session storage and product local
        // source both depend on it.
        this.databaseProvider = DoubleCheck.provider(new DatabaseFactory(contextProvider));
        // Session storage sits on the shared database; it is injected as "local store" or "local
        // cache" in many places below.
        this.sessionStorageProvider = DoubleCheck.provider(SessionStorageFactory.create(databaseProvider));
        // SessionManager receives a provider of session component builders rather than a built
        // component, so it can create session graphs on demand; together with the two dispatching
        // injectors, event bus, account helper, customer storage and session storage, its first
        // get() pulls in most of the local-data side of the graph.
        this.sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(sessionComponentBuilderProvider, customerStorageProvider, dispatchingAndroidInjectorOfActivityProvider, dispatchingAndroidInjectorOfServiceProvider, eventBusProvider, accountHelperProvider, sessionStorageProvider));
        // The platform default SSL socket factory, built once and handed to the client factory.
        this.sslSocketFactoryProvider = DoubleCheck.provider(new SslSocketFactoryFactory());
        // The OAuth consumer is built from AccountHelper, so the client and the helper share the
        // same helper instance.
        this.authClientProvider = DoubleCheck.provider(AuthClientFactory.create(accountHelperProvider));
        // One logging interceptor per component; its level is fixed in LoggingInterceptorFactory.
        this.loggingInterceptorProvider = DoubleCheck.provider(new LoggingInterceptorFactory());
        // The single OkHttpClient combines socket factory, OAuth consumer, logging interceptor and
        // AccountHelper; every API created below goes through this client.
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(sslSocketFactoryProvider, authClientProvider, loggingInterceptorProvider, accountHelperProvider));
        // Resolved once: a later change to the system property has no effect after the first
        // get().
        this.baseUrlProvider = DoubleCheck.provider(new BaseUrlFactory(contextProvider));
        // One default Gson, shared by Retrofit and the product search repository.
        this.gsonProvider = DoubleCheck.provider(new GsonFactory());
        // Retrofit's first get() also builds the client, base URL and Gson if they are not yet
        // built.
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(okHttpClientProvider, baseUrlProvider, gsonProvider));
        // ApiServiceFactory produces the UserApi from the shared Retrofit.
        this.userApiProvider = DoubleCheck.provider(ApiServiceFactory.create(retrofitProvider));
        // ShopApi and StoreApi use the nested factories below, each cached once.
        this.shopApiProvider = DoubleCheck.provider(new ShopApiFactory(retrofitProvider));
        this.storeApiProvider = DoubleCheck.provider(new StoreApiFactory(retrofitProvider));
        // Connectivity source over UserApi; its first get() builds the whole HTTP stack.
        this.connectivitySourceProvider = DoubleCheck.provider(new ConnectivitySourceFactory(userApiProvider));
        // The data sync scheduler needs SessionManager, so its first get() also builds
        // SessionManager if the application was not injected yet.
        this.dataSyncSchedulerProvider = DoubleCheck.provider(DataSyncSchedulerFactory.create(contextProvider, accountHelperProvider, sessionManagerProvider));
        // One Navigator per component; every navigator setter in this file receives this same
        // instance.
        this.navigatorProvider = DoubleCheck.provider(new NavigatorFactory());
        // Account repository over UserApi, used for sign-up, password reset, missing-field
        // completion and face size.
        this.accountDataSourceProvider = DoubleCheck.provider(AccountRepositoryFactory.create(userApiProvider));
        // Raw cast stores the ShopApi-backed user repository under Provider<UserDataSource>.
        this.userRepositoryProvider = (Provider) DoubleCheck.provider(UserRepositoryFactory.create(shopApiProvider));
        // Store repository over StoreApi; only StoresLocationsFetcherService uses it here.
        this.storeRepositoryProvider = (Provider) DoubleCheck.provider(StoreRepositoryFactory.create(storeApiProvider));
        // Local product source over the shared database, stored as Provider<StoreDataSource>
        // through a raw cast.
        this.productLocalSourceProvider = (Provider) DoubleCheck.provider(ProductLocalSourceFactory.create(databaseProvider));
        // Host first, then client, then repository: each is passed as a provider, so building the
        // repository pulls in the other two.
        this.searchHostProvider = DoubleCheck.provider(new SearchHostFactory(contextProvider));
        this.searchClientProvider = DoubleCheck.provider(new SearchClientFactory(contextProvider, searchHostProvider));
        this.productSearchRepositoryProvider = DoubleCheck.provider(ProductSearchRepositoryFactory.create(gsonProvider, searchClientProvider));
        // Shop repository combines ShopApi, product search, session storage and context; its first
        // get() can therefore build the HTTP stack, the search client and the database.
        this.shopDataSourceProvider = DoubleCheck.provider(ShopRepositoryFactory.create(shopApiProvider, productSearchRepositoryProvider, sessionStorageProvider, contextProvider));
        // Each get() returns a new ServiceComponentBuilder; the component it builds only injects
        // SignUpPresenter objects.
        this.serviceComponentBuilderProvider =
                new Provider<ServiceComponent.Builder>() {
                    @Override
                    public ServiceComponent.Builder get() {
                        return new ServiceComponentBuilder();
                    }
                };
        // Assigned last because it needs serviceComponentBuilderProvider and five earlier
        // providers; the factory result is stored without DoubleCheck.
        this.signUpPresenterProvider = AppSessionFactory.create(serviceComponentBuilderProvider, accountDataSourceProvider, accountHelperProvider, customerStorageProvider, sessionStorageProvider, contextProvider);
    }

    /**
     * Called with the running application to set its members; nothing is injected until this runs.
     */
    public void inject(NewLookApplication application) {
        injectNewLookApplication(application);
    }

    /**
     * Calling sessionManagerProvider.get() here forces SessionManager and its dependencies (event
     * bus, customer storage, AccountHelper, database object, session storage) to be built at
     * application injection time. The following AccountHelper get() returns the instance already
     * created for SessionManager.
     */
    private NewLookApplication injectNewLookApplication(NewLookApplication instance) {
        ApplicationInjector.setDataManager(instance, sessionManagerProvider.get());
        ApplicationInjector.setSessionHelper(instance, accountHelperProvider.get());
        return instance;
    }

    /**
     * Holds only the application; it must be set exactly once through application() before
     * build().
     */
    public static final class Builder {
        private NewLookApplication application;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming NewLookApplication when application() was never
         * called, so a component always has a non-null context source.
         */
        public AppComponentImpl build() {
            if (application == null) {
                throw new IllegalStateException(NewLookApplication.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        /**
         * A null argument makes Preconditions.checkNotNull throw NullPointerException, so the
         * field is either unset or non-null; calling it twice keeps the last value.
         */
        public Builder application(NewLookApplication application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * Builds a new AccountHelper per get(); the DoubleCheck wrapper in initialize turns this into
     * one helper per component.
     */
    private static final class AccountHelperFactory implements Factory<AccountHelper> {
        private final Provider<Context> contextProvider;

        AccountHelperFactory(Provider<Context> contextProvider) {
            this.contextProvider = contextProvider;
        }

        @Override
        public AccountHelper get() {
            // Reads the context at get() time, which is the application object held by
            // InstanceFactory.
            return new AccountHelper(contextProvider.get());
        }
    }

    /**
     * Stateless factory; DoubleCheck in initialize is what makes the bus shared.
     */
    private static final class EventBusFactory implements Factory<EventBus> {

        @Override
        public EventBus get() {
            return new EventBus();
        }
    }

    /**
     * Stateless factory for the Navigator; sharing again comes from the DoubleCheck wrapper.
     */
    private static final class NavigatorFactory implements Factory<Navigator> {

        @Override
        public Navigator get() {
            return new Navigator();
        }
    }

    /**
     * Builds the Room database named "newlook.db" over the application context.
     * allowMainThreadQueries turns off Room's main-thread check, so DAO calls issued on the UI
     * thread do not throw IllegalStateException; DoubleCheck keeps this to one database per
     * component.
     */
    private static final class DatabaseFactory implements Factory<ConfiguredRoomDatabse> {
        private final Provider<Context> contextProvider;

        DatabaseFactory(Provider<Context> contextProvider) {
            this.contextProvider = contextProvider;
        }

        @Override
        public ConfiguredRoomDatabse get() {
            return Room.databaseBuilder(contextProvider.get(), ConfiguredRoomDatabse.class, "newlook.db")
                    .allowMainThreadQueries()
                    .build();
        }
    }

    /**
     * Returns the "newlook.base_url" system property when it is set, otherwise the context's
     * base_url string. Example: with the property unset the resource value is returned; with it
     * set, its value wins. The resource lookup is an argument, so it runs on every call whether or
     * not the property is set.
     */
    private static final class BaseUrlFactory implements Factory<String> {
        private final Provider<Context> contextProvider;

        BaseUrlFactory(Provider<Context> contextProvider) {
            this.contextProvider = contextProvider;
        }

        @Override
        public String get() {
            return System.getProperty("newlook.base_url", contextProvider.get().getString(R.string.base_url));
        }
    }

    /**
     * Same override rule as the base URL, keyed by "newlook.search_host" with the search_host
     * string as fallback; the result becomes the single host of the search client.
     */
    private static final class SearchHostFactory implements Factory<String> {
        private final Provider<Context> contextProvider;

        SearchHostFactory(Provider<Context> contextProvider) {
            this.contextProvider = contextProvider;
        }

        @Override
        public String get() {
            return System.getProperty("newlook.search_host", contextProvider.get().getString(R.string.search_host));
        }
    }

    /**
     * Plain default Gson with no adapters or naming policy registered here.
     */
    private static final class GsonFactory implements Factory<Gson> {

        @Override
        public Gson get() {
            return new Gson();
        }
    }

    /**
     * SSLSocketFactory.getDefault returns a SocketFactory, hence the cast; the result is the
     * platform default configuration.
     */
    private static final class SslSocketFactoryFactory implements Factory<SSLSocketFactory> {

        @Override
        public SSLSocketFactory get() {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }

    /**
     * Sends each OkHttp log line to Timber under the tag "OkHttp" at debug level. BASIC logs
     * request and response lines only, not headers or bodies.
     */
    private static final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {

        @Override
        public HttpLoggingInterceptor get() {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").d(message));
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            return interceptor;
        }
    }

    /**
     * Retrofit.create returns an implementation of the ShopApi interface backed by the shared
     * Retrofit instance; the cached provider keeps one such object.
     */
    private static final class ShopApiFactory implements Factory<ShopApi> {
        private final Provider<Retrofit> retrofitProvider;

        ShopApiFactory(Provider<Retrofit> retrofitProvider) {
            this.retrofitProvider = retrofitProvider;
        }

        @Override
        public ShopApi get() {
            return retrofitProvider.get().create(ShopApi.class);
        }
    }

    /**
     * Same as ShopApiFactory for StoreApi; its first get() builds Retrofit and the HTTP stack if
     * needed.
     */
    private static final class StoreApiFactory implements Factory<StoreApi> {
        private final Provider<Retrofit> retrofitProvider;

        StoreApiFactory(Provider<Retrofit> retrofitProvider) {
            this.retrofitProvider = retrofitProvider;
        }

        @Override
        public StoreApi get() {
            return retrofitProvider.get().create(StoreApi.class);
        }
    }

    /**
     * Supplies the ConnectivitySource role with a GuestSessionRepository over UserApi.
     */
    private static final class ConnectivitySourceFactory implements Factory<ConnectivitySource> {
        private final Provider<UserApi> userApiProvider;

        ConnectivitySourceFactory(Provider<UserApi> userApiProvider) {
            this.userApiProvider = userApiProvider;
        }

        @Override
        public ConnectivitySource get() {
            return new GuestSessionRepository(userApiProvider.get());
        }
    }

    /**
     * Builds the search Client from two context strings (app id and API key) and a one-element
     * host array taken from searchHostProvider. Example: a host override set through the system
     * property gives a client with that single host.
     */
    private static final class SearchClientFactory implements Factory<Client> {
        private final Provider<Context> contextProvider;
        private final Provider<String> searchHostProvider;

        SearchClientFactory(Provider<Context> contextProvider, Provider<String> searchHostProvider) {
            this.contextProvider = contextProvider;
            this.searchHostProvider = searchHostProvider;
        }

        @Override
        public Client get() {
            Context context = contextProvider.get();
            return new Client(context.getString(R.string.algolia_app_id), context.getString(R.string.algolia_api_key),
                    new String[] {searchHostProvider.get()});
        }
    }

    /**
     * Seed-then-build builder used by every subcomponent below: seedInstance rejects null with
     * NullPointerException, and build() without a prior seed throws IllegalStateException naming
     * the activity class.
     */
    private final class SplashActivitySubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {
        private SplashActivity seedInstance;

        @Override
        public AndroidInjector<SplashActivity> build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SplashActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Splash subcomponent: one presenter provider plus an empty fragment map.
     */
    private final class SplashActivitySubcomponentImpl implements AndroidInjector<SplashActivity> {
        private Provider<SplashPresenter> splashPresenterProvider;

        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SplashActivitySubcomponentBuilder builder) {
            // SplashPresenter_Factory receives four application providers (connectivity, account
            // helper, session manager, data sync scheduler); the result is not cached, so each
            // get() goes back through the factory.
            this.splashPresenterProvider = SplashPresenter_Factory.create(connectivitySourceProvider, accountHelperProvider, sessionManagerProvider, dataSyncSchedulerProvider);
        }

        /**
         * No fragments are registered for the splash screen, so any fragment asking this
         * activity's injector finds no factory.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap();
        }

        /**
         * A new dispatching injector is built on every call, so every injected activity gets its
         * own injector object.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @Override
        public void inject(SplashActivity arg0) {
            injectSplashActivity(arg0);
        }

        /**
         * Sets the fragment injector first, then the presenter, then the splash-specific
         * navigator; the navigator is the component-wide cached instance.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivityInjector.setPresenter(instance, splashPresenterProvider.get());
            SplashActivityInjector.injectNavigator(instance, navigatorProvider.get());
            return instance;
        }
    }

    /**
     * Builder for TutorialActivity; build() fails with IllegalStateException when seedInstance was
     * not called.
     */
    private final class TutorialActivitySubcomponentBuilder extends AndroidInjector.Builder<TutorialActivity> {
        private TutorialActivity seedInstance;

        @Override
        public AndroidInjector<TutorialActivity> build() {
            if (seedInstance == null) {
                throw new IllegalStateException(TutorialActivity.class.getCanonicalName() + " must be set");
            }
            return new TutorialActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(TutorialActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Tutorial subcomponent: registers one fragment builder, for TutorialFragment.
     */
    private final class TutorialActivitySubcomponentImpl implements AndroidInjector<TutorialActivity> {
        private Provider<TutorialFragmentComponent.TutorialFragmentSubcomponent.TutorialFragmentSubcomponentBuilder> tutorialFragmentSubcomponentBuilderProvider;

        private TutorialActivitySubcomponentImpl(TutorialActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final TutorialActivitySubcomponentBuilder builder) {
            // Each get() returns a new fragment builder, so every TutorialFragment gets its own
            // subcomponent.
            this.tutorialFragmentSubcomponentBuilderProvider =
                    new Provider<TutorialFragmentComponent.TutorialFragmentSubcomponent.TutorialFragmentSubcomponentBuilder>() {
                        @Override
                        public TutorialFragmentComponent.TutorialFragmentSubcomponent.TutorialFragmentSubcomponentBuilder get() {
                            return new TutorialFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * One-entry fragment map, rebuilt on every call.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(1)
                    .put(TutorialFragment.class, (Provider) tutorialFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Dispatching injector over the one-entry map; nested fragment subcomponents call this
         * same method, so child fragments resolve against the same map.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * A new TutorialPresenterImpl per injection, with no dependencies.
         */
        private TutorialPresenterImpl getTutorialPresenterImpl() {
            return new TutorialPresenterImpl();
        }

        @Override
        public void inject(TutorialActivity arg0) {
            injectTutorialActivity(arg0);
        }

        /**
         * The activity receives its fragment injector, a fresh presenter and the shared navigator.
         */
        private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
            BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivityInjector.setPresenter(instance, getTutorialPresenterImpl());
            TutorialActivityInjector.injectNavigator(instance, navigatorProvider.get());
            return instance;
        }

        /**
         * Fragment builder with the same seed checks, typed by TutorialFragmentComponent's
         * builder.
         */
        private final class TutorialFragmentSubcomponentBuilder extends TutorialFragmentComponent.TutorialFragmentSubcomponent.TutorialFragmentSubcomponentBuilder {
            private TutorialFragment seedInstance;

            @Override
            public TutorialFragmentComponent.TutorialFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(TutorialFragment.class.getCanonicalName() + " must be set");
                }
                return new TutorialFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(TutorialFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Holds no state; each injection builds its presenter anew.
         */
        private final class TutorialFragmentSubcomponentImpl implements TutorialFragmentComponent.TutorialFragmentSubcomponent {
            private TutorialFragmentSubcomponentImpl(TutorialFragmentSubcomponentBuilder builder) {
            }

            /**
             * TutorialFragmentPresenterFactory.newPresenter is called once per injected fragment.
             */
            private TutorialFragmentPresenterImpl getTutorialFragmentPresenterImpl() {
                return TutorialFragmentPresenterFactory.newPresenter();
            }

            @Override
            public void inject(TutorialFragment arg0) {
                injectTutorialFragment(arg0);
            }

            /**
             * The child fragment injector comes from the enclosing activity's one-entry map, so a
             * TutorialFragment nested inside another can also be injected. The fragment then
             * receives presenter, session manager and navigator.
             */
            private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseFragmentInjector.setPresenter(instance, getTutorialFragmentPresenterImpl());
                BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                return instance;
            }
        }
    }

    /**
     * Builder for AuthenticationActivity with the usual seed checks.
     */
    private final class AuthenticationActivitySubcomponentBuilder extends AndroidInjector.Builder<AuthenticationActivity> {
        private AuthenticationActivity seedInstance;

        @Override
        public AndroidInjector<AuthenticationActivity> build() {
            if (seedInstance == null) {
                throw new IllegalStateException(AuthenticationActivity.class.getCanonicalName() + " must be set");
            }
            return new AuthenticationActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AuthenticationActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Authentication subcomponent: four fragment builders whose types are named *NavigatorBase but
     * serve as subcomponent builders.
     */
    private final class AuthenticationActivitySubcomponentImpl implements AndroidInjector<AuthenticationActivity> {
        private Provider<WelcomeNavigation.WelcomeNavigator.WelcomeNavigatorBase> welcomeFragmentSubcomponentBuilderProvider;
        private Provider<SignInNavigation.SignInNavigator.SignInNavigatorBase> signInFragmentSubcomponentBuilderProvider;
        private Provider<SignUpNavigation.SignUpNavigator.SignUpNavigatorBase> signUpFragmentSubcomponentBuilderProvider;
        private Provider<ResetPasswordNavigation.ResetPasswordNavigator.ResetPasswordNavigatorBase> resetPasswordFragmentSubcomponentBuilderProvider;

        private AuthenticationActivitySubcomponentImpl(AuthenticationActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AuthenticationActivitySubcomponentBuilder builder) {
            // Each fragment provider yields a new builder per call, so each fragment instance is
            // injected by its own subcomponent.
            this.welcomeFragmentSubcomponentBuilderProvider =
                    new Provider<WelcomeNavigation.WelcomeNavigator.WelcomeNavigatorBase>() {
                        @Override
                        public WelcomeNavigation.WelcomeNavigator.WelcomeNavigatorBase get() {
                            return new WelcomeFragmentSubcomponentBuilder();
                        }
                    };
            this.signInFragmentSubcomponentBuilderProvider =
                    new Provider<SignInNavigation.SignInNavigator.SignInNavigatorBase>() {
                        @Override
                        public SignInNavigation.SignInNavigator.SignInNavigatorBase get() {
                            return new SignInFragmentSubcomponentBuilder();
                        }
                    };
            this.signUpFragmentSubcomponentBuilderProvider =
                    new Provider<SignUpNavigation.SignUpNavigator.SignUpNavigatorBase>() {
                        @Override
                        public SignUpNavigation.SignUpNavigator.SignUpNavigatorBase get() {
                            return new SignUpFragmentSubcomponentBuilder();
                        }
                    };
            this.resetPasswordFragmentSubcomponentBuilderProvider =
                    new Provider<ResetPasswordNavigation.ResetPasswordNavigator.ResetPasswordNavigatorBase>() {
                        @Override
                        public ResetPasswordNavigation.ResetPasswordNavigator.ResetPasswordNavigatorBase get() {
                            return new ResetPasswordFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * Four-entry fragment map for welcome, sign-in, sign-up and reset-password screens.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(4)
                    .put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentBuilderProvider)
                    .put(SignInFragment.class, (Provider) signInFragmentSubcomponentBuilderProvider)
                    .put(SignUpFragment.class, (Provider) signUpFragmentSubcomponentBuilderProvider)
                    .put(ResetPasswordFragment.class, (Provider) resetPasswordFragmentSubcomponentBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * AuthenticationPresenterImpl takes no dependencies and is created per injection.
         */
        private AuthenticationPresenterImpl getAuthenticationPresenterImpl() {
            return new AuthenticationPresenterImpl();
        }

        @Override
        public void inject(AuthenticationActivity arg0) {
            injectAuthenticationActivity(arg0);
        }

        /**
         * Only the fragment injector and presenter are set here; the authentication activity gets
         * no navigator from this component.
         */
        private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
            BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivityInjector.setPresenter(instance, getAuthenticationPresenterImpl());
            return instance;
        }

        /**
         * Builder for WelcomeFragment; the seed must be non-null and set before build().
         */
        private final class WelcomeFragmentSubcomponentBuilder extends WelcomeNavigation.WelcomeNavigator.WelcomeNavigatorBase {
            private WelcomeFragment seedInstance;

            @Override
            public WelcomeNavigation.WelcomeNavigator build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(WelcomeFragment.class.getCanonicalName() + " must be set");
                }
                return new WelcomeFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(WelcomeFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Welcome fragment subcomponent; it reads application-level providers only.
         */
        private final class WelcomeFragmentSubcomponentImpl implements WelcomeNavigation.WelcomeNavigator {
            private WelcomeFragmentSubcomponentImpl(WelcomeFragmentSubcomponentBuilder builder) {
            }

            /**
             * Presenter built from the cached session manager, account helper and data sync
             * scheduler, so it shares them with every other consumer.
             */
            private WelcomePresenterImpl getWelcomePresenterImpl() {
                return new WelcomePresenterImpl(sessionManagerProvider.get(), accountHelperProvider.get(), dataSyncSchedulerProvider.get());
            }

            @Override
            public void inject(WelcomeFragment arg0) {
                injectWelcomeFragment(arg0);
            }

            /**
             * The navigator is set twice, through BaseFragmentInjector and
             * WelcomeFragmentInjector; both receive the same cached Navigator.
             */
            private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseFragmentInjector.setPresenter(instance, getWelcomePresenterImpl());
                BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                WelcomeFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                return instance;
            }
        }

        /**
         * Builder for SignInFragment with the usual seed checks.
         */
        private final class SignInFragmentSubcomponentBuilder extends SignInNavigation.SignInNavigator.SignInNavigatorBase {
            private SignInFragment seedInstance;

            @Override
            public SignInNavigation.SignInNavigator build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(SignInFragment.class.getCanonicalName() + " must be set");
                }
                return new SignInFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SignInFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Sign-in subcomponent; stateless.
         */
        private final class SignInFragmentSubcomponentImpl implements SignInNavigation.SignInNavigator {
            private SignInFragmentSubcomponentImpl(SignInFragmentSubcomponentBuilder builder) {
            }

            /**
             * Each injection calls signUpPresenterProvider.get(), which is not cached here,
             * alongside the cached account helper, session manager and sync scheduler.
             */
            private SignInPresenterImpl getSignInPresenterImpl() {
                return new SignInPresenterImpl(signUpPresenterProvider.get(), accountHelperProvider.get(), sessionManagerProvider.get(), dataSyncSchedulerProvider.get());
            }

            @Override
            public void inject(SignInFragment arg0) {
                injectSignInFragment(arg0);
            }

            /**
             * Sets presenter, data manager and navigator, then the sign-in-specific navigator with
             * the same instance.
             */
            private SignInFragment injectSignInFragment(SignInFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseFragmentInjector.setPresenter(instance, getSignInPresenterImpl());
                BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                SignInFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                return instance;
            }
        }

        /**
         * Builder for SignUpFragment with the usual seed checks.
         */
        private final class SignUpFragmentSubcomponentBuilder extends SignUpNavigation.SignUpNavigator.SignUpNavigatorBase {
            private SignUpFragment seedInstance;

            @Override
            public SignUpNavigation.SignUpNavigator build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(SignUpFragment.class.getCanonicalName() + " must be set");
                }
                return new SignUpFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SignUpFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Sign-up subcomponent; stateless.
         */
        private final class SignUpFragmentSubcomponentImpl implements SignUpNavigation.SignUpNavigator {
            private SignUpFragmentSubcomponentImpl(SignUpFragmentSubcomponentBuilder builder) {
            }

            /**
             * Presenter receives account data source, the sign-up presenter from the uncached
             * provider, session manager, sync scheduler and the application context.
             */
            private SignUpPresenterImpl getSignUpPresenterImpl() {
                return new SignUpPresenterImpl(accountDataSourceProvider.get(), signUpPresenterProvider.get(), sessionManagerProvider.get(), dataSyncSchedulerProvider.get(), contextProvider.get());
            }

            @Override
            public void inject(SignUpFragment arg0) {
                injectSignUpFragment(arg0);
            }

            /**
             * Same setter sequence as the sign-in fragment, ending with the sign-up-specific
             * navigator.
             */
            private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseFragmentInjector.setPresenter(instance, getSignUpPresenterImpl());
                BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                SignUpFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                return instance;
            }
        }

        /**
         * Builder for ResetPasswordFragment.
         */
        private final class ResetPasswordFragmentSubcomponentBuilder extends ResetPasswordNavigation.ResetPasswordNavigator.ResetPasswordNavigatorBase {
            private ResetPasswordFragment seedInstance;

            @Override
            public ResetPasswordNavigation.ResetPasswordNavigator build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(ResetPasswordFragment.class.getCanonicalName() + " must be set");
                }
                return new ResetPasswordFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ResetPasswordFragment arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Reset-password subcomponent; stateless.
         */
        private final class ResetPasswordFragmentSubcomponentImpl implements ResetPasswordNavigation.ResetPasswordNavigator {
            private ResetPasswordFragmentSubcomponentImpl(ResetPasswordFragmentSubcomponentBuilder builder) {
            }

            /**
             * Only the account data source is needed to build this presenter.
             */
            private ResetPasswordPresenterImpl getResetPasswordPresenterImpl() {
                return new ResetPasswordPresenterImpl(accountDataSourceProvider.get());
            }

            @Override
            public void inject(ResetPasswordFragment arg0) {
                injectResetPasswordFragment(arg0);
            }

            /**
             * No screen-specific navigator setter follows the three base setters.
             */
            private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseFragmentInjector.setPresenter(instance, getResetPasswordPresenterImpl());
                BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                return instance;
            }
        }
    }

    /**
     * Builder for AppDataFetcherService; seedInstance rejects null and build() requires a prior
     * seed.
     */
    private final class AppDataFetcherServiceSubcomponentBuilder extends AppDataFetcherServiceModule.AppDataFetcherServiceSubcomponent.Builder {
        private AppDataFetcherService seedInstance;

        @Override
        public AppDataFetcherServiceModule.AppDataFetcherServiceSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(AppDataFetcherService.class.getCanonicalName() + " must be set");
            }
            return new AppDataFetcherServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AppDataFetcherService arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Service subcomponent with no fields; every dependency comes from application-level
     * providers.
     */
    private final class AppDataFetcherServiceSubcomponentImpl implements AppDataFetcherServiceModule.AppDataFetcherServiceSubcomponent {
        private AppDataFetcherServiceSubcomponentImpl(AppDataFetcherServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(AppDataFetcherService arg0) {
            injectAppDataFetcherService(arg0);
        }

        /**
         * The data manager setter is shared by all four fetcher services; this one then receives
         * the shop repository and session storage as its local store.
         */
        private AppDataFetcherService injectAppDataFetcherService(AppDataFetcherService instance) {
            AppDataFetcherInjector.setDataManager(instance, sessionManagerProvider.get());
            AppDataFetcherServiceInjector.setRepository(instance, shopDataSourceProvider.get());
            AppDataFetcherServiceInjector.setLocalStore(instance, sessionStorageProvider.get());
            return instance;
        }
    }

    /**
     * Builder for ProfileFetcherService.
     */
    private final class ProfileFetcherServiceSubcomponentBuilder extends AndroidInjector.Builder<ProfileFetcherService> {
        private ProfileFetcherService seedInstance;

        @Override
        public AndroidInjector<ProfileFetcherService> build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ProfileFetcherService.class.getCanonicalName() + " must be set");
            }
            return new ProfileFetcherServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ProfileFetcherService arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Profile fetcher subcomponent; stateless.
     */
    private final class ProfileFetcherServiceSubcomponentImpl implements AndroidInjector<ProfileFetcherService> {
        private ProfileFetcherServiceSubcomponentImpl(ProfileFetcherServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ProfileFetcherService arg0) {
            injectProfileFetcherService(arg0);
        }

        /**
         * Receives the ShopApi-backed user repository and the customer storage as its profile
         * store.
         */
        private ProfileFetcherService injectProfileFetcherService(ProfileFetcherService instance) {
            AppDataFetcherInjector.setDataManager(instance, sessionManagerProvider.get());
            ProfileFetcherServiceInjector.setRepository(instance, userRepositoryProvider.get());
            ProfileFetcherServiceInjector.setProfileStore(instance, customerStorageProvider.get());
            return instance;
        }
    }

    /**
     * Builder for RegionsFetcherService.
     */
    private final class RegionsFetcherServiceSubcomponentBuilder extends AndroidInjector.Builder<RegionsFetcherService> {
        private RegionsFetcherService seedInstance;

        @Override
        public AndroidInjector<RegionsFetcherService> build() {
            if (seedInstance == null) {
                throw new IllegalStateException(RegionsFetcherService.class.getCanonicalName() + " must be set");
            }
            return new RegionsFetcherServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RegionsFetcherService arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Regions fetcher subcomponent; stateless.
     */
    private final class RegionsFetcherServiceSubcomponentImpl implements AndroidInjector<RegionsFetcherService> {
        private RegionsFetcherServiceSubcomponentImpl(RegionsFetcherServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(RegionsFetcherService arg0) {
            injectRegionsFetcherService(arg0);
        }

        /**
         * Uses the shop repository and session storage, plus AccountHelper as its sync state, the
         * same AccountHelper SessionManager holds.
         */
        private RegionsFetcherService injectRegionsFetcherService(RegionsFetcherService instance) {
            AppDataFetcherInjector.setDataManager(instance, sessionManagerProvider.get());
            RegionsFetcherServiceInjector.setRepository(instance, shopDataSourceProvider.get());
            RegionsFetcherServiceInjector.setLocalStore(instance, sessionStorageProvider.get());
            RegionsFetcherServiceInjector.setSyncState(instance, accountHelperProvider.get());
            return instance;
        }
    }

    /**
     * Builder for StoresLocationsFetcherService.
     */
    private final class StoresLocationsFetcherServiceSubcomponentBuilder extends AndroidInjector.Builder<StoresLocationsFetcherService> {
        private StoresLocationsFetcherService seedInstance;

        @Override
        public AndroidInjector<StoresLocationsFetcherService> build() {
            if (seedInstance == null) {
                throw new IllegalStateException(StoresLocationsFetcherService.class.getCanonicalName() + " must be set");
            }
            return new StoresLocationsFetcherServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(StoresLocationsFetcherService arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Stores-locations fetcher subcomponent; stateless.
     */
    private final class StoresLocationsFetcherServiceSubcomponentImpl implements AndroidInjector<StoresLocationsFetcherService> {
        private StoresLocationsFetcherServiceSubcomponentImpl(StoresLocationsFetcherServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(StoresLocationsFetcherService arg0) {
            injectStoresLocationsFetcherService(arg0);
        }

        /**
         * The only consumer of the StoreApi-backed store repository in this file; it also gets
         * session storage and AccountHelper as sync state.
         */
        private StoresLocationsFetcherService injectStoresLocationsFetcherService(StoresLocationsFetcherService instance) {
            AppDataFetcherInjector.setDataManager(instance, sessionManagerProvider.get());
            StoresLocationsFetcherServiceInjector.setRepository(instance, storeRepositoryProvider.get());
            StoresLocationsFetcherServiceInjector.setLocalStore(instance, sessionStorageProvider.get());
            StoresLocationsFetcherServiceInjector.setSyncState(instance, accountHelperProvider.get());
            return instance;
        }
    }

    /**
     * Builder for WishListFetcherService.
     */
    private final class WishListFetcherServiceSubcomponentBuilder extends AndroidInjector.Builder<WishListFetcherService> {
        private WishListFetcherService seedInstance;

        @Override
        public AndroidInjector<WishListFetcherService> build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WishListFetcherService.class.getCanonicalName() + " must be set");
            }
            return new WishListFetcherServiceSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WishListFetcherService arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Wish-list fetcher subcomponent; stateless.
     */
    private final class WishListFetcherServiceSubcomponentImpl implements AndroidInjector<WishListFetcherService> {
        private WishListFetcherServiceSubcomponentImpl(WishListFetcherServiceSubcomponentBuilder builder) {
        }

        @Override
        public void inject(WishListFetcherService arg0) {
            injectWishListFetcherService(arg0);
        }

        /**
         * The shared event bus is injected as wish-list updater, so whatever this service posts
         * reaches the same bus the home presenters hold.
         */
        private WishListFetcherService injectWishListFetcherService(WishListFetcherService instance) {
            AppDataFetcherInjector.setDataManager(instance, sessionManagerProvider.get());
            WishListFetcherServiceInjector.setWishListUpdater(instance, eventBusProvider.get());
            WishListFetcherServiceInjector.setRepository(instance, shopDataSourceProvider.get());
            WishListFetcherServiceInjector.setLocalStore(instance, sessionStorageProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the messaging service configuration class.
     */
    private final class FirebaseMessagingServiceConfigSubcomponentBuilder extends AndroidInjector.Builder<FirebaseMessagingServiceConfig> {
        private FirebaseMessagingServiceConfig seedInstance;

        @Override
        public AndroidInjector<FirebaseMessagingServiceConfig> build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FirebaseMessagingServiceConfig.class.getCanonicalName() + " must be set");
            }
            return new FirebaseMessagingServiceConfigSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FirebaseMessagingServiceConfig arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    /**
     * Messaging subcomponent; stateless.
     */
    private final class FirebaseMessagingServiceConfigSubcomponentImpl implements AndroidInjector<FirebaseMessagingServiceConfig> {
        private FirebaseMessagingServiceConfigSubcomponentImpl(FirebaseMessagingServiceConfigSubcomponentBuilder builder) {
        }

        @Override
        public void inject(FirebaseMessagingServiceConfig arg0) {
            injectFirebaseMessagingServiceConfig(arg0);
        }

        /**
         * Uses MessagingServiceInjector, not the fetcher data-manager setter, and receives session
         * manager, event bus and navigator.
         */
        private FirebaseMessagingServiceConfig injectFirebaseMessagingServiceConfig(FirebaseMessagingServiceConfig instance) {
            MessagingServiceInjector.injectSession(instance, sessionManagerProvider.get());
            MessagingServiceInjector.injectEventBus(instance, eventBusProvider.get());
            MessagingServiceInjector.injectNavigator(instance, navigatorProvider.get());
            return instance;
        }
    }

    /**
     * Has no seed, so build() always succeeds and returns a new ServiceComponentImpl.
     */
    private final class ServiceComponentBuilder implements ServiceComponent.Builder {
        @Override
        public ServiceComponent build() {
            return new ServiceComponentImpl(this);
        }
    }

    /**
     * Injects members into SignUpPresenter instances; it holds no state, so every built instance
     * behaves the same.
     */
    private final class ServiceComponentImpl implements ServiceComponent {
        private ServiceComponentImpl(ServiceComponentBuilder builder) {
        }

        @Override
        public void inject(SignUpPresenter signUpPresenter) {
            injectSignUpPresenter(signUpPresenter);
        }

        /**
         * Setter names and values as the code pairs them: injectProductRepository gets the account
         * data source, injectSessionStore gets AccountHelper, injectAccountRepository gets
         * customer storage, injectLocalCache gets session storage, injectContext gets the
         * application.
         */
        private SignUpPresenter injectSignUpPresenter(SignUpPresenter instance) {
            AppSessionInjector.injectProductRepository(instance, accountDataSourceProvider.get());
            AppSessionInjector.injectSessionStore(instance, accountHelperProvider.get());
            AppSessionInjector.injectAccountRepository(instance, customerStorageProvider.get());
            AppSessionInjector.injectLocalCache(instance, sessionStorageProvider.get());
            AppSessionInjector.injectContext(instance, contextProvider.get());
            return instance;
        }
    }

    /**
     * Has no seed; every build() makes a separate session graph with fresh session-scoped caches.
     */
    private final class SessionComponentBuilder implements SessionComponent.Builder {
        @Override
        public SessionComponent build() {
            return new SessionComponentImpl(this);
        }
    }

    /**
     * Session graph: thirteen builder providers for signed-in activities and four session-scoped
     * values. It also reads all application-level providers, so a session graph adds to the
     * application graph rather than replacing it.
     */
    private final class SessionComponentImpl implements SessionComponent {
        private Provider<AndroidInjector.Builder<AfterAuthenticationActivity>> afterAuthenticationActivitySubcomponentBuilderProvider;
        private Provider<AdvisorActivityModule.AdvisorActivitySubcomponent.Builder> advisorActivitySubcomponentBuilderProvider;
        private Provider<AllMakesActivityModule.AllMakesActivitySubcomponent.Builder> allMakesActivitySubcomponentBuilderProvider;
        private Provider<AppointmentActivityModule.AppointmentActivitySubcomponent.Builder> appointmentActivitySubcomponentBuilderProvider;
        private Provider<FilterActivityModule.FilterActivitySubcomponent.Builder> filterActivitySubcomponentBuilderProvider;
        private Provider<HomeActivityModule.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;
        private Provider<LensOrderRenewalActivityModule.LensOrderRenewalActivitySubcomponent.Builder> lensOrderRenewalActivitySubcomponentBuilderProvider;
        private Provider<OrderActivityModule.OrderActivitySubcomponent.Builder> orderActivitySubcomponentBuilderProvider;
        private Provider<PhotoPreviewActivityModule.PhotoPreviewActivitySubcomponent.Builder> photoPreviewActivitySubcomponentBuilderProvider;
        private Provider<ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder> productDetailsActivitySubcomponentBuilderProvider;
        private Provider<AndroidInjector.Builder<StoreActivity>> storeActivitySubcomponentBuilderProvider;
        private Provider<AndroidInjector.Builder<PushOrderDetailsActivity>> pushOrderDetailsActivitySubcomponentBuilderProvider;
        private Provider<AndroidInjector.Builder<TakePhotoActivity>> takePhotoActivitySubcomponentBuilderProvider;
        /**
         * The next four providers are wrapped in DoubleCheck in initialize, so each holds one
         * instance for the lifetime of this SessionComponentImpl; a new session graph starts with
         * fresh ones.
         */
        private Provider<SessionState> sessionStateProvider;
        private Provider<ProfileRequest> profileRequestProvider;
        private Provider<LoginCredentials> loginCredentialsProvider;
        private Provider<OrderController> orderControllerProvider;

        private SessionComponentImpl(SessionComponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The builder providers are lazy and the session values depend only on application fields,
         * so their order here has no effect; the activity map reads these fields only when it is
         * built on demand.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SessionComponentBuilder builder) {
            // Each signed-in activity provider returns a new builder per call, following the same
            // seed rules as the application-level builders.
            this.afterAuthenticationActivitySubcomponentBuilderProvider =
                    new Provider<AndroidInjector.Builder<AfterAuthenticationActivity>>() {
                        @Override
                        public AndroidInjector.Builder<AfterAuthenticationActivity> get() {
                            return new AfterAuthenticationActivitySubcomponentBuilder();
                        }
                    };
            this.advisorActivitySubcomponentBuilderProvider =
                    new Provider<AdvisorActivityModule.AdvisorActivitySubcomponent.Builder>() {
                        @Override
                        public AdvisorActivityModule.AdvisorActivitySubcomponent.Builder get() {
                            return new AdvisorActivitySubcomponentBuilder();
                        }
                    };
            this.allMakesActivitySubcomponentBuilderProvider =
                    new Provider<AllMakesActivityModule.AllMakesActivitySubcomponent.Builder>() {
                        @Override
                        public AllMakesActivityModule.AllMakesActivitySubcomponent.Builder get() {
                            return new AllMakesActivitySubcomponentBuilder();
                        }
                    };
            this.appointmentActivitySubcomponentBuilderProvider =
                    new Provider<AppointmentActivityModule.AppointmentActivitySubcomponent.Builder>() {
                        @Override
                        public AppointmentActivityModule.AppointmentActivitySubcomponent.Builder get() {
                            return new AppointmentActivitySubcomponentBuilder();
                        }
                    };
            this.filterActivitySubcomponentBuilderProvider =
                    new Provider<FilterActivityModule.FilterActivitySubcomponent.Builder>() {
                        @Override
                        public FilterActivityModule.FilterActivitySubcomponent.Builder get() {
                            return new FilterActivitySubcomponentBuilder();
                        }
                    };
            this.homeActivitySubcomponentBuilderProvider =
                    new Provider<HomeActivityModule.HomeActivitySubcomponent.Builder>() {
                        @Override
                        public HomeActivityModule.HomeActivitySubcomponent.Builder get() {
                            return new HomeActivitySubcomponentBuilder();
                        }
                    };
            this.lensOrderRenewalActivitySubcomponentBuilderProvider =
                    new Provider<LensOrderRenewalActivityModule.LensOrderRenewalActivitySubcomponent.Builder>() {
                        @Override
                        public LensOrderRenewalActivityModule.LensOrderRenewalActivitySubcomponent.Builder get() {
                            return new LensOrderRenewalActivitySubcomponentBuilder();
                        }
                    };
            this.orderActivitySubcomponentBuilderProvider =
                    new Provider<OrderActivityModule.OrderActivitySubcomponent.Builder>() {
                        @Override
                        public OrderActivityModule.OrderActivitySubcomponent.Builder get() {
                            return new OrderActivitySubcomponentBuilder();
                        }
                    };
            this.photoPreviewActivitySubcomponentBuilderProvider =
                    new Provider<PhotoPreviewActivityModule.PhotoPreviewActivitySubcomponent.Builder>() {
                        @Override
                        public PhotoPreviewActivityModule.PhotoPreviewActivitySubcomponent.Builder get() {
                            return new PhotoPreviewActivitySubcomponentBuilder();
                        }
                    };
            this.productDetailsActivitySubcomponentBuilderProvider =
                    new Provider<ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder>() {
                        @Override
                        public ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder get() {
                            return new ProductDetailsActivitySubcomponentBuilder();
                        }
                    };
            this.storeActivitySubcomponentBuilderProvider =
                    new Provider<AndroidInjector.Builder<StoreActivity>>() {
                        @Override
                        public AndroidInjector.Builder<StoreActivity> get() {
                            return new StoreActivitySubcomponentBuilder();
                        }
                    };
            this.pushOrderDetailsActivitySubcomponentBuilderProvider =
                    new Provider<AndroidInjector.Builder<PushOrderDetailsActivity>>() {
                        @Override
                        public AndroidInjector.Builder<PushOrderDetailsActivity> get() {
                            return new PushOrderDetailsActivitySubcomponentBuilder();
                        }
                    };
            this.takePhotoActivitySubcomponentBuilderProvider =
                    new Provider<AndroidInjector.Builder<TakePhotoActivity>>() {
                        @Override
                        public AndroidInjector.Builder<TakePhotoActivity> get() {
                            return new TakePhotoActivitySubcomponentBuilder();
                        }
                    };
            // SessionStateFactory.getInstance is wrapped so one SessionState is shared by the
            // advisor, filter and home presenters within this session graph.
            this.sessionStateProvider = DoubleCheck.provider(SessionStateFactory.getInstance());
            // One ProfileRequest per session graph, shared by all five appointment fragment
            // presenters and the home appointment preferences presenter.
            this.profileRequestProvider = DoubleCheck.provider(ProfileRequestFactory.getInstance());
            // One LoginCredentials per session graph, shared by the face-shape and face-size
            // completer presenters.
            this.loginCredentialsProvider = DoubleCheck.provider(LoginCredentialsFactory.getInstance());
            // OrderController is built from the application navigator and cached per session
            // graph; several home fragments, the appointment fragment and the store activity
            // receive it.
            this.orderControllerProvider = DoubleCheck.provider(OrderControllerFactory.create(navigatorProvider));
        }

        /**
         * Sixteen entries: the three application-level activities plus thirteen session ones. The
         * map is rebuilt on every call from the current field values.
         */
        private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(16)
                    .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
                    .put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentBuilderProvider)
                    .put(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentBuilderProvider)
                    .put(AfterAuthenticationActivity.class, (Provider) afterAuthenticationActivitySubcomponentBuilderProvider)
                    .put(AdvisorActivity.class, (Provider) advisorActivitySubcomponentBuilderProvider)
                    .put(AllMakesActivity.class, (Provider) allMakesActivitySubcomponentBuilderProvider)
                    .put(AppointmentActivity.class, (Provider) appointmentActivitySubcomponentBuilderProvider)
                    .put(FilterActivity.class, (Provider) filterActivitySubcomponentBuilderProvider)
                    .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
                    .put(LensOrderRenewalActivity.class, (Provider) lensOrderRenewalActivitySubcomponentBuilderProvider)
                    .put(OrderActivity.class, (Provider) orderActivitySubcomponentBuilderProvider)
                    .put(PhotoPreviewActivity.class, (Provider) photoPreviewActivitySubcomponentBuilderProvider)
                    .put(ProductDetailsActivity.class, (Provider) productDetailsActivitySubcomponentBuilderProvider)
                    .put(StoreActivity.class, (Provider) storeActivitySubcomponentBuilderProvider)
                    .put(PushOrderDetailsActivity.class, (Provider) pushOrderDetailsActivitySubcomponentBuilderProvider)
                    .put(TakePhotoActivity.class, (Provider) takePhotoActivitySubcomponentBuilderProvider)
                    .build();
        }

        /**
         * A new dispatching injector over the sixteen-entry map on every call.
         */
        private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * The only injection this session graph performs directly, applied to a SessionManager.
         */
        @Override
        public void inject(SessionManager sessionManager) {
            injectSessionManager(sessionManager);
        }

        /**
         * The SessionManager receives the sixteen-entry activity injector, the same six-entry
         * service injector as before, and the shared bus, account helper and session storage.
         */
        private SessionManager injectSessionManager(SessionManager instance) {
            SessionManagerInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
            SessionManagerInjector.injectServiceInjector(instance, dispatchingAndroidInjectorOfServiceProvider.get());
            SessionManagerInjector.injectBus(instance, eventBusProvider.get());
            SessionManagerInjector.injectPreferences(instance, accountHelperProvider.get());
            SessionManagerInjector.injectLocalCache(instance, sessionStorageProvider.get());
            return instance;
        }

        /**
         * Builder for AfterAuthenticationActivity with the usual seed checks.
         */
        private final class AfterAuthenticationActivitySubcomponentBuilder extends AndroidInjector.Builder<AfterAuthenticationActivity> {
            private AfterAuthenticationActivity seedInstance;

            @Override
            public AndroidInjector<AfterAuthenticationActivity> build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(AfterAuthenticationActivity.class.getCanonicalName() + " must be set");
                }
                return new AfterAuthenticationActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AfterAuthenticationActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * After-authentication subcomponent with four fragment builders whose types are named
         * PresenterBase but act as subcomponent builders.
         */
        private final class AfterAuthenticationActivitySubcomponentImpl implements AndroidInjector<AfterAuthenticationActivity> {
            private Provider<WelcomeMvp.Presenter.PresenterBase> welcomeFirstScreenFragmentSubcomponentBuilderProvider;
            private Provider<CompleteMissingFieldsMvp.Presenter.PresenterBase> completeMissingFieldsFragmentSubcomponentBuilderProvider;
            private Provider<FaceShapeMvp.Presenter.PresenterBase> faceShapeCompleterFragmentSubcomponentBuilderProvider;
            private Provider<FaceSizeMvp.Presenter.PresenterBase> faceSizeCompleterFragmentSubcomponentBuilderProvider;

            private AfterAuthenticationActivitySubcomponentImpl(AfterAuthenticationActivitySubcomponentBuilder builder) {
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final AfterAuthenticationActivitySubcomponentBuilder builder) {
                // Each get() returns a fresh fragment builder, so each of the four screens is
                // injected by its own subcomponent.
                this.welcomeFirstScreenFragmentSubcomponentBuilderProvider =
                        new Provider<WelcomeMvp.Presenter.PresenterBase>() {
                            @Override
                            public WelcomeMvp.Presenter.PresenterBase get() {
                                return new WelcomeFirstScreenFragmentSubcomponentBuilder();
                            }
                        };
                this.completeMissingFieldsFragmentSubcomponentBuilderProvider =
                        new Provider<CompleteMissingFieldsMvp.Presenter.PresenterBase>() {
                            @Override
                            public CompleteMissingFieldsMvp.Presenter.PresenterBase get() {
                                return new CompleteMissingFieldsFragmentSubcomponentBuilder();
                            }
                        };
                this.faceShapeCompleterFragmentSubcomponentBuilderProvider =
                        new Provider<FaceShapeMvp.Presenter.PresenterBase>() {
                            @Override
                            public FaceShapeMvp.Presenter.PresenterBase get() {
                                return new FaceShapeCompleterFragmentSubcomponentBuilder();
                            }
                        };
                this.faceSizeCompleterFragmentSubcomponentBuilderProvider =
                        new Provider<FaceSizeMvp.Presenter.PresenterBase>() {
                            @Override
                            public FaceSizeMvp.Presenter.PresenterBase get() {
                                return new FaceSizeCompleterFragmentSubcomponentBuilder();
                            }
                        };
            }

            /**
             * Four-entry map covering the welcome, missing-fields, face-shape and face-size
             * fragments.
             */
            private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(4)
                        .put(WelcomeFirstScreenFragment.class, (Provider) welcomeFirstScreenFragmentSubcomponentBuilderProvider)
                        .put(CompleteMissingFieldsFragment.class, (Provider) completeMissingFieldsFragmentSubcomponentBuilderProvider)
                        .put(FaceShapeCompleterFragment.class, (Provider) faceShapeCompleterFragmentSubcomponentBuilderProvider)
                        .put(FaceSizeCompleterFragment.class, (Provider) faceSizeCompleterFragmentSubcomponentBuilderProvider)
                        .build();
            }

            /**
             * Rebuilt per call; each fragment subcomponent below calls it for its child fragment
             * injector.
             */
            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
            }

            /**
             * Presenter over customer storage and AccountHelper, created per injection.
             */
            private AfterAuthenticationPresenter getAfterAuthenticationPresenter() {
                return new AfterAuthenticationPresenter(customerStorageProvider.get(), accountHelperProvider.get());
            }

            @Override
            public void inject(AfterAuthenticationActivity arg0) {
                injectAfterAuthenticationActivity(arg0);
            }

            /**
             * Sets fragment injector, presenter and navigator, in that order.
             */
            private AfterAuthenticationActivity injectAfterAuthenticationActivity(AfterAuthenticationActivity instance) {
                BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseActivityInjector.setPresenter(instance, getAfterAuthenticationPresenter());
                AfterAuthenticationInjector.injectNavigator(instance, navigatorProvider.get());
                return instance;
            }

            /**
             * Builder for WelcomeFirstScreenFragment.
             */
            private final class WelcomeFirstScreenFragmentSubcomponentBuilder extends WelcomeMvp.Presenter.PresenterBase {
                private WelcomeFirstScreenFragment seedInstance;

                @Override
                public WelcomeMvp.Presenter build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(WelcomeFirstScreenFragment.class.getCanonicalName() + " must be set");
                    }
                    return new WelcomeFirstScreenFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(WelcomeFirstScreenFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Welcome first-screen subcomponent; stateless.
             */
            private final class WelcomeFirstScreenFragmentSubcomponentImpl implements WelcomeMvp.Presenter {
                private WelcomeFirstScreenFragmentSubcomponentImpl(WelcomeFirstScreenFragmentSubcomponentBuilder builder) {
                }

                /**
                 * Fully qualified because a home-package WelcomePresenter is also used in this
                 * file; this one takes only customer storage.
                 */
                private ca.zalmerix.newlook.ui.afterauth.presenter.WelcomePresenter getWelcomePresenter() {
                    return new ca.zalmerix.newlook.ui.afterauth.presenter.WelcomePresenter(customerStorageProvider.get());
                }

                @Override
                public void inject(WelcomeFirstScreenFragment arg0) {
                    injectWelcomeFirstScreenFragment(arg0);
                }

                /**
                 * Standard three base setters after the child fragment injector.
                 */
                private WelcomeFirstScreenFragment injectWelcomeFirstScreenFragment(WelcomeFirstScreenFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getWelcomePresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for CompleteMissingFieldsFragment.
             */
            private final class CompleteMissingFieldsFragmentSubcomponentBuilder extends CompleteMissingFieldsMvp.Presenter.PresenterBase {
                private CompleteMissingFieldsFragment seedInstance;

                @Override
                public CompleteMissingFieldsMvp.Presenter build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(CompleteMissingFieldsFragment.class.getCanonicalName() + " must be set");
                    }
                    return new CompleteMissingFieldsFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(CompleteMissingFieldsFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Missing-fields subcomponent; stateless.
             */
            private final class CompleteMissingFieldsFragmentSubcomponentImpl implements CompleteMissingFieldsMvp.Presenter {
                private CompleteMissingFieldsFragmentSubcomponentImpl(CompleteMissingFieldsFragmentSubcomponentBuilder builder) {
                }

                /**
                 * Presenter built from customer storage and the account data source.
                 */
                private CompleteMissingFieldsPresenter getCompleteMissingFieldsPresenter() {
                    return new CompleteMissingFieldsPresenter(customerStorageProvider.get(), accountDataSourceProvider.get());
                }

                @Override
                public void inject(CompleteMissingFieldsFragment arg0) {
                    injectCompleteMissingFieldsFragment(arg0);
                }

                /**
                 * Child injector comes from the after-authentication map, then the three base
                 * setters.
                 */
                private CompleteMissingFieldsFragment injectCompleteMissingFieldsFragment(CompleteMissingFieldsFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getCompleteMissingFieldsPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for FaceShapeCompleterFragment.
             */
            private final class FaceShapeCompleterFragmentSubcomponentBuilder extends FaceShapeMvp.Presenter.PresenterBase {
                private FaceShapeCompleterFragment seedInstance;

                @Override
                public FaceShapeMvp.Presenter build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(FaceShapeCompleterFragment.class.getCanonicalName() + " must be set");
                    }
                    return new FaceShapeCompleterFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(FaceShapeCompleterFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Face-shape completer subcomponent; stateless.
             */
            private final class FaceShapeCompleterFragmentSubcomponentImpl implements FaceShapeMvp.Presenter {
                private FaceShapeCompleterFragmentSubcomponentImpl(FaceShapeCompleterFragmentSubcomponentBuilder builder) {
                }

                /**
                 * Uses the session-scoped LoginCredentials, the same object the face-size
                 * presenter receives in this session graph.
                 */
                private FaceShapePresenter getFaceShapePresenter() {
                    return new FaceShapePresenter(customerStorageProvider.get(), loginCredentialsProvider.get());
                }

                @Override
                public void inject(FaceShapeCompleterFragment arg0) {
                    injectFaceShapeCompleterFragment(arg0);
                }

                /**
                 * Standard setter sequence with a fresh presenter per injection.
                 */
                private FaceShapeCompleterFragment injectFaceShapeCompleterFragment(FaceShapeCompleterFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getFaceShapePresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for FaceSizeCompleterFragment.
             */
            private final class FaceSizeCompleterFragmentSubcomponentBuilder extends FaceSizeMvp.Presenter.PresenterBase {
                private FaceSizeCompleterFragment seedInstance;

                @Override
                public FaceSizeMvp.Presenter build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(FaceSizeCompleterFragment.class.getCanonicalName() + " must be set");
                    }
                    return new FaceSizeCompleterFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(FaceSizeCompleterFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Face-size completer subcomponent; stateless.
             */
            private final class FaceSizeCompleterFragmentSubcomponentImpl implements FaceSizeMvp.Presenter {
                private FaceSizeCompleterFragmentSubcomponentImpl(FaceSizeCompleterFragmentSubcomponentBuilder builder) {
                }

                /**
                 * Takes customer storage, the shared LoginCredentials and the account data source.
                 */
                private FaceSizePresenter getFaceSizePresenter() {
                    return new FaceSizePresenter(customerStorageProvider.get(), loginCredentialsProvider.get(), accountDataSourceProvider.get());
                }

                @Override
                public void inject(FaceSizeCompleterFragment arg0) {
                    injectFaceSizeCompleterFragment(arg0);
                }

                /**
                 * Same four setters as the other after-authentication fragments.
                 */
                private FaceSizeCompleterFragment injectFaceSizeCompleterFragment(FaceSizeCompleterFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getFaceSizePresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }
        }

        /**
         * Builder for AdvisorActivity with the usual seed checks.
         */
        private final class AdvisorActivitySubcomponentBuilder extends AdvisorActivityModule.AdvisorActivitySubcomponent.Builder {
            private AdvisorActivity seedInstance;

            @Override
            public AdvisorActivityModule.AdvisorActivitySubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(AdvisorActivity.class.getCanonicalName() + " must be set");
                }
                return new AdvisorActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AdvisorActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Advisor subcomponent: five picker fragment builders, typed under *Presenter names but
         * used as subcomponent builders.
         */
        private final class AdvisorActivitySubcomponentImpl implements AdvisorActivityModule.AdvisorActivitySubcomponent {
            private Provider<GenderPickerContract.GenderPickerView.GenderPresenter> genderPickerFragmentSubcomponentBuilderProvider;
            private Provider<FaceShapePickerContract.FaceShapePickerView.FaceShapePresenter> faceShapePickerFragmentSubcomponentBuilderProvider;
            private Provider<FaceSizePickerContract.FaceSizePickerView.FaceSizePresenter> faceSizePickerFragmentSubcomponentBuilderProvider;
            private Provider<FramesTypePickerContract.FramesTypePickerView.FramesTypePresenter> framesTypePickerFragmentSubcomponentBuilderProvider;
            private Provider<StyleFramesPickerContract.StyleFramesPickerView.StyleFramesPresenter> styleFramesPickerFragmentSubcomponentBuilderProvider;

            private AdvisorActivitySubcomponentImpl(AdvisorActivitySubcomponentBuilder builder) {
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final AdvisorActivitySubcomponentBuilder builder) {
                // Each picker provider returns a new builder per call.
                this.genderPickerFragmentSubcomponentBuilderProvider =
                        new Provider<GenderPickerContract.GenderPickerView.GenderPresenter>() {
                            @Override
                            public GenderPickerContract.GenderPickerView.GenderPresenter get() {
                                return new GenderPickerFragmentSubcomponentBuilder();
                            }
                        };
                this.faceShapePickerFragmentSubcomponentBuilderProvider =
                        new Provider<FaceShapePickerContract.FaceShapePickerView.FaceShapePresenter>() {
                            @Override
                            public FaceShapePickerContract.FaceShapePickerView.FaceShapePresenter get() {
                                return new FaceShapePickerFragmentSubcomponentBuilder();
                            }
                        };
                this.faceSizePickerFragmentSubcomponentBuilderProvider =
                        new Provider<FaceSizePickerContract.FaceSizePickerView.FaceSizePresenter>() {
                            @Override
                            public FaceSizePickerContract.FaceSizePickerView.FaceSizePresenter get() {
                                return new FaceSizePickerFragmentSubcomponentBuilder();
                            }
                        };
                this.framesTypePickerFragmentSubcomponentBuilderProvider =
                        new Provider<FramesTypePickerContract.FramesTypePickerView.FramesTypePresenter>() {
                            @Override
                            public FramesTypePickerContract.FramesTypePickerView.FramesTypePresenter get() {
                                return new FramesTypePickerFragmentSubcomponentBuilder();
                            }
                        };
                this.styleFramesPickerFragmentSubcomponentBuilderProvider =
                        new Provider<StyleFramesPickerContract.StyleFramesPickerView.StyleFramesPresenter>() {
                            @Override
                            public StyleFramesPickerContract.StyleFramesPickerView.StyleFramesPresenter get() {
                                return new StyleFramesPickerFragmentSubcomponentBuilder();
                            }
                        };
            }

            /**
             * Five-entry map for the gender, face-shape, face-size, frames-type and style-frames
             * pickers.
             */
            private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5)
                        .put(GenderPickerFragment.class, (Provider) genderPickerFragmentSubcomponentBuilderProvider)
                        .put(FaceShapePickerFragment.class, (Provider) faceShapePickerFragmentSubcomponentBuilderProvider)
                        .put(FaceSizePickerFragment.class, (Provider) faceSizePickerFragmentSubcomponentBuilderProvider)
                        .put(FramesTypePickerFragment.class, (Provider) framesTypePickerFragmentSubcomponentBuilderProvider)
                        .put(StyleFramesPickerFragment.class, (Provider) styleFramesPickerFragmentSubcomponentBuilderProvider)
                        .build();
            }

            /**
             * Rebuilt per call and shared as the child injector by all five picker fragments.
             */
            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
            }

            /**
             * Fully qualified advisor-package CategoryPresenter over the session-scoped
             * SessionState.
             */
            private ca.zalmerix.newlook.ui.advisor.presenters.CategoryPresenter getCategoryPresenter() {
                return new ca.zalmerix.newlook.ui.advisor.presenters.CategoryPresenter(sessionStateProvider.get());
            }

            @Override
            public void inject(AdvisorActivity arg0) {
                injectAdvisorActivity(arg0);
            }

            /**
             * Sets fragment injector, presenter and advisor navigator.
             */
            private AdvisorActivity injectAdvisorActivity(AdvisorActivity instance) {
                BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseActivityInjector.setPresenter(instance, getCategoryPresenter());
                AdvisorActivityInjector.setNavigator(instance, navigatorProvider.get());
                return instance;
            }

            /**
             * Builder for GenderPickerFragment.
             */
            private final class GenderPickerFragmentSubcomponentBuilder extends GenderPickerContract.GenderPickerView.GenderPresenter {
                private GenderPickerFragment seedInstance;

                @Override
                public GenderPickerContract.GenderPickerView build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(GenderPickerFragment.class.getCanonicalName() + " must be set");
                    }
                    return new GenderPickerFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(GenderPickerFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Gender picker subcomponent; stateless.
             */
            private final class GenderPickerFragmentSubcomponentImpl implements GenderPickerContract.GenderPickerView {
                private GenderPickerFragmentSubcomponentImpl(GenderPickerFragmentSubcomponentBuilder builder) {
                }

                /**
                 * This fragment's presenter is a NamePresenter over SessionState and
                 * SessionManager.
                 */
                private NamePresenter getNamePresenter() {
                    return new NamePresenter(sessionStateProvider.get(), sessionManagerProvider.get());
                }

                @Override
                public void inject(GenderPickerFragment arg0) {
                    injectGenderPickerFragment(arg0);
                }

                /**
                 * Child injector, then presenter, data manager and navigator.
                 */
                private GenderPickerFragment injectGenderPickerFragment(GenderPickerFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getNamePresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for FaceShapePickerFragment.
             */
            private final class FaceShapePickerFragmentSubcomponentBuilder extends FaceShapePickerContract.FaceShapePickerView.FaceShapePresenter {
                private FaceShapePickerFragment seedInstance;

                @Override
                public FaceShapePickerContract.FaceShapePickerView build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(FaceShapePickerFragment.class.getCanonicalName() + " must be set");
                    }
                    return new FaceShapePickerFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(FaceShapePickerFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Face-shape picker subcomponent; stateless.
             */
            private final class FaceShapePickerFragmentSubcomponentImpl implements FaceShapePickerContract.FaceShapePickerView {
                private FaceShapePickerFragmentSubcomponentImpl(FaceShapePickerFragmentSubcomponentBuilder builder) {
                }

                /**
                 * ShapePresenter takes SessionManager first, then SessionState.
                 */
                private ShapePresenter getShapePresenter() {
                    return new ShapePresenter(sessionManagerProvider.get(), sessionStateProvider.get());
                }

                @Override
                public void inject(FaceShapePickerFragment arg0) {
                    injectFaceShapePickerFragment(arg0);
                }

                /**
                 * Same setter sequence with a fresh ShapePresenter.
                 */
                private FaceShapePickerFragment injectFaceShapePickerFragment(FaceShapePickerFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getShapePresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for FaceSizePickerFragment.
             */
            private final class FaceSizePickerFragmentSubcomponentBuilder extends FaceSizePickerContract.FaceSizePickerView.FaceSizePresenter {
                private FaceSizePickerFragment seedInstance;

                @Override
                public FaceSizePickerContract.FaceSizePickerView build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(FaceSizePickerFragment.class.getCanonicalName() + " must be set");
                    }
                    return new FaceSizePickerFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(FaceSizePickerFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Face-size picker subcomponent; stateless.
             */
            private final class FaceSizePickerFragmentSubcomponentImpl implements FaceSizePickerContract.FaceSizePickerView {
                private FaceSizePickerFragmentSubcomponentImpl(FaceSizePickerFragmentSubcomponentBuilder builder) {
                }

                /**
                 * SizePresenter over SessionManager and SessionState.
                 */
                private SizePresenter getSizePresenter() {
                    return new SizePresenter(sessionManagerProvider.get(), sessionStateProvider.get());
                }

                @Override
                public void inject(FaceSizePickerFragment arg0) {
                    injectFaceSizePickerFragment(arg0);
                }

                /**
                 * Same setter sequence with a fresh SizePresenter.
                 */
                private FaceSizePickerFragment injectFaceSizePickerFragment(FaceSizePickerFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getSizePresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for FramesTypePickerFragment.
             */
            private final class FramesTypePickerFragmentSubcomponentBuilder extends FramesTypePickerContract.FramesTypePickerView.FramesTypePresenter {
                private FramesTypePickerFragment seedInstance;

                @Override
                public FramesTypePickerContract.FramesTypePickerView build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(FramesTypePickerFragment.class.getCanonicalName() + " must be set");
                    }
                    return new FramesTypePickerFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(FramesTypePickerFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Frames-type picker subcomponent; stateless.
             */
            private final class FramesTypePickerFragmentSubcomponentImpl implements FramesTypePickerContract.FramesTypePickerView {
                private FramesTypePickerFragmentSubcomponentImpl(FramesTypePickerFragmentSubcomponentBuilder builder) {
                }

                /**
                 * This fragment's presenter is the advisor GenderPresenter over SessionState and
                 * SessionManager.
                 */
                private GenderPresenter getGenderPresenter() {
                    return new GenderPresenter(sessionStateProvider.get(), sessionManagerProvider.get());
                }

                @Override
                public void inject(FramesTypePickerFragment arg0) {
                    injectFramesTypePickerFragment(arg0);
                }

                /**
                 * Same setter sequence with a fresh GenderPresenter.
                 */
                private FramesTypePickerFragment injectFramesTypePickerFragment(FramesTypePickerFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getGenderPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for StyleFramesPickerFragment.
             */
            private final class StyleFramesPickerFragmentSubcomponentBuilder extends StyleFramesPickerContract.StyleFramesPickerView.StyleFramesPresenter {
                private StyleFramesPickerFragment seedInstance;

                @Override
                public StyleFramesPickerContract.StyleFramesPickerView build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(StyleFramesPickerFragment.class.getCanonicalName() + " must be set");
                    }
                    return new StyleFramesPickerFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(StyleFramesPickerFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Style-frames picker subcomponent; stateless.
             */
            private final class StyleFramesPickerFragmentSubcomponentImpl implements StyleFramesPickerContract.StyleFramesPickerView {
                private StyleFramesPickerFragmentSubcomponentImpl(StyleFramesPickerFragmentSubcomponentBuilder builder) {
                }

                /**
                 * DisplayNamePresenter over SessionManager and SessionState.
                 */
                private DisplayNamePresenter getDisplayNamePresenter() {
                    return new DisplayNamePresenter(sessionManagerProvider.get(), sessionStateProvider.get());
                }

                @Override
                public void inject(StyleFramesPickerFragment arg0) {
                    injectStyleFramesPickerFragment(arg0);
                }

                /**
                 * Same setter sequence with a fresh DisplayNamePresenter.
                 */
                private StyleFramesPickerFragment injectStyleFramesPickerFragment(StyleFramesPickerFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getDisplayNamePresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }
        }

        /**
         * Builder for AllMakesActivity.
         */
        private final class AllMakesActivitySubcomponentBuilder extends AllMakesActivityModule.AllMakesActivitySubcomponent.Builder {
            private AllMakesActivity seedInstance;

            @Override
            public AllMakesActivityModule.AllMakesActivitySubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(AllMakesActivity.class.getCanonicalName() + " must be set");
                }
                return new AllMakesActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AllMakesActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * All-makes subcomponent with no fragments registered.
         */
        private final class AllMakesActivitySubcomponentImpl implements AllMakesActivityModule.AllMakesActivitySubcomponent {
            private AllMakesActivitySubcomponentImpl(AllMakesActivitySubcomponentBuilder builder) {
            }

            /**
             * Empty map: fragments hosted here cannot be injected through this activity's
             * injector.
             */
            private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap();
            }

            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
            }

            /**
             * ItemSelectionPresenter over the shop repository and shared event bus.
             */
            private ItemSelectionPresenter getItemSelectionPresenter() {
                return new ItemSelectionPresenter(shopDataSourceProvider.get(), eventBusProvider.get());
            }

            @Override
            public void inject(AllMakesActivity arg0) {
                injectAllMakesActivity(arg0);
            }

            /**
             * Besides the base setters, AuthenticatedActivityInjector sets the session manager and
             * navigator.
             */
            private AllMakesActivity injectAllMakesActivity(AllMakesActivity instance) {
                BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseActivityInjector.setPresenter(instance, getItemSelectionPresenter());
                AuthenticatedActivityInjector.setDataManager(instance, sessionManagerProvider.get());
                AuthenticatedActivityInjector.setNavigator(instance, navigatorProvider.get());
                return instance;
            }
        }

        /**
         * Builder for AppointmentActivity.
         */
        private final class AppointmentActivitySubcomponentBuilder extends AppointmentActivityModule.AppointmentActivitySubcomponent.Builder {
            private AppointmentActivity seedInstance;

            @Override
            public AppointmentActivityModule.AppointmentActivitySubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(AppointmentActivity.class.getCanonicalName() + " must be set");
                }
                return new AppointmentActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AppointmentActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Appointment subcomponent with five fragment builders; their presenters share the
         * session's ProfileRequest.
         */
        private final class AppointmentActivitySubcomponentImpl implements AppointmentActivityModule.AppointmentActivitySubcomponent {
            private Provider<AndroidInjector.Builder<AppointmentFragment>> appointmentFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<AppointmentStoresFragment>> appointmentStoresFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<DisponibilitiesFragment>> disponibilitiesFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<JoinSelectionFragment>> joinSelectionFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<ConfirmAppointmentFragment>> confirmAppointmentFragmentSubcomponentBuilderProvider;

            private AppointmentActivitySubcomponentImpl(AppointmentActivitySubcomponentBuilder builder) {
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final AppointmentActivitySubcomponentBuilder builder) {
                // Each fragment provider returns a new builder per call.
                this.appointmentFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<AppointmentFragment>>() {
                            @Override
                            public AndroidInjector.Builder<AppointmentFragment> get() {
                                return new AppointmentFragmentSubcomponentBuilder();
                            }
                        };
                this.appointmentStoresFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<AppointmentStoresFragment>>() {
                            @Override
                            public AndroidInjector.Builder<AppointmentStoresFragment> get() {
                                return new AppointmentStoresFragmentSubcomponentBuilder();
                            }
                        };
                this.disponibilitiesFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<DisponibilitiesFragment>>() {
                            @Override
                            public AndroidInjector.Builder<DisponibilitiesFragment> get() {
                                return new DisponibilitiesFragmentSubcomponentBuilder();
                            }
                        };
                this.joinSelectionFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<JoinSelectionFragment>>() {
                            @Override
                            public AndroidInjector.Builder<JoinSelectionFragment> get() {
                                return new JoinSelectionFragmentSubcomponentBuilder();
                            }
                        };
                this.confirmAppointmentFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<ConfirmAppointmentFragment>>() {
                            @Override
                            public AndroidInjector.Builder<ConfirmAppointmentFragment> get() {
                                return new ConfirmAppointmentFragmentSubcomponentBuilder();
                            }
                        };
            }

            /**
             * Five-entry map for the appointment, stores, availability, selection and confirmation
             * fragments.
             */
            private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5)
                        .put(AppointmentFragment.class, (Provider) appointmentFragmentSubcomponentBuilderProvider)
                        .put(AppointmentStoresFragment.class, (Provider) appointmentStoresFragmentSubcomponentBuilderProvider)
                        .put(DisponibilitiesFragment.class, (Provider) disponibilitiesFragmentSubcomponentBuilderProvider)
                        .put(JoinSelectionFragment.class, (Provider) joinSelectionFragmentSubcomponentBuilderProvider)
                        .put(ConfirmAppointmentFragment.class, (Provider) confirmAppointmentFragmentSubcomponentBuilderProvider)
                        .build();
            }

            /**
             * Rebuilt per call and used as child injector by all five fragments.
             */
            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
            }

            /**
             * ServicePresenter needs only the session manager.
             */
            private ServicePresenter getServicePresenter() {
                return new ServicePresenter(sessionManagerProvider.get());
            }

            @Override
            public void inject(AppointmentActivity arg0) {
                injectAppointmentActivity(arg0);
            }

            /**
             * Only the fragment injector and presenter are set on this activity.
             */
            private AppointmentActivity injectAppointmentActivity(AppointmentActivity instance) {
                BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseActivityInjector.setPresenter(instance, getServicePresenter());
                return instance;
            }

            /**
             * Builder for AppointmentFragment.
             */
            private final class AppointmentFragmentSubcomponentBuilder extends AndroidInjector.Builder<AppointmentFragment> {
                private AppointmentFragment seedInstance;

                @Override
                public AndroidInjector<AppointmentFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(AppointmentFragment.class.getCanonicalName() + " must be set");
                    }
                    return new AppointmentFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(AppointmentFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Appointment fragment subcomponent; stateless.
             */
            private final class AppointmentFragmentSubcomponentImpl implements AndroidInjector<AppointmentFragment> {
                private AppointmentFragmentSubcomponentImpl(AppointmentFragmentSubcomponentBuilder builder) {
                }

                /**
                 * Combines the session-scoped ProfileRequest with SessionManager.
                 */
                private AppointmentOptionsPresenter getAppointmentOptionsPresenter() {
                    return new AppointmentOptionsPresenter(profileRequestProvider.get(), sessionManagerProvider.get());
                }

                @Override
                public void inject(AppointmentFragment arg0) {
                    injectAppointmentFragment(arg0);
                }

                /**
                 * After the base setters, injectData receives the session-scoped OrderController.
                 */
                private AppointmentFragment injectAppointmentFragment(AppointmentFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getAppointmentOptionsPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    AppointmentFragmentInjector.injectData(instance, orderControllerProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for AppointmentStoresFragment.
             */
            private final class AppointmentStoresFragmentSubcomponentBuilder extends AndroidInjector.Builder<AppointmentStoresFragment> {
                private AppointmentStoresFragment seedInstance;

                @Override
                public AndroidInjector<AppointmentStoresFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(AppointmentStoresFragment.class.getCanonicalName() + " must be set");
                    }
                    return new AppointmentStoresFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(AppointmentStoresFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Stores subcomponent; stateless.
             */
            private final class AppointmentStoresFragmentSubcomponentImpl implements AndroidInjector<AppointmentStoresFragment> {
                private AppointmentStoresFragmentSubcomponentImpl(AppointmentStoresFragmentSubcomponentBuilder builder) {
                }

                /**
                 * BookingPresenter reads stores through the database-backed local source, plus
                 * SessionManager and the shared ProfileRequest.
                 */
                private BookingPresenter getBookingPresenter() {
                    return new BookingPresenter(productLocalSourceProvider.get(), sessionManagerProvider.get(), profileRequestProvider.get());
                }

                @Override
                public void inject(AppointmentStoresFragment arg0) {
                    injectAppointmentStoresFragment(arg0);
                }

                /**
                 * Standard setter sequence with a fresh BookingPresenter.
                 */
                private AppointmentStoresFragment injectAppointmentStoresFragment(AppointmentStoresFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getBookingPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for DisponibilitiesFragment.
             */
            private final class DisponibilitiesFragmentSubcomponentBuilder extends AndroidInjector.Builder<DisponibilitiesFragment> {
                private DisponibilitiesFragment seedInstance;

                @Override
                public AndroidInjector<DisponibilitiesFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(DisponibilitiesFragment.class.getCanonicalName() + " must be set");
                    }
                    return new DisponibilitiesFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(DisponibilitiesFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Availability subcomponent; stateless.
             */
            private final class DisponibilitiesFragmentSubcomponentImpl implements AndroidInjector<DisponibilitiesFragment> {
                private DisponibilitiesFragmentSubcomponentImpl(DisponibilitiesFragmentSubcomponentBuilder builder) {
                }

                /**
                 * ReasonsPresenter needs only the shared ProfileRequest.
                 */
                private ReasonsPresenter getReasonsPresenter() {
                    return new ReasonsPresenter(profileRequestProvider.get());
                }

                @Override
                public void inject(DisponibilitiesFragment arg0) {
                    injectDisponibilitiesFragment(arg0);
                }

                /**
                 * Standard setter sequence with a fresh ReasonsPresenter.
                 */
                private DisponibilitiesFragment injectDisponibilitiesFragment(DisponibilitiesFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getReasonsPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for JoinSelectionFragment.
             */
            private final class JoinSelectionFragmentSubcomponentBuilder extends AndroidInjector.Builder<JoinSelectionFragment> {
                private JoinSelectionFragment seedInstance;

                @Override
                public AndroidInjector<JoinSelectionFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(JoinSelectionFragment.class.getCanonicalName() + " must be set");
                    }
                    return new JoinSelectionFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(JoinSelectionFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Selection subcomponent; stateless.
             */
            private final class JoinSelectionFragmentSubcomponentImpl implements AndroidInjector<JoinSelectionFragment> {
                private JoinSelectionFragmentSubcomponentImpl(JoinSelectionFragmentSubcomponentBuilder builder) {
                }

                /**
                 * WishlistTogglePresenter also works only from the shared ProfileRequest.
                 */
                private WishlistTogglePresenter getWishlistTogglePresenter() {
                    return new WishlistTogglePresenter(profileRequestProvider.get());
                }

                @Override
                public void inject(JoinSelectionFragment arg0) {
                    injectJoinSelectionFragment(arg0);
                }

                /**
                 * Standard setter sequence with a fresh WishlistTogglePresenter.
                 */
                private JoinSelectionFragment injectJoinSelectionFragment(JoinSelectionFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getWishlistTogglePresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for ConfirmAppointmentFragment.
             */
            private final class ConfirmAppointmentFragmentSubcomponentBuilder extends AndroidInjector.Builder<ConfirmAppointmentFragment> {
                private ConfirmAppointmentFragment seedInstance;

                @Override
                public AndroidInjector<ConfirmAppointmentFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(ConfirmAppointmentFragment.class.getCanonicalName() + " must be set");
                    }
                    return new ConfirmAppointmentFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(ConfirmAppointmentFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Confirmation subcomponent; stateless.
             */
            private final class ConfirmAppointmentFragmentSubcomponentImpl implements AndroidInjector<ConfirmAppointmentFragment> {
                private ConfirmAppointmentFragmentSubcomponentImpl(ConfirmAppointmentFragmentSubcomponentBuilder builder) {
                }

                /**
                 * Presenter combines SessionManager, the shared ProfileRequest and the shop
                 * repository.
                 */
                private ConfirmationPresenter getConfirmationPresenter() {
                    return new ConfirmationPresenter(sessionManagerProvider.get(), profileRequestProvider.get(), shopDataSourceProvider.get());
                }

                @Override
                public void inject(ConfirmAppointmentFragment arg0) {
                    injectConfirmAppointmentFragment(arg0);
                }

                /**
                 * injectData here receives the Navigator, unlike AppointmentFragment's injectData,
                 * which receives the OrderController.
                 */
                private ConfirmAppointmentFragment injectConfirmAppointmentFragment(ConfirmAppointmentFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getConfirmationPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    ConfirmAppointmentFragmentInjector.injectData(instance, navigatorProvider.get());
                    return instance;
                }
            }
        }

        /**
         * Builder for FilterActivity.
         */
        private final class FilterActivitySubcomponentBuilder extends FilterActivityModule.FilterActivitySubcomponent.Builder {
            private FilterActivity seedInstance;

            @Override
            public FilterActivityModule.FilterActivitySubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FilterActivity.class.getCanonicalName() + " must be set");
                }
                return new FilterActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FilterActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Filter subcomponent: holds one presenter provider and registers no fragments.
         */
        private final class FilterActivitySubcomponentImpl implements FilterActivityModule.FilterActivitySubcomponent {
            private Provider<FilterPresenterImpl> filterPresenterProvider;

            private FilterActivitySubcomponentImpl(FilterActivitySubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * FilterPresenterFactory gets session storage and the session-scoped SessionState; the
             * provider is not cached, so each injection obtains its presenter through the factory.
             */
            @SuppressWarnings("unchecked")
            private void initialize(final FilterActivitySubcomponentBuilder builder) {
                this.filterPresenterProvider = FilterPresenterFactory.create(sessionStorageProvider, sessionStateProvider);
            }

            /**
             * Empty fragment map; this activity hosts no injectable fragments.
             */
            private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap();
            }

            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
            }

            @Override
            public void inject(FilterActivity arg0) {
                injectFilterActivity(arg0);
            }

            /**
             * FilterActivityInjector.inject receives the shared navigator after the presenter is
             * set.
             */
            private FilterActivity injectFilterActivity(FilterActivity instance) {
                BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseActivityInjector.setPresenter(instance, filterPresenterProvider.get());
                FilterActivityInjector.inject(instance, navigatorProvider.get());
                return instance;
            }
        }

        /**
         * Builder for HomeActivity.
         */
        private final class HomeActivitySubcomponentBuilder extends HomeActivityModule.HomeActivitySubcomponent.Builder {
            private HomeActivity seedInstance;

            @Override
            public HomeActivityModule.HomeActivitySubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
                }
                return new HomeActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(HomeActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Home subcomponent with fourteen fragment builders, the largest fragment map in this
         * file.
         */
        private final class HomeActivitySubcomponentImpl implements HomeActivityModule.HomeActivitySubcomponent {
            private Provider<AndroidInjector.Builder<HomeFragment>> homeFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<ShoppingFragment>> shoppingFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<ShopTabFragment>> shopTabFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<StoresFragment>> storesFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<HomeAppointmentFragment>> homeAppointmentFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<OrdersFragment>> ordersFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<OrdersLensesFragment>> ordersLensesFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<SelectionsFragment>> selectionsFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<MyMakesFragment>> myMakesFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<MyPhotosFragment>> myPhotosFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<ProfileFragment>> profileFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<SettingsFragment>> settingsFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<SettingsFirstFragment>> settingsFirstFragmentSubcomponentBuilderProvider;
            private Provider<AndroidInjector.Builder<SettingsSecondFragment>> settingsSecondFragmentSubcomponentBuilderProvider;

            private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final HomeActivitySubcomponentBuilder builder) {
                // Each of the fourteen providers returns a new builder per call.
                this.homeFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<HomeFragment>>() {
                            @Override
                            public AndroidInjector.Builder<HomeFragment> get() {
                                return new HomeFragmentSubcomponentBuilder();
                            }
                        };
                this.shoppingFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<ShoppingFragment>>() {
                            @Override
                            public AndroidInjector.Builder<ShoppingFragment> get() {
                                return new ShoppingFragmentSubcomponentBuilder();
                            }
                        };
                this.shopTabFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<ShopTabFragment>>() {
                            @Override
                            public AndroidInjector.Builder<ShopTabFragment> get() {
                                return new ShopTabFragmentSubcomponentBuilder();
                            }
                        };
                this.storesFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<StoresFragment>>() {
                            @Override
                            public AndroidInjector.Builder<StoresFragment> get() {
                                return new StoresFragmentSubcomponentBuilder();
                            }
                        };
                this.homeAppointmentFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<HomeAppointmentFragment>>() {
                            @Override
                            public AndroidInjector.Builder<HomeAppointmentFragment> get() {
                                return new HomeAppointmentFragmentSubcomponentBuilder();
                            }
                        };
                this.ordersFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<OrdersFragment>>() {
                            @Override
                            public AndroidInjector.Builder<OrdersFragment> get() {
                                return new OrdersFragmentSubcomponentBuilder();
                            }
                        };
                this.ordersLensesFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<OrdersLensesFragment>>() {
                            @Override
                            public AndroidInjector.Builder<OrdersLensesFragment> get() {
                                return new OrdersLensesFragmentSubcomponentBuilder();
                            }
                        };
                this.selectionsFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<SelectionsFragment>>() {
                            @Override
                            public AndroidInjector.Builder<SelectionsFragment> get() {
                                return new SelectionsFragmentSubcomponentBuilder();
                            }
                        };
                this.myMakesFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<MyMakesFragment>>() {
                            @Override
                            public AndroidInjector.Builder<MyMakesFragment> get() {
                                return new MyMakesFragmentSubcomponentBuilder();
                            }
                        };
                this.myPhotosFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<MyPhotosFragment>>() {
                            @Override
                            public AndroidInjector.Builder<MyPhotosFragment> get() {
                                return new MyPhotosFragmentSubcomponentBuilder();
                            }
                        };
                this.profileFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<ProfileFragment>>() {
                            @Override
                            public AndroidInjector.Builder<ProfileFragment> get() {
                                return new ProfileFragmentSubcomponentBuilder();
                            }
                        };
                this.settingsFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<SettingsFragment>>() {
                            @Override
                            public AndroidInjector.Builder<SettingsFragment> get() {
                                return new SettingsFragmentSubcomponentBuilder();
                            }
                        };
                this.settingsFirstFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<SettingsFirstFragment>>() {
                            @Override
                            public AndroidInjector.Builder<SettingsFirstFragment> get() {
                                return new SettingsFirstFragmentSubcomponentBuilder();
                            }
                        };
                this.settingsSecondFragmentSubcomponentBuilderProvider =
                        new Provider<AndroidInjector.Builder<SettingsSecondFragment>>() {
                            @Override
                            public AndroidInjector.Builder<SettingsSecondFragment> get() {
                                return new SettingsSecondFragmentSubcomponentBuilder();
                            }
                        };
            }

            /**
             * Fourteen entries; any home fragment not listed here cannot be injected through this
             * activity.
             */
            private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(14)
                        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
                        .put(ShoppingFragment.class, (Provider) shoppingFragmentSubcomponentBuilderProvider)
                        .put(ShopTabFragment.class, (Provider) shopTabFragmentSubcomponentBuilderProvider)
                        .put(StoresFragment.class, (Provider) storesFragmentSubcomponentBuilderProvider)
                        .put(HomeAppointmentFragment.class, (Provider) homeAppointmentFragmentSubcomponentBuilderProvider)
                        .put(OrdersFragment.class, (Provider) ordersFragmentSubcomponentBuilderProvider)
                        .put(OrdersLensesFragment.class, (Provider) ordersLensesFragmentSubcomponentBuilderProvider)
                        .put(SelectionsFragment.class, (Provider) selectionsFragmentSubcomponentBuilderProvider)
                        .put(MyMakesFragment.class, (Provider) myMakesFragmentSubcomponentBuilderProvider)
                        .put(MyPhotosFragment.class, (Provider) myPhotosFragmentSubcomponentBuilderProvider)
                        .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider)
                        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
                        .put(SettingsFirstFragment.class, (Provider) settingsFirstFragmentSubcomponentBuilderProvider)
                        .put(SettingsSecondFragment.class, (Provider) settingsSecondFragmentSubcomponentBuilderProvider)
                        .build();
            }

            /**
             * Rebuilt per call and used as child injector by every home fragment below.
             */
            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
            }

            /**
             * Home-package FilterPresenter over SessionManager, event bus and the session's
             * OrderController.
             */
            private FilterPresenter getFilterPresenter() {
                return new FilterPresenter(sessionManagerProvider.get(), eventBusProvider.get(), orderControllerProvider.get());
            }

            @Override
            public void inject(HomeActivity arg0) {
                injectHomeActivity(arg0);
            }

            /**
             * Only fragment injector and presenter are set on the home activity.
             */
            private HomeActivity injectHomeActivity(HomeActivity instance) {
                BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseActivityInjector.setPresenter(instance, getFilterPresenter());
                return instance;
            }

            /**
             * Builder for HomeFragment.
             */
            private final class HomeFragmentSubcomponentBuilder extends AndroidInjector.Builder<HomeFragment> {
                private HomeFragment seedInstance;

                @Override
                public AndroidInjector<HomeFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
                    }
                    return new HomeFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(HomeFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Home fragment subcomponent; stateless.
             */
            private final class HomeFragmentSubcomponentImpl implements AndroidInjector<HomeFragment> {
                private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
                }

                /**
                 * FeedPresenter over SessionManager, shop repository and event bus.
                 */
                private FeedPresenter getFeedPresenter() {
                    return new FeedPresenter(sessionManagerProvider.get(), shopDataSourceProvider.get(), eventBusProvider.get());
                }

                @Override
                public void inject(HomeFragment arg0) {
                    injectHomeFragment(arg0);
                }

                /**
                 * A new FrameChecker over the shared session storage is built for each injection;
                 * the flow navigator is the session OrderController.
                 */
                private HomeFragment injectHomeFragment(HomeFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getFeedPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    HomeFragmentInjector.injectFlowNavigator(instance, orderControllerProvider.get());
                    HomeFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                    HomeFragmentInjector.injectSavedItemsManager(instance, new FrameChecker(sessionStorageProvider.get()));
                    return instance;
                }
            }

            /**
             * Builder for ShoppingFragment.
             */
            private final class ShoppingFragmentSubcomponentBuilder extends AndroidInjector.Builder<ShoppingFragment> {
                private ShoppingFragment seedInstance;

                @Override
                public AndroidInjector<ShoppingFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(ShoppingFragment.class.getCanonicalName() + " must be set");
                    }
                    return new ShoppingFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(ShoppingFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Shopping fragment subcomponent; stateless.
             */
            private final class ShoppingFragmentSubcomponentImpl implements AndroidInjector<ShoppingFragment> {
                private ShoppingFragmentSubcomponentImpl(ShoppingFragmentSubcomponentBuilder builder) {
                }

                /**
                 * Fully qualified home-package WelcomePresenter, over SessionState only.
                 */
                private ca.zalmerix.newlook.ui.home.presenter.WelcomePresenter getWelcomePresenter() {
                    return new ca.zalmerix.newlook.ui.home.presenter.WelcomePresenter(sessionStateProvider.get());
                }

                @Override
                public void inject(ShoppingFragment arg0) {
                    injectShoppingFragment(arg0);
                }

                /**
                 * Base setters, then the shopping-specific navigator with the same instance.
                 */
                private ShoppingFragment injectShoppingFragment(ShoppingFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getWelcomePresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    ShoppingFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for ShopTabFragment.
             */
            private final class ShopTabFragmentSubcomponentBuilder extends AndroidInjector.Builder<ShopTabFragment> {
                private ShopTabFragment seedInstance;

                @Override
                public AndroidInjector<ShopTabFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(ShopTabFragment.class.getCanonicalName() + " must be set");
                    }
                    return new ShopTabFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(ShopTabFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Shop tab subcomponent; stateless.
             */
            private final class ShopTabFragmentSubcomponentImpl implements AndroidInjector<ShopTabFragment> {
                private ShopTabFragmentSubcomponentImpl(ShopTabFragmentSubcomponentBuilder builder) {
                }

                /**
                 * HomePresenter takes five dependencies: SessionManager, shop repository,
                 * AccountHelper, SessionState and event bus.
                 */
                private HomePresenter getHomePresenter() {
                    return new HomePresenter(sessionManagerProvider.get(), shopDataSourceProvider.get(), accountHelperProvider.get(), sessionStateProvider.get(), eventBusProvider.get());
                }

                @Override
                public void inject(ShopTabFragment arg0) {
                    injectShopTabFragment(arg0);
                }

                /**
                 * injectDialogs receives the OrderController; the frame checker is a new
                 * FrameChecker per injection over shared session storage.
                 */
                private ShopTabFragment injectShopTabFragment(ShopTabFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getHomePresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    ShopTabFragmentInjector.injectDialogs(instance, orderControllerProvider.get());
                    ShopTabFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                    ShopTabFragmentInjector.injectFrameChecker(instance, new FrameChecker(sessionStorageProvider.get()));
                    return instance;
                }
            }

            /**
             * Builder for StoresFragment.
             */
            private final class StoresFragmentSubcomponentBuilder extends AndroidInjector.Builder<StoresFragment> {
                private StoresFragment seedInstance;

                @Override
                public AndroidInjector<StoresFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(StoresFragment.class.getCanonicalName() + " must be set");
                    }
                    return new StoresFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(StoresFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Stores fragment subcomponent; stateless.
             */
            private final class StoresFragmentSubcomponentImpl implements AndroidInjector<StoresFragment> {
                private StoresFragmentSubcomponentImpl(StoresFragmentSubcomponentBuilder builder) {
                }

                /**
                 * NearbyListPresenter reads stores from the database-backed local source.
                 */
                private NearbyListPresenter getNearbyListPresenter() {
                    return new NearbyListPresenter(productLocalSourceProvider.get(), sessionManagerProvider.get(), eventBusProvider.get());
                }

                @Override
                public void inject(StoresFragment arg0) {
                    injectStoresFragment(arg0);
                }

                /**
                 * Base setters, then the stores-specific navigator.
                 */
                private StoresFragment injectStoresFragment(StoresFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getNearbyListPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    StoresFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for HomeAppointmentFragment.
             */
            private final class HomeAppointmentFragmentSubcomponentBuilder extends AndroidInjector.Builder<HomeAppointmentFragment> {
                private HomeAppointmentFragment seedInstance;

                @Override
                public AndroidInjector<HomeAppointmentFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(HomeAppointmentFragment.class.getCanonicalName() + " must be set");
                    }
                    return new HomeAppointmentFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(HomeAppointmentFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Home appointment subcomponent; stateless.
             */
            private final class HomeAppointmentFragmentSubcomponentImpl implements AndroidInjector<HomeAppointmentFragment> {
                private HomeAppointmentFragmentSubcomponentImpl(HomeAppointmentFragmentSubcomponentBuilder builder) {
                }

                /**
                 * PreferencesPresenter shares the session's ProfileRequest with the appointment
                 * activity's presenters.
                 */
                private PreferencesPresenter getPreferencesPresenter() {
                    return new PreferencesPresenter(profileRequestProvider.get(), sessionManagerProvider.get());
                }

                @Override
                public void inject(HomeAppointmentFragment arg0) {
                    injectHomeAppointmentFragment(arg0);
                }

                /**
                 * Flow navigator is the OrderController; the navigator setter receives the shared
                 * Navigator.
                 */
                private HomeAppointmentFragment injectHomeAppointmentFragment(HomeAppointmentFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getPreferencesPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    HomeAppointmentFragmentSetters.injectFlowNavigator(instance, orderControllerProvider.get());
                    HomeAppointmentFragmentSetters.injectNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for OrdersFragment.
             */
            private final class OrdersFragmentSubcomponentBuilder extends AndroidInjector.Builder<OrdersFragment> {
                private OrdersFragment seedInstance;

                @Override
                public AndroidInjector<OrdersFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(OrdersFragment.class.getCanonicalName() + " must be set");
                    }
                    return new OrdersFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(OrdersFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Orders subcomponent; stateless.
             */
            private final class OrdersFragmentSubcomponentImpl implements AndroidInjector<OrdersFragment> {
                private OrdersFragmentSubcomponentImpl(OrdersFragmentSubcomponentBuilder builder) {
                }

                /**
                 * Fully qualified home-package CategoryPresenter over the shop repository and
                 * event bus, distinct from the advisor CategoryPresenter.
                 */
                private ca.zalmerix.newlook.ui.home.presenter.CategoryPresenter getCategoryPresenter() {
                    return new ca.zalmerix.newlook.ui.home.presenter.CategoryPresenter(shopDataSourceProvider.get(), eventBusProvider.get());
                }

                @Override
                public void inject(OrdersFragment arg0) {
                    injectOrdersFragment(arg0);
                }

                /**
                 * Base setters, then the orders-specific navigator.
                 */
                private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getCategoryPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    OrdersFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for OrdersLensesFragment.
             */
            private final class OrdersLensesFragmentSubcomponentBuilder extends AndroidInjector.Builder<OrdersLensesFragment> {
                private OrdersLensesFragment seedInstance;

                @Override
                public AndroidInjector<OrdersLensesFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(OrdersLensesFragment.class.getCanonicalName() + " must be set");
                    }
                    return new OrdersLensesFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(OrdersLensesFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Lens orders subcomponent; stateless.
             */
            private final class OrdersLensesFragmentSubcomponentImpl implements AndroidInjector<OrdersLensesFragment> {
                private OrdersLensesFragmentSubcomponentImpl(OrdersLensesFragmentSubcomponentBuilder builder) {
                }

                /**
                 * OrderHistoryPresenter over SessionManager and the shop repository.
                 */
                private OrderHistoryPresenter getOrderHistoryPresenter() {
                    return new OrderHistoryPresenter(sessionManagerProvider.get(), shopDataSourceProvider.get());
                }

                @Override
                public void inject(OrdersLensesFragment arg0) {
                    injectOrdersLensesFragment(arg0);
                }

                /**
                 * The order navigator setter receives the shared Navigator.
                 */
                private OrdersLensesFragment injectOrdersLensesFragment(OrdersLensesFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getOrderHistoryPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    OrdersLensesFragmentInjector.injectOrderNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for SelectionsFragment.
             */
            private final class SelectionsFragmentSubcomponentBuilder extends AndroidInjector.Builder<SelectionsFragment> {
                private SelectionsFragment seedInstance;

                @Override
                public AndroidInjector<SelectionsFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(SelectionsFragment.class.getCanonicalName() + " must be set");
                    }
                    return new SelectionsFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(SelectionsFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Selections subcomponent; stateless.
             */
            private final class SelectionsFragmentSubcomponentImpl implements AndroidInjector<SelectionsFragment> {
                private SelectionsFragmentSubcomponentImpl(SelectionsFragmentSubcomponentBuilder builder) {
                }

                /**
                 * AccountPresenter needs only the shop repository.
                 */
                private AccountPresenter getAccountPresenter() {
                    return new AccountPresenter(shopDataSourceProvider.get());
                }

                @Override
                public void inject(SelectionsFragment arg0) {
                    injectSelectionsFragment(arg0);
                }

                /**
                 * The removal checker is a fresh FrameChecker per injection over the shared
                 * session storage.
                 */
                private SelectionsFragment injectSelectionsFragment(SelectionsFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getAccountPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    SelectionsFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                    SelectionsFragmentInjector.injectRemovalChecker(instance, new FrameChecker(sessionStorageProvider.get()));
                    return instance;
                }
            }

            /**
             * Builder for MyMakesFragment.
             */
            private final class MyMakesFragmentSubcomponentBuilder extends AndroidInjector.Builder<MyMakesFragment> {
                private MyMakesFragment seedInstance;

                @Override
                public AndroidInjector<MyMakesFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(MyMakesFragment.class.getCanonicalName() + " must be set");
                    }
                    return new MyMakesFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(MyMakesFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * My-makes subcomponent; stateless.
             */
            private final class MyMakesFragmentSubcomponentImpl implements AndroidInjector<MyMakesFragment> {
                private MyMakesFragmentSubcomponentImpl(MyMakesFragmentSubcomponentBuilder builder) {
                }

                /**
                 * BrandListPresenter takes six dependencies, the most of any presenter here,
                 * mixing application singletons with the session-scoped SessionState.
                 */
                private BrandListPresenter getBrandListPresenter() {
                    return new BrandListPresenter(userRepositoryProvider.get(), customerStorageProvider.get(), shopDataSourceProvider.get(), eventBusProvider.get(), sessionStateProvider.get(), sessionManagerProvider.get());
                }

                @Override
                public void inject(MyMakesFragment arg0) {
                    injectMyMakesFragment(arg0);
                }

                /**
                 * Base setters, then the my-makes-specific navigator.
                 */
                private MyMakesFragment injectMyMakesFragment(MyMakesFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getBrandListPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    MyMakesFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for MyPhotosFragment.
             */
            private final class MyPhotosFragmentSubcomponentBuilder extends AndroidInjector.Builder<MyPhotosFragment> {
                private MyPhotosFragment seedInstance;

                @Override
                public AndroidInjector<MyPhotosFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(MyPhotosFragment.class.getCanonicalName() + " must be set");
                    }
                    return new MyPhotosFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(MyPhotosFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * My-photos subcomponent; stateless.
             */
            private final class MyPhotosFragmentSubcomponentImpl implements AndroidInjector<MyPhotosFragment> {
                private MyPhotosFragmentSubcomponentImpl(MyPhotosFragmentSubcomponentBuilder builder) {
                }

                /**
                 * LocalImagesPresenter needs only SessionManager.
                 */
                private LocalImagesPresenter getLocalImagesPresenter() {
                    return new LocalImagesPresenter(sessionManagerProvider.get());
                }

                @Override
                public void inject(MyPhotosFragment arg0) {
                    injectMyPhotosFragment(arg0);
                }

                /**
                 * Base setters, then the my-photos-specific navigator.
                 */
                private MyPhotosFragment injectMyPhotosFragment(MyPhotosFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getLocalImagesPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    MyPhotosFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for ProfileFragment.
             */
            private final class ProfileFragmentSubcomponentBuilder extends AndroidInjector.Builder<ProfileFragment> {
                private ProfileFragment seedInstance;

                @Override
                public AndroidInjector<ProfileFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
                    }
                    return new ProfileFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(ProfileFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Profile subcomponent; stateless.
             */
            private final class ProfileFragmentSubcomponentImpl implements AndroidInjector<ProfileFragment> {
                private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {
                }

                /**
                 * This fragment's presenter is an AddToCartPresenter over SessionManager, the user
                 * repository and customer storage.
                 */
                private AddToCartPresenter getAddToCartPresenter() {
                    return new AddToCartPresenter(sessionManagerProvider.get(), userRepositoryProvider.get(), customerStorageProvider.get());
                }

                @Override
                public void inject(ProfileFragment arg0) {
                    injectProfileFragment(arg0);
                }

                /**
                 * Only the base setters; no profile-specific injector is used.
                 */
                private ProfileFragment injectProfileFragment(ProfileFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getAddToCartPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for SettingsFragment.
             */
            private final class SettingsFragmentSubcomponentBuilder extends AndroidInjector.Builder<SettingsFragment> {
                private SettingsFragment seedInstance;

                @Override
                public AndroidInjector<SettingsFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
                    }
                    return new SettingsFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(SettingsFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Settings subcomponent; stateless.
             */
            private final class SettingsFragmentSubcomponentImpl implements AndroidInjector<SettingsFragment> {
                private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {
                }

                /**
                 * EmptyHomePresenter takes no dependencies.
                 */
                private EmptyHomePresenter getEmptyHomePresenter() {
                    return new EmptyHomePresenter();
                }

                @Override
                public void inject(SettingsFragment arg0) {
                    injectSettingsFragment(arg0);
                }

                /**
                 * Only the base setters.
                 */
                private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getEmptyHomePresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for SettingsFirstFragment.
             */
            private final class SettingsFirstFragmentSubcomponentBuilder extends AndroidInjector.Builder<SettingsFirstFragment> {
                private SettingsFirstFragment seedInstance;

                @Override
                public AndroidInjector<SettingsFirstFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(SettingsFirstFragment.class.getCanonicalName() + " must be set");
                    }
                    return new SettingsFirstFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(SettingsFirstFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * First settings subcomponent; stateless.
             */
            private final class SettingsFirstFragmentSubcomponentImpl implements AndroidInjector<SettingsFirstFragment> {
                private SettingsFirstFragmentSubcomponentImpl(SettingsFirstFragmentSubcomponentBuilder builder) {
                }

                /**
                 * ProfileEditPresenter over session storage, shop repository and SessionManager.
                 */
                private ProfileEditPresenter getProfileEditPresenter() {
                    return new ProfileEditPresenter(sessionStorageProvider.get(), shopDataSourceProvider.get(), sessionManagerProvider.get());
                }

                @Override
                public void inject(SettingsFirstFragment arg0) {
                    injectSettingsFirstFragment(arg0);
                }

                /**
                 * Base setters, then the first-settings navigator.
                 */
                private SettingsFirstFragment injectSettingsFirstFragment(SettingsFirstFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getProfileEditPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    SettingsFirstFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for SettingsSecondFragment.
             */
            private final class SettingsSecondFragmentSubcomponentBuilder extends AndroidInjector.Builder<SettingsSecondFragment> {
                private SettingsSecondFragment seedInstance;

                @Override
                public AndroidInjector<SettingsSecondFragment> build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(SettingsSecondFragment.class.getCanonicalName() + " must be set");
                    }
                    return new SettingsSecondFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(SettingsSecondFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Second settings subcomponent; stateless.
             */
            private final class SettingsSecondFragmentSubcomponentImpl implements AndroidInjector<SettingsSecondFragment> {
                private SettingsSecondFragmentSubcomponentImpl(SettingsSecondFragmentSubcomponentBuilder builder) {
                }

                /**
                 * LoggedInPresenter needs only SessionManager.
                 */
                private LoggedInPresenter getLoggedInPresenter() {
                    return new LoggedInPresenter(sessionManagerProvider.get());
                }

                @Override
                public void inject(SettingsSecondFragment arg0) {
                    injectSettingsSecondFragment(arg0);
                }

                /**
                 * Base setters, then the second-settings navigator.
                 */
                private SettingsSecondFragment injectSettingsSecondFragment(SettingsSecondFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getLoggedInPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    SettingsSecondFragmentInjector.injectNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }
        }

        /**
         * Builder for LensOrderRenewalActivity.
         */
        private final class LensOrderRenewalActivitySubcomponentBuilder extends LensOrderRenewalActivityModule.LensOrderRenewalActivitySubcomponent.Builder {
            private LensOrderRenewalActivity seedInstance;

            @Override
            public LensOrderRenewalActivityModule.LensOrderRenewalActivitySubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(LensOrderRenewalActivity.class.getCanonicalName() + " must be set");
                }
                return new LensOrderRenewalActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LensOrderRenewalActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Lens renewal subcomponent: seven fragment builders plus an AppState cached at this
         * activity level, so the activity presenter and all seven fragment presenters share one
         * AppState.
         */
        private final class LensOrderRenewalActivitySubcomponentImpl implements LensOrderRenewalActivityModule.LensOrderRenewalActivitySubcomponent {
            private Provider<LensRenewalQuantityPickerContract.LensRenewalQuantityPickerPresenter.LensRenewalQuantityPickerPresenterImpl> lensRenewalQuantityPickerFragmentSubcomponentBuilderProvider;
            private Provider<LensRenewalAddressesContract.LensRenewalAddressesPresenter.LensRenewalAddressesPresenterImpl> lensRenewalAddressesFragmentSubcomponentBuilderProvider;
            private Provider<LensExpeditionModesContract.LensExpeditionModesPresenter.LensExpeditionModesPresenterImpl> lensExpeditionModesFragmentSubcomponentBuilderProvider;
            private Provider<LensRenewalStoresPickerContract.LensRenewalStoresPickerPresenter.LensRenewalStoresPickerPresenterImpl> lensRenewalStoresPickerFragmentSubcomponentBuilderProvider;
            private Provider<LensRenewalCreditCardContract.LensRenewalCreditCardPresenter.LensRenewalCreditCardPresenterImpl> lensRenewalCreditCardFragmentSubcomponentBuilderProvider;
            private Provider<LensRenewalConfirmationContract.LensRenewalConfirmationPresenter.LensRenewalConfirmationPresenterImpl> lensRenewalConfirmationFragmentSubcomponentBuilderProvider;
            private Provider<LensOrderDetailsContract.LensOrderDetailsPresenter.LensOrderDetailsPresenterImpl> lensOrderDetailsFragmentSubcomponentBuilderProvider;
            private Provider<AppState> appStateProvider;

            private LensOrderRenewalActivitySubcomponentImpl(LensOrderRenewalActivitySubcomponentBuilder builder) {
                initialize(builder);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final LensOrderRenewalActivitySubcomponentBuilder builder) {
                // One AppState per lens renewal subcomponent; a new activity instance gets a new
                // subcomponent and so a fresh AppState, while its fragments, injected through this
                // subcomponent's map, see the same one.
                this.appStateProvider = DoubleCheck.provider(AppStateFactory.getInstance());
                // Each of the seven fragment providers returns a new builder per call.
                this.lensRenewalQuantityPickerFragmentSubcomponentBuilderProvider =
                        new Provider<LensRenewalQuantityPickerContract.LensRenewalQuantityPickerPresenter.LensRenewalQuantityPickerPresenterImpl>() {
                            @Override
                            public LensRenewalQuantityPickerContract.LensRenewalQuantityPickerPresenter.LensRenewalQuantityPickerPresenterImpl get() {
                                return new LensRenewalQuantityPickerFragmentSubcomponentBuilder();
                            }
                        };
                this.lensRenewalAddressesFragmentSubcomponentBuilderProvider =
                        new Provider<LensRenewalAddressesContract.LensRenewalAddressesPresenter.LensRenewalAddressesPresenterImpl>() {
                            @Override
                            public LensRenewalAddressesContract.LensRenewalAddressesPresenter.LensRenewalAddressesPresenterImpl get() {
                                return new LensRenewalAddressesFragmentSubcomponentBuilder();
                            }
                        };
                this.lensExpeditionModesFragmentSubcomponentBuilderProvider =
                        new Provider<LensExpeditionModesContract.LensExpeditionModesPresenter.LensExpeditionModesPresenterImpl>() {
                            @Override
                            public LensExpeditionModesContract.LensExpeditionModesPresenter.LensExpeditionModesPresenterImpl get() {
                                return new LensExpeditionModesFragmentSubcomponentBuilder();
                            }
                        };
                this.lensRenewalStoresPickerFragmentSubcomponentBuilderProvider =
                        new Provider<LensRenewalStoresPickerContract.LensRenewalStoresPickerPresenter.LensRenewalStoresPickerPresenterImpl>() {
                            @Override
                            public LensRenewalStoresPickerContract.LensRenewalStoresPickerPresenter.LensRenewalStoresPickerPresenterImpl get() {
                                return new LensRenewalStoresPickerFragmentSubcomponentBuilder();
                            }
                        };
                this.lensRenewalCreditCardFragmentSubcomponentBuilderProvider =
                        new Provider<LensRenewalCreditCardContract.LensRenewalCreditCardPresenter.LensRenewalCreditCardPresenterImpl>() {
                            @Override
                            public LensRenewalCreditCardContract.LensRenewalCreditCardPresenter.LensRenewalCreditCardPresenterImpl get() {
                                return new LensRenewalCreditCardFragmentSubcomponentBuilder();
                            }
                        };
                this.lensRenewalConfirmationFragmentSubcomponentBuilderProvider =
                        new Provider<LensRenewalConfirmationContract.LensRenewalConfirmationPresenter.LensRenewalConfirmationPresenterImpl>() {
                            @Override
                            public LensRenewalConfirmationContract.LensRenewalConfirmationPresenter.LensRenewalConfirmationPresenterImpl get() {
                                return new LensRenewalConfirmationFragmentSubcomponentBuilder();
                            }
                        };
                this.lensOrderDetailsFragmentSubcomponentBuilderProvider =
                        new Provider<LensOrderDetailsContract.LensOrderDetailsPresenter.LensOrderDetailsPresenterImpl>() {
                            @Override
                            public LensOrderDetailsContract.LensOrderDetailsPresenter.LensOrderDetailsPresenterImpl get() {
                                return new LensOrderDetailsFragmentSubcomponentBuilder();
                            }
                        };
            }

            /**
             * Seven-entry map for the quantity, addresses, expedition, stores, credit card,
             * confirmation and order details fragments.
             */
            private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(7)
                        .put(LensRenewalQuantityPickerFragment.class, (Provider) lensRenewalQuantityPickerFragmentSubcomponentBuilderProvider)
                        .put(LensRenewalAddressesFragment.class, (Provider) lensRenewalAddressesFragmentSubcomponentBuilderProvider)
                        .put(LensExpeditionModesFragment.class, (Provider) lensExpeditionModesFragmentSubcomponentBuilderProvider)
                        .put(LensRenewalStoresPickerFragment.class, (Provider) lensRenewalStoresPickerFragmentSubcomponentBuilderProvider)
                        .put(LensRenewalCreditCardFragment.class, (Provider) lensRenewalCreditCardFragmentSubcomponentBuilderProvider)
                        .put(LensRenewalConfirmationFragment.class, (Provider) lensRenewalConfirmationFragmentSubcomponentBuilderProvider)
                        .put(LensOrderDetailsFragment.class, (Provider) lensOrderDetailsFragmentSubcomponentBuilderProvider)
                        .build();
            }

            /**
             * Rebuilt per call; nested fragment subcomponents use it for child fragments.
             */
            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
            }

            /**
             * LensLookupPresenter over the activity's AppState and the shop repository.
             */
            private LensLookupPresenter getLensLookupPresenter() {
                return new LensLookupPresenter(appStateProvider.get(), shopDataSourceProvider.get());
            }

            @Override
            public void inject(LensOrderRenewalActivity arg0) {
                injectLensOrderRenewalActivity(arg0);
            }

            /**
             * AuthenticatedActivityInjector adds session manager and navigator after the base
             * setters.
             */
            private LensOrderRenewalActivity injectLensOrderRenewalActivity(LensOrderRenewalActivity instance) {
                BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseActivityInjector.setPresenter(instance, getLensLookupPresenter());
                AuthenticatedActivityInjector.setDataManager(instance, sessionManagerProvider.get());
                AuthenticatedActivityInjector.setNavigator(instance, navigatorProvider.get());
                return instance;
            }

            /**
             * Builder for LensRenewalQuantityPickerFragment.
             */
            private final class LensRenewalQuantityPickerFragmentSubcomponentBuilder extends LensRenewalQuantityPickerContract.LensRenewalQuantityPickerPresenter.LensRenewalQuantityPickerPresenterImpl {
                private LensRenewalQuantityPickerFragment seedInstance;

                @Override
                public LensRenewalQuantityPickerContract.LensRenewalQuantityPickerPresenter build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(LensRenewalQuantityPickerFragment.class.getCanonicalName() + " must be set");
                    }
                    return new LensRenewalQuantityPickerFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(LensRenewalQuantityPickerFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Quantity picker subcomponent; stateless.
             */
            private final class LensRenewalQuantityPickerFragmentSubcomponentImpl implements LensRenewalQuantityPickerContract.LensRenewalQuantityPickerPresenter {
                private LensRenewalQuantityPickerFragmentSubcomponentImpl(LensRenewalQuantityPickerFragmentSubcomponentBuilder builder) {
                }

                /**
                 * EyeParamsPresenter over the shop repository and the shared AppState.
                 */
                private EyeParamsPresenter getEyeParamsPresenter() {
                    return new EyeParamsPresenter(shopDataSourceProvider.get(), appStateProvider.get());
                }

                @Override
                public void inject(LensRenewalQuantityPickerFragment arg0) {
                    injectLensRenewalQuantityPickerFragment(arg0);
                }

                /**
                 * Standard setter sequence with a fresh EyeParamsPresenter.
                 */
                private LensRenewalQuantityPickerFragment injectLensRenewalQuantityPickerFragment(LensRenewalQuantityPickerFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getEyeParamsPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for LensRenewalAddressesFragment.
             */
            private final class LensRenewalAddressesFragmentSubcomponentBuilder extends LensRenewalAddressesContract.LensRenewalAddressesPresenter.LensRenewalAddressesPresenterImpl {
                private LensRenewalAddressesFragment seedInstance;

                @Override
                public LensRenewalAddressesContract.LensRenewalAddressesPresenter build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(LensRenewalAddressesFragment.class.getCanonicalName() + " must be set");
                    }
                    return new LensRenewalAddressesFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(LensRenewalAddressesFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Addresses subcomponent; stateless.
             */
            private final class LensRenewalAddressesFragmentSubcomponentImpl implements LensRenewalAddressesContract.LensRenewalAddressesPresenter {
                private LensRenewalAddressesFragmentSubcomponentImpl(LensRenewalAddressesFragmentSubcomponentBuilder builder) {
                }

                /**
                 * LensPrescriptionPresenter takes four dependencies, including the shared AppState
                 * and session storage.
                 */
                private LensPrescriptionPresenter getLensPrescriptionPresenter() {
                    return new LensPrescriptionPresenter(appStateProvider.get(), sessionManagerProvider.get(), shopDataSourceProvider.get(), sessionStorageProvider.get());
                }

                @Override
                public void inject(LensRenewalAddressesFragment arg0) {
                    injectLensRenewalAddressesFragment(arg0);
                }

                /**
                 * Standard setter sequence with a fresh LensPrescriptionPresenter.
                 */
                private LensRenewalAddressesFragment injectLensRenewalAddressesFragment(LensRenewalAddressesFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getLensPrescriptionPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for LensExpeditionModesFragment.
             */
            private final class LensExpeditionModesFragmentSubcomponentBuilder extends LensExpeditionModesContract.LensExpeditionModesPresenter.LensExpeditionModesPresenterImpl {
                private LensExpeditionModesFragment seedInstance;

                @Override
                public LensExpeditionModesContract.LensExpeditionModesPresenter build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(LensExpeditionModesFragment.class.getCanonicalName() + " must be set");
                    }
                    return new LensExpeditionModesFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(LensExpeditionModesFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Expedition modes subcomponent; stateless.
             */
            private final class LensExpeditionModesFragmentSubcomponentImpl implements LensExpeditionModesContract.LensExpeditionModesPresenter {
                private LensExpeditionModesFragmentSubcomponentImpl(LensExpeditionModesFragmentSubcomponentBuilder builder) {
                }

                /**
                 * LensCartPresenter over the shop repository and the shared AppState.
                 */
                private LensCartPresenter getLensCartPresenter() {
                    return new LensCartPresenter(shopDataSourceProvider.get(), appStateProvider.get());
                }

                @Override
                public void inject(LensExpeditionModesFragment arg0) {
                    injectLensExpeditionModesFragment(arg0);
                }

                /**
                 * Standard setter sequence with a fresh LensCartPresenter.
                 */
                private LensExpeditionModesFragment injectLensExpeditionModesFragment(LensExpeditionModesFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getLensCartPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for LensRenewalStoresPickerFragment.
             */
            private final class LensRenewalStoresPickerFragmentSubcomponentBuilder extends LensRenewalStoresPickerContract.LensRenewalStoresPickerPresenter.LensRenewalStoresPickerPresenterImpl {
                private LensRenewalStoresPickerFragment seedInstance;

                @Override
                public LensRenewalStoresPickerContract.LensRenewalStoresPickerPresenter build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(LensRenewalStoresPickerFragment.class.getCanonicalName() + " must be set");
                    }
                    return new LensRenewalStoresPickerFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(LensRenewalStoresPickerFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Stores picker subcomponent; stateless.
             */
            private final class LensRenewalStoresPickerFragmentSubcomponentImpl implements LensRenewalStoresPickerContract.LensRenewalStoresPickerPresenter {
                private LensRenewalStoresPickerFragmentSubcomponentImpl(LensRenewalStoresPickerFragmentSubcomponentBuilder builder) {
                }

                /**
                 * StorePickupPresenter reads stores from the database-backed local source and
                 * shares the AppState.
                 */
                private StorePickupPresenter getStorePickupPresenter() {
                    return new StorePickupPresenter(productLocalSourceProvider.get(), sessionManagerProvider.get(), appStateProvider.get());
                }

                @Override
                public void inject(LensRenewalStoresPickerFragment arg0) {
                    injectLensRenewalStoresPickerFragment(arg0);
                }

                /**
                 * Standard setter sequence with a fresh StorePickupPresenter.
                 */
                private LensRenewalStoresPickerFragment injectLensRenewalStoresPickerFragment(LensRenewalStoresPickerFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getStorePickupPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for LensRenewalCreditCardFragment.
             */
            private final class LensRenewalCreditCardFragmentSubcomponentBuilder extends LensRenewalCreditCardContract.LensRenewalCreditCardPresenter.LensRenewalCreditCardPresenterImpl {
                private LensRenewalCreditCardFragment seedInstance;

                @Override
                public LensRenewalCreditCardContract.LensRenewalCreditCardPresenter build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(LensRenewalCreditCardFragment.class.getCanonicalName() + " must be set");
                    }
                    return new LensRenewalCreditCardFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(LensRenewalCreditCardFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Credit card subcomponent; stateless.
             */
            private final class LensRenewalCreditCardFragmentSubcomponentImpl implements LensRenewalCreditCardContract.LensRenewalCreditCardPresenter {
                private LensRenewalCreditCardFragmentSubcomponentImpl(LensRenewalCreditCardFragmentSubcomponentBuilder builder) {
                }

                /**
                 * LensSelectionPresenter needs only the shared AppState.
                 */
                private LensSelectionPresenter getLensSelectionPresenter() {
                    return new LensSelectionPresenter(appStateProvider.get());
                }

                @Override
                public void inject(LensRenewalCreditCardFragment arg0) {
                    injectLensRenewalCreditCardFragment(arg0);
                }

                /**
                 * Standard setter sequence with a fresh LensSelectionPresenter.
                 */
                private LensRenewalCreditCardFragment injectLensRenewalCreditCardFragment(LensRenewalCreditCardFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getLensSelectionPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for LensRenewalConfirmationFragment.
             */
            private final class LensRenewalConfirmationFragmentSubcomponentBuilder extends LensRenewalConfirmationContract.LensRenewalConfirmationPresenter.LensRenewalConfirmationPresenterImpl {
                private LensRenewalConfirmationFragment seedInstance;

                @Override
                public LensRenewalConfirmationContract.LensRenewalConfirmationPresenter build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(LensRenewalConfirmationFragment.class.getCanonicalName() + " must be set");
                    }
                    return new LensRenewalConfirmationFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(LensRenewalConfirmationFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Confirmation subcomponent; stateless.
             */
            private final class LensRenewalConfirmationFragmentSubcomponentImpl implements LensRenewalConfirmationContract.LensRenewalConfirmationPresenter {
                private LensRenewalConfirmationFragmentSubcomponentImpl(LensRenewalConfirmationFragmentSubcomponentBuilder builder) {
                }

                /**
                 * LensCheckoutPresenter over the shared AppState and the shop repository.
                 */
                private LensCheckoutPresenter getLensCheckoutPresenter() {
                    return new LensCheckoutPresenter(appStateProvider.get(), shopDataSourceProvider.get());
                }

                @Override
                public void inject(LensRenewalConfirmationFragment arg0) {
                    injectLensRenewalConfirmationFragment(arg0);
                }

                /**
                 * Standard setter sequence with a fresh LensCheckoutPresenter.
                 */
                private LensRenewalConfirmationFragment injectLensRenewalConfirmationFragment(LensRenewalConfirmationFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getLensCheckoutPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    return instance;
                }
            }

            /**
             * Builder for LensOrderDetailsFragment.
             */
            private final class LensOrderDetailsFragmentSubcomponentBuilder extends LensOrderDetailsContract.LensOrderDetailsPresenter.LensOrderDetailsPresenterImpl {
                private LensOrderDetailsFragment seedInstance;

                @Override
                public LensOrderDetailsContract.LensOrderDetailsPresenter build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(LensOrderDetailsFragment.class.getCanonicalName() + " must be set");
                    }
                    return new LensOrderDetailsFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(LensOrderDetailsFragment arg0) {
                    this.seedInstance = Preconditions.checkNotNull(arg0);
                }
            }

            /**
             * Order details subcomponent; stateless.
             */
            private final class LensOrderDetailsFragmentSubcomponentImpl implements LensOrderDetailsContract.LensOrderDetailsPresenter {
                private LensOrderDetailsFragmentSubcomponentImpl(LensOrderDetailsFragmentSubcomponentBuilder builder) {
                }

                /**
                 * LensDetailsPresenter needs only the shared AppState.
                 */
                private LensDetailsPresenter getLensDetailsPresenter() {
                    return new LensDetailsPresenter(appStateProvider.get());
                }

                @Override
                public void inject(LensOrderDetailsFragment arg0) {
                    injectLensOrderDetailsFragment(arg0);
                }

                /**
                 * After the base setters, LensOrderDetailsFragmentHelper.setDetails receives the
                 * shared Navigator.
                 */
                private LensOrderDetailsFragment injectLensOrderDetailsFragment(LensOrderDetailsFragment instance) {
                    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    BaseFragmentInjector.setPresenter(instance, getLensDetailsPresenter());
                    BaseFragmentInjector.setDataManager(instance, sessionManagerProvider.get());
                    BaseFragmentInjector.setNavigator(instance, navigatorProvider.get());
                    LensOrderDetailsFragmentHelper.setDetails(instance, navigatorProvider.get());
                    return instance;
                }
            }
        }

        /**
         * Builder for OrderActivity.
         */
        private final class OrderActivitySubcomponentBuilder extends OrderActivityModule.OrderActivitySubcomponent.Builder {
            private OrderActivity seedInstance;

            @Override
            public OrderActivityModule.OrderActivitySubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(OrderActivity.class.getCanonicalName() + " must be set");
                }
                return new OrderActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(OrderActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Order subcomponent: one presenter provider and no fragments.
         */
        private final class OrderActivitySubcomponentImpl implements OrderActivityModule.OrderActivitySubcomponent {
            private Provider<OrderPresenter> orderPresenterProvider;

            private OrderActivitySubcomponentImpl(OrderActivitySubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * OrderPresenterFactory receives the shop repository provider; not cached, so each
             * injection obtains its presenter through the factory.
             */
            @SuppressWarnings("unchecked")
            private void initialize(final OrderActivitySubcomponentBuilder builder) {
                this.orderPresenterProvider = OrderPresenterFactory.create(shopDataSourceProvider);
            }

            /**
             * Empty fragment map for the order screen.
             */
            private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap();
            }

            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
            }

            @Override
            public void inject(OrderActivity arg0) {
                injectOrderActivity(arg0);
            }

            /**
             * Only fragment injector and presenter are set.
             */
            private OrderActivity injectOrderActivity(OrderActivity instance) {
                BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseActivityInjector.setPresenter(instance, orderPresenterProvider.get());
                return instance;
            }
        }

        /**
         * Builder for PhotoPreviewActivity.
         */
        private final class PhotoPreviewActivitySubcomponentBuilder extends PhotoPreviewActivityModule.PhotoPreviewActivitySubcomponent.Builder {
            private PhotoPreviewActivity seedInstance;

            @Override
            public PhotoPreviewActivityModule.PhotoPreviewActivitySubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(PhotoPreviewActivity.class.getCanonicalName() + " must be set");
                }
                return new PhotoPreviewActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PhotoPreviewActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Photo preview subcomponent: no fragment map and no presenter.
         */
        private final class PhotoPreviewActivitySubcomponentImpl implements PhotoPreviewActivityModule.PhotoPreviewActivitySubcomponent {
            private PhotoPreviewActivitySubcomponentImpl(PhotoPreviewActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(PhotoPreviewActivity arg0) {
                injectPhotoPreviewActivity(arg0);
            }

            /**
             * The only member set is the user session, which receives SessionManager.
             */
            private PhotoPreviewActivity injectPhotoPreviewActivity(PhotoPreviewActivity instance) {
                PhotoPreviewSetter.setUserSession(instance, sessionManagerProvider.get());
                return instance;
            }
        }

        /**
         * Builder for ProductDetailsActivity.
         */
        private final class ProductDetailsActivitySubcomponentBuilder extends ProductDetailsActivityModule.ProductDetailsActivitySubcomponent.Builder {
            private ProductDetailsActivity seedInstance;

            @Override
            public ProductDetailsActivityModule.ProductDetailsActivitySubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(ProductDetailsActivity.class.getCanonicalName() + " must be set");
                }
                return new ProductDetailsActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ProductDetailsActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Product details subcomponent with no fragments registered.
         */
        private final class ProductDetailsActivitySubcomponentImpl implements ProductDetailsActivityModule.ProductDetailsActivitySubcomponent {
            private ProductDetailsActivitySubcomponentImpl(ProductDetailsActivitySubcomponentBuilder builder) {
            }

            /**
             * Empty fragment map for the product details screen.
             */
            private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap();
            }

            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
            }

            /**
             * ProductPresenter over the shop repository and SessionManager.
             */
            private ProductPresenter getProductPresenter() {
                return new ProductPresenter(shopDataSourceProvider.get(), sessionManagerProvider.get());
            }

            @Override
            public void inject(ProductDetailsActivity arg0) {
                injectProductDetailsActivity(arg0);
            }

            /**
             * Only fragment injector and presenter are set.
             */
            private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
                BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseActivityInjector.setPresenter(instance, getProductPresenter());
                return instance;
            }
        }

        /**
         * Builder for StoreActivity.
         */
        private final class StoreActivitySubcomponentBuilder extends AndroidInjector.Builder<StoreActivity> {
            private StoreActivity seedInstance;

            @Override
            public AndroidInjector<StoreActivity> build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(StoreActivity.class.getCanonicalName() + " must be set");
                }
                return new StoreActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(StoreActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Store subcomponent with no fragments registered.
         */
        private final class StoreActivitySubcomponentImpl implements AndroidInjector<StoreActivity> {
            private StoreActivitySubcomponentImpl(StoreActivitySubcomponentBuilder builder) {
            }

            /**
             * Empty fragment map for the store screen.
             */
            private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap();
            }

            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
            }

            /**
             * CartPresenterImpl over the user repository, customer storage, SessionManager and
             * event bus.
             */
            private CartPresenterImpl getCartPresenterImpl() {
                return new CartPresenterImpl(userRepositoryProvider.get(), customerStorageProvider.get(), sessionManagerProvider.get(), eventBusProvider.get());
            }

            @Override
            public void inject(StoreActivity arg0) {
                injectStoreActivity(arg0);
            }

            /**
             * setAnalytics receives the session-scoped OrderController, followed by the shared
             * navigator.
             */
            private StoreActivity injectStoreActivity(StoreActivity instance) {
                BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseActivityInjector.setPresenter(instance, getCartPresenterImpl());
                StoreActivityInjector.setAnalytics(instance, orderControllerProvider.get());
                StoreActivityInjector.setNavigator(instance, navigatorProvider.get());
                return instance;
            }
        }

        /**
         * Builder for PushOrderDetailsActivity.
         */
        private final class PushOrderDetailsActivitySubcomponentBuilder extends AndroidInjector.Builder<PushOrderDetailsActivity> {
            private PushOrderDetailsActivity seedInstance;

            @Override
            public AndroidInjector<PushOrderDetailsActivity> build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(PushOrderDetailsActivity.class.getCanonicalName() + " must be set");
                }
                return new PushOrderDetailsActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PushOrderDetailsActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Push order details subcomponent with no fragments registered.
         */
        private final class PushOrderDetailsActivitySubcomponentImpl implements AndroidInjector<PushOrderDetailsActivity> {
            private PushOrderDetailsActivitySubcomponentImpl(PushOrderDetailsActivitySubcomponentBuilder builder) {
            }

            /**
             * Empty fragment map for this screen.
             */
            private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap();
            }

            private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
            }

            /**
             * OrderDetailsPresenter over SessionManager and the shop repository.
             */
            private OrderDetailsPresenter getOrderDetailsPresenter() {
                return new OrderDetailsPresenter(sessionManagerProvider.get(), shopDataSourceProvider.get());
            }

            @Override
            public void inject(PushOrderDetailsActivity arg0) {
                injectPushOrderDetailsActivity(arg0);
            }

            /**
             * The navigator is set through both AuthenticatedActivityInjector and
             * PushOrderDetailsActivityInjector; both receive the same cached Navigator.
             */
            private PushOrderDetailsActivity injectPushOrderDetailsActivity(PushOrderDetailsActivity instance) {
                BaseActivityInjector.setFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
                BaseActivityInjector.setPresenter(instance, getOrderDetailsPresenter());
                AuthenticatedActivityInjector.setDataManager(instance, sessionManagerProvider.get());
                AuthenticatedActivityInjector.setNavigator(instance, navigatorProvider.get());
                PushOrderDetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
                return instance;
            }
        }

        /**
         * Builder for TakePhotoActivity.
         */
        private final class TakePhotoActivitySubcomponentBuilder extends AndroidInjector.Builder<TakePhotoActivity> {
            private TakePhotoActivity seedInstance;

            @Override
            public AndroidInjector<TakePhotoActivity> build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(TakePhotoActivity.class.getCanonicalName() + " must be set");
                }
                return new TakePhotoActivitySubcomponentImpl(this);
            }

            @Override
            public void seedInstance(TakePhotoActivity arg0) {
                this.seedInstance = Preconditions.checkNotNull(arg0);
            }
        }

        /**
         * Take-photo subcomponent: no fragment map and no presenter.
         */
        private final class TakePhotoActivitySubcomponentImpl implements AndroidInjector<TakePhotoActivity> {
            private TakePhotoActivitySubcomponentImpl(TakePhotoActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(TakePhotoActivity arg0) {
                injectTakePhotoActivity(arg0);
            }

            /**
             * Only the session is set, with SessionManager.
             */
            private TakePhotoActivity injectTakePhotoActivity(TakePhotoActivity instance) {
                TakePhotoSetter.setSession(instance, sessionManagerProvider.get());
                return instance;
            }
        }
    }
}
