// Stand-in for Mixin's transformer: a Java agent that applies the given config's mixins as their targets load.
package org.spongepowered.asm.launch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

public class MixinAgent {
    public static void premain(String config, Instrumentation instrumentation) throws IOException {
        String json = new String(read(config), StandardCharsets.UTF_8);
        String mixinPackage = string(json, "package").replace('.', '/');
        String refmap = new String(read(string(json, "refmap")), StandardCharsets.UTF_8);
        // Only the mixins array is read; a real config's client and server arrays are ignored.
        String mixinList = json.substring(json.indexOf("\"mixins\""));
        Matcher mixinName = Pattern.compile("\"([\\w.$]+)\"").matcher(mixinList.substring(mixinList.indexOf('['), mixinList.indexOf(']')));
        Map<String, List<ClassNode>> mixinsByTarget = new HashMap<>();
        while (mixinName.find()) {
            ClassNode mixin = new ClassNode();
            new ClassReader(read(mixinPackage + "/" + mixinName.group(1).replace('.', '/') + ".class")).accept(mixin, 0);
            // Takes the first annotation attribute as the class list, so Mixin's string targets
            // attribute is not supported.
            for (Object target : (List<?>) annotation(mixin.invisibleAnnotations, "Mixin").values.get(1)) {
                mixinsByTarget.computeIfAbsent(((Type) target).getInternalName(), name -> new ArrayList<>()).add(mixin);
            }
        }
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                List<ClassNode> mixins = mixinsByTarget.get(className);
                if (mixins == null) {
                    return null;
                }
                ClassNode target = new ClassNode();
                new ClassReader(bytes).accept(target, 0);
                for (ClassNode mixin : mixins) {
                    apply(mixin, target, refmap);
                }
                ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
                target.accept(writer);
                return writer.toByteArray();
            }
        });
    }

    private static void apply(ClassNode mixin, ClassNode target, String refmap) {
        ClassNode mapped = new ClassNode();
        mixin.accept(new ClassRemapper(mapped, new SimpleRemapper(mixin.name, target.name)));
        // A mixin interface is itself added to the target; a mixin class adds the interfaces it implements.
        for (String name : (mixin.access & Opcodes.ACC_INTERFACE) != 0 ? List.of(mixin.name) : mapped.interfaces) {
            if (!target.interfaces.contains(name)) {
                target.interfaces.add(name);
            }
        }
        // Only Overwrite and Invoker methods reach the target; other methods, fields and injectors
        // are dropped, while Mixin merges them, and Shadow needs nothing since references are
        // remapped to the target.
        for (MethodNode method : mapped.methods) {
            if (annotation(method.invisibleAnnotations, "Overwrite") != null) {
                target.methods.removeIf(own -> own.name.equals(method.name) && own.desc.equals(method.desc));
                target.methods.add(method);
            } else if (annotation(method.invisibleAnnotations, "gen/Invoker") != null) {
                target.methods.add(invoker(method, mixin.name, refmap));
            }
        }
    }

    /** Calls the target method that the refmap maps the invoker's name to. */
    private static MethodNode invoker(MethodNode method, String mixinName, String refmap) {
        String name = method.name.replaceFirst("^(call|invoke)", "");
        name = Character.toLowerCase(name.charAt(0)) + name.substring(1);
        String mappings = refmap.substring(refmap.indexOf("\"" + mixinName + "\""));
        Matcher reference = Pattern.compile("\"" + name + "\"\\s*:\\s*\"L([^;]+);([^(]+)([^\"]+)\"").matcher(mappings.substring(0, mappings.indexOf('}')));
        if (!reference.find()) {
            throw new IllegalStateException("The refmap has no target for " + mixinName + "." + method.name);
        }
        MethodNode call = new MethodNode(Opcodes.ACC_PUBLIC, method.name, method.desc, null, null);
        call.visitVarInsn(Opcodes.ALOAD, 0);
        int slot = 1;
        for (Type argument : Type.getArgumentTypes(method.desc)) {
            call.visitVarInsn(argument.getOpcode(Opcodes.ILOAD), slot);
            slot += argument.getSize();
        }
        // Always emits invokevirtual, so a static or private target is not called as Mixin would
        // call it.
        call.visitMethodInsn(Opcodes.INVOKEVIRTUAL, reference.group(1), reference.group(2), reference.group(3), false);
        call.visitInsn(Type.getReturnType(method.desc).getOpcode(Opcodes.IRETURN));
        call.visitMaxs(0, 0);
        return call;
    }

    private static AnnotationNode annotation(List<AnnotationNode> annotations, String name) {
        String desc = "Lorg/spongepowered/asm/mixin/" + name + ";";
        return annotations == null ? null : annotations.stream().filter(annotation -> annotation.desc.equals(desc)).findFirst().orElse(null);
    }

    private static String string(String json, String key) {
        Matcher value = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        value.find();
        return value.group(1);
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(resource)) {
            return in.readAllBytes();
        }
    }
}
