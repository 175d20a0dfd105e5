// Stand-in for Forge's anvil event.
package net.minecraftforge.event;

import net.minecraft.world.item.ItemStack;

/**
 * Unlike Forge's event, this one has no player and cannot be canceled.
 */
public class AnvilUpdateEvent extends net.minecraftforge.eventbus.api.Event {
    private final ItemStack left, right;
    private final String name;
    public ItemStack output = ItemStack.EMPTY;
    public int cost, materialCost;

    public AnvilUpdateEvent(ItemStack left, ItemStack right, String name) { this.left = left; this.right = right; this.name = name; }

    public ItemStack getLeft() { return left; }
    public ItemStack getRight() { return right; }
    public String getName() { return name; }
    public void setOutput(ItemStack output) { this.output = output; }
    public void setCost(int cost) { this.cost = cost; }
    public void setMaterialCost(int materialCost) { this.materialCost = materialCost; }
}
