package io.arrow.gradle.core.publishing

import org.gradle.api.Project
import org.gradle.api.publish.PublishingExtension
import org.gradle.api.publish.maven.MavenPublication
import org.gradle.plugins.signing.SigningExtension

/**
 * Signs every publication of the project, those added later too, with the signatory that the
 * signing plugin sets up from the signing.keyId, signing.password and signing.secretKeyRingFile properties.
 */
fun Project.signPublications() {
    extensions.getByType(SigningExtension::class.java)
        .sign(extensions.getByType(PublishingExtension::class.java).publications)
}

/**
 * Publishes the project's `javaPlatform` component (or `java` one) as the `maven` publication,
 * its POM named and described as the project is.
 */
fun Project.setupPublishing(javaPlatform: Boolean) {
    extensions.getByType(PublishingExtension::class.java).publications.create("maven", MavenPublication::class.java) {
        it.from(components.getByName(if (javaPlatform) "javaPlatform" else "java"))
        it.pom { pom ->
            pom.name.set(name)
            pom.description.set(description)
        }
    }
}
