/*
 * Fetches the make-appointment data for the logged-in patient from the API, passing the session's
 * numeric user code as a decimal string.
 */
package weldetro.netpoint.weldetro.mvpmodel.appointments;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.MakeAppointment;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import rx.Observable;

/**
 * Keeps no cached data: every call goes to the API.
 */
public class MakeAppointModelNoCache implements MakeAppointmentModel {

    private WeldeTroApi weldeTroApi;
    private PatientSessionHandler patientSessionHandler;

    public MakeAppointModelNoCache(WeldeTroApi weldeTroApi, PatientSessionHandler patientSessionHandler) {
        this.weldeTroApi = weldeTroApi;
        this.patientSessionHandler = patientSessionHandler;
    }

    /**
     * withCache is ignored: true and false give the same single network call, and the result is
     * passed through unchanged.
     */
    @Override
    public Observable<MakeAppointment> getMakeAppointments(boolean withCache) {
        return weldeTroApi.getMakeAppointments(Long.toString(patientSessionHandler.getUserCode()));
    }
}
