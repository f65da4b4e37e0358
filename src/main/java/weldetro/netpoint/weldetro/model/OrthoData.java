/*
 * Gson-mapped data holding a list of ModuleData, two colour strings and an integer ortho code; the
 * annotations map snake_case keys onto camelCase fields.
 */
package weldetro.netpoint.weldetro.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrthoData {

    @SerializedName("modules")
    public List<ModuleData> modules;

    @SerializedName("bar_tint_color")
    public String barTintColor;

    @SerializedName("header_color")
    public String headerColor;

    @SerializedName("ortho_code")
    public int orthoCode;

}
