/*
 * Shows the anamnesis questionnaire as a paged wizard and uploads the answers. When the screen
 * content is shown, the presenter loads a CaseHistory, and showData stores it and builds the
 * QuestionWizardModel, the pager adapter and the button handlers. The hosting AnamneseActivity
 * receives model callbacks and drives recalculateCutOffPage, notifyDataSetChanged and
 * updateBottomBar through the public fields here, so these fields and the activity are tightly
 * coupled. The adapter stops paging at the first required page that is still unanswered, and the
 * last page is a review page whose Next button confirms and uploads the answers.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.ReviewFragment;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.CaseHistory;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.SubmitAnswer;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.SubmitCaseHistory;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class AnamneseFragment extends PersonalFragment<AnamneseView, AnamnesePresenter> implements AnamneseView {


    @BindView(R.id.image_message)
    ImageView messageImage;

    @BindView(R.id.layout_message)
    View messageView;

    @BindView(R.id.text_message)
    TextView messageText;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.WizardPagesContent)
    View wizardPagesContent;

    @BindView(R.id.pager)
    ViewPager viewPager;


    @BindView(R.id.question_indicator)
    TextView questionIndicator;


    @BindView(R.id.prev_button)
    Button prevButton;

    @BindView(R.id.next_button)
    Button nextButton;

    /**
     * Static, so the latest loaded case history outlives this fragment and can be reached from
     * code that has no reference to it; it is replaced on every successful load.
     */
    public static CaseHistory sCaseHistory;

    /**
     * Stays null until initWizardPager runs after the first successful load; the activity's
     * callbacks dereference it.
     */
    public QuestionWizardModel questionWizardModel;

    /**
     * The pages of the current wizard path. The adapter adds one page after these, so position
     * size() is always the review page.
     */
    public List<Page> currentPageSequence;

    public AnamneseFragment.MyPagerAdapter pagerAdapter;

    /**
     * True while the user edits a page reached from the review screen; it turns Next into a jump
     * back to review.
     */
    public boolean editingAfterReview;

    /**
     * Set by the activity just before a programmatic page jump so that the next onPageSelected
     * does not reset editingAfterReview.
     */
    public boolean consumePageSelectedEvent;


    @Inject
    AnamnesePresenter anamnesePresenter;

    @Inject
    PatientSessionHandler patientSessionHandler;

    /**
     * Created in showUploading and dismissed by the failure or success callback, which expect
     * showUploading to have run first.
     */
    ProgressDialog progressDialog;


    public AnamneseFragment() {

    }

    public static AnamneseFragment newInstance() {
        return new AnamneseFragment();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view must be attached before start so that any view callback triggered by start has
        // a target.
        anamnesePresenter.attachView(this);
        anamnesePresenter.start();

        // questionWizardModel is only created in initWizardPager, so this restore depends on that
        // having run first. AnamneseActivity hands no saved state on, so a recreated screen starts
        // anew instead.
        if (savedInstanceState != null) {
            questionWizardModel.load(savedInstanceState.getBundle("model"));
        }
    }


    @Override
    public AnamnesePresenter getPresenter() {
        return anamnesePresenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anamnese;
    }


    @Override
    protected void injectDependencies() {
        // Builds the fragment-scoped component on the application graph and fills the injected
        // fields before they are used.
        DaggerAnamneseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }


    /**
     *  This function override the default PersonalFragment implementation of hideScreenContent()
     */
    @Override
    public void hideScreenContent(){
        // Does not call super, so only the wizard area is hidden and the parent's own hiding is
        // skipped.
        wizardPagesContent.setVisibility(View.GONE);
    }


    /**
     * This function override the default PersonalFragment implementation of showScreenContent()
     */
    @Override
    public void showScreenContent(){
        super.showScreenContent();
        Timber.d("showScreenContent");
        // Each time the content becomes visible the questionnaire is fetched again, which later
        // rebuilds the whole wizard in showData.
        anamnesePresenter.loadData();
    }


    @Override
    public void showData(CaseHistory caseHistory) {
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        wizardPagesContent.setVisibility(View.VISIBLE);
        sCaseHistory = caseHistory;

        // A new model and adapter are created on every load, so earlier answers on screen are
        // discarded.
        initWizardPager();
    }


    @Override
    public void showLoading() {
        Timber.d("showLoading");
        progressBar.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        wizardPagesContent.setVisibility(View.GONE);
    }


    @Override
    public void showError() {
        Timber.d("showError");
        progressBar.setVisibility(View.GONE);
        wizardPagesContent.setVisibility(View.GONE);
        messageText.setText(getString(R.string.anamnese_error));
        messageImage.setImageResource(R.drawable.ic_sentiment_very_dissatisfied_gray_120dp);
        messageView.setVisibility(View.VISIBLE);
    }


    @Override
    public void showError(String error) {
        Timber.d("showError string");
        progressBar.setVisibility(View.GONE);
        wizardPagesContent.setVisibility(View.GONE);
        messageText.setText(error);
        messageImage.setImageResource(R.drawable.ic_sentiment_very_dissatisfied_gray_120dp);
        messageView.setVisibility(View.VISIBLE);
    }


    @Override
    public void showEmpty() {
        Timber.d("showEmpty");
        progressBar.setVisibility(View.GONE);
        wizardPagesContent.setVisibility(View.GONE);
        messageText.setText(R.string.recipes_empty);
        messageImage.setImageResource(R.drawable.ic_empty_glass_gray_120dp);
        messageView.setVisibility(View.VISIBLE);
    }


    @Override
    public void showUploading() {
        // A new dialog for each upload; it cannot be cancelled, so the user waits for the success
        // or failure callback.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Antwoorden opslaan ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    @Override
    public void showUploadingFailed() {
        progressDialog.dismiss();

        // Display alert dialog to ask user to re-upload manually
        new AlertDialog.Builder(getContext())
                .setTitle("Opslaan mislukt")
                .setMessage("Het opslaan van uw antwoorden is mislukt. Opnieuw proberen?")
                .setPositiveButton("Ja", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The retry builds the submission anew from the current user code and
                        // answers, so any edits made in the meantime are included.
                        anamnesePresenter.uploadData(new SubmitCaseHistory(patientSessionHandler.getUserCode(), pagerAdapter.getAnswers()));
                    }
                })
                .setNegativeButton("Nee", null)
                .create().show();
    }


    @Override
    public void showUploadingSucceeded() {
        progressDialog.dismiss();

        // getView is used as the Snackbar anchor, which requires the fragment's view to still
        // exist when the upload finishes.
        Snackbar.make(getView(), "Opslaan geslaagd", Snackbar.LENGTH_SHORT).show();

    }


    @OnClick(R.id.button_message)
    public void onMessageButtonClicked() {
        Timber.d("Button clicked");
        // The retry button on the error or empty message simply repeats the load.
        anamnesePresenter.loadData();
    }


    public void initWizardPager(){

        // The cast requires the host to be AnamneseActivity, which answers the model's callbacks
        // and forwards them to this fragment.
        questionWizardModel = new QuestionWizardModel(this.getContext());
        questionWizardModel.registerListener((AnamneseActivity)this.getActivity());

        // The activity's fragment manager holds the page fragments, so they live outside this
        // fragment's child fragments.
        pagerAdapter = new MyPagerAdapter(getActivity().getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Timber.d("onePageSelected position: " + Integer.toString(position));

                // Position size() is the extra review page, which has no question number.
                if (position == currentPageSequence.size()){  // Review fragment
                    questionIndicator.setVisibility(View.GONE);
                } else {
                    questionIndicator.setVisibility(View.VISIBLE);
                    questionIndicator.setText("Vraag " + Integer.toString(position + 1) +
                            " van " + Integer.toString(currentPageSequence.size()));
                }

                // Consumes one selection event only: the flag is cleared and the bottom bar is
                // left as the caller set it.
                if (consumePageSelectedEvent) {
                    consumePageSelectedEvent = false;
                    return;
                }

                // A manual swipe or button move ends edit-after-review mode.
                editingAfterReview = false;
                updateBottomBar();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the review page Next asks for confirmation and then uploads one answer for
                // each page in the current sequence.
                if (viewPager.getCurrentItem() == currentPageSequence.size()) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("Antwoorden opslaan")
                            .setMessage("Wilt u uw antwoorden opslaan?")
                            .setPositiveButton("Ja", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    anamnesePresenter.uploadData(new SubmitCaseHistory(patientSessionHandler.getUserCode(), pagerAdapter.getAnswers()));
                                }
                            })
                            .setNegativeButton("Nee", null)
                            .create().show();
                } else {
                    if (editingAfterReview) {
                        // Jumps to the last page the adapter offers, which is the review page once
                        // no required page is left open.
                        viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }

                }
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No lower bound is needed here, because the Prev button is invisible on the first
                // page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });

        ((AnamneseActivity)this.getActivity()).onPageTreeChanged();
        // onPageTreeChanged has already set the sequence and the cut-off; this call covers the
        // position the pager starts on.
        updateBottomBar();
    }

    /**
     * Method that checks which page is the first unanswered required page and determines the
     * cut off page in the adapter (prevents moving to the next page when current page is required but unanswered)
     * @return boolean that is true when the cutoffpage is changed
     */
    public boolean recalculateCutOffPage() {
        // Cut off the pager adapter at first required page that isn't completed
        int cutOffPage = currentPageSequence.size() + 1;
        // Example: with five pages where page 2 is required and incomplete, cutOffPage becomes 2;
        // if none is open, it stays size() + 1 = 6.
        for (int i = 0; i < currentPageSequence.size(); i++) {
            Page page = currentPageSequence.get(i);
            if (page.isRequired() && !page.isCompleted()) {
                cutOffPage = i;
                break;
            }
        }

        boolean changed = false;
        // Reports a change only when the value differs, so callers can skip refreshing the adapter
        // otherwise.
        if (pagerAdapter.getCutOffPage() != cutOffPage) {
            pagerAdapter.setCutOffPage(cutOffPage);
            changed = true;
        }

        return changed;
    }

    public void updateBottomBar() {
        int position = viewPager.getCurrentItem();
        if (position == currentPageSequence.size()) {
            nextButton.setText("Done");
        } else {
            nextButton.setText(editingAfterReview ? R.string.review : R.string.next);
            // Next is disabled on the cut-off page itself. With a cut-off of 2 the user can reach
            // pages 0 to 2 but cannot go on from page 2 until it is completed.
            nextButton.setEnabled(position != pagerAdapter.getCutOffPage());
        }

        prevButton.setVisibility(position <= 0 ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * Inner PagerAdapter class responsible for all questions pages and of type FragmentStatePagerAdapter
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {


        /**
         * Index of the first page that cannot be passed; getCount exposes the pages up to and
         * including it.
         */
        private int mCutOffPage;

        /**
         * The currently shown page fragment, tracked so getItemPosition can keep it while the
         * others are rebuilt.
         */
        private Fragment mPrimaryItem;


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        // getItem is called to instantiate the fragment for the given page.
        @Override
        public Fragment getItem(int i) {

            Timber.d("getItem Fragment: " + Integer.toString(i) + " of fragments " + Integer.toString(currentPageSequence.size()));

            Fragment fragment;

            // Any index at or past the sequence size yields the review screen.
            if (i >= currentPageSequence.size()){
                questionIndicator.setVisibility(View.GONE);
                fragment = new ReviewFragment();
            } else {
                questionIndicator.setVisibility(View.VISIBLE);
                questionIndicator.setText("Vraag " + Integer.toString(viewPager.getCurrentItem() + 1) +
                        " van " + Integer.toString(currentPageSequence.size()));
                fragment = currentPageSequence.get(i).createFragment();
            }

            return fragment;
        }


        /**
         * Reads the model's live sequence rather than currentPageSequence and adds one answer per
         * page in page order; the list is logged twice, once via toString and once as JSON.
         */
        private ArrayList<SubmitAnswer> getAnswers(){
            ArrayList<SubmitAnswer> answers  = new ArrayList<>();
            for (Page page : questionWizardModel.getCurrentPageSequence()){
                answers.add(page.getAnswerItem());
            }

            Timber.d("Question answers: " + answers.toString());

            Gson gson = new Gson();
            Timber.d("Question answers: " + gson.toJson(answers));

            return answers;
        }


        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page except the visible one makes
            // notifyDataSetChanged rebuild those pages, so they follow a changed page sequence
            // while the current page stays in place.
            return object == mPrimaryItem ? POSITION_UNCHANGED : POSITION_NONE;
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            mPrimaryItem = (Fragment) object;
        }


        @Override
        public int getCount() {
            // Example: with a cut-off of 2 and five pages the count is min(3, 6) = 3; with a
            // cut-off of 6 it is min(7, 6) = 6, the five questions plus review. While the sequence
            // is null only one page is offered.
            return Math.min(mCutOffPage + 1, currentPageSequence == null ? 1 : currentPageSequence.size() + 1);
        }


        public void setCutOffPage(int cutOffPage) {
            if (cutOffPage < 0) {
                cutOffPage = Integer.MAX_VALUE;
            }
            mCutOffPage = cutOffPage;
        }


        public int getCutOffPage() {
            return mCutOffPage;
        }
    }

}
