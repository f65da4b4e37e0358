/*
 * A Gson-mapped bean of the practice's coordinates, website, mail, phone, opening hours and
 * address, all kept as strings and compared field by field. Only openingHours has a renamed JSON
 * key. The other fields carry no @SerializedName, so Gson's field naming applies to them, for
 * example emailadres and telefoon. It is not Parcelable, so it cannot be passed in a Bundle as it
 * stands.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Contact details of the practice. Coordinates stay strings, as received.
 */
public class GeneralInfo {

    /**
     * Coordinates are strings, so any numeric use must parse them, and a null or non-numeric value
     * reaches the caller as is.
     */
    private String longitude;
    private String latitude;
    private String website;
    private String emailadres;
    private String telefoon;
    @SerializedName("opening_hours")
    private String openingHours;
    private String address;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getEmailadres() {
        return emailadres;
    }

    public void setEmailadres(String emailadres) {
        this.emailadres = emailadres;
    }

    public String getTelefoon() {
        return telefoon;
    }

    public void setTelefoon(String telefoon) {
        this.telefoon = telefoon;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * All seven fields are compared null-safely in declaration order; the first mismatch returns
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeneralInfo that = (GeneralInfo) o;

        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
        if (website != null ? !website.equals(that.website) : that.website != null) return false;
        if (emailadres != null ? !emailadres.equals(that.emailadres) : that.emailadres != null) return false;
        if (telefoon != null ? !telefoon.equals(that.telefoon) : that.telefoon != null) return false;
        // openingHours follows the same null-safe rule; the statement is only wrapped onto the
        // next line.
        if (openingHours != null ? !openingHours.equals(that.openingHours) : that.openingHours != null)
            return false;
        return address != null ? address.equals(that.address) : that.address == null;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields, in the same order as equals, with a factor of 31, so equal
        // objects hash alike. With only address set to "A", every earlier term is 0 and the result
        // is 31 * 0 + 65 = 65. Adding a field needs a change in both methods.
        int result = longitude != null ? longitude.hashCode() : 0;
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (website != null ? website.hashCode() : 0);
        result = 31 * result + (emailadres != null ? emailadres.hashCode() : 0);
        result = 31 * result + (telefoon != null ? telefoon.hashCode() : 0);
        result = 31 * result + (openingHours != null ? openingHours.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }
}
