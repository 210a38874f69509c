// Does the game's part: loads the mod, has a player befriend an enderman with a flower, and prints what the mod did.
import com.fennezo.frienderman.Utils;
import com.fennezo.frienderman.capabilities.IFriendermanCapability;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;

public class Example {
    public static void main(String[] args) throws Exception {
        // Must come first: Entity's constructor posts AttachCapabilitiesEvent only once, so an
        // entity built before the mod registers its handlers misses them.
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        EnderMan enderman = new EnderMan(EntityType.ENDERMAN, level);
        // Three blocks along z from the player, who stays at the origin.
        enderman.m_6021_(0.0D, 0.0D, 3.0D);
        level.m_7967_(enderman);
        Player player = new Player(level, "Alex");
        level.m_7967_(player);

        player.inventory[0] = new ItemStack(Items.POPPY);
        player.interactOn(enderman, InteractionHand.MAIN_HAND);
        // The first click spends the only poppy on befriending; the second finds slot 0 empty and,
        // as the tests expect, switches the friend's state.
        player.interactOn(enderman, InteractionHand.MAIN_HAND);

        player.messages.forEach(message -> System.out.println("Alex is told: " + message.m_6111_()));
        IFriendermanCapability friend = Utils.getCapability(enderman);
        System.out.println("Alex is " + player.m_20149_() + "; owner: " + friend.getOwnerUUID() + "; state: " + friend.getState());
    }
}
