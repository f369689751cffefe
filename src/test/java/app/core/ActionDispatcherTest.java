/*
 * Two Robolectric tests drive ActionDispatcher through two of its constructors. The first builds a
 * fragment manager by hand, with one active fragment and one launch record pointing at it. It then
 * feeds a permission map to onActivityResult and checks what reached the fragment. The second
 * gives doFinal a TC whose l always throws, and expects an IllegalStateException instead of
 * returned bytes.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.fragment.app.FragmentManagerInternals;

import com.google.android.gms.internal.ads.TC;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fragment manager's permission answer and the PDF cipher's last block. */
@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    /** A fragment that keeps the permission result it gets. */
    public static class AskingFragment extends Fragment {
        /**
         * The request code starts at -1 and the arrays at null, so a test can tell whether
         * onRequestPermissionsResult ran at all.
         */
        int requestCode = -1;
        String[] permissions;
        int[] grantResults;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
    }

    @Test
    public void theFragmentThatAskedGetsThePermissionResult() {
        AskingFragment fragment = new AskingFragment();
        FragmentManagerInternals fragmentManager = new FragmentManagerInternals();
        // The launch record's who must equal the key under which the fragment is stored as active,
        // since that is how the result finds its fragment; 42 is the code it must carry through.
        fragmentManager.fragmentStore.active.put("f0", fragment);
        LaunchedFragmentInfo request = new LaunchedFragmentInfo();
        request.who = "f0";
        request.requestCode = 42;
        fragmentManager.launchedFragments.add(request);

        new ActionDispatcher(fragmentManager, 0).onActivityResult(Collections.singletonMap(Manifest.permission.CAMERA, true));

        assertEquals(42, fragment.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, fragment.permissions);
        // The map value true for the camera permission has to arrive as 0, which is
        // PackageManager.PERMISSION_GRANTED.
        assertArrayEquals(new int[]{0}, fragment.grantResults);
    }

    @Test
    public void aLastBlockThatCannotBeDecryptedIsAnErrorNotData() {
        TC badPadding = new TC() {
            @Override
            public int l(byte[] output) {
                throw new IllegalArgumentException("pad block corrupted");
            }
        };
        badPadding.c = new byte[16];
        badPadding.a = 16;

        assertThrows(IllegalStateException.class, () -> new ActionDispatcher(badPadding, 14).doFinal());
    }
}
