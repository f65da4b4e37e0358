package weldetro.netpoint.weldetro.mvpmodel.appointments;

import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;

import java.util.List;

import rx.Observable;

public interface AppointmentModel {

    /**
     * When withCache is true, cached appointments are emitted before fresh ones.
     */
    Observable<List<Appointment>> getAppointments(boolean withCache);
}
