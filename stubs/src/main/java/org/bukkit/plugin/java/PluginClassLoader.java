// Stand-in for the Bukkit API (no registry serves it): the class loader of one plug-in. It looks in the
// plug-in first, so each load of a plug-in starts with statics of its own.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public final class PluginClassLoader extends URLClassLoader {
    JavaPlugin plugin;

    PluginClassLoader(File file) throws MalformedURLException {
        super(file == null ? new URL[0] : new URL[] {file.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                try {
                    loaded = findClass(name);
                } catch (ClassNotFoundException e) {
                    return super.loadClass(name, resolve);
                }
            }
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }

    @Override
    public URL getResource(String name) {
        URL url = findResource(name);
        return url != null ? url : super.getResource(name);
    }
}
