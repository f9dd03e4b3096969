// Stand-in for the game's editable text component.
package net.minecraft.network.chat;

public interface MutableComponent extends Component {
}
