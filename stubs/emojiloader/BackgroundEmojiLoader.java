// Stand-in for emoji2's DefaultEmojiCompatConfig background loader (its context).
package emojiloader;

import android.content.Context;

public class BackgroundEmojiLoader {
    public Context context;
}
