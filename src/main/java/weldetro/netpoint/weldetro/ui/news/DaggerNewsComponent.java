/*
 * Builds the news feature's object graph on top of ApplicationComponent and injects NewsFragment
 * and NewsDetailFragment. Builder collects an optional NewsModule and the required
 * ApplicationComponent, and initialize wires all providers once, in dependency order. Each inject
 * call hands the fragment to the matching members injector. Shared services are fetched from the
 * application component on every get, while model, presenter and adapter are wrapped in
 * ScopedProvider, so one instance of each serves for the life of this component.
 */
package weldetro.netpoint.weldetro.ui.news;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.NewsModel;
import weldetro.netpoint.weldetro.ui.news.detail.NewsDetailFragment;
import weldetro.netpoint.weldetro.ui.news.detail.NewsDetailFragment_MembersInjector;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class DaggerNewsComponent implements NewsComponent {
  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private Provider<WeldeTroApi> weldeTroApiProvider;

  private Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  private Provider<NewsPresenter> provideNewsPresenterProvider;

  private Provider<NewsModel> provideNewsModelProvider;

  private Provider<NewsAdapter> provideNewsAdapterProvider;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private MembersInjector<NewsDetailFragment> newsDetailFragmentMembersInjector;

  private DaggerNewsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each of these factories copies the application component into a field when it is created and
    // forwards get to it; checkNotNull rejects a null service at the call instead of letting it
    // reach a fragment later.
    this.patientSessionHandlerProvider = new Factory<PatientSessionHandler>() {

      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public PatientSessionHandler get() {
        return Preconditions.checkNotNull(
            applicationComponent.patientSessionHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.weldeTroApiProvider = new Factory<WeldeTroApi>() {

      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public WeldeTroApi get() {
        return Preconditions.checkNotNull(
            applicationComponent.weldeTroApi(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orthoSessionHandlerProvider = new Factory<OrthoSessionHandler>() {

      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public OrthoSessionHandler get() {
        return Preconditions.checkNotNull(
            applicationComponent.orthoSessionHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Order matters here: the model provider must be assigned before the presenter factory below
    // is created, because that factory takes provideNewsModelProvider as an argument and would
    // otherwise receive null.
    this.provideNewsModelProvider =
        ScopedProvider.create(NewsModule_ProvideNewsModelFactory.create(builder.newsModule,
            weldeTroApiProvider,
            orthoSessionHandlerProvider));
    // The first get builds the presenter from the session handler and the scoped model; later
    // gets, including for another NewsFragment injected through this component, return that same
    // presenter.
    this.provideNewsPresenterProvider =
        ScopedProvider.create(
            NewsModule_ProvideNewsPresenterFactory.create(
                builder.newsModule,
                patientSessionHandlerProvider,
                provideNewsModelProvider));
    this.imageLoaderProvider = new Factory<ImageLoader>() {

      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ImageLoader get() {
        return Preconditions.checkNotNull(
            applicationComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The adapter is scoped the same way, so every NewsFragment injected through this component
    // gets the one adapter built from the image loader.
    this.provideNewsAdapterProvider =
        ScopedProvider.create(
            NewsModule_ProvideNewsAdapterFactory.create(builder.newsModule, imageLoaderProvider));
    this.newsFragmentMembersInjector =
        NewsFragment_MembersInjector.create(provideNewsPresenterProvider, provideNewsAdapterProvider);
    // The detail fragment needs only the image loader, so it shares nothing scoped with the list
    // fragment.
    this.newsDetailFragmentMembersInjector =
        NewsDetailFragment_MembersInjector.create(imageLoaderProvider);
  }

  @Override
  public void inject(NewsFragment newsFragment) {  
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void inject(NewsDetailFragment newsDetailFragment) {  
    newsDetailFragmentMembersInjector.injectMembers(newsDetailFragment);
  }

  public static final class Builder {
    private NewsModule newsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public NewsComponent build() {  
      // NewsModule falls back to a default instance, but ApplicationComponent has no default, so
      // build throws with the class name if it was never set.
      if (newsModule == null) {
        this.newsModule = new NewsModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsComponent(this);
    }

    public Builder newsModule(NewsModule newsModule) {  
      // Both setters reject null at once, so a null field in build can only mean the setter was
      // never called.
      this.newsModule = Preconditions.checkNotNull(newsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
