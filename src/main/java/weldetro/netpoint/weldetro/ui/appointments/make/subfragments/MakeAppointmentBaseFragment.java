/*
 * Base for the make-appointment sub-fragments, each of which must accept data through showData.
 */
package weldetro.netpoint.weldetro.ui.appointments.make.subfragments;

import weldetro.netpoint.weldetro.ui.base.BaseFragment;

abstract public class MakeAppointmentBaseFragment extends BaseFragment {
    abstract public void showData(Object data);
}
