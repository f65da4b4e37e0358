package weldetro.netpoint.weldetro.utility;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatter {

    /**
     * The server sends the distance in kilometres as text; an empty or unreadable one shows as
     * nothing.
     */
    public String formatDistanceToKm(String distance) {
        try {
            double km = Double.parseDouble(distance);
            return new DecimalFormat("0.0", new DecimalFormatSymbols(new Locale("nl", "NL"))).format(km) + " km";
        } catch (NullPointerException | NumberFormatException e) {
            return "";
        }
    }
}
