/*
 * Builds one WaterStructure and passes it to StructureFeatureAccessor.callRegister with the id
 * "flowerycore:water" and the surface-structures generation step.
 */
package io.github.elronex

import io.github.elronex.mixin.StructureFeatureAccessor
import io.github.elronex.structure.WaterStructure
import net.minecraft.world.level.levelgen.GenerationStep

class Structure {
    fun registerStructureFeatures() {
        val WATER_STRUCTURE = WaterStructure()

        StructureFeatureAccessor.callRegister(
            "flowerycore:water", WATER_STRUCTURE, GenerationStep.Decoration.SURFACE_STRUCTURES
        )
    }
}
