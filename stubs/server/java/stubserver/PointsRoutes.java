/* The stand-in server's routes for tasks, sign-ins, points, energy, goods, orders and addresses (not the real backend's). */
package stubserver;

final class PointsRoutes {

    private PointsRoutes() {
    }

    static void register(StubServer s) {
    }
}
