// Stand-in for Minecraft's TextColor: a named chat colour.
package net.minecraft.network.chat;

public record TextColor(String name) {
    /**
     * Accepts any name; Minecraft's returns null for unknown.
     */
    public static TextColor m_131268_(String name) {
        return new TextColor(name);
    }
}
