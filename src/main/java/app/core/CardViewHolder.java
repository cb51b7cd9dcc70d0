/*
 * Holds references to an image, a text and a card view handed in by the caller; neither
 * constructor keeps the layout argument.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder {
    public final ImageView imageView;
    public final TextView textView;
    public final MaterialCardView cardView;

    /**
     * The two constructors differ only in whether the text or the card view comes third, and both
     * store the same three fields.
     */
    public CardViewHolder(ConstraintLayout constraintLayout, ImageView imageView, TextView textView,
                          MaterialCardView cardView) {
        this.imageView = imageView;
        this.textView = textView;
        this.cardView = cardView;
    }

    public CardViewHolder(ConstraintLayout constraintLayout, ImageView imageView, MaterialCardView cardView,
                          TextView textView) {
        this.imageView = imageView;
        this.cardView = cardView;
        this.textView = textView;
    }
}
