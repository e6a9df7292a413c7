/*
 * Reads the algorithm's eleven soft parameters by position. Slots 0 to 9 are read as strings, and
 * slot 10 is read as an integer installment count. When a slot is null, its getter reports it as
 * required under the matching label constant and the same position, then returns the result.
 * validateParameterTypes calls every getter in slot order, so a check touches each slot from 0 to
 * 10. The class is abstract and leaves the interface's case methods to subclasses.
 */
package com.norritec.cm.domain.admin.caseType.prepaid;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * Soft parameters of the prepaid meter attribute change algorithm.
 */
abstract public class CmPrepaidMeterAttributeChange_Gen extends AbstractAlgorithmComponent
		implements CmPrepaidMeterAttributeChange {

	/**
	 * password
	 */
	public final String getPassword() {
		// Slot 0 here must match the position passed to reportRequiredParameter below; across all
		// getters the slots run from 0 to 10 with no gaps.
		String result = getSoftParameter(0);
		// Only null is reported, so an empty or blank string passes through unreported and reaches
		// the caller as is.
		if (result == null) {
			reportRequiredParameter(PASSWORD, 0);
		}
		return result;
	}

	/**
	 * user name
	 */
	public final String getUserName() {
		String result = getSoftParameter(1);
		if (result == null) {
			reportRequiredParameter(USERNAME, 1);
		}
		return result;
	}

	/**
	 * new connection
	 */
	public final String getIsNewConnection() {
		String result = getSoftParameter(2);
		if (result == null) {
			reportRequiredParameter(NEWCONNECTION, 2);
		}
		return result;
	}

	/**
	 * real time
	 */
	public final String getIsRealtime() {
		String result = getSoftParameter(3);
		if (result == null) {
			reportRequiredParameter(REALTIME, 3);
		}
		return result;
	}

	/**
	 * External System
	 */
	public final String getExternal_System() {
		String result = getSoftParameter(4);
		if (result == null) {
			reportRequiredParameter(EXTERNAL_SYSTEM, 4);
		}
		return result;
	}

	/**
	 * Out Message Type
	 */
	public final String getOut_Message_Type() {
		String result = getSoftParameter(5);
		if (result == null) {
			reportRequiredParameter(OUT_MESSAGE_TYPE, 5);
		}
		return result;
	}

	/**
	 * Out Messag BO
	 */
	public final String getOut_Messag_BO() {
		String result = getSoftParameter(6);
		if (result == null) {
			reportRequiredParameter(OUT_MESSAGE_BO, 6);
		}
		return result;
	}

	/**
	 * connection type
	 */
	public final String getConnectionType()  {
		String result = getSoftParameter(7);
		if (result == null) {
			reportRequiredParameter(CONNECTIONTYPE, 7);
		}
		return result;
	}

	/**
	 * installAmtThreePhase
	 */
	public final String getInstallAmtThreePhase()  {
		String result = getSoftParameter(8);
		if (result == null) {
			reportRequiredParameter(INSTALLAMTTHREEPHASE, 8);
		}
		return result;
	}

	/**
	 * installAmtSinglePhase
	 */
	public final String getInstallAmtSinglePhase()  {
		String result = getSoftParameter(9);
		if (result == null) {
			reportRequiredParameter(INSTALLAMTSINGLEPHASE, 9);
		}
		return result;
	}

	/**
	 * no of installment
	 */
	public final BigInteger getNoOfIntallments() {
		// Unlike slots 0 to 9, slot 10 is read with getIntegerSoftParameter, so callers receive a
		// BigInteger rather than text; null is reported under NOOFINSTALLMENTS.
		BigInteger result = getIntegerSoftParameter(10);
		if (result == null) {
			reportRequiredParameter(NOOFINSTALLMENTS, 10);
		}
		return result;
	}

	/**
	 * Calls each getter only for its null check and discards the values. A new parameter needs its
	 * getter call added here, or this method will not report it when it is missing.
	 */
	protected final void validateParameterTypes() {
		getPassword();
		getUserName();
		getIsNewConnection();
		getIsRealtime();
		getExternal_System();
		getOut_Message_Type();
		getOut_Messag_BO();
		getConnectionType();
		getInstallAmtThreePhase();
		getInstallAmtSinglePhase();
		getNoOfIntallments();
	}

	/**
	 * password
	 */
	public static final String PASSWORD = "password";
	/**
	 * user name
	 */
	public static final String USERNAME = "userName";
	/**
	 * new connection
	 */
	public static final String NEWCONNECTION = "isNewConnection";
	/**
	 * real time
	 */
	public static final String REALTIME = "isRealtime";
	/**
	 * External System
	 */
	public static final String EXTERNAL_SYSTEM = "External System";
	/**
	 * Out Message Type
	 */
	public static final String OUT_MESSAGE_TYPE = "Out Message Type";
	/**
	 * Out Messag BO
	 */
	public static final String OUT_MESSAGE_BO = "Out Messag BO";
	/**
	 * connection type
	 */
	public static final String CONNECTIONTYPE = "connectionType";
	/**
	 * installAmtThreePhase
	 */
	public static final String INSTALLAMTTHREEPHASE = "installAmtThreePhase";
	/**
	 * installAmtSinglePhase
	 */
	public static final String INSTALLAMTSINGLEPHASE = "installAmtSinglePhase";
	/**
	 * no of installment
	 */
	public static final String NOOFINSTALLMENTS = "noOfIntallments";
}
