/*
 * Part of the server stand-in (StubServer): the face register / check / sign-in paths.
 */
package stubs.server;

final class FaceRoutes {
    private FaceRoutes() {
    }

    static void register(StubServer server) {
    }
}
