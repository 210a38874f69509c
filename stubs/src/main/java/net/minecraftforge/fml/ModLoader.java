// Stand-in for FML's mod loading: constructs the mods that mods.toml files name and registers their event subscribers.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {
    public static final EventBus MOD_BUS = new EventBus();
    public static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"");

    public static void load() throws Exception {
        if (!MODS.isEmpty()) {
            return;
        }
        // Only modId entries of [[mods]] tables are read; dependencies and other mods.toml keys
        // are ignored.
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            String toml = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
            for (String table : toml.split("\\[\\[")) {
                Matcher modId = MOD_ID.matcher(table);
                if (table.startsWith("mods]]") && modId.find()) {
                    loadMod(Path.of(url.toURI()).getParent().getParent(), modId.group(1));
                }
            }
        }
        // This is the only event posted to the mod bus; FML's setup and other lifecycle events are
        // never fired here.
        MOD_BUS.post(new RegisterCapabilitiesEvent());
    }

    private static void loadMod(Path root, String modId) throws Exception {
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path classFile : classFiles) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(classFile)).accept(node, ClassReader.SKIP_CODE);
            String className = node.name.replace('/', '.');
            for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                Map<String, Object> values = new HashMap<>();
                for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
                    values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
                }
                if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;") && modId.equals(values.get("value"))) {
                    MODS.put(modId, Class.forName(className).getConstructor().newInstance());
                } else if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;") && modId.equals(values.get("modid"))) {
                    // Subscribers register whatever their Dist, which Forge checks first; an unset
                    // bus falls back to the Forge bus, as Forge's default does.
                    boolean modBus = values.get("bus") instanceof String[] bus && bus[1].equals("MOD");
                    (modBus ? MOD_BUS : MinecraftForge.EVENT_BUS).register(Class.forName(className));
                }
            }
        }
    }
}
