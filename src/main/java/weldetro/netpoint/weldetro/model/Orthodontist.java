/*
 * Gson-mapped listing entry with a name, a logo URL, a distance kept as text, an ortho code, an
 * external app URL and a belgium flag; it implements Serializable so instances can go through Java
 * object serialization.
 */
package weldetro.netpoint.weldetro.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Orthodontist implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("logo_url")
    public String logoUrl;

    @SerializedName("distance")
    public String distance;

    @SerializedName("ortho_code")
    public int orthoCode;

    @SerializedName("external_app_url")
    public String externalAppUrl;

    @SerializedName("belgium")
    public boolean belgium;

}
