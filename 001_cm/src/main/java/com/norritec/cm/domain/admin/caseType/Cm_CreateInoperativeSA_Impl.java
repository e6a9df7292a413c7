package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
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

/**
 * Case enter-status algorithm that creates an in-operative SA for the case's
 * account, transfers the late payment surcharge amount to it and generates an
 * off-cycle bill for the transfer adjustments.
 */
public class Cm_CreateInoperativeSA_Impl
		extends
			Cm_CreateInoperativeSA_Gen
		implements
			EnterStatusAlgorithmSpot {


	/**
	 * Case given by setCase; invoke and createOperativeSa read its account from here.
	 */
	ToDoCase toDoCase = null;

	/**
	 * Set in invoke and read by getAdjID, which binds it instead of taking a parameter, so
	 * getAdjID works only after invoke has assigned it.
	 */
	Account_Id accountId = null;
	Account account = null;

	/**
	 * Division id of the account, trimmed in invoke before it chooses saType and builds the SA
	 * type id.
	 */
	String cisDivsion = null;
	/**
	 * SA type code for the new SA; only the four divisions matched in invoke assign it, so for any
	 * other division it keeps its earlier value, which is null on a new instance.
	 */
	String saType = null;

	private Logger logger = LoggerFactory.getLogger(Cm_CreateInoperativeSA_Impl.class);

	@Override
	public String getNextCaseStatus() {
		// Returns null, so this algorithm chooses no next status itself.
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

		// Kept in a field because invoke takes no arguments.
		toDoCase = paramToDoCase;

	}


	/**
	 * The original status is not stored; nothing in this class reads it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	/**
	 * The steps run in a fixed order. The transfer adjustment must exist before getAdjID runs,
	 * because that query only finds frozen adjustments created after the latest bill and not yet
	 * billed. The generator id must come back before completeOffCycleBill uses it, and the
	 * end-date update comes last.
	 */
	@Override
	public void invoke() {
		
		// to add CaseChar
		CCBUtils ccbUtils = new CCBUtils();
	
		//to get the CISDIvision from Case
		cisDivsion = toDoCase.getAccountId().getEntity().getDivisionId().getIdValue();
		// get Account ID from case
		accountId = toDoCase.getAccountId();
		account = accountId.getEntity();
		// Reads the division again, now trimmed, and replaces the value read above, so a padded id
		// such as "MVVNL " still matches the checks below.
		cisDivsion = account.getDivisionId().getIdValue().trim();

		logger.info("accountId >>>>>>>>> " + accountId);
		logger.info("Cis Division >>>>>>>> " + cisDivsion);

		// SA Type based on Cis Division

		if(cisDivsion.equalsIgnoreCase("MVVNL")){
			// Each known division maps to its own type code; for example, PVVNL gives PV-DIS.
			saType = "MV-DIS";
		}else if(cisDivsion.equalsIgnoreCase("PVVNL")){
			saType = "PV-DIS";
		}else if(cisDivsion.equalsIgnoreCase("DVVNL")){
			saType = "DV-DIS";
		}else if(cisDivsion.equalsIgnoreCase("PUVNL")){
			saType = "PU-DIS";
		}

		logger.info(" SA Type >>>  " + saType);

		// 2. create(add) In-Operative SA with system date as start date.
		ServiceAgreement inOperativeSa = createOperativeSa(accountId,saType,cisDivsion);
		// createOperativeSa returns null when newEntity throws, so this id read depends on the SA
		// having been created.
		logger.info("inOperativeSa Sa >>>>>>>>> " +inOperativeSa.getId().getIdValue());
		logger.info("Adding casechar for CM_INOSA Type Sa >>>>>>>>> " +inOperativeSa.getId().getIdValue());
		// 3. assign char value to SA ID of newly created SA.
		// To add Case char of CM_INOSA which is SA ID of newly created SA.
		CharacteristicType_Id caseCharType = new CharacteristicType_Id("CM_INOSA");
		if(caseCharType != null){
			// CharType, case, seq, charValue
			ccbUtils.createCaseChar(caseCharType.getEntity(),toDoCase,"10",inOperativeSa.getId().getIdValue().trim());
		}

		//Fetch case charvalue for CM_LPAMT
		CharacteristicType_Id saTypeCharValue = new CharacteristicType_Id("CM_LPAMT");
		String charValueLpsc = "";
		// getEntity is non-null only when the CM_LPAMT characteristic type exists; otherwise
		// charValueLpsc keeps its initial value.
		if(saTypeCharValue.getEntity() != null){
			charValueLpsc = ccbUtils.getCaseCharVal(saTypeCharValue.getEntity(),toDoCase);
		}
		logger.info("Amount surcharge Sa >>>>>>>>> " +charValueLpsc);
		// 4. create transfer adjustment from surcharge SA to new SA.
		ServiceAgreement_Id serviceAgreement_Id = getSurchargeSA(accountId);
		// getSurchargeSA returns null when no SA of the account has one of the four surcharge
		// types.
		if (isNull(serviceAgreement_Id)) {
			addError(MessageRepository.lpscSANotFound());
		}
		//TransferAdjustment 
		createTransferAdjustment(serviceAgreement_Id.getEntity(),getTranAdjustment(),charValueLpsc,inOperativeSa); 
		// 5. To generate offcycle bill the In-operative SA End date should be null
		ServiceAgreement_DTO  saDto = inOperativeSa.getDTO();
		// Stop the In-operative SA
		saDto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
		saDto.setEndDate(null);
		// Applies the stopped status and null end date from the DTO to the SA entity.
		saDto.getEntity().setDTO(saDto);

		//Generate off-cycle bill
		String offCycleGeneratorId = generateOffCycleBillL(accountId,getAdjID());
		// Update the BO Status and ready for bill
		ccbUtils.completeOffCycleBill(toDoCase,offCycleGeneratorId);


		// Updating the SA to close 
		int noOfRowUpdated = updateSAEndDate(inOperativeSa.getId().getIdValue().trim());
		// The count comes from executeUpdate; 0 means that no CI_SA row had the new SA's id.
		logger.info("Updated inOperativeSa to Close >>>>>>>> " +noOfRowUpdated);

	}

	/**
	 * Fills a ServiceAgreement DTO for the account, with the system date as start date, status
	 * PENDING_START and a type id made of the division and saType, then creates the entity. The
	 * second setCustomerRead call overrides the first, so the SA is saved with NO. If newEntity
	 * throws, the stack trace is printed and null is returned.
	 */
	private ServiceAgreement createOperativeSa(Account_Id accountId, String saType, String cisDivision){
		ServiceAgreement sa = null;
		//Add SA 
		ServiceAgreement_DTO sadto  = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
		sadto.setAccountId(accountId);
		sadto.setAreEstimatesAllowed(Bool.FALSE);
		// Currency comes from the case's account, which invoke also passes in as accountId.
		sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.YES);
		sadto.setStartDate(this.getSystemDateTime().getDate());
		sadto.setCustomerRead(CustomerReadLookup.constants.NO);
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(new CisDivision_Id(cisDivision),saType));

		try{
			sa = sadto.newEntity();
		}catch(Exception e){
			e.printStackTrace();
		}
		return sa;
	}

	/**
	 * Runs a direct SQL update on CI_SA for the given id, bound as a ServiceAgreement_Id, and
	 * returns the number of rows changed.
	 */
	private int updateSAEndDate(String saId){
		int noOfRowUpdated = 0;
		String updateSaIdQuery = "UPDATE CI_SA SET END_DT='' where SA_ID =:saId";
		logger.info("Update Statement >>>>>>> " +updateSaIdQuery);
		PreparedStatement updatePreStmt = createPreparedStatement(updateSaIdQuery);
		updatePreStmt.bindId("saId", new ServiceAgreement_Id(saId));
		noOfRowUpdated = updatePreStmt.executeUpdate();
		return noOfRowUpdated;
	}

	/*
	 * To get Surcharge SA
	 */
	@Override
	public ServiceAgreement_Id getSurchargeSA(Account_Id acctId){

		// To hold list of Sa based on Account
		List<ServiceAgreement> saList  = null;
		ServiceAgreement_Id servAgreementId = null;

		logger.debug("In getSurchargeSA(String acct) of LPSC Cm_CreateInoperativeSA_Impl");
		// Loads every SA whose account reference equals acctId.
		Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		SAQuery.bindId("accId", acctId);
		saList = SAQuery.list();

		// Scans all SAs with no early exit, so when several have a surcharge type the last one
		// listed wins; for example, MV-LPSC followed by PV-LPSC returns the PV-LPSC id.
		for (ServiceAgreement saId : saList) {
			// Trimmed so that padded type codes still compare equal.
			String saType = saId.getServiceAgreementType().getId().getSaType().trim();
			if(saType.equalsIgnoreCase("MV-LPSC") || saType.equalsIgnoreCase("PV-LPSC")  
					|| saType.equalsIgnoreCase("DV-LPSC")  || saType.equalsIgnoreCase("PU-LPSC") ){
				logger.debug("LPSC said: "+saId);
				servAgreementId = saId.getId();
			}  
		}
		// Null when no SA matched, including when the account has no SAs.
		return servAgreementId;
	}

	/*
	 * To create Transfer Adjustment
	 */

	private Adjustment createTransferAdjustment(ServiceAgreement frmadjSA, AdjustmentType adjType, String adjFee, ServiceAgreement tradjSA) {

		// Errors while freezing are printed and rethrown. invoke ignores the returned adjustment
		// and later finds it through getAdjID.
		CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
		try{
			frozenAdj.setServiceAgreement(frmadjSA);
			frozenAdj.setAdjustmentType(adjType);
			// The amount is the text of the case characteristic, turned into Money here.
			frozenAdj.setAdjustmentAmount(new Money(adjFee));
			frozenAdj.setAdjustmentDate(this.getSystemDateTime().getDate());
			// Bool.FALSE makes a zero amount not allowed for this adjustment.
			frozenAdj.setAllowZeroAmount(Bool.FALSE);
			// Setting a second SA makes the frozen adjustment a transfer from frmadjSA to tradjSA.
			frozenAdj.setTransferServiceAgreement(tradjSA);
			frmadjSA.createFrozenAdjustment(frozenAdj);
		}catch(Exception e){
			e.printStackTrace();
			// Runtime exceptions are rethrown as they are and checked ones are wrapped, so callers
			// see only unchecked exceptions.
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
		// Returns the adjustment the data object holds after createFrozenAdjustment.
		return frozenAdj.getAdjustment();
	}
	
	/**
	 * Collects ids of adjustments whose frozen AD financial transactions sit on any SA of
	 * accountId, have no bill id, and were created after the account's latest bill.
	 */
	private List<Adjustment_Id> getAdjID(){
		List<Adjustment_Id> adjustment_Id = new ArrayList<Adjustment_Id>();
		
		// The join to ci_bill repeats each row once per bill, and DISTINCT removes the repeats. If
		// the account has no bill, the max subquery yields NULL and no row matches, so the list
		// comes back empty.
		PreparedStatement preparedStatement = createPreparedStatement("select distinct ADJ.ADJ_ID from ci_bill bl,  ci_sa sa, ci_ft ft, ci_adj adj where bl.ACCT_ID=sa.acct_id and sa.acct_id=:acctId "
				+ "and  FT.FT_TYPE_FLG='AD' and FT.FREEZE_SW='Y' and trim(FT.bill_id) IS NULL and FT.SA_ID = SA.SA_ID  and ADJ.ADJ_ID = FT.SIBLING_ID and FT.CRE_DTTM> "
				+ "(select max(BILL.CRE_DTTM) from ci_bill bill \t\twhere BILL.ACCT_ID=:acctId) ");

		preparedStatement.bindId("acctId", accountId);
		List<SQLResultRow> adjList = preparedStatement.list();
		for (SQLResultRow row : adjList) {
			// Each trimmed ADJ_ID becomes an Adjustment_Id, kept in query order.
			adjustment_Id.add(new Adjustment_Id(row.get("ADJ_ID").toString().trim()));
			logger.info("adjustment_Id>>>> " + row.get("ADJ_ID").toString().trim());
		}
		logger.info("adjustment_Ids size " + adjustment_Id.size());
		return adjustment_Id;
	}

// To generate offcycle
	@SuppressWarnings("unused")
	
	private String generateOffCycleBillSa(Account_Id accountId, List<ServiceAgreement_Id> saIds) {

		// Builds the same C1-OffCycleBillGenerator add request as generateOffCycleBillL, but lists
		// SA ids under saInfo instead of adjustment ids.
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();

		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");

		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(this.getSystemDateTime().toString());

		Element saInfo = reqRoot.addElement("saInfo");

		for (ServiceAgreement_Id saId : saIds) {
			Element saList = saInfo.addElement("saList");
			saList.addElement("saId").addText(saId.getIdValue());
		}

		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(this.getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(this.getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(this.getSystemDateTime().getDate().toString());
		//add the off-cycle bill generator
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		String offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
		return offCycleGeneratorId;
	}

	/**
	 * Builds an add request for the C1-OffCycleBillGenerator business object in PENDING status for
	 * the account. It uses the system date as cutoff, accounting and bill date, adds one
	 * adjustmentList entry per id, and returns the generator id from the response.
	 */
	private String generateOffCycleBillL(Account_Id accountId, List<Adjustment_Id> adjIds) {

		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();

		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");

		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(this.getSystemDateTime().toString());

		Element saInfo = reqRoot.addElement("adjustmentInfo");

		// An empty list leaves adjustmentInfo with no entries.
		for (Adjustment_Id adjId : adjIds) {
			logger.info("adjustmentId " + adjId.getIdValue());
			Element saList = saInfo.addElement("adjustmentList");
			saList.addElement("adjustmentId").addText(adjId.getIdValue());
		}

		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(this.getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(this.getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(this.getSystemDateTime().getDate().toString());

		logger.info(offCycleBillDocReq.asXML().toString());
		// The document returned by add is read for offCycleBillGeneratorId, which invoke then
		// passes to completeOffCycleBill.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		String offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
		return offCycleGeneratorId;
	}

}
