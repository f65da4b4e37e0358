package weldetro.netpoint.weldetro.mvpmodel.entity.anamnese;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One case-history question with its answers; the type decides the kind of wizard page.
 */
public class Question {

    @SerializedName("question_id")
    private String questionID;

    private String question;

    @SerializedName("question_type")
    private Type questionType;

    private List<Answer> answers;

    public String getQuestion() {
        return question;
    }

    public String getQuestionID() {
        return questionID;
    }

    public Type getQuestionType() {
        return questionType;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    /**
     * R single choice, M multiple choice, T and O text, K, F1 and F2.
     */
    public enum Type {
        R, M, T, O, K, F1, F2
    }
}
