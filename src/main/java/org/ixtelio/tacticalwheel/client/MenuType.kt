/*
 * Menu states; NONE hides the radial menu, either hand shows it.
 */
package org.ixtelio.tacticalwheel.client

enum class MenuType { NONE, OFF_HAND, MAIN_HAND }
