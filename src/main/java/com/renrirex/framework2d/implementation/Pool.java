/*
 * Keeps up to a fixed number of reusable objects. get hands one out, or asks the factory for a new
 * one when the pool is empty. add refuses null and anything past the limit and then returns false.
 * release empties the pool into a new list.
 */
package com.renrirex.framework2d.implementation;

import com.renrirex.androidframework.framework.AndroidPool;

import java.util.ArrayList;
import java.util.Collection;

public class Pool<T> implements AndroidPool<T> {
	private final ArrayList<T> pool;
	private final PoolFactory<T> poolFactory;
	private final int limit;
	
	public Pool(PoolFactory<T> poolFactory, int limit){
		this.poolFactory = poolFactory;
		this.limit = limit;
		this.pool = new ArrayList<T>(limit);
	}
	
	@Override
	public T get(){
		// Takes from the front, so the remaining objects shift down by one.
		if (pool.size() > 0)
			return pool.remove(0);
		return poolFactory.createObject();
	}
	
	@Override
	public boolean add(T item){
		if (pool.size() < limit && item != null){
			pool.add(item);
			return true;
		}
		return false;
	}
	
	@Override
	public int size(){
		return (pool == null) ? -1 : pool.size();
	}
	
	/**
	 * Empties the pool and returns the objects it held.
	 * @return
	 */
	@Override
	public Collection<T> release(){
		Collection<T> list = new ArrayList<T>();
		list.addAll(pool);
		pool.clear();
		return list;
	}

	public static interface PoolFactory<T> {
		public T createObject();
	}

}
