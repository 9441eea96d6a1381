/*
 * Supplies the buttons of an on-screen Gurmukhi key grid, one per entry of chars, each showing its
 * label in the Gurmukhi typeface. Tapping a key appends its label to the given text view. A label
 * with a slash holds two characters: a tap appends the part before the slash and a long press the
 * part after it.
 */
package com.seltavex.igranth;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

public class ButtonAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener{
    private final Context mContext;
	private final TextView txtView;
	private final Typeface tf;
	
	private static final int KEY_WD = 58;
	private static final int KEY_HT = 58;
	
	private static final String DEL ="<";
	private static final String HIDE ="V";
	/**
	 * 35 labels; getCount returns this length, so adding or removing a label changes the number of
	 * keys in the grid.
	 */
	String[] chars = {"a/E", "A", "e", "s", "h", "k", "K", "g", "G", "|",
			"c", "C", "j", "J", "\\", "t", "T", "f", "F", "x", "q",
			"Q", "d", "D", "n", "p", "P", "b", "B", "m", "X", "r",
			"l", "v",HIDE};
	
    public ButtonAdapter(Context c, TextView textView) {
        mContext = c;
        txtView = textView;
        tf   = IGranthUtils.getFont(mContext, Constants.GURMUKHI_FONT);
    }

    public int getCount() {
        return chars.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new Button for each key referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        Button button;
        // Listeners and typeface are set only when a button is created; a recycled button keeps
        // them and gets only new text and size below.
        if (convertView == null) {  // if it's not recycled, initialize some attributes
        	button = new Button(mContext);
            button.setOnClickListener(this);
            button.setOnLongClickListener(this);
            button.setTypeface(tf);
        } else {
        	button = (Button) convertView;
        }

		// Divides 20 sp by font scales above 1 to offset system scaling, e.g. scale 1.25 gives 16
		// sp; scales at or below 1 keep 20 sp.
		float scale = mContext.getResources().getConfiguration().fontScale;
		float size = 20;
		if(scale > 1.0f){
			size = size /scale;
		}

		Log.d("BUTTON_ADAPTER", position + ", " + chars[position]);
		button.setText(chars[position]);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		setAllCapsOff(button);
        return button;
    }

	private void setAllCapsOff(Button button) {
		// setAllCaps exists only from API 21, so older versions skip the call.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			button.setAllCaps(false);
		}
	}

	@Override
	public void onClick(View v) {
		Button b = (Button)v;
		String c = b.getText().toString();
		setText(c, false);
	}

	@Override
	public boolean onLongClick(View v) {
		Button b = (Button)v;
		String c = b.getText().toString();
		setText(c, true);
		// Returning true consumes the long press, so the click handler does not also append.
		return true;
	}

	private void setText(String c, boolean longClick) {
		// Example: "a/E" appends "a" on a tap and "E" on a long press. A label without a slash
		// splits into a single part, so both cases append the label itself.
		if(longClick && c.contains("/")){
			String[] parts = c.split("/");
			c = parts[1];
		}else{
			String[] parts = c.split("/");
			c = parts[0];
		}
			
		txtView.append(c);
	}
}
