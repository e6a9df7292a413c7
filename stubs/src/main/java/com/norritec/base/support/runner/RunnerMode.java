/*
 * Stand-in for the host framework: how the runner starts one kind of job.
 */
package com.norritec.base.support.runner;

import java.io.PrintStream;
import java.util.Map;

public interface RunnerMode {

	/** True when this mode starts jobs of the class. */
	boolean accepts(Class<?> jobClass);

	/** Starts the job with its key=value arguments and prints what came out. */
	void run(Class<?> jobClass, Map<String, String> arguments, PrintStream out) throws Exception;
}
