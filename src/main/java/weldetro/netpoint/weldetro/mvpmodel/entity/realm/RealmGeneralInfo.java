/*
 * Realm-stored version of GeneralInfo, made of seven strings: longitude, latitude, website,
 * emailadres, telefoon, opening hours and address. The constructor copies each value from a
 * GeneralInfo, and toEntity copies them back into a new one. The two methods must list the same
 * fields, or a value is lost on the round trip. Public accessors pass through the
 * realmGet$/realmSet$ methods of the proxy interface, which hold the only field reads and writes
 * outside the constructor.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmGeneralInfoRealmProxyInterface;
import io.realm.RealmObject;

import weldetro.netpoint.weldetro.mvpmodel.entity.GeneralInfo;

public class RealmGeneralInfo extends RealmObject implements RealmGeneralInfoRealmProxyInterface {

    /**
     * Coordinates are kept as strings exactly as received; nothing here parses or checks them.
     */
    private String longitude;

    private String latitude;

    private String website;

    private String emailadres;

    private String telefoon;

    /**
     * Only this field has a Gson name, opening_hours; the others map to JSON keys that match their
     * field names.
     */
    @SerializedName("opening_hours") private String openingHours;

    private String address;


    /**
     * Realm builds instances through this empty constructor, and all fields start null.
     */
    public RealmGeneralInfo () {}

    /**
     * The source must not be null; a null from any of its getters is simply stored as null.
     */
    public RealmGeneralInfo (GeneralInfo generalInfo) {
        this.longitude = generalInfo.getLongitude();
        this.latitude = generalInfo.getLatitude();
        this.website = generalInfo.getWebsite();
        this.emailadres = generalInfo.getEmailadres();
        this.telefoon = generalInfo.getTelefoon();
        this.openingHours = generalInfo.getOpeningHours();
        this.address = generalInfo.getAddress();
    }

    /**
     * Fills a fresh GeneralInfo through the getters, so each value comes through realmGet$ rather
     * than the raw field.
     */
    public GeneralInfo toEntity() {
        GeneralInfo generalInfo = new GeneralInfo();
        generalInfo.setLongitude(this.getLongitude());
        generalInfo.setLatitude(this.getLatitude());
        generalInfo.setWebsite(this.getWebsite());
        generalInfo.setEmailadres(this.getEmailadres());
        generalInfo.setTelefoon(this.getTelefoon());
        generalInfo.setOpeningHours(this.getOpeningHours());
        generalInfo.setAddress(this.getAddress());

        return generalInfo;
    }

    /**
     * Every getter and setter from here on forwards to the matching realmGet$ or realmSet$ method.
     */
    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(String latitude) {
        realmSet$latitude(latitude);
    }

    public String getWebsite() {
        return realmGet$website();
    }

    public void setWebsite(String website) {
        realmSet$website(website);
    }

    public String getEmailadres() {
        return realmGet$emailadres();
    }

    public void setEmailadres(String emailadres) {
        realmSet$emailadres(emailadres);
    }

    public String getTelefoon() {
        return realmGet$telefoon();
    }

    public void setTelefoon(String telefoon) {
        realmSet$telefoon(telefoon);
    }

    public String getOpeningHours() {
        return realmGet$openingHours();
    }

    public void setOpeningHours(String openingHours) {
        realmSet$openingHours(openingHours);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    /**
     * Each realmGet$ returns its field and each realmSet$ assigns it, with no conversion or
     * checks.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$emailadres() {
        return emailadres;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$openingHours() {
        return openingHours;
    }

    @Override
    public String realmGet$telefoon() {
        return telefoon;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$emailadres(String emailadres) {
        this.emailadres = emailadres;
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$openingHours(String openingHours) {
        this.openingHours = openingHours;
    }

    @Override
    public void realmSet$telefoon(String telefoon) {
        this.telefoon = telefoon;
    }

    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }

}
