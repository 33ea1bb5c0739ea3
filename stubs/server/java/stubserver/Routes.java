/* The stand-in server's route groups (not the real backend's), one class per area of the app. */
package stubserver;

final class Routes {

    private Routes() {
    }

    static void registerAll(StubServer s) {
        AuthRoutes.register(s);
        GovRoutes.register(s);
        CourseRoutes.register(s);
        ExamRoutes.register(s);
        RecordRoutes.register(s);
        ArticleRoutes.register(s);
        PointsRoutes.register(s);
        ProfileRoutes.register(s);
    }
}
