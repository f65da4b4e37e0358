/*
 * Stores a patient's user code, name, date of birth, zip code and online code as a Realm object.
 * The copy constructor fills it from a Patient entity, and the values are read back through the
 * getters. Unlike the other Realm classes here it has no toEntity method, so callers build any
 * Patient from the getters themselves.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.realm;

import io.realm.RealmObject;

import weldetro.netpoint.weldetro.mvpmodel.entity.Patient;

public class RealmPatient extends RealmObject{

    private String userCode;
    private String userName;
    /**
     * Kept as a String exactly as the entity supplies it; no date parsing happens here.
     */
    private String dateOfBirth;
    private String zipcode;
    private String onlineCode;

    public RealmPatient() {}

    public RealmPatient(Patient patient) {
        this.userCode = patient.getUserCode();
        this.userName = patient.getUserName();
        this.dateOfBirth = patient.getDateOfBirth();
        this.zipcode = patient.getZipcode();
        this.onlineCode = patient.getOnlineCode();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getOnlineCode() {
        return onlineCode;
    }

    public void setOnlineCode(String onlineCode) {
        this.onlineCode = onlineCode;
    }
}
