/* The stand-in server's routes for articles (micro-reading, today in history, safety five minutes) and rankings (not the real backend's). */
package stubserver;

final class ArticleRoutes {

    private ArticleRoutes() {
    }

    static void register(StubServer s) {
    }
}
