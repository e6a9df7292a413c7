/*
 * Stand-in for the host framework: the runner's algorithm mode. Makes the algorithm component
 * (an X_Impl, or the X_Impl of an interface X given), gives it its soft parameters p0=.. p1=..
 * (position 0, 1, ...; or algorithm=CODE for those of a configured algorithm's row), checks them
 * as the host does (the component's validateParameterTypes), calls each spot input setX=value (an
 * entity by its id; a list of value holders by their rows' columns, COLUMN=value,...), calls
 * invoke(), then prints every getter of the spot (name=value), as the host reads them after the call.
 * With batchNumber=N the algorithm runs in the session of that batch run (not online), as a batch
 * job (the case monitor) runs a case type's algorithms.
 * A business component that implements a spot (an interface with invoke()) prints them the same way.
 */
package com.norritec.base.support.runner;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.base.support.algorithm.AlgorithmComponents;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

public class AlgorithmMode implements RunnerMode {

	@Override
	public boolean accepts(Class<?> jobClass) {
		return componentClass(jobClass) != null;
	}

	static Class<?> componentClass(Class<?> jobClass) {
		if (AbstractAlgorithmComponent.class.isAssignableFrom(jobClass) && !Modifier.isAbstract(jobClass.getModifiers())) {
			return jobClass;
		}
		if (AlgorithmSpot.class.isAssignableFrom(jobClass) || AbstractAlgorithmComponent.class.isAssignableFrom(jobClass)) {
			String name = jobClass.getName().replaceAll("_Gen$", "");
			try {
				Class<?> impl = Class.forName(name + "_Impl");
				if (AbstractAlgorithmComponent.class.isAssignableFrom(impl) && !Modifier.isAbstract(impl.getModifiers())) {
					return impl;
				}
			} catch (ClassNotFoundException e) {
				return null;
			}
		}
		return null;
	}

	@Override
	public void run(Class<?> jobClass, Map<String, String> arguments, PrintStream out) throws Exception {
		Class<?> type = componentClass(jobClass);
		String algorithmCode = arguments.get("algorithm");
		AbstractAlgorithmComponent component = algorithmCode == null
				? (AbstractAlgorithmComponent) type.getDeclaredConstructor().newInstance()
				: (AbstractAlgorithmComponent) AlgorithmComponents.make(algorithmCode, type);
		if (arguments.containsKey("batchNumber")) {
			((FrameworkSession) SessionHolder.getSession()).setBatchInstanceId(new BigInteger(arguments.get("batchNumber")));
		}
		Map<Integer, String> parameters = new TreeMap<Integer, String>();
		for (Map.Entry<String, String> argument : arguments.entrySet()) {
			if (argument.getKey().matches("p\\d+")) {
				parameters.put(Integer.valueOf(argument.getKey().substring(1)), argument.getValue());
			}
		}
		for (Map.Entry<Integer, String> parameter : parameters.entrySet()) {
			component.setSoftParameter(parameter.getKey(), parameter.getValue());
		}
		for (Map.Entry<String, String> argument : arguments.entrySet()) {
			String name = argument.getKey();
			if (name.equals("algorithm") || name.equals("batchNumber") || name.matches("p\\d+")) {
				continue;
			}
			if (!name.startsWith("set")) {
				throw new IllegalArgumentException("Unknown argument " + name + " (soft parameters are p0=.., spot inputs setX=.., batchNumber=N)");
			}
			RunnerValues.give(component, setter(type, name), argument.getValue());
		}
		Method validate = AbstractAlgorithmComponent.class.getDeclaredMethod("validateParameterTypes");
		validate.setAccessible(true);
		try {
			validate.invoke(component);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
		((AlgorithmSpot) component).invoke();
		printSpot(component, out);
	}

	/** Prints every getter of the spot (name=value), as the host reads them after invoke(). */
	static void printSpot(Object component, PrintStream out) throws ReflectiveOperationException {
		for (Method getter : spotGetters(component.getClass())) {
			out.println(getter.getName() + "=" + RunnerValues.format(getter.invoke(component)));
		}
	}

	static Method setter(Class<?> type, String name) {
		for (Method method : type.getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == 1) {
				return method;
			}
		}
		throw new IllegalArgumentException(type.getName() + " has no spot input " + name + "(value)");
	}

	/** The getters of the spot interfaces the component implements (those with invoke()), by name. */
	static Set<Method> spotGetters(Class<?> type) {
		Map<String, Method> getters = new TreeMap<String, Method>();
		for (Class<?> spot : spots(type)) {
			for (Method method : spot.getMethods()) {
				String name = method.getName();
				if (method.getParameterCount() == 0 && method.getReturnType() != void.class
						&& (name.startsWith("get") || name.startsWith("is")) && !getters.containsKey(name)) {
					try {
						getters.put(name, type.getMethod(name));
					} catch (NoSuchMethodException e) {
						// not implemented: not printed
					}
				}
			}
		}
		return new LinkedHashSet<Method>(getters.values());
	}

	private static Set<Class<?>> spots(Class<?> type) {
		Set<Class<?>> spots = new LinkedHashSet<Class<?>>();
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			for (Class<?> i : c.getInterfaces()) {
				if (AlgorithmSpot.class.isAssignableFrom(i) || invokes(i)) {
					spots.add(i);
				}
			}
		}
		return spots;
	}

	private static boolean invokes(Class<?> spot) {
		try {
			return spot.getMethod("invoke").getReturnType() == void.class;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}
}
