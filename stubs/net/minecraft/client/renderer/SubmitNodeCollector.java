// Stand-in for the game's draw queue: keeps what is submitted.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import org.joml.Vector3f;

public class SubmitNodeCollector {

    public record Text(String text, float x, float y, int order, int color, int background) {
    }

    public final List<Text> texts = new ArrayList<>();
    private int order;

    public SubmitNodeCollector order(int order) {
        this.order = order;
        return this;
    }

    /**
     * Records instead of drawing, ignoring shadow, mode, light and outline, unlike the game.
     */
    public void submitText(PoseStack poseStack, float x, float y, String text, boolean shadow,
            Font.DisplayMode mode, int packedLight, int color, int background, int outline) {
        Vector3f at = poseStack.last().transformPosition(new Vector3f(x, y, 0));
        texts.add(new Text(text, at.x, at.y, order, color, background));
    }
}
