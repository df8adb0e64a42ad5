/*
 * Handles right clicks on blocks and turns the clicked block into another block. Holding the item
 * Items.field_226635_pU_ swaps a block listed in WaxedWoodMod.ID_TO_WAXED_BLOCK for its mapped
 * block. Holding any item that reports the AXE tool type swaps a block listed in
 * WaxedWoodMod.TOOL_MODIFIED for the block registered under the mapped ID. Each handler copies the
 * properties listed in WaxedWoodMod.BLOCK_PROPERTIES onto the new block's default state, plays a
 * sound, places the new state and cancels the event.
 */
package com.prireno.waxedwood;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The annotation registers the static methods below as event listeners, so no instance is needed.
 */
@Mod.EventBusSubscriber
public class PlayerInteract {

    @SubscribeEvent
    public static void waxWood(PlayerInteractEvent.RightClickBlock event) {

        if (event.getItemStack().func_77973_b() != Items.field_226635_pU_)
            return;

        BlockState oldState = event.getWorld().func_180495_p(event.getPos());
        Block oldBlock = oldState.func_177230_c();
        // The map is keyed by the old block's registry name; a null result means the block has no
        // mapped block, and the handler ends there.
        Block newBlock = WaxedWoodMod.ID_TO_WAXED_BLOCK.get(oldBlock.getRegistryName());

        if (newBlock == null)
            return;

        BlockPos pos = event.getPos();
        Vector3d blockCenterPos = Vector3d.func_237489_a_(pos);
        World world = event.getWorld();
        Random r = world.func_201674_k();

        // Carry over the old block's property values to the waxed block
        BlockState newState = newBlock.func_176223_P();
        // The property list is looked up by the new block here, whereas stripBlock looks it up by
        // the old block.
        for (Property p : WaxedWoodMod.BLOCK_PROPERTIES.get(newBlock))
            newState = newState.func_206870_a(p, oldState.func_177229_b(p));

        world.func_184133_a(event.getPlayer(), pos, SoundEvents.field_226139_eT_, SoundCategory.BLOCKS, 0.5F, 1.0F);

        world.func_180501_a(pos, newState, 3);

        // The held stack shrinks by one only when func_184812_l_ is false for the player.
        if (!event.getPlayer().func_184812_l_())
            event.getItemStack().func_190918_g(1);

        // Seven particles spawn with zero velocity, each offset on every axis by nextFloat() -
        // 0.5, which lies in [-0.5, 0.5); a draw of 0.8 moves the particle +0.3 from the center.
        for (int i = 0; i < 7; ++i)
            world.func_195594_a(new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_226907_mc_.func_176223_P()), blockCenterPos.field_72450_a + r.nextFloat() - 0.5, blockCenterPos.field_72448_b + r.nextFloat() - 0.5, blockCenterPos.field_72449_c + r.nextFloat() - 0.5, 0.0, 0.0, 0.0);

        event.setCanceled(true);

    }

    @SubscribeEvent
    public static void stripBlock(PlayerInteractEvent.RightClickBlock event) {

        // Any stack whose tool types include AXE passes, not just one particular item.
        if (!event.getItemStack().getToolTypes().contains(ToolType.AXE))
            return;

        World world = event.getWorld();
        BlockPos pos = event.getPos();
        BlockState oldState = world.func_180495_p(pos);
        Block oldBlock = oldState.func_177230_c();
        ResourceLocation newBlockID = WaxedWoodMod.TOOL_MODIFIED.get(oldBlock);

        if (newBlockID == null)
            return;

        Block newBlock = ForgeRegistries.BLOCKS.getValue(newBlockID);
        BlockState newState = newBlock.func_176223_P();

        for (Property p : WaxedWoodMod.BLOCK_PROPERTIES.get(oldBlock))
            newState = newState.func_206870_a(p, oldState.func_177229_b(p));

        PlayerEntity player = event.getPlayer();
        world.func_184133_a(player, pos, SoundEvents.field_203255_y, SoundCategory.BLOCKS, 1.0F, 1.0F);

        // Placement and tool damage run only when field_72995_K is false, while the sound before
        // this check and the cancel after it run either way.
        if (!world.field_72995_K) {
            world.func_180501_a(pos, newState, 11);

            if (player != null){
                // The stack takes one point of damage, and the callback passes the event's hand to
                // func_213334_d on the player.
                event.getItemStack().func_222118_a(1, player, (playerToDamage) -> {
                    playerToDamage.func_213334_d(event.getHand());
                });
            }

        }

        event.setCanceled(true);

    }


}
