/*
 * Part of the local API server stand-in (see LocalApiServer): /oauth/register stores the push gdid
 * the app registers for its device in "push_devices" (one record per device_serial).
 */
package localserver;

import com.google.gson.JsonObject;

final class PushApi {
    private PushApi() {
    }

    static void register(final LocalApiServer s) {
        s.on("/oauth/register", call -> {
            if (call.param("gdid") == null) {
                throw new LocalApiServer.ApiFailure(1002, "gdid missing");
            }
            JsonObject device = s.store.find("push_devices", "device_serial", call.param("device_serial"));
            if (device == null) {
                device = new JsonObject();
                device.addProperty("device_serial", call.param("device_serial"));
                s.store.list("push_devices").add(device);
            }
            device.addProperty("gdid", call.param("gdid"));
            return new JsonObject();
        });
    }
}
