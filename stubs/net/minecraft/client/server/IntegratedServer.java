// Stand-in for the game's integrated server.
package net.minecraft.client.server;

import java.util.Map;
import net.minecraft.server.level.ServerLevel;

public record IntegratedServer(Map<String, ServerLevel> levels) {

    public ServerLevel getLevel(String dimension) {
        return levels.get(dimension);
    }
}
