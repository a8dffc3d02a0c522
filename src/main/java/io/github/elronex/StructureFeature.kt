/*
 * Collects the water, land and air structure features in a Forge deferred register under the mod
 * id, and hands that register to the Kotlin mod event bus. Each supplier runs only when Forge
 * fills the structure registry, not when this class is constructed.
 */
package io.github.elronex

import io.github.elronex.structure.AirStructure
import io.github.elronex.structure.LandStructure
import io.github.elronex.structure.WaterStructure
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

class StructureFeature {
    /**
     * Entries are named under MODID, so the "water" entry below becomes flowerycore:water.
     */
    val DEFERRED_REGISTRY_STRUCTURE: DeferredRegister<net.minecraft.world.level.levelgen.feature.StructureFeature<*>> =
        DeferredRegister.create(ForgeRegistries.STRUCTURE_FEATURES, MODID)

    /**
     * The returned RegistryObject holds no value until the registry event has run, so reading it
     * earlier fails.
     */
    val Water = DEFERRED_REGISTRY_STRUCTURE.register("water") {
        WaterStructure()
    }

    val Land = DEFERRED_REGISTRY_STRUCTURE.register("land") {
        LandStructure()
    }

    val Air = DEFERRED_REGISTRY_STRUCTURE.register("air") {
        AirStructure()
    }

    /**
     * Must be called during mod construction, before registry events fire, or the structures never
     * get registered.
     */
    fun Register() {
        DEFERRED_REGISTRY_STRUCTURE.register(KotlinModLoadingContext.get().getKEventBus())
    }
}
