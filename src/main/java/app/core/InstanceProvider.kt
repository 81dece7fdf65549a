/*
 * Gives every Module a defaultInstance property that returns ModuleRegistry.getInstance() without
 * using the receiver.
 */
package app.core

abstract class InstanceProvider {

    companion object {

        @JvmStatic
        val Module.defaultInstance: ModuleRegistry
            get() = ModuleRegistry.getInstance()
    }
}
