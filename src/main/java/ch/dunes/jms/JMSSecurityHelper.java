package ch.dunes.jms;

public class JMSSecurityHelper {

    /**
     * Certificate-based helper is the default until initServerHelperOldJMS replaces it.
     */
    private static IJMSSecurityHelper instance = new JMSSecurityHelperSSLAuthentication();

    public static IJMSSecurityHelper getPlatformInstance() {
        return instance;
    }

    /**
     * Used instead of the default helper in the old jms with java auth scenario
     */
    public static void initServerHelperOldJMS() {
        // Callers already holding the previous instance keep using it.
        JMSSecurityHelper.instance = new JMSSecirtyHelperOldJMSProvider();
    }
}
