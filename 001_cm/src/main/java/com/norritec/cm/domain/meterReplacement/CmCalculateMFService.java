/*
 * Answers a query page by reading four ratio strings from the request header and trimming them. It
 * passes them to CCBUtils.calculateNewMultiplyingFactorValue and returns the result's string form
 * under MF_LBL.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCalculateMFService extends CmCalculateMFService_Gen {
	Logger logger = LoggerFactory.getLogger(CmCalculateMFService.class); 
	/**
	 * One DataElement per service object; each read call puts MF_LBL into it and returns it.
	 */
	DataElement rootElement = new DataElement();
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("CmCalculateMFService");
		
		// If a header value came back null, trim() would throw a NullPointerException.
		String ictr = getInputHeader().get(STRUCTURE.HEADER.INTERNALCTRATIO).trim();
		String iptr = getInputHeader().get(STRUCTURE.HEADER.INTERNALPTRATIO).trim();
		String lctr = getInputHeader().get(STRUCTURE.HEADER.EXTERNALCTRATIO).trim();
		String lptr = getInputHeader().get(STRUCTURE.HEADER.EXTERNALPTRATIO).trim();
		String MF = "";
		
		CCBUtils ccbUtils = new CCBUtils();
		// The arguments go in header order, the two INTERNAL ratios and then the two EXTERNAL
		// ones.
		MF = ccbUtils.calculateNewMultiplyingFactorValue(ictr, iptr, lctr, lptr).toString();
		
		rootElement.put(STRUCTURE.MF_LBL, MF);
		return rootElement;
	}

}
