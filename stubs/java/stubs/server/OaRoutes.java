/*
 * Part of the server stand-in (StubServer): the OA document-flow paths.
 */
package stubs.server;

final class OaRoutes {
    private OaRoutes() {
    }

    static void register(StubServer server) {
    }
}
