// Stand-in for Minecraft's LlamaSpitEntity (class_1673).
package net.minecraft;

public class class_1673 extends class_1676 {
    public class_1673(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * No position is set, while Minecraft places the spit at the llama.
     */
    public class_1673(class_1937 world, class_1501 owner) {
        this(class_1299.LLAMA_SPIT, world);
        this.owner = owner;
    }
}
