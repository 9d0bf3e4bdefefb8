// Stand-in for Fabric Loader: its Mixin service (side CLIENT, class bytes from the class path) and global property service.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment.CompatibilityLevel;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.util.ReEntranceLock;

public final class MixinServiceImpl implements IMixinService, IClassProvider, IClassBytecodeProvider {
    private final ReEntranceLock lock = new ReEntranceLock(1);
    private final Map<String, ILogger> loggers = new HashMap<>();

    public String getName() {
        return "ModLoader";
    }

    public boolean isValid() {
        return true;
    }

    public void prepare() {
    }

    public Phase getInitialPhase() {
        return Phase.PREINIT;
    }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory f) {
            ModLoader.factory = f;
        }
    }

    public void init() {
    }

    public void beginPhase() {
    }

    public void checkEnv(Object bootSource) {
    }

    public ReEntranceLock getReEntranceLock() {
        return lock;
    }

    public IClassProvider getClassProvider() {
        return this;
    }

    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    public IClassTracker getClassTracker() {
        return null;
    }

    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    public Collection<IContainerHandle> getMixinContainers() {
        return List.of();
    }

    /**
     * Resources and, below, classes come from the system class loader, whereas Fabric Loader's
     * Mixin service goes through its own Knot class loader.
     */
    public InputStream getResourceAsStream(String name) {
        return ClassLoader.getSystemResourceAsStream(name);
    }

    /**
     * Always CLIENT, even for the integrated server's classes, whereas Fabric Loader reports the
     * side it was launched for, CLIENT or SERVER.
     */
    public String getSideName() {
        return "CLIENT";
    }

    public CompatibilityLevel getMinCompatibilityLevel() {
        return null;
    }

    public CompatibilityLevel getMaxCompatibilityLevel() {
        return null;
    }

    public synchronized ILogger getLogger(String name) {
        return loggers.computeIfAbsent(name, Quiet::new);
    }

    @Deprecated
    public URL[] getClassPath() {
        return new URL[0];
    }

    public Class<?> findClass(String name) throws ClassNotFoundException {
        return findClass(name, true);
    }

    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        return Class.forName(name, init, ClassLoader.getSystemClassLoader());
    }

    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {
        return findClass(name, init);
    }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException {
        return getClassNode(name, transform, 0);
    }

    /**
     * The transform flag is ignored and bytes are read unchanged from the class path, whereas
     * Fabric Loader's service can hand the bytes through its other transformers first when that
     * flag is set.
     */
    public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    /** Mixin's console logger kept to warnings and errors, which go to stderr (stdout is the game's). */
    static final class Quiet extends LoggerAdapterConsole {
        Quiet(String name) {
            super(name);
        }

        public void log(Level level, String message, Object... params) {
            if (level.compareTo(Level.WARN) <= 0) {
                super.log(level, message, params);
            }
        }

        public void log(Level level, String message, Throwable t) {
            if (level.compareTo(Level.WARN) <= 0) {
                super.log(level, message, t);
            }
        }
    }

    /** Mixin's global properties: a map. */
    public static final class Properties implements IGlobalPropertyService {
        record Key(String name) implements IPropertyKey {
        }

        private final Map<IPropertyKey, Object> map = Collections.synchronizedMap(new HashMap<>());

        public IPropertyKey resolveKey(String name) {
            return new Key(name);
        }

        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) {
            return (T) map.get(key);
        }

        public void setProperty(IPropertyKey key, Object value) {
            map.put(key, value);
        }

        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T def) {
            return (T) map.getOrDefault(key, def);
        }

        public String getPropertyString(IPropertyKey key, String def) {
            Object v = map.get(key);
            return v != null ? v.toString() : def;
        }
    }
}
