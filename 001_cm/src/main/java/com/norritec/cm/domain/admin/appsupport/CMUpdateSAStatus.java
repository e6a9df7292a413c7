/*
 * Overwrites SA_STATUS_FLG on one CI_SA row, taking both the SA_ID and the new lookup value from
 * the request header. read pulls the two header values, logs the id, binds them into a single
 * UPDATE and returns an empty DataElement, and nothing is read back from the table.
 */
package com.norritec.cm.domain.admin.appsupport;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CMUpdateSAStatus extends CMUpdateSAStatus_Gen {

	DataElement rootElement;
	String saId;
	ServiceAgreementStatusLookup saStatus;
	public static Logger logger =LoggerFactory.getLogger(CMUpdateSAStatus.class);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		rootElement = new DataElement();
		saId=getInputHeader().get(STRUCTURE.HEADER.SA_ID);
		
		logger.info("saId >>>>>"+saId);
		
		saStatus =(ServiceAgreementStatusLookup)getInputHeader().get(STRUCTURE.HEADER.SA_STATUS_FLG);
		
		PreparedStatement updatestat =  createPreparedStatement("UPDATE CI_SA SET SA_STATUS_FLG=:F1 WHERE SA_ID=:F2");
		
		// Parameters are bound by name, so binding F2 before F1 does not change the statement.
		updatestat.bindString("F2", saId, "SA_ID");
		updatestat.bindLookup("F1", saStatus);
		updatestat.executeUpdate();
		
		return rootElement;
	}
}
