/*
 * Sets up the Dagger component tree that Hilt uses for this application: a @Singleton root,
 * SingletonC, and nested subcomponents for retained activity state, activities, view models,
 * fragments, plain views, views inside fragments and services. Each parent reaches a child only
 * through a builder module whose @Binds maps a Hilt builder interface to that child's
 * Subcomponent.Builder, so Hilt's component managers can ask a parent for a builder without
 * knowing the concrete class. The chain runs SingletonC to ActivityRetainedC to ActivityC to
 * FragmentC to ViewWithFragmentC, with ViewModelC under ActivityRetainedC, ViewC under ActivityC
 * and ServiceC under SingletonC. The *_GeneratedInjector interfaces a component implements add its
 * members-injection methods, so an Android class whose injector is not listed there has no
 * injection method in this tree.
 */
package com.fm.toxo.base;

import com.fm.toxo.demo.DemoActivity_GeneratedInjector;
import com.fm.toxo.demo.DemoListFragment_GeneratedInjector;
import com.fm.toxo.demo.DemoListViewModel_HiltModules;
import com.fm.toxo.demo.DemoViewModel_HiltModules;
import com.fm.toxo.ui.activity.AboutActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.AgencyInfoActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.AnchorIncomeListActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.AnchorListActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.BindPhoneActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.BindPhoneCodeActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.CoinsDetailsActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.ConversationActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.CountryListActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.FeedbackActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.FemaleCoinsListActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.GuideActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.ImageActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.LoginActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.LoginPhoneActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.LoginPhoneCodeActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.MainActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.MeInfoActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.MyAgencyActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.MyAgencyAnchorActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.PayWebViewActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.PersonalDetailsActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.RechargeActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.RegisterAlbumsActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.RegisterInfoActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.RegisterSexActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.SettingsActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.TestActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.VideoChatActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.VideoChatMachineActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.WebViewActivity_GeneratedInjector;
import com.fm.toxo.ui.activity.WelcomeActivity_GeneratedInjector;
import com.fm.toxo.ui.dialog.GiftDialogFragment_GeneratedInjector;
import com.fm.toxo.ui.dialog.GiftPlayDialogFragment_GeneratedInjector;
import com.fm.toxo.ui.dialog.RechargeDialogFragment_GeneratedInjector;
import com.fm.toxo.ui.fragment.CustomConversationFragment_GeneratedInjector;
import com.fm.toxo.ui.fragment.FemaleRecommendFragment_GeneratedInjector;
import com.fm.toxo.ui.fragment.GiftFragment_GeneratedInjector;
import com.fm.toxo.ui.fragment.HomeFragment_GeneratedInjector;
import com.fm.toxo.ui.fragment.MaleOnlineFragment_GeneratedInjector;
import com.fm.toxo.ui.fragment.MaleRecommendFragment_GeneratedInjector;
import com.fm.toxo.ui.fragment.MessageFragment_GeneratedInjector;
import com.fm.toxo.ui.fragment.MineFragment_GeneratedInjector;
import com.fm.toxo.viewmodel.AnchorListViewModel_HiltModules;
import com.fm.toxo.viewmodel.CoinsDetailsViewModel_HiltModules;
import com.fm.toxo.viewmodel.ConversationModel_HiltModules;
import com.fm.toxo.viewmodel.CountryListViewModel_HiltModules;
import com.fm.toxo.viewmodel.FeedbackModel_HiltModules;
import com.fm.toxo.viewmodel.FemaleCoinsListViewModel_HiltModules;
import com.fm.toxo.viewmodel.FemaleRecommendViewModel_HiltModules;
import com.fm.toxo.viewmodel.GiftViewModel_HiltModules;
import com.fm.toxo.viewmodel.GooglePlayViewModel_HiltModules;
import com.fm.toxo.viewmodel.HomeViewModel_HiltModules;
import com.fm.toxo.viewmodel.IMViewModel_HiltModules;
import com.fm.toxo.viewmodel.LoginViewModel_HiltModules;
import com.fm.toxo.viewmodel.MainViewModel_HiltModules;
import com.fm.toxo.viewmodel.MaleOnlineViewModel_HiltModules;
import com.fm.toxo.viewmodel.MaleRecommendViewModel_HiltModules;
import com.fm.toxo.viewmodel.MeInfoViewModel_HiltModules;
import com.fm.toxo.viewmodel.MessageModel_HiltModules;
import com.fm.toxo.viewmodel.MineViewModel_HiltModules;
import com.fm.toxo.viewmodel.MyAgencyViewModel_HiltModules;
import com.fm.toxo.viewmodel.PersonalDetailsModel_HiltModules;
import com.fm.toxo.viewmodel.RechargeViewModel_HiltModules;
import com.fm.toxo.viewmodel.RegisterInfoModel_HiltModules;
import com.fm.toxo.viewmodel.RegisterSexModel_HiltModules;
import com.fm.toxo.viewmodel.SettingsViewModel_HiltModules;
import com.fm.toxo.viewmodel.VideoChatMachineViewModel_HiltModules;
import com.fm.toxo.viewmodel.VideoChatViewModel_HiltModules;
import com.fm.toxo.viewmodel.WelcomeViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of Dagger components to be used with Hilt.
 */
public final class BaseApplication_HiltComponents {
  /**
   * The outer class only groups the nested components and modules, so the private constructor
   * keeps it from being instantiated.
   */
  private BaseApplication_HiltComponents() {
  }

  /**
   * @see dagger.hilt.android.components.ViewWithFragmentComponent
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.android.components.FragmentComponent
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements DemoListFragment_GeneratedInjector,
      GiftDialogFragment_GeneratedInjector,
      GiftPlayDialogFragment_GeneratedInjector,
      RechargeDialogFragment_GeneratedInjector,
      CustomConversationFragment_GeneratedInjector,
      FemaleRecommendFragment_GeneratedInjector,
      GiftFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      MaleOnlineFragment_GeneratedInjector,
      MaleRecommendFragment_GeneratedInjector,
      MessageFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The inherited FragmentComponentBuilder takes the Fragment instance, and Hilt obtains the
     * builder from the host activity's ActivityC through FragmentComponentBuilderEntryPoint, so
     * each fragment component is a child of exactly one activity component. FragmentC installs
     * ViewWithFragmentCBuilderModule so views inside the fragment can build their own child, and
     * DefaultViewModelFactories.FragmentEntryPoint lets the fragment's default view model factory
     * be resolved from this component. The twelve fragment and dialog injector interfaces give
     * those classes their inject methods.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.android.components.ViewComponent
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * The inherited ViewComponentBuilder takes the View, and the builder is reached from ActivityC
     * through ViewComponentBuilderEntryPoint, for views that do not belong to a fragment. With no
     * modules of its own, this component only re-exposes bindings from ActivityC and the
     * components above it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.android.components.ViewModelComponent
   */
  @Subcomponent(
      modules = {
          AnchorListViewModel_HiltModules.BindsModule.class,
          CoinsDetailsViewModel_HiltModules.BindsModule.class,
          ConversationModel_HiltModules.BindsModule.class,
          CountryListViewModel_HiltModules.BindsModule.class,
          DemoListViewModel_HiltModules.BindsModule.class,
          DemoViewModel_HiltModules.BindsModule.class,
          FeedbackModel_HiltModules.BindsModule.class,
          FemaleCoinsListViewModel_HiltModules.BindsModule.class,
          FemaleRecommendViewModel_HiltModules.BindsModule.class,
          GiftViewModel_HiltModules.BindsModule.class,
          GooglePlayViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IMViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MaleOnlineViewModel_HiltModules.BindsModule.class,
          MaleRecommendViewModel_HiltModules.BindsModule.class,
          MeInfoViewModel_HiltModules.BindsModule.class,
          MessageModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          MyAgencyViewModel_HiltModules.BindsModule.class,
          PersonalDetailsModel_HiltModules.BindsModule.class,
          RechargeViewModel_HiltModules.BindsModule.class,
          RegisterInfoModel_HiltModules.BindsModule.class,
          RegisterSexModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          VideoChatMachineViewModel_HiltModules.BindsModule.class,
          VideoChatViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Each BindsModule listed on ViewModelC contributes one view model's provider to a map keyed
    // by class name, and ViewModelFactoriesEntryPoint exposes that map so HiltViewModelFactory can
    // look up the requested class after building this component. The inherited builder binds
    // per-view-model inputs such as the SavedStateHandle, so a separate ViewModelC is built for
    // each view model created. Every view model here also has a KeyModule on ActivityRetainedC;
    // adding or removing a view model means keeping both lists in step.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.android.components.ActivityComponent
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements DemoActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector,
      AgencyInfoActivity_GeneratedInjector,
      AnchorIncomeListActivity_GeneratedInjector,
      AnchorListActivity_GeneratedInjector,
      BindPhoneActivity_GeneratedInjector,
      BindPhoneCodeActivity_GeneratedInjector,
      CoinsDetailsActivity_GeneratedInjector,
      ConversationActivity_GeneratedInjector,
      CountryListActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      FemaleCoinsListActivity_GeneratedInjector,
      GuideActivity_GeneratedInjector,
      ImageActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      LoginPhoneActivity_GeneratedInjector,
      LoginPhoneCodeActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MeInfoActivity_GeneratedInjector,
      MyAgencyActivity_GeneratedInjector,
      MyAgencyAnchorActivity_GeneratedInjector,
      PayWebViewActivity_GeneratedInjector,
      PersonalDetailsActivity_GeneratedInjector,
      RechargeActivity_GeneratedInjector,
      RegisterAlbumsActivity_GeneratedInjector,
      RegisterInfoActivity_GeneratedInjector,
      RegisterSexActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      TestActivity_GeneratedInjector,
      VideoChatActivity_GeneratedInjector,
      VideoChatMachineActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The inherited ActivityComponentBuilder takes the Activity, and ActivityRetainedC hands this
    // builder out through ActivityComponentBuilderEntryPoint. ActivityC installs the builder
    // modules for FragmentC and ViewC, which makes it their parent, and exposes those builders
    // again through the FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint
    // interfaces. DefaultViewModelFactories.ActivityEntryPoint and the ActivityCreatorEntryPoint
    // supply what the activity needs to build its Hilt view model factory, namely the view model
    // key set and a ViewModelC builder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.android.components.ActivityRetainedComponent
   */
  @Subcomponent(
      modules = {
          AnchorListViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CoinsDetailsViewModel_HiltModules.KeyModule.class,
          ConversationModel_HiltModules.KeyModule.class,
          CountryListViewModel_HiltModules.KeyModule.class,
          DemoListViewModel_HiltModules.KeyModule.class,
          DemoViewModel_HiltModules.KeyModule.class,
          FeedbackModel_HiltModules.KeyModule.class,
          FemaleCoinsListViewModel_HiltModules.KeyModule.class,
          FemaleRecommendViewModel_HiltModules.KeyModule.class,
          GiftViewModel_HiltModules.KeyModule.class,
          GooglePlayViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IMViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MaleOnlineViewModel_HiltModules.KeyModule.class,
          MaleRecommendViewModel_HiltModules.KeyModule.class,
          MeInfoViewModel_HiltModules.KeyModule.class,
          MessageModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          MyAgencyViewModel_HiltModules.KeyModule.class,
          PersonalDetailsModel_HiltModules.KeyModule.class,
          RechargeViewModel_HiltModules.KeyModule.class,
          RegisterInfoModel_HiltModules.KeyModule.class,
          RegisterSexModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          VideoChatMachineViewModel_HiltModules.KeyModule.class,
          VideoChatViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC hands this builder out through ActivityRetainedComponentBuilderEntryPoint; the
    // retained component outlives configuration changes, so one instance can stay in place while
    // several ActivityC children are built and dropped beneath it. The KeyModules contribute the
    // class-name key set that HiltViewModelFactory consults to decide whether a requested view
    // model is one it should build, and the LifecycleModule with
    // ActivityRetainedLifecycleEntryPoint exposes the retained lifecycle so Hilt's manager can
    // signal when it is cleared.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.android.components.ServiceComponent
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * @see dagger.hilt.components.SingletonComponent
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * @see dagger.hilt.android.components.ViewWithFragmentComponent
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * @see dagger.hilt.android.components.FragmentComponent
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * ActivityC installs this module, so FragmentC becomes its child and every binding reachable
     * from an activity is also visible to that activity's fragments. The subcomponents attribute
     * is what tells Dagger to build the FragmentC.Builder implementation inside the activity
     * component.
     */
    @Binds
    FragmentComponentBuilder bind(
        FragmentC.Builder builder);
  }

  /**
   * @see dagger.hilt.android.components.ViewComponent
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ActivityC installs this module, so ViewC is built under the activity component and not under
     * a fragment. That keeps fragment-only bindings out of reach for plain views.
     */
    @Binds
    ViewComponentBuilder bind(
        ViewC.Builder builder);
  }

  /**
   * @see dagger.hilt.android.components.ViewModelComponent
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * This module sits on ActivityRetainedC and not on ActivityC, so ViewModelC's parent is the
     * retained component. A view model can therefore depend only on bindings from
     * ActivityRetainedC and SingletonC, which outlive configuration changes, and never on an
     * Activity or Fragment instance that may be recreated while the view model survives.
     */
    @Binds
    ViewModelComponentBuilder bind(
        ViewModelC.Builder builder);
  }

  /**
   * @see dagger.hilt.android.components.ActivityComponent
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC installs this module, so after a configuration change the new activity
     * instance builds a fresh ActivityC under the same retained parent while bindings held at the
     * retained level stay the same.
     */
    @Binds
    ActivityComponentBuilder bind(
        ActivityC.Builder builder);
  }

  /**
   * @see dagger.hilt.android.components.ActivityRetainedComponent
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * @see dagger.hilt.android.components.ServiceComponent
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * SingletonC installs this module, so ServiceC is a direct child of the root and sits beside
     * ActivityRetainedC, sharing no activity-level bindings with it.
     */
    @Binds
    ServiceComponentBuilder bind(
        ServiceC.Builder builder);
  }
}
