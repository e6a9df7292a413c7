/*
 * Runs when a case enters a status and stops the account's master service agreement. setCase must
 * come before invoke, which reads the account from the stored case. invoke looks for pending-stop
 * service agreements of service type E on that account whose type is not a sub agreement, and
 * takes the one with the latest start. It activates or terminates that agreement as of the process
 * date. It then gives the agreement's service point the latest removal meter read from that
 * point's meter history as its stop meter read. The three result getters return null.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.List;

/**
 * @AlgorithmComponent ()
 */

public class CmCACStopMasterSA_Impl extends CmCACStopMasterSA_Gen implements EnterStatusAlgorithmSpot {
	/**
	 * Set by setCase. invoke reads the account id from it.
	 */
	ToDoCase toDoCase = null;
	Account_Id account_Id;

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		PreparedStatement prepareStatement = null;
        String sqlQuery = null;
        String sqlQueryRemMrId =null;
        ServiceAgreement_Id masterSA = null;
        ServicePoint_Id servicePoint_Id = null; 
        String spId = null;
        String saSpId = null;
        String rmMrId = null;
        MeterRead_Id RemMrId = null;
		account_Id = toDoCase.getAccountId();
		
		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" from ServiceAgreement sa , ServiceAgreementType saTyp ");
		strQuery.append(" where sa.serviceAgreementType.id.saType = saTyp.id.saType  ");
		strQuery.append(" and sa.account =:acctId ");
		strQuery.append(" and saTyp.serviceType =:serviceType  ");
		strQuery.append(" and saTyp.isSubServiceAgreement ='N'  ");
		strQuery.append(" and sa.status =:saStatus ");
										
		Query<QueryResultRow> saQuery = createQuery(strQuery.toString());
		saQuery.bindId("acctId", account_Id);
		// The service type is fixed to E, and the status to pending stop, by the bindings below.
		saQuery.bindId("serviceType", new  ServiceType_Id("E"));
		saQuery.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		saQuery.addResult("saId", "sa.id");
		saQuery.addResult("startDate", "sa.startDate");
		// Sorting by start date with -1 puts the latest-starting agreement first. Of two matches,
		// the one that started later is the one stopped.
		saQuery.orderBy("startDate", -1);
		// When no agreement matches, an error naming the account id is added.
		if (isNull(saQuery.firstRow())) {
			//If there is no Master SA it is illegal.
			addError(MessageRepository.noMasterServiceAgreement(account_Id.getIdValue()));
		}
		QueryResultRow qryMasterSA = saQuery.firstRow();
		masterSA = (ServiceAgreement_Id) qryMasterSA.get("saId");
		
		ServiceAgreement sa = masterSA.getEntity();  
		// The agreement is activated or terminated as of the date part of the process date and
		// time.
		sa.activateOrTerminate(getProcessDateTime().getDate());  
		
		//set the stop meter read on the SA service point
		sqlQuery = new StringBuilder(" SELECT  SP_ID,SA_SP_ID ")
                   .append(" FROM CI_SA_SP WHERE SA_ID = '").append(masterSA.getIdValue()).append("' ")
                   .toString();
        	prepareStatement = createPreparedStatement(sqlQuery);
        	prepareStatement.execute();
        	List<SQLResultRow> rows = prepareStatement.list();
        	
        	if(rows.size()> 0) {
        		// Each row overwrites spId and saSpId, so with several linked service points only
        		// the last row's point and link are updated.
        		for (SQLResultRow row : rows) {
        			spId = row.getString("SP_ID");
        			servicePoint_Id = new ServicePoint_Id(spId);
        				saSpId = row.getString("SA_SP_ID");
        		}
        		// Orders removal times newest first, so the first row holds the latest removal
        		// meter read for that service point.
        		sqlQueryRemMrId = new StringBuilder(" SELECT REMOVAL_MR_ID,REMOVAL_DTTM FROM CI_SP_MTR_HIST where sp_id= '")
        				.append(spId).append("' ORDER BY REMOVAL_DTTM DESC ")
        				.toString();
        		prepareStatement = createPreparedStatement(sqlQueryRemMrId);
        		prepareStatement.execute();
        		// With no meter history rows, RemMrId stays null and the stop meter read is set to
        		// null.
        		if(prepareStatement.list().size() >0) {
        			rmMrId = prepareStatement.firstRow().getString("REMOVAL_MR_ID");
        			RemMrId = new MeterRead_Id(rmMrId);
        		}
        		ServiceAgreementServicePoint_Id agreementServicePoint_Id = new ServiceAgreementServicePoint_Id(saSpId);
        		// Reads the link's DTO, changes only the stop meter read, and writes it back with
        		// setDTO, so the link's other values are kept.
        		ServiceAgreementServicePoint_DTO serviceAgreementServicePoint_DTO = agreementServicePoint_Id.getEntity().getDTO();
        		
        		serviceAgreementServicePoint_DTO.setStopMeterReadId(RemMrId);
        		agreementServicePoint_Id.getEntity().setDTO(serviceAgreementServicePoint_DTO);
        	}
	}
}
