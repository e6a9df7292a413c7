/*
 * Resolves an account's electric service agreement, its service point, its closing bill and its
 * latest matching to-do case. It does this through entity queries, characteristic filters and one
 * raw SQL statement. Several methods keep their working values in instance fields and read results
 * back from them, so results depend on earlier calls on the same instance. getServicePointId and
 * billSegmentSwitch both run getServiceAgreementId first and then read the fields it filled.
 */
package com.norritec.cm.domain.cac.businessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCACRetrieveServicePoint_Impl extends GenericBusinessComponent implements CmCACRetrieveServicePoint {
	
	/**
	 * Instance state shared by every method; getServiceAgreementId writes serviceAgreement,
	 * energyserviceAgreement, masterserviceAgreement and serviceAgreement_Id, and
	 * getServicePointId reads masterserviceAgreement from there.
	 */
	Account_Id account_Id;
	ToDoCase_Id caseId = null;
	ServiceAgreement serviceAgreement;
	ServiceAgreement energyserviceAgreement; 
	ServiceAgreement masterserviceAgreement;
	ServicePoint servicePoint;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementServicePoint sasp;
	ServicePoint_Id servicePoint_Id;
	PreparedStatement prepareStatement = null;
	/**
	 * One buffer reused by both billSegmentSwitch methods, so each one clears it before appending;
	 * without that the SQL text would pile up across calls.
	 */
	StringBuffer sqlForFinalBillCheck = new StringBuffer();
	String finalBill_Id = null;

	/**
	 * Walks the account's agreements and returns the first whose SAENNEN characteristic is "E" and
	 * whose MASTERSA characteristic is "Y"; the id returned is taken from the MASTERSA
	 * characteristic's own agreement.
	 */
	public ServiceAgreement_Id getServiceAgreementId(Account_Id acct_Id){
		account_Id = acct_Id;
		CharacteristicType_Id energySACharType = new CharacteristicType_Id("SAENNEN");
		CharacteristicType_Id masterSACharType = new CharacteristicType_Id("MASTERSA");

		if(notNull(account_Id)){
			//fetch SA using Account Id
			Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
			query.bindEntity("accountId", account_Id.getEntity());
			query.addResult("end_date", "sa.endDate");
			query.addResult("saId", "sa.id");
			// With -1 the agreements come latest end date first, so together with the break below
			// the most recently ended qualifying agreement wins.
			query.orderBy("end_date", -1);
			if (query.listSize() > 0) {
				List<QueryResultRow> rows = query.list();
				for (QueryResultRow row : rows) {
					ServiceAgreement_Id saId = (ServiceAgreement_Id) row.get("saId");					
					//get Current SA
					serviceAgreement = saId.getEntity();
					if (notNull(serviceAgreement)) {
						//check if current SA is linked to energy SA
						ListFilter energySACharLF = serviceAgreement.getCharacteristics().createFilter("where this.id.characteristicType = :esa");
						energySACharLF.bindEntity("esa", energySACharType.getEntity());
						// Only the first characteristic row of this type is checked; an agreement
						// without one is skipped.
						ServiceAgreementCharacteristic enersaCharValue = (ServiceAgreementCharacteristic) energySACharLF.firstRow();
						if (notNull(enersaCharValue)) {
							//get EnergySA 
							energyserviceAgreement = enersaCharValue.fetchIdServiceAgreement();
							String energySAValue = enersaCharValue.getCharacteristicValue().toString().trim();
							//get Master SA Id
							if (notNull(energyserviceAgreement) && energySAValue.equalsIgnoreCase("E")) {
								//check if energy SA is linked to master
								ListFilter masterSACharLF = serviceAgreement.getCharacteristics().createFilter("where this.id.characteristicType = :msa");
								masterSACharLF.bindEntity("msa", masterSACharType.getEntity());
								ServiceAgreementCharacteristic mastersaCharValue = (ServiceAgreementCharacteristic) masterSACharLF.firstRow();
								if (notNull(mastersaCharValue)) {
									//get MasterSA 
									masterserviceAgreement = mastersaCharValue.fetchIdServiceAgreement();
									String masterSAValue = mastersaCharValue.getCharacteristicValue().toString().trim();
									if (notNull(masterserviceAgreement) && masterSAValue.equalsIgnoreCase("Y")) {
										serviceAgreement_Id = masterserviceAgreement.getId();
										break;
									}
								}
							}
						} 
					}
				}
			}
		}
		// The field is set only on a match, so when nothing matches the value left by an earlier
		// call on this instance is returned (null on first use).
		return serviceAgreement_Id;
	}
	
	/**
	 * Picks the stopped or closed, non-sub electric agreement ("E" service type) with the newest
	 * start date; if none exists it adds the noMasterServiceAgreement error for the account.
	 */
	public ServiceAgreement_Id getServiceAgreementIdNew(Account_Id acct_Id) {
		
		ServiceAgreement_Id masterSA = null;
		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
		strQuery.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
		strQuery.append(" and sa.account =:acctId ");
		strQuery.append(" and saTyp.serviceType =:serviceType  ");
		strQuery.append(" and saTyp.isSubServiceAgreement ='N'  ");
		strQuery.append(" and sa.status in (:saStatus,:saStatus1) ");
		
		Query<QueryResultRow> saQuery = createQuery(strQuery.toString());
		saQuery.bindId("acctId", acct_Id);
		saQuery.bindId("serviceType", new ServiceType_Id("E"));
		saQuery.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.STOPPED);
		saQuery.bindLookup("saStatus1", ServiceAgreementStatusLookup.constants.CLOSED);
		saQuery.addResult("saId", "sa.id");
		saQuery.addResult("startDate", "sa.startDate");
		saQuery.orderBy("startDate",-1);
		if(isNull(saQuery.firstRow())){
			addError(MessageRepository.noMasterServiceAgreement(acct_Id.getIdValue()));
		}
		
		// firstRow is called a second time here to read the saId column of the same newest row.
		QueryResultRow qryMasterSA = saQuery.firstRow();
		masterSA = (ServiceAgreement_Id) qryMasterSA.get("saId");
		return masterSA;
	}

	/**
	 * Returns a service point of the master agreement found by getServiceAgreementId, or raises
	 * SERVICE_AGREEMENT_ERROR or SERVICE_POINT_ERROR when the agreement or a usable point is not
	 * found.
	 */
	public ServicePoint_Id getServicePointId(Account_Id acct_Id){
		Bool checkRandI = Bool.FALSE;
		servicePoint_Id = null;
		// Called for its side effects: it fills serviceAgreement_Id and masterserviceAgreement,
		// which the rest of the method reads.
		getServiceAgreementId(acct_Id);
		if(notNull(serviceAgreement_Id)){
			Set servicePoints = masterserviceAgreement.getServicePoints().asSet();
			Iterator i = servicePoints.iterator();
			while(i.hasNext()){
				sasp = (ServiceAgreementServicePoint)i.next();
				// an in-service point wins; an abolished one is used only if none is in service
				if (sasp.getServicePoint().getServicePointStatus().isInService()){
					servicePoint = sasp.getServicePoint();
					servicePoint_Id = servicePoint.getId();
					checkRandI = Bool.TRUE;
				}
				else if (sasp.getServicePoint().getServicePointStatus().isAbolished()&& (checkRandI.isFalse())){
					servicePoint = sasp.getServicePoint();
					servicePoint_Id = servicePoint.getId();
					
				}
			}
		}
		else if(isNull(serviceAgreement_Id)){
			addError(MessageRepository.SERVICE_AGREEMENT_ERROR());
		}

		// A point is returned without error only when an agreement was found too; a missing
		// agreement has already added its own error above.
		if(notNull(servicePoint_Id) && notNull(serviceAgreement_Id)){
			return servicePoint_Id;
		}	
		else if(isNull(servicePoint_Id)&& notNull(serviceAgreement_Id) ){
			addError(MessageRepository.SERVICE_POINT_ERROR());
		}

		return servicePoint_Id;

	}
	/**
	 * Returns the id of a completed bill holding a closing bill segment
	 * for the account's master SA; keeps the previous value if none is found.
	 */
	public String billSegmentSwitch(Account_Id acct_Id){
		serviceAgreement_Id = getServiceAgreementId(acct_Id);
		// Reset before building, as the buffer keeps text from the previous call.
		sqlForFinalBillCheck.setLength(0);
		// Keeps bills with status 'C' that belong to the account and have a segment for the
		// agreement with CLOSING_BSEG_SW 'Y'.
		sqlForFinalBillCheck.append(" SELECT A.BILL_ID FROM CI_BSEG A, CI_BILL B WHERE A.BILL_ID = B.BILL_ID ");
		sqlForFinalBillCheck.append(" AND B.BILL_STAT_FLG = 'C' AND B.BILL_ID IN ");
		sqlForFinalBillCheck.append(" ( SELECT BILL_ID FROM CI_BILL WHERE ACCT_ID= :acctId ) ");
		sqlForFinalBillCheck.append(" AND A.SA_ID= :saId AND A.CLOSING_BSEG_SW = 'Y' ");
		
		List<SQLResultRow> rowcasesFinal = null;
		try {
		    prepareStatement = createPreparedStatement(sqlForFinalBillCheck.toString());
		    prepareStatement.bindId("acctId", acct_Id);
		    prepareStatement.bindId("saId", serviceAgreement_Id);
		    prepareStatement.execute();
		    rowcasesFinal = prepareStatement.list();
			    if(rowcasesFinal.size()>0) {
					Iterator iterator = rowcasesFinal.iterator();
					// Every row overwrites finalBill_Id, so with several matches the last row in
					// result order is returned, and the query sets no order.
					while(iterator.hasNext()){
						SQLResultRow rows = (SQLResultRow) iterator.next();
						finalBill_Id = rows.getString("BILL_ID");
						finalBill_Id=finalBill_Id.trim();
					}
				}		    
		    
		}
		catch(Exception e) {
			// a failed lookup leaves finalBill_Id unchanged
		}
		finally {
            // The statement is closed whether the query succeeds or throws.
            if (prepareStatement != null) {
                prepareStatement.close();
            }
        }
		return finalBill_Id;		
	}
	
	/**
	 * Same closing-bill lookup as billSegmentSwitch, but the agreement comes from
	 * getServiceAgreementIdNew, so it targets the newest stopped or closed electric agreement; it
	 * shares the same buffer, statement and finalBill_Id fields.
	 */
	public String billSegmentSwitchNew(Account_Id acct_Id) {
		
		serviceAgreement_Id = getServiceAgreementIdNew(acct_Id);
		sqlForFinalBillCheck.setLength(0);
		sqlForFinalBillCheck.append(" SELECT A.BILL_ID FROM CI_BSEG A, CI_BILL B WHERE A.BILL_ID = B.BILL_ID ");
		sqlForFinalBillCheck.append(" AND B.BILL_STAT_FLG = 'C' AND B.BILL_ID IN ");
		sqlForFinalBillCheck.append(" ( SELECT BILL_ID FROM CI_BILL WHERE ACCT_ID= :acctId ) ");
		sqlForFinalBillCheck.append(" AND A.SA_ID= :saId AND A.CLOSING_BSEG_SW = 'Y' ");
		
		List<SQLResultRow> rowcasesFinal = null;
		try {
		    prepareStatement = createPreparedStatement(sqlForFinalBillCheck.toString());
		    prepareStatement.bindId("acctId", acct_Id);
		    prepareStatement.bindId("saId", serviceAgreement_Id);
		    prepareStatement.execute();
		    rowcasesFinal = prepareStatement.list();
			    if(rowcasesFinal.size()>0) {
					Iterator iterator = rowcasesFinal.iterator();
					while(iterator.hasNext()){
						SQLResultRow rows = (SQLResultRow) iterator.next();
						finalBill_Id = rows.getString("BILL_ID");
						finalBill_Id=finalBill_Id.trim();
					}
				}		    
		    
		}
		catch(Exception e) {
			// a failed lookup leaves finalBill_Id unchanged
		}
		finally {
            if (prepareStatement != null) {
                prepareStatement.close();
            }
        }
		return finalBill_Id;	
		
	}
	
	/**
	 * Finds the case for the account with the given case type and condition whose CREATED log
	 * entry is the most recent, and returns its id.
	 */
	public ToDoCase_Id toCheckDuplicateCase(Account_Id acct_Id,CaseType_Id caseType_Id,String caseCond) {
		Query<QueryResultRow> dupCaseQry = createQuery(" from CaseLog refCaseLog, ToDoCase todocase where todocase.accountId=:accountId "
							+" and todocase.caseStatus.id.caseType.id =:caseTypeCd "
							+" and todocase.caseCondition=:caseCondFlag"
							+" and refCaseLog.logType=:logType "
							+" and refCaseLog.id.toDoCase=todocase.id ");
		
		dupCaseQry.bindId("accountId",acct_Id );
		dupCaseQry.bindId("caseTypeCd",caseType_Id );
		dupCaseQry.bindLookup("logType", CaseLogTypeLookup.constants.CREATED);
		// caseCond must be non-null; only "CLOSED" or "OPEN", in any case, bind the condition
		// parameter.
		if(caseCond.equalsIgnoreCase("CLOSED"))
			dupCaseQry.bindLookup("caseCondFlag", CaseConditionLookup.constants.CLOSED);
		if(caseCond.equalsIgnoreCase("OPEN"))
			dupCaseQry.bindLookup("caseCondFlag", CaseConditionLookup.constants.OPEN);
		
		dupCaseQry.addResult("logDateTime", "refCaseLog.logDateTime");
		//SORT BY DATE DESCENDING	
		dupCaseQry.orderBy("logDateTime",-1);
		dupCaseQry.addResult("caseId", "todocase.id");
		// The first row is the one with the newest CREATED log time because of the descending
		// order above.
		if(notNull(dupCaseQry.firstRow()))
		{	
			QueryResultRow resultRowDupCase = dupCaseQry.firstRow();
			caseId=(ToDoCase_Id) resultRowDupCase.get("caseId");					
		}
		// caseId is a field assigned only on a hit, so a miss returns the id found by an earlier
		// call on this instance, or null on first use.
		return caseId;
	}
	
	/**
	 * Returns the id of the active, non-sub electric agreement with the newest start date, or null
	 * when the account has none, without adding an error.
	 */
	@Override
	public ServiceAgreement_Id getMasterServiceAgreementId(Account_Id acct_Id) {
		StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		ServiceAgreement_Id masterElectricSA = null;
		qryBuff.append(" from ServiceAgreement sa,ServiceAgreementType stp ");
		qryBuff.append(" where sa.serviceAgreementType.id.saType =stp.id.saType ");
		qryBuff.append(" and sa.account =:actId ");
		qryBuff.append(" and stp.serviceType =:serviceType ");
		qryBuff.append(" and stp.isSubServiceAgreement ='N' ");
		qryBuff.append(" and sa.status in (:status1) ");
		
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());

		qry.bindId("actId", acct_Id);
		qry.bindId("serviceType", new ServiceType_Id("E"));
		qry.bindLookup("status1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDate", "sa.startDate");
		qry.orderBy("startDate",-1);
		
		QueryResultRow row = qry.firstRow();
		if (!isNull(row)) {
			masterElectricSA = (ServiceAgreement_Id) row.get("saId");
		}
		return masterElectricSA;
	}
}
