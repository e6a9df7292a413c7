/*
 * Enter-status case algorithm that, for the account on the given case, creates a new service
 * agreement whose type is chosen from the account's CIS division, then marks that agreement
 * active. setCase must be called before invoke, because invoke reads the account from the stored
 * case. invoke calls createOperativeSa to insert the agreement as pending start, then
 * updateSAEndDate to run a direct SQL update on the agreement's CI_SA row.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.billing.mobileBilling.CmCheckInflatedBill;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCreateInoperativeSA_Impl extends CmCreateInoperativeSA_Gen
		implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase and read by invoke and createOperativeSa; the other fields are filled in
	 * during invoke and stay on the instance between calls.
	 */
	ToDoCase toDoCase =null;
	Account_Id accountId=null;
	Account account=null;
	String cisDivsion=null;
	String saType=null;
	private Logger logger = LoggerFactory.getLogger(CmCheckInflatedBill.class);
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
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase=paramToDoCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		this.accountId=toDoCase.getAccountId();
		this.account=accountId.getEntity();
		// Trimmed so that padded division codes still match; for example "PVVNL " becomes "PVVNL",
		// which maps to saType "PV-DIS".
		cisDivsion=account.getDivisionId().getIdValue().trim();
		logger.info("accountId >>>>>>>>> "+accountId);
		logger.info("Cis Division >>>>>>>> "+cisDivsion);
		// Case-insensitive match on four divisions. Any other division leaves saType as it was
		// (null on a fresh instance), and that value is still passed to createOperativeSa.
		if(cisDivsion.equalsIgnoreCase("MVVNL"))
		{
			saType="MV-DIS";
		}
		else if(cisDivsion.equalsIgnoreCase("PVVNL"))
		{
			saType="PV-DIS";
		}
		else if(cisDivsion.equalsIgnoreCase("DVVNL"))
		{
			saType="DV-DIS";
		}
		else if(cisDivsion.equalsIgnoreCase("PUVNL"))
		{
			saType="PU-DIS";
		}
		logger.info(" SA Type >>>  "+saType);
		ServiceAgreement operationSa=createOperativeSa(accountId,saType,cisDivsion);
		logger.info("Operative Sa >>>>>>>>> "+operationSa.getId().getIdValue());
		ServiceAgreement_DTO saDto=operationSa.getDTO();
		// Replaces the PENDING_START status set at creation with ACTIVE and clears the end date;
		// the change is applied only when the DTO is passed back through setDTO.
		saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		saDto.setEndDate(null);
		saDto.getEntity().setDTO(saDto);
		// Runs after the entity update, on the same agreement ID, which is trimmed before it is
		// bound.
		int noOfRowUpdated=updateSAEndDate(operationSa.getId().getIdValue().trim());
		logger.info("No Of row updated >>>>>>>> "+noOfRowUpdated);
	}

	private ServiceAgreement createOperativeSa(Account_Id accountId, String saType, String cisDivision) {
		ServiceAgreement_DTO sadto = createDTO(ServiceAgreement.class);
		ServiceAgreement sa=null;
		sadto.setAccountId(accountId);
		sadto.setAreEstimatesAllowed(Bool.FALSE);
		sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.YES);
		// The start date is today's date from the system date-time; of the two setCustomerRead
		// calls, only the later value, NO, stays on the DTO.
		sadto.setStartDate(getSystemDateTime().getDate());
		sadto.setCustomerRead(CustomerReadLookup.constants.NO);
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		// The agreement type key pairs the division with the type code, for example (PVVNL,
		// PV-DIS).
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(new CisDivision_Id(cisDivision), saType));
		try{
		 sa = sadto.newEntity();
		}
		catch (Exception e) {
			e.printStackTrace();
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
		return sa;
		
	}
	private int updateSAEndDate(String saId) {
		int noOfRowUpdated=0;
		// The ID is bound as a named parameter, not concatenated; the method returns how many
		// CI_SA rows the update touched.
		String updateSaIdQuery="UPDATE CI_SA SET END_DT='' where SA_ID = :saId";
		logger.info("Update Statement >>>>>>> "+updateSaIdQuery);
		PreparedStatement updatePreStmt = createPreparedStatement(updateSaIdQuery);
		updatePreStmt.bindString("saId", saId, "SA_ID");
		noOfRowUpdated = updatePreStmt.executeUpdate();
		return noOfRowUpdated;
	}

}
