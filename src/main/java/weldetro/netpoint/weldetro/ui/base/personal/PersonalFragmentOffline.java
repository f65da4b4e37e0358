/*
 * Personal fragment that builds a plain PersonalPresenter for itself and drives it directly. It
 * attaches and starts the presenter once its views exist, and detaches it when the view is
 * destroyed.
 */
package weldetro.netpoint.weldetro.ui.base.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Inject;

public abstract class PersonalFragmentOffline extends PersonalFragment<PersonalView, PersonalPresenter<PersonalView>> {

    @Inject PatientSessionHandler patientSessionHandler;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attach must come before start, because start begins with checkViewAttached and then
        // calls into the view.
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detachView();
    }


    @Override
    public PersonalPresenter<PersonalView> getPresenter() {
        // Injection fills patientSessionHandler right before it is handed to the new presenter,
        // and each call builds a fresh presenter.
        getApplicationComponent().inject(this);
        return new PersonalPresenter<>(patientSessionHandler);
    }
}
