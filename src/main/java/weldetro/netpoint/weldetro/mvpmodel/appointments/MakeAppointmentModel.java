/*
 * Contract for loading the make-appointment data as an Observable; each implementation decides
 * what withCache means.
 */
package weldetro.netpoint.weldetro.mvpmodel.appointments;

import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.MakeAppointment;

import rx.Observable;

public interface MakeAppointmentModel {

    Observable<MakeAppointment> getMakeAppointments(boolean withCache);
}
