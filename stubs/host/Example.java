// Does the game's and Forge's part: loads the mod, starts a single-player game, ticks once and
// draws the held map. Arguments: the player's X and Z.
package host;

import com.example.treasureblockdistance.TreasureBlockDistance;
import com.example.treasureblockdistance.client.TreasureBlockDistanceClient;
import com.example.treasureblockdistance.mixin.ItemInHandRendererMixin;
import com.mojang.blaze3d.vertex.PoseStack;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.level.saveddata.maps.*;
import net.minecraftforge.event.TickEvent;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Example {

    private static int mapCount;

    public static void main(String[] args) throws Exception {
        new TreasureBlockDistance();
        boolean given = args.length > 1;
        setUp(given ? Double.parseDouble(args[0]) : 10, given ? Double.parseDouble(args[1]) : 5,
                marker("minecraft:red_x", 20, -10));
        for (SubmitNodeCollector.Text text : frame().texts) {
            System.out.printf("%s at (%.2f, %.2f), colour %08X%n", text.text(), text.x(), text.y(), text.color());
        }
    }

    public static MapDecoration marker(String assetId, int x, int y) {
        return new MapDecoration(new Holder<>(new MapDecorationType(assetId)), (byte) x, (byte) y);
    }

    // A new game: the player at (x, z) holds a new map of scale 2 centred on (0, 0).
    public static void setUp(double x, double z, MapDecoration... markers) {
        MapId id = new MapId(mapCount++);
        MapItemSavedData data = new MapItemSavedData();
        data.scale = 2;
        data.decorations = List.of(markers);
        Minecraft mc = Minecraft.getInstance();
        mc.singleplayerServer = new IntegratedServer(Map.of("overworld", new ServerLevel(Map.of(id, data))));
        mc.level = new ClientLevel("overworld");
        mc.player = new LocalPlayer(x, z, new ItemStack(Items.FILLED_MAP, Map.of(DataComponents.MAP_ID, id)));
    }

    // A client tick, then the held map drawn with the mixin's tail injection.
    public static SubmitNodeCollector frame() throws Exception {
        TreasureBlockDistanceClient.onClientTick(new TickEvent.ClientTickEvent.Post());
        PoseStack poseStack = new PoseStack();
        SubmitNodeCollector collector = new SubmitNodeCollector();
        ItemStack map = Minecraft.getInstance().player.getMainHandItem();
        // This stub's renderMap draws nothing, unlike the game, which draws the map picture, so
        // only the mod's text reaches the collector.
        new ItemInHandRenderer().renderMap(poseStack, collector, 0xF000F0, map);
        // Mixin would weave this method into the end of renderMap when the class loads; here it is
        // found by reflection and invoked on a directly built mixin instance.
        Method inject = ItemInHandRendererMixin.class.getDeclaredMethod("renderTreasureDistance",
                PoseStack.class, SubmitNodeCollector.class, int.class, ItemStack.class, CallbackInfo.class);
        inject.setAccessible(true);
        inject.invoke(new ItemInHandRendererMixin(), poseStack, collector, 0xF000F0, map,
                new CallbackInfo("renderMap", false));
        return collector;
    }
}
