// Stand-in for Minecraft's ItemStack: a count of one item.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return count <= 0 || item == Items.AIR;
    }

    public Item m_41720_() {
        return isEmpty() ? Items.AIR : item;
    }

    /**
     * Returns the raw count even for air, unlike Minecraft, which gives 0 when empty.
     */
    public int getCount() {
        return count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }
}
