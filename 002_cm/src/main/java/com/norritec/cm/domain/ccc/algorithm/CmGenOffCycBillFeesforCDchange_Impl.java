/*
 * Charges a fee for a contract demand change and bills it off cycle. invoke reads two case
 * characteristics, chooses a COT_PFEE option by load and computes the fee, then creates a frozen
 * adjustment on the account's EST-NE service agreement. It passes the adjustment id to
 * generateOffCycleBill, which adds a generator business object through BusinessObjectDispatcher.
 * The returned generator id is then used by setOffCycleBillStatus and stored on the case. The
 * checks are nested, so each failed lookup adds its error and skips every later step. setCase must
 * be called first, because invoke reads the case in its first line.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/*
 * Generates an off cycle bill with the fee for a contract demand change.
 * The fee is calculated on 90% of the demand difference, multiplied by the
 * COT_PFEE option value (CT1 if the load is up to 2, CT2 otherwise).
 */


public class CmGenOffCycBillFeesforCDchange_Impl extends CmGenOffCycBillFeesforCDchange_Gen implements EnterStatusAlgorithmSpot {
	private final static Logger logger = LoggerFactory.getLogger(CmGenOffCycBillFeesforCDchange_Impl.class);
	/**
	 * Set only through setCase. It stays null until then, so invoke and setOffCycleBillStatus
	 * depend on that call.
	 */
	ToDoCase toDoCase = null;
	/**
	 * These working values are instance fields rather than locals, and invoke assigns them along
	 * the way.
	 */
	BigDecimal sanctionLoad = BigDecimal.ZERO;
	BigDecimal calulatedAmount = BigDecimal.ZERO;
	Money finalAmount = Money.ZERO;
	CmCommonBusinessComp_Impl commomBusinessComp;
	String optionValue = "";
	/**
	 * The fixed currency used for every fee this class charges.
	 */
	Currency_Id currency_Id = new Currency_Id("RS");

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
	public void setCaseOriginalStatus(CaseStatus arg0) {
	}
	/*  invoke()
	1: Read case chars CD_DIFF and AVL_LOAD; if either is empty, add error.

	2: Read feature config COT_PFEE option CT1 (load <= 2) or CT2 (load > 2);
	   if empty, add error ("FeatureConfigOptVal not present").

	3: calulatedAmount = (|CD_DIFF| * 0.9, rounded up) * optionValue.

	4: Create frozen Adjustment with Amount=finalAmount; AdjustmentType=COT-PFEE; SA=EST-NE SA on Account.
	   Generate Off Cycle Bill with above Adjustment.
	5: Add Off Cycle Bill Generator ID to Case char OFFCYCDN.

	 */
	@Override
	public void invoke() {
		logger.info("CmGenOffCycBillFeesforCDchange Start for CASE_ID= " + toDoCase.getId().getIdValue().trim());
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		String cdDifference = commomBusinessComp.getCaseCharVal(new CharacteristicType_Id("CD_DIFF").getEntity(), toDoCase);
		String load = commomBusinessComp.getCaseCharVal(new CharacteristicType_Id("AVL_LOAD").getEntity(), toDoCase);

		if (isEmptyOrNull(cdDifference) || isEmptyOrNull(load)) {
			logger.info("*** case char CD_DIFF/AVL_LOAD not present");
			addError(MessageRepository.customMessage("case char CD_DIFF/AVL_LOAD not present", "", "", "", ""));
		} else {
			// The load must parse as a number. A non-numeric value throws a NumberFormatException
			// here, not a logged error.
			sanctionLoad = new BigDecimal(load);
			logger.info("*** cdDifference/sanctionLoad= " + cdDifference + "/" + sanctionLoad);

			// compareTo ignores scale, so both "2" and "2.00" select CT1, while "2.5" selects CT2.
			if (sanctionLoad.compareTo(new BigDecimal(2)) <= 0) {
				optionValue = commomBusinessComp.getFeatureConfigOptVal(new FeatureConfiguration_Id("COT_PFEE").getEntity(), "CT1");
			} else {
				optionValue = commomBusinessComp.getFeatureConfigOptVal(new FeatureConfiguration_Id("COT_PFEE").getEntity(), "CT2");
			}

			logger.info("*** optionValue= " + optionValue);

			if (isEmptyOrNull(optionValue)) {
				logger.info("*** FeatureConfigOptVal not present");
				addError(MessageRepository.customMessage("FeatureConfigOptVal not present", "", "", "", ""));
			} else {
				// calulatedAmount = (|CD_DIFF| * 0.9, rounded up) * optionValue
				BigDecimal amount = new BigDecimal(cdDifference).abs().multiply(new BigDecimal("0.9")).setScale(0, BigDecimal.ROUND_UP);
				// Example: with CD_DIFF "-15" and option value "100", 15 × 0.9 = 13.5, which
				// rounds up to 14, giving 14 × 100 = 1400. Because the abs comes first, ROUND_UP
				// acts as a ceiling here. The option value must be numeric as well.
				calulatedAmount = amount.multiply(new BigDecimal(optionValue));

				logger.info("*** calulatedAmount= " + calulatedAmount);
				// Wraps the product in Money, using the single currency held by the field.
				finalAmount = new Money(calulatedAmount, currency_Id);

				//  Calculate SA for EST-NE which will be used to create frozen Adjustment.
				ServiceAgreement_Id sa_Id = commomBusinessComp.getServiceAgreementId("EST-NE", toDoCase.getAccountId());
				// The fee can only be placed on the account's EST-NE service agreement. Without
				// one, no adjustment or bill is created.
				if (notNull(sa_Id)) {
					AdjustmentType_Id adjustmentType_Id = new AdjustmentType_Id("COT-PFEE");
					if (notNull(adjustmentType_Id.getEntity())) {

						// The adjustment is created frozen before the bill request, because the
						// generator request lists it by id.
						Adjustment_Id adj_Id = commomBusinessComp.createFrozenAdjData(sa_Id.getEntity(), adjustmentType_Id.getEntity(), finalAmount);
						logger.info("Created Adjustment Id : " + adj_Id.getIdValue().trim());

						// The bill, its status change and the case characteristic all run only
						// when the new adjustment id resolves to an entity.
						if (notNull(adj_Id.getEntity())) {
							// Create Off Cycle Bill.
							String offCycBill = generateOffCycleBill(toDoCase.getAccountId(), adj_Id);
							// Change status of Off Cycle Bill from Pending to Complete
							setOffCycleBillStatus(offCycBill, "COMPLETE");
							//  Write off Cycle Bill Tracker ID to Case char .
							commomBusinessComp.setDataToCaseChar(offCycBill.trim(), new CharacteristicType_Id("OFFCYCDN").getEntity(), toDoCase);
						} else {
							logger.info("*** Invalid Adjustment Id created ");
							addError(MessageRepository.customMessage("Invalid Adjustment Id created", "", "", "", ""));
						}
					} else {
						logger.info("*** Invalid Adjustment Type= " + "COT-PFEE");
						addError(MessageRepository.customMessage("Invalid Adjustment Type= " + "COT-PFEE", "", "", "", ""));
					}
				} else {
					logger.info("*** NonEnergy SA EST-NE not present on this acct ");
					addError(MessageRepository.customMessage("NonEnergy SA EST-NE not present on this acct", "", "", "", ""));
				}
			}
		}
		// Logged on every path, including those that added an error.
		logger.info("CmGenOffCycBillFeesforCDchange End ");
	}

	/**
	 * Builds a C1-OffCycleBillGenerator add request in PENDING status and returns the generator id
	 * read from the dispatcher's response. The cutoff, accounting and bill dates are all the
	 * current system date, and estimates are not allowed.
	 */
	private String generateOffCycleBill(Account_Id actId, Adjustment_Id adj_Id) {
		String offCycleGeneratorId = null;
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();

		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(actId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

		Element adjInfo = reqRoot.addElement("adjustmentInfo");
		// Without an adjustment id, an empty adjustmentInfo element is still sent.
		if (notNull(adj_Id)) {
			Element adjList = adjInfo.addElement("adjustmentList");
			adjList.addElement("adjustmentId").addText(adj_Id.getIdValue());
		}

		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

		// The response document replaces the empty one created above. The generator id is read
		// from its root, so a response without that element returns null.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");

		return offCycleGeneratorId;
	}

	/**
	 * Sends an update for the same generator, with the case's account and the requested status.
	 * Any exception is caught and only logged, so invoke goes on to store the generator id even
	 * when the status change fails.
	 */
	private void setOffCycleBillStatus(String offCycleGeneratorId, String boStatus) {
		logger.info("*** setOffCycleBillStatus(" + offCycleGeneratorId + ")");

		try {
			Document offCycBillStatusReq = DocumentHelper.createDocument();
			Document offCycBillStatusRes = DocumentHelper.createDocument();

			Element reqRoot = offCycBillStatusReq.addElement("C1-OffCycleBillGenerator");
			reqRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(toDoCase.getAccountId().getIdValue());
			reqRoot.addElement("boStatus").addText(boStatus);
			reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

			offCycBillStatusRes = BusinessObjectDispatcher.update(offCycBillStatusReq);
		} catch (Exception e) {
			logger.info("*** Exception= " + e.getMessage());
		}
	}
}
