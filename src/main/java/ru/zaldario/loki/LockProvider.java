/*
 * Contract that maps a string id to a java.util.concurrent lock.
 */
package ru.zaldario.loki;

public interface LockProvider {

    java.util.concurrent.locks.Lock getLock(String id);

}
