/*
 * Stand-in for the main screen, so the notifications that open it have a target until the real
 * MainActivity comes into the build.
 */
package xyz.telrator.mobile.ui

import androidx.activity.ComponentActivity

class MainActivity : ComponentActivity()
