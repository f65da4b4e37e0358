/*
 * A parcelable value of country name, code and current flag, compared on all three fields.
 * writeToParcel and the Parcel constructor handle the fields in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country choice of the personal data; current is "1" for the patient's country.
 */
public class Country implements Parcelable {

    private String country;
    private String code;
    private String current;

    public Country() {
    }

    /**
     * Reads country, code, current in exactly the order writeToParcel writes them; reordering
     * either side swaps the values.
     */
    protected Country(Parcel in) {
        country = in.readString();
        code = in.readString();
        current = in.readString();
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Country that = (Country) o;

        // Each field is compared null-safely, so two countries whose fields are all null are
        // equal.
        if (country != null ? !country.equals(that.country) : that.country != null) return false;
        if (code != null ? !code.equals(that.code) : that.code != null) return false;
        return current != null ? current.equals(that.current) : that.current == null;
    }

    @Override
    public int hashCode() {
        // Folds the same three fields with a factor of 31, so equal countries hash alike.
        // NAWData's own equals and hashCode rely on this through its list of countries.
        int result = country != null ? country.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (current != null ? current.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(code);
        dest.writeString(current);
    }

    /**
     * NAWData rebuilds its countries list through this CREATOR when it is read back from a Parcel.
     */
    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
