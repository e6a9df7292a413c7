/*
 * Stand-in for the host framework: finds the built classes of the project (com.norritec.*) on the
 * class path, as the host does when it registers lookups, change handlers and extensions.
 */
package com.norritec.base.support.context;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

public final class ClassScanner {

	private static List<String> classNames;
	private static boolean lookupsInitialized;

	private ClassScanner() {
	}

	/** The names of every com.norritec class on the class path (nested classes left out). */
	public static synchronized List<String> classNames() {
		if (classNames == null) {
			TreeSet<String> names = new TreeSet<String>();
			try {
				Enumeration<URL> roots = ClassScanner.class.getClassLoader().getResources("com/norritec");
				while (roots.hasMoreElements()) {
					URL root = roots.nextElement();
					if ("file".equals(root.getProtocol())) {
						Path base = new File(root.toURI()).toPath().getParent().getParent();
						try (Stream<Path> files = Files.walk(new File(root.toURI()).toPath())) {
							files.map(p -> base.relativize(p).toString().replace(File.separatorChar, '/'))
									.filter(n -> n.endsWith(".class") && !n.contains("$"))
									.forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
						}
					} else if ("jar".equals(root.getProtocol())) {
						for (Enumeration<JarEntry> e = ((JarURLConnection) root.openConnection()).getJarFile().entries(); e.hasMoreElements();) {
							String n = e.nextElement().getName();
							if (n.startsWith("com/norritec/") && n.endsWith(".class") && !n.contains("$")) {
								names.add(n.substring(0, n.length() - 6).replace('/', '.'));
							}
						}
					}
				}
			} catch (IOException | URISyntaxException e) {
				throw new IllegalStateException(e);
			}
			classNames = new ArrayList<String>(names);
		}
		return classNames;
	}

	/** The built classes that extend or implement the type. */
	public static <T> List<Class<? extends T>> subclassesOf(Class<T> type) {
		List<Class<? extends T>> found = new ArrayList<Class<? extends T>>();
		for (String name : classNames()) {
			try {
				Class<?> c = Class.forName(name, false, ClassScanner.class.getClassLoader());
				if (type.isAssignableFrom(c) && c != type) {
					found.add(c.asSubclass(type));
				}
			} catch (ClassNotFoundException | LinkageError e) {
				// a class whose dependencies are not built
			}
		}
		return found;
	}

	/**
	 * Fills the constants of every lookup (an interface named *Lookup with a static field
	 * "constants" whose class has initialize()), as the host does at start-up.
	 */
	public static synchronized void initializeLookups() {
		if (lookupsInitialized) {
			return;
		}
		lookupsInitialized = true;
		for (String name : classNames()) {
			if (!name.endsWith("Lookup")) {
				continue;
			}
			try {
				Class<?> c = Class.forName(name, true, ClassScanner.class.getClassLoader());
				Field constants = c.getField("constants");
				Object value = constants.get(null);
				Method initialize = value.getClass().getMethod("initialize");
				initialize.invoke(value);
			} catch (NoSuchFieldException | NoSuchMethodException | ClassNotFoundException | LinkageError e) {
				// not a lookup with constants
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot initialize the lookup " + name, e);
			}
		}
	}
}
