/*
 * Puts the presenter into MakeAppointmentFragment's injected field. The component creates it with
 * the scoped presenter provider and calls injectMembers for each fragment it injects.
 */
package weldetro.netpoint.weldetro.ui.appointments.make;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeAppointmentFragment_MembersInjector
        implements MembersInjector<MakeAppointmentFragment> {
    private final Provider<MakeAppointmentPresenter> makeAppointmentPresenterProvider;

    public MakeAppointmentFragment_MembersInjector(
            Provider<MakeAppointmentPresenter> makeAppointmentPresenterProvider) {
        assert makeAppointmentPresenterProvider != null;
        this.makeAppointmentPresenterProvider = makeAppointmentPresenterProvider;
    }

    public static MembersInjector<MakeAppointmentFragment> create(
            Provider<MakeAppointmentPresenter> makeAppointmentPresenterProvider) {
        return new MakeAppointmentFragment_MembersInjector(makeAppointmentPresenterProvider);
    }

    @Override
    public void injectMembers(MakeAppointmentFragment instance) {
        // Rejects null before the provider is asked, so a null fragment creates no presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.makeAppointmentPresenter = makeAppointmentPresenterProvider.get();
    }

    /**
     * Does the same assignment as injectMembers without the null check on the instance.
     */
    public static void injectMakeAppointmentPresenter(
            MakeAppointmentFragment instance,
            Provider<MakeAppointmentPresenter> makeAppointmentPresenterProvider) {
        instance.makeAppointmentPresenter = makeAppointmentPresenterProvider.get();
    }
}
