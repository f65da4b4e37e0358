package weldetro.netpoint.weldetro.utility;

import weldetro.netpoint.weldetro.api.DateDeserializer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtility {

    private static final Locale DUTCH = new Locale("nl", "NL");

    /**
     * Also the date of birth text of the login form, which TokenInterceptor parses back with this
     * pattern and locale.
     */
    public static String financialFormat(Date date) {
        return new SimpleDateFormat("dd MMMM, yyyy", new Locale("nl_NL")).format(date);
    }

    public static String newsFormat(Date date) {
        return new SimpleDateFormat("d MMMM yyyy", DUTCH).format(date);
    }

    public static String appointmentFormat(Date date) {
        return new SimpleDateFormat("EEEE d MMMM yyyy 'om' HH:mm", DUTCH).format(date);
    }

    public static String appointmentFormat(Date start, Date end) {
        return new SimpleDateFormat("EEEE d MMMM yyyy, HH:mm", DUTCH).format(start)
                + " - " + new SimpleDateFormat("HH:mm", DUTCH).format(end);
    }

    /**
     * The date format of the server.
     */
    public static String webserviceFormat(Date date) {
        return new SimpleDateFormat(DateDeserializer.WEBSERVICE_DATE_FORMAT, Locale.US).format(date);
    }
}
