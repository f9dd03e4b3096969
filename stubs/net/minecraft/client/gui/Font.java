// Stand-in for the game's font: each character is 6 pixels wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {

    public enum DisplayMode {
        NORMAL
    }

    public int width(Component text) {
        return 6 * text.getVisualOrderText().length();
    }
}
