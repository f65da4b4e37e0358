/*
 * Stores address and contact details as a Realm object and converts them to and from the plain
 * NAWData entity. The copy constructor reads every field from an entity and turns each Country
 * into a RealmCountry. toEntity does the reverse: it builds a fresh NAWData and turns each
 * RealmCountry back with its own toEntity. The @SerializedName keys let Gson map the snake_case
 * JSON fields straight onto this class. Countries are held in a RealmList, so Realm stores them as
 * linked RealmCountry objects.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import weldetro.netpoint.weldetro.mvpmodel.entity.Country;
import weldetro.netpoint.weldetro.mvpmodel.entity.NAWData;

import java.util.ArrayList;
import java.util.List;

public class RealmNAWData extends RealmObject {

    @SerializedName("user_code")
    private String userCode;
    private String address;
    private String zipcode;
    @SerializedName("house_number")
    private String houseNumber;
    @SerializedName("house_number_suffix")
    private String houseNumberSuffix;
    private String city;
    /**
     * Linked country records; the copy constructor always leaves this non-null, though possibly
     * empty.
     */
    private RealmList<RealmCountry> countries;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("phone_number_2")
    private String phoneNumber2;
    @SerializedName("sms_number")
    private String smsNumber;
    private String email;

    /**
     * Realm needs this no-argument constructor to create instances when it reads stored rows;
     * fields stay null until set.
     */
    public RealmNAWData() {
    }

    public RealmNAWData(NAWData nawData) {
        this.userCode = nawData.getUserCode();
        this.address= nawData.getAddress();
        this.zipcode= nawData.getZipcode();
        this.houseNumber= nawData.getHouseNumber();
        this.houseNumberSuffix= nawData.getHouseNumberSuffix();
        this.city= nawData.getCity();
        // The list is created before the null check, so a source without countries yields an empty
        // list rather than null, which toEntity relies on when it loops. For example, an entity
        // with two countries gives two RealmCountry items in the same order.
        this.countries = new RealmList<>();
        if(nawData.getCountries() != null) {
            for (Country country : nawData.getCountries()) {
                countries.add(new RealmCountry(country));
            }
        }
        this.phoneNumber= nawData.getPhoneNumber();
        this.phoneNumber2= nawData.getPhoneNumber2();
        this.smsNumber= nawData.getSmsNumber();
        this.email= nawData.getEmail();
    }

    /**
     * Copies each scalar field back and rebuilds the country list as a plain ArrayList, so the
     * returned entity holds no RealmList. It loops over countries without a null check, so it
     * expects an instance built by the copy constructor or one whose countries were set.
     */
    public NAWData toEntity() {
        NAWData nawData = new NAWData();
        nawData.setUserCode(this.getUserCode());
        nawData.setAddress(this.getAddress());
        nawData.setZipcode(this.getZipcode());
        nawData.setHouseNumber(this.getHouseNumber());
        nawData.setHouseNumberSuffix(this.getHouseNumberSuffix());
        nawData.setCity(this.getCity());
        List<Country> countries = new ArrayList<>();
        for (RealmCountry realmCountry : this.getCountries()){
            countries.add(realmCountry.toEntity());
        }
        nawData.setCountries(countries);
        nawData.setPhoneNumber(this.getPhoneNumber());
        nawData.setPhoneNumber2(this.getPhoneNumber2());
        nawData.setSmsNumber(this.getSmsNumber());
        nawData.setEmail(this.getEmail());
        return nawData;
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

    public RealmList<RealmCountry> getCountries() {
        return countries;
    }

    public void setCountries(RealmList<RealmCountry> countries) {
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
}
