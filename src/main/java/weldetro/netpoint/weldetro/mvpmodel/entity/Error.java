/*
 * Gson-mapped error reply with read-only fields. An absent key leaves code at 0 and message null.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The back end's error object: {"error_code":int,"error_message":String}.
 */
public class Error {

    @SerializedName("error_code")
    private int code;

    @SerializedName("error_message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
