/*
 * Registers a waxed copy of each log and wood block for six wood kinds when the block registry
 * event fires, and fills three shared static maps along the way. The maps link each plain block's
 * name to its waxed block, to the property list to carry across, and to the name of its waxed
 * stripped form. They stay empty until this handler runs, so code reading them must run after
 * registration.
 */
package com.prireno.waxedwood;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("waxedwood")
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WaxedWoodMod {

    // A Minecraft block's registry name, to its waxed block
    public static final Map<ResourceLocation, Block> ID_TO_WAXED_BLOCK = new HashMap<>();
    // A waxed block, to the properties carried over to it and from it
    public static final Map<Block, List<Property>> BLOCK_PROPERTIES = new HashMap<>();
    // A waxed log or waxed wood, to the registry name of its waxed stripped form
    public static final Map<Block, ResourceLocation> TOOL_MODIFIED = new HashMap<>();

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {

        for (String wood : new String[] {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak"}) {
            // Each wood gives four ids, for example oak gives oak_log, oak_wood, stripped_oak_log
            // and stripped_oak_wood, making 24 waxed blocks; the stripped ids are registered here
            // too, so every name put in TOOL_MODIFIED names a registered block.
            for (String id : new String[] {wood + "_log", wood + "_wood", "stripped_" + wood + "_log", "stripped_" + wood + "_wood"}) {
                // An id with no namespace resolves in the minecraft namespace.
                Block oldBlock = event.getRegistry().getValue(new ResourceLocation(id));
                Block newBlock = new RotatedPillarBlock(AbstractBlock.Properties.func_200950_a(oldBlock)).setRegistryName("waxedwood", "waxed_" + id);
                event.getRegistry().register(newBlock);

                ID_TO_WAXED_BLOCK.put(oldBlock.getRegistryName(), newBlock);
                // Only the pillar axis property is listed for every waxed block.
                BLOCK_PROPERTIES.put(newBlock, Collections.singletonList(RotatedPillarBlock.field_176298_M));
                // A stripped block has no stripped form of its own.
                if (!id.startsWith("stripped_"))
                    TOOL_MODIFIED.put(newBlock, new ResourceLocation("waxedwood", "waxed_stripped_" + id));
            }
        }

    }

}
