package com.weibo.app.movie.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.sina.push.PushManager;
import com.sina.push.utils.PreferenceUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import localserver.Await;
import localserver.LocalApiServer;
import localserver.PushGateway;

/**
 * Test support for the push jobs: the local API server and push gateway, and the services the app
 * starts and stops, run the way Android runs them (one instance per service class).
 */
final class PushRig {
    final Application app = RuntimeEnvironment.getApplication();
    final LocalApiServer server = LocalApiServer.pointApp();
    final PushGateway gateway = PushGateway.shared();
    private final Map<String, ServiceController<? extends Service>> services =
            new HashMap<String, ServiceController<? extends Service>>();
    private int startId;

    PushRig() {
        // Process-wide singletons keep the previous test's application; start them afresh.
        setStatic(PushNotificationManager.class, "instance", null);
        setStatic(PushRegistrar.class, "sInstance", new PushRegistrar());
        setStatic(PreferenceUtil.class, "sInstance", null);
        setStatic(PushManager.class, "sInstance", null);
        server.reset();
        gateway.reset();
        gateway.useIn(app);
    }

    /**
     * Starts PushService as the splash screen does and waits until the channel is up and its gdid is
     * registered with the movie server.
     */
    void channelUp() {
        app.startService(new Intent(app, PushService.class));
        await(() -> gateway.hasClient() && !server.store.list("push_devices").isEmpty());
    }

    /** Runs the services started since the last call and destroys the stopped ones. */
    @SuppressWarnings("unchecked")
    void runServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = serviceName(intent);
            ServiceController<? extends Service> c = services.get(name);
            if (c == null) {
                c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, c);
            }
            c.withIntent(intent).startCommand(0, ++startId);
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> c = services.remove(serviceName(intent));
            if (c != null) {
                c.destroy();
            }
        }
    }

    boolean running(Class<? extends Service> cls) {
        return services.containsKey(cls.getName());
    }

    /** Waits until the condition holds, running the app's services and main looper meanwhile. */
    void await(final Callable<Boolean> condition) {
        Await.until(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                runServices();
                return condition.call();
            }
        });
    }

    void tearDown() {
        for (ServiceController<? extends Service> c : services.values()) {
            c.destroy();
        }
        services.clear();
    }

    private String serviceName(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        return info.serviceInfo.name;
    }

    private static void setStatic(Class<?> cls, String field, Object value) {
        try {
            Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
