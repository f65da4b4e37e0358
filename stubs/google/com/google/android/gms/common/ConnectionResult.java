// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (the
// availability result code the app compares with). Written from the app's callers.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
