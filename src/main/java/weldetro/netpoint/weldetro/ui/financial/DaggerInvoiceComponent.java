/*
 * Builds the dependency graph for the invoice screens and injects it into InvoiceFragment and
 * InvoiceDetailFragment. The Builder requires an ApplicationComponent and creates a default
 * InvoiceModule if none was given. The constructor wires every provider once in initialize, and
 * each inject call hands those providers to a members injector. Providers wrapped in
 * ScopedProvider (both adapters, the model and the presenter) produce one instance for the life of
 * this component. The two Factory wrappers instead forward each request to the application
 * component and reject a null result.
 */
package weldetro.netpoint.weldetro.ui.financial;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.InvoiceModel;
import weldetro.netpoint.weldetro.ui.financial.detail.InvoiceDetailAdapter;
import weldetro.netpoint.weldetro.ui.financial.detail.InvoiceDetailFragment;
import weldetro.netpoint.weldetro.ui.financial.detail.InvoiceDetailFragment_MembersInjector;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class DaggerInvoiceComponent implements InvoiceComponent {
    private Provider<PatientSessionHandler> patientSessionHandlerProvider;
    private Provider<InvoiceDetailAdapter> provideInvoiceDetailAdapterProvider;
    private MembersInjector<InvoiceDetailFragment> invoiceDetailFragmentMembersInjector;
    private Provider<WeldeTroApi> weldeTroApiProvider;
    private Provider<InvoiceModel> provideInvoiceModelProvider;
    private Provider<InvoicePresenter> provideInvoicePresenterProvider;
    private Provider<InvoiceAdapter> provideInvoiceAdapterProvider;
    private MembersInjector<InvoiceFragment> invoiceFragmentMembersInjector;

    private DaggerInvoiceComponent(Builder builder) {
        // This assert only runs when assertions are enabled; build is the sole caller and always
        // passes its own builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is created before any provider or injector that takes it, e.g.
     * the session handler and API before the model, and the model before the presenter.
     */
    private void initialize(final Builder builder) {
        // The session handler is not cached here: every get asks the application component again,
        // and checkNotNull throws if it returns null.
        this.patientSessionHandlerProvider = new Factory<PatientSessionHandler>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public PatientSessionHandler get() {
                return Preconditions.checkNotNull(
                        applicationComponent.patientSessionHandler(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // ScopedProvider keeps the first adapter it creates, so every fragment injected through
        // this component gets that same instance.
        this.provideInvoiceDetailAdapterProvider =
                ScopedProvider.create(InvoiceModule_ProvideInvoiceDetailAdapterFactory.create(builder.invoiceModule));
        // InvoiceDetailFragment receives the session handler and the cached detail adapter.
        this.invoiceDetailFragmentMembersInjector = InvoiceDetailFragment_MembersInjector.create(patientSessionHandlerProvider, provideInvoiceDetailAdapterProvider);
        this.weldeTroApiProvider = new Factory<WeldeTroApi>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public WeldeTroApi get() {
                return Preconditions.checkNotNull(applicationComponent.weldeTroApi(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The model is built once from the module, the API and the session handler, then reused.
        this.provideInvoiceModelProvider = ScopedProvider.create(InvoiceModule_ProvideInvoiceModelFactory.create(builder.invoiceModule, weldeTroApiProvider, patientSessionHandlerProvider));
        // The presenter gets the session handler and the single cached model.
        this.provideInvoicePresenterProvider = ScopedProvider.create(InvoiceModule_ProvideInvoicePresenterFactory.create(builder.invoiceModule, patientSessionHandlerProvider, provideInvoiceModelProvider));
        this.provideInvoiceAdapterProvider = ScopedProvider.create(InvoiceModule_ProvideInvoiceAdapterFactory.create(builder.invoiceModule));
        // InvoiceFragment receives the cached presenter and list adapter.
        this.invoiceFragmentMembersInjector = InvoiceFragment_MembersInjector.create(provideInvoicePresenterProvider, provideInvoiceAdapterProvider);
    }

    @Override
    public void inject(InvoiceDetailFragment invoiceDetailFragment) {
        invoiceDetailFragmentMembersInjector.injectMembers(invoiceDetailFragment);
    }

    @Override
    public void inject(InvoiceFragment invoiceFragment) {
        invoiceFragmentMembersInjector.injectMembers(invoiceFragment);
    }

    public static final class Builder {
        private InvoiceModule invoiceModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public InvoiceComponent build() {
            // Only the module has a default; a missing application component makes build throw
            // IllegalStateException.
            if (invoiceModule == null) {
                this.invoiceModule = new InvoiceModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInvoiceComponent(this);
        }

        public Builder invoiceModule(InvoiceModule invoiceModule) {
            // Null is rejected here, when set, rather than later in build.
            this.invoiceModule = Preconditions.checkNotNull(invoiceModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
