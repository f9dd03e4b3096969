/*
 * Draws the distance to the cached treasure onto the first-person map after the game's own map
 * drawing finishes. It reads state prepared by the client tick handler and chooses a label and
 * colour from the distance. It places the text just below the red X pixel while keeping it inside
 * the map, then submits it under its own pushed pose.
 */
package com.example.treasureblockdistance.mixin;

import com.example.treasureblockdistance.client.TreasureBlockDistanceClient;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public class ItemInHandRendererMixin {

    @Inject(method = "renderMap", at = @At("TAIL"), remap = false)
    private void renderTreasureDistance(
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            int packedLight,
            ItemStack mapStack,
            CallbackInfo ci
    ) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        // The cached state is the main-hand map's, so no other map gets the text.
        if (!TreasureBlockDistanceClient.isTreasureFound() || mapStack != mc.player.getMainHandItem()) return;

        double distance = TreasureBlockDistanceClient.getTreasureDistance();

        // Within 5 blocks a message replaces the number; otherwise the distance is rounded, so
        // 30.4 shows as "30 Blocks".
        String text = distance <= 5
                ? "TREASURE FOUND!"
                : Math.round(distance) + " Blocks";

        MutableComponent component = Component.literal(text);
        Font font = mc.font;

        // Color based on distance
        int color;
        // Colour bands: up to 5 green, up to 25 yellow, up to 50 orange, beyond that red; 30
        // blocks is orange.
        if (distance <= 5) {
            color = 0xFF33FF66;      // Green
        } else if (distance <= 10) {
            color = 0xFFFFFF00;      // Yellow
        } else if (distance <= 25) {
            color = 0xFFFFFF00;      // Yellow
        } else if (distance <= 50) {
            color = 0xFFFFAA00;      // Orange
        } else {
            color = 0xFFFF3333;      // Red
        }

        float scale = 0.65F;

        float mapPixelX = TreasureBlockDistanceClient.getTreasureMapX();
        float mapPixelY = TreasureBlockDistanceClient.getTreasureMapY();

        // Width is in unscaled font units, so each use below multiplies it by the 0.65 scale.
        float width = font.width(component);

        // Center below the X
        float textX = mapPixelX - (width * scale / 2);
        float textY = mapPixelY + 6; // slightly below the X

        // Keep the text inside the map frame
        float minX = 2;
        // For example, a width of 40 scales to 26, so textX is clamped to the range 2 to 100.
        float maxX = 126 - width * scale;

        if (textX < minX) textX = minX;
        if (textX > maxX) textX = maxX;

        // Prevent going below the map bottom
        if (textY > 120) textY = mapPixelY - 12;

        // Paired with popPose at the end, so these transforms stay off later drawing in the same
        // pose stack.
        poseStack.pushPose();

        // Map plane + depth correction
        poseStack.translate(textX, textY, -0.025F);

        poseStack.scale(scale, scale, -1.0F); // flip z axis

        poseStack.translate(0, 0, 0.1F); // small depth offset

        // Drawn at 0,0 because the translations above already place the text.
        submitNodeCollector.order(2).submitText(
                poseStack,
                0,
                0,
                component.getVisualOrderText(),
                true,
                Font.DisplayMode.NORMAL,
                packedLight,
                color,
                0x90000000,
                0
        );

        poseStack.popPose();
    }
}
