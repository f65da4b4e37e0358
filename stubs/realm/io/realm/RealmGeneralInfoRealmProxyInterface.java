// Stand-in for the proxy interface Realm's tooling generates for RealmGeneralInfo (Realm object database):
// the realmGet$/realmSet$ accessor of each field.
package io.realm;

public interface RealmGeneralInfoRealmProxyInterface {
    String realmGet$address();
    void realmSet$address(String address);
    String realmGet$emailadres();
    void realmSet$emailadres(String emailadres);
    String realmGet$latitude();
    void realmSet$latitude(String latitude);
    String realmGet$longitude();
    void realmSet$longitude(String longitude);
    String realmGet$openingHours();
    void realmSet$openingHours(String openingHours);
    String realmGet$telefoon();
    void realmSet$telefoon(String telefoon);
    String realmGet$website();
    void realmSet$website(String website);
}
