/*
 * Turns the case history into wizard pages. Each top-level question becomes one page chosen by its
 * question type, and each single-choice answer with sub-questions becomes a branch holding pages
 * built recursively from those sub-questions. The case history is read from a static field on
 * AnamneseFragment when the root page list is built, so it must be set before then. If it is not
 * set, the list is empty.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import android.content.Context;

import com.tech.freak.wizardpager.model.AbstractWizardModel;
import com.tech.freak.wizardpager.model.BranchPage;
import com.tech.freak.wizardpager.model.MultipleFixedChoicePage;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.PageList;
import com.tech.freak.wizardpager.model.TextPage;

import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Answer;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.CaseHistory;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Question;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class QuestionWizardModel extends AbstractWizardModel {
    public QuestionWizardModel(Context context) {
        super(context);
    }

    @Override
    protected PageList onNewRootPageList() {
        CaseHistory caseHistory = AnamneseFragment.sCaseHistory;
        PageList pageList;

        if (caseHistory != null) {
            Timber.d("[page] CaseHistory not null");
            pageList = new PageList();
            for (Question question : caseHistory.getQuestions()) {
                pageList.add(parseQuestion(question));
            }
        } else {
            Timber.d("[page] CaseHistory is null");
            pageList = new PageList();
        }


        return pageList;
    }

    private Page parseQuestion(Question question) {
        Page page;
        Timber.d("Type: " + question.getQuestionType());
        // Switching on an enum throws a NullPointerException if the question type is null.
        switch (question.getQuestionType()) {
            // Type: Single Choice -> Branch
            case R:
                Timber.d("Type is R");
                page = addBranch(question);
                break;
            // Type: Multiple Choice
            case M:
                page = addMultipleChoice(question);
                break;
            // T and O produce the same text page, titled with the question text and keyed by the
            // question ID. K keeps the ID but uses the fixed title "K". F1, F2 and any other type
            // get a fixed title and no ID argument.
            case T:
                page = new TextPage(this, question.getQuestion(), question.getQuestionID());
                break;
            case O:
                page = new TextPage(this, question.getQuestion(), question.getQuestionID());
                break;
            case K:
                page = new TextPage(this, "K" , question.getQuestionID());
                break;
            case F1:
                page = new TextPage(this, "F1");
                break;
            case F2:
                page = new TextPage(this, "F2");
                break;
            default:
                page = new TextPage(this, "default");
                break;
        }
        return page;
    }

    private BranchPage addBranch(Question question) {
        BranchPage branchPage = new BranchPage(this, question.getQuestion(), question.getQuestionID());

        for (Answer answer: question.getAnswers()) {
            // An answer without sub-questions becomes a leaf branch whose value is the answer
            // text. An answer with sub-questions gets their pages, built by parseQuestion, so
            // nesting can go to any depth. getSubQuestions must not return null here.
            if (answer.getSubQuestions().isEmpty()) {
                Timber.d("empty subquestions");
                branchPage.addBranch(answer.getAnswer()).setValue(answer.getAnswer());
            } else {
                Timber.d("with subquestions");
                List<Page> pages = new ArrayList<>();

                for (Question subQuestion:  answer.getSubQuestions()) {
                    pages.add(parseQuestion(subQuestion));
                }

                branchPage.addBranch(answer.getAnswer(), pages.toArray(new Page[pages.size()]));
            }
        }

        return branchPage;
    }

    private Page addMultipleChoice(Question question) {
        // Only the answer texts become choices; sub-questions under a multiple-choice answer are
        // not turned into pages.
        List<String> answersString = new ArrayList<>();
        for (Answer answer : question.getAnswers()) {
            answersString.add(answer.getAnswer());
        }

        return new MultipleFixedChoicePage(this, question.getQuestion(), question.getQuestionID())
                                .setChoices(answersString.toArray(new String[answersString.size()])
                                );
    }
}
