/*
 * Realm-stored form of a Country, holding country, code and current as strings. The constructor
 * copies these in from a Country, and toEntity copies them out into a new Country. Getters and
 * setters route through the realmGet$/realmSet$ methods of the proxy interface, which read and
 * write the fields.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.realm;

import io.realm.RealmCountryRealmProxyInterface;
import io.realm.RealmObject;

import weldetro.netpoint.weldetro.mvpmodel.entity.Country;

public class RealmCountry extends RealmObject implements RealmCountryRealmProxyInterface {

    private String country;
    private String code;
    private String current;

    /**
     * Empty constructor for Realm to create instances; all three fields start null.
     */
    public RealmCountry() {}

    /**
     * Copies the three fields straight from the given Country, which must not be null.
     */
    public RealmCountry(Country country) {

        this.code = country.getCode();
        this.country = country.getCountry();
        this.current = country.getCurrent();
    }

    /**
     * Returns a new Country on each call, so changes to it do not reach this object.
     */
    public Country toEntity() {
        Country country = new Country();
        country.setCountry(this.getCountry());
        country.setCode(this.getCode());
        country.setCurrent(this.getCurrent());

        return country;
    }

    /**
     * Accessors delegate to the realmGet$/realmSet$ methods below rather than touching the fields.
     */
    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getCurrent() {
        return realmGet$current();
    }

    public void setCurrent(String current) {
        realmSet$current(current);
    }

    /**
     * Each realmGet$ returns its field and each realmSet$ assigns it, with no checks.
     */
    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$current() {
        return current;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$current(String current) {
        this.current = current;
    }
}
