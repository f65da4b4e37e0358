/*
 * onCreateView inflates the subclass layout, runs its injection, then binds ButterKnife views.
 * Injected and bound fields are therefore both set before onViewCreated runs. The unbinder is kept
 * so those bindings can be cleared when the view is destroyed.
 */
package weldetro.netpoint.weldetro.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.WeldeTroApplication;

/**
 * Inflates getLayoutId(), injects the subclass and binds its views.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void injectDependencies();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        injectDependencies();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run; otherwise unbinder is null.
        unbinder.unbind();
    }

    /**
     * Needs an attached activity. Before attach or after detach, getActivity() is null.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((WeldeTroApplication) getActivity().getApplication()).getApplicationComponent();
    }
}
