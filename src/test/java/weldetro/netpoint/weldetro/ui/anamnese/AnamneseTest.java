/*
 * Drives the questionnaire screen end to end under Robolectric, with the server reset before each
 * test. A test logs in if it needs to, then calls open, which sets the activity and controller
 * fields that every other helper reads. The helpers find the page the pager shows, read its label
 * texts, and tap or type into it. The main test walks every question and the review page, then
 * saves once with the server failing and once more after it recovers. Finally it reads the saved
 * answers back through the API.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.beugelpassen.BeugelPassenTest;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Answer;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Question;

@RunWith(RobolectricTestRunner.class)
public class AnamneseTest {

    /**
     * Set by open and replaced after controller.recreate(). Helpers always read this field, so
     * after a rotation they see the new activity.
     */
    private AnamneseActivity activity;
    private ActivityController<AnamneseActivity> controller;

    @Before
    public void startServer() {
        // Each test starts from a reset server, so answers saved in one test cannot show up in
        // another.
        WeldeTroServer.reset();
    }

    @Test
    public void questionsBecomePagesAndTheAnswersAreSaved() throws Exception {
        // The user code returned by the login is used at the end to fetch the stored case history
        // for this patient.
        long userCode = TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        open();
        TextView indicator = activity.findViewById(R.id.question_indicator);
        TextView next = activity.findViewById(R.id.next_button);
        // The questions arrive asynchronously, so the indicator is only read once the wizard
        // content is shown.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.WizardPagesContent).isShown());
        assertEquals("Vraag 1 van 5", indicator.getText().toString());

        tap("Ja");
        next.performClick();
        // Choosing "Ja" adds two follow-up pages after the first question, so the count grows from
        // 5 to 7. The indicator now reads page 2 of 7.
        assertEquals("Vraag 2 van 7", indicator.getText().toString());
        assertTrue(pageTexts().contains("Bij welke arts of specialist?"));
        type("Huisarts");
        next.performClick();
        type("Controle");
        next.performClick();
        tap("Hoofdpijn");
        tap("Kaakpijn");
        next.performClick();
        tap("Nee");
        next.performClick();
        type("Pinda's");
        next.performClick();
        // The second click leaves page 7 without an answer. It moves on to the review page, which
        // follows the last question.
        next.performClick();

        assertFalse(indicator.isShown());
        List<String> review = pageTexts();
        // The review lists each of the 7 pages as a question text followed by its answer text,
        // giving 7 × 2 = 14 texts. Typed answers count only because pageTexts skips EditTexts.
        assertEquals(14, review.size());
        // A multiple-choice answer shows as its chosen options joined with ", ", directly after
        // its question text.
        assertEquals("Hoofdpijn, Kaakpijn", review.get(review.indexOf("Heeft u last van een of meer van de volgende klachten?") + 1));
        // Tapping an answer on the review page jumps back to that question. The next button then
        // reads "review", so one click returns to the review page with the edited answer.
        tap("Huisarts");
        assertEquals("Vraag 2 van 7", indicator.getText().toString());
        assertEquals(activity.getString(R.string.review), next.getText().toString());
        type("Tandarts");
        next.performClick();
        assertTrue(pageTexts().contains("Tandarts"));

        // With the server failing, the confirmed save ends in the "Opslaan mislukt" dialog. The
        // server is switched back before that dialog's positive button is pressed, so the save it
        // leads to succeeds.
        WeldeTroServer.setFailing(true);
        next.performClick();
        answerLatestDialog("Antwoorden opslaan");
        TestSupport.waitUntil(() -> "Opslaan mislukt".equals(title(ShadowAlertDialog.getLatestAlertDialog())));
        WeldeTroServer.setFailing(false);
        answerLatestDialog("Opslaan mislukt");
        TestSupport.waitUntil(() -> AccountTestSupport.texts(activity).contains("Opslaan geslaagd"));

        // Only choice answers carry the selected flag. The typed texts ("Huisarts", "Pinda's" and
        // so on) do not appear here, and only ids and options with selected == 1 are collected.
        List<String> selected = new ArrayList<>();
        for (Question question : ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .weldeTroApi().getCaseHistory(Long.toString(userCode)).toBlocking().first().getCaseHistory().getQuestions()) {
            for (Answer answer : question.getAnswers()) {
                if (answer.getSelected() == 1) {
                    selected.add(question.getQuestionID() + " " + answer.getAnswer());
                }
            }
        }
        assertEquals("[60 Ja, 63 Hoofdpijn, 63 Kaakpijn, 64 Nee]", selected.toString());
    }

    @Test
    public void withoutLoginTheLoginPromptShows() throws Exception {
        // No login happens first, so the need-login view shows in place of the wizard.
        open();
        assertTrue(activity.findViewById(R.id.view_need_login).isShown());
        assertFalse(activity.findViewById(R.id.WizardPagesContent).isShown());
        // Also after a rotation.
        activity = controller.recreate().get();
        assertTrue(activity.findViewById(R.id.view_need_login).isShown());
    }

    @Test
    public void aRotatedScreenShowsTheQuestionsAgain() throws Exception {
        TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        open();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.WizardPagesContent).isShown());
        // recreate() rebuilds the activity as a configuration change would. The questions must
        // load again and restart at page 1 of 5.
        activity = controller.recreate().get();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.WizardPagesContent).isShown());
        assertEquals("Vraag 1 van 5", AccountTestSupport.text(activity, R.id.question_indicator));
    }

    private void open() throws Exception {
        // Opening module 12 from the drawer only records the intent for the next activity.
        // Robolectric does not launch it, so the test builds AnamneseActivity from that intent and
        // runs it through its lifecycle with setup().
        DrawerActivity drawer = BeugelPassenTest.openModule(12);
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        assertEquals(AnamneseActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(AnamneseActivity.class, intent).setup();
        activity = controller.get();
        TestSupport.waitUntil(() -> true);
    }

    /** The page the pager shows: the question or review fragment made primary. */
    private View page() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // AnamneseFragment is skipped because it hosts the pager and is visible itself. Among
            // the page fragments, the one with the user-visible hint set is the primary page, even
            // while neighbouring pages also hold views.
            if (!(fragment instanceof AnamneseFragment) && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    private List<String> pageTexts() {
        List<String> texts = new ArrayList<>();
        for (View view : AccountTestSupport.views(page())) {
            // EditText extends TextView, so it is excluded to keep typed input out of the texts.
            // The review count of 14 depends on this.
            if (view instanceof TextView && !(view instanceof EditText)) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private void tap(String text) {
        for (View view : AccountTestSupport.views(page())) {
            // contentEquals compares against any CharSequence, so styled text still matches. The
            // first view with exactly this text wins.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                // The label is usually not clickable itself, so this climbs to the nearest
                // clickable ancestor, such as the row holding the option.
                while (!view.isClickable()) {
                    view = (View) view.getParent();
                }
                view.performClick();
                TestSupport.waitUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on the page: " + pageTexts());
    }

    private void type(String text) {
        // Only the first EditText on the shown page is filled, and question pages have a single
        // text field.
        for (View view : AccountTestSupport.views(page())) {
            if (view instanceof EditText) {
                ((EditText) view).setText(text);
                return;
            }
        }
        throw new AssertionError("no text field on the page");
    }

    private static String title(AlertDialog dialog) {
        // Returns null when no dialog exists yet, so waitUntil can poll this before the failure
        // dialog appears.
        return dialog == null ? null : shadowOf(dialog).getTitle().toString();
    }

    private static void answerLatestDialog(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, title(dialog));
        // The title check above guarantees the positive button belongs to the expected dialog and
        // not to an older one.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> true);
    }
}
