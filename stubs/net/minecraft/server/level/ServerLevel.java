// Stand-in for the game's server level.
package net.minecraft.server.level;

import java.util.Map;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public record ServerLevel(Map<MapId, MapItemSavedData> maps) {

    /**
     * Reads this record's map; the game reads saved-data storage.
     */
    public MapItemSavedData getMapData(MapId id) {
        return maps.get(id);
    }
}
