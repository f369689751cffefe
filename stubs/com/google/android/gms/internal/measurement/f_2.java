// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** An ordered list of evaluator values. */
public class f_2 {
    private final List<o_2> values = new ArrayList<>();

    public Iterator<Integer> M() {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            indexes.add(i);
        }
        return indexes.iterator();
    }

    public o_2 w(Integer index) {
        return values.get(index);
    }
}
