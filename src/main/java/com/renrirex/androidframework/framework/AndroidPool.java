package com.renrirex.androidframework.framework;

import java.util.Collection;

/** Pool for any Object.
 */
public interface AndroidPool<T> {

    /** Attempts to retrieve an object from the {@link AndroidPool AndroidPool's} contents.
     @return a Object from the {@link AndroidPool AndroidPool's} contents
     */
    T get();

    /** Adds an object to the {@link AndroidPool AndroidPool}.
     @param object to store
     @return true if object was successfully stored
     */
    boolean add(T object);

    /** Returns the current number of objects in the pool.
     @return pool contents size
     */
    int size();

    /** Returns this {@link AndroidPool AndroidPool's} stored objects.
     @return this {@link AndroidPool AndroidPool's} objects
     */
    Collection<T> release();
}
