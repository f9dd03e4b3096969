// Stand-in for the game's map marker type.
package net.minecraft.world.level.saveddata.maps;

public record MapDecorationType(String assetId) {
}
