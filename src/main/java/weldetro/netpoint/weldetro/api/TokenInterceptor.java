package weldetro.netpoint.weldetro.api;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import okio.Buffer;

import timber.log.Timber;

/**
 * Interceptor for requests whose body carries a user code. When the server answers with error code
 * 999, it re-authenticates with the stored patient details, saves the new user code and resends
 * the request once with that code.
 */
public class TokenInterceptor implements Interceptor {

    /**
     * These fields are filled by the component inject call at the start of every intercept, not by
     * the constructor, so they are null until the first request.
     */
    @Inject
    WeldeTroApi weldeTroApi;
    @Inject
    OrthoSessionHandler orthoSessionHandler;
    @Inject
    PatientSessionHandler patientSessionHandler;
    @Inject
    Context context;

    private Gson gson;
    private Application application;

    /**
     *
     * @param gson instance representing gson from application
     * @param app instance representing application class
     */
    public TokenInterceptor(Gson gson, Application app) {
        this.gson = gson;
        this.application = app;
    }

    /**
     * intercepts a request, analyzes the response and re-authenticates and retries the request
     * when the user code turns out to be out of date
     *
     * @param chain the interceptor chain of the current call
     * @return return the response, or the response of the retried request with the new user code
     * @throws IOException
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        ((WeldeTroApplication) application).getApplicationComponent().inject(this);
        Request request = chain.request();
        // This is null when the request has no body, so such requests take the plain path below.
        String oldBody = bodyToString(request);

        Response response;
        // Only bodies whose text contains "user_code" are inspected; every other request passes
        // through unchanged.
        if (oldBody != null && oldBody.contains("user_code")) {
            Response newResponse = chain.proceed(request);

            // extract the raw json string
            MediaType contentType = request.body().contentType();
            MediaType responseType = newResponse.body().contentType();
            // Reading the body consumes it, so every path that returns the first response rebuilds
            // its body from bodyString.
            String bodyString = newResponse.body().string();
            if (isTokenOutOfDate(bodyString)) {
                Timber.d("Token is out dated");
                int orthoId = orthoSessionHandler.getOrthoId();
                String zipCode = patientSessionHandler.getZipcode();
                String bsn = patientSessionHandler.getBSN();
                String dateOfBirth = patientSessionHandler.getDateOfBirth();
                String onlineCode = patientSessionHandler.getOnlineCode();

                JsonElement jsonElement;

                try {
                    // Converts the stored date of birth to the form the authenticate calls are
                    // given, e.g. 5 March 1990 becomes "05031990". A parse failure lands in the
                    // catch below.
                    SimpleDateFormat storedFormat = new SimpleDateFormat("dd MMMM, yyyy", new Locale("nl_NL"));
                    Date dateOfBirthDate = storedFormat.parse(dateOfBirth);
                    SimpleDateFormat sentFormat = new SimpleDateFormat("ddMMyyyy", new Locale("nl_NL"));
                    String dateOfBirthFormatted = sentFormat.format(dateOfBirthDate);

                    // A non-empty online code takes precedence; the BSN is used only when the
                    // online code is empty. A null online code throws and is handled by the catch.
                    if(!onlineCode.isEmpty()) {
                        jsonElement = weldeTroApi.synchronousAuthenticate(Integer.toString(orthoId), zipCode, dateOfBirthFormatted, onlineCode);
                    } else {
                        jsonElement = weldeTroApi.synchronousAuthenticateBSN(Integer.toString(orthoId), zipCode, dateOfBirthFormatted, bsn);
                    }

                    // if we found the user code, continue
                    if (jsonElement.isJsonObject() && jsonElement.getAsJsonObject().has("user_code")) {
                        JsonObject object = jsonElement.getAsJsonObject();
                        // The code is read as a string and parsed, so both JSON strings and
                        // numbers are accepted. A non-numeric value throws into the catch.
                        long userCode = Long.parseLong(object.get("user_code").getAsString());
                        // Stored before the retry so later requests can use the new code.
                        patientSessionHandler.setUserCode(userCode);

                        // create a new request
                        String requestBody = updateRequestBody(oldBody, userCode);
                        Request updatedRequest = request.newBuilder().post(RequestBody.create(contentType, requestBody)).build();
                        // The retry happens only once; its response is returned without another
                        // 999 check.
                        return chain.proceed(updatedRequest);
                    } else {
                        // stop networking, done (we have not received user code)
                        response = newResponse
                                .newBuilder()
                                .body(ResponseBody.create(responseType, bodyString))
                                .build();
                    }

                } catch (Exception ex) {
                    // stop networking, done (we have exception)
                    response = newResponse
                            .newBuilder()
                            .body(ResponseBody.create(responseType, bodyString))
                            .build();
                }
            } else {
                // stop networking, we have received a valid token response
                response = newResponse
                        .newBuilder()
                        .body(ResponseBody.create(responseType, bodyString))
                        .build();
            }
        } else {
            // simply continue on
            response = chain.proceed(request);
        }

        return response;
    }

    /**
     * Reads data from the request body and outputs the result as a String
     *
     * @param request instance representing the request to analyse
     * @return return the request body as a String, or null if it could not be read
     */
    private String bodyToString(final Request request) {
        String body = null;
        try {
            // A request without a body makes body() null; the resulting NullPointerException is
            // caught and null is returned.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            body = buffer.readUtf8();
        } catch (final IOException | NullPointerException e) {
        }
        return body;
    }

    /**
     * Parses the response body as JSON and checks it for the
     * out of date token error code
     *
     * @param bodyString instance representing response body
     * @return whether the access token is expired
     * @throws IOException
     */
    private boolean isTokenOutOfDate(String bodyString) throws IOException {
        // The expected shape is {"error":{"error_code":999}}. An empty body parses to null and,
        // like a body that is no JSON or an error that is no object, counts as not out of date.
        JsonElement element;
        try {
            element = gson.fromJson(bodyString, JsonElement.class);
        } catch (JsonParseException e) {
            return false;
        }
        if (element != null && element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("error") && object.get("error").isJsonObject()) {
                JsonObject errorObject = object.getAsJsonObject("error");
                if (errorObject.has("error_code")) {
                    JsonPrimitive errorCode = errorObject.getAsJsonPrimitive("error_code");
                    int error = errorCode.getAsInt();
                    // if we have token error
                    if (error == 999) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rewrites the old request with the new provided user code
     *
     * @param oldRequest the old request string representation
     * @param userCode the new user code
     * @return return the updated request
     */
    private String updateRequestBody(String oldRequest, long userCode) {
        // Only a "user_code=" followed by at least 18 digits is replaced, and only the first one.
        // For "user_code=123456789012345678&a=1" and code 42, the result is "user_code=42&a=1".
        // Shorter codes, or bodies without "user_code=", are returned unchanged.
        if (oldRequest.indexOf("user_code=") != -1) {
            return oldRequest.replaceFirst("user_code=[0-9]{18,}+", "user_code=" + Long.toString(userCode));
        }
        return oldRequest;
    }
}
