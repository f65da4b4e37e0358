package weldetro.netpoint.weldetro.zzthrowaway;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.model.Orthodontist;
import weldetro.netpoint.weldetro.model.appointment.*;
import weldetro.netpoint.weldetro.mvpmodel.entity.*;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.*;
import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;
import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.MakeAppointment;
import weldetro.netpoint.weldetro.utility.DateUtility;

@RunWith(RobolectricTestRunner.class)
public class ThrowawayServerApiTest {
    static PrintWriter out;
    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    @Before
    public void up() throws Exception {
        WeldeTroServer.start();
        WeldeTroServer.reset();
        if (out == null) out = new PrintWriter(new FileWriter("/tmp/wt/srv/api-calls.txt"), true);
    }

    void log(String call, Object result) {
        String s = result instanceof JsonElement ? result.toString() : gson.toJson(result);
        out.println(call + "\n  -> " + (s.length() > 700 ? s.substring(0, 700) + "..." : s));
    }

    <T> T async(java.util.function.Consumer<Callback<T>> call) {
        AtomicReference<Object> box = new AtomicReference<>();
        call.accept(new Callback<T>() {
            public void success(T t, Response r) { box.set(t == null ? "null" : t); }
            public void failure(RetrofitError e) { box.set(e); }
        });
        TestSupport.waitUntil(() -> box.get() != null);
        if (box.get() instanceof RetrofitError) throw new AssertionError((RetrofitError) box.get());
        @SuppressWarnings("unchecked") T t = (T) box.get();
        return t;
    }

    @Test
    public void everyMethod() throws Exception {
        ApplicationComponent c = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        WeldeTroApi api = c.weldeTroApi();

        OrthoData od = api.getOrthoDataRx("OrthodontistData?562350").toBlocking().single();
        log("getOrthoDataRx(\"OrthodontistData?562350\")", od);
        assertEquals(14, od.modules.size());
        c.orthoSessionHandler().storeOrthoData(od);
        OrthoData od2 = async(cb -> api.getOrthoData("OrthodontistData?562350", cb));
        log("getOrthoData(\"OrthodontistData?562350\", cb)", od2);

        List<News> news = api.getNews("News?562350").toBlocking().single();
        log("getNews(\"News?562350\")", news);
        assertEquals(3, news.size());
        log("getGeneralInfo(\"Algemeen?562350\")", api.getGeneralInfo("Algemeen?562350").toBlocking().single());
        Vision v = api.getVision("VisionApproach?562350").toBlocking().single();
        log("getVision(\"VisionApproach?562350\")", v);
        assertTrue(v.getImageUrl().startsWith("http://localhost:8337/images/"));

        log("getOrthodontistsRx()", api.getOrthodontistsRx().toBlocking().single());
        List<Orthodontist> near = api.getOrthodontistsLocationRx(4.40, 51.22).toBlocking().single();
        log("getOrthodontistsLocationRx(4.40, 51.22)", near);
        assertEquals(562352, near.get(0).orthoCode);
        ArrayList<Orthodontist> near2 = async(cb -> api.getOrthodontistsLocation("6.89", "52.22", cb));
        log("getOrthodontistsLocation(\"6.89\", \"52.22\", cb)", near2);
        assertEquals(562351, near2.get(0).orthoCode);
        log("getOrthodontists(cb)", async(api::getOrthodontists));

        JsonElement bad = async(cb -> api.authenticate("562350", "3511AB", "14052006", "00000", cb));
        log("authenticate(562350, 3511AB, 14052006, 00000, cb)", bad);
        assertTrue(bad.getAsJsonObject().has("error"));
        JsonElement a1 = async(cb -> api.authenticate("562350", "3511AB", "14052006", "72931", cb));
        log("authenticate(562350, 3511AB, 14052006, 72931, cb)", a1);
        JsonElement a2 = api.synchronousAuthenticate("562350", "3521 cd", "02112009", "48150");
        log("synchronousAuthenticate(562350, \"3521 cd\", 02112009, 48150)", a2);
        JsonElement a3 = api.synchronousAuthenticateBSN("562350", "3521CD", "02112009", "111222333");
        log("synchronousAuthenticateBSN(562350, 3521CD, 02112009, 111222333)", a3);
        assertTrue(a3.getAsJsonObject().get("user_code").getAsString().length() >= 18);

        long code = TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        String uc = Long.toString(code);
        out.println("== logged in as Sanne Jansen, user code " + uc);

        List<Appointment> before = api.appointments(uc).toBlocking().single();
        log("appointments(uc)", before);
        log("financialOverviewRx(uc)", api.financialOverviewRx(uc).toBlocking().single());
        log("photos(uc)", api.photos(uc).toBlocking().single());
        log("getParentInformation(uc)", api.getParentInformation(uc).toBlocking().single());
        NAWData naw = api.getNawData(uc).toBlocking().single();
        log("getNawData(uc)", naw);
        naw.setAddress("Oudegracht");
        naw.setHouseNumber("5");
        for (Country country : naw.getCountries()) country.setCurrent(country.getCode().equals("BE") ? "1" : "0");
        log("changeNAWData(naw with address Oudegracht 5, country BE)", api.changeNAWData(naw).toBlocking().single());
        NAWData naw2 = api.getNawData(uc).toBlocking().single();
        log("getNawData(uc) again", naw2);
        assertEquals("Oudegracht", naw2.getAddress());

        RecipeResponse recipes = api.getRecipes("Recipe?" + uc).toBlocking().single();
        log("getRecipes(\"Recipe?\" + uc)", recipes);
        log("orderRecipe(uc, second recipe)", api.orderRecipe(uc, recipes.recipes.get(1).recipe).toBlocking().single());
        RecipeResponse recipes2 = api.getRecipes("Recipe?" + uc).toBlocking().single();
        log("getRecipes(\"Recipe?\" + uc) again", recipes2);
        assertEquals(1, recipes2.recipes.get(1).alreadyRequested);

        JsonElement push = async(cb -> api.getSwitchPushSMS(uc, "token-1", "android", false, cb));
        log("getSwitchPushSMS(uc, token-1, android, false, cb)", push);
        assertEquals(2, push.getAsJsonObject().get("status").getAsInt());
        JsonElement push2 = api.getSwitchPushSMSSynchronous(uc, "token-1", "android", true);
        log("getSwitchPushSMSSynchronous(uc, token-1, android, true)", push2);
        assertEquals(1, push2.getAsJsonObject().get("status").getAsInt());

        Anamnese anamnese = api.getCaseHistory(uc).toBlocking().single();
        log("getCaseHistory(uc) (questions)", anamnese.getCaseHistory().getQuestions());
        assertEquals(5, anamnese.getCaseHistory().getQuestions().size());
        JsonElement submitted = api.submitCaseHistory(new SubmitCaseHistory(code, Arrays.asList(new SubmitAnswer("60", "Nee"), new SubmitAnswer("64", "Ja")))).toBlocking().single();
        log("submitCaseHistory(code, [60 Nee, 64 Ja])", submitted);
        Anamnese anamnese2 = api.getCaseHistory(uc).toBlocking().single();
        assertEquals(1, anamnese2.getCaseHistory().getQuestions().get(0).getAnswers().get(1).getSelected());

        MakeAppointment make = api.getMakeAppointments(uc).toBlocking().single();
        log("getMakeAppointments(uc)", make);
        AppointmentTypeWrapper types = async(cb -> api.getAppointmentTypes(uc, cb));
        log("getAppointmentTypes(uc, cb)", types);
        AppointmentMakeType type = types.getAppointments().get(0);
        AppointmentPreference pref = async(cb -> api.getAppointmentPreferences(uc, Integer.toString(type.getId()), cb));
        log("getAppointmentPreferences(uc, \"" + type.getId() + "\", cb)", pref);
        AppointmentAvailability av = new AppointmentAvailability();
        av.userCode = uc; av.appointmentCode = Integer.toString(type.getId());
        av.monday = av.tuesday = av.wednesday = av.thursday = av.friday = true; av.morning = av.afternoon = true;
        AppointmentPossibilityWrapper poss = async(cb -> api.getAppointmentMakeResults(av, cb));
        log("getAppointmentMakeResults(Mon-Fri, morning+afternoon)", poss);
        AppointmentPossibility chosen = poss.possibilities.get(0);
        chosen.userCode = uc; chosen.appointmentCode = type.getId();
        JsonElement saved = async(cb -> api.saveAppointmentMake(chosen, cb));
        log("saveAppointmentMake(first possibility " + DateUtility.webserviceFormat(chosen.date) + ")", saved);
        assertEquals(1, saved.getAsJsonObject().getAsJsonObject("status").get("code").getAsInt());
        JsonElement again = async(cb -> api.saveAppointmentMake(chosen, cb));
        log("saveAppointmentMake(same slot again)", again);
        List<Appointment> after = api.appointments(uc).toBlocking().single();
        log("appointments(uc) after booking", after);
        assertEquals(before.size() + 1, after.size());
        assertTrue(after.stream().anyMatch(x -> x.getStartDate().equals(chosen.date)));

        AppointmentChangeTypeWrapper old = async(cb -> api.getAppointmentModifyOld(uc, cb));
        log("getAppointmentModifyOld(uc, cb)", old);
        AppointmentChangeType ch = old.appointments.get(0);
        AppointmentPreference pref2 = async(cb -> api.getAppointmentModifyPreferences(uc, ch.practitioner, DateUtility.webserviceFormat(ch.date), ch.quantity, cb));
        log("getAppointmentModifyPreferences(uc, " + ch.practitioner + ", " + DateUtility.webserviceFormat(ch.date) + ", " + ch.quantity + ", cb)", pref2);
        AppointmentAvailability all = new AppointmentAvailability();
        all.monday = all.tuesday = all.wednesday = all.thursday = all.friday = all.saturday = all.sunday = true;
        all.morning = all.afternoon = all.evening = true;
        AppointmentChangeAvailability cav = new AppointmentChangeAvailability(all);
        cav.practitioner = ch.practitioner; cav.datetime = DateUtility.webserviceFormat(ch.date); cav.quantity = ch.quantity; cav.userCode = uc;
        AppointmentChangePossibilityWrapper cposs = async(cb -> api.getAppointmentModifyPossibilities(cav, cb));
        log("getAppointmentModifyPossibilities(all days and parts)", cposs);
        AppointmentPossibility target = cposs.getAppointments().get(cposs.getAppointments().size() - 1);
        AppointmentChange change = new AppointmentChange();
        change.userCode = uc; change.appointmentDate = DateUtility.webserviceFormat(ch.date);
        change.appointmentPractitioner = Integer.parseInt(ch.practitioner); change.appointmentQuantity = Integer.parseInt(ch.quantity);
        change.length = target.appointmentLength; change.date = DateUtility.webserviceFormat(target.date); change.practitioner = target.practitioner;
        JsonElement moved = async(cb -> api.getAppointmentModifySave(change, cb));
        log("getAppointmentModifySave(" + change.appointmentDate + " -> " + change.date + ")", moved);
        assertEquals(1, moved.getAsJsonObject().getAsJsonObject("status").get("code").getAsInt());
        List<Appointment> afterMove = api.appointments(uc).toBlocking().single();
        log("appointments(uc) after moving", afterMove);
        assertTrue(afterMove.stream().anyMatch(x -> x.getStartDate().equals(target.date)));
        assertFalse(afterMove.stream().anyMatch(x -> x.getStartDate().equals(ch.date)));

        // reset(): the code is forgotten; TokenInterceptor re-authenticates on 999 and retries
        WeldeTroServer.reset();
        List<Appointment> relogged = api.appointments(uc).toBlocking().single();
        log("appointments(old uc) after reset() (999 -> TokenInterceptor re-login)", relogged);
        out.println("  new session user code " + c.patientSessionHandler().getUserCode());
        assertNotEquals(code, c.patientSessionHandler().getUserCode());
        assertEquals(before.size(), relogged.size());

        WeldeTroServer.setFailing(true);
        try { api.getNews("News?562350").toBlocking().single(); fail(); } catch (RetrofitError e) { log("getNews while setFailing(true)", e.getResponse().getStatus() + " " + e.getKind()); }
        WeldeTroServer.setFailing(false);
        WeldeTroServer.stop();
        try { api.getNews("News?562350").toBlocking().single(); fail(); } catch (RetrofitError e) { log("getNews after stop()", e.getKind() + " " + e.getMessage()); }
        WeldeTroServer.start();
        log("getNews after start() again", api.getNews("News?562350").toBlocking().single().size() + " items");
        out.println("login(3511AB, 14052006, 72931) -> " + WeldeTroServer.login("3511AB", "14052006", "72931"));
    }
}
