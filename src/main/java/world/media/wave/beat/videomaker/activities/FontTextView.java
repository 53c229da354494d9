/*
 * A TextView that, when inflated from XML, loads verdana.ttf from the app assets and applies it in
 * bold; each instance loads the font again.
 */
package world.media.wave.beat.videomaker.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "verdana.ttf");
        setTypeface(myTypeface, Typeface.BOLD);
    }
}
