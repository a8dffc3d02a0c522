/*
 * Defines the mod id and logger, and reads a map of main mods to support mods from a bundled
 * properties resource. When the mod object is constructed, it attaches the structure register,
 * then logs the state of each mod pair.
 */
package io.github.elronex

import java.util.Properties
import net.minecraftforge.fml.ModList
import net.minecraftforge.fml.common.Mod
import org.slf4j.Logger
import org.slf4j.LoggerFactory

const val MODID = "flowerycore"

val logger: Logger = LoggerFactory.getLogger(MODID)

/** Main mod id to the id of its support mod, from supported.properties. */
val supported: Map<String, String> = Properties().apply {
    Core::class.java.getResourceAsStream("/supported.properties").use { load(it) }
}.entries.associate { (mod, supporting) -> mod.toString() to supporting.toString() }

@Mod("flowerycore")
object Core {
    init {
        // Creating StructureFeature builds its deferred register, and Register then attaches it to
        // the event bus while the mod is being constructed.
        with(StructureFeature()) {
            Register()
        }
        for ((mod, supporting) in supported) {
            // A warning is logged only when the main mod is present without its support mod. A
            // support mod that is loaded on its own still reaches the info branch.
            if (ModList.get().isLoaded(mod) && !ModList.get().isLoaded(supporting)) {
                logger.warn("Mod $mod is loaded but $supporting support mod is not loaded")
            } else if (ModList.get().isLoaded(supporting)) {
                logger.info("Support mod $supporting has been loaded")
            }

        }
    }
}
