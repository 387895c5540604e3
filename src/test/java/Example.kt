/*
 * Builds a project in memory on the given directory, applies the java-platform plugin and this
 * plugin to it, and adds each remaining argument as an `api` constraint. It then fires the
 * after-evaluate hooks, as a real build would after configuration, and runs `publishToMavenLocal`
 * together with the tasks it depends on.
 */
import java.io.File
import java.util.Properties
import org.gradle.api.Task
import org.gradle.api.internal.project.ProjectInternal
import org.gradle.testfixtures.ProjectBuilder

/**
 * Does Gradle's part of `gradle publishToMavenLocal` on a java-platform build that applies this plugin.
 * Arguments: the project directory, then group:name:version constraints for the platform.
 */
fun main(args: Array<String>) {
    val dir = File(args[0]).absoluteFile
    val project = ProjectBuilder.builder().withProjectDir(dir).withName(dir.name).build()
    val properties = Properties()
    File(dir, "gradle.properties").takeIf { it.isFile }?.reader()?.use(properties::load)
    // Keys the project already has, such as group, version and description, are set directly; all
    // other keys, the signing ones included, become extra properties, so the project still finds
    // them by name.
    properties.forEach { (key, value) ->
        if (project.hasProperty(key as String)) project.setProperty(key, value)
        else project.extensions.extraProperties.set(key, value)
    }
    project.pluginManager.apply("java-platform")
    project.pluginManager.apply("io.arrow-kt.arrow-gradle-config-publish-java-platform")
    args.drop(1).forEach { project.dependencies.constraints.add("api", it) }
    (project as ProjectInternal).projectEvaluationBroadcaster.afterEvaluate(project, project.state)
    // Holds every task already visited, so a task that several others depend on runs only once.
    val ran = mutableSetOf<Task>()
    fun run(task: Task) {
        if (!ran.add(task)) return
        // Runs dependencies depth-first before the task's own actions, so a task's inputs exist by
        // the time it executes.
        task.taskDependencies.getDependencies(task).forEach(::run)
        println("> Task :${task.name}")
        task.actions.forEach { it.execute(task) }
    }
    run(project.tasks.getByName("publishToMavenLocal"))
}
