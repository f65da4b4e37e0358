package weldetro.netpoint.weldetro.ui.anamnese;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.tech.freak.wizardpager.model.AbstractWizardModel;
import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;
import com.tech.freak.wizardpager.ui.ReviewFragment;

import weldetro.netpoint.weldetro.ui.base.BaseActivity;

/**
 * Hosts AnamneseFragment and relays wizard-model and review callbacks into it. The fragment casts
 * getActivity() to this class, so it only works inside this activity.
 */
public class AnamneseActivity extends BaseActivity
        implements PageFragmentCallbacks, ModelCallbacks,
        ReviewFragment.Callbacks {

    /**
     * Created with the activity, so getFragment returns the same instance on every call.
     */
    private AnamneseFragment anamneseFragment = AnamneseFragment.newInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // No saved state is handed on: the questionnaire is loaded and built anew on every show,
        // and restored fragments would ask for a wizard model that exists only once data is there.
        super.onCreate(null);
    }

    @Override
    protected Fragment getFragment() {
        return anamneseFragment;
    }

    /**
     * Called by the {@link Page} instances to propagate changes to the host activity. It is responsible for
     * invalidating the {@link AnamneseFragment.MyPagerAdapter} and updating the bottom bar (enable/disable the ">"
     * button appropriately.
     *
     * @param page The page that was changed. <code>changed</code> should be called before this.
     */
    @Override
    public void onPageDataChanged(Page page) {
        // trigger regeneration of the page view
        if (page.isRequired()) {
            // Only required pages can move the cut-off, so edits to optional pages skip the
            // adapter refresh.
            if (anamneseFragment.recalculateCutOffPage()) {
                anamneseFragment.pagerAdapter.notifyDataSetChanged();
                anamneseFragment.updateBottomBar();
            }
        }
    }

    @Override
    public void onPageTreeChanged() {
        // The sequence is refreshed before the cut-off is recomputed, because
        // recalculateCutOffPage reads it.
        anamneseFragment.currentPageSequence = anamneseFragment.questionWizardModel.getCurrentPageSequence();
        anamneseFragment.recalculateCutOffPage();
        anamneseFragment.pagerAdapter.notifyDataSetChanged();
        anamneseFragment.updateBottomBar();
    }

    @Override
    public Page onGetPage(String key) {
        return anamneseFragment.questionWizardModel.findByKey(key);
    }

    @Override
    public AbstractWizardModel onGetModel() {
        return anamneseFragment.questionWizardModel;
    }

    @Override
    public void onEditScreenAfterReview(String key) {
        // Searching from the end picks the last page with this key. The consume flag stops the
        // resulting onPageSelected from clearing editingAfterReview.
        for (int i = anamneseFragment.currentPageSequence.size() - 1; i >= 0; i--) {
            if (anamneseFragment.currentPageSequence.get(i).getKey().equals(key)) {
                anamneseFragment.consumePageSelectedEvent = true;
                anamneseFragment.editingAfterReview = true;
                anamneseFragment.viewPager.setCurrentItem(i);
                anamneseFragment.updateBottomBar();
                break;
            }
        }
    }
}
