/*
 * Request body for sending case-history answers: Gson writes the user code under user_code as a
 * string and the answer list under case_history.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.anamnese;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitCaseHistory {

    @SerializedName("user_code")
    private String userCode;

    @SerializedName("case_history")
    private List<SubmitAnswer> submitAnswers;

    /**
     * Both numeric overloads store the decimal text of the number, e.g. 42 becomes "42", so an
     * object built by either constructor sends user_code as a JSON string.
     */
    public SubmitCaseHistory(int userCode, List<SubmitAnswer> submitAnswers) {
        this.userCode = ""+userCode;
        this.submitAnswers = submitAnswers;
    }

    public SubmitCaseHistory(long userCode, List<SubmitAnswer> submitAnswers) {
        this.userCode = "" + userCode;
        this.submitAnswers = submitAnswers;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public List<SubmitAnswer> getSubmitAnswers() {
        return submitAnswers;
    }

    public void setSubmitAnswers(List<SubmitAnswer> submitAnswers) {
        this.submitAnswers = submitAnswers;
    }
}
