package weldetro.netpoint.weldetro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "delo.netpoint";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "delo";
  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "3.6.1";
  // Fields from product flavor: delo
  public static final int ORTHO_CODE = 562350;
  public static final boolean USE_CRASHLYTICS = true;
  public static final boolean FILTER_ORTHOS = false;
  public static final String ORTHOS_FILTER = "";
  public static final boolean CAN_CHOOSE_ORTHO = false;
  public static final String API_ENDPOINT = "http://localhost:8337";
}
