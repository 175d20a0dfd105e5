package com.cylaren.mixin;

import net.minecraft.client.gui.screens.inventory.AnvilScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = AnvilScreen.class, remap = false)
public class AnvilScreenMixin {
    /**
     * The anvil screen renders "Too Expensive!" when the repair cost reaches 40.
     * This mixin replaces that constant with Integer.MAX_VALUE so the threshold
     * is never reached, effectively suppressing the label.
     */
    @ModifyConstant(method = "renderLabels", constant = @Constant(intValue = 40))
    private int cylaren$removeExpensiveLabel(int original) {
        return Integer.MAX_VALUE;
    }
}
