/*
 * Pairs a question id with the answer text of one page. Gson writes questionId under the JSON key
 * question_id. Both values are set once in the constructor, and there are no setters.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.anamnese;

import com.google.gson.annotations.SerializedName;

/**
 * The answer given on one wizard page, sent in SubmitCaseHistory.
 */
public class SubmitAnswer {

    @SerializedName("question_id")
    private String questionId;

    private String answer;

    public SubmitAnswer(String questionId, String answer) {
        this.questionId = questionId;
        this.answer = answer;
    }

    @Override
    public String toString() {
        return "SubmitAnswer{" +
                "questionId='" + questionId + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }
}
