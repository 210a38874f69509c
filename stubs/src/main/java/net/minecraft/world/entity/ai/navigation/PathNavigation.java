// Stand-in for Minecraft's PathNavigation: walks the mob straight to where it was sent.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 destination;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_5624_(Entity entity, double speed) {
        return moveTo(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.destination = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean m_26571_() {
        return destination == null;
    }

    public void m_26573_() {
        destination = null;
    }

    /**
     * Slides the mob 0.3 blocks times speed each tick straight toward the goal, ignoring blocks,
     * unlike Minecraft, which follows a found path.
     */
    public void tick() {
        if (destination == null) {
            return;
        }
        double dx = destination.x - mob.m_20185_();
        double dz = destination.z - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = 0.3D * speed;
        if (distance <= step) {
            mob.m_6021_(destination.x, destination.y, destination.z);
            destination = null;
        } else {
            mob.m_6021_(mob.m_20185_() + dx / distance * step, mob.m_20186_(), mob.m_20189_() + dz / distance * step);
        }
    }
}
