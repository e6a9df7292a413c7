/*
 * Builds the response list of pre-audit binders for one service point and group code, each with
 * its binder status. read finds the bill cycles whose schedule window covers the requested date
 * (or today) and that have binder detail rows for that service point and group, then keeps only
 * cycles that have at least one account. For each kept binder it asks getAllBinderStatus or
 * getBinderStatus for a status map, depending on the status requested in the header. Both helpers
 * read the same pre-audit check rows, and a binder with no matching row is treated as pending.
 * Rows are numbered in the order they are added.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.BinderstatusvalLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Business service that lists the pre-audit binders of a service point and group
 * together with their binder status.
 */
public class CmPreAuditBinderBS extends
		CmPreAuditBinderBS_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmPreAuditBinderBS.class);

	/**
	 * Implementation of the main functionality for the business service.
	 * 
	 * @throws ApplicationError
	 */
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		// Holds the single binder list built below; it is the only value returned.
		DataElement rootElement = new DataElement();
		// Serial numbers come from this counter, so they run 1, 2, 3 over the rows actually added,
		// not over every bill cycle read.
		int counter=0;
		// a blank status requests the binders in every status
		String binderStateToComp="    ";
		BinderStatusLookup BINDER_STATE = null;
		String BINDER_DESC=null;
		BinderMonthLookup BINDER_MTH = null;
		String binderType=null;
		Date binderDate = null;
		Date binderInitDate=null;
		String binderInititedBy=null;
		// Both header values are trimmed before they are bound into the binder query.
		String sDOID =  getInputHeader().get(STRUCTURE.HEADER.SDO_ID).trim();
		String grpCd =  getInputHeader().get(STRUCTURE.HEADER.GRP_CD).trim();
		// The value of this lookup selects one of three paths below: blank lists every binder, the
		// pending value lists only pending binders, and any other value lists binders whose audit
		// row has that exact status.
		BinderStatusLookup BinderStatus = (BinderStatusLookup)getInputHeader().get(STRUCTURE.HEADER.BINDER_STATUS);
		String binderStatusVal = BinderStatus.value();
		User_Id user_Id = this.getActiveContextUser().getId();
		logger.info("value of the active contect user is------------" +user_Id);
		// The same :paramVal is bound to both window bounds, so a schedule qualifies only when its
		// window contains the binder date, for example a window from the 1st to the 30th for a
		// date of the 15th.
		Query<BillCycle> binderID=	createQuery(" FROM BillCycleSchedule cyc, BillCycle_Language cycl," +
				" CmBinderDetail bindet " +
				" WHERE cycl.id.parent=cyc.id.billCycle" +
				" and bindet.id=cyc.id.billCycle " +
				" and cyc.id.windowStartDate<=:paramVal and cyc.windowEndDate>=:paramVal " +				
				" and bindet.binderType<>'PDCO' " +
				" and bindet.sdoID=:paramVal2 " +
				 " and bindet.groupCd=:grpCd "+
				
				"");
		// Only the bill cycle id is selected, and ordering by it fixes the order of the rows and
		// so of their serial numbers.
		binderID.addResult("billcycleID", "cyc.id.billCycle");
		binderID.orderBy("billcycleID");	
		
		// When the header gives no binder date, today's system date is used, both for the query
		// and for the status lookups later.
		if(!isNull(getInputHeader().get(STRUCTURE.HEADER.BINDER_DATE)) && getInputHeader().get(STRUCTURE.HEADER.BINDER_DATE) !=null){
		binderID.bindDate("paramVal", getInputHeader().get(STRUCTURE.HEADER.BINDER_DATE));
		binderDate=getInputHeader().get(STRUCTURE.HEADER.BINDER_DATE) ;
		
		}
		else
		{
			binderID.bindDate("paramVal", getSystemDateTime().getDate());
			binderDate = getSystemDateTime().getDate();
		}
		ServicePoint_Id servicePoint_Id=new ServicePoint_Id(sDOID);
		binderID.bindId("paramVal2", servicePoint_Id);
		// The group code is bound as a string property of the binder detail's group code.
		binderID.bindStringProperty("grpCd", CmBinderDetail.properties.groupCd, grpCd); 
		DataElement binderDetailsLineElement =null ;
		// The list is created before any check, so the response always carries it, even when
		// nothing matches.
		ItemList<DataElement> binderDetails = rootElement.newList(STRUCTURE.list_Binder_List.name);  
		if(binderID.listSize()>0)
		{
			List<BillCycle> binderList= binderID.list();
			for (BillCycle row : binderList) {
				// The detail text is this fixed prefix followed by the binder's trimmed second
				// description.
				String BINDER_INFO = "Legacy Binder: ";	
				BillCycle_Id bindID = row.getId();
				
				// Bill cycles with no account are skipped entirely and do not advance the serial
				// counter.
				if(getAccountOnBinder(bindID))
				{
					String binder = bindID.getIdValue().trim();
					{
						// The binder detail entity is keyed by the same bill cycle id. Its second
						// description must be non-null here, because it is trimmed.
						CmBinderDetail_Id cmBinderDetail_Id = new CmBinderDetail_Id( bindID );
						BINDER_DESC = cmBinderDetail_Id.getEntity().getDTO().getBinderDesc2().trim();				
						BINDER_INFO=BINDER_INFO.concat(BINDER_DESC);
						BINDER_MTH = cmBinderDetail_Id.getEntity().getBindermonth();
						binderType=cmBinderDetail_Id.getEntity().getBinderType();
					}

					BinderstatusvalLookup binderstatusvalLookup = null;
					
					if(binderStatusVal.equals(binderStateToComp) || binderStatusVal.equals(BinderStatusLookup.constants.PEND_BINDER.value()))
					{
						
						// No status filter is applied here, so whatever audit row is found, or
						// pending when none is, decides the row's status.
						Map<Object, Object> binderValMap =getAllBinderStatus(bindID,servicePoint_Id,binderDate);
						if(binderStatusVal.equals(BinderStatusLookup.constants.PEND_BINDER.value())){
							// Only binders that come back pending are listed. Any binder without a
							// matching audit row counts as pending.
							BINDER_STATE=(BinderStatusLookup)binderValMap.get("status");
							if(BINDER_STATE.isPendBinder())
							{
								// Pending rows carry no initiation date or initiator.
								binderDetailsLineElement = binderDetails.newDataElement();
								counter+=1;
								String serailNo=String.valueOf(counter);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_ID, binder);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_DETAIL, BINDER_INFO);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_STATUS, BINDER_STATE);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.SERIAL_NBR_LBL, serailNo);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BILL_PRT_GRP_CD,"test123");							
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_MTH,BINDER_MTH);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_TYPE,binderType);
							}
						}						
						else
						{
							// In the all-status branch every binder with accounts gets a row, so
							// here the counter always advances.
							counter+=1;
							String serailNo=String.valueOf(counter);
							BINDER_STATE=(BinderStatusLookup)binderValMap.get("status");
							binderInitDate=(Date)binderValMap.get("initDate");
							binderInititedBy=(String)binderValMap.get("binderInitBy");	
							binderDetailsLineElement = binderDetails.newDataElement();
							binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_ID, binder);
							binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_DETAIL, BINDER_INFO);
							binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_STATUS, BINDER_STATE);
							binderDetailsLineElement.put(STRUCTURE.list_Binder_List.SERIAL_NBR_LBL, serailNo);
							binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BILL_PRT_GRP_CD,"test123");
							binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_MTH,BINDER_MTH);
							binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_TYPE,binderType);
							// Initiation date and initiator are filled only for binders that are
							// not pending, since a pending binder has no audit row to supply them.
							if(!BINDER_STATE.isPendBinder())
							{

								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_INIT_DTTM,binderInitDate);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDERINITBY,binderInititedBy);
							}
						}
					}
					else
					{
							// The requested status is passed as a filter, so only audit rows
							// already in that status are found.
							Map<Object, Object> binderValMap =getBinderStatus(bindID,servicePoint_Id,BinderStatus,binderDate);
							BINDER_STATE=(BinderStatusLookup)binderValMap.get("status");
							// In the specific-status branch, a binder with no matching audit row
							// comes back as pending and gets no row in the list.
							if(!BINDER_STATE.isPendBinder())
							{
								binderDetailsLineElement = binderDetails.newDataElement();
								counter+=1;
								String serailNo=String.valueOf(counter);
								binderInitDate=(Date)binderValMap.get("initDate");
								binderInititedBy=(String)binderValMap.get("binderInitBy");
								logger.info("binder inititaed by+++++++++++" +binderInititedBy);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_ID, binder);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_DETAIL, BINDER_INFO);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_STATUS, BINDER_STATE);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.SERIAL_NBR_LBL, serailNo);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDERINITBY,binderInititedBy);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BILL_PRT_GRP_CD,"test123");
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_INIT_DTTM,binderInitDate);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_MTH,BINDER_MTH);
								binderDetailsLineElement.put(STRUCTURE.list_Binder_List.BINDER_TYPE,binderType);

							}
					}
					
				}
			}
		}
		else
		{
			 // When no bill cycle matches, one empty row is added to the list.
			 binderDetailsLineElement  = binderDetails.newDataElement();
		}
		return rootElement;
	}

	/**
	 * Returns a map with the key "status" and, when a matching audit row exists, the keys
	 * "initDate" and "binderInitBy". Only rows for this bill cycle and service point whose window
	 * contains the date and whose status equals the given lookup are considered. Without such a
	 * row the map holds only status pending.
	 */
	public Map<Object, Object> getBinderStatus(BillCycle_Id bindID,ServicePoint_Id servicePoint_Id, Lookup BinderStatus, Date bindDate) {
		BinderStatusLookup binderState =null ;
		Map<Object, Object> binderInfoMap = new HashMap<Object, Object>(3);
		Query getBinderStatus = createQuery(" FROM Cmchkpradt prAdt,BillCycleSchedule cyc  "
				+ " WHERE prAdt.billCycle=:binderID" +				
				" AND prAdt.billCycle=cyc.id.billCycle  AND prAdt.windowStartDate<=:paramVal2 and prAdt.windowEndDate>=:paramVal2 "  +
				" AND prAdt.servicePointId=:spID  AND prAdt.binderStatus=:binderState "
				+ "");

		getBinderStatus.bindId("binderID",bindID);	
		getBinderStatus.bindDate("paramVal2", bindDate);
		getBinderStatus.bindId("spID", servicePoint_Id);
		getBinderStatus.bindLookup("binderState",BinderStatus);
		System.out.println("getBinderStatus.firstRow() :" +getBinderStatus);

		// The result size is logged only. The list is fetched again for the checks below.
		List l1= getBinderStatus.list();
		logger.info("size of the list is:" +l1.size());
		Register reg=null;
		{
			if(getBinderStatus.list().size()>0)
			{

				List binderStatusList = getBinderStatus.list();

				for (int j = 0; j < binderStatusList.size(); j++) 
				{
					if (!isNull(binderStatusList.get(j))) 
					{
						// With two entities in the FROM clause and no chosen result, each row is
						// an array whose first element is the pre-audit check row.
						Object[] binderStatus = (Object[]) binderStatusList.get(j);

						Cmchkpradt cmchkpradt = (Cmchkpradt)binderStatus[0];
						Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
						binderState = cmchkpradt_DTO.getBinderStatus();
						Date binderInitDttm=cmchkpradt_DTO.getBinderInitDttm();
						String binderInitBy=cmchkpradt_DTO.getBinderinitby();

						// Each matching row overwrites the map, so when several rows match, the
						// last one in list order supplies all three values.
						binderInfoMap.put("status",binderState);
						binderInfoMap.put("initDate",binderInitDttm);
						binderInfoMap.put("binderInitBy",binderInitBy);
					}
				}	
			}
			else {
				binderState = BinderStatusLookup.constants.PEND_BINDER;
			}
			// This put repeats the status from the loop, or records pending when no row was found.
			binderInfoMap.put("status",binderState);
		}
		return binderInfoMap;
	}

	/**
	 * Same lookup as getBinderStatus but without the status filter, so any audit row for the bill
	 * cycle, service point and date decides the result. With none, the map holds only status
	 * pending.
	 */
	public Map<Object, Object> getAllBinderStatus(BillCycle_Id bindID,ServicePoint_Id servicePoint_Id,Date bindDate) {
		BinderStatusLookup binderState =null ;
		Map<Object, Object> binderInfoMap = new HashMap<Object, Object>(3);
		Query getBinderStatus = createQuery(" FROM Cmchkpradt prAdt,BillCycleSchedule cyc  "
				+ " WHERE prAdt.billCycle=cyc.id.billCycle " +				
				" AND prAdt.billCycle=:binderID  AND prAdt.windowStartDate<=:paramVal2 and prAdt.windowEndDate>=:paramVal2 "  +
				" AND prAdt.servicePointId=:spID "
				+ "");

		getBinderStatus.bindId("binderID",bindID);	
		getBinderStatus.bindDate("paramVal2", bindDate);
		getBinderStatus.bindId("spID", servicePoint_Id);
		System.out.println("getBinderStatus.firstRow() :" +getBinderStatus);

		getBinderStatus.list();
		Register reg=null;
		{
			// A non-empty result means an audit row exists, and its stored status is used even if
			// that status is pending.
			if(getBinderStatus.list().size()>0)
			{

				List binderStatusList = getBinderStatus.list();

				for (int j = 0; j < binderStatusList.size(); j++) 
				{
					if (!isNull(binderStatusList.get(j))) 
					{
						Object[] binderStatus = (Object[]) binderStatusList.get(j);

						Cmchkpradt cmchkpradt = (Cmchkpradt)binderStatus[0];
						Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
						binderState = cmchkpradt_DTO.getBinderStatus();
						Date binderInitDttm=cmchkpradt_DTO.getBinderInitDttm();
						String binderInitBy=cmchkpradt_DTO.getBinderinitby();

						// As in getBinderStatus, a later row replaces an earlier one's values.
						binderInfoMap.put("status",binderState);
						binderInfoMap.put("initDate",binderInitDttm);
						binderInfoMap.put("binderInitBy",binderInitBy);
					}
				}	
			}
			else {
				// No audit row in the window means the binder has not been started, so it is
				// reported as pending.
				binderState = BinderStatusLookup.constants.PEND_BINDER;
			}
			binderInfoMap.put("status",binderState);
		}
		return binderInfoMap;
	}


	/**
	 * Returns true when at least one account is assigned this bill cycle. All matching account ids
	 * are loaded just to test whether the list is empty.
	 */
	public boolean getAccountOnBinder(BillCycle_Id bindID) {
		boolean accountFoundOnBinder = false;
		StringBuilder query = new StringBuilder();
		List<Account_Id> acctList = null;
		Query<Account_Id> getAccountsInBinder = null;
		query.append(" from Account acct ");
		query.append(" where acct.billCycleId =:billCycleCode ");
		
		getAccountsInBinder = createQuery(query.toString());
		getAccountsInBinder.bindId("billCycleCode", bindID);
		// Only the account id is selected, because only the count of results matters.
		getAccountsInBinder.addResult("account", "acct.id");

		acctList = getAccountsInBinder.list();
		if(acctList.size()>0){
			accountFoundOnBinder = true;
				return  accountFoundOnBinder;
		} else
		{
			return  accountFoundOnBinder;

		}
	}
	
}
