// Stand-in for Minecraft's MutableComponent: chat text whose style can be set.
package net.minecraft.network.chat;

public interface MutableComponent extends Component {
    MutableComponent m_6270_(Style style);
}
