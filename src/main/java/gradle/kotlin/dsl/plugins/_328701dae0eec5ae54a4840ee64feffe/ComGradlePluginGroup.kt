package gradle.kotlin.dsl.plugins._328701dae0eec5ae54a4840ee64feffe

import org.gradle.api.Generated
import org.gradle.plugin.use.PluginDependenciesSpec

@Generated
class ComGradlePluginGroup(internal val plugins: PluginDependenciesSpec)
