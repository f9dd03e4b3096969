// Stand-in for the game's held-item renderer; the map picture is the game's.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {

    /**
     * Draws nothing, unlike the game.
     */
    public void renderMap(PoseStack poseStack, SubmitNodeCollector collector, int packedLight, ItemStack map) {
    }
}
