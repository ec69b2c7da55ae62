// Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart, not served by Maven Central): the lines a LineChart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public LineData(LineDataSet... dataSets) {
        for (LineDataSet set : dataSets) {
            addDataSet(set);
        }
    }

    /** A null set is ignored. */
    public void addDataSet(LineDataSet set) {
        if (set != null) {
            dataSets.add(set);
        }
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
