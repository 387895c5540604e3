/*
 * Applies Maven publishing and signing to a project. The init block runs when Gradle constructs
 * the class: it adds both plugins by ID, defers publication setup as a Java platform, and then
 * configures signing right away. The same project is passed as both the script target and the
 * implicit receiver.
 */
import io.arrow.gradle.core.publishing.setupPublishing
import io.arrow.gradle.core.publishing.signPublications

import kotlin.script.experimental.jvm.runCompiledScript
import kotlin.script.extensions.SamWithReceiverAnnotations

import org.gradle.api.Project
import org.gradle.kotlin.dsl.GradleDsl
import org.gradle.kotlin.dsl.precompile.v1.PrecompiledProjectScript

/**
 * Precompiled [io.arrow-kt.`arrow-gradle-config-publish-java-platform.gradle`][Io_arrow_kt_arrow_gradle_config_publish_java_platform_gradle] script plugin.
 *
 * @see Io_arrow_kt_arrow_gradle_config_publish_java_platform_gradle
 */
@Suppress(
    "RemoveRedundantQualifierName",
    "unused",
    "nothing_to_inline",
    "USELESS_CAST",
    "UNCHECKED_CAST",
    "ClassName",
    "REDUNDANT_PROJECTION",
    "RemoveExplicitTypeArguments",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
@SamWithReceiverAnnotations
@GradleDsl
open class Io_arrow_kt_arrow_gradle_config_publish_java_platform_gradle(
    target: Project,
    @JvmField val `$$implicitReceiver0`: Project,
) : PrecompiledProjectScript(
        target
    ) {
    companion object {
        @JvmStatic
        fun main(args: Array<String>): Unit {
            // Lets the script class be run directly with command-line arguments.
            runCompiledScript(Io_arrow_kt_arrow_gradle_config_publish_java_platform_gradle::class.java, *args)
        }
    }

    init {
        // The plugins are applied first, so they are in place before the later calls in this
        // block.
        plugins {
            id("org.gradle.maven-publish")
            id("org.gradle.signing")
        }
        // This waits until the project's own build script has been evaluated, so setupPublishing
        // sees its final configuration.
        `$$implicitReceiver0`.afterEvaluate {
            setupPublishing(javaPlatform = true)
        }
        // This call is not deferred, so it runs during construction, before the afterEvaluate
        // action above.
        `$$implicitReceiver0`.signPublications()
    }
}
