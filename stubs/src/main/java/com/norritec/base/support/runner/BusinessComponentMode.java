/*
 * Stand-in for the host framework: the runner's business component mode. Makes the component
 * (the X_Impl of an interface X, as X.Factory.newInstance() does, or the class given), gives it
 * its inputs setX=value as the caller does, calls its method call=name with the arguments
 * arg0=.. arg1=.. (an entity by its id; a list as value,value or by its rows' columns, a map as
 * name=value,name=value, a composite key as COLUMN=value,COLUMN=value, a writer by its file's path), and
 * prints the result; after call=invoke of a component that implements a spot, every getter of the spot,
 * as algorithm mode does. Several methods are called in turn on the one instance as call.1=method
 * call.1.arg0=.. call.2=method ..., each result printed; the files the runner opened are closed at the end.
 */
package com.norritec.base.support.runner;

import java.io.Closeable;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.base.support.context.SessionHolder;

public class BusinessComponentMode implements RunnerMode {

	@Override
	public boolean accepts(Class<?> jobClass) {
		if (AbstractAlgorithmComponent.class.isAssignableFrom(jobClass)) {
			return false;
		}
		if (jobClass.isInterface()) {
			return BusinessComponent.class.isAssignableFrom(jobClass);
		}
		return !Modifier.isAbstract(jobClass.getModifiers()) && (BusinessComponent.class.isAssignableFrom(jobClass)
				|| GenericBusinessComponent.class.isAssignableFrom(jobClass) || GenericBusinessObject.class.isAssignableFrom(jobClass));
	}

	@Override
	public void run(Class<?> jobClass, Map<String, String> arguments, PrintStream out) throws Exception {
		Object component = jobClass.isInterface() ? SessionHolder.getSession().getBusinessComponent(jobClass)
				: jobClass.getDeclaredConstructor().newInstance();
		// the calls in turn: call=method arg0=.., or call.1=method call.1.arg0=.. call.2=method ...
		Map<Integer, String> calls = new TreeMap<Integer, String>();
		for (Map.Entry<String, String> argument : arguments.entrySet()) {
			String key = argument.getKey();
			if (key.matches("call\\.\\d+")) {
				calls.put(Integer.valueOf(key.substring(5)), argument.getValue());
			} else if (!key.startsWith("set") && !key.matches("call|arg\\d+|call\\.\\d+\\.arg\\d+")) {
				throw new IllegalArgumentException("Unknown argument " + key + " (call=method arg0=.. arg1=.. setX=.., or call.1=method call.1.arg0=..)");
			}
		}
		if (arguments.containsKey("call")) {
			calls.put(0, arguments.get("call"));
		}
		if (calls.isEmpty()) {
			throw new IllegalArgumentException("Name the method to call: call=method");
		}
		List<Closeable> files = new ArrayList<Closeable>();
		try {
			for (Map.Entry<String, String> argument : arguments.entrySet()) {
				if (argument.getKey().startsWith("set")) {
					Method setter = AlgorithmMode.setter(component.getClass(), argument.getKey());
					Object value = RunnerValues.convert(argument.getValue(), setter.getParameterTypes()[0], setter.getGenericParameterTypes()[0]);
					if (value instanceof Closeable) {
						files.add((Closeable) value);
					}
					setter.invoke(component, value);
				}
			}
			for (Map.Entry<Integer, String> call : calls.entrySet()) {
				String prefix = call.getKey() == 0 ? "" : "call." + call.getKey() + ".";
				List<String> values = new ArrayList<String>();
				while (arguments.containsKey(prefix + "arg" + values.size())) {
					values.add(arguments.get(prefix + "arg" + values.size()));
				}
				call(component, call.getValue(), values, files, call.getKey() == 0 ? "result: " : "call." + call.getKey() + " " + call.getValue() + ": ", out);
			}
		} finally {
			for (Closeable file : files) {
				file.close();
			}
		}
	}

	/** Calls the method with the arguments and prints its result (or, after invoke of a spot, the spot's getters). */
	private static void call(Object component, String name, List<String> values, List<Closeable> files, String label, PrintStream out)
			throws Exception {
		Method method = method(component.getClass(), name, values.size());
		method.setAccessible(true);
		Object[] parameters = new Object[values.size()];
		for (int i = 0; i < parameters.length; i++) {
			parameters[i] = RunnerValues.convert(values.get(i), method.getParameterTypes()[i], method.getGenericParameterTypes()[i]);
			if (parameters[i] instanceof Closeable) {
				files.add((Closeable) parameters[i]);
			}
		}
		Object result = method.invoke(component, parameters);
		if (name.equals("invoke") && parameters.length == 0 && !AlgorithmMode.spotGetters(component.getClass()).isEmpty()) {
			AlgorithmMode.printSpot(component, out);
			return;
		}
		out.println(label + (method.getReturnType() == void.class ? "(none)" : RunnerValues.format(result)));
	}

	/** The public method of the name and number of parameters (the class's own first). */
	private static Method method(Class<?> type, String name, int count) {
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				if (method.getName().equals(name) && method.getParameterCount() == count && Modifier.isPublic(method.getModifiers())
						&& !method.isBridge()) {
					return method;
				}
			}
		}
		throw new IllegalArgumentException(type.getName() + " has no public method " + name + " with " + count + " argument(s)");
	}
}
