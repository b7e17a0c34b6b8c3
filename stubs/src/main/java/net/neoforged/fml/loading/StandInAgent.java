// Stand-in for FML's launcher: a java agent that starts Mixin and MixinExtras and passes every class through Mixin.
package net.neoforged.fml.loading;


import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StandInAgent {
    /** Errors of classes that Mixin failed to transform; the JVM loads those classes unpatched. */
    public static final List<String> FAILURES = Collections.synchronizedList(new ArrayList<>());
    /** Classes whose bytes Mixin changed. */
    public static final Set<String> TRANSFORMED = ConcurrentHashMap.newKeySet();
    /** The mixin configs added, which Mixin takes off its own queue once it selects them. */
    static final List<Config> CONFIGS = new ArrayList<>();
    private static final String[] EXCLUDED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "com/llamalad7/mixinextras/", "org/objectweb/asm/", "net/neoforged/fml/loading/"};
    static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation inst) throws Exception {
        // the event bus logs through Log4j, which has no logging implementation here
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        MixinBootstrap.init();
        transformer = StandInMixinService.factory.createTransformer();
        MixinExtrasBootstrap.init();
        for (CommentedConfig mods : modsTomls()) {
            for (CommentedConfig mixin : mods.<List<CommentedConfig>>getOrElse("mixins", List.of())) {
                Mixins.addConfiguration(mixin.get("config"));
            }
        }
        CONFIGS.addAll(Mixins.getConfigs());
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        // Jumps straight to the DEFAULT phase by reflection, where a normal launch passes through
        // the earlier phases as the game starts.
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null) {
                    return null;
                }
                for (String prefix : EXCLUDED) {
                    if (name.startsWith(prefix)) {
                        return null;
                    }
                }
                String className = name.replace('/', '.');
                try {
                    byte[] out = transformer.transformClassBytes(className, className, bytes);
                    if (out != bytes) {
                        TRANSFORMED.add(className);
                    }
                    return out;
                } catch (Throwable t) {
                    t.printStackTrace();
                    FAILURES.add(className + ": " + t);
                    return null;
                }
            }
        });
    }

    /** Every META-INF/neoforge.mods.toml on the class path, parsed. */
    static List<CommentedConfig> modsTomls() throws Exception {
        List<CommentedConfig> out = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                CommentedConfig config = new TomlParser().parse(reader);
                config.set("__url", url.toString());
                out.add(config);
            }
        }
        return out;
    }
}
