package weldetro.netpoint.weldetro.utility;

/**
 * Tells the next screen that it was reached by returning from one of the app's own activities,
 * so that the code lock is not asked again.
 */
public class ActivityMonitor {

    private static ActivityMonitor instance;

    private boolean fromActivity = false;

    public static synchronized ActivityMonitor getInstance() {
        if (instance == null) {
            instance = new ActivityMonitor();
        }
        return instance;
    }

    public boolean isFromActivity() {
        return fromActivity;
    }

    public void setFromActivity(boolean fromActivity) {
        this.fromActivity = fromActivity;
    }
}
