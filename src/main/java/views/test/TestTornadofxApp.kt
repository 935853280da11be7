/*
 * Application class that opens TestTornadofx as its primary view.
 */
package views.test

import tornadofx.App

class TestTornadofxApp:App(TestTornadofx::class)
