/*
 * Part of the local API server stand-in (see LocalApiServer): the sign-in and settings paths (the
 * token's expiry and sign-in failures reported by the app, the push switch, the update check).
 */
package localserver;

import com.google.gson.JsonObject;

final class SigninApi {
    private SigninApi() {
    }

    static void register(final LocalApiServer s) {
        s.on("/oauth/authorize", call -> {
            call.user(s.store).addProperty("sso_expire", call.param("expire"));
            return new JsonObject();
        });
        s.on("/oauth/authorfailure", call -> {
            JsonObject failure = new JsonObject();
            failure.addProperty("error", call.param("error"));
            failure.addProperty("token", call.param("token"));
            s.store.list("auth_failures").add(failure);
            return new JsonObject();
        });
        s.on("/Setting/isallowpush", call -> {
            JsonObject user = call.user(s.store);
            JsonObject result = new JsonObject();
            result.addProperty("result", !user.has("allow_push") || user.get("allow_push").getAsBoolean());
            return result;
        });
        s.on("/setting/setpush", call -> {
            call.user(s.store).addProperty("allow_push", "1".equals(call.param("allow")));
            return new JsonObject();
        });
        s.on("/setting/update", call -> {
            int build = call.intParam("build_code", 0);
            JsonObject latest = null;
            for (JsonObject v : s.store.list("app_versions")) {
                int code = v.get("build_code").getAsInt();
                if (code > build && (latest == null || code > latest.get("build_code").getAsInt())) {
                    latest = v;
                }
            }
            JsonObject result = new JsonObject();
            if (latest != null) {
                JsonObject version = latest.deepCopy();
                version.addProperty("url", s.baseUrl() + latest.get("path").getAsString());
                result.add("new_version", version);
            }
            return result;
        });
    }
}
