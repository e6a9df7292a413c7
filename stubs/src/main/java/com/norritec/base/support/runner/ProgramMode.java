/*
 * Stand-in for the host framework: the runner's program mode. Calls a converted program (a class
 * ProgramXXXXXXXX, or its _Impl) through its static invoke(StandardRecords, records...) as the
 * host does: makes each record of invoke, sets the input fields given as FIELD=value (a primary
 * name such as USER-EXIT-TYPE-FLG=SP, GROUP.FIELD, ARRAY.1.FIELD, or prefixed by the record,
 * OFSUD.SP-ID=..; ZSTAT.USER-ID sets the caller's user; a batch program, whose invoke takes the
 * standard records only, gets the others as its run's parameters: BATCH-BUS-DT=.., MAX-ERRORS=..),
 * then prints each record's fields that hold a value as RECORD.FIELD=value, and the program
 * status. A program that ends with status error fails with the message it left in ZMSGN.
 */
package com.norritec.base.support.runner;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.ProgramStorage;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.shared.common.ApplicationError;

public class ProgramMode implements RunnerMode {

	@Override
	public boolean accepts(Class<?> jobClass) {
		return invokeMethod(jobClass) != null;
	}

	static Method invokeMethod(Class<?> jobClass) {
		for (Class<?> type = jobClass; type != null; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				if (method.getName().equals("invoke") && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() > 0
						&& method.getParameterTypes()[0] == StandardRecords.class) {
					return method;
				}
			}
		}
		return null;
	}

	/** The short name of a record type: RecordCICOFSUD is OFSUD. */
	static String recordName(Class<?> type) {
		String name = type.getSimpleName();
		return name.startsWith("Record") && name.length() > 9 ? name.substring(9) : name;
	}

	@Override
	public void run(Class<?> jobClass, Map<String, String> arguments, PrintStream out) throws Exception {
		Method invoke = invokeMethod(jobClass);
		invoke.setAccessible(true);
		Class<?>[] types = invoke.getParameterTypes();
		StandardRecords standardRecords = new StandardRecords();
		Object[] values = new Object[types.length];
		values[0] = standardRecords;
		for (int i = 1; i < types.length; i++) {
			values[i] = RecordFactory.getFactory(types[i]).newInstance();
		}
		for (Map.Entry<String, String> argument : arguments.entrySet()) {
			if (!setField(types, values, standardRecords, argument.getKey(), argument.getValue())) {
				throw new IllegalArgumentException("No input field " + argument.getKey() + " in the records of " + invoke);
			}
		}
		try {
			invoke.invoke(null, values);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof Exception) {
				throw (Exception) e.getCause();
			}
			throw e;
		}
		for (int i = 1; i < types.length; i++) {
			for (String line : ProgramStorage.dump((Record) values[i])) {
				out.println(recordName(types[i]) + "." + line);
			}
		}
		boolean error = standardRecords.getZSTAT().refProgramStatus().isStatusError();
		out.println("status=" + (error ? "error" : "ok"));
		if (error) {
			throw new ApplicationError(standardRecords.getServerMessage());
		}
	}

	private static boolean setField(Class<?>[] types, Object[] values, StandardRecords standardRecords, String name, String value) {
		int dot = name.indexOf('.');
		String prefix = dot > 0 ? name.substring(0, dot) : "";
		if (prefix.equals("ZSTAT")) {
			return ProgramStorage.set(standardRecords.getZSTAT(), name.substring(dot + 1), value);
		}
		for (int i = 1; i < types.length; i++) {
			if (prefix.equals(recordName(types[i])) && ProgramStorage.set((Record) values[i], name.substring(dot + 1), value)) {
				return true;
			}
		}
		for (int i = 1; i < types.length; i++) {
			if (ProgramStorage.set((Record) values[i], name, value)) {
				return true;
			}
		}
		if (types.length == 1) {
			standardRecords.getBatchParameters().put(name, value);
			return true;
		}
		return false;
	}
}
