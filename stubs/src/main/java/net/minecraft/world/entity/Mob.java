// Stand-in for Minecraft's Mob: its goal selectors, target and navigation run on each server tick.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl();
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    private LivingEntity target;

    protected Mob(Level level) {
        super(level);
        registerGoals();
    }

    protected void registerGoals() {
    }

    @Override
    public void tick() {
        super.tick();
        if (!f_19853_.m_5776_()) {
            f_21346_.tick();
            f_21345_.tick();
            navigation.tick();
            m_8024_();
        }
    }

    protected void m_8024_() {
    }

    /**
     * A fixed 16 for every mob, whereas Minecraft takes follow range from each mob's attribute, 64
     * for endermen.
     */
    public double getFollowRange() {
        return 16.0D;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public void m_21391_(Entity entity, float maxYRot, float maxXRot) {
        // Turning to face is not rebuilt: nothing in the stand-in reads a mob's facing.
    }

    public int m_8132_() {
        return 40;
    }

    public float m_21439_(BlockPathTypes type) {
        return pathfindingMalus.getOrDefault(type, type.getMalus());
    }

    public void m_21441_(BlockPathTypes type, float malus) {
        pathfindingMalus.put(type, malus);
    }

    public boolean m_21523_() {
        // Leads are not rebuilt.
        return false;
    }
}
