// Stand-in for ARouter's launcher. The real router reads route tables generated at build time from
// the app's dex files; this one scans the app's class files for @Route services instead, then
// starts each service once (init with the application) and keeps it.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ARouter {
    private static final byte[] ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.UTF_8);
    private static final String SELF = "com/alibaba/android/arouter/launcher/ARouter.class";
    private static ARouter instance;

    private final Application application;
    private final List<Class<?>> routes;
    private final Map<Class<?>, IProvider> started = new HashMap<>();

    private ARouter(Application application, List<Class<?>> routes) {
        this.application = application;
        this.routes = routes;
    }

    /** Starts the router for this application; services start anew for a new application. */
    public static synchronized void init(Application application) {
        // A second init with a different application rebuilds the router and restarts its services
        // here, unlike ARouter, which ignores init once it has run.
        if (instance == null || instance.application != application) {
            instance = new ARouter(application, scan());
        }
    }

    public static synchronized ARouter getInstance() {
        // This stub throws IllegalStateException when init has not been called, unlike ARouter,
        // which throws its own InitException.
        if (instance == null) {
            throw new IllegalStateException("the router is not started: call init(application) first");
        }
        return instance;
    }

    /** The started @Route service implementing the type, or null when no route serves it. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T navigation(Class<? extends T> service) {
        // The first scanned @Route class that is assignable to the requested type serves it,
        // whereas ARouter looks the service up by the requested type's name.
        for (Class<?> route : routes) {
            if (!service.isAssignableFrom(route)) {
                continue;
            }
            IProvider provider = started.get(route);
            if (provider == null) {
                try {
                    provider = (IProvider) route.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + route.getName(), e);
                }
                provider.init(application);
                started.put(route, provider);
            }
            return (T) provider;
        }
        Log.w("ARouter", "There is no route for " + service.getName());
        return null;
    }

    private static List<Class<?>> scan() {
        List<Class<?>> found = new ArrayList<>();
        ClassLoader loader = ARouter.class.getClassLoader();
        URL self = loader.getResource(SELF);
        try {
            if ("jar".equals(self.getProtocol())) {
                JarFile jar = ((JarURLConnection) self.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    if (entry.getName().endsWith(".class")) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            addRoute(found, loader, entry.getName(), in.readAllBytes());
                        }
                    }
                }
            } else {
                String path = new File(self.toURI()).getPath();
                File root = new File(path.substring(0, path.length() - SELF.length()));
                walk(found, loader, root, root.getPath().length() + 1);
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot scan for routes", e);
        }
        return found;
    }

    private static void walk(List<Class<?>> found, ClassLoader loader, File dir, int rootLength) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(found, loader, file, rootLength);
            } else if (file.getName().endsWith(".class")) {
                addRoute(found, loader, file.getPath().substring(rootLength).replace(File.separatorChar, '/'), Files.readAllBytes(file.toPath()));
            }
        }
    }

    private static void addRoute(List<Class<?>> found, ClassLoader loader, String entry, byte[] bytes) {
        if (!contains(bytes, ROUTE)) {
            return;
        }
        try {
            Class<?> type = Class.forName(entry.substring(0, entry.length() - 6).replace('/', '.'), false, loader);
            if (type.isAnnotationPresent(Route.class) && IProvider.class.isAssignableFrom(type)) {
                found.add(type);
            }
        } catch (ClassNotFoundException | LinkageError e) {
            Log.w("ARouter", "Skipped " + entry, e);
        }
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
