/*
 * Query page service that takes SP_ID from the header and finds the bills for the accounts of the
 * service agreements linked to that service point. It reads the completion time of the completed
 * bill that comes first in the query's ordering and returns that time plus one day as
 * COMPLETE_DTTM. When no completed bill exists, it adds an invalid work date and time error
 * instead.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;

public class CmCompleteBillDate extends CmCompleteBillDate_Gen {
	DataElement rootElement=null;
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		rootElement = new DataElement();
		DateTime cDateTime=null;
		DateTime incDateTime=null;
		String spId = getInputHeader().get(STRUCTURE.HEADER.SP_ID);
		ServicePoint_Id servicePointId = new ServicePoint_Id(spId);
		Query queryServicePoint=createQuery("from Bill bill,ServiceAgreement sa, ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId " +
				"AND sasp.serviceAgreement=sa.id  AND  bill.account=sa.account AND  bill.completedDatetime IS NOT NULL ");	
		queryServicePoint.bindId("spId", (StringId) servicePointId);
		queryServicePoint.addResult("completedDatetime","bill.completedDatetime");
		queryServicePoint.orderBy("completedDatetime",-1);
		// list() runs the query to test for rows, and firstRow then reads the first completion
		// time in the requested ordering.
		if(queryServicePoint.list().size()>0){
			cDateTime=((DateTime) queryServicePoint.firstRow());
			// One day is added to the completion time, e.g. a bill completed on day D at 14:30
			// gives day D+1 at 14:30.
			incDateTime=cDateTime.addDays(1);
		}
		if (incDateTime!= null) {
			rootElement.put(STRUCTURE.COMPLETE_DTTM, incDateTime);
		}else {
			addError(MessageRepository.invalidWorkDateAndTime());
		}		
		
		return rootElement;
	}
	
}
