// Stand-in for Gradle's Kotlin DSL runtime, which no registry here serves: the DSL marker the script class carries.
package org.gradle.kotlin.dsl

@DslMarker
annotation class GradleDsl
