package weldetro.netpoint.weldetro.mvpmodel.entity.anamnese;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The patient's case history. "case_history" is read by the CaseHistoryDeserializer registered for
 * List&lt;Question&gt;, which takes an array or an object keyed by question id.
 */
public class CaseHistory {

    @SerializedName("case_history")
    private List<Question> questions;

    public List<Question> getQuestions() {
        return questions;
    }
}
