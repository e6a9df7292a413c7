/*
 * Case enter-status algorithm that charges reconnection and disconnection fees to an account and
 * bills them at once. invoke takes the account from the case set through setCase and picks the
 * first matching fee service agreement. It derives a sanctioned load in kW and a supply type from
 * the account's utility service agreement. Those two values choose a feature configuration option
 * whose RCON_DIS_CH value is the fee. A non-zero fee creates a RECONCHG and a DISCFEE adjustment,
 * which are placed on one off-cycle bill generator that is added as pending and then updated to
 * complete.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmAdjOffCyc_Impl extends CmAdjOffCyc_Gen implements EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmAdjOffCyc_Impl.class);
	/**
	 * Set by setCase and read at the start of invoke, so setCase must come first.
	 */
	ToDoCase toDoCase = null;
	CCBUtils ccbUtils = new CCBUtils();
	Account_Id acctId = null;
	/**
	 * Supply type read from the utility SA's PUROFSUP characteristic; it keeps its current value,
	 * initially empty, when that characteristic type does not exist.
	 */
	String suppyType = "";
	BigDecimal sanctionload = null;
	/**
	 * Option code F1, F2 or F3 chosen in invoke from the supply type and the load; it is left
	 * unchanged when suppyType is null.
	 */
	String featureConfigOptionType;
	CMFeatureConfigurationValue_Impl fetureConfigObject = new CMFeatureConfigurationValue_Impl();
	String featureConfigValue;
	String reconadj ="RECONCHG";
	String disconadj ="DISCFEE";
	/**
	 * Ids of the adjustments created by invoke, which appends the reconnection id and then the
	 * disconnection id before passing the list to generateOffCycleBill.
	 */
	List<Adjustment_Id> adjIdList = new ArrayList<>();
	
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
		toDoCase = paramToDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		logger.info("**--this algo generates adjustment and generates offcyclebill--**");
		logger.info("start of the invoke function");
		BigDecimal defaultload = new BigDecimal("75");
		logger.info("default Load " + defaultload);
		logger.info("**--this algo generates adjustment and generates offcyclebill--**");
		acctId = toDoCase.getAccountId();
		String accID = acctId.getIdValue();
		logger.info("fetched account id " + acctId);
		logger.info("**---getting said for adjument creation---**");
		// Only the first SA returned by firstRow is used when the account has several SAs of the
		// listed types and statuses.
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.serviceAgreementType.id.saType in ('DV-AFEE','PU-AFEE','PV-AFEE','MV-AFEE') and sa.status in ('20', '30', '40', '50','60') and sa.account.id=:acct ");

		saQuery.bindId("acct", (StringId) acctId);
		
		ServiceAgreement qweryrow = saQuery.firstRow();
		// A missing SA is reported through addError with the SaNotFound message.
		if (isNull(qweryrow)) {
			addError(MessageRepository.SaNotFound());
		}
		ServiceAgreement_Id said = qweryrow.getId();
		String saID = said.getIdValue().trim();
		logger.info("service agreement id" + saID);
		logger.info("getting utility sa");
		// The utility SA serves two purposes below: its id keys the contract quantity lookup, and
		// its characteristics give the supply type.
		ServiceAgreement utilityId = ccbUtils.getUtilitySA(acctId);
		String ulitySa =utilityId.getId().getIdValue();
		logger.info("utility sa "+ulitySa);
		logger.info("get purpose type of Id");
		CharacteristicType_Id characteristicTypeForSA = new CharacteristicType_Id("PUROFSUP");
		if (notNull(characteristicTypeForSA.getEntity())) {
			suppyType = ccbUtils.getServiceAgreementCharacteristicValue(utilityId, characteristicTypeForSA.getEntity())
						.trim();
			logger.info("supply type"+ suppyType);
		}
		logger.info("getting sanctioned load of correspnding account");
		
			// The load is in kW, summed over the utility SA's contract quantities.
			sanctionload = getSanctionLoad(ulitySa);
			logger.info("sanctioned load "+sanctionload);
		
		
			
		if (notNull(suppyType)) {
			// Matching is case-insensitive. For the listed supply types, a load of 75 or less
			// gives F2 and more gives F1; for any other supply type, 75 or less gives F3 and more
			// gives F1. Example: HV2 with 80 gives F1, and HV2 with exactly 75 gives F2.
			if (suppyType.equalsIgnoreCase("LMV6") || suppyType.equalsIgnoreCase("HV1")
					|| suppyType.equalsIgnoreCase("HV2") || suppyType.equalsIgnoreCase("HV3")
					|| suppyType.equalsIgnoreCase("HV4")) {
				if (sanctionload.compareTo(new BigDecimal("75")) <= 0) {
					featureConfigOptionType = "F2";
				} else {
					featureConfigOptionType = "F1";
				}
			} else {
				if (sanctionload.compareTo(new BigDecimal("75")) <= 0) {
					featureConfigOptionType = "F3";
				} else {
					featureConfigOptionType = "F1";
				}
			}
		}
		logger.info("featureConfigOptionType="+featureConfigOptionType);
		// The RCON_DIS_CH option value is the fee as text. It is read as a number only for the
		// zero test and passed unchanged as the amount. "100" gives two adjustments of 100 each and
		// "10.5" two of 10.5; a missing or blank value counts as zero.
		featureConfigValue = fetureConfigObject.getOptionValue("RCON_DIS_CH", featureConfigOptionType);
		logger.info("featureConfigValue="+featureConfigValue);
		if(featureConfigValue == null || featureConfigValue.trim().length() == 0
				|| new BigDecimal(featureConfigValue.trim()).compareTo(BigDecimal.ZERO) == 0)
		{
			// A zero fee creates no adjustments and no bill; only a warning is added.
			addWarning (MessageRepository.zeroAdjustment());
		}else {
		logger.info("creating adjustment for reconnection(RECONCHG)");
			// Reconnection is created before disconnection, and both go on the service agreement
			// found by the query above.
			String reconadjid = createAdjustment(saID, reconadj, featureConfigValue);
			logger.info("adjustment for reconnection"+reconadjid);
			Adjustment_Id ajdrec = new Adjustment_Id(reconadjid);
			logger.info("creating adjustment for disconnection(DISCFEE)");
			String disconadjid = createAdjustment(saID, disconadj, featureConfigValue);
			logger.info("adjustment for disconnection"+disconadjid);
			Adjustment_Id ajddis = new Adjustment_Id(disconadjid);
			adjIdList.add(ajdrec);
			adjIdList.add(ajddis);
			logger.info("creating offcycle bill and complete bill for recreconnection and disconnection");
			// The generator must be added before it can be completed, because completion needs the
			// generator id returned here.
			String offcycleID = generateOffCycleBill(acctId,adjIdList);
			logger.info("offcycleBillID**********"+offcycleID);
			completeOffCycleBill(offcycleID, accID);
			logger.info("offcyclebill Completed");
			}
	}
	
	 /**
	  * Sums the SA's contract quantities after converting each to kW, keeping only positive
	  * converted values and rounding the running total to two places, half up, after each
	  * addition. Example: SANCKVA 100 and SANCBHP 10 give 90.00, then 90.00 + 7.457 = 97.457,
	  * rounded to 97.46. An SA with no rows gives zero.
	  */
	 private BigDecimal getSanctionLoad(String serviceAgreeId) {
		 BigDecimal load = BigDecimal.ZERO;
		    PreparedStatement preparedStatement = null;

		    // Contract quantities of the SA from CI_SA_CONT_QTY
		    String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";

		    preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		    preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		    List<SQLResultRow> contQtyList = preparedStatement.list();

		    Iterator<SQLResultRow> iterator = contQtyList.iterator();
		    SQLResultRow sqlResult = null;
		    BigDecimal contQty = null;
		    String constQtyType = null;
		    while (iterator.hasNext()) {
		        sqlResult = iterator.next();
		        contQty = sqlResult.getBigDecimal("CONT_QTY");
		        constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
		        if (notNull(constQtyType)) {
		            // convert to KW
		            contQty = convertBHPandKVAToKW(constQtyType, contQty);
		            // Rows with an unrecognised type code convert to zero and so add nothing, as
		            // do zero or negative quantities.
		            if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
		                load = load.add(contQty).setScale(2, BigDecimal.ROUND_HALF_UP);
		            }
		        }
		    }
		    logger.info("Sanction Load is >>>>>  "+ load);
		    return load;
		}
	 /**
	  * Converts by type code, compared case-insensitively: SANCKVA is multiplied by 0.9, SANCBHP
	  * by 0.7457, and SANCKW is kept unchanged; any other code returns zero rather than the input.
	  */
	 private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount) {
			// convert to KW
			BigDecimal amontPerKW = BigDecimal.ZERO;
			if (uom.equalsIgnoreCase("SANCKVA")) {
				/*
				 * 1KVA = 0.9KW
				 */
				amontPerKW = amount.multiply(new BigDecimal("0.9"));

			} else if (uom.equalsIgnoreCase("SANCBHP")) {
				/*
				 * 1HorsePower = 0.7457KW
				 */
				amontPerKW = amount.multiply(new BigDecimal("0.7457"));

			} else if (uom.equalsIgnoreCase("SANCKW")) {
				/*
				 * Already in KW
				 */
				amontPerKW = amount;
			}
			return amontPerKW;

		}
	 
	 /**
	  * Runs the C1-CreateAdjustmentWithAppr business service with the SA id, adjustment type and
	  * amount text, and returns the adjustmentId from the response root. dom4j's valueOf yields an
	  * empty string when that element is missing. Any exception is printed and the method returns
	  * null, so callers see no thrown error.
	  */
	 private String createAdjustment(String adjSA, String adjType, String adjFee)
	 {	String adjustment_Id = null;
     	String msg = null;
     	try{
     		Document request = DocumentHelper.createDocument();

     		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
     		root.addElement("saId").addText(adjSA);
     		root.addElement("adjustmentType").addText(adjType);
     		root.addElement("adjustmentAmount").addText(adjFee);

     		Document result = BusinessServiceDispatcher.execute(request);

     		root = result.getRootElement();


     		adjustment_Id = root.valueOf("adjustmentId");
     		
     	} catch (Exception e) {
     		e.printStackTrace();
     	}

   		return adjustment_Id;
   		
	}

	/**
	 * Adds a C1-OffCycleBillGenerator business object in PENDING status for the account, with one
	 * adjustmentList element per adjustment id in list order. The current system date is used as
	 * cutoff, accounting and bill date. The method returns the offCycleBillGeneratorId text from
	 * the response.
	 */
	private String generateOffCycleBill(Account_Id accountId, List<Adjustment_Id> adjIdList) {

		logger.info("***---Start of generateOffCycleBill Function ---***");
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		Element saInfo = reqRoot.addElement("adjustmentInfo");
		for (Adjustment_Id adjId : adjIdList) {
			Element saList = saInfo.addElement("adjustmentList");
			saList.addElement("adjustmentId").addText(adjId.getIdValue());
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

		// The id is trimmed only for logging; the returned value is left as read.
		logger.info("***---OffCycle Bill generated  ---***" + offCycleGeneratorId.trim());
		return offCycleGeneratorId;
	}

	/**
	 * Updates the generator to COMPLETE using its id and the account id as text; the update
	 * response is not used.
	 */
	private void completeOffCycleBill(String offCycleGeneratorId, String acctId) {
		logger.info("***---Start of completeOffCycleBill Function ---***");
		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Document completeOffCycBillres = DocumentHelper.createDocument();
		Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(acctId);
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
		logger.info("***---End of completeOffCycleBill Function ---***");
	}
}
