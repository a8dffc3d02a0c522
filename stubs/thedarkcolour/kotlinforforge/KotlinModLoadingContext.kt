// Stand-in for Kotlin for Forge's mod loading context: one mod event bus.
package thedarkcolour.kotlinforforge

object KotlinModLoadingContext {
    private val bus = KEventBus()

    fun get() = this

    fun getKEventBus() = bus
}

class KEventBus {
    private val listeners = mutableListOf<(Any) -> Unit>()

    fun addListener(listener: (Any) -> Unit) {
        listeners += listener
    }

    /**
     * Every listener gets every event; Forge's bus dispatches by type.
     */
    fun post(event: Any) = listeners.toList().forEach { it(event) }
}
