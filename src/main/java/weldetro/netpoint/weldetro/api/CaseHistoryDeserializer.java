/*
 * Gson adapter that turns a case-history element into a list of Question, accepting either a JSON
 * array of questions or an object whose values are questions.
 */
package weldetro.netpoint.weldetro.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Question;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CaseHistoryDeserializer implements JsonDeserializer<List<Question>> {
    @Override
    public List<Question> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Any other element, such as a string or number, falls through both branches and yields
        // this empty list.
        List<Question> questions = new ArrayList<>();

        if (json.isJsonArray()) {
            for (JsonElement jsonElement : json.getAsJsonArray()) {
                questions.add(parseQuestionJson(jsonElement, context));
            }
        } else if (json.isJsonObject()) {
            // Keys are discarded: {"a":{...},"b":{...}} gives two Questions in the object's entry
            // order.
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                questions.add(parseQuestionJson(entry.getValue(), context));
            }
        }

        return questions;
    }

    private Question parseQuestionJson(JsonElement jsonElement, JsonDeserializationContext context) {
        return context.deserialize(jsonElement, Question.class);
    }
}
