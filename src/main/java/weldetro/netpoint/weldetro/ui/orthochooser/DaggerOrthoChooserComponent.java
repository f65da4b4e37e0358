/*
 * Assembles the dependencies for the orthodontist chooser fragment. Builder requires an
 * application component and creates a default module if none is given. initialize then wires four
 * providers that forward to application component methods and reject null. It also wraps the
 * module's presenter and adapter factories in ScopedProvider, so one component reuses a single
 * presenter and a single adapter. inject hands the fragment to a members injector that sets both
 * fields from those scoped providers.
 */
package weldetro.netpoint.weldetro.ui.orthochooser;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.mvpmodel.OrthoModel;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.NumberFormatter;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import javax.inject.Provider;

public final class DaggerOrthoChooserComponent implements OrthoChooserComponent {
  private Provider<OrthoModel> orthoModelProvider;

  private Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  private Provider<OrthoChooserPresenter> provideOrthoChooserPresenterProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<NumberFormatter> numberFormatterProvider;

  private Provider<OrthoChooserAdapter> provideOrthoChooserAdapterProvider;

  private MembersInjector<OrthoChooserFragment> orthoChooserFragmentMembersInjector;

  /**
   * Instances come only from Builder.build, which has already checked the application component.
   */
  private DaggerOrthoChooserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the one that takes it as an argument. For
   * example, the model and session handler providers are created before the presenter factory.
   */
  private void initialize(final Builder builder) {

    this.orthoModelProvider = new Factory<OrthoModel>() {
      // Captured once when initialize runs; each get call then asks the application component
      // again, so nothing is cached at this level.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public OrthoModel get() {
        // checkNotNull throws a NullPointerException with this message if the application
        // component returns null.
        return checkNotNull(
            applicationComponent.orthoModel(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.orthoSessionHandlerProvider = new Factory<OrthoSessionHandler>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public OrthoSessionHandler get() {
        return checkNotNull(
            applicationComponent.orthoSessionHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // ScopedProvider keeps the first presenter it creates and returns it on later calls, so
    // repeated injections through this component share one presenter.
    this.provideOrthoChooserPresenterProvider =
        ScopedProvider.create(
            OrthoChooserModule_ProvideOrthoChooserPresenterFactory.create(
                builder.orthoChooserModule,
                orthoModelProvider,
                orthoSessionHandlerProvider));

    this.imageLoaderProvider = new Factory<ImageLoader>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ImageLoader get() {
        return checkNotNull(
            applicationComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.numberFormatterProvider = new Factory<NumberFormatter>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public NumberFormatter get() {
        return checkNotNull(
            applicationComponent.numberFormatter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same caching as the presenter, here for the adapter built from the image loader and number
    // formatter.
    this.provideOrthoChooserAdapterProvider =
        ScopedProvider.create(
            OrthoChooserModule_ProvideOrthoChooserAdapterFactory.create(
                builder.orthoChooserModule,
                imageLoaderProvider,
                numberFormatterProvider));

    this.orthoChooserFragmentMembersInjector =
        OrthoChooserFragment_MembersInjector.create(
            provideOrthoChooserPresenterProvider, provideOrthoChooserAdapterProvider);
  }

  @Override
  public void inject(OrthoChooserFragment orthoChooserFragment) {
    orthoChooserFragmentMembersInjector.injectMembers(orthoChooserFragment);
  }

  public static final class Builder {
    private OrthoChooserModule orthoChooserModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public OrthoChooserComponent build() {
      // If no module is given, a default one is built with its no-argument constructor.
      if (orthoChooserModule == null) {
        this.orthoChooserModule = new OrthoChooserModule();
      }
      // Unlike the module, the application component has no default, so build fails with
      // IllegalStateException naming its class.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrthoChooserComponent(this);
    }

    public Builder orthoChooserModule(OrthoChooserModule orthoChooserModule) {
      // The setters reject null right away rather than at build time.
      this.orthoChooserModule = checkNotNull(orthoChooserModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }
}
