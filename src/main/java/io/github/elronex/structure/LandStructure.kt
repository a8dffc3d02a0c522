package io.github.elronex.structure

import java.util.Optional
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

class LandStructure : class_3195<class_3812>(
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
            // Chunk coordinates times 16 give the chunk's corner block, for example chunk 3,-2
            // gives x 48, z -32.
            val cornerOfChunk = class_2338(chunkpos.field_9181 * 16, 0, chunkpos.field_9180 * 16)



            // Height from the same class_2902.class_2903.field_13194 heightmap type that
            // createPiecesGenerator uses, so the top block checked here, at the chunk's corner, is
            // found the same way as the one the structure starts on.
            val landHeight = context.comp_306().method_18028(cornerOfChunk.method_10263(), cornerOfChunk.method_10260(),
                class_2902.class_2903.field_13194, context.comp_311())
            val columnOfBlocks = context.comp_306().method_26261(cornerOfChunk.method_10263(), cornerOfChunk.method_10260(), context.comp_311())
            // Since the position had Y 0, offsetting it by landHeight makes its Y equal to
            // landHeight; this looks up the block at that height in the column.
            val topBlock = columnOfBlocks.method_32892(cornerOfChunk.method_10086(landHeight).method_10264())
            // Only generate where the top block holds no fluid.
            return !context.comp_306().method_41053(class_7057.field_37152, context.comp_308(), chunkpos.field_9181, chunkpos.field_9180, 10) && topBlock.method_26227().method_15769()
        }

        fun createPiecesGenerator(context: class_6834.class_6835<class_3812>): Optional<class_6622<class_3812>> {
            if (!isFeatureChunk(context)) {
                return Optional.empty()
            }

            // Start at Y 0 so that the upward offset below lands exactly on the surface height.
            var blockpos = context.comp_309().method_33943(0)

            val topLandY = context.comp_306().method_20402(
                blockpos.method_10263(),
                blockpos.method_10260(),
                class_2902.class_2903.field_13194,
                context.comp_311()
            )

            // Now that we have the blockpos, pass it on to StructurePool where it uses that blockpos to build our structure's pieces
            blockpos = blockpos.method_10086(topLandY)


            // Pieces start at the land surface, and the false flags keep the pool from moving that
            // height.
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
