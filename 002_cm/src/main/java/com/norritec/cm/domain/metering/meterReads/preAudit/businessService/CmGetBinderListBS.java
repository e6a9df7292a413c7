/*
 * Lists the pre-audit binders of one service point that are in PR_PEND status. Each row gives the
 * binder id, its status and the second description from the binder's detail record. The method
 * also reads all report options, but only the binder list goes into the result.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.shared.common.ApplicationError;

import java.util.Iterator;
import java.util.List;

public class CmGetBinderListBS extends CmGetBinderListBS_Gen {

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		
		DataElement rootElement = new DataElement();
		
		// The service point id comes from the SP_ID header and is bound as the query's spID.
		String sdoID = getInputHeader().get(CmGetBinderListBS_Gen.STRUCTURE.HEADER.SP_ID);
		System.out.println("value of the sdo ID is:"+sdoID);
		ServicePoint_Id servicePoint_Id = new ServicePoint_Id(sdoID);
		Query<Cmchkpradt>  binderID= createQuery(" FROM Cmchkpradt prAdt " + 
							 " WHERE prAdt.servicePointId=:spID  and prAdt.binderStatus in(:b1) ");
		binderID.bindId("spID",(StringId)servicePoint_Id);
		binderID.bindLookup("b1", BinderStatusLookup.constants.PR_PEND);
		
		DataElement binderDetailsLineElement  =null ;

		// The list is created before the query runs, so a service point with no pending binders
		// returns an empty BINDER_LIST rather than none at all.
		ItemList<DataElement> binderList = rootElement.newList(CmGetBinderListBS_Gen.STRUCTURE.list_BINDER_LIST.name);
		if (binderID.list().size() > 0) {
			@SuppressWarnings("rawtypes")
			Iterator binderIterator = binderID.list().iterator();
			while (binderIterator.hasNext()) {
				Cmchkpradt cmchkpradt = (Cmchkpradt) binderIterator.next();

				// The bill cycle id is trimmed for output, while the detail lookup below uses the
				// untrimmed id.
				String bindID = cmchkpradt.getBillCycle().getId().getIdValue().trim();
				CmBinderDetail_Id cmBinderDetail_Id = new CmBinderDetail_Id(cmchkpradt.getBillCycle().getId());
				// The detail entity is used directly here, so every pending row's bill cycle needs
				// a CmBinderDetail record.
				String legacyBinder = cmBinderDetail_Id.getEntity().getDTO().getBinderDesc2();
				BinderStatusLookup binderStatusLookup = cmchkpradt.getBinderStatus();
				binderDetailsLineElement = binderList.newDataElement();
				binderDetailsLineElement.put(CmGetBinderListBS_Gen.STRUCTURE.list_BINDER_LIST.BINDER_ID, bindID);
				binderDetailsLineElement.put(CmGetBinderListBS_Gen.STRUCTURE.list_BINDER_LIST.BINDER_STATUS, binderStatusLookup);
				binderDetailsLineElement.put(CmGetBinderListBS_Gen.STRUCTURE.list_BINDER_LIST.BINDER_DESC2, legacyBinder);

			}
		}

		// Read the RPFR and RPSV report options
		Query<ReportOption> roQry = createQuery("from ReportOption ro ");
		List<ReportOption> roList = roQry.list();
		if (roList.size() > 0) {
			for (ReportOption row : roList) {
				
				if (row.getDTO().getId().getIdValue().trim().equalsIgnoreCase("RPFR")) {
					row.getValue().trim();
				
				} else if (row.getDTO().getId().getIdValue().trim().equalsIgnoreCase("RPSV")) {
					row.getValue().trim();
				   
					}

			}
			
		}
		
		// The result contains only BINDER_LIST.
		return rootElement;


		}

	

}
