/*
 * Gson-mapped answer choice. The answer text and the optional extra field come from the JSON keys
 * antwoord and extraveld. The key sub_questions fills a list of Question objects, so an answer can
 * carry further questions beneath it.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.anamnese;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Answer {

    private String mcid;

    @SerializedName("antwoord")
    private String answer;

    @SerializedName("extraveld")
    private String optionalField;

    /**
     * Kept as an int, so any numeric value the JSON holds is stored as is; when the key is absent
     * it stays at its default of 0.
     */
    private int selected;

    @SerializedName("sub_questions")
    private List<Question> subQuestions;

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getOptionalField() {
        return optionalField;
    }

    public void setOptionalField(String optionalField) {
        this.optionalField = optionalField;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public List<Question> getSubQuestions() {
        return subQuestions;
    }

    public void setSubQuestions(List<Question> subQuestions) {
        this.subQuestions = subQuestions;
    }
}
