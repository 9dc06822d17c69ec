/*
 * Checks that held("a") runs while the provider's lock for id "a" is held and that it is released
 * afterward; the asserts only run with -ea.
 */
package ru.zaldario.loki;

import java.util.concurrent.locks.ReentrantLock;

public class LockProxyTest {

    @Lockable(locks = @Lock(methodName = "held"))
    interface Store {
        boolean held(@LockId String key);
    }

    public void testLockedCall() {
        var lock = new ReentrantLock();
        assert LockProxy.wrap(key -> lock.isHeldByCurrentThread(), Store.class,
                id -> id.equals("a") ? lock : null).held("a");
        assert !lock.isLocked();
    }
}
