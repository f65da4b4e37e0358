/*
 * Authentication screen built on LoginCheckFragment. It is created through newInstance with two
 * flags stored as arguments, reads them back when its view is created, and answers the base
 * class's isForSetup and isForTurnOff queries from them. Both showContent and hideContent leave
 * the auth root layout visible.
 */
package weldetro.netpoint.weldetro.ui.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;

public class AuthenticationFragment extends LoginCheckFragment {
    @BindView(R.id.auth_view_not_parent)
    RelativeLayout mAuthViewNotParent;

    /**
     * Both flags stay false until onViewCreated reads them from the arguments.
     */
    private boolean isForSetup = false;
    private boolean isForTurnOff = false;

    /**
     * The flags go into the arguments bundle, which Android restores when it recreates the
     * fragment, so they outlive the instance.
     */
    public static AuthenticationFragment newInstance(boolean isForSetup, boolean isForTurnOff) {
        AuthenticationFragment fragment = new AuthenticationFragment();
        Bundle extras = new Bundle();

        extras.putBoolean(AuthenticationActivity.AUTHENTICATION_IS_FOR_SETUP_KEY, isForSetup);
        extras.putBoolean(AuthenticationActivity.AUTHENTICATION_TURN_OFF_KEY, isForTurnOff);

        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_authentication_controller;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // These reads run before super.onViewCreated so that base-class logic there sees the
        // passed flags instead of the false defaults. The fragment must be created through
        // newInstance, because the arguments are read here.
        isForSetup = getArguments().getBoolean(AuthenticationActivity.AUTHENTICATION_IS_FOR_SETUP_KEY);
        isForTurnOff = getArguments().getBoolean(AuthenticationActivity.AUTHENTICATION_TURN_OFF_KEY);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected boolean isForSetup() {
        return isForSetup;
    }

    @Override
    protected boolean isForTurnOff() {
        return isForTurnOff;
    }

    @Override
    protected void showContent() {
        mAuthViewNotParent.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideContent() {
        // This root holds the login and code prompts themselves, so it stays visible here too.
        mAuthViewNotParent.setVisibility(View.VISIBLE);
    }
}
