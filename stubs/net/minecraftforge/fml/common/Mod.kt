// Stand-in for Forge's @Mod annotation: the mod id that the loader reads.
package net.minecraftforge.fml.common

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Mod(val value: String)
