/*
 * Tests the plugin by its id on in-memory projects. One test checks that applying it brings in
 * maven-publish and signing. Another runs `main` against a temporary directory whose
 * gradle.properties points at a test key ring, then reads the POM and the signatures from a
 * temporary local Maven repository. A third checks that the after-evaluate step fails without the
 * java-platform plugin.
 */
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import org.gradle.api.internal.project.ProjectInternal
import org.gradle.testfixtures.ProjectBuilder

class PublishJavaPlatformPluginTest {
    private val id = "io.arrow-kt.arrow-gradle-config-publish-java-platform"

    @Test
    fun `applying the plugin by its id applies maven-publish and signing`() {
        val project = ProjectBuilder.builder().build()
        project.pluginManager.apply(id)
        assertTrue(project.pluginManager.hasPlugin("maven-publish"))
        assertTrue(project.pluginManager.hasPlugin("signing"))
    }

    @Test
    fun `publishToMavenLocal publishes the platform's POM and module, each signed`() {
        val dir = Files.createTempDirectory("platform").toFile()
        val repo = Files.createTempDirectory("m2").toFile()
        // The key ring comes from test resources; if it is missing, `!!` fails the test before any
        // publishing happens.
        val keyRing = File(javaClass.getResource("/secring.gpg")!!.toURI())
        File(dir, "gradle.properties").writeText(
            "group=org.example\nversion=1.0\ndescription=A test platform\n" +
                "signing.keyId=A8F7E365\nsigning.password=test\nsigning.secretKeyRingFile=${keyRing.path}\n"
        )
        // Sends the mavenLocal repository to the temporary directory; clearing it in `finally`
        // keeps later tests from writing there.
        System.setProperty("maven.repo.local", repo.path)
        try {
            main(arrayOf(dir.path, "org.example:lib:2.0"))
        } finally {
            System.clearProperty("maven.repo.local")
        }
        // This is the Maven layout: group segments as directories, then artifact, version and
        // `artifact-version`. The artifact is the directory name because `main` names the project
        // after it, so a directory `platform42` gives `org/example/platform42/1.0/platform42-1.0`.
        val published = File(repo, "org/example/${dir.name}/1.0/${dir.name}-1.0")
        val pom = File("$published.pom").readText()
        for (part in listOf("<name>${dir.name}</name>", "<description>A test platform</description>",
                "<dependencyManagement>", "<artifactId>lib</artifactId>", "<version>2.0</version>")) {
            assertTrue(part in pom, part)
        }
        for (file in listOf("pom", "module")) {
            assertTrue(File("$published.$file.asc").readText().startsWith("-----BEGIN PGP SIGNATURE-----"), file)
        }
    }

    @Test
    fun `without java-platform the after-evaluate actions fail naming the javaPlatform component`() {
        val project = ProjectBuilder.builder().build()
        project.pluginManager.apply(id)
        val failure = assertFailsWith<Exception> {
            (project as ProjectInternal).projectEvaluationBroadcaster.afterEvaluate(project, project.state)
        }
        // Walks the whole cause chain, because the message naming the component may sit on a
        // wrapped cause rather than on the outer exception.
        assertTrue(generateSequence<Throwable>(failure) { it.cause }.any { "'javaPlatform'" in it.message.orEmpty() })
    }
}
