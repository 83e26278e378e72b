package app.scanner.common.core.util

import android.view.View
import app.format.task.throttleClick

/** Runs a click handler written as a Java lambda class, with the app's usual 2 s throttle. */
fun View.onClick(action: () -> Any?) = throttleClick { action() }
