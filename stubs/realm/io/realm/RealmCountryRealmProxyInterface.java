// Stand-in for the proxy interface Realm's tooling generates for RealmCountry (Realm object database):
// the realmGet$/realmSet$ accessor of each field.
package io.realm;

public interface RealmCountryRealmProxyInterface {
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$country();
    void realmSet$country(String country);
    String realmGet$current();
    void realmSet$current(String current);
}
