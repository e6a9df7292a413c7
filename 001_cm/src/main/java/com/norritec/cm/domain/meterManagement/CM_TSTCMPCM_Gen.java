/*
 * Reads the seven soft parameters of the algorithm by position: six as integers and one, at
 * position 4, as a string. When the value at its position is null, each getter reports a
 * required-parameter problem under its name and index. validateParameterTypes calls all seven
 * getters, so every missing parameter is reported in one pass.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

public abstract class CM_TSTCMPCM_Gen extends AbstractAlgorithmComponent implements CM_TSTCMPCM
{

	public final BigInteger getChkMtrInReadSeq()
	{
		// Positions 0 to 3 hold result sequence numbers, which the implementation turns into
		// strings and uses as map keys when it looks up recorded readings.
		BigInteger result = getIntegerSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("ChkMtrInReadSeq",0);
		}

		return (result);
	}

	public final BigInteger getChkMtrFnReadSeq()
	{
		BigInteger result = getIntegerSoftParameter(1);
		if (result == null) {
			reportRequiredParameter("ChkMtrFnReadSeq",1);
		}

		return (result);
	}

	public final BigInteger getConsMtrInReadSeq()
	{
		BigInteger result = getIntegerSoftParameter(2);
		if (result == null) {
			reportRequiredParameter("ConsMtrInReadSeq",2);
		}

		return (result);
	}

	public final BigInteger getConsMtrFnReadSeq()
	{
		BigInteger result = getIntegerSoftParameter(3);
		if (result == null) {
			reportRequiredParameter("ConsMtrFnReadSeq",3);
		}

		return (result);
	}

	public final String getTestCompType()
	{
		String result = getSoftParameter(4);
		if (result == null) {
			reportRequiredParameter("testCompType",4);
		}

		return (result);
	}

	public final BigInteger getTestCompseq()
	{
		BigInteger result = getIntegerSoftParameter(5);
		if (result == null) {
			reportRequiredParameter("testCompseq",5);
		}

		return (result);
	}

	public final BigInteger getPersDevUpdtSeq()
	{
		BigInteger result = getIntegerSoftParameter(6);
		if (result == null) {
			reportRequiredParameter("PersDevUpdtSeq",6);
		}

		return (result);
	}

	/**
	 * Calls each getter only for its null check; the returned values are discarded.
	 */
	protected final void validateParameterTypes()
	{
		getChkMtrInReadSeq();
		getChkMtrFnReadSeq();
		getConsMtrInReadSeq();
		getConsMtrFnReadSeq();
		getTestCompType();
		getTestCompseq();
		getPersDevUpdtSeq();
	}
}
