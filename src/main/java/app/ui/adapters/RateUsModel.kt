/*
 * Holds one review: an optional picture, the reviewer's name and the review text.
 */
package app.ui.adapters

import android.graphics.drawable.Drawable

data class RateUsModel(
    val icon: Drawable?,
    val name: String,
    val reviewtext: String
) {
    override fun toString(): String {
        return "RateUsModel(icon=$icon, name=$name, reviewtext=$reviewtext)"
    }
}
