// Stand-in for the parts of Minecraft (intermediary names) that the structures call: block
// columns, heightmaps, a chunk generator over them, and the structure pool start.
package net.minecraft

import java.util.Optional
import kotlin.math.abs

/** Block position. */
data class class_2338(private val x: Int, private val y: Int, private val z: Int) {
    fun method_10263() = x
    fun method_10264() = y
    fun method_10260() = z
    fun method_10086(n: Int) = class_2338(x, y + n, z)
}

/** Chunk position. */
class class_1923(val field_9181: Int, val field_9180: Int) {
    fun method_33943(y: Int) = class_2338(field_9181 * 16 + 8, y, field_9180 * 16 + 8)
}

/** Block state. */
class class_2680(val air: Boolean, private val fluid: Boolean) {
    fun method_26227() = class_3610(!fluid)
}

/** Fluid state. */
class class_3610(private val empty: Boolean) {
    fun method_15769() = empty
}

/** A column of block states from Y bottom up; air above it. */
class class_4966(private val bottom: Int, private val states: List<class_2680>) {
    fun method_32892(y: Int) = states.getOrElse(y - bottom) { class_2680(air = true, fluid = false) }
}

/** Level heights. */
class class_5539(val bottom: Int, private val height: Int) {
    fun method_31600() = bottom + height
}

class class_2902 {
    /** Heightmap types, by the blocks that count as the top. */
    enum class class_2903(val counts: (class_2680) -> Boolean) {
        field_13194({ !it.air }),
        field_13195({ !it.air && it.method_26227().method_15769() })
    }
}

class class_2893 {
    enum class class_2895 { field_13173 }
}

/** Structure set keys. */
object class_7057 {
    const val field_37152 = "ocean_monuments"
}

/** Chunk generator over a function from (x, z) to a block column, with the chunks where each structure set starts. */
class class_2794(private val columns: (Int, Int) -> class_4966, private val starts: Map<String, List<class_1923>>) {
    fun method_26261(x: Int, z: Int, heights: class_5539) = columns(x, z)

    fun method_20402(x: Int, z: Int, type: class_2902.class_2903, heights: class_5539): Int {
        val column = columns(x, z)
        val top = (heights.method_31600() - 1 downTo heights.bottom).firstOrNull { type.counts(column.method_32892(it)) }
        return if (top == null) heights.bottom else top + 1
    }

    fun method_18028(x: Int, z: Int, type: class_2902.class_2903, heights: class_5539) = method_20402(x, z, type, heights) - 1

    /**
     * True when a listed start is within range chunks on both axes; Minecraft derives starts from
     * the placement and seed, ignored here.
     */
    fun method_41053(set: String, seed: Long, chunkX: Int, chunkZ: Int, range: Int) =
        starts[set].orEmpty().any { abs(it.field_9181 - chunkX) <= range && abs(it.field_9180 - chunkZ) <= range }
}

/** Pieces-generator supplier, run by the world generator for each chunk. */
fun interface class_6834<C> {
    fun createGenerator(context: class_6835<C>): Optional<class_6622<C>>

    class class_6835<C>(
        private val generator: class_2794,
        private val seed: Long,
        private val pos: class_1923,
        private val heights: class_5539
    ) {
        fun comp_306() = generator
        fun comp_308() = seed
        fun comp_309() = pos
        fun comp_311() = heights
    }
}

/** Pieces generator: adds its pieces to the list. */
fun interface class_6622<C> {
    fun generatePieces(pieces: MutableList<class_3790>)
}

class class_3485
class class_3784
class class_3341
class class_2470

/** Start piece of a structure pool. */
class class_3790(manager: class_3485, element: class_3784, val pos: class_2338, groundLevelDelta: Int, rotation: class_2470, box: class_3341)

object class_3778 {
    /** One start piece from the factory at pos, its Y on heightmap field_13194 when useHeightmap. */
    fun <C> method_30419(
        context: class_6834.class_6835<C>,
        factory: (class_3485, class_3784, class_2338, Int, class_2470, class_3341) -> class_3790,
        pos: class_2338,
        expand: Boolean,
        useHeightmap: Boolean
    ): Optional<class_6622<C>> {
        val start = if (!useHeightmap) pos else class_2338(pos.method_10263(), context.comp_306().method_20402(
            pos.method_10263(), pos.method_10260(), class_2902.class_2903.field_13194, context.comp_311()), pos.method_10260())
        // Only the start piece, expand ignored; Minecraft's pool generator also adds the pieces
        // joined to it.
        return Optional.of(class_6622 { it += factory(class_3485(), class_3784(), start, 0, class_2470(), class_3341()) })
    }
}

/** Structure feature: keeps its pieces-generator supplier for the world generator. */
abstract class class_3195<C>(codec: Any, val supplier: class_6834<C>, processor: Any) {
    abstract fun method_28663(): class_2893.class_2895
}

object class_3812 {
    val field_24886 = Any()
}

object class_6621 {
    val field_34938 = Any()
}
