/*
 * Checks how QuestionWizardModel turns a small case history into wizard pages. setUp parses
 * CASE_HISTORY into the static AnamneseFragment.sCaseHistory before constructing the model, since
 * that is the data the model is built from. It then registers a listener that counts page-tree
 * changes. The tests choose answers on pages found by key, then inspect the resulting page
 * sequence, the answer item of each page, and how often the tree changed.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tech.freak.wizardpager.model.BranchPage;
import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.MultipleFixedChoicePage;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.TextPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weldetro.netpoint.weldetro.api.CaseHistoryDeserializer;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.CaseHistory;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Question;

/**
 * The rules the questionnaire rests on: one page per question by its type, follow-up pages that
 * follow the chosen answer, one answer per page, and keys that tell pages with the same title apart.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionWizardModelTest {

    /**
     * Question 1 (type R) has a "Ja" answer leading to questions 2 and 3. Question 3's "Ja" leads
     * to 4, and both 2 and 4 are titled "Welk ziekenhuis?". Question 5 is type M with three
     * options, while 6 (T) and 7 (O) take free text.
     */
    private static final String CASE_HISTORY = "{\"case_history\":{"
            + "\"1\":{\"question_id\":\"1\",\"question\":\"Onder behandeling?\",\"question_type\":\"R\",\"answers\":["
            + "{\"antwoord\":\"Ja\",\"sub_questions\":["
            + "{\"question_id\":\"2\",\"question\":\"Welk ziekenhuis?\",\"question_type\":\"T\",\"answers\":[]},"
            + "{\"question_id\":\"3\",\"question\":\"Opgenomen?\",\"question_type\":\"R\",\"answers\":["
            + "{\"antwoord\":\"Ja\",\"sub_questions\":[{\"question_id\":\"4\",\"question\":\"Welk ziekenhuis?\",\"question_type\":\"O\",\"answers\":[]}]},"
            + "{\"antwoord\":\"Nee\",\"sub_questions\":[]}]}]},"
            + "{\"antwoord\":\"Nee\",\"sub_questions\":[]}]},"
            + "\"5\":{\"question_id\":\"5\",\"question\":\"Klachten?\",\"question_type\":\"M\",\"answers\":["
            + "{\"antwoord\":\"Hoofdpijn\"},{\"antwoord\":\"Kaakpijn\"},{\"antwoord\":\"Oorpijn\"}]},"
            + "\"6\":{\"question_id\":\"6\",\"question\":\"Allergieen\",\"question_type\":\"T\",\"answers\":[]},"
            + "\"7\":{\"question_id\":\"7\",\"question\":\"Opmerkingen\",\"question_type\":\"O\",\"answers\":[]}}}";

    private QuestionWizardModel model;
    /**
     * Incremented by onPageTreeChanged, so it counts how often a choice actually altered which
     * pages are in the sequence.
     */
    private int treeChanges;

    @Before
    public void setUp() {
        // The deserializer is registered for List<Question>, so the keyed case_history object is
        // read into CaseHistory's question list.
        AnamneseFragment.sCaseHistory = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<List<Question>>() {}.getType(), new CaseHistoryDeserializer())
                .create().fromJson(CASE_HISTORY, CaseHistory.class);
        model = new QuestionWizardModel(RuntimeEnvironment.getApplication());
        model.registerListener(new ModelCallbacks() {
            @Override
            public void onPageDataChanged(Page page) {
            }

            @Override
            public void onPageTreeChanged() {
                treeChanges++;
            }
        });
    }

    @Test
    public void onePagePerQuestionByType() {
        List<Page> pages = model.getCurrentPageSequence();
        // Follow-up questions stay out until a branch answer asks for them, so only the four
        // top-level questions appear. Each page's key is its question id.
        assertEquals(Arrays.asList("1", "5", "6", "7"), keys(pages));
        assertEquals(Arrays.asList("Ja", "Nee"), ((BranchPage) pages.get(0)).getChoices());
        assertEquals(Arrays.asList("Hoofdpijn", "Kaakpijn", "Oorpijn"), ((MultipleFixedChoicePage) pages.get(1)).getChoices());
        // Types T and O both become text pages. R becomes a branch page and M a multiple-choice
        // page, each with the answers as choices.
        assertTrue(pages.get(2) instanceof TextPage && pages.get(3) instanceof TextPage);
        assertEquals("Opmerkingen", pages.get(3).getTitle());
    }

    @Test
    public void followUpPagesFollowTheChosenAnswer() {
        BranchPage first = (BranchPage) model.findByKey("1");
        first.setChoice("Ja");
        ((BranchPage) model.findByKey("3")).setChoice("Ja");
        // "Ja" on 1 inserts 2 and 3 after it, and "Ja" on 3 inserts 4 after 3. The sequence
        // becomes 1, 2, 3, 4, 5, 6, 7.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7"), keys(model.getCurrentPageSequence()));
        first.setChoice("Ja");
        // Re-choosing the same answer leaves the count at 2, so repeating a choice does not fire a
        // tree change.
        assertEquals(2, treeChanges);

        first.setChoice("Nee");
        // "Nee" drops 2 and 3 and also 4, even though 3 still holds "Ja", because 4 hangs under a
        // branch that is no longer taken.
        assertEquals(Arrays.asList("1", "5", "6", "7"), keys(model.getCurrentPageSequence()));
        assertEquals(3, treeChanges);
    }

    @Test
    public void oneAnswerPerPageOfTheSequence() {
        ((BranchPage) model.findByKey("1")).setChoice("Ja");
        ((TextPage) model.findByKey("2")).setText("Diakonessenhuis");
        MultipleFixedChoicePage complaints = (MultipleFixedChoicePage) model.findByKey("5");
        complaints.setSelected("Oorpijn", true);
        complaints.setSelected("Hoofdpijn", true);

        List<Object> answers = new ArrayList<>();
        for (Page page : model.getCurrentPageSequence()) {
            // Question 4 has no entry because 3 was never answered. Unanswered pages still give an
            // item with an empty answer, and the chosen options come out in choice order
            // ("Hoofdpijn, Oorpijn"), not in the order they were picked.
            answers.add(page.getAnswerItem());
        }
        assertEquals("[{\"question_id\":\"1\",\"answer\":\"Ja\"},{\"question_id\":\"2\",\"answer\":\"Diakonessenhuis\"},"
                + "{\"question_id\":\"3\",\"answer\":\"\"},{\"question_id\":\"5\",\"answer\":\"Hoofdpijn, Oorpijn\"},"
                + "{\"question_id\":\"6\",\"answer\":\"\"},{\"question_id\":\"7\",\"answer\":\"\"}]", new Gson().toJson(answers));
    }

    @Test
    public void pagesWithTheSameTitleHaveTheirOwnKey() {
        ((BranchPage) model.findByKey("1")).setChoice("Ja");
        ((BranchPage) model.findByKey("3")).setChoice("Ja");
        List<Page> pages = model.getCurrentPageSequence();
        // Index 1 is question 2 and index 3 is question 4, and both share the title "Welk
        // ziekenhuis?". The set size proves every key is distinct, and findByKey returns question
        // 4's own page.
        assertEquals(pages.get(1).getTitle(), pages.get(3).getTitle());
        assertEquals(pages.size(), new HashSet<>(keys(pages)).size());
        assertEquals(pages.get(3), model.findByKey(pages.get(3).getKey()));
    }

    private static List<String> keys(List<Page> pages) {
        List<String> keys = new ArrayList<>();
        for (Page page : pages) {
            keys.add(page.getKey());
        }
        return keys;
    }
}
