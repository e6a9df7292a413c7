/*
 * Stand-in for the host framework: the runner's batch mode. Starts a batch job (a subclass of
 * AbstractBatchJob) with its key=value arguments as the submission parameters: the standard ones
 * (batchCode, batchNumber, batchRerunNumber, threadCount, processDate yyyy-MM-dd, userId,
 * maxCommitRecords, maxErrors) and every argument also as a soft parameter by its name. Runs every
 * unit on this thread and prints the units processed, committed and in error, with each error's
 * message. A run that was stopped (RunAbortedException, too many errors) fails.
 */
package com.norritec.base.support.runner;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Map;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.BatchRunner;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Date;

public class BatchMode implements RunnerMode {

	@Override
	public boolean accepts(Class<?> jobClass) {
		return AbstractBatchJob.class.isAssignableFrom(jobClass)
				&& !java.lang.reflect.Modifier.isAbstract(jobClass.getModifiers());
	}

	@Override
	public void run(Class<?> jobClass, Map<String, String> arguments, PrintStream out) throws Exception {
		BatchRunner.Result result = BatchRunner.run(jobClass.asSubclass(AbstractBatchJob.class),
				submissionParameters(arguments));
		out.println("batch run " + result.getBatchNumber() + ": " + result.getProcessed() + " units processed, "
				+ result.getCommitted() + " committed, " + result.getErrors().size() + " in error");
		for (int i = 0; i < result.getErrors().size(); i++) {
			out.println("unit error: " + result.getErrors().get(i) + ": " + Runner.describe(result.getFailures().get(i)));
		}
		Throwable abort = result.getAbort();
		if (abort instanceof Exception) {
			throw (Exception) abort;
		} else if (abort != null) {
			throw new IllegalStateException(abort);
		}
	}

	static SubmissionParameters submissionParameters(Map<String, String> arguments) {
		SubmissionParameters parameters = new SubmissionParameters();
		for (Map.Entry<String, String> argument : arguments.entrySet()) {
			String name = argument.getKey();
			String value = argument.getValue();
			parameters.setSoftParameter(name, value);
			if (name.equals("batchCode")) {
				parameters.setBatchCode(value);
			} else if (name.equals("batchNumber")) {
				parameters.setBatchNumber(new BigInteger(value.trim()));
			} else if (name.equals("batchRerunNumber")) {
				parameters.setBatchRerunNumber(new BigInteger(value.trim()));
			} else if (name.equals("threadCount")) {
				parameters.setThreadCount(Integer.parseInt(value.trim()));
			} else if (name.equals("processDate")) {
				parameters.setProcessDate(Date.fromString(value.trim()));
			} else if (name.equals("userId")) {
				parameters.setUserId(value);
			} else if (name.equals("maxCommitRecords")) {
				parameters.setMaxCommitRecords(Integer.parseInt(value.trim()));
			} else if (name.equals("maxErrors")) {
				parameters.setMaxErrors(Integer.parseInt(value.trim()));
			}
		}
		return parameters;
	}
}
