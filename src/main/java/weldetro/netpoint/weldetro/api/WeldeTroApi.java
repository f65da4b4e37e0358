/*
 * Declares the HTTP calls the app makes to its backend as a Retrofit interface, together with the
 * path constants each annotation refers to. Retrofit builds the implementation from a RestAdapter.
 * Each method's annotations fix the verb, the path and how arguments are encoded, and its return
 * shape fixes how the call runs. Methods returning Observable send the request when subscribed and
 * report failures through onError. Methods ending in a Callback run asynchronously and report to
 * success or failure. Methods returning a plain value block the calling thread and throw
 * RetrofitError on failure; several paths are shared by more than one method.
 */
package weldetro.netpoint.weldetro.api;

import com.google.gson.JsonElement;

import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.model.Orthodontist;
import weldetro.netpoint.weldetro.model.appointment.AppointmentAvailability;
import weldetro.netpoint.weldetro.model.appointment.AppointmentChange;
import weldetro.netpoint.weldetro.model.appointment.AppointmentChangeAvailability;
import weldetro.netpoint.weldetro.model.appointment.AppointmentChangePossibilityWrapper;
import weldetro.netpoint.weldetro.model.appointment.AppointmentChangeTypeWrapper;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPossibility;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPossibilityWrapper;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPreference;
import weldetro.netpoint.weldetro.model.appointment.AppointmentTypeWrapper;
import weldetro.netpoint.weldetro.mvpmodel.entity.GeneralInfo;
import weldetro.netpoint.weldetro.mvpmodel.entity.Invoice;
import weldetro.netpoint.weldetro.mvpmodel.entity.NAWData;
import weldetro.netpoint.weldetro.mvpmodel.entity.News;
import weldetro.netpoint.weldetro.mvpmodel.entity.ParentInfo;
import weldetro.netpoint.weldetro.mvpmodel.entity.PhotoCategory;
import weldetro.netpoint.weldetro.mvpmodel.entity.RecipeOrderResponse;
import weldetro.netpoint.weldetro.mvpmodel.entity.RecipeResponse;
import weldetro.netpoint.weldetro.mvpmodel.entity.Response;
import weldetro.netpoint.weldetro.mvpmodel.entity.Vision;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Anamnese;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.SubmitCaseHistory;
import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;
import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.MakeAppointment;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface WeldeTroApi {

    /**
     * Query parameter names used by the orthodontist location lookups.
     */
    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";

    /**
     * ORTHO_DATA, NEWS, GENERAL_INFO and VISION are the same template, so the id argument alone
     * selects the resource; getVision("abc") requests /weldeTro/abc.
     */
    String ORTHO_DATA = "/weldeTro/{id}";
    String NEWS = "/weldeTro/{id}";
    String AUTHENTICATE = "/weldeTro/Authenticate";
    String APPOINTMENTS = "/weldeTro/Appointments";
    String PHOTOS = "/weldeTro/Photos";
    String FINANCIAL_OVERVIEW = "/weldeTro/FinancialOverview";
    String CASE_HISTORY = "/weldeTro/CaseHistory";

    /**
     * The paths differ in case ("/weldeTro" against "/weldetro") and are sent exactly as written, so
     * keep each string unchanged.
     */
    String APPOINTMENT_MAKE_TYPE = "/weldeTro/MakeAppointments";
    String APPOINTMENT_MAKE_POSSIBILITIES = "/weldetro/make/AppointmentPossibilities";
    String APPOINTMENT_MAKE_PREFERENCE = "/weldetro/make/AppointmentPreference";
    String APPOINTMENT_MAKE_SAVE = "/weldetro/make/AppointmentSave";

    String APPOINTMENT_MODIFY_OLD = "/weldetro/changeAppointments";
    String APPOINTMENT_MODIFY_POSSIBILITIES = "/weldetro/change/AppointmentPossibilities";
    String APPOINTMENT_MODIFY_PREFERENCE = "/weldetro/change/AppointmentPreference";
    String APPOINTMENT_MODIFY_SAVE = "/weldetro/change/AppointmentSave";

    String ORTHODONTISTS = "/weldeTro/Orthodontists";

    String PARENT_INFO = "/weldetro/parentinformation?";

    String NAW_DATA = "/weldetro/NAWData";
    String CHANGE_NAW_DATA = "/weldetro/ChangeNAWData";

    String GENERAL_INFO = "/weldeTro/{id}";
    String VISION = "/weldeTro/{id}";

    String RECIPE_REQUEST = "/weldeTro/{userCode}";
    String RECIPE_ORDER = "/weldeTro/Recipe/apply";

    String SWITCH_PUSH_SMS = "/weldetro/SwitchPushSMS";

    String SUBMIT_CASE_HISTORY = "/weldeTro/CaseHistory/submit";

    @GET(VISION)
    Observable<Vision> getVision(@Path("id") String id);

    @FormUrlEncoded
    @POST(CASE_HISTORY)
    Observable<Anamnese> getCaseHistory(@Field("user_code") String userCode);

    /**
     * Same request as synchronousAuthenticate; the result arrives in the callback as a raw
     * JsonElement for the caller to read.
     */
    @FormUrlEncoded
    @POST(AUTHENTICATE)
    void authenticate(@Field("code") String code, @Field("zipcode") String zipcode, @Field("date_of_birth") String dateOfBirth, @Field("online_code") String onlineCode, Callback<JsonElement> jsonElementCallback);

    @FormUrlEncoded
    @POST(AUTHENTICATE)
    JsonElement synchronousAuthenticate(@Field("code") String code, @Field("zipcode") String zipcode, @Field("date_of_birth") String dateOfBirth, @Field("online_code") String onlineCode);

    /**
     * Posts to the same endpoint as the other authenticate calls but sends a bsn field in place of
     * online_code.
     */
    @FormUrlEncoded
    @POST(AUTHENTICATE)
    JsonElement synchronousAuthenticateBSN(@Field("code") String code, @Field("zipcode") String zipcode, @Field("date_of_birth") String dateOfBirth, @Field("bsn") String bsnCode);

    @FormUrlEncoded
    @POST(FINANCIAL_OVERVIEW)
    Observable<List<Invoice>> financialOverviewRx(@Field("user_code") String userCode);

    @GET(ORTHO_DATA)
    void getOrthoData(@Path("id") String id, Callback<OrthoData> orthoDataCallback);

    @GET(ORTHO_DATA)
    Observable<OrthoData> getOrthoDataRx(@Path("id") String id);

    /**
     * PARENT_INFO keeps a trailing question mark in its path constant, while the user code itself
     * travels as a form field.
     */
    @FormUrlEncoded
    @POST(PARENT_INFO)
    Observable<ParentInfo> getParentInformation(@Field("user_code") String userCode);

    @FormUrlEncoded
    @POST(NAW_DATA)
    Observable<NAWData> getNawData(@Field("user_code") String userCode);

    /**
     * Response here is the app's own entity type, not Retrofit's client Response; the NAWData body
     * is serialized by the adapter's converter rather than form-encoded.
     */
    @POST(CHANGE_NAW_DATA)
    Observable<Response> changeNAWData(@Body NAWData nawData);

    @GET(NEWS)
    Observable<List<News>> getNews(@Path("id") String id);

    @GET(GENERAL_INFO)
    Observable<GeneralInfo> getGeneralInfo(@Path("id") String id);

    @GET(ORTHODONTISTS)
    Observable<List<Orthodontist>> getOrthodontistsRx();

    /**
     * Longitude comes before latitude, and both are doubles, so swapped arguments still compile;
     * getOrthodontistsLocationRx(4.9, 52.3) requests
     * /weldeTro/Orthodontists?longitude=4.9&latitude=52.3.
     */
    @GET(ORTHODONTISTS)
    Observable<List<Orthodontist>> getOrthodontistsLocationRx(@Query(LONGITUDE) double longitude, @Query(LATITUDE) double latitude);

    /**
     * String variant of the same query; the strings are placed in the URL as given, after URL
     * encoding.
     */
    @GET(ORTHODONTISTS)
    void getOrthodontistsLocation(@Query(LONGITUDE) String longitude, @Query(LATITUDE) String latitude, Callback<ArrayList<Orthodontist>> callback);

    @GET(ORTHODONTISTS)
    void getOrthodontists(Callback<ArrayList<Orthodontist>> callback);

    @FormUrlEncoded
    @POST(APPOINTMENT_MAKE_PREFERENCE)
    void getAppointmentPreferences(@Field("user_code") String userCode, @Field("appointment_code") String appointmentCode, Callback<AppointmentPreference> preferenceCallback);

    /**
     * Unlike the form methods, the AppointmentAvailability is sent as the request body through the
     * converter.
     */
    @POST(APPOINTMENT_MAKE_POSSIBILITIES)
    void getAppointmentMakeResults(@Body AppointmentAvailability appointmentAvailability, Callback<AppointmentPossibilityWrapper> appointmentPossibilityWrapperCallback);

    /**
     * Shares APPOINTMENT_MAKE_TYPE with getMakeAppointments, which parses the same reply as
     * MakeAppointment instead of AppointmentTypeWrapper.
     */
    @FormUrlEncoded
    @POST(APPOINTMENT_MAKE_TYPE)
    void getAppointmentTypes(@Field("user_code") String userCode, Callback<AppointmentTypeWrapper> callback);

    @POST(APPOINTMENT_MAKE_SAVE)
    void saveAppointmentMake(@Body AppointmentPossibility appointmentPossibility, Callback<JsonElement> jsonElementCallback);

    @FormUrlEncoded
    @POST(APPOINTMENT_MODIFY_OLD)
    void getAppointmentModifyOld(@Field("user_code") String userCode, Callback<AppointmentChangeTypeWrapper> appointmentChangeTypeWrapperCallback);

    /**
     * All four appointment details travel as strings, so formatting the date and quantity is up to
     * the caller.
     */
    @FormUrlEncoded
    @POST(APPOINTMENT_MODIFY_PREFERENCE)
    void getAppointmentModifyPreferences(@Field("user_code") String userCode, @Field("appointment_practitioner") String practitioner, @Field("appointment_datetime") String date, @Field("appointment_quantity") String quantity, Callback<AppointmentPreference> appointmentPreferenceCallback);

    @POST(APPOINTMENT_MODIFY_POSSIBILITIES)
    void getAppointmentModifyPossibilities(@Body AppointmentChangeAvailability appointmentChangeAvailability, Callback<AppointmentChangePossibilityWrapper> appointmentChangePossibilityWrapperCallback);

    /**
     * Posts the AppointmentChange as a body to the save path; the reply is left as a raw
     * JsonElement.
     */
    @POST(APPOINTMENT_MODIFY_SAVE)
    void getAppointmentModifySave(@Body AppointmentChange appointmentChange, Callback<JsonElement> jsonElementCallback);

    @FormUrlEncoded
    @POST(PHOTOS)
    Observable<List<PhotoCategory>> photos(@Field("user_code") String userCode);

    @FormUrlEncoded
    @POST(APPOINTMENTS)
    Observable<List<Appointment>> appointments(@Field("user_code") String userCode);

    /**
     * The Boolean is sent in its string form.
     */
    @FormUrlEncoded
    @POST(SWITCH_PUSH_SMS)
    void getSwitchPushSMS(@Field("user_code") String userCode, @Field("devicetoken") String devicetoken, @Field("platform") String platform, @Field("user_wants_sms") Boolean userWantsSms, Callback<JsonElement> jsonElementCallback);

    @GET(RECIPE_REQUEST)
    Observable<RecipeResponse> getRecipes(@Path("userCode") String userCode);

    @FormUrlEncoded
    @POST(RECIPE_ORDER)
    Observable<RecipeOrderResponse> orderRecipe(@Field("user_code") String userCode, @Field("recipe") String recipe);

    /**
     * Blocking counterpart of getSwitchPushSMS, sending the same four fields and returning the
     * reply directly or throwing RetrofitError.
     */
    @FormUrlEncoded
    @POST(SWITCH_PUSH_SMS)
    JsonElement getSwitchPushSMSSynchronous(@Field("user_code") String userCode, @Field("devicetoken") String devicetoken, @Field("platform") String platform, @Field("user_wants_sms") Boolean userWantsSms);

    @FormUrlEncoded
    @POST(APPOINTMENT_MAKE_TYPE)
    Observable<MakeAppointment> getMakeAppointments(@Field("user_code") String userCode);

    /**
     * The SubmitCaseHistory goes out as a body; the reply stays an unparsed JsonElement.
     */
    @POST(SUBMIT_CASE_HISTORY)
    Observable<JsonElement> submitCaseHistory(@Body SubmitCaseHistory submitCaseHistory);
}
