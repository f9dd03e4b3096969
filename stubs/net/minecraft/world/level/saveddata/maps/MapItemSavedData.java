// Stand-in for the game's saved map data.
package net.minecraft.world.level.saveddata.maps;

import java.util.List;

public class MapItemSavedData {

    public int centerX, centerZ;
    public byte scale;
    public List<MapDecoration> decorations;

    public Iterable<MapDecoration> getDecorations() {
        return decorations;
    }
}
