/*
 * Round-trips dates between the app's API client and the server. One test asks for free slots,
 * books the last one and checks that an appointment listed afterwards starts at exactly that
 * slot's date. The other formats a changeable appointment's date with DateUtility.webserviceFormat
 * and checks that the server recognises it. Each test resets the server and logs in first. The
 * callback-style API calls are turned into blocking calls by call(), which waits for success or
 * failure and rethrows a failure.
 */
package weldetro.netpoint.weldetro.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.model.appointment.AppointmentAvailability;
import weldetro.netpoint.weldetro.model.appointment.AppointmentChangeType;
import weldetro.netpoint.weldetro.model.appointment.AppointmentChangeTypeWrapper;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPossibility;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPossibilityWrapper;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPreference;
import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;
import weldetro.netpoint.weldetro.utility.DateUtility;

/**
 * The one wire date format: the server's dates are read by DateDeserializer, and the app's Gson
 * (request bodies) and DateUtility.webserviceFormat (form fields) write them back so the server
 * finds the same moment.
 */
@RunWith(RobolectricTestRunner.class)
public class WireDateFormatTest {

    private WeldeTroApi api;
    private String userCode;

    @Before
    public void setUp() {
        WeldeTroServer.reset();
        // login hands back the user code as a string; it is copied into every request body and
        // form field below.
        userCode = WeldeTroServer.login("3511AB", "14052006", "72931");
        api = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().weldeTroApi();
    }

    @Test
    public void bookedSlotComesBackAtTheSameTime() {
        AppointmentAvailability availability = new AppointmentAvailability();
        availability.userCode = userCode;
        availability.appointmentCode = "1";
        // Every weekday and every part of the day is allowed so the search is unrestricted; an
        // empty answer would make the get below throw, since size() - 1 is then -1.
        availability.monday = availability.tuesday = availability.wednesday = availability.thursday = true;
        availability.friday = availability.morning = availability.afternoon = availability.evening = true;
        AppointmentPossibilityWrapper slots = call(cb -> api.getAppointmentMakeResults(availability, cb));
        AppointmentPossibility slot = slots.possibilities.get(slots.possibilities.size() - 1);
        slot.userCode = userCode;
        slot.appointmentCode = 1;

        // Booking the slot sends its date back inside a Gson-written request body.
        JsonElement saved = call(cb -> api.saveAppointmentMake(slot, cb));
        // A status code of 1 in the JSON reply marks the booking as accepted.
        assertEquals(1, saved.getAsJsonObject().getAsJsonObject("status").get("code").getAsInt());
        List<Appointment> appointments = api.appointments(userCode).toBlocking().first();
        // Compares the deserialized values with equals, so the booked start must match exactly
        // after going out through Gson and back through the deserializer; a shift of even part of
        // the time fails here.
        assertTrue(appointments.stream().anyMatch(a -> slot.date.equals(a.getStartDate())));
    }

    @Test
    public void appointmentDateIsSentBackInTheServersForm() {
        AppointmentChangeTypeWrapper changeable = call(cb -> api.getAppointmentModifyOld(userCode, cb));
        AppointmentChangeType appointment = changeable.appointments.get(0);

        // Here the date travels as a form field, so it goes through webserviceFormat instead of
        // Gson.
        AppointmentPreference preference = call(cb -> api.getAppointmentModifyPreferences(userCode,
                appointment.practitioner, DateUtility.webserviceFormat(appointment.date), appointment.quantity, cb));
        // All three day parts false is read as the server not matching the date it was given.
        assertTrue("server found the appointment", preference.isAllowMorning() || preference.isAllowAfternoon()
                || preference.isAllowEvening());
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(Consumer<Callback<T>> request) {
        // Holds Object rather than T so one reference can carry either the body or the error.
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                result.set(t);
            }

            @Override
            public void failure(RetrofitError error) {
                result.set(error);
            }
        });
        TestSupport.waitUntil(() -> result.get() != null);
        if (result.get() instanceof RetrofitError) {
            throw (RetrofitError) result.get();
        }
        return (T) result.get();
    }
}
