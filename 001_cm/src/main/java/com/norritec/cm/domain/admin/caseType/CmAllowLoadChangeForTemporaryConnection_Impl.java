/*
 * Checks a case before it enters a new status and adds errors for the case's account. The checks
 * are a provisional mark on the first completed bill found, any open case of the listed case
 * types, and, for each active or reactivated service agreement of service type E, its service
 * point status, its PUROFSUP value and its DATEUPTO value. setCase must run before invoke, because
 * all three queries read the account from the stored case. saDateUptoCheck is called only for
 * agreements whose PUROFSUP value is LMV9.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmAllowLoadChangeForTemporaryConnection_Impl
	extends CmAllowLoadChangeForTemporaryConnection_Gen
	implements EnterStatusValidationAlgorithmSpot {

	/**
	 * Holds the case from setCase and stays null until then, so calling invoke first fails on its
	 * first dereference.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Used to read service agreement characteristic values by type, for PUROFSUP and DATEUPTO.
	 */
	CCBUtils ccbUtils = new CCBUtils();

	// Create a Logger object with the name of this class
	Logger logger = LoggerFactory.getLogger(CmAllowLoadChangeForTemporaryConnection_Impl.class);

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	/**
	 * Left empty because no check here compares against the status the case is leaving.
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {
		
		logger.info("########<<<<<<<<start of the code>>>>>>>>>>##########");
		
		ServicePoint_Id servicePoint_Id = null;
		
		logger.info("*********checking provisional bill**********");
		// Only COMPLETE bills of the case's account are candidates, and each result row carries
		// the completion datetime and bill id so the rows can be sorted.
		Query<SQLResultRow> query = createQuery(" from Bill bill " + " where bill.account=:acctId "
				+ " and bill.billStatus=:billStatus ");
		query.bindId("acctId", (StringId) toDoCase.getAccountId());
		query.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		query.addResult("billComptDate", "bill.completedDatetime");
		query.addResult("billId", "bill.id");
		// Rows are sorted on completion datetime with direction -1, and only the first row is
		// examined below, so no other completed bill affects the result.
		query.orderBy("billComptDate", -1);
		
		Bill_Id bill_id = null;

		if (query.listSize() > 0) {
			QueryResultRow resultRow = (QueryResultRow) query.firstRow();
			
			bill_id = (Bill_Id) resultRow.get("billId");
			// The characteristic lookup is skipped when the bill id resolves to no entity.
			if (notNull(bill_id.getEntity())) {
				// A match means that on this bill the characteristic type from
				// getBillBasicsCharType holds the value PROV.
				Query q = createQuery(
						"from BillCharacteristic billChar " + " where billChar.id.bill.id=:billId "
								+ " and billChar.id.characteristicType=:billBasicsCType "
								+ " and billChar.characteristicValue=:billBasicsValue ");
				q.bindId("billId", (StringId) bill_id);
				q.bindEntity("billBasicsCType", (SimpleKeyedBusinessEntity) getBillBasicsCharType());
				q.bindStringProperty("billBasicsValue", BillCharacteristic.properties.characteristicValue, "PROV");
				if (q.listSize() > 0) {
					logger.info("********provisional Bill found*******");
					
					addError(MessageRepository.provisionalBillAlert());
				}
			}

		}
		

		logger.info("*****new connection open case check*****");
		// Each case is joined to its CaseStatus row on case type and status code, and only OPEN
		// cases of the listed types are kept, so a single match is enough to add the error.
		Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
				+ " where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseCondition=:casetypeflag "
				+ " and todoCase.caseStatus.id.status = castat.id.status "
				+ " and castat.id.caseType in "
				+ "('MV_NC_PERM','DV_NC_PERM','PV_NC_PERM','PU_NC_PERM' "	
				+ ",'MV_NC_PERM-T','DV_NC_PERM-T','PV_NC_PERM-T','PU_NC_PERM-T' "	
				+ ",'MV_OLD_CASE','PU_OLD_CASE','DV_OLD_CASE','PV_OLD_CASE'"
				+ ", 'MV_NC_CAMP','DV_NC_CAMP','PU_NC_CAMP','PV_NC_CAMP')");

		caseQuery.bindId("AccId", (StringId) toDoCase.getAccountId());
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
		if (caseQuery.listSize() > 0) {
			logger.info("*****new connection open case found*****");
			addError(MessageRepository.inValidCaseReg());
		}



		// Get All Service Agreements associated with the selected Account //
		
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", (SimpleKeyedBusinessEntity) toDoCase.fetchAccount());
		
		// Each qualifying agreement is checked on its own, so the same error can be added once for
		// every agreement that fails.
		for (ServiceAgreement sa : saQry.list()) 
		{
			//Check that the SA is of service type "E" and is active or reactivated
			if((sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim()).equals("E") && (sa.getStatus().isActive() || sa.getStatus().isReactivated()))
					
			{
				//Validate Service Agreement
				if(notNull(sa))
				{
					// All three flags start true, so an agreement with no service points raises
					// none of the errors below.
					boolean okForLoadEnhancement=true;
					boolean purposeOfSupplyflg = true;
					boolean saDateuptoCheck = true;
					
					
					// The loop stops at the first point that passes the status test, so when there
					// are several points the one that decides depends on the set's iteration
					// order.
					Iterator spiter=sa.getServicePoints().asSet().iterator();
					
					while(spiter.hasNext()) 
					{
						ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint)spiter.next();
						servicePoint_Id=sasp.getServicePoint().getId();
						
						// The condition groups as (not in service and status code not C) or source
						// not connected, so a disconnected source fails even when the point is in
						// service.
						if(!servicePoint_Id.getEntity().getServicePointStatus().isInService()
							&& !servicePoint_Id.getEntity().getServicePointStatus().getLookupValue().fetchIdFieldValue().trim().equals("C")
							||!servicePoint_Id.getEntity().getServicePointSourceStatus().isConnected())
						{
							
							// If no point passes, the flag keeps the false value set by the last
							// point tried.
							okForLoadEnhancement = false;
							continue;
						}
						// The flag is reset here so that an earlier failing point no longer counts
						// once a later point passes.
						okForLoadEnhancement = true;
							
						
						// The value is read from the agreement and not from the point, so it does
						// not matter which passing point reaches this line.
						String saSupplyType = ccbUtils.getServiceAgreementCharacteristicValue(sa, (new CharacteristicType_Id("PUROFSUP")).getEntity());
						
						if(!StringUtilities.isEmptyOrNull(saSupplyType))		
						{
							logger.info(new StringBuilder("PUROFSUP type char is ").append(saSupplyType).toString());
							// Only LMV9, compared without regard to case, needs a valid date upto,
							// and any other non-empty value passes.
							if(saSupplyType.equalsIgnoreCase("LMV9") && !saDateUptoCheck(sa)) 
							{
								logger.info("************sa date upto vaildation failed*********");
								saDateuptoCheck=false;
							}
						}
						else			
						{
							logger.info("PUROFSUP type char not present");
							purposeOfSupplyflg=false;
						}
						  // The loop exits after the first passing point, so the supply and date
						  // checks run at most once per agreement.
						  break;  
					}
					
					if(!okForLoadEnhancement)
					{
						addError(MessageRepository.servicePointNotActiveAlert());													
					}
					
					if(!purposeOfSupplyflg)	
					{
						addError(MessageRepository.supplyTypeErrorMsg());
					}
					
					
					if(!saDateuptoCheck)
					{
						addError(MessageRepository.saDateUptoMsg());
					}
				}
				
			}		
		}
		
	}
	
	/**
	 * Returns true only when DATEUPTO is present, parses as dd-MM-yyyy and is not earlier than the
	 * system date. For example, a value equal to today compares as 0 and passes, while one day
	 * earlier compares as negative and fails.
	 */
	private boolean saDateUptoCheck(ServiceAgreement sament) {
		Date saDATEUPTO = null;
		boolean dateCheck = true;
		String saChar = ccbUtils.getServiceAgreementCharacteristicValue(sament, new CharacteristicType_Id(
				"DATEUPTO").getEntity());
		if ((!StringUtilities.isEmptyOrNull(saChar))) {
			logger.info("date upto found");
			try {
				DateFormat formatter = new DateFormat("dd-MM-yyyy");
				saDATEUPTO = formatter.parseDate(saChar);
				logger.info(new StringBuilder("sa upto date is ").append(saDATEUPTO).toString());
			} catch (Exception e) {
				logger.info(new StringBuilder("Error :- ").append(e.getMessage()).toString());
			}
			// An unparseable date fails the check
			if (saDATEUPTO == null || saDATEUPTO.compareTo(getSystemDateTime().getDate()) < 0) {
				dateCheck = false;
			}

		} else {
			logger.info("date upto not found");
			// A missing DATEUPTO fails the same way as an expired one.
			dateCheck = false;
		}
		return dateCheck;

	}
	

}
