/*
 * Entry point in JVM class TestTornadofxKt that launches TestTornadofxApp with the command-line
 * arguments.
 */
@file:JvmName("TestTornadofxKt")

package views.test

import javafx.application.Application

fun main(args: Array<String>) {
    Application.launch(TestTornadofxApp::class.java, *args)
}
