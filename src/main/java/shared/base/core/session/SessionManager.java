package shared.base.core.session;

/**
 * Session-wide singleton; MainActivity holds it as the lock while it starts the version check.
 */
public class SessionManager {

    public static SessionManager instance;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }
}
