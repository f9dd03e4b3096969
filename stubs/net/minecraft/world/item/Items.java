// Stand-in for the game's item list.
package net.minecraft.world.item;

public class Items {

    public static final String FILLED_MAP = "minecraft:filled_map";
}
