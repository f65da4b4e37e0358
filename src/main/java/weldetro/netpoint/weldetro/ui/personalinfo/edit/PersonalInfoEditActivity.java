/*
 * Reads the NAWData extra under PersonalInfoFragment.dataKEY and hands it to
 * PersonalInfoEditFragment. If the extra is missing, null is passed, and the form fails when it
 * fills its fields.
 */
package weldetro.netpoint.weldetro.ui.personalinfo.edit;

import android.support.v4.app.Fragment;

import weldetro.netpoint.weldetro.mvpmodel.entity.NAWData;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;
import weldetro.netpoint.weldetro.ui.personalinfo.PersonalInfoFragment;

/**
 * Hosts PersonalInfoEditFragment for the NAWData passed under PersonalInfoFragment.dataKEY.
 */
public class PersonalInfoEditActivity extends PersonalActivity {

    @Override
    protected Fragment getFragment() {
        NAWData nawData = getIntent().getParcelableExtra(PersonalInfoFragment.dataKEY);
        return PersonalInfoEditFragment.newInstance(nawData);
    }
}
