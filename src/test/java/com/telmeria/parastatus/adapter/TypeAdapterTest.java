/*
 * Binds two Type items through TypeAdapter into a measured RecyclerView, then checks that the
 * second row shows its text and that tapping its card reports position 1 to the click callback.
 */
package com.telmeria.parastatus.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telmeria.parastatus.R;
import com.telmeria.parastatus.model.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TypeAdapterTest {

    @Test
    public void bindsTypesAndReportsTheTappedPosition() {
        Context context = RuntimeEnvironment.getApplication();
        // An array lets the anonymous callback write the tapped position; -1 means no tap has
        // arrived.
        final int[] tapped = {-1};
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new TypeAdapter(context, new ArrayList<>(Arrays.asList(new Type("English"), new Type("Portugais"))),
                new TypeAdapter.OnItemClick() {
                    @Override
                    public void onViewClick(int position) {
                        tapped[0] = position;
                    }
                }, R.layout.row_category));
        // A RecyclerView that is never measured and laid out creates no child rows, so getChildAt
        // would return null; the fixed 480 by 800 pixel size gives it room to lay them out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(1);
        assertEquals("Portugais", ((TextView) row.findViewById(R.id.txt_category)).getText().toString());
        // The tap goes to the card view inside the row, and the callback must receive that row's
        // adapter position, 1.
        row.findViewById(R.id.card).performClick();
        assertEquals(1, tapped[0]);
    }
}
