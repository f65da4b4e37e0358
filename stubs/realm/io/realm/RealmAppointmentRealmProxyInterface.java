// Stand-in for the proxy interface Realm's tooling generates for RealmAppointment (Realm object database):
// the realmGet$/realmSet$ accessor of each field.
package io.realm;

import java.util.Date;

public interface RealmAppointmentRealmProxyInterface {
    int realmGet$cancellationPolicy();
    void realmSet$cancellationPolicy(int cancellationPolicy);
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$description();
    void realmSet$description(String description);
    Date realmGet$endDate();
    void realmSet$endDate(Date endDate);
    int realmGet$id();
    void realmSet$id(int id);
    Date realmGet$startDate();
    void realmSet$startDate(Date startDate);
}
