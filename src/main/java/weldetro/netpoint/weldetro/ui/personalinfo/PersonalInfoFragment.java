/*
 * Shows the patient's personal contact data as a vertical list of ContactInfoView rows and opens
 * the edit activity with the current data. Dependencies are injected through a new
 * DaggerPersonalInfoComponent. Loads go through the presenter, which calls showData with an
 * NAWData. That data is stored in mNawData, and setInfo rebuilds every row from it. onResume
 * reloads whenever data is already visible, so changes made on the edit screen appear after
 * returning.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.Country;
import weldetro.netpoint.weldetro.mvpmodel.entity.NAWData;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditActivity;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;
import weldetro.netpoint.weldetro.utility.StringUtility;
import weldetro.netpoint.weldetro.views.ContactInfoView;

import javax.inject.Inject;

public class PersonalInfoFragment extends StrLcePersonalFragment<NAWData, PersonalInfoView,
        PersonalInfoPresenter> implements
        PersonalInfoView
{
    /**
     * Intent extra key under which the edit activity receives the current NAWData.
     */
    public static String dataKEY = "NAWData";

    @BindView(R.id.container)
    LinearLayout container;
    @Inject
    PersonalInfoPresenter personalInfoPresenter;
    /**
     * The last data passed to showData. It stays null until the first successful load, and
     * editInformation sends whatever is stored here.
     */
    private NAWData mNawData;

    public static PersonalInfoFragment newInstance() { return new PersonalInfoFragment();  }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Gegevens");
        presenter.start();
    }

    @OnClick(R.id.btn_edit)
    public void editInformation()
    {
        Intent intent = new Intent(getActivity(), PersonalInfoEditActivity.class)
                .putExtra(dataKEY, mNawData);
        // The ActivityMonitor flag is set before the activity starts.
        ActivityMonitor.getInstance().setFromActivity(true);
        startActivity(intent);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The reload runs only when data is already shown and passes false, meaning it is not a
        // pull-to-refresh.
        if(dataVisible) {
            personalInfoPresenter.loadData(false);
        }
    }

    @Override
    public PersonalInfoPresenter getPresenter()
    {
        return personalInfoPresenter;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_personal_info;
    }

    /**
     * Each call builds a fresh component, so the scoped model and presenter are created per
     * fragment injection.
     */
    @Override
    protected void injectDependencies() {
        DaggerPersonalInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void loadData(boolean pullToRefresh)
    {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void showData(NAWData data)
    {
        super.showData(data);
        mNawData = data;
        setInfo();
    }

    @Override
    protected String getEmptyMessage()
    {
        return getString(R.string.personal_info_empty);
    }

    private void setInfo() {
        // Existing rows are removed first, so repeated showData calls replace the list instead of
        // appending to it.
        container.removeAllViews();
        if(mNawData != null) {
            container.addView(new ContactInfoView(getActivity(), createAddressString(), "Adres",
                    R.drawable.ic_location_on_gray_24dp));
            // Numbering counts only the phones that are actually shown. If the first number is
            // empty, the second one is labelled "Telefoon 1".
            int phoneIndex = 1;
            if(StringUtility.isNotNullOrEmpty(mNawData.getPhoneNumber()))
            {
                container.addView(new ContactInfoView(getActivity(), mNawData.getPhoneNumber(), "Telefoon " + phoneIndex,
                        R.drawable.ic_phone_gray_24dp));
                phoneIndex++;
            }

            if (StringUtility.isNotNullOrEmpty(mNawData.getPhoneNumber2()))
            {
                container.addView(new ContactInfoView(getActivity(), mNawData.getPhoneNumber2(), "Telefoon " + phoneIndex,
                        R.drawable.ic_phone_gray_24dp));
            }

            if (StringUtility.isNotNullOrEmpty(mNawData.getSmsNumber()))
            {
                container.addView(new ContactInfoView(getActivity(), mNawData.getSmsNumber(),"Mobiel",
                        R.drawable.ic_phone_gray_24dp));
            }

            if (StringUtility.isNotNullOrEmpty(mNawData.getEmail()))
            {
                container.addView(new ContactInfoView(getActivity(), mNawData.getEmail(), "Email",
                        R.drawable.ic_email_gray_24dp));
            }

            // A null or empty country list adds no rows. Otherwise, every country whose current
            // value equals "1" gets its own "Land" row, so several rows can appear.
            if (mNawData.getCountries() != null && !mNawData.getCountries().isEmpty())
            {
                for(Country country : mNawData.getCountries())
                {
                    if(country.getCurrent().equals("1"))
                    {
                        Drawable image = ContextCompat.getDrawable(getContext(), R.drawable.ic_flag_gray_24dp);
                        container.addView(new ContactInfoView(getActivity(), country.getCountry(),
                                "Land", image));
                    }
                }
            }
        }
    }

    /**
     * The lines are joined in this order: street and house number, city, then zipcode. Example:
     * street S, number 12, suffix B, city C, zipcode Z gives "S 12 B\nC\nZ". Empty parts are left
     * out, and a zipcode without a city still starts on its own line.
     */
    private String createAddressString()
    {
        String address = "";
        if(StringUtility.isNotNullOrEmpty(mNawData.getAddress()))
        {
            address += mNawData.getAddress() + " ";
        }
        if(StringUtility.isNotNullOrEmpty(mNawData.getHouseNumber()))
        {
            address += mNawData.getHouseNumber();
            if (StringUtility.isNotNullOrEmpty(mNawData.getHouseNumberSuffix()))
            {
                address += " " + mNawData.getHouseNumberSuffix();
            }
        } else {
            // Without a house number, the space added after the street is trimmed, so street S
            // alone gives "S".
            address = address.trim();
        }
        if(StringUtility.isNotNullOrEmpty(mNawData.getCity()))
        {
            address += "\n" + mNawData.getCity();
        }
        if(StringUtility.isNotNullOrEmpty(mNawData.getZipcode()))
        {
            address += "\n" + mNawData.getZipcode();
        }
        return address;
    }
}
