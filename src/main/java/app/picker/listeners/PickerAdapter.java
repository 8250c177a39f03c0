/*
 * Adapts a list of strings into picker rows and pads it with two blank rows at each end, so real
 * item i shows at row i + 2. getView fills each row from the padded list. Unless wrap is set, it
 * styles the row by its distance from selectedPosition (centre, one away, two away, or further)
 * with matching tilt and transparency. isEnabled refuses the padding rows, and refuses every row
 * when enabled is false. The animation and scroll listeners move the highlight by writing
 * selectedPosition and calling notifyDataSetChanged so visible rows are restyled.
 */
package app.picker.listeners;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.compass.hijri_calendar_new.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PickerAdapter extends ArrayAdapter {
    public final Context context;
    public boolean enabled;
    /**
     * Padded copy of the caller's list: two empty strings, the items, then two empty strings.
     * getCount and getView read this list rather than the one handed to super.
     */
    public final ArrayList items;
    /**
     * Any row stored here is treated as disabled by isEnabled. Only the four padding rows are
     * added, each keyed and valued by its own index.
     */
    public final SparseIntArray positions;
    public final boolean wrap;
    /**
     * For both colours, -1 means keep the colour set by the text appearance style.
     */
    public int nearColor;
    public int selectedColor;
    /**
     * Index into the padded list, so it is the caller's index plus two.
     */
    public int selectedPosition;


    public PickerAdapter(Context context, List list, int position, boolean enabled, boolean wrap) {
        super(context, R.layout.item_picker, list);
        this.selectedColor = -1;
        this.nearColor = -1;

        this.context = context;
        this.enabled = enabled;
        this.wrap = wrap;
        this.positions = new SparseIntArray(list.size());
        ArrayList paddedItems = new ArrayList();
        List padding = Arrays.asList("", "");
        paddedItems.addAll(padding);
        paddedItems.addAll(list);
        paddedItems.addAll(padding);
        items = paddedItems;

        // -1 means no preset choice and highlights row 2, the first real item. A caller index of 3
        // becomes row 5.
        if (position == -1) {
            this.selectedPosition = 2;
        } else {
            this.selectedPosition = position + 2;
        }

        // The blank padding rows at both ends are marked so they cannot be selected.
        this.positions.put(0, 0);
        this.positions.put(1, 1);
        // For a three-item list the padded size is 7, so rows 5 and 6 are the trailing blanks. For
        // an empty list, rows 2 and 3 are.
        this.positions.put(items.size() - 2, items.size() - 2);
        this.positions.put(items.size() - 1, items.size() - 1);
    }

    public int getCount() {
        return items.size();
    }

    public View getView(int position, View view, ViewGroup parent) {
        Context context = this.context;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_picker, parent, false);
        }

        // The tag holds a SparseArray of child views keyed by id, so a recycled row skips
        // findViewById after its first use.
        SparseArray viewHolder = (SparseArray) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray();
            view.setTag(viewHolder);
        }

        View textView = (View) viewHolder.get(R.id.item_picker_textview);
        if (textView == null) {
            textView = view.findViewById(R.id.item_picker_textview);
            viewHolder.put(R.id.item_picker_textview, textView);
        }

        TextView txtView = (TextView) textView;
        // Every element must be a String for this cast. The padding rows display empty text.
        txtView.setText((String) items.get(position));
        // With wrap set, only the text changes. Style, rotation and alpha stay as the inflated or
        // recycled view had them.
        if (!this.wrap) {
            if (position == this.selectedPosition) {
                txtView.setTextAppearance(context, R.style.PickerTextCenterStyle);
                if (selectedColor != -1) {
                    txtView.setTextColor(this.selectedColor);
                }

                txtView.setRotationX(0.0F);
                txtView.setAlpha(1.0F);
            } else if (position - 1 == this.selectedPosition) {
                txtView.setTextAppearance(context, R.style.PickerTextNearStyle);
                if (nearColor != -1) {
                    txtView.setTextColor(this.nearColor);
                }

                txtView.setRotationX(-25.0F);
                txtView.setAlpha(1.0F);
            } else if (position - 2 == this.selectedPosition) {
                txtView.setTextAppearance(context, R.style.PickerTextNearStyle2);
                if (nearColor != -1) {
                    txtView.setTextColor(this.nearColor);
                }

                txtView.setRotationX(-50.0F);
                txtView.setAlpha(0.7F);
            } else if (position + 1 == this.selectedPosition) {
                txtView.setTextAppearance(context, R.style.PickerTextNearStyle);
                if (nearColor != -1) {
                    txtView.setTextColor(this.nearColor);
                }

                txtView.setRotationX(25.0F);
                txtView.setAlpha(1.0F);
            } else if (position + 2 == this.selectedPosition) {
                txtView.setTextAppearance(context, R.style.PickerTextNearStyle2);
                if (nearColor != -1) {
                    txtView.setTextColor(this.nearColor);
                }

                txtView.setRotationX(50.0F);
                txtView.setAlpha(0.7F);
            } else {
                // Rows three or more away from the centre tilt 55 degrees, in a direction set by
                // which side of the centre they are on, and take the disabled style.
                if (position < this.selectedPosition) {
                    txtView.setRotationX(55.0F);
                } else {
                    txtView.setRotationX(-55.0F);
                }

                txtView.setTextAppearance(context, R.style.PickerTextDisabledStyle);
            }
        }

        return view;
    }

    public boolean isEnabled(int position) {
        // get returns -1 only for rows not stored in positions, so padding rows and every row of a
        // disabled adapter report false.
        return !this.enabled ? false : this.positions.get(position, -1) == -1 && super.isEnabled(position);
    }
}
