/*
 * Checks that loading registers the three structures, logs the support-mod messages and places
 * each structure's start where expected. The companion object marks the mods loaded, constructs
 * Core and posts the registry event while standard error is captured, so `log` holds that output
 * and the registry is filled before any test reads it. `start` runs one structure's generator on a
 * chunk of the shared world and returns its single start piece's position.
 */
package io.github.elronex

import io.github.elronex.structure.AirStructure
import io.github.elronex.structure.LandStructure
import io.github.elronex.structure.WaterStructure
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertTrue
import net.minecraft.class_1923
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_2794
import net.minecraft.class_3790
import net.minecraft.class_4966
import net.minecraft.class_5539
import net.minecraft.class_6834
import net.minecraft.class_7057
import net.minecraftforge.fml.ModList
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegisterEvent
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

class CoreTest {
    companion object {
        // Core is constructed once per JVM: the mods and the log capture are set before it.
        val log: String = ByteArrayOutputStream().let { out ->
            val err = System.err
            // Capture must begin before Core is constructed, because construction happens only
            // once per JVM and later output would miss `log`.
            System.setErr(PrintStream(out, true))
            // The support-mod test expects a warning for warned, whose support mod is absent, and
            // an info line for reportedsupport.
            ModList.get().loaded += listOf(MODID, "warned", "reportedsupport")
            Class.forName(Core::class.java.name)
            KotlinModLoadingContext.get().getKEventBus().post(RegisterEvent(ForgeRegistries.STRUCTURE_FEATURES))
            // Restoring the stream before reading the buffer keeps later test output out of `log`.
            System.setErr(err)
            out.toString()
        }

        // Chunk x 1 is sea (floor at 50, water up to 62), the others land up to 70; a monument starts at chunk 38, 0.
        val stone = class_2680(air = false, fluid = false)
        val land = class_4966(0, List(70) { stone })
        val sea = class_4966(0, List(63) { if (it < 50) stone else class_2680(air = false, fluid = true) })
        /**
         * `x shr 4 == 1` covers block x 16 to 31, so chunk 1's centre at x 24 gives 24 shr 4 = 1
         * and is sea.
         */
        val generator = class_2794({ x, _ -> if (x shr 4 == 1) sea else land }, mapOf(class_7057.field_37152 to listOf(class_1923(38, 0))))

        fun start(id: String, chunkX: Int): class_2338? {
            val pieces = mutableListOf<class_3790>()
            ForgeRegistries.STRUCTURE_FEATURES.entries.getValue("flowerycore:$id").supplier
                .createGenerator(class_6834.class_6835(generator, 1L, class_1923(chunkX, 0), class_5539(0, 256)))
                .ifPresent { it.generatePieces(pieces) }
            // Null when the supplier gives no generator and also when more than one piece is
            // added.
            return pieces.singleOrNull()?.pos
        }
    }

    @Test
    fun `loading registers the three structures`() {
        // Reading `log` forces the companion setup, since test order is not fixed.
        log
        val entries = ForgeRegistries.STRUCTURE_FEATURES.entries
        assertEquals(listOf("flowerycore:water", "flowerycore:land", "flowerycore:air"), entries.keys.toList())
        assertIs<WaterStructure>(entries["flowerycore:water"])
        assertIs<LandStructure>(entries["flowerycore:land"])
        assertIs<AirStructure>(entries["flowerycore:air"])
        assertIs<WaterStructure>(StructureFeature().Water.get())
    }

    @Test
    fun `support-mod check warns, reports or stays quiet`() {
        assertTrue("WARN flowerycore - Mod warned is loaded but warnedsupport support mod is not loaded" in log, log)
        assertTrue("INFO flowerycore - Support mod reportedsupport has been loaded" in log, log)
        assertTrue("quiet" !in log, log)
    }

    @Test
    fun `water starts on the sea floor, not beside a monument`() {
        // Chunk 1's centre is x 24, z 8. Stone fills y 0 to 49, so the first water block is y 50.
        assertEquals(class_2338(24, 50, 8), start("water", 1))
        assertNull(start("water", 30))
    }

    @Test
    fun `land starts on the surface, not on the sea or beside a monument`() {
        // Stone fills y 0 to 69, so the surface above it is y 70.
        assertEquals(class_2338(8, 70, 8), start("land", 0))
        assertNull(start("land", 1))
        assertNull(start("land", 30))
    }

    @Test
    fun `air starts between the land height and the world's top, the same each time`() {
        val pos = start("air", 0)!!
        // The world's top is bottom 0 plus height 256.
        assertTrue(pos.method_10264() in 70..256, "$pos")
        assertEquals(8, pos.method_10263())
        // The fixed seed 1L must give the same position on every call.
        assertEquals(List(3) { pos }, List(3) { start("air", 0) })
    }
}
