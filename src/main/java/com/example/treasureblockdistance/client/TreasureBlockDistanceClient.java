/*
 * Tracks where the red X on the filled map in the main hand points and how far the player stands
 * from it. Each client tick checks the held item. Only when the map id changes is the map's saved
 * data read from the integrated server and the red X turned into world and map-pixel coordinates.
 * The distance is refreshed every tick from that cached point, and the static getters hand this
 * shared state to the hand-renderer mixin.
 */
package com.example.treasureblockdistance.client;

import com.example.treasureblockdistance.TreasureBlockDistance;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = TreasureBlockDistance.MOD_ID,
        value = Dist.CLIENT
)
public class TreasureBlockDistanceClient {

    /**
     * Map id the decoration lookup last ran for; null makes the next held map trigger a new
     * lookup.
     */
    private static MapId lastMapId = null;

    private static double treasureX, treasureZ;
    private static int treasureMapX, treasureMapY;

    private static boolean treasureFound = false;
    private static double treasureDistance = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent.Post event) {

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        ItemStack stack = mc.player.getMainHandItem();

        if (!stack.is(Items.FILLED_MAP)) {
            lastMapId = null;
            treasureFound = false;
            return;
        }

        MapId mapId = stack.get(DataComponents.MAP_ID);
        if (mapId == null) {
            treasureFound = false;
            return;
        }

        if (!mapId.equals(lastMapId)) {
            // The id is stored before the lookups, so they run once per map change even when one
            // of them returns early.
            lastMapId = mapId;
            treasureFound = false;

            // Only a singleplayer game's integrated server is consulted; without one no treasure
            // is found.
            IntegratedServer server = mc.getSingleplayerServer();
            if (server == null) return;

            ServerLevel serverLevel = server.getLevel(mc.level.dimension());
            if (serverLevel == null) return;

            MapItemSavedData data = serverLevel.getMapData(mapId);
            if (data == null) return;

            for (MapDecoration decoration : data.getDecorations()) {

                String assetId = decoration.type().value().assetId().toString();

                if (!assetId.equals("minecraft:red_x")) continue;

                int scale = 1 << data.scale;

                // Decoration units are half map pixels: x=40 at map scale 2 (factor 4) gives
                // centerX + 20 * 4 = centerX + 80.
                treasureX = data.centerX + (decoration.x() / 2.0 * scale);
                treasureZ = data.centerZ + (decoration.y() / 2.0 * scale);

                // Red X pixel on the map texture (fixed coordinates)
                treasureMapX = 64 + (decoration.x() / 2);
                // Integer division truncates toward zero, so x=40 gives pixel 84 and x=-3 gives
                // pixel 63.
                treasureMapY = 64 + (decoration.y() / 2);

                treasureFound = true;
                // Only the first red X in the decoration list is used.
                break;
            }
        }

        if (treasureFound) {
            // Horizontal distance only; height is ignored.
            treasureDistance = Math.hypot(
                    mc.player.getX() - treasureX,
                    mc.player.getZ() - treasureZ
            );
        }
    }

    // --------------------------------------------------
    // Access values from the ItemInHandRenderer mixin
    // --------------------------------------------------

    public static boolean isTreasureFound() {
        return treasureFound;
    }

    public static double getTreasureDistance() {
        return treasureDistance;
    }

    public static int getTreasureMapX() {
        return treasureMapX;
    }

    public static int getTreasureMapY() {
        return treasureMapY;
    }
}
