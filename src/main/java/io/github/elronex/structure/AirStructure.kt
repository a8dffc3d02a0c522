package io.github.elronex.structure

import java.util.Optional
import kotlin.random.Random
import net.minecraft.class_2338
import net.minecraft.class_2470
import net.minecraft.class_2893
import net.minecraft.class_2902
import net.minecraft.class_3195
import net.minecraft.class_3341
import net.minecraft.class_3485
import net.minecraft.class_3778
import net.minecraft.class_3784
import net.minecraft.class_3790
import net.minecraft.class_3812
import net.minecraft.class_6621
import net.minecraft.class_6622
import net.minecraft.class_6834
import net.minecraft.class_7057

class AirStructure : class_3195<class_3812>(
    class_3812.field_24886,
    { context: class_6834.class_6835<class_3812> ->
        createPiecesGenerator(context)
    },
    class_6621.field_34938) {

    override fun method_28663(): class_2893.class_2895 {
        return class_2893.class_2895.field_13173
    }


    companion object {
        private fun isFeatureChunk(context: class_6834.class_6835<class_3812>): Boolean {
            val chunkpos = context.comp_309()
            // Returns false when the class_7057 set has a start within 10 chunks of this chunk
            // position, keeping this structure away from them.
            return !context.comp_306().method_41053(class_7057.field_37152, context.comp_308(), chunkpos.field_9181, chunkpos.field_9180, 10)
        }

        fun createPiecesGenerator(context: class_6834.class_6835<class_3812>): Optional<class_6622<class_3812>> {
            if (!isFeatureChunk(context)) {
                return Optional.empty()
            }

            // Column base at the chunk's centre with Y 0; the real height is added below.
            var blockpos = context.comp_309().method_33943(0)

            val topLandY = context.comp_306().method_20402(
                blockpos.method_10263(),
                blockpos.method_10260(),
                class_2902.class_2903.field_13194,
                context.comp_311()
            )

            // Pick a random height between the top of the land and the top of the world, seeded by
            // the world seed and the chunk so that the same world places it at the same height.
            val randomY = (topLandY..context.comp_311().method_31600()).random(Random(context.comp_308() + context.comp_309().field_9181 * 341873128712L + context.comp_309().field_9180 * 132897987541L))
            // Now that we have the blockpos, pass it on to StructurePool where it uses that blockpos to build our structure's pieces
            blockpos = blockpos.method_10086(randomY)


            // Both false flags leave the starting Y as computed instead of letting the pool move
            // it.
            return class_3778.method_30419(context,
                { structureManager: class_3485, poolElement: class_3784, pos: class_2338, groundLevelDelta: Int, rotation: class_2470, boundingBox: class_3341 ->
                    class_3790(
                        structureManager,
                        poolElement,
                        pos,
                        groundLevelDelta, rotation, boundingBox)
                },
                blockpos, false, false)
        }
    }
}
