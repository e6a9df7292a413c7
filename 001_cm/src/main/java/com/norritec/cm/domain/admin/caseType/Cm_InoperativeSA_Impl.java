/*
 * Runs when a to-do case enters a status. It opens a new service agreement for the case's account,
 * with a type chosen by the account's division, and records its id on the case. It then moves the
 * waived-off surcharge amount from the account's LPSC agreement to the new one with a frozen
 * transfer adjustment and marks the new agreement stopped. Finally it bills the account's recent
 * unbilled frozen adjustments on an off-cycle bill and writes the agreement's end date directly in
 * CI_SA. setCase must come before invoke, and getAdjID depends on the accountId field that invoke
 * sets.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class Cm_InoperativeSA_Impl extends Cm_InoperativeSA_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase and read by invoke and createOperativeSa. The fields below are filled in by
	 * invoke and keep their values between calls on the same instance.
	 */
	ToDoCase toDoCase = null;
	Account_Id accountId = null;
	Account account = null;
	String cisDivsion = null;
	String saType = null;
	

	private Logger logger = LoggerFactory.getLogger(Cm_InoperativeSA_Impl.class);

	/**
	 * Returns null, as do the next two getters, so this algorithm gives no next status, transition
	 * condition or auto-transition flag.
	 */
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
		this.toDoCase = paramToDoCase;
	}

	/**
	 * The original status is ignored; invoke does not depend on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {

		CCBUtils ccbUtils = new CCBUtils();

		cisDivsion = toDoCase.getAccountId().getEntity().getDivisionId().getIdValue();
		accountId = toDoCase.getAccountId();
		account = accountId.getEntity();
		cisDivsion = account.getDivisionId().getIdValue().trim();
		logger.info("accountId >>>>>>>>> " + accountId);
		logger.info("Cis Division >>>>>>>> " + cisDivsion);

		// Maps the trimmed division code, ignoring case, to the type of the new agreement: for
		// example "pvvnl" gives PV-DIS. A division outside these four leaves saType as it was,
		// which is null on a fresh instance.
		if (cisDivsion.equalsIgnoreCase("MVVNL")) {
			saType = "MV-DIS";
		} else if (cisDivsion.equalsIgnoreCase("PVVNL")) {
			saType = "PV-DIS";
		} else if (cisDivsion.equalsIgnoreCase("DVVNL")) {
			saType = "DV-DIS";
		} else if (cisDivsion.equalsIgnoreCase("PUVNL")) {
			saType = "PU-DIS";
		}
		logger.info(" SA Type >>>  "+saType);

		// The new agreement is keyed by the division together with the SA type chosen above.
		ServiceAgreement inOperativeSa = createOperativeSa(accountId, saType, cisDivsion);
		logger.info("inOperativeSa Sa >>>>>>>>> " + inOperativeSa.getId().getIdValue());
		logger.info("Adding casechar for CM_INOSA Type Sa >>>>>>>>> " + inOperativeSa.getId().getIdValue());

		// Stores the new agreement's id on the case under the CM_INOSA characteristic type.
		CharacteristicType_Id caseCharType = new CharacteristicType_Id("CM_INOSA");
		if(caseCharType != null) {
		ccbUtils.createCaseChar(caseCharType.getEntity(), toDoCase, "10",
				inOperativeSa.getId().getIdValue().trim());
		}
		// CM_LPAMT and CM_LPWF are read from the case only when their characteristic types exist;
		// otherwise the values stay empty strings. Only the CM_LPWF value feeds the transfer
		// below.
		CharacteristicType_Id saTypeCharValue = new CharacteristicType_Id("CM_LPAMT");
		String charValueLpsc = "";
		if(saTypeCharValue.getEntity()!=null) {
			charValueLpsc = ccbUtils.getCaseCharVal(saTypeCharValue.getEntity(), toDoCase);
		}
		
		// Waived-off LPSC amount characteristic
		CharacteristicType_Id charValuewaveLpsc = new CharacteristicType_Id("CM_LPWF");
		String charValuewaveoffLpsc = "";
		if(charValuewaveLpsc.getEntity()!=null) {
		charValuewaveoffLpsc = ccbUtils.getCaseCharVal(charValuewaveLpsc.getEntity(), toDoCase);
		}
		logger.info("Amount surcharge Sa >>>>>>>>> " + charValueLpsc);
		// Finds the account's surcharge agreement; the XFER adjustment below is raised on it,
		// moving the waived-off amount to the new agreement.
		ServiceAgreement_Id serviceAgreement_Id = getSurchargeSA(accountId);
		if (isNull(serviceAgreement_Id)) {
			addError(MessageRepository.lpscSANotFound());
		}
		AdjustmentType_Id id = new AdjustmentType_Id("XFER");
		createTransferAdjustment(serviceAgreement_Id.getEntity(), id.getEntity(), charValuewaveoffLpsc, inOperativeSa);
		// The status changes through the DTO and is written back with setDTO after the transfer,
		// so the adjustment is created while the agreement is still pending start.
		ServiceAgreement_DTO saDto = inOperativeSa.getDTO();
		saDto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
		saDto.setEndDate(null);
		saDto.getEntity().setDTO(saDto);

		
		// Attaching transfer adjustments to an off-cycle bill
		String offCycleGeneratorId = generateOffCycleBillL(accountId,getAdjID());

		// Passes the generator id to the shared helper that completes the off-cycle bill for this
		// case.
		ccbUtils.completeOffCycleBill(toDoCase, offCycleGeneratorId);
		
		// Direct SQL on CI_SA after the entity update sets END_DT for the new agreement; the
		// returned row count is only logged.
		int noOfRowUpdated = updateSAEndDate(inOperativeSa.getId().getIdValue().trim());
		logger.info("Updated inOperativeSa to Close >>>>>>>> "+noOfRowUpdated);
		
	}
	
	/**
	 * Builds the new agreement from a DTO with today's start date, no estimates, the account's
	 * currency, pending-start status and the division's SA type. The customer-read flag is set
	 * twice and ends as NO. If newEntity throws, the stack trace is printed and null is returned.
	 */
	private ServiceAgreement createOperativeSa(Account_Id accountId, String saType, String cisDivision) {

		ServiceAgreement sa = null;
		ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
		sadto.setAccountId(accountId);
		sadto.setAreEstimatesAllowed(Bool.FALSE);
		Account curacct = toDoCase.getAccountId().getEntity();
		sadto.setCurrencyId(curacct.getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.YES);
		sadto.setStartDate(getSystemDateTime().getDate());
		sadto.setCustomerRead(CustomerReadLookup.constants.NO);
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(new CisDivision_Id(cisDivision),saType));
		try {
			sa = sadto.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sa;
	}
	
	
	
	/**
	 * Runs a bound UPDATE keyed by the agreement id and returns the number of rows changed.
	 */
	private int updateSAEndDate(String saId) {
		
		int noOfRowUpdated = 0;
		String updateSaIdQuery = "UPDATE CI_SA SET END_DT='' where SA_ID = :saId";
		logger.info("Update Statement >>>>>>> "+updateSaIdQuery+" saId="+saId );
		PreparedStatement updatePreStmt = createPreparedStatement(updateSaIdQuery);
		updatePreStmt.bindId("saId", new ServiceAgreement_Id(saId));
		noOfRowUpdated =updatePreStmt.executeUpdate();
		return noOfRowUpdated;


	}

	/**
	 * Scans every agreement of the account and keeps the last one whose trimmed type, compared
	 * without case, is one of the four LPSC types. It returns null when none matches. With MV-LPSC
	 * then PV-LPSC in list order, the PV-LPSC id is returned.
	 */
	@Override
	public ServiceAgreement_Id getSurchargeSA(Account_Id acctId) {
		String saType = null;
		ServiceAgreement_Id servAgreementId = null;
		logger.debug("In getSurchargeSA(String acct) of LPSC Cm_CreateInoperativeSA_Impl");
		Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		SAQuery.bindId("accId", acctId);
		List<ServiceAgreement> saList = SAQuery.list();
		for (ServiceAgreement saId : saList) {
			saType = saId.getServiceAgreementType().getId().getSaType().trim();
			if (saType.equalsIgnoreCase("MV-LPSC") || saType.equalsIgnoreCase("PV-LPSC")
					|| saType.equalsIgnoreCase("DV-LPSC") || saType.equalsIgnoreCase("PU-LPSC")) {
				logger.debug("LPSC said: " +saId);
				servAgreementId = saId.getId();
			}
		}
		return servAgreementId;
	}

	/**
	 * Creates a frozen adjustment on frmadjSA for adjFee, dated today, that transfers to tradjSA.
	 * Zero amounts are refused. Exceptions are printed and rethrown, so the caller does not continue
	 * without the transfer.
	 */
	private Adjustment createTransferAdjustment(ServiceAgreement frmadjSA, AdjustmentType adjType, String adjFee,
			ServiceAgreement tradjSA) {
		CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
		try {
			frozenAdj.setServiceAgreement(frmadjSA);
			frozenAdj.setAdjustmentType(adjType);
			// The waived-off amount arrives as text from the case characteristic and is parsed
			// into Money here.
			frozenAdj.setAdjustmentAmount(new Money(adjFee));
			frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
			frozenAdj.setAllowZeroAmount(Bool.FALSE);
			frozenAdj.setTransferServiceAgreement(tradjSA);
			frmadjSA.createFrozenAdjustment(frozenAdj);
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
		return frozenAdj.getAdjustment();
	}
	
	/**
	 * Reads the accountId field, so it gives the intended account only after invoke has set it.
	 * The SQL keeps distinct adjustment ids whose financial transaction is a frozen adjustment on
	 * no bill, created after the account's newest bill. An account with no bill gives an empty
	 * list, because both the join to ci_bill and the max subquery need a bill row.
	 */
	private List<Adjustment_Id> getAdjID(){
		List<Adjustment_Id> adjustment_Id = new ArrayList<Adjustment_Id>();
		final String SQL_QUERY = "select distinct ADJ.ADJ_ID from ci_bill bl,  ci_sa sa, ci_ft ft, ci_adj adj where bl.ACCT_ID=sa.acct_id and sa.acct_id=:acctId and  FT.FT_TYPE_FLG='AD' and FT.FREEZE_SW='Y' and trim(FT.bill_id) IS NULL and FT.SA_ID = SA.SA_ID  and ADJ.ADJ_ID = FT.SIBLING_ID and FT.CRE_DTTM> (select max(BILL.CRE_DTTM) from ci_bill bill \t\twhere BILL.ACCT_ID=:acctId) ";
		PreparedStatement preparedStatement = createPreparedStatement(SQL_QUERY);
		preparedStatement.bindId("acctId", accountId);
		List<SQLResultRow> adjList = preparedStatement.list();
		for(SQLResultRow row:adjList){
			adjustment_Id.add(new Adjustment_Id(row.get("ADJ_ID").toString().trim()));
			logger.info("adjustment_Id>>>> "+row.get("ADJ_ID").toString().trim());
		}
		logger.info("adjustment_Ids size "+adjustment_Id.size());
		return adjustment_Id;
	}

	/**
	 * Builds a PENDING C1-OffCycleBillGenerator request dated today that lists the given
	 * agreements under saInfo. It adds the request through the dispatcher and returns
	 * offCycleBillGeneratorId from the response root.
	 */
	private String generateOffCycleBillSa(Account_Id accountId, List<ServiceAgreement_Id> saIds) {
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		Element saInfo = reqRoot.addElement("saInfo");
		for (ServiceAgreement_Id saId : saIds) {
			Element saList = saInfo.addElement("saList");
			saList.addElement("saId").addText(saId.getIdValue());
		}
		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		String offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
		return offCycleGeneratorId;
	}
	
	// Creates the off-cycle bill from adjustment ids instead of SAs.
	
	private String generateOffCycleBillL( Account_Id accountId, List<Adjustment_Id> adjIds) { 
		Document offCycleBillDocReq = DocumentHelper.createDocument(); 
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator"); 
		reqRoot.addElement("accountId").addText(accountId.getIdValue()); 
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString()); 
		
		// Same request shape as generateOffCycleBillSa, but with one adjustmentList entry per
		// adjustment id under adjustmentInfo. An empty id list yields an empty adjustmentInfo
		// element.
		Element saInfo = reqRoot.addElement("adjustmentInfo");  
		for (Adjustment_Id adjId : adjIds) { 
			logger.info("adjustmentId "+adjId.getIdValue());
			Element saList = saInfo.addElement("adjustmentList");
			saList.addElement("adjustmentId").addText(adjId.getIdValue()); 
		} 
		Element generateInfo = reqRoot.addElement("generateInfo"); 
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString()); 
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString()); 
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString()); 
		logger.info(offCycleBillDocReq.asXML().toString()); 
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement(); 
		// Null when the response root has no offCycleBillGeneratorId child, because dom4j's
		// elementText returns null in that case.
		String offCycleGeneratorId =	updaterequestRoot.elementText("offCycleBillGeneratorId"); 
		return offCycleGeneratorId; 
		}
	 
	
	
}
