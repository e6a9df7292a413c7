/*
 * Stand-in for the host framework: makes the value of a lookup interface for a code. The value
 * implements the interface; its isX() methods are answered by the lookup's _Gen class.
 */
package com.norritec.base.api.datatypes;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.norritec.base.support.impl.AbstractComponentLookup;

public final class LookupHelper {

	private static final Map<String, Object> VALUES = new ConcurrentHashMap<String, Object>();

	private LookupHelper() {
	}

	/** The value of the lookup for the code; blanks around the code do not count. */
	public static <T> T getLookupInstance(Class<T> lookupClass, String code) {
		String value = code == null ? "" : code;
		String key = lookupClass.getName() + "|" + value.trim();
		@SuppressWarnings("unchecked")
		T instance = (T) VALUES.computeIfAbsent(key, k -> create(lookupClass, value));
		return instance;
	}

	@SuppressWarnings("unchecked")
	private static Object create(Class<?> lookupClass, String code) {
		Class<? extends Lookup> type = (Class<? extends Lookup>) lookupClass;
		Class<?> gen = genClass(lookupClass);
		if (gen != null && lookupClass.isAssignableFrom(gen)) {
			AbstractComponentLookup<?> value = newComponent(gen);
			value.initializeLookup(value, code, type);
			return value;
		}
		LookupValue handler = new LookupValue(type, code, gen);
		Object proxy = Proxy.newProxyInstance(lookupClass.getClassLoader(), new Class<?>[] { lookupClass, Lookup.class }, handler);
		if (gen != null) {
			handler.component = newComponent(gen);
			handler.component.initializeLookup(proxy, code, type);
		}
		return proxy;
	}

	private static Class<?> genClass(Class<?> lookupClass) {
		try {
			return Class.forName(lookupClass.getName() + "_Gen", false, lookupClass.getClassLoader());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	private static AbstractComponentLookup<?> newComponent(Class<?> gen) {
		try {
			return (AbstractComponentLookup<?>) gen.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make " + gen.getName(), e);
		}
	}

	private static final class LookupValue implements InvocationHandler {
		private final Class<? extends Lookup> lookupClass;
		private final String code;
		private final Class<?> gen;
		private AbstractComponentLookup<?> component;

		LookupValue(Class<? extends Lookup> lookupClass, String code, Class<?> gen) {
			this.lookupClass = lookupClass;
			this.code = code;
			this.gen = gen;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			switch (method.getName()) {
			case "value":
			case "getLookupValue":
			case "toString":
				return code;
			case "trimmedValue":
				return code.trim();
			case "isBlankLookupValue":
				return code.trim().isEmpty();
			case "getLookupClass":
				return lookupClass;
			case "hashCode":
				return lookupClass.hashCode() * 31 + code.trim().hashCode();
			case "equals":
				Object other = args[0];
				return other instanceof Lookup && ((Lookup) other).getLookupClass() == lookupClass
						&& ((Lookup) other).trimmedValue().equals(code.trim());
			default:
				if (component == null) {
					throw new UnsupportedOperationException(lookupClass.getName() + " has no _Gen to answer " + method.getName());
				}
				try {
					return gen.getMethod(method.getName(), method.getParameterTypes()).invoke(component, args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}
		}
	}
}
