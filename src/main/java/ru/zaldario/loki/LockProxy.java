/*
 * Runs each call on an interface proxy under a lock chosen per call: lockId derives a string from
 * annotations and arguments, the provider maps it to a lock, and the lock is released whether the
 * target returns or throws.
 */
package ru.zaldario.loki;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

public class LockProxy {

    public static <T> T wrap(T target, Class<T> type, LockProvider lockProvider) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
                (proxy, method, args) -> {
                    var id = lockId(type, method, args);
                    // With no id, a fresh lock is used, so the call excludes no other call.
                    var lock = id == null ? new ReentrantLock() : lockProvider.getLock(id);
                    lock.lock();
                    try {
                        return method.invoke(target, args);
                    } finally {
                        lock.unlock();
                    }
                });
    }

    private static String lockId(Class<?> type, Method method, Object[] args) throws Exception {
        Lock lock = method.getAnnotation(Lock.class);
        // A method-level @Lock skips this scan; otherwise the last matching @Lockable entry wins,
        // and an empty signature matches any overload.
        for (Lock entry : lock != null ? new Lock[0] : type.getAnnotation(Lockable.class).locks()) {
            if (entry.methodName().equals(method.getName()) && (entry.signature().length == 0
                    || Arrays.equals(entry.signature(), method.getParameterTypes()))) {
                lock = entry;
            }
        }
        if (lock == null) {
            return null;
        }
        Object value = lock.parameter() == -1 ? method : args[lock.parameter()];
        String path = lock.lockIdPath();
        // Runs only when no parameter index was given: the first @LockId parameter supplies the
        // value and path, or else the Method itself becomes the id, giving one lock per method.
        for (int i = 0; value == method && i < method.getParameterCount(); i++) {
            LockId lockId = method.getParameters()[i].getAnnotation(LockId.class);
            if (lockId != null) {
                value = args[i];
                path = lockId.path();
            }
        }
        for (String name : path.isBlank() ? new String[0] : path.split("\\.")) {
            var field = value.getClass().getDeclaredField(name);
            field.setAccessible(true);
            value = field.get(value);
        }
        return String.valueOf(value);
    }
}
