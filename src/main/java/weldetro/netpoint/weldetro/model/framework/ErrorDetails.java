/*
 * Carries an error's numeric code and message, which Gson maps from the JSON keys error_code and
 * error_message.
 */
package weldetro.netpoint.weldetro.model.framework;

import com.google.gson.annotations.SerializedName;

public class ErrorDetails {

    @SerializedName("error_code") public Integer errorCode;

    @SerializedName("error_message") public String errorMessage;

}
