// The example: the loader's and the world generator's part, and no more. The mods named in the
// arguments are loaded beside flowerycore; then each registered structure runs on a small world.
import io.github.elronex.Core
import net.minecraft.class_1923
import net.minecraft.class_2680
import net.minecraft.class_2794
import net.minecraft.class_3790
import net.minecraft.class_4966
import net.minecraft.class_5539
import net.minecraft.class_6834
import net.minecraft.class_7057
import net.minecraftforge.fml.ModList
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegisterEvent
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

fun main(args: Array<String>) {
    val mod = Core::class.java
    // The ids must be in ModList before Core is constructed, since constructing it reads them; the
    // mod's own id is taken from its @Mod annotation.
    ModList.get().loaded += args.toList() + mod.getAnnotation(Mod::class.java).value
    Class.forName(mod.name) // constructs the mod
    // Deferred registers create their entries only when this event is posted, so without it the
    // loop below finds no structures.
    KotlinModLoadingContext.get().getKEventBus().post(RegisterEvent(ForgeRegistries.STRUCTURE_FEATURES))

    // Chunk x 1 is sea (floor at 50, water up to 62), the others land up to 70; a monument starts at chunk 38, 0.
    val stone = class_2680(air = false, fluid = false)
    val water = class_2680(air = false, fluid = true)
    val land = class_4966(0, List(70) { stone })
    val sea = class_4966(0, List(63) { if (it < 50) stone else water })
    // x shr 4 is the chunk X: blocks 16 to 31 make chunk 1, the sea.
    val generator = class_2794({ x, _ -> if (x shr 4 == 1) sea else land }, mapOf(class_7057.field_37152 to listOf(class_1923(38, 0))))
    val chunks = mapOf("land chunk 0, 0" to class_1923(0, 0), "sea chunk 1, 0" to class_1923(1, 0), "chunk 30, 0 beside a monument" to class_1923(30, 0))

    for ((id, structure) in ForgeRegistries.STRUCTURE_FEATURES.entries) {
        println("$id: step ${structure.method_28663()}")
        for ((name, chunk) in chunks) {
            val pieces = mutableListOf<class_3790>()
            structure.supplier.createGenerator(class_6834.class_6835(generator, 42L, chunk, class_5539(0, 256)))
                .ifPresent { it.generatePieces(pieces) }
            println("  $name: " + (pieces.firstOrNull()?.pos ?: "no start"))
        }
    }
}
