/*
 * Keeps a separate key-to-object map for each thread, created empty on that thread's first access.
 */
package com.syravan.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 按键保存当前线程自己的对象，各线程互不共享
 */
public class ThreadLocalUtil
{
	/**
	 * Each thread's map lives until that thread ends, since no method here removes keys or clears
	 * it.
	 */
	private static final ThreadLocal<Map<String, Object>> local = ThreadLocal.withInitial(HashMap::new);

	public static Object getObject(String key)
	{
		return local.get().get(key);
	}

	public static void setObject(String key, Object value)
	{
		local.get().put(key, value);
	}
}
