package weldetro.netpoint.weldetro.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

/**
 * Takes the presenter from getPresenter() and attaches this fragment to it before the subclass's
 * onViewCreated code runs; detaches it when the view goes.
 */
public abstract class MvpFragment<V extends MvpView, P extends BasePresenter<V>> extends BaseFragment {

    protected P presenter;

    public abstract P getPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = getPresenter();
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
