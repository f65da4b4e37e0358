/*
 * Stands in for the practice's back end (the server behind api/WeldeTroApi), which can't be had:
 * its in-memory state of practices and patients, seeded from seed.json beside this file, and the
 * work each WeldeTroApi path does on that state. WeldeTroServer puts it on HTTP.
 */
package weldetro.netpoint.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import weldetro.netpoint.weldetro.api.DateDeserializer;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;

/**
 * Holds every practice, patient and booking in memory and answers each request against them;
 * handle() is the single entry point, and the seed JSON supplies both the starting data and the
 * fixed settings (slot_minutes, booking_horizon_days, dayparts, countries). The class keeps no
 * locking of its own, and requestCode is a per-request field.
 */
final class ServerState {

    /** The shared wire format of dates, read and written in the default time zone. */
    static final DateTimeFormatter WIRE = DateTimeFormatter.ofPattern(DateDeserializer.WEBSERVICE_DATE_FORMAT, Locale.US);
    /**
     * Ordered so that DayOfWeek.getValue() - 1 is the index: Monday (1) gives "monday", Sunday (7)
     * gives "sunday"; freeSlots() and bookable() rely on this order.
     */
    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    /**
     * These names are keys both in the seed's "dayparts" times and in the posted flags;
     * preference() reports them in this order.
     */
    private static final String[] DAYPARTS = {"morning", "afternoon", "evening"};
    /** At most this many free slots per day part, and in all, are offered. */
    private static final int PER_DAYPART = 2;
    private static final int MAX_POSSIBILITIES = 12;

    /**
     * An HTTP status code paired with the JSON body to send; handle() returns 404 only for unknown
     * paths or ids, and everything else, including application errors, is 200.
     */
    static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    /** A booked time: a patient's appointment, or (patient null) a practice booking. */
    private static final class Booking {
        /**
         * Zero is never stored: addBooking() replaces id 0 with the next free number.
         */
        int id;
        /**
         * Compared by identity against the patient objects held in the patients list, so a booking
         * belongs to a patient only if it holds that very instance.
         */
        JsonObject patient;
        /**
         * The appointment type object from the practice's seed, shared rather than copied; its
         * minutes, practitioners and changeable flag drive the booking rules.
         */
        JsonObject type;
        int practitioner;
        LocalDateTime start;
        int minutes;

        /**
         * End is exclusive for overlap checks: a booking 09:00 for 30 minutes ends at 09:30 and
         * does not clash with one starting at 09:30.
         */
        LocalDateTime end() {
            return start.plusMinutes(minutes);
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final String baseUrl;
    private final JsonObject seed;
    /**
     * Keyed by ortho_code; a LinkedHashMap keeps seed order, which is the order Orthodontists
     * returns when no location is sent.
     */
    private final Map<String, JsonObject> practices = new LinkedHashMap<>();
    /**
     * The seed's patient objects themselves; changes such as new NAW data, answers or push
     * settings are made on these objects and last until the process ends.
     */
    private final List<JsonObject> patients = new ArrayList<>();
    /** User codes handed out by Authenticate; reset() forgets them all. */
    private final Map<String, JsonObject> userCodes = new HashMap<>();
    /**
     * All bookings of all practices in one list; practice bookings (patient null) block
     * practitioners, patient bookings block both practitioner and patient.
     */
    private final List<Booking> bookings = new ArrayList<>();
    /**
     * Always kept above the highest id stored so far, so generated ids do not repeat one already
     * handed out by addBooking().
     */
    private int nextBookingId = 1;
    /** The user code of the request being handled (requests are handled one at a time). */
    private String requestCode;

    /**
     * Practices must be loaded before patients, because each seeded appointment resolves its type
     * through practiceOf(patient); a missing type throws IllegalStateException and aborts
     * construction.
     */
    ServerState(File seedFile, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        seed = new JsonParser().parse(text).getAsJsonObject();
        // Read once, so seeded bookings are placed relative to the day the server started and do
        // not move afterwards.
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("practices")) {
            JsonObject practice = e.getAsJsonObject();
            practices.put(str(practice, "ortho_code"), practice);
            for (JsonElement b : practice.getAsJsonArray("bookings")) {
                JsonObject o = b.getAsJsonObject();
                // Practice bookings take their length from the seed entry, while patient
                // appointments below take it from their appointment type.
                addBooking(0, null, null, o.get("practitioner").getAsInt(), seedTime(today, o), o.get("minutes").getAsInt());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("patients")) {
            JsonObject patient = e.getAsJsonObject();
            patients.add(patient);
            for (JsonElement a : patient.getAsJsonArray("appointments")) {
                JsonObject o = a.getAsJsonObject();
                JsonObject type = type(practiceOf(patient), o.get("type").getAsInt());
                // The seed's own id is kept, so ids the app sees for seeded appointments are
                // stable across restarts.
                addBooking(o.get("id").getAsInt(), patient, type, o.get("practitioner").getAsInt(), seedTime(today, o), type.get("minutes").getAsInt());
            }
        }
    }

    /** The first given weekday after today, moved by "weeks", at "time". */
    private static LocalDateTime seedTime(LocalDate today, JsonObject o) {
        // TemporalAdjusters.next is strictly after today: on a Wednesday, "friday" gives the
        // coming Friday, and "wednesday" gives the Wednesday a week later.
        LocalDate date = today.with(TemporalAdjusters.next(DayOfWeek.valueOf(str(o, "weekday").toUpperCase(Locale.ROOT))));
        // Example: today Wednesday, weekday "friday", weeks 1, time "09:00" gives the Friday nine
        // days ahead at 09:00.
        return date.plusWeeks(o.get("weeks").getAsInt()).atTime(LocalTime.parse(str(o, "time")));
    }

    /**
     * Pass id 0 for a new booking to get the next number; a nonzero id is used as given. Example:
     * after seeding ids 5 and 7, nextBookingId is 8.
     */
    private Booking addBooking(int id, JsonObject patient, JsonObject type, int practitioner, LocalDateTime start, int minutes) {
        Booking b = new Booking();
        b.id = id != 0 ? id : nextBookingId;
        nextBookingId = Math.max(nextBookingId, b.id + 1);
        b.patient = patient;
        b.type = type;
        b.practitioner = practitioner;
        b.start = start;
        b.minutes = minutes;
        bookings.add(b);
        return b;
    }

    // region routing

    Reply handle(String method, String rawPath, String rawQuery, String body) {
        // Only GET and POST are routed; any other method, or an unmatched path, falls through to
        // the 404 reply at the end.
        if ("GET".equals(method)) {
            // Paths are matched as exact strings, so the case of each one (weldeTro versus
            // weldetro) must stay as listed here.
            if (rawPath.equals("/weldeTro/Orthodontists")) {
                return ok(orthodontists(form(rawQuery)));
            }
            // "/weldeTro/" is ten characters long, so this accepts only a single path segment
            // after it, such as "/weldeTro/News%3F562350".
            if (rawPath.startsWith("/weldeTro/") && rawPath.indexOf('/', 10) < 0) {
                // Retrofit sends the {id} URL-encoded ("News%3F562350"); a bare "?" arrives as the query.
                String id = decode(rawPath.substring(10)) + (rawQuery != null ? "?" + decode(rawQuery) : "");
                // Example: raw path "/weldeTro/News%3F562350" decodes to id "News?562350", and
                // byId() splits it into kind "News" and argument "562350".
                return byId(id);
            }
        } else if ("POST".equals(method)) {
            switch (rawPath) {
                case "/weldeTro/Authenticate":
                    return ok(authenticate(form(body)));
                case "/weldeTro/Appointments":
                    // Each POST case below first resolves the user_code, either from a form body
                    // or from a JSON body depending on the endpoint, before running the work on
                    // the patient.
                    return withPatient(form(body), this::appointments);
                case "/weldeTro/Photos":
                    return withPatient(form(body), this::photos);
                case "/weldeTro/FinancialOverview":
                    return withPatient(form(body), this::invoices);
                case "/weldeTro/CaseHistory":
                    return withPatient(form(body), this::caseHistory);
                case "/weldeTro/CaseHistory/submit":
                    // The JSON body is parsed twice, once for the user code and once inside the
                    // lambda, so each lambda sees a fresh copy of the posted object.
                    return withPatient(json(body), p -> submitCaseHistory(p, json(body)));
                case "/weldeTro/MakeAppointments":
                    return withPatient(form(body), this::makeTypes);
                case "/weldetro/make/AppointmentPreference":
                    return withPatient(form(body), p -> makePreference(p, form(body).get("appointment_code")));
                case "/weldetro/make/AppointmentPossibilities":
                    return withPatient(json(body), p -> makePossibilities(p, json(body)));
                case "/weldetro/make/AppointmentSave":
                    return withPatient(json(body), p -> makeSave(p, json(body)));
                case "/weldetro/changeAppointments":
                    return withPatient(form(body), this::changeableAppointments);
                case "/weldetro/change/AppointmentPreference":
                    return withPatient(form(body), p -> changePreference(p, form(body)));
                case "/weldetro/change/AppointmentPossibilities":
                    return withPatient(json(body), p -> changePossibilities(p, json(body)));
                case "/weldetro/change/AppointmentSave":
                    return withPatient(json(body), p -> changeSave(p, json(body)));
                case "/weldetro/parentinformation":
                    return withPatient(form(body), p -> object("information", practiceOf(p).get("parent_information")));
                case "/weldetro/NAWData":
                    return withPatient(form(body), this::nawData);
                case "/weldetro/ChangeNAWData":
                    return withPatient(json(body), p -> changeNawData(p, json(body)));
                case "/weldeTro/Recipe/apply":
                    return withPatient(form(body), p -> orderRecipe(p, form(body).get("recipe")));
                case "/weldetro/SwitchPushSMS":
                    return withPatient(form(body), p -> switchPush(p, form(body)));
                default:
                    break;
            }
        }
        // The path is echoed raw, still URL-encoded.
        return new Reply(404, error(404, "Onbekend adres: " + method + " " + rawPath));
    }

    /**
     * The part after the first "?" is a user code for Recipe and an ortho_code for every other
     * kind; an unknown practice or kind gives 404, whereas an unknown user code gives 200 with
     * error 999.
     */
    private Reply byId(String id) {
        int q = id.indexOf('?');
        String kind = q < 0 ? id : id.substring(0, q);
        String arg = q < 0 ? "" : id.substring(q + 1);
        if (kind.equals("Recipe")) {
            JsonObject patient = userCodes.get(arg);
            // Recipe is looked up by user code here because it is a GET whose id carries the code,
            // not a form with user_code.
            return ok(patient == null ? unknownUserCode() : recipes(patient));
        }
        JsonObject practice = practices.get(arg);
        if (practice != null) {
            switch (kind) {
                case "OrthodontistData":
                    return ok(orthoData(practice));
                case "News":
                    return ok(news(practice));
                case "Algemeen":
                    return ok(practice.get("general_info"));
                case "VisionApproach":
                    return ok(vision(practice));
                default:
                    break;
            }
        }
        return new Reply(404, error(404, "Onbekend: " + id));
    }

    /** Every request that carries a user_code is answered with error 999 when the code is unknown. */
    private Reply withPatient(Map<String, String> form, Function<JsonObject, JsonElement> work) {
        // Stored before the lookup so that work which echoes the code (nawData, freeSlots) sees
        // the code of this request.
        requestCode = form.get("user_code");
        JsonObject patient = userCodes.get(requestCode);
        // An unknown or missing code still answers with HTTP 200; the error lies in the body, so
        // the app must check for "error".
        return ok(patient == null ? unknownUserCode() : work.apply(patient));
    }

    private Reply withPatient(JsonObject body, Function<JsonObject, JsonElement> work) {
        // Same as the form variant but for JSON bodies; a missing user_code gives null, which
        // matches no patient.
        requestCode = str(body, "user_code");
        JsonObject patient = userCodes.get(requestCode);
        return ok(patient == null ? unknownUserCode() : work.apply(patient));
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    // endregion

    // region practice data

    private JsonElement orthoData(JsonObject practice) {
        // Copies just these four keys; a key absent from the seed is added as JSON null.
        JsonObject o = new JsonObject();
        o.add("modules", practice.get("modules"));
        o.add("bar_tint_color", practice.get("bar_tint_color"));
        o.add("header_color", practice.get("header_color"));
        o.add("ortho_code", practice.get("ortho_code"));
        return o;
    }

    private JsonElement news(JsonObject practice) {
        JsonArray list = new JsonArray();
        for (JsonElement e : practice.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", n.get("id"));
            // Seed entries name an image file; imageUrl() turns it into a URL under baseUrl, and a
            // missing image gives JSON null.
            o.addProperty("imageUrl", imageUrl(str(n, "image")));
            o.add("title", n.get("title"));
            o.add("date", n.get("date"));
            o.add("message", n.get("message"));
            list.add(o);
        }
        return list;
    }

    private JsonElement vision(JsonObject practice) {
        JsonObject v = practice.getAsJsonObject("vision");
        JsonObject o = new JsonObject();
        // Video and image keys appear in the reply only when the seed has them, while vision and
        // approach are always present (null if missing).
        if (v.has("video")) {
            o.addProperty("video_url", baseUrl + "/videos/" + str(v, "video"));
        }
        o.add("vision", v.get("vision"));
        o.add("approach", v.get("approach"));
        if (v.has("image")) {
            o.addProperty("image_url", imageUrl(str(v, "image")));
        }
        return o;
    }

    /** All practices; with a location, nearest first and each with its distance in km. */
    private JsonElement orthodontists(Map<String, String> query) {
        // Both coordinates must be present for distances and sorting; with only one, the list is
        // returned unsorted and without distance.
        String lon = query.get("longitude");
        String lat = query.get("latitude");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject practice : practices.values()) {
            JsonObject o = new JsonObject();
            o.add("name", practice.get("name"));
            o.addProperty("logo_url", imageUrl(str(practice, "logo")));
            if (lon != null && lat != null) {
                double km = distanceKm(Double.parseDouble(lat), Double.parseDouble(lon),
                        practice.get("latitude").getAsDouble(), practice.get("longitude").getAsDouble());
                // Rounded to one decimal with a dot separator regardless of the default locale,
                // for example 12.345 km gives "12.3".
                o.addProperty("distance", String.format(Locale.US, "%.1f", km));
            }
            o.add("ortho_code", practice.get("ortho_code"));
            o.add("external_app_url", practice.get("external_app_url"));
            o.add("belgium", practice.get("belgium"));
            list.add(o);
        }
        if (lon != null && lat != null) {
            // Sorts on the rounded text, so practices within the same tenth of a kilometre keep
            // their seed order, since List.sort is stable.
            list.sort(Comparator.comparingDouble(o -> Double.parseDouble(str(o, "distance"))));
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /**
     * Haversine great-circle distance on a sphere of radius 6371 km; inputs are degrees.
     */
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // endregion

    // region login

    /** Practice code, zip code, date of birth (ddMMyyyy) and online code or BSN must match one patient. */
    JsonElement authenticate(Map<String, String> form) {
        String onlineCode = form.get("online_code");
        String bsn = form.get("bsn");
        // The first patient that matches wins; one patient can log in many times, and each login
        // adds a new code while the earlier ones stay valid.
        for (JsonObject patient : patients) {
            // A missing form field makes its comparison false, except the zip code, where a
            // missing value normalizes to "" and matches only a patient whose zip code is also
            // blank.
            boolean match = str(patient, "ortho_code").equals(form.get("code"))
                    && normalizeZip(str(patient, "zipcode")).equals(normalizeZip(form.get("zipcode")))
                    && str(patient, "date_of_birth").equals(form.get("date_of_birth"))
                    && (onlineCode != null ? onlineCode.equals(str(patient, "online_code")) : bsn != null && bsn.equals(str(patient, "bsn")));
            if (match) {
                // Draws an 18-digit decimal number, from 100000000000000000 up to
                // 999999999999999999.
                String code = Long.toString(ThreadLocalRandom.current().nextLong(100_000_000_000_000_000L, 1_000_000_000_000_000_000L));
                userCodes.put(code, patient);
                return object("user_code", new JsonPrimitive(code));
            }
        }
        // Error code 1 is returned for any mismatch, without saying which field failed.
        return error(1, "De ingevulde gegevens zijn niet bekend bij de praktijk");
    }

    private static String normalizeZip(String zip) {
        // Example: "1234 ab" and "1234AB" both become "1234AB" and so match.
        return zip == null ? "" : zip.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    // endregion

    // region patient data

    private JsonElement appointments(JsonObject patient) {
        JsonArray list = new JsonArray();
        // Practice bookings never appear because their patient is null; the list is sorted by
        // start time.
        for (Booking b : patientBookings(patient)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", b.id);
            o.addProperty("start_date", WIRE.format(b.start));
            o.addProperty("end_date", WIRE.format(b.end()));
            // Code, description and cancellation policy come from the booking's appointment type,
            // not from the booking itself.
            o.add("code", b.type.get("code"));
            o.add("description", b.type.get("description"));
            o.add("cancellation_policy", b.type.get("cancellation_policy"));
            list.add(o);
        }
        return list;
    }

    /**
     * Matches by object identity, so only bookings created with this exact patient instance count.
     */
    private List<Booking> patientBookings(JsonObject patient) {
        List<Booking> list = new ArrayList<>();
        for (Booking b : bookings) {
            if (b.patient == patient) {
                list.add(b);
            }
        }
        // Sorted ascending by start, so changeable() returns the earliest match when two bookings
        // share a start time.
        list.sort(Comparator.comparing(b -> b.start));
        return list;
    }

    private JsonElement photos(JsonObject patient) {
        JsonArray list = new JsonArray();
        for (JsonElement e : patient.getAsJsonArray("photos")) {
            JsonObject category = e.getAsJsonObject();
            JsonArray photos = new JsonArray();
            for (JsonElement p : category.getAsJsonArray("photos")) {
                JsonObject photo = new JsonObject();
                // A photo without a thumbnail or large file name gives JSON null for that URL.
                photo.addProperty("thumbnail_image_url", imageUrl(str(p.getAsJsonObject(), "thumbnail")));
                photo.addProperty("large_image_url", imageUrl(str(p.getAsJsonObject(), "large")));
                photos.add(photo);
            }
            JsonObject o = new JsonObject();
            o.add("id", category.get("id"));
            o.add("title", category.get("title"));
            o.add("photos", photos);
            list.add(o);
        }
        return list;
    }

    /** Each invoice's amount is the sum of its operations. */
    private JsonElement invoices(JsonObject patient) {
        JsonArray list = new JsonArray();
        for (JsonElement e : patient.getAsJsonArray("invoices")) {
            // A deep copy, so overwriting "amount" does not change the stored invoice.
            JsonObject invoice = e.getAsJsonObject().deepCopy();
            double total = 0;
            for (JsonElement op : invoice.getAsJsonArray("invoice_operation")) {
                // Amounts are decimal strings; one that does not parse throws
                // NumberFormatException out of the request.
                total += Double.parseDouble(str(op.getAsJsonObject(), "amount"));
            }
            // Example: operations "12.50" and "7.5" give "20.00"; an invoice with no operations
            // gives "0.00".
            invoice.addProperty("amount", String.format(Locale.US, "%.2f", total));
            list.add(invoice);
        }
        return list;
    }

    private JsonElement nawData(JsonObject patient) {
        JsonObject naw = patient.getAsJsonObject("naw");
        JsonObject o = new JsonObject();
        // Echoes the code of the current request, taken from requestCode as set by withPatient().
        o.addProperty("user_code", requestCode);
        for (String key : new String[]{"address", "zipcode", "house_number", "house_number_suffix", "city",
                "phone_number", "phone_number_2", "sms_number", "email"}) {
            o.add(key, naw.get(key));
        }
        JsonArray countries = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            // Copied so that the "current" marker is set per reply and never written into the seed
            // list.
            JsonObject country = e.getAsJsonObject().deepCopy();
            // A country whose code equals the patient's stored country gets "1"; all others get
            // "0".
            country.addProperty("current", str(country, "code").equals(str(naw, "country")) ? "1" : "0");
            countries.add(country);
        }
        o.add("countries", countries);
        return o;
    }

    /** Stores the posted personal data; the country is the one marked current "1". */
    private JsonElement changeNawData(JsonObject patient, JsonObject posted) {
        JsonObject naw = patient.getAsJsonObject("naw");
        for (String key : new String[]{"address", "zipcode", "house_number", "house_number_suffix", "city",
                "phone_number", "phone_number_2", "sms_number", "email"}) {
            // Only keys present in the post are overwritten; an explicit JSON null is stored as
            // null.
            if (posted.has(key)) {
                naw.add(key, posted.get(key));
            }
        }
        if (posted.has("countries") && posted.get("countries").isJsonArray()) {
            for (JsonElement e : posted.getAsJsonArray("countries")) {
                // If several countries are marked "1", the last one in the posted order is the one
                // kept.
                if ("1".equals(str(e.getAsJsonObject(), "current"))) {
                    naw.add("country", e.getAsJsonObject().get("code"));
                }
            }
        }
        // Always reports success with the code as the string "1", unlike statusCode() whose code
        // is a number.
        return statusObject("1", "Uw gegevens zijn opgeslagen");
    }

    private JsonElement recipes(JsonObject patient) {
        JsonArray recipes = patient.getAsJsonArray("recipes");
        JsonObject o = new JsonObject();
        // Status 2 means the patient has no recipes and 1 means at least one; the stored array
        // itself is sent.
        o.addProperty("status", recipes.size() == 0 ? 2 : 1);
        o.add("recipes", recipes);
        return o;
    }

    private JsonElement orderRecipe(JsonObject patient, String name) {
        JsonObject o = new JsonObject();
        for (JsonElement e : patient.getAsJsonArray("recipes")) {
            JsonObject recipe = e.getAsJsonObject();
            // The first recipe with this exact name is marked as requested with the current time;
            // later requests for it overwrite the timestamp.
            if (str(recipe, "recipe").equals(name)) {
                recipe.addProperty("alreadyRequested", 1);
                recipe.addProperty("dateLastRequest", WIRE.format(LocalDateTime.now()));
                o.addProperty("status", 1);
                o.addProperty("message", "Uw aanvraag voor " + name + " is ontvangen");
                return o;
            }
        }
        // Reached for a name that matches no recipe, including a missing name (null).
        o.addProperty("status", 2);
        o.addProperty("message", "Dit recept is niet bekend bij de praktijk");
        return o;
    }

    /**
     * Records the device token and the choice. user_wants_sms false turns push notifications on
     * (status 2, a device token is needed), true turns them off in favour of SMS (status 1).
     */
    private JsonElement switchPush(JsonObject patient, Map<String, String> form) {
        // Missing or unrecognized values read as false, which means push is wanted and a token
        // becomes required.
        boolean wantsSms = bool(form.get("user_wants_sms"));
        String token = form.get("devicetoken");
        JsonObject o = new JsonObject();
        // Example: user_wants_sms "0" with no devicetoken gives status 0 and leaves the stored
        // settings unchanged.
        if (!wantsSms && (token == null || token.isEmpty())) {
            o.addProperty("status", 0);
            o.addProperty("message", "Geen apparaat-token ontvangen");
            return o;
        }
        JsonObject push = new JsonObject();
        push.addProperty("devicetoken", token);
        push.addProperty("platform", form.get("platform"));
        push.addProperty("user_wants_sms", wantsSms);
        // Replaces any earlier push settings; with SMS chosen, a missing token is stored as null.
        patient.add("push", push);
        o.addProperty("status", wantsSms ? 1 : 2);
        return o;
    }

    // endregion

    // region case history

    private JsonElement caseHistory(JsonObject patient) {
        JsonObject questions = new JsonObject();
        // Questions are keyed by question_id in one object, so a later question with the same id
        // replaces an earlier one.
        for (JsonElement e : practiceOf(patient).getAsJsonArray("case_history")) {
            JsonObject q = question(patient, e.getAsJsonObject());
            questions.add(str(q, "question_id"), q);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        // Copied from the patient; a patient without casenr gets JSON null.
        o.add("casenr", patient.get("casenr"));
        o.add("case_history", questions);
        return o;
    }

    /** A copy of the question for this patient; answers given before are marked selected. */
    private JsonObject question(JsonObject patient, JsonObject seedQuestion) {
        // Deep-copied so that selected flags and patient ids are written only into the reply,
        // never into the practice's seed questions.
        JsonObject q = seedQuestion.deepCopy();
        q.addProperty("patient_id", str(patient, "patient_id"));
        // Before any submit there are no answers, so every option gets selected 0.
        JsonObject given = patient.has("case_history_answers") ? patient.getAsJsonObject("case_history_answers") : new JsonObject();
        String answer = str(given, str(q, "question_id"));
        JsonArray answers = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            // An answer counts as chosen if it equals the option text or appears in the
            // comma-separated list. Example: stored "Ja, Nee" splits into "Ja" and "Nee", marking
            // both options.
            boolean chosen = answer != null && (answer.equals(str(a, "antwoord"))
                    || List.of(answer.split(",\\s*")).contains(str(a, "antwoord")));
            a.addProperty("selected", chosen ? 1 : 0);
            if (a.has("sub_questions")) {
                JsonArray subs = new JsonArray();
                for (JsonElement s : a.getAsJsonArray("sub_questions")) {
                    // Sub-questions are handled by recursion with the same stored answers, so they
                    // are marked by their own question_id.
                    subs.add(question(patient, s.getAsJsonObject()));
                }
                a.add("sub_questions", subs);
            }
            answers.add(a);
        }
        q.add("answers", answers);
        return q;
    }

    private JsonElement submitCaseHistory(JsonObject patient, JsonObject body) {
        JsonObject given = new JsonObject();
        // The answers replace any previous set as a whole; a body without a case_history array
        // clears them.
        if (body.has("case_history") && body.get("case_history").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("case_history")) {
                JsonObject a = e.getAsJsonObject();
                // Keyed by question_id; a repeated id keeps the last answer posted.
                given.add(str(a, "question_id"), a.get("answer"));
            }
        }
        patient.add("case_history_answers", given);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("casenr", patient.get("casenr"));
        return o;
    }

    // endregion

    // region appointments

    /** The types this patient may book; "choose-preference" is the patient's (one flag for the reply). */
    private JsonElement makeTypes(JsonObject patient) {
        JsonArray list = new JsonArray();
        // Each id must exist among the practice's appointment types, or type() throws
        // IllegalStateException.
        for (JsonElement id : patient.getAsJsonArray("make_types")) {
            JsonObject type = type(practiceOf(patient), id.getAsInt());
            JsonObject o = new JsonObject();
            o.add("id", type.get("id"));
            o.add("description", type.get("description"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        // Read from the patient's choose_preference and sent under the key "choose-preference",
        // with a hyphen.
        o.add("choose-preference", patient.get("choose_preference"));
        o.add("appointments", list);
        return o;
    }

    private JsonElement makePreference(JsonObject patient, String appointmentCode) {
        // allowedType() compares the posted code as text, so "3" matches type id 3 only if that id
        // is in the patient's make_types.
        JsonObject type = allowedType(patient, appointmentCode);
        return type == null ? error(2, "Onbekend afspraaktype") : preference(practiceOf(patient), type);
    }

    private JsonElement makePossibilities(JsonObject patient, JsonObject availability) {
        JsonObject type = allowedType(patient, str(availability, "appointment_code"));
        JsonObject o = new JsonObject();
        // An unknown or disallowed type gives JSON null for id and an empty possibilities list,
        // not an error.
        o.add("id", type == null ? null : type.get("id"));
        o.add("possibilities", type == null ? new JsonArray()
                : freeSlots(patient, type, intList(type.getAsJsonArray("practitioners")), type.get("minutes").getAsInt(), availability, null));
        return o;
    }

    /** Books the chosen slot when it is still free; it then shows in Appointments. */
    private JsonElement makeSave(JsonObject patient, JsonObject possibility) {
        JsonObject type = allowedType(patient, str(possibility, "appointment_code"));
        LocalDateTime start = parseTime(str(possibility, "datetime"));
        // A missing practitioner becomes 0, which then passes only if 0 is in the type's
        // practitioner list.
        int practitioner = possibility.has("practitioner") ? possibility.get("practitioner").getAsInt() : 0;
        // Status 2 covers an unknown type, an unparseable datetime and a practitioner the type
        // does not allow.
        if (type == null || start == null || !intList(type.getAsJsonArray("practitioners")).contains(practitioner)) {
            return statusCode(2, "Ongeldige afspraak");
        }
        int minutes = type.get("minutes").getAsInt();
        // Re-checks the slot at save time, since it may have been taken after the possibilities
        // were listed.
        if (!bookable(patient, type, practitioner, start, minutes, null)) {
            return statusCode(3, "Dit tijdstip is niet meer beschikbaar");
        }
        // Gets a fresh id from nextBookingId and is stored under this patient, so Appointments
        // lists it right away.
        addBooking(0, patient, type, practitioner, start, minutes);
        return statusCode(1, null);
    }

    /** The patient's future appointments of a changeable type; none leaves "appointments" out. */
    private JsonElement changeableAppointments(JsonObject patient) {
        JsonObject practice = practiceOf(patient);
        // A practice setting in minutes used to express each appointment's length as a number of
        // slots.
        int slot = seed.get("slot_minutes").getAsInt();
        JsonArray list = new JsonArray();
        for (Booking b : patientBookings(patient)) {
            // Both this check and changeable() use the moment of the call, so an appointment drops
            // out once its start has passed.
            if (b.start.isAfter(LocalDateTime.now()) && b.type.get("changeable").getAsBoolean()) {
                // The practitioner number is looked up as a string key in the practice's
                // practitioners object; an unknown number gives the text "null".
                String practitionerName = str(practice.getAsJsonObject("practitioners"), Integer.toString(b.practitioner));
                JsonObject o = new JsonObject();
                o.addProperty("id", b.id);
                o.addProperty("appointment_datetime", WIRE.format(b.start));
                o.add("appointment_description", b.type.get("description"));
                o.addProperty("appointment_description_full", str(b.type, "description") + " bij " + practitionerName
                        + " (" + b.minutes + " minuten)");
                o.addProperty("appointment_practitioner", Integer.toString(b.practitioner));
                // Integer division: 45 minutes with 15-minute slots gives "3", and 40 minutes also
                // gives "2".
                o.addProperty("appointment_quantity", Integer.toString(b.minutes / slot));
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("choose-preference", patient.get("choose_preference"));
        // With no changeable appointments the reply has only choose-preference, which the app can
        // read as having nothing to change.
        if (list.size() > 0) {
            o.add("appointments", list);
        }
        return o;
    }

    private JsonElement changePreference(JsonObject patient, Map<String, String> form) {
        // The appointment is identified by its exact start time and practitioner as posted, not by
        // its id.
        Booking b = changeable(patient, form.get("appointment_datetime"), form.get("appointment_practitioner"));
        return b == null ? error(3, "Afspraak niet gevonden") : preference(practiceOf(patient), b.type);
    }

    /** Free slots with the same practitioner and length as the appointment being moved. */
    private JsonElement changePossibilities(JsonObject patient, JsonObject availability) {
        Booking b = changeable(patient, str(availability, "appointment_datetime"), str(availability, "appointment_practitioner"));
        JsonObject o = new JsonObject();
        if (b == null) {
            o.add("appointments", new JsonArray());
        } else {
            int minutes = b.minutes;
            String quantity = str(availability, "appointment_quantity");
            // A posted quantity overrides the current length. Example: quantity "2" with
            // slot_minutes 15 searches for 30-minute slots.
            if (quantity != null) {
                minutes = Integer.parseInt(quantity) * seed.get("slot_minutes").getAsInt();
            }
            // Only the booking's own practitioner is searched, and the booking itself is passed as
            // the one being moved so its current time does not block its own search.
            o.add("appointments", freeSlots(patient, b.type, List.of(b.practitioner), minutes, availability, b));
        }
        return o;
    }

    private JsonElement changeSave(JsonObject patient, JsonObject change) {
        Booking b = changeable(patient, str(change, "appointment_datetime"), str(change, "appointment_practitioner"));
        LocalDateTime start = parseTime(str(change, "datetime"));
        int practitioner = change.has("practitioner") ? change.get("practitioner").getAsInt() : 0;
        // A missing or non-positive appointmentlength keeps the booking's current length.
        int minutes = change.has("appointmentlength") ? change.get("appointmentlength").getAsInt() : 0;
        // The new practitioner may differ from the current one, as long as the appointment type
        // allows it.
        if (b == null || start == null || !intList(b.type.getAsJsonArray("practitioners")).contains(practitioner)) {
            return statusCode(2, "Ongeldige afspraak");
        }
        if (minutes <= 0) {
            minutes = b.minutes;
        }
        // The booking being moved is excluded, so moving it into a time that overlaps its old one
        // is allowed.
        if (!bookable(patient, b.type, practitioner, start, minutes, b)) {
            return statusCode(3, "Dit tijdstip is niet meer beschikbaar");
        }
        // Changed in place, so the appointment keeps its id.
        b.start = start;
        b.practitioner = practitioner;
        b.minutes = minutes;
        return statusCode(1, null);
    }

    private Booking changeable(JsonObject patient, String datetime, String practitioner) {
        // An unparseable or missing datetime gives null, which equals no start time, so no booking
        // is found.
        LocalDateTime start = parseTime(datetime);
        for (Booking b : patientBookings(patient)) {
            // A null practitioner matches any practitioner; otherwise the number is compared as
            // decimal text.
            if (b.start.equals(start) && (practitioner == null || Integer.toString(b.practitioner).equals(practitioner))
                    && b.start.isAfter(LocalDateTime.now()) && b.type.get("changeable").getAsBoolean()) {
                return b;
            }
        }
        return null;
    }

    /** Days and day parts the type allows on the days the practice is open. */
    private JsonElement preference(JsonObject practice, JsonObject type) {
        JsonObject o = new JsonObject();
        List<String> parts = new ArrayList<>();
        for (String day : DAYS) {
            List<String> open = openParts(practice, type, day);
            // A day is offered when at least one day part is both open at the practice and allowed
            // for the type.
            o.addProperty("choose_day_" + day, !open.isEmpty());
            parts.addAll(open);
        }
        for (String part : DAYPARTS) {
            // A day part is offered if it is open on any offered day. Example: morning open only
            // on Monday, afternoon only on Friday gives both parts true.
            o.addProperty("choose_daypart_" + part, parts.contains(part));
        }
        return o;
    }

    private List<String> openParts(JsonObject practice, JsonObject type, String day) {
        List<String> parts = new ArrayList<>();
        JsonObject open = practice.getAsJsonObject("open_dayparts");
        // Yields nothing unless the type allows the day and the practice's open_dayparts has an
        // entry for it.
        if (!strList(type.getAsJsonArray("days")).contains(day) || !open.has(day)) {
            return parts;
        }
        // Keeps the practice's order of parts, restricted to those the type allows.
        for (String part : strList(open.getAsJsonArray(day))) {
            if (strList(type.getAsJsonArray("dayparts")).contains(part)) {
                parts.add(part);
            }
        }
        return parts;
    }

    /**
     * Free start times from tomorrow on, on the posted days and day parts the type allows, where
     * neither the practitioner nor the patient is booked (the appointment being moved excepted).
     */
    private JsonArray freeSlots(JsonObject patient, JsonObject type, List<Integer> practitioners, int minutes,
                                JsonObject wanted, Booking moving) {
        JsonObject practice = practiceOf(patient);
        int step = seed.get("slot_minutes").getAsInt();
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now();
        // Starts at d = 1, so today is never offered; the search stops at the horizon or once
        // MAX_POSSIBILITIES slots are found.
        for (int d = 1; d <= seed.get("booking_horizon_days").getAsInt() && out.size() < MAX_POSSIBILITIES; d++) {
            LocalDate date = today.plusDays(d);
            String day = DAYS[date.getDayOfWeek().getValue() - 1];
            // The posted object must carry a true flag under the day name, such as "monday"; a
            // missing flag skips that day.
            if (!flag(wanted, day)) {
                continue;
            }
            for (String part : openParts(practice, type, day)) {
                if (!flag(wanted, part)) {
                    continue;
                }
                // A start is kept only if the whole appointment fits before the part ends.
                LocalDateTime partEnd = date.atTime(partTime(part, 1));
                int found = 0;
                // Example: part 08:00 to 12:00, step 15 and 30 minutes tries 08:00, 08:15 and so
                // on up to 11:30, stopping after two hits in this part.
                for (LocalDateTime t = date.atTime(partTime(part, 0)); !t.plusMinutes(minutes).isAfter(partEnd)
                        && found < PER_DAYPART && out.size() < MAX_POSSIBILITIES; t = t.plusMinutes(step)) {
                    // Practitioners are tried in list order, and each start time yields at most
                    // one offer, for the first practitioner who is free.
                    for (int practitioner : practitioners) {
                        if (isFree(patient, practitioner, t, minutes, moving)) {
                            JsonObject p = new JsonObject();
                            p.addProperty("datetime", WIRE.format(t));
                            p.addProperty("practitioner", practitioner);
                            p.addProperty("user_code", requestCode);
                            p.add("appointment_code", type.get("id"));
                            p.addProperty("appointmentlength", minutes);
                            out.add(p);
                            found++;
                            break;
                        }
                    }
                }
            }
        }
        for (JsonElement p : out) {
            // The count is written into every entry after the search, since it is known only at
            // the end.
            p.getAsJsonObject().addProperty("total", out.size());
        }
        return out;
    }

    private boolean bookable(JsonObject patient, JsonObject type, int practitioner, LocalDateTime start, int minutes, Booking moving) {
        // Rejects any start at or before now, so a stale possibility saved after its time has
        // passed fails with status 3.
        if (!start.isAfter(LocalDateTime.now())) {
            return false;
        }
        String day = DAYS[start.getDayOfWeek().getValue() - 1];
        for (String part : openParts(practiceOf(patient), type, day)) {
            LocalDateTime from = start.toLocalDate().atTime(partTime(part, 0));
            LocalDateTime to = start.toLocalDate().atTime(partTime(part, 1));
            // The start must lie inside one open part and the appointment must end by that part's
            // end; the start need not fall on a slot_minutes step.
            if (!start.isBefore(from) && !start.plusMinutes(minutes).isAfter(to)) {
                return isFree(patient, practitioner, start, minutes, moving);
            }
        }
        return false;
    }

    private boolean isFree(JsonObject patient, int practitioner, LocalDateTime start, int minutes, Booking moving) {
        LocalDateTime end = start.plusMinutes(minutes);
        for (Booking b : bookings) {
            // Half-open overlap test: existing 09:00 to 09:30 against new 09:30 to 10:00 gives
            // 09:00 < 10:00 true but 09:30 < 09:30 false, so no clash.
            if (b != moving && b.start.isBefore(end) && start.isBefore(b.end())
                    && (b.practitioner == practitioner || b.patient == patient)) {
                return false;
            }
        }
        return true;
    }

    private LocalTime partTime(String part, int index) {
        // Index 0 is the part's start and index 1 its end, parsed as ISO local times such as
        // "08:00".
        return LocalTime.parse(seed.getAsJsonObject("dayparts").getAsJsonArray(part).get(index).getAsString());
    }

    private JsonObject allowedType(JsonObject patient, String appointmentCode) {
        for (JsonElement id : patient.getAsJsonArray("make_types")) {
            // Compared as text against each id's string form; a null code matches nothing.
            if (id.getAsString().equals(appointmentCode)) {
                return type(practiceOf(patient), id.getAsInt());
            }
        }
        return null;
    }

    private static JsonObject type(JsonObject practice, int id) {
        for (JsonElement e : practice.getAsJsonArray("appointment_types")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        // Indicates inconsistent seed data rather than a bad request, and ends the request or
        // construction with this exception.
        throw new IllegalStateException("seed: no appointment type " + id);
    }

    // endregion

    // region helpers

    /** Logs a seed patient in as Authenticate does (for tests). */
    String login(String practiceCode, String zipcode, String dateOfBirth, String onlineCode) {
        Map<String, String> form = new HashMap<>();
        form.put("code", practiceCode);
        form.put("zipcode", zipcode);
        form.put("date_of_birth", dateOfBirth);
        form.put("online_code", onlineCode);
        // Goes through the same matching as the endpoint, so the returned code is valid for later
        // requests in this state.
        JsonObject reply = authenticate(form).getAsJsonObject();
        // Returns null when no patient matches, since the error reply has no user_code.
        return reply.has("user_code") ? reply.get("user_code").getAsString() : null;
    }

    private JsonObject practiceOf(JsonObject patient) {
        // Returns null if the patient's ortho_code names no loaded practice.
        return practices.get(str(patient, "ortho_code"));
    }

    private String imageUrl(String file) {
        return file == null ? null : baseUrl + "/images/" + file;
    }

    static JsonObject error(int code, String message) {
        JsonObject details = new JsonObject();
        details.addProperty("error_code", code);
        details.addProperty("error_message", message);
        // The body is {"error": {"error_code": code, "error_message": message}}.
        return object("error", details);
    }

    private static JsonObject unknownUserCode() {
        // Code 999 is used both for a code never issued and for one dropped from userCodes.
        return error(999, "Gebruikerscode onbekend of verlopen");
    }

    private static JsonObject statusCode(int code, String message) {
        JsonObject status = new JsonObject();
        // Here the code is a JSON number and the message is left out when null, unlike
        // statusObject().
        status.addProperty("code", code);
        if (message != null) {
            status.addProperty("message", message);
        }
        return object("status", status);
    }

    private static JsonObject statusObject(String code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        return object("status", status);
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private LocalDateTime parseTime(String text) {
        try {
            // Returns null for null or badly formatted text, so callers treat both as "no valid
            // time".
            return text == null ? null : LocalDateTime.parse(text, WIRE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** A posted flag: JSON true/false, 1/0 or their text. */
    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        // Example: true, 1, "1", "TRUE" all read as true; 0, "yes" and a missing key read as
        // false.
        return p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? p.getAsInt() != 0 : bool(p.getAsString());
    }

    private static boolean bool(String text) {
        // Only "true" (any case) or "1" count; anything else, including null, is false.
        return "true".equalsIgnoreCase(text) || "1".equals(text);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Returns null for a missing key or JSON null; a nested object or array under the key
        // throws from getAsString.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<Integer> intList(JsonArray array) {
        List<Integer> list = new ArrayList<>();
        // Each element must be numeric, or getAsInt throws and the request fails.
        array.forEach(e -> list.add(e.getAsInt()));
        return list;
    }

    private static List<String> strList(JsonArray array) {
        List<String> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private JsonObject json(String body) {
        // An empty or absent body gives an empty object; malformed JSON throws from the parser.
        JsonElement e = body == null || body.isEmpty() ? null : new JsonParser().parse(body);
        // A body that is valid JSON but not an object, such as an array, is treated as empty.
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            // Example: "a=1&b&c=x%20y" gives a "1", b "" and c "x y"; a repeated key keeps its
            // last value.
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private static String decode(String text) {
        try {
            // Form-style decoding, so "+" also becomes a space; a malformed % escape throws
            // IllegalArgumentException.
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the JVM, so this only wraps a checked exception.
            throw new IllegalStateException(e);
        }
    }

    // endregion
}
