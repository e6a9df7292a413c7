/*
 * Stand-in for the host framework: the runner's business component mode. Makes the component
 * (the X_Impl of an interface X, as X.Factory.newInstance() does, or the class given), gives it
 * its inputs setX=value as the caller does, calls its method call=name with the arguments
 * arg0=.. arg1=.. (an entity by its id; a list as value,value or by its rows' columns, a map as
 * name=value,name=value, a composite key as COLUMN=value,COLUMN=value), and prints the result; after
 * call=invoke of a component that implements a spot, every getter of the spot, as algorithm mode does.
 */
package com.norritec.base.support.runner;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
		String name = arguments.get("call");
		if (name == null) {
			throw new IllegalArgumentException("Name the method to call: call=method");
		}
		List<String> values = new ArrayList<String>();
		while (arguments.containsKey("arg" + values.size())) {
			values.add(arguments.get("arg" + values.size()));
		}
		for (Map.Entry<String, String> argument : arguments.entrySet()) {
			String key = argument.getKey();
			if (key.startsWith("set")) {
				RunnerValues.give(component, AlgorithmMode.setter(component.getClass(), key), argument.getValue());
			} else if (!key.equals("call") && !key.matches("arg\\d+")) {
				throw new IllegalArgumentException("Unknown argument " + key + " (call=method arg0=.. arg1=.. setX=..)");
			}
		}
		Method method = method(component.getClass(), name, values.size());
		method.setAccessible(true);
		Object[] parameters = new Object[values.size()];
		for (int i = 0; i < parameters.length; i++) {
			parameters[i] = RunnerValues.convert(values.get(i), method.getParameterTypes()[i], method.getGenericParameterTypes()[i]);
		}
		Object result = method.invoke(component, parameters);
		if (name.equals("invoke") && parameters.length == 0 && !AlgorithmMode.spotGetters(component.getClass()).isEmpty()) {
			AlgorithmMode.printSpot(component, out);
			return;
		}
		out.println(method.getReturnType() == void.class ? "result: (none)" : "result: " + RunnerValues.format(result));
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
