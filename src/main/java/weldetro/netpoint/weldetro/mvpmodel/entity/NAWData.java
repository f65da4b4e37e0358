/*
 * A parcelable bean of the patient's personal data, mapped to JSON with snake_case keys for the
 * user code, house number, suffix, phone numbers and SMS number. Its countries field nests a list
 * of Country values: they are parcelled as a typed list, rebuilt with Country.CREATOR, and take
 * part in equals and hashCode through List equality. The Parcel constructor reads the eleven
 * fields in exactly the order writeToParcel writes them, and equals and hashCode cover all eleven.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The patient's personal data (name, address, contact). Also the body of a change request.
 */
public class NAWData implements Parcelable {

    /**
     * Kept as a string here, while the appointment models turn the session's numeric code into a
     * decimal string before calling the API.
     */
    @SerializedName("user_code")
    private String userCode;
    private String address;
    private String zipcode;
    @SerializedName("house_number")
    private String houseNumber;
    /**
     * The suffix is a separate string from the house number, so both must be set and read together
     * to form a full address.
     */
    @SerializedName("house_number_suffix")
    private String houseNumberSuffix;
    private String city;
    private List<Country> countries;
    @SerializedName("phone_number")
    private String phoneNumber;
    /**
     * Read from the JSON key phone_number_2, a second number next to phoneNumber.
     */
    @SerializedName("phone_number_2")
    private String phoneNumber2;
    @SerializedName("sms_number")
    private String smsNumber;
    private String email;

    public NAWData() {
    }

    /**
     * Follows writeToParcel field for field: six strings, then the countries list, then four
     * strings. Moving one read shifts every value after it.
     */
    protected NAWData(Parcel in) {
        userCode = in.readString();
        address = in.readString();
        zipcode = in.readString();
        houseNumber = in.readString();
        houseNumberSuffix = in.readString();
        city = in.readString();
        // A countries list written as null comes back null, and an empty list comes back empty.
        countries = in.createTypedArrayList(Country.CREATOR);
        phoneNumber = in.readString();
        phoneNumber2 = in.readString();
        smsNumber = in.readString();
        email = in.readString();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHouseNumberSuffix() {
        return houseNumberSuffix;
    }

    public void setHouseNumberSuffix(String houseNumberSuffix) {
        this.houseNumberSuffix = houseNumberSuffix;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber2() {
        return phoneNumber2;
    }

    public void setPhoneNumber2(String phoneNumber2) {
        this.phoneNumber2 = phoneNumber2;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns true at once for the same instance and false for null or another class, before any
     * field is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NAWData that = (NAWData) o;

        if (userCode != null ? !userCode.equals(that.userCode) : that.userCode != null) return false;
        if (address != null ? !address.equals(that.address) : that.address != null) return false;
        if (zipcode != null ? !zipcode.equals(that.zipcode) : that.zipcode != null) return false;
        if (houseNumber != null ? !houseNumber.equals(that.houseNumber) : that.houseNumber != null) return false;
        if (houseNumberSuffix != null ? !houseNumberSuffix.equals(that.houseNumberSuffix) : that.houseNumberSuffix != null) return false;
        if (city != null ? !city.equals(that.city) : that.city != null) return false;
        // List equality compares the Country entries pair by pair in order, so the same countries
        // in a different order make the two objects unequal.
        if (countries != null ? !countries.equals(that.countries) : that.countries != null) return false;
        if (phoneNumber != null ? !phoneNumber.equals(that.phoneNumber) : that.phoneNumber != null) return false;
        if (phoneNumber2 != null ? !phoneNumber2.equals(that.phoneNumber2) : that.phoneNumber2 != null) return false;
        if (smsNumber != null ? !smsNumber.equals(that.smsNumber) : that.smsNumber != null) return false;
        return email != null ? email.equals(that.email) : that.email == null;
    }

    @Override
    public int hashCode() {
        // Folds the eleven fields with a factor of 31, in the same order as equals, so equal
        // objects hash alike. countries contributes List.hashCode, which is built from each
        // Country.hashCode.
        int result = userCode != null ? userCode.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (zipcode != null ? zipcode.hashCode() : 0);
        result = 31 * result + (houseNumber != null ? houseNumber.hashCode() : 0);
        result = 31 * result + (houseNumberSuffix != null ? houseNumberSuffix.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (countries != null ? countries.hashCode() : 0);
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        result = 31 * result + (phoneNumber2 != null ? phoneNumber2.hashCode() : 0);
        result = 31 * result + (smsNumber != null ? smsNumber.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The written order must stay in step with the Parcel constructor, and the countries list sits
     * between city and phoneNumber.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userCode);
        dest.writeString(address);
        dest.writeString(zipcode);
        dest.writeString(houseNumber);
        dest.writeString(houseNumberSuffix);
        dest.writeString(city);
        // Writes a count and then each Country through its writeToParcel, or a marker for a null
        // list that createTypedArrayList turns back into null.
        dest.writeTypedList(countries);
        dest.writeString(phoneNumber);
        dest.writeString(phoneNumber2);
        dest.writeString(smsNumber);
        dest.writeString(email);
    }

    /**
     * Parcel uses this CREATOR to rebuild a NAWData through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<NAWData> CREATOR = new Parcelable.Creator<NAWData>() {
        @Override
        public NAWData createFromParcel(Parcel source) {
            return new NAWData(source);
        }

        @Override
        public NAWData[] newArray(int size) {
            return new NAWData[size];
        }
    };
}
