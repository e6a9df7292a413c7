/*
 * Stand-in for the host framework: what a batch run was submitted with. The batch code, run and
 * rerun numbers, thread count and number, process date, user, commit interval, the most errors
 * allowed, and the job's soft parameters by name. The runner fills it from key=value arguments.
 */
package com.norritec.base.api.batch;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;

public class SubmissionParameters {

	private String batchCode;
	private BigInteger batchNumber;
	private BigInteger batchRerunNumber = BigInteger.ZERO;
	private int threadCount = 1;
	private BigInteger threadNumber = BigInteger.ONE;
	private Date processDate;
	private String userId;
	private int maxCommitRecords = 200;
	private int maxErrors;
	private final Map<String, String> softParameters = new LinkedHashMap<String, String>();

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	/** The run's number; null until the run is given one. */
	public BigInteger getBatchNumber() {
		return batchNumber;
	}

	public void setBatchNumber(BigInteger batchNumber) {
		this.batchNumber = batchNumber;
	}

	public BigInteger getBatchRerunNumber() {
		return batchRerunNumber;
	}

	public void setBatchRerunNumber(BigInteger batchRerunNumber) {
		this.batchRerunNumber = batchRerunNumber;
	}

	public int getThreadCount() {
		return threadCount;
	}

	public void setThreadCount(int threadCount) {
		this.threadCount = threadCount;
	}

	public BigInteger getThreadNumber() {
		return threadNumber;
	}

	public void setThreadNumber(BigInteger threadNumber) {
		this.threadNumber = threadNumber;
	}

	public Date getProcessDate() {
		return processDate;
	}

	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/** Units per commit of the standard commit strategy. */
	public int getMaxCommitRecords() {
		return maxCommitRecords;
	}

	public void setMaxCommitRecords(int maxCommitRecords) {
		this.maxCommitRecords = maxCommitRecords;
	}

	/** Units in error after which the run stops; 0 for no limit. */
	public int getMaxErrors() {
		return maxErrors;
	}

	public void setMaxErrors(int maxErrors) {
		this.maxErrors = maxErrors;
	}

	/** The soft parameters by name, in the order given. */
	public Map<String, String> getSoftParameters() {
		return softParameters;
	}

	public void setSoftParameter(String name, String value) {
		softParameters.put(name, value);
	}

	/** A copy for one thread of the run. */
	public SubmissionParameters forThread(int number) {
		SubmissionParameters copy = new SubmissionParameters();
		copy.batchCode = batchCode;
		copy.batchNumber = batchNumber;
		copy.batchRerunNumber = batchRerunNumber;
		copy.threadCount = threadCount;
		copy.threadNumber = BigInteger.valueOf(number);
		copy.processDate = processDate;
		copy.userId = userId;
		copy.maxCommitRecords = maxCommitRecords;
		copy.maxErrors = maxErrors;
		copy.softParameters.putAll(softParameters);
		return copy;
	}
}
