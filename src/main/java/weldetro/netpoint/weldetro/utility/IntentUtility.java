/*
 * Builds intents for navigation, maps, the dialer and e-mail; none is started here.
 */
package weldetro.netpoint.weldetro.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtility {

    public static Intent createRouteIntent(String address) {
        // The address is URL-encoded so spaces and commas survive in the query.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(address)));
    }

    /**
     * Takes longitude first, but the geo URI needs latitude first; for longitude "4.9" and
     * latitude "52.4" it builds geo:52.4,4.9?q=52.4,4.9.
     */
    public static Intent createMapsIntent(String longitude, String latitude) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude));
    }

    public static Intent createDialerIntent(String phoneNumber) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    }

    public static Intent createMailIntent(Context context, String address, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // Returns the chooser rather than the mail intent, so the user picks the mail app in a
        // chooser with this title.
        return Intent.createChooser(intent, "E-mail versturen");
    }
}
