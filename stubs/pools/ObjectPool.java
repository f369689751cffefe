// Stand-in for androidx.core.util.Pools.SimplePool under the name FilterProcessor's library kind uses.
package pools;

import androidx.core.util.Pools;

/** A pool of reusable objects. */
public class ObjectPool extends Pools.SimplePool<Object> {
    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
