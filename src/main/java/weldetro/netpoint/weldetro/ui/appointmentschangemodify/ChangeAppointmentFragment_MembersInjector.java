/*
 * Fills the fragment's injected fields from two providers. The session handler is set through the
 * parent's injector and also into this class's own field. The API goes into mWeldeTroApi. The
 * constructor checks that neither provider is null with asserts, which only run when assertions
 * are enabled. injectMembers rejects a null fragment with NullPointerException. The two static
 * helpers each set one field and skip that check.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class ChangeAppointmentFragment_MembersInjector implements MembersInjector<ChangeAppointmentFragment> {
    private final Provider<WeldeTroApi> mWeldeTroApiProvider;
    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    /**
     * The session handler provider comes first and the API provider second, both here and in
     * create.
     */
    public ChangeAppointmentFragment_MembersInjector(Provider<PatientSessionHandler> patientSessionHandlerProvider, Provider<WeldeTroApi> mWeldeTroApiProvider) {
        assert patientSessionHandlerProvider != null;
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        assert mWeldeTroApiProvider != null;
        this.mWeldeTroApiProvider = mWeldeTroApiProvider;
    }

    public static MembersInjector<ChangeAppointmentFragment> create(Provider<PatientSessionHandler> patientSessionHandlerProvider, Provider<WeldeTroApi> mWeldeTroApiProvider) {
        return new ChangeAppointmentFragment_MembersInjector(patientSessionHandlerProvider, mWeldeTroApiProvider);
    }

    @Override
    public void injectMembers(ChangeAppointmentFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The session provider's get() is called twice, once for the parent's field and once
            // for this class's own field below.
            LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, this.patientSessionHandlerProvider);
            instance.mWeldeTroApi = this.mWeldeTroApiProvider.get();
            instance.patientSessionHandler = this.patientSessionHandlerProvider.get();
        }
    }

    public static void injectMWeldeTroApi(ChangeAppointmentFragment instance, Provider<WeldeTroApi> mWeldeTroApiProvider) {
        instance.mWeldeTroApi = mWeldeTroApiProvider.get();
    }

    public static void injectPatientSessionHandler(ChangeAppointmentFragment instance, Provider<PatientSessionHandler> patientSessionHandlerProvider) {
        instance.patientSessionHandler = patientSessionHandlerProvider.get();
    }
}
