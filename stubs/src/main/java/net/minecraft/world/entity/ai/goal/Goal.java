// Stand-in for Minecraft's Goal; a goal the stand-in does not rebuild never starts.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public boolean m_8036_() {
        return false;
    }

    public boolean m_8045_() {
        return m_8036_();
    }

    public void m_8056_() {
    }

    public void m_8041_() {
    }

    public void m_8037_() {
    }

    public void m_7021_(EnumSet<Flag> flags) {
        // Flags only lock goals against each other, which the stand-in's selector does not do.
    }

    protected int m_183277_(int ticks) {
        // The stand-in's selector ticks each running goal on every tick.
        return ticks;
    }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
