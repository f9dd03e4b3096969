/*
 * Drives the treasure-distance mod through host.Example: setUp replaces the shared Minecraft
 * client's player, level and server with a new scale-2 map carrying the given markers, and frame
 * runs one client tick and one map draw and returns the submitted texts. Each drawing test
 * therefore checks only the state from its most recent setUp call. The first test instead checks
 * that the annotations and classpath resources all use one mod id.
 */
package com.example.treasureblockdistance;

import static org.junit.jupiter.api.Assertions.*;

import com.example.treasureblockdistance.client.TreasureBlockDistanceClient;
import com.example.treasureblockdistance.mixin.ItemInHandRendererMixin;
import host.Example;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector.Text;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraftforge.fml.common.Mod;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class TreasureBlockDistanceTest {

    // At scale 2 this X marks blocks (40, -20) and map pixel (74, 59).
    private static final MapDecoration RED_X = Example.marker("minecraft:red_x", 20, -10);

    /**
     * A missing resource makes getResourceAsStream return null, so the test fails with a
     * NullPointerException rather than an assertion.
     */
    private String resource(String name) throws Exception {
        return new String(getClass().getResourceAsStream(name).readAllBytes());
    }

    private static Text drawn() throws Exception {
        return Example.frame().texts.get(0);
    }

    @Test
    void declaresTheModIdAndMixinThatForgeReads() throws Exception {
        String modId = TreasureBlockDistance.MOD_ID;
        assertEquals(modId, TreasureBlockDistance.class.getAnnotation(Mod.class).value());
        assertEquals(modId, TreasureBlockDistanceClient.class.getAnnotation(Mod.EventBusSubscriber.class).modid());
        assertTrue(resource("/META-INF/mods.toml").contains("modId=\"" + modId + "\""));
        // The mixin config is named after the mod id, and it must set the mixin's package as a
        // JSON string and list only this mixin.
        String mixins = resource("/" + modId + ".mixins.json");
        assertTrue(mixins.contains(ItemInHandRendererMixin.class.getPackageName() + "\","));
        assertTrue(mixins.contains("[\"ItemInHandRendererMixin\"]"));
    }

    @Test
    void drawsTheDistanceUnderTheRedX() throws Exception {
        Example.setUp(10, 5, Example.marker("minecraft:player", 0, 0), RED_X);
        // 9 characters of 6 pixels at 65%, centred 6 pixels below the X
        assertEquals(List.of(new Text("39 Blocks", 74 - 54 * 0.65F / 2, 65, 2, 0xFFFFAA00, 0x90000000)),
                Example.frame().texts);
    }

    @ParameterizedTest
    @CsvSource({"5, TREASURE FOUND!, 0xFF33FF66", "6, 6 Blocks, 0xFFFFFF00", "25, 25 Blocks, 0xFFFFFF00",
            "50, 50 Blocks, 0xFFFFAA00", "51, 51 Blocks, 0xFFFF3333"})
    void saysFoundWithinFiveBlocksAndColoursByDistance(double distance, String text, long color) throws Exception {
        // The player stands on the X's row at z -20, so the distance is 40 minus x; the cases
        // straddle 5, 25 and 50 blocks.
        Example.setUp(40 - distance, -20, RED_X);
        Text drawn = drawn();
        assertEquals(text, drawn.text());
        // The ARGB values exceed int range, so they arrive as long, and the cast keeps the low 32
        // bits that the packed int colour holds.
        assertEquals((int) color, drawn.color());
    }

    @Test
    void keepsTheTextInsideTheMap() throws Exception {
        // -126 half-pixels is map pixel 1, 252 blocks away, so centring "252 Blocks" would start
        // left of the map; x is held at 2 instead.
        Example.setUp(0, 0, Example.marker("minecraft:red_x", -126, 0));
        assertEquals(2, drawn().x());
        // near the bottom: 12 pixels above the X at pixel 124
        Example.setUp(0, 0, Example.marker("minecraft:red_x", 0, 120));
        assertEquals(112, drawn().y());
    }

    @Test
    void looksTheMarkersUpForEachMapHeld() throws Exception {
        Example.setUp(10, 5, RED_X);
        assertEquals("39 Blocks", drawn().text());
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer holdingMap = mc.player;
        // Stone is not a filled map, so nothing is drawn, and restoring the map draws the text
        // again.
        mc.player = new LocalPlayer(10, 5, new ItemStack("minecraft:stone", Map.of()));
        assertTrue(Example.frame().texts.isEmpty());
        mc.player = holdingMap;
        assertEquals("39 Blocks", drawn().text());

        // Block (0, 0) seen from (10, 5) is sqrt(125) ≈ 11.2 blocks away, shown as 11.
        Example.setUp(10, 5, Example.marker("minecraft:red_x", 0, 0));
        assertEquals("11 Blocks", drawn().text());
        // A player marker alone draws nothing, even at the red X's spot.
        Example.setUp(10, 5, Example.marker("minecraft:player", 20, -10));
        assertTrue(Example.frame().texts.isEmpty());
        Example.setUp(10, 5, RED_X);
        // With no integrated server the map data isn't found, so nothing is drawn.
        mc.singleplayerServer = null;
        assertTrue(Example.frame().texts.isEmpty());
    }
}
