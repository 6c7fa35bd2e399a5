/*
 * Builds an AlertDialog whose view is a swatch above three SeekBars. Each bar starts at one
 * channel of initialColor and is tinted red, green or blue. One change listener, shared by all
 * three bars, repaints the swatch from the bars' progress each time any bar moves. The OK button
 * reads the same progress values through colorOf at the moment it is pressed.
 */
package id.mr.text4u;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Picks a colour with a red, a green and a blue bar over a swatch of the colour; OK hands the
 * colour to the listener, Cancel hands nothing on.
 */
public class ColorPickerDialog extends AlertDialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
        super(context);
        final View swatch = new View(context);
        swatch.setBackgroundColor(initialColor);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The swatch fills the width and is 120 pixels tall, since LayoutParams sizes are in
        // pixels.
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);

        // bars is still empty when the listener below is created and is filled in the loop. The
        // listener reads it only when a bar moves, and by then all three entries are set.
        final SeekBar[] bars = new SeekBar[3];
        // Splits the colour into channels from 0 to 255; for example 0xFFFF8000 gives 255, 128 and
        // 0. Alpha is not kept, because colorOf always rebuilds the colour with full alpha.
        final int[] channels = {Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor)};
        final int[] tints = {Color.RED, Color.GREEN, Color.BLUE};
        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                swatch.setBackgroundColor(colorOf(bars));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new SeekBar(context);
            // With a maximum of 255, a bar's progress is the channel value itself.
            bars[i].setMax(255);
            bars[i].setProgress(channels[i]);
            bars[i].setProgressTintList(ColorStateList.valueOf(tints[i]));
            // The listener is attached only after setProgress, so setting the start values does
            // not call colorOf while later entries of bars are still null.
            bars[i].setOnSeekBarChangeListener(update);
            layout.addView(bars[i]);
        }
        setView(layout);

        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The colour is read from the bars at click time, so it matches the swatch.
                // listener must not be null.
                listener.onColorSelected(colorOf(bars));
            }
        });
        // A null listener makes Cancel just dismiss the dialog, so no colour is reported.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    private static int colorOf(SeekBar[] bars) {
        // Color.rgb sets alpha to 255; for example progress 255, 128 and 0 gives 0xFFFF8000.
        return Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
    }
}
