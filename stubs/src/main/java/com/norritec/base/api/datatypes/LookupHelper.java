/*
 * Stand-in for the host framework: makes the value of a lookup interface for a code. The value
 * implements the interface; its isX() methods are answered by the lookup's _Gen class. A lookup
 * extended by other lookup interfaces (a project lookup that adds codes to a host lookup) is one
 * family: each code has one value, which implements every interface of the family and whose
 * lookup class is the family's root, so a code read from a row equals the constant of any member.
 */
package com.norritec.base.api.datatypes;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.norritec.base.support.context.ClassScanner;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.common.lookup.LookupValue_Id;
import com.norritec.base.support.impl.AbstractComponentLookup;

public final class LookupHelper {

	private static final Map<String, Object> VALUES = new ConcurrentHashMap<String, Object>();
	private static Map<Class<?>, List<Class<?>>> FAMILIES;

	private LookupHelper() {
	}

	/** The value of the lookup for the code; blanks around the code do not count. */
	public static <T> T getLookupInstance(Class<T> lookupClass, String code) {
		String value = code == null ? "" : code;
		Class<?> root = root(lookupClass);
		String key = root.getName() + "|" + value.trim();
		return lookupClass.cast(VALUES.computeIfAbsent(key, k -> create(root, value)));
	}

	@SuppressWarnings("unchecked")
	private static Object create(Class<?> root, String code) {
		Class<? extends Lookup> type = (Class<? extends Lookup>) root;
		List<Class<?>> members = family(root);
		Class<?> gen = null;
		for (int i = members.size() - 1; i >= 0 && gen == null; i--) {
			gen = genClass(members.get(i));
		}
		boolean implementsAll = gen != null;
		for (Class<?> member : members) {
			implementsAll = implementsAll && member.isAssignableFrom(gen);
		}
		if (implementsAll) {
			AbstractComponentLookup<?> value = newComponent(gen);
			value.initializeLookup(value, code, type);
			return value;
		}
		List<Class<?>> interfaces = new ArrayList<Class<?>>(members);
		interfaces.add(Lookup.class);
		LookupValueHandler handler = new LookupValueHandler(type, code, gen);
		Object proxy = Proxy.newProxyInstance(root.getClassLoader(), interfaces.toArray(new Class<?>[0]), handler);
		if (gen != null) {
			handler.component = newComponent(gen);
			handler.component.initializeLookup(proxy, code, type);
		}
		return proxy;
	}

	/** The name of the constant of the value's lookup family that equals it, or null. */
	public static String constantName(Lookup value) {
		for (Class<?> member : family(root(value.getLookupClass()))) {
			try {
				Object constants = member.getField("constants").get(null);
				for (Field field : constants.getClass().getFields()) {
					if (value.equals(field.get(constants))) {
						return field.getName();
					}
				}
			} catch (ReflectiveOperationException e) {
				// a lookup without constants
			}
		}
		return null;
	}

	/** The top lookup interface that the lookup extends (itself when it extends only Lookup). */
	private static Class<?> root(Class<?> lookupClass) {
		Class<?> current = lookupClass;
		boolean found = true;
		while (found) {
			found = false;
			for (Class<?> parent : current.getInterfaces()) {
				if (parent != Lookup.class && Lookup.class.isAssignableFrom(parent)) {
					current = parent;
					found = true;
					break;
				}
			}
		}
		return current;
	}

	/** The root and the built lookup interfaces that extend it, those that extend others last. */
	private static synchronized List<Class<?>> family(Class<?> root) {
		if (FAMILIES == null) {
			Map<Class<?>, List<Class<?>>> families = new HashMap<Class<?>, List<Class<?>>>();
			for (String name : ClassScanner.classNames()) {
				if (!name.endsWith("Lookup")) {
					continue;
				}
				try {
					Class<?> c = Class.forName(name, false, LookupHelper.class.getClassLoader());
					if (c.isInterface() && Lookup.class.isAssignableFrom(c) && root(c) != c) {
						families.computeIfAbsent(root(c), k -> new ArrayList<Class<?>>()).add(c);
					}
				} catch (ClassNotFoundException | LinkageError e) {
					// a lookup whose dependencies are not built
				}
			}
			for (List<Class<?>> members : families.values()) {
				members.sort(Comparator.comparingInt(LookupHelper::depth));
			}
			FAMILIES = families;
		}
		List<Class<?>> members = new ArrayList<Class<?>>();
		members.add(root);
		members.addAll(FAMILIES.getOrDefault(root, Collections.<Class<?>>emptyList()));
		return members;
	}

	private static int depth(Class<?> lookupClass) {
		int depth = 0;
		for (Class<?> c = lookupClass; c != root(c); depth++) {
			Class<?> next = c;
			for (Class<?> parent : c.getInterfaces()) {
				if (parent != Lookup.class && Lookup.class.isAssignableFrom(parent)) {
					next = parent;
					break;
				}
			}
			c = next;
		}
		return depth;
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

	/**
	 * The lookup value of a field's code: its row of CI_LOOKUP_VAL, or, where the host's
	 * configuration rows are not loaded, a value that knows only its key.
	 */
	public static LookupValue lookupValue(String fieldName, String code) {
		final LookupValue_Id id = new LookupValue_Id(new LookupField_Id(fieldName.trim()), code.trim());
		LookupValue stored = id.getEntity();
		if (stored != null) {
			return stored;
		}
		return (LookupValue) Proxy.newProxyInstance(LookupValue.class.getClassLoader(), new Class<?>[] { LookupValue.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getId":
						return id;
					case "hashCode":
						return id.hashCode();
					case "equals":
						return args[0] instanceof LookupValue && id.equals(((LookupValue) args[0]).getId());
					case "toString":
					case "fetchIdFieldValue":
					case "getValueName":
					case "fetchLanguageDescription":
						return code.trim();
					default:
						throw new UnsupportedOperationException("The lookup value " + fieldName.trim() + "/" + code.trim()
								+ " has no row in CI_LOOKUP_VAL to answer " + method.getName());
					}
				});
	}

	private static final class LookupValueHandler implements InvocationHandler {
		private final Class<? extends Lookup> lookupClass;
		private final String code;
		private final Class<?> gen;
		private AbstractComponentLookup<?> component;

		LookupValueHandler(Class<? extends Lookup> lookupClass, String code, Class<?> gen) {
			this.lookupClass = lookupClass;
			this.code = code;
			this.gen = gen;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			switch (method.getName()) {
			case "getLookupValue":
				return lookupValue(component == null ? "" : component.fieldName(), code);
			case "value":
			case "toString":
				// as the _Gen answers it (the default field width without one)
				return component != null ? component.value()
						: code.trim().isEmpty() ? " ".repeat(AbstractComponentLookup.DEFAULT_FIELD_SIZE) : code.trim();
			case "trimmedValue":
				return code.trim();
			case "isBlankLookupValue":
				return code.trim().isEmpty();
			case "getLookupClass":
				return lookupClass;
			case "getConstantName":
				return constantName((Lookup) proxy);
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
