// Stand-in for Forge's ModList: the ids of the loaded mods, which the loader fills.
package net.minecraftforge.fml

object ModList {
    /**
     * Writable here; in Forge the loader fills ModList.
     */
    val loaded = mutableSetOf<String>()

    fun get() = this

    fun isLoaded(modid: String) = modid in loaded
}
