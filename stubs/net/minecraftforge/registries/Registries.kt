// Stand-in for Forge's registries: ids mapped to entries, and deferred registers that create
// their entries when the loader posts the registry event.
package net.minecraftforge.registries

import net.minecraft.world.level.levelgen.feature.StructureFeature
import thedarkcolour.kotlinforforge.KEventBus

class ForgeRegistry<T> {
    val entries = linkedMapOf<String, T>()
}

object ForgeRegistries {
    val STRUCTURE_FEATURES = ForgeRegistry<StructureFeature<*>>()
}

/** Posted by the loader on the mod bus: create the entries of this registry now. */
class RegisterEvent(val registry: ForgeRegistry<*>)

class RegistryObject<T>(val id: String, private val lookup: () -> T?) {
    fun get(): T = lookup() ?: throw NullPointerException("Registry object not present: $id")
}

class DeferredRegister<T> private constructor(private val registry: ForgeRegistry<T>, private val modid: String) {
    private val suppliers = linkedMapOf<String, () -> T>()

    fun <I : T> register(name: String, supplier: () -> I): RegistryObject<I> {
        val id = "$modid:$name"
        // A repeated name replaces its supplier here; Forge's DeferredRegister throws on
        // duplicates.
        suppliers[id] = supplier
        @Suppress("UNCHECKED_CAST")
        return RegistryObject(id) { registry.entries[id] as I? }
    }

    fun register(bus: KEventBus) = bus.addListener { event ->
        if (event is RegisterEvent && event.registry === registry) {
            suppliers.forEach { (id, supplier) -> registry.entries[id] = supplier() }
        }
    }

    companion object {
        fun <T> create(registry: ForgeRegistry<T>, modid: String) = DeferredRegister(registry, modid)
    }
}
