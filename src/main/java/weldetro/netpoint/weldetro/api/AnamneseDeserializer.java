/*
 * Splits an Anamnese reply into one of two shapes, so exactly one half of the result is non-null:
 * the Error when the reply has an "error" key, otherwise the CaseHistory. Callers tell success
 * from failure by checking which half is set.
 */
package weldetro.netpoint.weldetro.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import weldetro.netpoint.weldetro.mvpmodel.entity.Error;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Anamnese;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.CaseHistory;

import java.lang.reflect.Type;

/**
 * A reply with an "error" object gives an Anamnese holding only that Error; any other reply is
 * read as the CaseHistory.
 */
public class AnamneseDeserializer implements JsonDeserializer<Anamnese> {
    @Override
    public Anamnese deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Gson's getAsJsonObject throws IllegalStateException if the reply is not a JSON object,
        // for example an array.
        JsonObject jsonObject = json.getAsJsonObject();
        // Only the presence of the key matters; a reply with both "error" and case data takes this
        // branch and its case data is dropped.
        if (jsonObject.has("error")) {
            // Passing through the context lets Error use whatever other adapters the Gson instance
            // has registered.
            Error error = context.deserialize(jsonObject.get("error"), Error.class);
            return new Anamnese(null, error);
        }
        // The whole object is handed on, not one field. CaseHistory is a different type, so this
        // does not come back into this deserializer, though any List<Question> inside goes through
        // CaseHistoryDeserializer.
        CaseHistory caseHistory = context.deserialize(jsonObject, CaseHistory.class);
        return new Anamnese(caseHistory, null);
    }
}
