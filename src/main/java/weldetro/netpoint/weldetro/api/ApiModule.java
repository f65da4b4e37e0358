/*
 * Builds the Retrofit REST client stack as component-wide singletons: a fixed endpoint from
 * BuildConfig, a Gson with custom type adapters, an OkHttpClient carrying TokenInterceptor,
 * wrapped in an OkClient, a GsonConverter over the same Gson, and a RestAdapter that produces
 * WeldeTroApi. Dagger resolves each method's parameters from the other providers, so the order of
 * the methods does not matter. The one Gson instance is shared by the converter and by
 * TokenInterceptor.
 */
package weldetro.netpoint.weldetro.api;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import weldetro.netpoint.weldetro.BuildConfig;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Anamnese;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Question;

import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

@dagger.Module
public class ApiModule {

    @Provides
    @Singleton
    public Endpoint provideEndpoint() {
        // The base URL is fixed per build, coming from the build configuration.
        return Endpoints.newFixedEndpoint(BuildConfig.API_ENDPOINT);
    }

    @Provides
    @Singleton
    public RequestInterceptor provideRequestInterceptor() {
        // Adds no headers or query parameters; the only request hook is TokenInterceptor on the
        // OkHttp client.
        return RequestInterceptor.NONE;
    }

    @Provides
    @Singleton
    public DateDeserializer provideDateDeserializer() {
        return new DateDeserializer();
    }

    @Provides
    @Singleton
    public BooleanSerializer provideBooleanSerializer() {
        return new BooleanSerializer();
    }

    @Provides
    @Singleton
    public CaseHistoryDeserializer provideCaseHistoryDeserializer() {
        return new CaseHistoryDeserializer();
    }

    @Provides
    @Singleton
    public AnamneseDeserializer provideAnamneseDeserializer() {
        return new AnamneseDeserializer();
    }

    @Provides
    @Singleton
    public Gson provideGson(DateDeserializer dateDeserializer, BooleanSerializer booleanSerializer,
                            CaseHistoryDeserializer caseHistoryDeserializer, AnamneseDeserializer anamneseDeserializer) {
        // The date format serialises Dates in request bodies; the deserializer reads them.
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, dateDeserializer)
                .registerTypeAdapter(Boolean.class, booleanSerializer)
                .registerTypeAdapter(new TypeToken<List<Question>>() {}.getType(), caseHistoryDeserializer)
                .registerTypeAdapter(Anamnese.class, anamneseDeserializer)
                .setDateFormat(DateDeserializer.WEBSERVICE_DATE_FORMAT)
                .create();
    }

    @Provides
    @Singleton
    public TokenInterceptor provideTokenInterceptor(Gson gson, Application application) {
        // Receives the same Gson that parses responses, plus the application.
        return new TokenInterceptor(gson, application);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(TokenInterceptor tokenInterceptor) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Added as an application interceptor, so it sees every call made through this client.
        okHttpClient.interceptors().add(tokenInterceptor);
        return okHttpClient;
    }

    @Provides
    @Singleton
    public OkClient provideOkClient(OkHttpClient okHttpClient) {
        // OkClient adapts the OkHttp client to Retrofit's Client interface.
        return new OkClient(okHttpClient);
    }

    @Provides
    @Singleton
    public GsonConverter provideGsonConverter(Gson gson) {
        return new GsonConverter(gson);
    }

    @Provides
    @Singleton
    public RestAdapter provideRestAdapter(Endpoint endpoint, RequestInterceptor requestInterceptor,
                                          OkClient okClient, GsonConverter gsonConverter) {
        // The converter is built over the same Gson, so responses are parsed with the adapters
        // registered above.
        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setRequestInterceptor(requestInterceptor)
                .setClient(okClient)
                .setConverter(gsonConverter)
                .build();
    }

    @Provides
    @Singleton
    public WeldeTroApi provideWeldeTroApi(RestAdapter restAdapter) {
        // Retrofit builds a proxy that turns each annotated WeldeTroApi method into an HTTP call
        // on this adapter.
        return restAdapter.create(WeldeTroApi.class);
    }
}
