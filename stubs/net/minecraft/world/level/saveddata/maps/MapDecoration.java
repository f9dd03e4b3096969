// Stand-in for the game's map marker: x and y in half-pixels from the centre.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.Holder;

public record MapDecoration(Holder<MapDecorationType> type, byte x, byte y) {
}
