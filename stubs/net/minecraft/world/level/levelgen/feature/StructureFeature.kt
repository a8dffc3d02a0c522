// Stand-in: Minecraft's StructureFeature under its Mojang name, the same class as class_3195.
package net.minecraft.world.level.levelgen.feature

typealias StructureFeature<C> = net.minecraft.class_3195<C>
