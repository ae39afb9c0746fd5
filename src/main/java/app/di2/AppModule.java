/*
 * Builds the one Koin module that maps 36 view-model and store classes to the factory lambdas that
 * construct them. The static initializer creates an empty module, runs AppModuleDefinition against
 * it once, and then publishes the filled module in appModule. AppModuleDefinition.invoke repeats
 * one pattern per class: build a factory-kind BeanDefinition bound to the module's root scope, add
 * it to the module's definition set, then pass it to KoinExtensions.addViewModel. Each factory
 * lambda pulls its own dependencies from the scope it is invoked with, so every type a factory
 * asks for needs a definition in some loaded module.
 */
package app.di2;

import java.util.Collections;

import account.AccountViewModel;
import app.accountinfo.AccountInformationViewModel;
import app.dorbetra.ui.ProfileViewModel;
import app.boardlist.BoardListViewModel;
import app.boardlist.stats.HostBoardListViewModel;
import app.changeplan.ChangePlanViewModel;
import app.countrydetail.CountryDetailViewModel;
import app.forgotpassword.ForgotPasswordViewModel;
import app.home.collect.HomeViewModel;
import app.multihop.MultiHopViewModel;
import app.protocol.settings.ProtocolSettingsViewModel;
import app.setting.autoconnect.DashboardViewModel;
import app.setting.theme.SettingThemeViewModel;
import app.splash.LibraryStateStore;
import app.staticip.ServerListViewModel;
import app.ui.language.AppSettingsViewModel;
import app.ui.login.LoginViewModel;
import app.ui.main.StartupViewModel;
import app.ui.register.RegisterViewModel;
import app.webview.WebViewModel;
import intro.BookmarkStore;
import changepassword.ChangePasswordViewModel;
import contactus.ContactUsViewModel;
import ui.dns.ContentViewModel;
import app.download.DownloadViewModel;
import extensions.KoinExtensions;
import history.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import license.LicenseViewModel;
import location.LocationViewModel;
import log.LogViewModel;
import main.AskedViewModel;
import app.protocol.settings.NotesViewModel;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import payment.SubscriptionListViewModel;
import protocol.ProtocolViewModel;
import org.koin.core.module.ModuleKt;
import simple.SimpleViewModel;
import subscription.SubscriptionViewModel;
import ui.selectplan.SelectPlanViewModel;

/**
 * Never instantiated; callers read the finished module through the static appModule field.
 */
public final class AppModule {
    /**
     * Assigned once in the static block below and final afterward, so every reader sees the same
     * Module object with all 36 definitions already added.
     */
    public static final Module appModule;

    static {
        // Uses the shared lambda instance rather than a new one; it holds no fields, so reusing it
        // changes nothing.
        AppModuleDefinition definition = AppModuleDefinition.INSTANCE;
        // In Koin's Module(createAtStart, override) constructor both flags are false here, so
        // definitions are built only when first requested and are not marked as allowed to replace
        // an earlier definition of the same type.
        Module module = new Module(false, false);
        // Fills the module in place before it is published; if any registration throws, class
        // initialization fails and appModule is never assigned.
        definition.invoke(module);
        // Assigned only after invoke has returned, so the field is never seen holding a partly
        // filled module.
        appModule = module;
    }

    /**
     * Kotlin-style one-argument lambda that takes the Module as its receiver parameter and returns
     * Unit; all registration happens in its invoke body.
     */
    public static final class AppModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

        public AppModuleDefinition() {
            // Arity 1 matches the single Module parameter of Function1.
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Unit invoke(Module $this$module) {
            // Rejects a null module before any definition is built, so a bad call cannot leave the
            // module half filled.
            Intrinsics.checkNotNullParameter($this$module, "$this$module");
            // StartupViewModel entry. The null qualifier means lookups match on the class alone,
            // Kind.Factory makes Koin call the lambda again on every request instead of caching
            // one instance, and the empty list means the definition answers only to
            // StartupViewModel itself, not to any supertype. LibraryViewModelFactory resolves
            // AppPreference, SubscriptionRepository and UserRepository for it.
            BeanDefinition moduleFactoryDefinition = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(StartupViewModel.class), null, LibraryViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            // In Koin this definition set rejects a second definition with the same class,
            // qualifier and scope when overriding is off, so each class may appear only once in
            // this method; adding a duplicate would throw during class initialization.
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition);
            // Every entry below repeats the same three steps in this order: build the definition,
            // add it to the set, then pass it to KoinExtensions.addViewModel.
            KoinExtensions.addViewModel(moduleFactoryDefinition);
            // LibraryStateStore is bound to PurchaseViewModelFactory with the same unqualified,
            // factory-kind options as the entry above.
            BeanDefinition moduleFactoryDefinition2 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(LibraryStateStore.class), null, PurchaseViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition2);
            KoinExtensions.addViewModel(moduleFactoryDefinition2);
            BeanDefinition moduleFactoryDefinition3 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, LoginViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition3);
            KoinExtensions.addViewModel(moduleFactoryDefinition3);
            BeanDefinition moduleFactoryDefinition4 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(RegisterViewModel.class), null, RegisterViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition4);
            KoinExtensions.addViewModel(moduleFactoryDefinition4);
            // BookmarkStore goes through the same addViewModel step as the view-model entries
            // around it.
            BeanDefinition moduleFactoryDefinition5 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(BookmarkStore.class), null, BookmarkStoreFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition5);
            KoinExtensions.addViewModel(moduleFactoryDefinition5);
            BeanDefinition moduleFactoryDefinition6 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class), null, ForgotPasswordViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition6);
            KoinExtensions.addViewModel(moduleFactoryDefinition6);
            BeanDefinition moduleFactoryDefinition7 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, HomeViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition7);
            KoinExtensions.addViewModel(moduleFactoryDefinition7);
            // SimpleViewModelFactory needs nothing from the scope, so this entry resolves even
            // when no other definitions are loaded.
            BeanDefinition moduleFactoryDefinition8 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(SimpleViewModel.class), null, SimpleViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition8);
            KoinExtensions.addViewModel(moduleFactoryDefinition8);
            // SelectPlanViewModel is built by BadgeViewModelFactory, which resolves
            // SubscriptionRepository and UserRepository; both need unqualified definitions for
            // this lookup to succeed.
            BeanDefinition moduleFactoryDefinition9 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(SelectPlanViewModel.class), null, BadgeViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition9);
            KoinExtensions.addViewModel(moduleFactoryDefinition9);
            BeanDefinition moduleFactoryDefinition10 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(ChangePlanViewModel.class), null, ChangePlanViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition10);
            KoinExtensions.addViewModel(moduleFactoryDefinition10);
            BeanDefinition moduleFactoryDefinition11 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(ProtocolViewModel.class), null, ProtocolViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition11);
            KoinExtensions.addViewModel(moduleFactoryDefinition11);
            BeanDefinition moduleFactoryDefinition12 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(LocationViewModel.class), null, LocationViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition12);
            KoinExtensions.addViewModel(moduleFactoryDefinition12);
            BeanDefinition moduleFactoryDefinition13 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(LogViewModel.class), null, LogViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition13);
            KoinExtensions.addViewModel(moduleFactoryDefinition13);
            BeanDefinition moduleFactoryDefinition14 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(HostBoardListViewModel.class), null, HostBoardListViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition14);
            KoinExtensions.addViewModel(moduleFactoryDefinition14);
            BeanDefinition moduleFactoryDefinition15 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(MultiHopViewModel.class), null, MultihopViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition15);
            KoinExtensions.addViewModel(moduleFactoryDefinition15);
            BeanDefinition moduleFactoryDefinition16 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(BoardListViewModel.class), null, BoardListViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition16);
            KoinExtensions.addViewModel(moduleFactoryDefinition16);
            BeanDefinition moduleFactoryDefinition17 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(ServerListViewModel.class), null, StaticIpViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition17);
            KoinExtensions.addViewModel(moduleFactoryDefinition17);
            // AccountViewModel is built by ShelfViewModelFactory, which resolves UserRepository,
            // BookRepository, VpnBehaviorManager and AppPreference in that order.
            BeanDefinition moduleFactoryDefinition18 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(AccountViewModel.class), null, ShelfViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition18);
            KoinExtensions.addViewModel(moduleFactoryDefinition18);
            // CountryDetailViewModel is built by ReaderViewModelFactory from AppPreference,
            // MapRepository, VpnBehaviorManager and ServerRepository.
            BeanDefinition moduleFactoryDefinition19 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(CountryDetailViewModel.class), null, ReaderViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition19);
            KoinExtensions.addViewModel(moduleFactoryDefinition19);
            // AccountInformationViewModel is built by SearchViewModelFactory from AppPreference,
            // UserRepository and VpnBehaviorManager.
            BeanDefinition moduleFactoryDefinition20 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(AccountInformationViewModel.class), null, SearchViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition20);
            KoinExtensions.addViewModel(moduleFactoryDefinition20);
            // ProfileViewModel is built from UserRepository and VpnBehaviorManager, with
            // VpnBehaviorManager resolved first.
            BeanDefinition moduleFactoryDefinition21 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, ProfileViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition21);
            KoinExtensions.addViewModel(moduleFactoryDefinition21);
            // DownloadViewModel is built from AppPreference, BookRepository and
            // VpnBehaviorManager; BookRepository is needed only by this factory and
            // ShelfViewModelFactory.
            BeanDefinition moduleFactoryDefinition22 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(DownloadViewModel.class), null, DownloadViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition22);
            KoinExtensions.addViewModel(moduleFactoryDefinition22);
            // SubscriptionListViewModel is built by SyncViewModelFactory from VpnBehaviorManager
            // and SubscriptionRepository.
            BeanDefinition moduleFactoryDefinition23 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(SubscriptionListViewModel.class), null, SyncViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition23);
            KoinExtensions.addViewModel(moduleFactoryDefinition23);
            // ProtocolSettingsViewModel is built by BookmarkViewModelFactory from
            // VpnBehaviorManager and AppPreference.
            BeanDefinition moduleFactoryDefinition24 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(ProtocolSettingsViewModel.class), null, BookmarkViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition24);
            KoinExtensions.addViewModel(moduleFactoryDefinition24);
            // SettingsViewModel takes the same two dependencies as the entry above, resolved in
            // the same order.
            BeanDefinition moduleFactoryDefinition25 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, SettingsViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition25);
            KoinExtensions.addViewModel(moduleFactoryDefinition25);
            // NotesViewModel is the only entry whose factory here asks for an AppsManager, besides
            // VpnBehaviorManager and AppPreference.
            BeanDefinition moduleFactoryDefinition26 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(NotesViewModel.class), null, NotesViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition26);
            KoinExtensions.addViewModel(moduleFactoryDefinition26);
            // DashboardViewModelFactory asks for five dependencies, the most among the factories
            // here. Across the eleven factories in this package that use it, VpnBehaviorManager is
            // requested by ten and AppPreference by ten, so those two definitions affect most of
            // these view models.
            BeanDefinition moduleFactoryDefinition27 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null, DashboardViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition27);
            KoinExtensions.addViewModel(moduleFactoryDefinition27);
            // ContentViewModel is built from VpnBehaviorManager and AppPreference, like the
            // protocol-settings and settings entries.
            BeanDefinition moduleFactoryDefinition28 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(ContentViewModel.class), null, ContentViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition28);
            KoinExtensions.addViewModel(moduleFactoryDefinition28);
            // WebViewModel is bound to SessionViewModelFactory; only the factory reference decides
            // what the definition builds.
            BeanDefinition moduleFactoryDefinition29 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(WebViewModel.class), null, SessionViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition29);
            KoinExtensions.addViewModel(moduleFactoryDefinition29);
            BeanDefinition moduleFactoryDefinition30 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(AskedViewModel.class), null, AskedViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition30);
            KoinExtensions.addViewModel(moduleFactoryDefinition30);
            BeanDefinition moduleFactoryDefinition31 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), null, SubscriptionViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition31);
            KoinExtensions.addViewModel(moduleFactoryDefinition31);
            BeanDefinition moduleFactoryDefinition32 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class), null, ChangePasswordViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition32);
            KoinExtensions.addViewModel(moduleFactoryDefinition32);
            BeanDefinition moduleFactoryDefinition33 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(ContactUsViewModel.class), null, ContactUsViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition33);
            KoinExtensions.addViewModel(moduleFactoryDefinition33);
            BeanDefinition moduleFactoryDefinition34 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(LicenseViewModel.class), null, LicenseViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition34);
            KoinExtensions.addViewModel(moduleFactoryDefinition34);
            BeanDefinition moduleFactoryDefinition35 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(AppSettingsViewModel.class), null, AppSettingsViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition35);
            KoinExtensions.addViewModel(moduleFactoryDefinition35);
            // Last of the 36 entries; a new class is added by appending the same three-step block
            // before the return.
            BeanDefinition moduleFactoryDefinition36 = new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(SettingThemeViewModel.class), null, SettingThemeViewModelFactory.INSTANCE, Kind.Factory, Collections.emptyList(), $this$module.makeOptions(false, false), new Properties());
            ModuleKt.addDefinition($this$module.getDefinitions(), moduleFactoryDefinition36);
            KoinExtensions.addViewModel(moduleFactoryDefinition36);
            // Function1 must return a value, so Unit.INSTANCE is returned; the static block
            // ignores it.
            return Unit.INSTANCE;
        }
    }
}
