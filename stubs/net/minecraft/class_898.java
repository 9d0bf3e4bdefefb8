// Stand-in for Minecraft's EntityRenderDispatcher (class_898): one renderer per entity type, made on first use.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class class_898 {
    private static final Set<String> BIPEDS = Set.of("zombie", "husk", "drowned", "zombie_villager", "skeleton", "stray",
        "wither_skeleton", "piglin", "piglin_brute", "zombified_piglin", "enderman");
    private static final Set<String> ILLAGERS = Set.of("evoker", "vindicator", "illusioner", "pillager");
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E extends class_1297> class_897<? super E> method_3953(E entity) {
        // Renderers are built lazily here; the real dispatcher makes every renderer at resource
        // reload.
        return (class_897<? super E>) renderers.computeIfAbsent(entity.method_5864(), type -> create(type, entity));
    }

    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
            class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Ignores x, y and z, which the real dispatcher uses to translate the matrices before
        // drawing.
        method_3953(entity).method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    private static class_897<?> create(class_1299<?> type, class_1297 entity) {
        String path = type.path;
        if (type == class_1299.field_6097) {
            return new class_1007();
        } else if (!(entity instanceof class_1309)) {
            return new class_897<class_1297>() {
                @Override
                public class_2960 method_3931(class_1297 e) {
                    return new class_2960("minecraft", "textures/entity/" + path + ".png");
                }
            };
        } else if (BIPEDS.contains(path)) {
            return living(new class_572<>(path));
        } else if (ILLAGERS.contains(path)) {
            return living(new class_575<>(path));
        } else if (path.equals("iron_golem")) {
            return living(new class_574<>(path));
        } else if (path.equals("vex")) {
            return living(new class_617(path));
        }
        return living(new class_583<>(path));
    }

    private static <M extends class_583<class_1309>> class_922<class_1309, M> living(M model) {
        return new class_922<>(model);
    }
}
