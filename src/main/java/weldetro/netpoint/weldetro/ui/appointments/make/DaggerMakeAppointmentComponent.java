/*
 * Assembles the dependencies for the appointment-making screen. The Builder collects a
 * MakeAppointmentModule and a required ApplicationComponent. initialize wires the providers in
 * dependency order, and inject hands the finished presenter to a MakeAppointmentFragment. The
 * session handler and API are fetched from the application component on every request. The model
 * and presenter are wrapped in ScopedProvider, so one component instance yields one of each, and
 * the presenter receives that same model.
 */
package weldetro.netpoint.weldetro.ui.appointments.make;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.appointments.MakeAppointmentModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class DaggerMakeAppointmentComponent implements MakeAppointmentComponent {
    private Provider<PatientSessionHandler> patientSessionHandlerProvider;
    private Provider<WeldeTroApi> weldeTroApiProvider;
    private Provider<MakeAppointmentModel> provideMakeAppointmentModelProvider;
    private Provider<MakeAppointmentPresenter> provideMakeAppointmentPresenterProvider;
    private MembersInjector<MakeAppointmentFragment> makeAppointmentFragmentMembersInjector;

    private DaggerMakeAppointmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get() asks the application component again instead of caching the result. A null
        // return becomes a NullPointerException carrying the message below.
        this.patientSessionHandlerProvider =
                new Factory<PatientSessionHandler>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public PatientSessionHandler get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.patientSessionHandler(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.weldeTroApiProvider =
                new Factory<WeldeTroApi>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public WeldeTroApi get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.weldeTroApi(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // ScopedProvider keeps the first model it creates, so every request within this component
        // gets the same instance. This field must be assigned before the presenter provider,
        // because the presenter factory captures its value when created.
        this.provideMakeAppointmentModelProvider =
                ScopedProvider.create(
                        MakeAppointmentModule_ProvideMakeAppointmentModelFactory.create(
                                builder.makeAppointmentModule,
                                weldeTroApiProvider,
                                patientSessionHandlerProvider));

        // The presenter factory receives the scoped model provider, so the single presenter and
        // any other consumer in this component share one model.
        this.provideMakeAppointmentPresenterProvider =
                ScopedProvider.create(
                        MakeAppointmentModule_ProvideMakeAppointmentPresenterFactory.create(
                                builder.makeAppointmentModule, patientSessionHandlerProvider, provideMakeAppointmentModelProvider));

        // The injector captures the scoped presenter provider, so injecting several fragments
        // through one component hands them all the same presenter.
        this.makeAppointmentFragmentMembersInjector =
                MakeAppointmentFragment_MembersInjector.create(provideMakeAppointmentPresenterProvider);
    }

    @Override
    public void inject(MakeAppointmentFragment makeAppointmentFragment) {
        makeAppointmentFragmentMembersInjector.injectMembers(makeAppointmentFragment);
    }

    public static final class Builder {
        private MakeAppointmentModule makeAppointmentModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * A missing module is replaced by a default instance because MakeAppointmentModule needs
         * no arguments. The application component has no default, so building without it throws
         * IllegalStateException.
         */
        public MakeAppointmentComponent build() {
            if (makeAppointmentModule == null) {
                this.makeAppointmentModule = new MakeAppointmentModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMakeAppointmentComponent(this);
        }

        /**
         * Rejects null right away with a NullPointerException, so build never sees an explicitly
         * nulled module.
         */
        public Builder makeAppointmentModule(MakeAppointmentModule makeAppointmentModule) {
            this.makeAppointmentModule = Preconditions.checkNotNull(makeAppointmentModule);
            return this;
        }

        /**
         * Null is rejected here as well, which keeps the IllegalStateException in build for the
         * case where this setter was never called.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
