/*
 * Part of the server stand-in (StubServer): the dorlanor paths.
 */
package stubs.server;

final class DorlanorRoutes {
    private DorlanorRoutes() {
    }

    static void register(StubServer server) {
    }
}
