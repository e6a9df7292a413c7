/*
 * Answers a query page read by returning a new data element whose only entry, SERVDTTM, is the
 * system date-time at the moment of the call; nothing in the page header is used.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CMGetServerDttm extends CMGetServerDttm_Gen {
	public static Logger logger = LoggerFactory.getLogger(CMGetServerDttm.class);
	String numInstallments;
	DataElement rootElement;
	
	protected DataElement read(PageHeader header) throws ApplicationError {
		rootElement = new DataElement();
		rootElement.put(STRUCTURE.SERVDTTM, getSystemDateTime());
		return rootElement; 
	}
}
