/*
 * A plain bean of the patient's user code, name, date of birth, zip code and online code, all as
 * strings.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

/**
 * A logged-in patient as stored on this device (see RealmPatient).
 */
public class Patient {

    /**
     * The class defines no equals or hashCode, so two instances with the same values are distinct
     * in comparisons and hashed collections.
     */
    private String userCode;
    private String userName;
    /**
     * Stored as text; nothing here parses or checks its format.
     */
    private String dateOfBirth;
    private String zipcode;
    private String onlineCode;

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
