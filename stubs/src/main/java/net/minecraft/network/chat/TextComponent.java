// Stand-in for Minecraft's TextComponent: plain chat text.
package net.minecraft.network.chat;

public class TextComponent implements MutableComponent {
    private final String text;
    private Style style = Style.f_131099_;

    public TextComponent(String text) {
        this.text = text;
    }

    @Override
    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String m_6111_() {
        return text;
    }

    @Override
    public Style getStyle() {
        return style;
    }
}
