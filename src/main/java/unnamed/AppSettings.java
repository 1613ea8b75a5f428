package unnamed;

/**
 * Ad and server settings. Not final, so a run can change them: the start and the tests point
 * serverUrl and privacyPolicyUrl at the promo server on this machine.
 */
public class AppSettings {
    public static boolean adsEnabled = false;
    public static String adUnitId = "full-screen";
    public static String firstAdUnitId = "full-screen-first";
    public static String lastAdUnitId = "full-screen-last";
    public static String facebookPlacementId = "interstitial";
    /** Compared with != "" by the screens, so the empty value must stay this literal. */
    public static String startAppId = "";
    /** Base address of the promo server; ends with "/". */
    public static String serverUrl = "http://localhost:8080/";
    public static String privacyPolicyUrl = "http://localhost:8080/privacy.html";
}
