/*
 * Reports for one meter read, whose id is taken from the page header, whether its pre-audit
 * records are approved, as YES or NO in APP_STATUS_FLG. read queries every CmChkPradtRd row for
 * that id, and each row overwrites the flag, so the result reflects the last row in the order the
 * query returns them. No rows gives NO.
 */
package com.norritec.cm.domain.metering.meterReads.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmGetMeterReadStatus extends CmGetMeterReadStatus_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmGetMeterReadStatus.class);

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		logger.info("*** Start TimeStamp- read()***" + getSystemDateTime().getTime());
		DataElement rootElement = new DataElement();
		String APP_STATUS_FLG = null;

		// The trimmed id is used both to build a MeterRead_Id and as the query parameter.
		String mrId = pageHeader.get(STRUCTURE.HEADER.MR_ID).trim();
		new MeterRead_Id(mrId);

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from CmChkPradtRd pradtrd ");
		qryBuff.append(" where pradtrd.meterReadId =:mReadId ");
		Query<CmChkPradtRd> qry = createQuery(qryBuff.toString());
		// The id is bound as a parameter rather than concatenated into the query text.
		qry.bindStringProperty("mReadId", CmChkPradtRd.properties.meterReadId, mrId);
		List<CmChkPradtRd> readList = qry.list();

		if(readList.size() != 0){
			Iterator<CmChkPradtRd> itr = readList.iterator();
			while(itr.hasNext()){
				// Example: rows with statuses PASSED then any other status leave NO, while the
				// reverse order leaves YES, because each pass replaces the flag.
				String preAuditStatus = itr.next().getPreAuditStatus().value();
				if (preAuditStatus.equals(PreAuditStatusLookup.constants.APPROVED.value())
						|| preAuditStatus.equals(PreAuditStatusLookup.constants.PASSED.value())) {
					APP_STATUS_FLG = "YES";
				} else {
					APP_STATUS_FLG = "NO";
				}
			}

		}

		else{
			// A read with no pre-audit rows counts as not approved.
			APP_STATUS_FLG="NO";
		}



		 rootElement.put(STRUCTURE.APP_STATUS_FLG, APP_STATUS_FLG);
		logger.info("*** End TimeStamp- read()***" + getSystemDateTime().getTime());
		return rootElement;

	}

}
