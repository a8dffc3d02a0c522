package io.github.elronex

import net.minecraftforge.fml.ModList
import net.minecraftforge.fml.common.Mod

@Mod("flowerycore")
object Core {
    init {
        with(StructureFeature()) {
            Register()
        }
        for ((mod, supporting) in supported) {
            // Warns only when the main mod is present without its support mod; a loaded support
            // mod is reported regardless of the main mod.
            if (ModList.get().isLoaded(mod) && !ModList.get().isLoaded(supporting)) {
                logger.warn("Mod $mod is loaded but $supporting support mod is not loaded")
            } else if (ModList.get().isLoaded(supporting)) {
                logger.info("Support mod $supporting has been loaded")
            }

        }
    }
}
