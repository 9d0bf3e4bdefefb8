// Stand-in for Fabric Loader: a Java agent that applies the mods' mixins to net/minecraft classes and runs their entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.tree.ClassNode;

public final class ModLoader {
    static IMixinTransformerFactory factory; // handed over by MixinServiceImpl.offer
    private static IMixinTransformer transformer;
    private static boolean modsInitialized;

    private ModLoader() {
    }

    public static void premain(String args, Instrumentation inst) {
        start(inst);
    }

    public static void agentmain(String args, Instrumentation inst) {
        start(inst);
    }

    private static synchronized void start(Instrumentation inst) {
        if (transformer != null) {
            return;
        }
        MixinBootstrap.init();
        for (JsonObject mod : mods()) {
            if (mod.has("mixins")) {
                for (JsonElement e : mod.getAsJsonArray("mixins")) {
                    // Only the config name is read, so a config limited to one side by an
                    // "environment" key is still added, whereas Fabric Loader skips configs meant
                    // for the other side.
                    Mixins.addConfiguration(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
                }
            }
        }
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot move Mixin to its DEFAULT phase", e);
        }
        if (factory == null) {
            throw new IllegalStateException("Mixin offered no transformer factory");
        }
        transformer = factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader l, String name, Class<?> c, ProtectionDomain d, byte[] bytes) {
                // Mixins reach only classes under net/minecraft here, whereas Fabric Loader
                // applies them to every class its own class loader defines.
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                String dotted = name.replace('/', '.');
                try {
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    if (out != bytes) {
                        defineSyntheticClasses(inst, l, name, out);
                    }
                    return out;
                } catch (Throwable t) {
                    System.err.println("[ModLoader] cannot apply mixins to " + dotted + ":");
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    /** Defines the classes Mixin made for the mixins' inner classes, in the target's package, as the target refers to them. */
    private static void defineSyntheticClasses(Instrumentation inst, ClassLoader loader, String name, byte[] bytes) throws Exception {
        Set<String> refs = new HashSet<>();
        new ClassReader(bytes).accept(new ClassRemapper(new ClassNode(), new Remapper() {
            public String map(String type) {
                refs.add(type);
                return type;
            }
        }), 0);
        for (String ref : refs) {
            if (!ref.startsWith(name + "$") || ClassLoader.getSystemResource(ref + ".class") != null) {
                continue;
            }
            byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), ref.replace('/', '.'));
            Class<?> anchor = Arrays.stream(inst.getAllLoadedClasses())
                .filter(c -> c.getClassLoader() == loader && c.getPackageName().equals(name.substring(0, name.lastIndexOf('/')).replace('/', '.')))
                .findFirst().orElseThrow();
            if (generated != null) {
                MethodHandles.privateLookupIn(anchor, MethodHandles.lookup()).defineClass(generated);
            }
        }
    }

    /** Once per JVM: every mod's "main" entrypoints (onInitialize), then the "client" ones (onInitializeClient). */
    public static synchronized void initMods() {
        if (modsInitialized) {
            return;
        }
        modsInitialized = true;
        if (transformer == null) {
            System.err.println("[ModLoader] the agent did not run: mixins are not applied");
        }
        List<JsonObject> mods = mods();
        for (String kind : new String[] {"main", "client"}) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(kind)) {
                    continue;
                }
                for (JsonElement e : entrypoints.getAsJsonArray(kind)) {
                    // Each value is taken as a class name and built with its no-argument
                    // constructor, so "Class::member" values fail with ClassNotFoundException and
                    // an "adapter" key is ignored, whereas Fabric Loader supports both.
                    String cls = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                    Object o;
                    try {
                        o = Class.forName(cls, true, ModLoader.class.getClassLoader()).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException x) {
                        throw new IllegalStateException("Cannot create entrypoint " + cls, x);
                    }
                    if (kind.equals("main")) {
                        ((ModInitializer) o).onInitialize();
                    } else {
                        ((ClientModInitializer) o).onInitializeClient();
                    }
                }
            }
        }
    }

    /** Each fabric.mod.json on the class path, once per mod id (it may be there twice: classes dir and jar). */
    private static List<JsonObject> mods() {
        Map<String, JsonObject> mods = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = new Gson().fromJson(in, JsonObject.class);
                    mods.putIfAbsent(mod.has("id") ? mod.get("id").getAsString() : url.toString(), mod);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ArrayList<>(mods.values());
    }
}
