/*
 * Computes a security deposit for a new connection from header values and returns either the
 * amount or an error description in one output element. read checks that sanction load, consumer
 * type and supply type are present. It then asks CCBUtils for a per-unit deposit rate based on
 * load, consumer type, supply type, category and location, rounds the rate to two places and
 * multiplies it by the load. Every failure path writes ERROR_DESCR and returns early, so each
 * result carries either DEPOSITS_TLBL or ERROR_DESCR.
 */
package com.norritec.cm.domain.newConnection.BusniessSerivce;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCalculateSecurityFeeForNc extends
		CmCalculateSecurityFeeForNc_Gen {
	Account acct = null;
	String isValidState = null;
	DataElement root = null;
	String stTypeCode = null;
	String sanctionLoadStr = null;
	String purphaseSupply = null;
	String cosumerType = null;
	double securityDepositFee = 0.0;
	/**
	 * Rate per unit of load, replaced only when CCBUtils returns a positive value; a zero or
	 * negative rate leaves it at its current value, which is ZERO on a new object, so the deposit
	 * then comes out as 0.0.
	 */
	BigDecimal sdFeeBigDeci = BigDecimal.ZERO;
	String locationType = null;
	CCBUtils ccbUtils = null;
	String errorMsg = null;
	private Logger logger = LoggerFactory
			.getLogger(CmCalculateSecurityFeeForNc.class);

	@Override
	protected DataElement read(PageHeader pageHeader)
			throws ApplicationError {
		root = new DataElement();
		ccbUtils = new CCBUtils();

		logger.info("Read Called >>>>>>>>");

		/** Read sanction load from header */
		sanctionLoadStr = getInputHeader().get(
				STRUCTURE.HEADER.SANCLOAD);
		logger.info("Sanction Load >>>>>>>>" + sanctionLoadStr);

		/** Read Cosumer Type from header */
		cosumerType = getInputHeader().get(
				STRUCTURE.HEADER.CUSTTYPE);
		logger.info("Consumer Type  >>>>>>>>" + cosumerType);

		/** Read Purphase of supply from header */
		purphaseSupply = getInputHeader().get(
				STRUCTURE.HEADER.SUP_TYPE_CHAR_VAL);
		logger.info("Purphase Supply   >>>>>>>>" + purphaseSupply);

		/** Read Location Type from header */
		locationType = getInputHeader().get(STRUCTURE.HEADER.LOCATION_LBL);
		logger.info("Location Type   >>>>>>>>" + locationType);

		/** Read Category from header */
		stTypeCode = getInputHeader().get(
				STRUCTURE.HEADER.SUPPLYTYPE);
		logger.info("Category    >>>>>>>>" + stTypeCode);

		/** Check mandatory fields */

		if (isNull(sanctionLoadStr)) {
			errorMsg = "Sanction Load Required ";
			logger.info(errorMsg);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}

		if (isNull(cosumerType)) {
			errorMsg = "Cosumer Type Required ";
			logger.info(errorMsg);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;

		}

		if (isNull(purphaseSupply)) {
			errorMsg = "Supply Type Required ";
			logger.info(errorMsg);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;

		}

		try {
			/** Calculate Security Deposit Amount */
			double sanctionLoad = new BigDecimal(sanctionLoadStr)
					.doubleValue();
			double sdOptionValue = ccbUtils.getDepositFeeOptionValue(
					sanctionLoad, cosumerType, purphaseSupply, stTypeCode,
					locationType);
			if (sdOptionValue > 0.0) {
				sdFeeBigDeci = new BigDecimal(sdOptionValue).setScale(2,
						BigDecimal.ROUND_HALF_UP);
			}
			// Example: a load of 5 with a returned rate of 300.456 rounds to 300.46 and gives
			// roughly 1502.3, held as a double and written out as text.
			Double securityDeposit = sdFeeBigDeci.doubleValue() * sanctionLoad;
			root.put(STRUCTURE.DEPOSITS_TLBL, securityDeposit.toString());
		} catch (Exception e) {
			e.printStackTrace();
			errorMsg = "Security Fee Not calculated ";
			logger.info(errorMsg);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}

		return root;
	}

}
