// Stand-in for the game's item component keys.
package net.minecraft.core.component;

public class DataComponents {

    public static final String MAP_ID = "minecraft:map_id";
}
