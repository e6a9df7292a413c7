/*
 * Builds the response for a service-point (SDO) screen in one of two modes chosen by the CMFIELD1
 * header field. In binder mode it narrows the SDO's binders in stages and returns one numbered row
 * per binder that survives, each with its description, status and initiation details. In group
 * mode it queries the distinct group codes of the SDO's SBM binder details. Only the list for the
 * chosen mode is added to the returned root element.
 */
package com.norritec.cm.domain.sbm.download.businessservice;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.sbm.bussComp.CommonMethods;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*************************************************************************************************
 * 
 * This business service gets list of binders for the selected SDO and specified Billing date.
 * If the group list is requested, it instead lists the distinct groups of the SDO's SBM binders.
 * 
 * 
 **********************************************************************************************/
public class CmGetSBMBindersForSDO extends CmGetSBMBindersForSDO_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmGetSBMBindersForSDO.class);

	@Override
	protected DataElement read(PageHeader pageHeader)
			throws ApplicationError {
		DataElement rootElement = new DataElement();
		Date INPUT_DATE = null;
		INPUT_DATE = getInputHeader().get(STRUCTURE.HEADER.BINDER_DATE);
		CommonMethods cMethods = new CommonMethods();
		// SDO_ID, CMFIELD1 and GRP_CD must all be present, because trim is called on each header
		// value.
		String SDO_ID = getInputHeader().get(STRUCTURE.HEADER.SDO_ID).trim();
		String FLG_FOR_GRP_LIST =getInputHeader().get(STRUCTURE.HEADER.CMFIELD1).trim();
		String GRP_CD_FILTER=getInputHeader().get(STRUCTURE.HEADER.GRP_CD).trim();
		String BINDER_DESC;
		List<BillCycle_Id> biderList = new ArrayList<>();
		List<Cmchkpradt_Id> prechkList = new ArrayList<>();
		List<Cmchkpradt_Id> prechkList2 = new ArrayList<>();

		int counter = 0;

		BINDER_DESC = null;
		ServicePoint_Id servicePoint_Id = new ServicePoint_Id(SDO_ID);
		// Any value other than "GRP" selects binder mode, so "GRP" returns the group list and ""
		// returns binders.
		if(!FLG_FOR_GRP_LIST.trim().equals("GRP")){
			// The first of three stages: binders for the SDO and group, then the initiated
			// precheck for each binder on the input date, then the download status for each
			// precheck.
			biderList = cMethods.getBindersListSdoWiseOrGrpWise(servicePoint_Id, GRP_CD_FILTER);
			// getting list of initiated binders
			for(BillCycle_Id billCycleId : biderList){
				// Null ids are skipped at each stage, so every list can be shorter than the one
				// before it.
				if(notNull(billCycleId)){
					prechkList.add(cMethods.getInitiatedBindersListSdoWiseOrGrpWise(servicePoint_Id, GRP_CD_FILTER, billCycleId ,INPUT_DATE));

				}

			}

			if(prechkList.size() > 0){
				for(Cmchkpradt_Id preChkID : prechkList){
					if(notNull(preChkID)){

						// The group code filter is passed in two argument positions of this call.
						prechkList2.add(cMethods.getDownloaddStatusOfBinder(servicePoint_Id,GRP_CD_FILTER, INPUT_DATE, preChkID,GRP_CD_FILTER));
					}

				}
			}

			ItemList<DataElement> Binder_details = rootElement
					.newList(STRUCTURE.list_Binders_List.name);
			DataElement Binder_detailsLineElement = null;

			// Each non-null status id becomes one row, and the counter counts only rows actually
			// added; for ids [A, null, B], B gets serial "2".
			if(prechkList2.size() > 0){
				for(Cmchkpradt_Id cmId : prechkList2){
					// Reset on every pass so that descriptions from earlier binders are not
					// carried into this row.
					String BINDER_INFO = "Legacy Binder: ";

					if(notNull(cmId)){
						
						BillCycle_Id binder = cmId.getEntity().getBillCycle().getId();// binderID
							CmBinderDetail_Id cmBinderDetail_Id = new CmBinderDetail_Id(binder);
							// fetching the binder description
							BINDER_DESC = cmBinderDetail_Id.getEntity().getDTO().getBinderDesc2().trim();

							BINDER_INFO = BINDER_INFO.concat(BINDER_DESC);

							Binder_detailsLineElement = Binder_details.newDataElement();
							counter = counter + 1;
							String serailNo = String.valueOf(counter);

							Binder_detailsLineElement
							.put(STRUCTURE.list_Binders_List.BINDER_ID,
									cmId.getEntity().getBillCycle().getId().getIdValue().trim());
							Binder_detailsLineElement
							.put(STRUCTURE.list_Binders_List.BINDER_DETAIL,
									BINDER_INFO);
							Binder_detailsLineElement
							.put(STRUCTURE.list_Binders_List.BINDER_STATUS,
									cmId.getEntity().getBinderStatus());
							Binder_detailsLineElement
							.put(STRUCTURE.list_Binders_List.SERIAL_NBR_LBL,
									serailNo);
							Binder_detailsLineElement
							.put(STRUCTURE.list_Binders_List.BINDERINITBY,
									cmId.getEntity()
									.getBinderinitby());
							Binder_detailsLineElement
							.put(STRUCTURE.list_Binders_List.BILL_PRT_GRP_CD,"test123");					
							Binder_detailsLineElement
							.put(STRUCTURE.list_Binders_List.BINDER_INIT_DTTM,
									cmId.getEntity()
									.getBinderInitDttm());
							Binder_detailsLineElement
							.put(STRUCTURE.list_Binders_List.PRECHK_ID,cmId.getIdValue().trim());
						}
					
				}

			}
			logger.info("All set for the return the data to the UI--end ");
		}

		else {

			logger.info("inside the if block of the grp list+++start ");
			// Selects the distinct groupCd values of CmBinderDetail rows for this SDO whose
			// binderType is "SBM".
			StringBuffer qryBuff =new StringBuffer("");
			ItemList<DataElement> grpDetails = rootElement.newList(STRUCTURE.list_GRP_LIST.name);

			DataElement grpDetailsLineElement =null;
			qryBuff.append(" FROM  CmBinderDetail cmbinddtl ");
			qryBuff.append(" where cmbinddtl.sdoID=:sdoName ");
			qryBuff.append(" and cmbinddtl.binderType=:bindType ");

			Query<String> qry = createQuery(qryBuff.toString());
			// The service point id is bound as a StringId, so the query matches sdoID against the
			// SDO_ID text.
			qry.bindId("sdoName", ((StringId) servicePoint_Id));
			qry.bindStringProperty("bindType", CmBinderDetail.properties.binderType,"SBM");
			qry.selectDistinct(true);
			qry.addResult("binderDetailID", "cmbinddtl.groupCd");
			List<String> binderlist = qry.list();

			// An empty result still leaves an empty group list in the response.
			if(binderlist.size() > 0){
				Iterator<String> iterator = binderlist.iterator();
				while (iterator.hasNext()) {
					String cmBinderDetail_Id = iterator.next();
					grpDetailsLineElement= grpDetails.newDataElement();
					grpDetailsLineElement.put(STRUCTURE.list_GRP_LIST.GRP_CD,cmBinderDetail_Id.trim());


				}
			}

			logger.info("inside the if block of the grp list+++end ");

		}

		// Holds only the list that was built for the selected mode.
		return rootElement;
	}

}
