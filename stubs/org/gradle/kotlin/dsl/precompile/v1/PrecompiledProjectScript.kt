// Stand-in for Gradle's Kotlin DSL runtime, which no registry here serves: the members the precompiled script calls.
package org.gradle.kotlin.dsl.precompile.v1

import org.gradle.api.Project
import org.gradle.plugin.use.PluginDependenciesSpec
import org.gradle.plugin.use.PluginDependencySpec

/** Base of a precompiled project script: the script is the [Project] it is applied to. */
open class PrecompiledProjectScript(private val target: Project) : Project by target {
    /** Applies each plugin id to the target, as the plugins block of a precompiled script does. */
    fun plugins(block: PluginDependenciesSpec.() -> Unit) =
        PluginDependenciesSpec { id -> target.pluginManager.apply(id); AsApplied }.block()

    private object AsApplied : PluginDependencySpec {
        override fun version(version: String?) = this
        override fun apply(apply: Boolean) = this
    }
}
