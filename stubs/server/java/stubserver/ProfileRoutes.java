/* The stand-in server's routes for companies and membership, user profile, notices, FAQ and feedback (not the real backend's). */
package stubserver;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(StubServer s) {
    }
}
