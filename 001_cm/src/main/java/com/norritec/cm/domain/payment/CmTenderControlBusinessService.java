/*
 * Reads the open tender control that belongs to the signed-in user and returns its id, tender
 * source code and user id in a page-maintenance data element. It queries tender controls whose
 * staging status is OPEN for the active context user, logs each one, and fills the output from the
 * last one the query returns. When none is found, the element comes back empty.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmTenderControlBusinessService extends CmTenderControlBusinessService_Gen {
	
	private static final Logger logger = LoggerFactory.getLogger(CmTenderControlBusinessService.class);
	 DataElement rootDataElement;
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		rootDataElement = new DataElement();
		TenderControl_Id tenderControl_Id = null;
		TenderSource tenderSource = null;
		User_Id user_Id = null;
		
		Query<TenderControl> tenderControlQuery = createQuery(" from TenderControl tc where  tc.tenderControlStagingStatus=:tenderControlStagingStatus  and tc.userId=:userId ");
		tenderControlQuery.bindLookup("tenderControlStagingStatus", TenderControlStagingStatusLookup.constants.OPEN);
		tenderControlQuery.bindId("userId", (StringId)getActiveContextUser().getId());
		List<TenderControl> tenderControList = tenderControlQuery.list();
		// Only a non-empty result fills the output; each loop pass overwrites the three locals, so
		// with several open controls the values written come from the last in list order, which
		// the query does not fix.
		if(tenderControList.size()>0) {
			for(TenderControl tenderControl:tenderControList) {
				 tenderControl_Id = tenderControl.getId();
				 tenderSource = tenderControl.getTenderSource();
				 user_Id = tenderControl.getUserId();
				// Logs each matched control's id, source and user, trimmed.
				logger.info("TenderControl_Id"+tenderControl_Id.getIdValue().trim()+"TenderSource"+tenderSource.getId().getIdValue().trim()+"User_Id"+user_Id.getIdValue().trim());
			}
			
			rootDataElement.put(STRUCTURE.TNDR_CTL_ID, tenderControl_Id.getIdValue().trim());
			rootDataElement.put(STRUCTURE.TNDR_SOURCE_CD, tenderSource.getId().getIdValue().trim());
			rootDataElement.put(STRUCTURE.USER_ID, user_Id.getIdValue().trim());
		}
		
		
		return rootDataElement;
	}
}
