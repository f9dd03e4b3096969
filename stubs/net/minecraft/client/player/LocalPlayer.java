// Stand-in for the game's client player.
package net.minecraft.client.player;

import net.minecraft.world.item.ItemStack;

public record LocalPlayer(double getX, double getZ, ItemStack getMainHandItem) {
}
