// Stand-in for the game's item stack.
package net.minecraft.world.item;

import java.util.Map;

public record ItemStack(String item, Map<String, Object> components) {

    /**
     * Compares id strings; the game compares Item objects.
     */
    public boolean is(String item) {
        return this.item.equals(item);
    }

    public <T> T get(String component) {
        return (T) components.get(component);
    }
}
