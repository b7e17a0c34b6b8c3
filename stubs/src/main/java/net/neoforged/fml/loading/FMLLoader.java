// Stand-in for FML's mod loading: constructs each mod, subscribes its event classes, loads its configs, fills the registries and runs the server's reload listeners.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import mods.flammpfeil.slashblade.registry.ComboStateRegistry;

import net.bririnia.truepower.registry.TruePowerComboStateRegistry;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class FMLLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final List<LoadedMod> MODS = new ArrayList<>();
    /** The listeners of the last server start, with the number of files each read. */
    public static final Map<SimpleJsonResourceReloadListener, Integer> RELOAD_LISTENERS = new LinkedHashMap<>();

    /** A mod, the mixin configs its file names with the classes each changed, and the mod's classes. */
    public record LoadedMod(ModContainer container, Map<String, Set<String>> mixins, Set<String> classes) {
    }

    public static synchronized List<LoadedMod> boot() throws Exception {
        if (!MODS.isEmpty()) {
            return MODS;
        }
        for (Config toml : StandInAgent.modsTomls()) {
            String url = toml.get("__url");
            String rootUri = url.substring(0, url.length() - MODS_TOML.length());
            Path root = rootUri.startsWith("jar:") ? FileSystems.newFileSystem(URI.create(rootUri), Map.of()).getPath("/") : Path.of(URI.create(rootUri));
            Map<String, ClassNode> classes = scan(root);
            List<Config> mixinConfigs = toml.getOrElse("mixins", List.of());
            for (Config mod : toml.<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                ModContainer container = new ModContainer(modId, BusBuilder.builder().markerType(IModBusEvent.class).build());
                Map<String, Set<String>> mixins = new LinkedHashMap<>();
                mixinConfigs.forEach(config -> mixins.put(config.get("config"), new TreeSet<>()));
                MODS.add(new LoadedMod(container, mixins, classes.keySet()));
                for (ClassNode node : classes.values()) {
                    if (modId.equals(annotation(node, "Lnet/neoforged/fml/common/Mod;", "value"))) {
                        construct(Class.forName(node.name.replace('/', '.')), container);
                    }
                }
                for (ClassNode node : classes.values()) {
                    // Every annotated class in the file is subscribed once for each mod the file
                    // lists, with no side or mod id check, unlike FML, which honours the
                    // annotation's sides and mod id.
                    if (annotation(node, "Lnet/neoforged/fml/common/EventBusSubscriber;", null) != null) {
                        Class<?> subscriber = Class.forName(node.name.replace('/', '.'));
                        boolean modBus = subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD;
                        subscribe(subscriber, modBus ? container.getEventBus() : NeoForge.EVENT_BUS);
                    }
                }
            }
        }
        applyMixins();
        loadConfigs(Path.of(System.getProperty("gameDir", ".")));
        IEventBus slashblade = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ComboStateRegistry.COMBO_STATE.register(slashblade);
        TruePowerComboStateRegistry.COMBO_STATE.register(slashblade);
        // Each bus gets a single RegisterEvent, where NeoForge posts one per registry on every mod
        // bus.
        slashblade.post(new RegisterEvent());
        MODS.forEach(mod -> mod.container().getEventBus().post(new RegisterEvent()));
        return MODS;
    }

    private static Map<String, ClassNode> scan(Path root) throws Exception {
        Map<String, ClassNode> classes = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                classes.put(node.name.replace('/', '.'), node);
            }
        }
        return classes;
    }

    /** The annotation's value of that name (the annotation itself where name is null), or null without it. */
    private static Object annotation(ClassNode node, String descriptor, String name) {
        for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
            if (annotation.desc.equals(descriptor)) {
                return name == null ? annotation : annotation.values.get(annotation.values.indexOf(name) + 1);
            }
        }
        return null;
    }

    private static void construct(Class<?> modClass, ModContainer container) throws Exception {
        // The first public constructor is used, and every parameter that is not IEventBus gets the
        // container, where FML requires exactly one public constructor and also supplies Dist.
        Constructor<?> constructor = modClass.getConstructors()[0];
        constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                .map(type -> type == IEventBus.class ? container.getEventBus() : container).toArray());
    }

    /** Each static @SubscribeEvent method goes to the bus that the class's annotation names. */
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> subscriber, IEventBus bus) {
        for (Method method : subscriber.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            Class<Event> type = (Class<Event>) method.getParameterTypes()[0];
            bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), type, event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /** Loads every class that a mod's mixins target, and fails when Mixin failed or left a target unchanged. */
    private static void applyMixins() throws Exception {
        for (var config : StandInAgent.CONFIGS) {
            for (LoadedMod mod : MODS) {
                Set<String> applied = mod.mixins().get(config.getName());
                for (String target : applied == null ? Set.<String>of() : config.getConfig().getTargets()) {
                    String name = target.replace('/', '.');
                    Class.forName(name, false, ClassLoader.getSystemClassLoader());
                    if (!StandInAgent.TRANSFORMED.contains(name)) {
                        StandInAgent.FAILURES.add(config.getName() + " left " + name + " unchanged");
                    }
                    applied.add(name);
                }
            }
        }
        if (!StandInAgent.FAILURES.isEmpty()) {
            throw new IllegalStateException("Mixins failed to apply: " + StandInAgent.FAILURES);
        }
    }

    /** Reads each registered config from gameDir/config, then posts its Loading event on the mod's bus. */
    public static void loadConfigs(Path gameDir) throws Exception {
        for (LoadedMod mod : MODS) {
            for (ModConfig config : mod.container().getConfigs()) {
                // Every type, SERVER included, is read here from gameDir/config, where FML loads
                // SERVER configs from the world's serverconfig folder when a server starts.
                Path file = gameDir.resolve("config").resolve(config.fileName());
                Config values = Config.inMemory();
                // A missing file leaves every value at its default and is not created, where FML
                // writes the defaults out to a new file.
                if (Files.exists(file)) {
                    try (Reader reader = Files.newBufferedReader(file)) {
                        values = new TomlParser().parse(reader);
                    }
                }
                config.spec().acceptConfig(values);
                mod.container().getEventBus().post(new ModConfigEvent.Loading(config));
            }
        }
    }

    /** A server starts: the listeners gathered by AddReloadListenerEvent each read the data folders. */
    public static void startServer() {
        RELOAD_LISTENERS.clear();
        ResourceManager resources = new ResourceManager();
        for (SimpleJsonResourceReloadListener listener : NeoForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners()) {
            RELOAD_LISTENERS.put(listener, listener.reload(resources));
        }
    }

    /** NeoForge's data run: each mod gathers its providers, which write into the output folder. */
    public static void runData(Path output, List<Path> existing, boolean client, boolean server) throws Exception {
        DataGenerator generator = new DataGenerator(output);
        ExistingFileHelper helper = new ExistingFileHelper(existing);
        for (LoadedMod mod : boot()) {
            mod.container().getEventBus().post(new GatherDataEvent(generator, helper, client, server));
        }
        generator.run();
    }
}
