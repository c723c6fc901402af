/*
 * Part of the local API server stand-in (see LocalApiServer): the list of path groups it answers.
 * Each area adds its own class with a static register(LocalApiServer) and one line here.
 */
package localserver;

final class Apis {
    static void registerAll(LocalApiServer server) {
        ReviewApi.register(server);
        SigninApi.register(server);
        PostApi.register(server);
        MovieApi.register(server);
        CoreApi.register(server);
        WebApi.register(server);
        PushApi.register(server);
        ListsApi.register(server);
        ProfileApi.register(server);
        CalendarApi.register(server);
    }
}
