/*
 * Serves as the Gradle plugin entry point: it loads the script class by name, constructs it with
 * the target project in both parameters, and rethrows any constructor failure.
 */
import java.lang.reflect.InvocationTargetException

import org.gradle.api.Plugin
import org.gradle.api.Project

class Io_arrowKt_arrowGradleConfigPublishJavaPlatformPlugin : Plugin<Project> {
    override fun apply(target: Project) {
        try {
            Class
                .forName("Io_arrow_kt_arrow_gradle_config_publish_java_platform_gradle")
                .getDeclaredConstructor(Project::class.java, Project::class.java)
                .newInstance(target, target)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so the build reports the script's own exception.
            throw e.targetException
        }
    }
}
