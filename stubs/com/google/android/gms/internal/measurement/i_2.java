// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package com.google.android.gms.internal.measurement;

/** An evaluator value that ends a block (return/break). */
public class i_2 extends o_2 {
}
