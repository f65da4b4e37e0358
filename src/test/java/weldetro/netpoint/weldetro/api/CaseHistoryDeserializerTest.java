/*
 * Parses case-history replies with a Gson built by ApiModule.provideGson from the app's four
 * adapters. One test feeds the same two questions once as an object keyed by question id and once
 * as an array, and expects identical question lists. The other test feeds an error reply and
 * expects only the error to be filled.
 */
package weldetro.netpoint.weldetro.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;

import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Anamnese;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Question;

/**
 * The case-history reply as the app's Gson reads it.
 */
public class CaseHistoryDeserializerTest {

    /**
     * Question 60 is of type R with two answers. Answer 85 carries the sub-question 61 of type T,
     * and answer 86 has none.
     */
    private static final String BRANCH = "{\"question_id\":\"60\",\"question\":\"Onder behandeling?\",\"question_type\":\"R\","
            + "\"answers\":[{\"mcid\":\"85\",\"antwoord\":\"Ja\",\"selected\":0,\"sub_questions\":["
            + "{\"question_id\":\"61\",\"question\":\"Welk ziekenhuis?\",\"question_type\":\"T\",\"answers\":[]}]},"
            + "{\"mcid\":\"86\",\"antwoord\":\"Nee\",\"selected\":1,\"sub_questions\":[]}]}";
    /**
     * Question 65 is of type M, and its one answer has no sub-questions.
     */
    private static final String CHOICE = "{\"question_id\":\"65\",\"question\":\"Klachten?\",\"question_type\":\"M\","
            + "\"answers\":[{\"mcid\":\"87\",\"antwoord\":\"Hoofdpijn\",\"sub_questions\":[]}]}";

    /**
     * Passing the same adapters to the app's provideGson makes the test read replies the way the
     * app does.
     */
    private final Gson gson = new ApiModule().provideGson(new DateDeserializer(), new BooleanSerializer(),
            new CaseHistoryDeserializer(), new AnamneseDeserializer());

    @Test
    public void questionsKeyedByIdAndAsArrayReadAlike() {
        // The first string keys the questions by id, and the second lists them in an array. Both
        // must read the same.
        for (String caseHistory : new String[]{"{\"60\":" + BRANCH + ",\"65\":" + CHOICE + "}", "[" + BRANCH + "," + CHOICE + "]"}) {
            Anamnese anamnese = gson.fromJson("{\"status\":1,\"casenr\":\"59\",\"case_history\":" + caseHistory + "}", Anamnese.class);

            assertNull(anamnese.getError());
            List<Question> questions = anamnese.getCaseHistory().getQuestions();
            // Both shapes must keep the reply's order: question 60 first, then 65.
            assertEquals(2, questions.size());
            assertEquals("60", questions.get(0).getQuestionID());
            assertEquals(Question.Type.R, questions.get(0).getQuestionType());
            assertEquals(Question.Type.M, questions.get(1).getQuestionType());
            // The sub-question sits under the first answer of question 60 and must come through
            // with its text and type T.
            Question sub = questions.get(0).getAnswers().get(0).getSubQuestions().get(0);
            assertEquals("Welk ziekenhuis?", sub.getQuestion());
            assertEquals(Question.Type.T, sub.getQuestionType());
        }
    }

    @Test
    public void errorReplyGivesAnamneseWithOnlyTheError() {
        // The reply has no case_history at all, so the case history is expected to be null while
        // the code and message are read from the error object.
        Anamnese anamnese = gson.fromJson("{\"error\":{\"error_code\":4,\"error_message\":\"Geen anamnese\"}}", Anamnese.class);

        assertNull(anamnese.getCaseHistory());
        assertEquals(4, anamnese.getError().getCode());
        assertEquals("Geen anamnese", anamnese.getError().getMessage());
    }
}
