/*
 * Calculates the processing fee for a new connection from the sanctioned load, consumer type and
 * supply type read from the request header. Each input is checked in turn, and the first one that
 * isNull flags ends the read with a matching message in ERROR_DESCR. Otherwise the load text is
 * parsed as a decimal, and CCBUtils turns it and the other two inputs into an integer fee,
 * returned as text in PROCESSING_FEE. Any exception during parsing or calculation is reported
 * through ERROR_DESCR instead of being thrown.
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

public class CmGetProcessFeeForNC extends CmGetProcessFeeForNC_Gen {
	/**
	 * Per-call working state is kept in instance fields; read reassigns root and ccbUtils at its
	 * start, so each call builds a new result element.
	 */
	Account acct = null;
	String isValidState = null;
	DataElement root = null;
	CCBUtils ccbUtils = null;
	String sanctionLoadStr = null;
	String purphaseSupply = null;
	String cosumerType = null;
	int processFee = 0;
	String errorMsg = null;
	private Logger logger = LoggerFactory.getLogger(CmGetProcessFeeForNC.class);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		root = new DataElement();
		ccbUtils = new CCBUtils();

		sanctionLoadStr = getInputHeader().get(CmGetProcessFeeForNC_Gen.STRUCTURE.HEADER.SANCLOAD);
		logger.info("Sanction Load  >>>>>>>>>>>> " + sanctionLoadStr);

		cosumerType = getInputHeader().get(CmGetProcessFeeForNC_Gen.STRUCTURE.HEADER.CUSTTYPE);
		logger.info("Consumer Type >>>>>>>>>>>> " + cosumerType);

		purphaseSupply = getInputHeader().get(CmGetProcessFeeForNC_Gen.STRUCTURE.HEADER.SUP_TYPE_CHAR_VAL);
		logger.info("Supply Type  >>>>>>>>>>>> " + purphaseSupply);

		// The checks stop at the first gap, so a request missing both load and consumer type
		// reports only "Sanction Load Required ".
		if (isNull(sanctionLoadStr)) {
			errorMsg = "Sanction Load Required ";
			logger.info(errorMsg);
			root.put(CmGetProcessFeeForNC_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}
		if (isNull(cosumerType)) {
			errorMsg = "Cosumer Type Required ";
			logger.info(errorMsg);
			root.put(CmGetProcessFeeForNC_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}
		if (isNull(purphaseSupply)) {
			errorMsg = "Supply Type Required ";
			logger.info(errorMsg);
			root.put(CmGetProcessFeeForNC_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}

		try {
			// Parsed with ICU BigDecimal and converted to double, so "7.5" becomes 7.5; text that
			// is not a number throws and lands in the catch below.
			double sanctionLoad = new BigDecimal(sanctionLoadStr).doubleValue();
			processFee = ccbUtils.getProcessFeeOptionTypeValue(sanctionLoad, cosumerType, purphaseSupply);
			// The integer fee is stored as text, so a fee of 250 is returned as "250".
			root.put(CmGetProcessFeeForNC_Gen.STRUCTURE.PROCESSING_FEE, Integer.toString(processFee));
		} catch (Exception e) {
			e.printStackTrace();
			errorMsg = "Processing Fee Not calculated ";
			logger.info(errorMsg);
			root.put(CmGetProcessFeeForNC_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}

		return root;
	}
}
