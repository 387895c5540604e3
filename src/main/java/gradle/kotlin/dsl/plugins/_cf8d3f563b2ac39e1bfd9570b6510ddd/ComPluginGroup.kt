package gradle.kotlin.dsl.plugins._cf8d3f563b2ac39e1bfd9570b6510ddd

import org.gradle.api.Generated
import org.gradle.plugin.use.PluginDependenciesSpec

@Generated
class ComPluginGroup(
    internal val plugins: PluginDependenciesSpec
)
