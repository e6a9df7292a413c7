/*
 * Reads an old and a new service agreement id, a proposed category and a proposed supply type from
 * case characteristics, and creates a cash-deposit service agreement for the case's account. The
 * deposit is billed through an off-cycle bill. Its amount is a configured per-unit rate multiplied
 * by the new agreement's whole-number sanctioned load. When the old agreement's financial
 * transactions sum to a negative amount, part or all of that amount is moved across: a deposit
 * control, a tender control and a cash payment are created, an adjustment is raised on the old
 * agreement and billed, and both controls are balanced. Intermediate results pass between the
 * helper methods through instance fields, so each helper depends on the call order fixed in
 * invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Runs as an enter-status algorithm. The framework hands over the case through setCase and then
 * calls invoke. The next-status, transition-condition and auto-transition getters all return null,
 * so the algorithm's only effect is the records it creates and updates.
 */
public class CmTempToPermanentDepositeSaCreate_Impl extends CmTempToPermanentDepositeSaCreate_Gen
		implements EnterStatusAlgorithmSpot {
	/**
	 * Case being processed, stored by setCase. Most helpers read its account, premise or id, so
	 * invoke must not run before setCase.
	 */
	ToDoCase todocase = null;
	CCBUtils ccbUtils = new CCBUtils();

	Logger logger = LoggerFactory.getLogger(CmTempToPermanentDepositeSaCreate_Impl.class);

	/**
	 * Loaded in invoke from the ids held in case characteristics. The old agreement supplies the
	 * ending balance. The new agreement supplies the sanctioned load.
	 */
	ServiceAgreement oldUtilitySA = null;
	ServiceAgreement newUtilitySA = null;
	String newSAId = null;
	String oldSAId = null;
	/**
	 * Created fresh in getDepositFeeOptionValue and used only there, to read the rate stored for
	 * the chosen security deposit option key.
	 */
	private CMFeatureConfigurationValue_Impl featureConfigValue;
	String purposeOfSupply;
	/**
	 * Total sanctioned load of the new agreement in kW, at one decimal place, from
	 * getSanctionLoad. It must be set before getDepositFeeOptionValue runs, which reads it.
	 */
	BigDecimal sanctionedLoad = null;
	/**
	 * Generator id returned by generateOffCycleBill and sent back by completeOffCycleBill. It
	 * stays empty when generation throws.
	 */
	String offCycleGeneratorId = "";
	/**
	 * Deposit control, tender control and payment event created on the pay-off path. They are
	 * linked to each other and later balanced. Each stays null if its creation throws.
	 */
	DepositControl depositControl;
	TenderControl tenderControl;
	PaymentEvent payEvnt;


	/**
	 * Active or reactivated cash-deposit agreement found on the account after createDepsa. It is
	 * the target of the first off-cycle bill and of the SYNC adjustment cancellation.
	 */
	ServiceAgreement depositSA = null;
	/**
	 * Amount billed on the new deposit agreement. Every branch of the balance check in invoke sets
	 * it to the security amount.
	 */
	double finaldepamount;
	/**
	 * Amount moved off the old agreement. It is the security amount when the negative balance's
	 * absolute value meets or exceeds it, otherwise the whole absolute balance. It is set only on
	 * the negative-balance paths.
	 */
	BigDecimal finalPayOffAmount;
	/**
	 * "Y" when the ending balance is negative, which enables the To Do, payment, adjustment and
	 * control steps. "N" for a zero or positive balance.
	 */
	String payflg;
	String adjFlg;
	/**
	 * Absolute value of a negative ending balance rounded half-up to two decimals. A positive
	 * balance is copied unchanged.
	 */
	BigDecimal positiveEndingBlance;
	private static final String LOC_TYPE_CHAR = "LOCTYPE";
	/**
	 * Location type read from the premise by getLocationType. It stays null when the case has no
	 * premise entity or the premise has no LOCTYPE characteristic, and then neither the rural nor
	 * the urban option key can be chosen.
	 */
	private String locTypeCharVal = null;
	/**
	 * Proposed category and proposed supply type codes from case characteristics. Together with
	 * the load they select the security deposit option key.
	 */
	String procat;
	String prost;
	/**
	 * Adjustment id parsed from the setAdjustment response and passed to
	 * genOffCycBillForAdjustment. It stays empty if the adjustment call throws.
	 */
	String adjId = "";
	/**
	 * To Do type set by getToDoType from the account's division. It stays null for any division
	 * not mapped there, and invoke then skips To Do creation.
	 */
	String to_do_typ = null;
	/**
	 * Entry created by createToDo and completed right afterwards by completeToDO.
	 */
	ToDoEntry toDoEntry = null;
	/**
	 * Switched to "T" only when a negative balance is smaller in magnitude than the security
	 * amount. That case triggers the partial-payment To Do.
	 */
	String todoFlg = "F";

	/**
	 * No next status is proposed; the two getters below likewise supply no transition condition
	 * and no auto-transition flag.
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

	/**
	 * Must be called before invoke, since the stored case is dereferenced throughout the run.
	 */
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.todocase = paramToDoCase;
	}

	/**
	 * The original status is ignored; nothing in the algorithm depends on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {
		logger.info("***start of the code*****");
		logger.info("Fetchinh old and new sa id from case char");
		// Both agreement ids come from case characteristics whose types are supplied by the
		// generated parent's getters. The proposed category and supply type use the fixed
		// characteristic types PROPCAT and PROPSTCD.
		newSAId = this.ccbUtils.getCaseCharVal(getNewSACharTypeName(), this.todocase);
		oldSAId = this.ccbUtils.getCaseCharVal(getOldSACharTypeName(), this.todocase);
		this.procat = this.ccbUtils.getCaseCharVal(new CharacteristicType_Id("PROPCAT").getEntity(),this.todocase);
		this.prost = this.ccbUtils.getCaseCharVal(new CharacteristicType_Id("PROPSTCD").getEntity(),this.todocase);
		oldUtilitySA = new ServiceAgreement_Id(oldSAId).getEntity();
		newUtilitySA = new ServiceAgreement_Id(newSAId).getEntity();
		logger.info(new StringBuilder().append("proposed category").append(this.procat).toString());
		logger.info(new StringBuilder().append("proposed supply type").append(this.prost).toString());
		logger.info(new StringBuilder().append("old sa id").append(this.oldUtilitySA).toString());
		logger.info(new StringBuilder().append("New sa id").append(this.newUtilitySA).toString());
		// Ending balance is the sum of current amounts of all financial transactions on the old
		// agreement. It is zero when there are none.
		BigDecimal endingBalnce = getDepositAmt(oldUtilitySA.getId().getIdValue().trim());
		logger.info(new StringBuilder().append("ending balance is").append(endingBalnce).toString());
		// The load must be computed here, before the security amount, because
		// getDepositFeeOptionValue reads it from the field rather than taking a parameter.
		sanctionedLoad = getSanctionLoad(newUtilitySA.getId().getIdValue());
		logger.info(new StringBuilder().append("sanctionLoad ").append(sanctionedLoad).toString());
		// Security amount is the option rate multiplied by the truncated load. It is zero when no
		// option key matches, in which case an error has been reported.
		int sercurityAmount = getDepositFeeOptionValue();
		logger.info(new StringBuilder().append("security amount").append(sercurityAmount).toString());
		CisDivision_Id discomm = todocase.getAccountId().getEntity().getDivisionId();
		String discom = discomm.getIdValue().trim();
		logger.info(new StringBuilder().append("*****discom**********").append(discom).toString());
		String satype = null;
		// The account's division decides the deposit agreement type code. Three divisions have
		// their own codes, and any other division falls through to the last code.
		if (discom.equals("PVVNL")) {
			satype = "PV-DEP";
		} else if (discom.equals("MVVNL")) {
			satype = "MV-DEP";
		} else if (discom.equals("DVVNL")) {
			satype = "DV-DEP";
		} else {
			satype = "PU-DEP";
		}
		logger.info(new StringBuilder().append("final satype is ").append(satype).toString());

		logger.info("validation for security fee");

		// A negative ending balance on the old SA is compared with the security amount to decide what is paid off
		int endingSign = endingBalnce.signum();
		// A zero balance leaves positiveEndingBlance unset. The comparisons below read it only
		// when the sign is negative, because each of them first tests endingSign.
		if (endingSign == -1) {
			logger.info("ending balance in negative");
			positiveEndingBlance = endingBalnce.abs().setScale(2, 4);
		} else if (endingSign == 1) {
			logger.info("ending balance in positive");
			positiveEndingBlance = endingBalnce;
		}
		// Example: balance -1500.00 and security 1000. The absolute value 1500.00 exceeds 1000, so
		// only 1000 is paid off the old agreement.
		if ((endingSign == -1) && (positiveEndingBlance.compareTo(BigDecimal.valueOf(sercurityAmount)) == 1)) {
			logger.info("when ending balance is negetive and greater then security amount");
			finaldepamount = sercurityAmount;
			finalPayOffAmount = BigDecimal.valueOf(sercurityAmount);
			payflg = "Y";
			logger.info("Off cycle Bill, Payment and Adjustment will create");
		} else if ((endingSign == -1) && (positiveEndingBlance.compareTo(BigDecimal.valueOf(sercurityAmount)) == 0)) {
			logger.info("when ending balance is negetive and equal to security amount");
			finaldepamount = sercurityAmount;
			finalPayOffAmount = BigDecimal.valueOf(sercurityAmount);
			payflg = "Y";
			logger.info("Bill, Payment and Adjustment will create");
		} else if ((endingSign == -1) && (positiveEndingBlance.compareTo(BigDecimal.valueOf(sercurityAmount)) == -1)) {
			logger.info("when ending balance is negetive and less then security amount");
			finaldepamount = sercurityAmount;
			finalPayOffAmount = endingBalnce.abs().setScale(2, 4);
			payflg = "Y";
			todoFlg = "T";
			logger.info("Bill, Payment and Adjustment All will create");
		} else if ((endingSign == 1) || (endingSign == 0)) {
			logger.info("when ending balance is positive");
			finaldepamount = sercurityAmount;
			payflg = "N";
		}
		logger.info(new StringBuilder().append("deposite amount to pay is ").append(finaldepamount).toString());
		

		// The deposit agreement is always created for the full security amount. createDepsa
		// returns nothing, so the new agreement is found again by querying the account's
		// agreements.
		createDepsa(todocase.getAccountId(), finaldepamount, satype);
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", (SimpleKeyedBusinessEntity) todocase.getAccountId().getEntity());
		// Keeps an agreement whose service type is M, whose type has the cash-deposit special
		// role, and which is active or reactivated. If several match, the last one returned by the
		// query wins.
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("M"))
					&& (serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit())) {
				if ((serviceAgreement.getStatus().isActive()) || (serviceAgreement.getStatus().isReactivated())) {
					depositSA = serviceAgreement;
				}
			}
		}
		logger.info(new StringBuilder().append("created deposite id is ").append(depositSA.getId()).toString());

		// The deposit agreement is billed off-cycle and the bill completed, both through
		// business-object calls. Pending changes are then saved before the adjustment query runs.
		generateOffCycleBill();
		completeOffCycleBill();
		saveChanges();


		// Cancels the first SYNC-type adjustment on the deposit agreement, unless it is already
		// canceled.
		cancelSYNCAdjustment();

		if (payflg.equalsIgnoreCase("Y")) {
			if (todoFlg.equalsIgnoreCase("T")) {
				logger.info("creating todo for partial payment");
				logger.info("fetching discom todo type ");
				// getToDoType fills to_do_typ. For an unmapped division it stays null and the To
				// Do block is skipped.
				getToDoType();
				logger.info(new StringBuilder().append("***---ToDoType Fetched ---***").append(to_do_typ).toString());
				if (notNull(to_do_typ)) {
					logger.info("*****create todo****");
					// The To Do is created and immediately completed. This leaves a completed
					// entry recording the partial pay-off amount against the case and account.
					createToDo(finalPayOffAmount.toString());
					logger.info(new StringBuilder().append("***---toDoEntry Fetched ---***")
							.append(toDoEntry.getId().getIdValue()).toString());
					completeToDO();
					logger.info("***---ToDoEntry Completed ---***");
				}
			}
			logger.info(new StringBuilder().append("final pay off amount is ").append(finalPayOffAmount).toString());
		
			// The deposit control must exist before the tender control, which references it. The
			// tender control must exist before the payment's tenders are moved onto it.
			createDepositControl();
			if (this.notNull(depositControl)) {
				createTenderControl(depositControl);
			} else {
				addError(MessageRepository.depositContrlreqd());
			}
			if (!this.notNull(tenderControl)) {
				addError(MessageRepository.tenderContrlreqd());
			}
			// Cash payment of the pay-off amount by the case's account. Its tenders are then
			// linked to the new tender control, and both controls receive the current creation and
			// balanced times through direct SQL.
			createPayment(finalPayOffAmount.toString());
			updatePaymentwithTenderControl(payEvnt.getId(), tenderControl);
			updateDate(depositControl, tenderControl);

			// Adjustment on the old agreement for the same pay-off amount, using the adjustment
			// type from the generated parent's getter. The adjustment id is then billed through
			// its own off-cycle bill, which is completed next.
			setAdjustment(oldSAId, getAdjustmetType().trim(), finalPayOffAmount.toString());
			
			String offCycleBillForAdj = genOffCycBillForAdjustment(todocase.getAccountId(), adjId);
			logger.info(new StringBuilder().append("offcycle bill create for adjustment").append(offCycleBillForAdj)
					.toString());
			comOffCycBillForAdjustment(todocase.getAccountId(), offCycleBillForAdj);
			logger.info("complete OffCyc Bill For Adjustment");


			logger.info("++++Logic start to balanced tender and deposite control+++++");

			// Each control passes through balancing-in-progress to balanced. Its ending balance is
			// set to the pay-off amount, which equals the single cash tender created by
			// createPayment.
			if (this.notNull(this.tenderControl)) {
				changeTenderStatusbBalanceinProgress(this.tenderControl, this.finalPayOffAmount.toString());
				changeTenderStatusBalance(this.tenderControl, this.finalPayOffAmount.toString());
			} else {
				addError(MessageRepository.tenderContrlreqd());
			}
			if (this.notNull(this.depositControl)) {
				changeDepositStatusbBalanceinProgress(this.depositControl, this.finalPayOffAmount.toString());
				changeDepositStatusBalance(this.depositControl, this.finalPayOffAmount.toString());
			} else {
				addError(MessageRepository.depositContrlreqd());
			}
			logger.info("++++Logic end to balanced tender and deposite control+++++");
		}
		logger.info("End of the code");
	}

	/**
	 * Chooses a security deposit option key from the consumer type, proposed category, proposed
	 * supply type, truncated sanctioned load and premise location. It reads that key's value from
	 * the NC-SECR-DEP feature configuration and returns the value multiplied by the load. The
	 * location is refreshed through getLocationType on each call.
	 */
	private int getDepositFeeOptionValue() {
		logger.info("deposite fee method start");
		// intValue truncates the fraction. For example, a load of 2.9 becomes 2, and that 2 both
		// selects the branch and multiplies the rate.
		int sanctionLoad = sanctionedLoad.intValue();
		logger.info(new StringBuilder().append("sanctioned load set for deposite fee method is ")
				.append(sanctionLoad).toString());
		// Consumer type comes from the account's CONST characteristic through getPersConsumerType.
		String ConType = getPersConsumerType();
		String SD = null;
		int OptionValue = 0;
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		String ps = this.procat;
		logger.info(new StringBuilder().append("purpose Of Supply set for deposite fee method is ")
				.append(this.purposeOfSupply).toString());

		String stTypeCode = this.prost;
		// Fills locTypeCharVal, which only the rural and urban LMV1 branches read.
		getLocationType();
		// Maps category, supply type, load and location to the security deposit option key
		if ((sanctionLoad <= 1) && (ConType.trim().equals("BPL"))
				&& (ps.trim().equalsIgnoreCase("LMV1"))) {
			// Branches are tested in order and the first match wins. An LMV1 BPL consumer with a
			// load of 0 or 1 takes this key before any location check.
			SD = "SDC1";
		}

		else if ((ps.trim().equalsIgnoreCase("LMV1")) && (sanctionLoad > 2)) {
			// LMV1 loads above 2 take this key whatever the location. A load of 2, or a non-BPL
			// load of 0 or 1, falls through to the rural and urban checks.
			SD = "SDC2";
		}

		else if (ps.trim().equalsIgnoreCase("LMV5")) {
			SD = "SDC3";
		}

		else if (ps.trim().equalsIgnoreCase("LMV4")) {
			SD = "SDC4";
		}

		else if (ps.trim().equalsIgnoreCase("LMV8")) {
			SD = "SDC5";
		}

		else if (ps.trim().equalsIgnoreCase("LMV7")) {
			SD = "SDC6";
		}

		else if ((ps.trim().equalsIgnoreCase("LMV1")) && locTypeCharVal != null && (locTypeCharVal.trim().equalsIgnoreCase("Rural"))
				&& (sanctionLoad <= 2)) {
			// Reached only for LMV1 loads of 2 or less that did not take the first key. A location
			// other than rural or urban leaves SD null.
			SD = "SDC9";
		}

		else if ((ps.trim().equalsIgnoreCase("LMV1")) && locTypeCharVal != null && (locTypeCharVal.trim().equalsIgnoreCase("Urban"))
				&& (sanctionLoad <= 2)) {
			SD = "SD10";
		}

		else if ((ps.trim().equalsIgnoreCase("LMV2"))
				&& ((stTypeCode.trim().equalsIgnoreCase("20"))
						|| (stTypeCode.trim().equalsIgnoreCase("22"))
						|| (stTypeCode.trim().equalsIgnoreCase("27")))) {
			// LMV2 splits on supply type: 20, 22 or 27 here, 24 in the next branch. Any other LMV2
			// supply type gets no key.
			SD = "SD11";
		}

		else if ((ps.trim().equalsIgnoreCase("LMV2")) && (stTypeCode.trim().equalsIgnoreCase("24"))) {
			SD = "SD12";
		}

		else if (ps.trim().equalsIgnoreCase("LMV6")) {
			SD = "SD13";
		}

		else if (ps.trim().equalsIgnoreCase("HV1")) {
			SD = "SD14";
		}

		else if (ps.trim().equalsIgnoreCase("HV2")) {
			SD = "SD15";
		}

		else if ((ps.trim().equalsIgnoreCase("HV3"))
				&& (stTypeCode.trim().equalsIgnoreCase("H31"))) {
			// HV3 needs supply type H31 or H32. Any other HV3 supply type leaves SD null.
			SD = "SD16";
		}

		else if ((ps.trim().equalsIgnoreCase("HV3"))
				&& (stTypeCode.trim().equalsIgnoreCase("H32"))) {
			SD = "SD17";
		}

		else if (ps.trim().equalsIgnoreCase("HV4")) {
			SD = "SD18";
		}

		else if ((ps.trim().equalsIgnoreCase("LMV3"))
				&& ((stTypeCode.trim().equalsIgnoreCase("33")) || (stTypeCode.trim()
						.equalsIgnoreCase("36")))) {
			// LMV3 splits on supply type pairs: 33 or 36 here, 34 or 37 next, 35 or 38 after that.
			SD = "SD19";
		}

		else if ((ps.trim().equalsIgnoreCase("LMV3"))
				&& ((stTypeCode.trim().equalsIgnoreCase("34")) || (stTypeCode.trim()
						.equalsIgnoreCase("37")))) {
			SD = "SD20";
		}

		else if ((ps.trim().equalsIgnoreCase("LMV3"))
				&& ((stTypeCode.trim().equalsIgnoreCase("35")) || (stTypeCode.trim()
						.equalsIgnoreCase("38")))) {
			SD = "SD21";
		}

		else if ((ConType.trim().equals("DEPARTMENTAL"))
				&& (ps.trim().equalsIgnoreCase("LMV10"))) {
			// Departmental consumers in LMV10 reuse the same option key as the BPL LMV1 case.
			SD = "SDC1";
		}

		if (SD != null) {
			logger.info(new StringBuilder().append("value of sd ").append(SD)
					.toString());

			// The configured value must be an integer string, since Integer.parseInt throws
			// NumberFormatException on anything else. Example: a value of 300 with a load of 3
			// gives 900 at the return.
			OptionValue = Integer.parseInt(this.featureConfigValue.getOptionValue(
					"NC-SECR-DEP", SD));
			logger.info(new StringBuilder().append("option value").append(OptionValue)
					.toString());
		}

		else {
			// With no key the rate stays 0, so the method returns 0 after reporting the error.
			addError(MessageRepository.invalidPurphaseofSupply());
		}

		return OptionValue * sanctionLoad;


	}


	/**
	 * Reads the account's CONST characteristic joined to its characteristic type. An ADV-flagged
	 * type supplies the ad hoc value and a DFV-flagged type supplies the predefined value. When
	 * several rows come back, the last one processed wins.
	 */
	private String getPersConsumerType() {
		String perType = null;
		PreparedStatement selectStatement = createPreparedStatement(
				"select charType.CHAR_TYPE_FLG,acct.CHAR_VAL,acct.ADHOC_CHAR_VAL ,acct.CHAR_TYPE_CD from CI_ACCT_CHAR acct ,CI_CHAR_TYPE charType where (acct.CHAR_TYPE_CD=:charTypeCd AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and acct.ACCT_ID =:acctId ");
		selectStatement.bindId("acctId", (StringId) todocase.getAccountId());
		selectStatement.bindString("charTypeCd", "CONST", "CHAR_TYPE_CD");
		List<SQLResultRow> rows = selectStatement.list();
		if (rows.size() > 0) {
			for (SQLResultRow seqrow : rows) {
				String charFlg = seqrow.getString("CHAR_TYPE_FLG").toString().trim();
				if (charFlg.equalsIgnoreCase("ADV")) {
					perType = seqrow.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					perType = seqrow.getString("CHAR_VAL");
				}
			}
		} else {
			// No matching rows reports an error and leaves the result null.
			addError(MessageRepository.personConsumerTypeRequired());
		}

		logger.info(new StringBuilder().append("person conumer type is").append(perType)
				.toString());
		return perType;
	}

	/**
	 * Sums every contract quantity of the agreement after converting it to kW. Only positive
	 * converted values are added, and the running total is rounded half-up to one decimal after
	 * each addition. Example: SANCKW 2 and SANCKVA 5 give 2.00 + 4.50 = 6.5.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
		preparedStatement = this.createPreparedStatement(sanctionLoadQuery.toString());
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
			// Quantity types without a conversion come back as 0.00 and are skipped by the
			// positive check below.
			if (notNull(constQtyType)) {
				contQty = setValToKVAOrKW(constQtyType, contQty);
				if ((notNull(contQty)) && (contQty.compareTo(BigDecimal.ZERO) > 0))
					load = load.add(contQty).setScale(1, 4);
			}
		}
		return load;
	}

	/**
	 * Converts a contract quantity to kW: SANCKW is kept as is, SANCKVA is multiplied by 0.9,
	 * SANCBHP by 0.746, and any other type yields 0. The result is rounded half-up (mode 4) to two
	 * decimals. Example: 5 BHP gives 3.730, which becomes 3.73.
	 */
	private BigDecimal setValToKVAOrKW(String UType, BigDecimal load) {
		BigDecimal totLoadKW = BigDecimal.ZERO;

		if (UType.trim().equalsIgnoreCase("SANCKW")) {
			totLoadKW = load;
		}

		if (UType.trim().equalsIgnoreCase("SANCKVA")) {
			totLoadKW = load.multiply(new BigDecimal("0.9"));
		}
		if (UType.trim().equalsIgnoreCase("SANCBHP")) {
			totLoadKW = load.multiply(new BigDecimal("0.746"));
		}
		return totLoadKW.setScale(2, 4);
	}

	/**
	 * Adds an ACTIVE service agreement of the given type in the account's division, starting on
	 * the process date, with customer read set to NO. The deposit amount becomes the total amount
	 * to bill in the account's currency.
	 */
	private void createDepsa(Account_Id acct, double newDepositAmnt, String saType) {
		logger.info("create new deposite sa start");

		ServiceAgreement_DTO saSd_DTO = new ServiceAgreement_DTO();
		saSd_DTO.setAccountId(acct);
		saSd_DTO.setCurrencyId(acct.getEntity().getCurrency().getId());
		saSd_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
		saSd_DTO.setServiceAgreementTypeId(
				new ServiceAgreementType_Id(acct.getEntity().getDivisionId(), saType));

		saSd_DTO.setStartDate(getProcessDateTime().getDate());
		// Double.toString turns the amount into the Money text, so a deposit of 1000 is passed as
		// "1000.0".
		saSd_DTO.setTotalAmountToBill(new Money(Double.toString(newDepositAmnt),acct.getEntity().getCurrency().getId()));
		saSd_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		saSd_DTO.newEntity();
		logger.info("create new deposite sa end");
	}

	/**
	 * Adds a C1-OffCycleBillGenerator business object in PENDING status, limited to the deposit
	 * agreement. Cutoff, accounting and bill dates are all today, estimates are disallowed and the
	 * billing option is true. The returned generator id is kept for completeOffCycleBill. Any
	 * exception is printed and not rethrown.
	 */
	private void generateOffCycleBill() {
		logger.info("off cycle bill generates start");
		new DateFormat("yyyy-mm-dd");
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();

		try {
			Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");

			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(this.todocase.getAccountId().getIdValue());
			reqRoot.addElement("boStatus").addText("PENDING");
			reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

			Element saInfo = reqRoot.addElement("saInfo");
			Element saList = saInfo.addElement("saList");
			// depositSA must already be set by invoke's query; the bill covers only this
			// agreement.
			saList.addElement("saId").addText(this.depositSA.getId().getIdValue());

			Element generateInfo = reqRoot.addElement("generateInfo");
			generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
			generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
			generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
			generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
			generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

			offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			this.offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
			logger.info("off cycle bill generates end " + this.offCycleGeneratorId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves the generator created by generateOffCycleBill to COMPLETE, using the stored generator
	 * id. It must run after generation. Exceptions are printed and not rethrown.
	 */
	private void completeOffCycleBill() {
		logger.info("complete offcycle bill start");
		try {
			Document completeOffCycBillreq = DocumentHelper.createDocument();
			Document completeOffCycBillres = DocumentHelper.createDocument();

			Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("offCycleBillGeneratorId").addText(this.offCycleGeneratorId);
			updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("accountId").addText(this.todocase.getAccountId().getIdValue());
			updateRequestRoot.addElement("boStatus").addText("COMPLETE");
			updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

			completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
			logger.info("complete offcycle bill end");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates an OPEN online-cashiering deposit control in INR for the current user, with comment
	 * OLD. It then inserts the control's DIVISION characteristic by direct SQL at sequence 10 and
	 * version 1, storing the value both as the characteristic value and as the search value. The
	 * control is kept in the field and also returned.
	 */
	private DepositControl createDepositControl() {
		logger.info("create deposite control start");
		String depCtlId = null;
		String charType = "DIVISION";
		String charVal = null;
		int seqNo = 10;
		int version = 1;
		try {
			DepositControl_DTO depositDTO = new DepositControl_DTO();
			depositDTO.setCreationDateTime(getSystemDateTime());
			depositDTO.setDepositControlStatus(DepositControlStatusLookup.constants.OPEN);
			depositDTO.setCurrencyId(new Currency_Id("INR"));
			depositDTO.setTenderSourceType(TenderSourceTypeLookup.constants.ONLINE_CASHIERING);
			depositDTO.setUserId(getActiveContextUser().getId());
			depositDTO.setComments("OLD");
			this.depositControl = ((DepositControl) depositDTO.newEntity());
			depCtlId = this.depositControl.getId().getIdValue().trim();
		} catch (Exception e) {
			System.out.println(e);
		}
		// The characteristic value is taken from the current user's DIVISION characteristic. If
		// several are present, the last one iterated wins.
		Set userCharSet = getActiveContextUser().getCharacteristics().asSet();
		Iterator userCharIterator = userCharSet.iterator();
		while (userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
			if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("DIVISION")) {
				charVal = userCharacteristic.getCharacteristicValue().trim();
			}
		}
		PreparedStatement createDepChar = createPreparedStatement(" insert into ci_dep_ctl_char   (dep_ctl_id,char_type_cd,seq_num,char_val,version,srch_char_val)  values (:depCtlId, :charType, :seqNo, :charVal, :version, :charVal) ");
		createDepChar.bindString("depCtlId", String.valueOf(depCtlId), "DEP_CTL_ID");
		createDepChar.bindString("charType", charType, "CHAR_TYPE_CD");
		createDepChar.bindBigInteger("seqNo", BigInteger.valueOf(seqNo));
		createDepChar.bindString("charVal", String.valueOf(charVal), "CHAR_VAL");
		createDepChar.bindBigInteger("version", BigInteger.valueOf(version));
		
		createDepChar.executeUpdate();
		logger.info(new StringBuilder().append("create deposit Control End ").append(this.depositControl).toString());

		return this.depositControl;
	}

	/**
	 * Creates an OPEN tender control in INR under the given deposit control, with tender source
	 * OLDDEP and the current user as owner. A creation failure is printed and leaves the field
	 * unchanged.
	 */
	private TenderControl createTenderControl(DepositControl dectl) {
		logger.info("create Tender Control Start");
		String tenderSource = null;
		Set userCharSet = getActiveContextUser().getCharacteristics().asSet();
		Iterator userCharIterator = userCharSet.iterator();
		while (userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
			if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
					.equalsIgnoreCase("CM-TNDR")) {
				tenderSource = userCharacteristic.getAdhocCharacteristicValue().trim();
			}
		}
		try {
			TenderControl_DTO tenderDTO = new TenderControl_DTO();
			tenderDTO.setCreationDateTime(getSystemDateTime());
			tenderDTO.setCurrencyId(new Currency_Id("INR"));
			tenderDTO.setDepositControlId(dectl.getId());
			tenderDTO.setTenderSourceId(new TenderSource_Id("OLDDEP"));
			tenderDTO.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.OPEN);

			tenderDTO.setUserId(getActiveContextUser().getId());
			this.tenderControl = ((TenderControl) tenderDTO.newEntity());
		} catch (Exception e) {
			System.out.println(e);
		}

		logger.info(new StringBuilder().append("create Tender Control End ").append(this.tenderControl).toString());
		return this.tenderControl;
	}

	/**
	 * Records a tender control on the case as a TENDERCN characteristic at sequence 10, holding
	 * the control's id as its foreign-key value.
	 */
	private void updateCaseCharwithTenderControl(TenderControl tndrControl) {
		CaseCharacteristic_DTO caseCharacteristic_Dto = new CaseCharacteristic_DTO();
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(new CharacteristicType_Id("TENDERCN"),
				this.todocase.getId(), BigInteger.TEN);
		caseCharacteristic_Dto.setId(caseCharId);
		caseCharacteristic_Dto.setCharacteristicValueForeignKey1(tndrControl.getId().getIdValue());
		caseCharacteristic_Dto.newEntity();
	}

	/**
	 * Calls the C1-AddPayEvent business service for the case's account, dated today, with the
	 * distribute-and-freeze-if-OK action and one cash tender. It reads payEventId from the
	 * response, stamps the event's creation time with the system time, and stores the event in
	 * payEvnt for the tender linking that follows.
	 */
	private PaymentEvent createPayment(String paymentAmount) {
		logger.info("Create payment start");
		Document request = DocumentHelper.createDocument();
		// Missing account entity or amount reports an error before the request is built.
		if ((this.isNull(this.todocase.getAccountId().getEntity())) || (this.isNull(paymentAmount))) {
			addError(MessageRepository.dataRequiredcmCreatePayment());
		}
		Element root = request.addElement("C1-AddPayEvent");
		root.addElement("payorAccountId").addText(todocase.getAccountId().getIdValue());
		root.addElement("paymentAmount").addText(paymentAmount);
		root.addElement("paymentDate").addText(getSystemDateTime().getDate().toString().trim());
		root.addElement("payEventAction").addText(DistributeActionLookup.constants.DISTRIBUTEAND_FREEZE_IF_OK.toString().trim());
		addTenders(root, paymentAmount);
		logger.info(new StringBuilder().append("request").append(request.asXML()).toString());
		logger.info(new StringBuilder().append("request3").append(request.getText()).toString());
		logger.info(new StringBuilder().append("request").append(request.asXML().toString()).toString());
		try {
			Document result = BusinessServiceDispatcher.execute(request);
			root = result.getRootElement();
		} catch (Exception e) {
			System.out.println(e);
		}
		String paymentEventID = root.elementText("payEventId");
		if (isNull(paymentEventID)) {
			addError(MessageRepository.paymentEventIdRequired());
		}
		PaymentEvent_Id payemntEventId = new PaymentEvent_Id(paymentEventID);

		// The creation time is overwritten through a DTO round trip on the loaded event.
		if (this.notNull(payemntEventId.getEntity())) {
			PaymentEvent_DTO paymentEventDTO = payemntEventId.getEntity().getDTO();
			paymentEventDTO.setCreationDateTime(getSystemDateTime());
			payemntEventId.getEntity().setDTO(paymentEventDTO);
			this.payEvnt = payemntEventId.getEntity();
		} else {
			addError(MessageRepository.paymentEventIdRequired());
		}
		logger.info(new StringBuilder().append("Create payment end").append(this.payEvnt).toString());
		return this.payEvnt;
	}

	/**
	 * Adds one tendersUI element of type CASH for the full amount, so the payment always has a
	 * single tender.
	 */
	private void addTenders(Element root, String paymentAmount) {
		Element tendersList = null;

		tendersList = root.addElement("tendersUI");
		tendersList.addElement("tenderType").addText("CASH");
		tendersList.addElement("tenderedAmount").addText(paymentAmount);
	}

	/**
	 * Points every tender of the payment event at the given tender control, so the payment is
	 * counted under the new controls.
	 */
	private void updatePaymentwithTenderControl(PaymentEvent_Id payEventId, TenderControl tenderControl) {
		logger.info("updatePaymentwithTenderControl Start");
		Query paymentTenders = createQuery( ///NOSONAR
				" from PaymentTender payTender where payTender.paymentEvent=:payEventId ");
		paymentTenders.bindEntity("payEventId", (SimpleKeyedBusinessEntity) payEventId.getEntity());
		Iterator tenderPayment = paymentTenders.list().iterator();
		while (tenderPayment.hasNext()) {
			PaymentTender payTndr = (PaymentTender) tenderPayment.next();
			PaymentTender_DTO payTndrDTO = payTndr.getDTO();
			payTndrDTO.setTenderControlId(tenderControl.getId());
			payTndr.setDTO(payTndrDTO);
		}
		logger.info("updatePaymentwithTenderControl End");
	}

	/**
	 * Direct SQL sets the deposit control's creation and balanced times to now and its user to the
	 * current user. It then sets the same two times on the tender control. The single :date
	 * parameter fills both columns of each statement.
	 */
	private void updateDate(DepositControl depositControl, TenderControl tendercontrol) {
		logger.info("updateDate Start");
		PreparedStatement updateDepositControl = createPreparedStatement(
				" update ci_dep_ctl set cre_dttm=:date , balanced_dttm=:date ,  user_id=:user  where dep_ctl_id=:depCntrl ");
		updateDepositControl.bindDateTime("date", getSystemDateTime());
		updateDepositControl.bindId("depCntrl", (StringId) depositControl.getId());
		updateDepositControl.bindId("user", (StringId) getActiveContextUser().getId());

		updateDepositControl.executeUpdate();
		PreparedStatement updateTenderControl = createPreparedStatement(
				" update ci_tndr_ctl set cre_dttm=:date , balanced_dttm=:date where tndr_ctl_id=:tndrCntrl ");
		updateTenderControl.bindDateTime("date", getSystemDateTime());
		updateTenderControl.bindId("tndrCntrl", (StringId) tendercontrol.getId());
		updateTenderControl.executeUpdate();
		logger.info("updateDate End");
	}

	/**
	 * Looks up SYNC-type adjustments on the deposit agreement. Only the first row is examined, and
	 * it is canceled with reason INAD unless already canceled.
	 */
	private void cancelSYNCAdjustment() {
		logger.info("Inside cancelSYNCAdjustment()");
		Query<Adjustment> qry = createQuery( //NOSONAR
				" from Adjustment adj  where adj.adjustmentType = :adjType  and adj.serviceAgreement = :saId ");

		qry.bindId("adjType", (StringId) new AdjustmentType_Id("SYNC"));
		qry.bindId("saId", (StringId) this.depositSA.getId());
		logger.info(new StringBuilder().append("cancel sync adjustment fetched ").append(qry.listSize()).toString());


		if (qry.listSize() > 0L) {
			logger.info(new StringBuilder().append(
					"cancel sync adjustment started ").append((Object) qry.firstRow()).toString());

			Adjustment adj = null;
			adj = qry.firstRow();
			if (!adj.getAdjustmentStatus().isCanceled()) {
				adj.cancel(new AdjustmentCancelReason_Id("INAD").getEntity());
			}
		}
	}

	/**
	 * Calls the C1-CreateAdjustmentWithAppr business service for the given agreement, type and
	 * amount, and keeps the returned adjustmentId in adjId. Exceptions are logged and not
	 * rethrown, which leaves adjId as it was.
	 */
	private void setAdjustment(String adjSA, String adjType, String adjFee) {
		try {
			logger.info("Inside setAdjustment()");
			Document request = DocumentHelper.createDocument();

			Element root = request.addElement("C1-CreateAdjustmentWithAppr");
			root.addElement("saId").addText(adjSA);
			root.addElement("adjustmentType").addText(adjType);
			root.addElement("adjustmentAmount").addText(adjFee);
			Document result = BusinessServiceDispatcher.execute(request);
			if (result != null) {
				root = result.getRootElement();
				adjId = root.valueOf("adjustmentId").toString();
				logger.info(new StringBuilder().append(" adjustment created").append(adjId).toString());
			}
		} catch (Exception e) {
			logger.error(e);
		}
	}

	/**
	 * Puts the tender control into balancing-in-progress with the amount as its ending balance and
	 * saves. It then writes the same amount to the control's CASH ending-balance row.
	 */
	private void changeTenderStatusbBalanceinProgress(TenderControl tender, String totalDepAmount) {
		logger.info("changeTenderStatusbBalanceinProgress start");
		TenderControl_DTO tdto = tender.getDTO();
		tdto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCING_IN_PROGRESS);

		tdto.setEndingBalance(new Money(totalDepAmount.trim()));
		tender.setDTO(tdto);
		saveChanges();
		TenderEndingBalance_Id tenderEndingBalanceCash = new TenderEndingBalance_Id(tender,
				new TenderType_Id("CASH").getEntity());
		// The ending-balance row is keyed by tender control and CASH tender type. It is added when
		// absent; otherwise its amount is replaced.
		if (this.isNull(tenderEndingBalanceCash.getEntity())) {
			TenderEndingBalance_DTO tnderEndingBallanceCashdto = new TenderEndingBalance_DTO();
			tnderEndingBallanceCashdto.setId(tenderEndingBalanceCash);
			tnderEndingBallanceCashdto.setEndingAmount(new Money(totalDepAmount.trim()));

			tnderEndingBallanceCashdto.newEntity();
		} else {
			TenderEndingBalance_DTO tnderEndingBallanceCashdto = (tenderEndingBalanceCash
					.getEntity()).getDTO();
			tnderEndingBallanceCashdto.setEndingAmount(new Money(totalDepAmount.trim()));
			tenderEndingBalanceCash.getEntity().setDTO(tnderEndingBallanceCashdto);
		}

		logger.info("changeTenderStatusbBalanceinProgress End");
	}

	/**
	 * Puts the deposit control into balancing-in-progress with the amount as its ending balance.
	 * Unlike the tender variant, it does not call saveChanges itself.
	 */
	private void changeDepositStatusbBalanceinProgress(DepositControl deposit, String totalDepAmount) {
		logger.info("changeDepositStatusbBalanceinProgress Start");
		DepositControl_DTO dpto = deposit.getDTO();
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
		dpto.setEndingBalance(new Money(totalDepAmount.trim()));
		deposit.setDTO(dpto);
		logger.info("changeDepositStatusbBalanceinProgress End");
	}

	/**
	 * Marks the tender control BALANCED with the current time, the current user as balancer and
	 * the amount as ending balance, then saves.
	 */
	private void changeTenderStatusBalance(TenderControl tender, String totalDepAmount) {
		logger.info("changeTenderStatusBalance Start");
		TenderControl_DTO tndto = tender.getDTO();
		tndto.setBalancedDateTime(getSystemDateTime());
		tndto.setBalancedUserId(getActiveContextUser().getId());

		tndto.setEndingBalance(new Money(totalDepAmount.trim()));
		tndto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCED);
		tender.setDTO(tndto);
		saveChanges();
		logger.info("changeTenderStatusBalance End");
	}

	/**
	 * Marks the deposit control BALANCED with the current time, the current user as balancer and
	 * the amount as ending balance, without calling saveChanges.
	 */
	private void changeDepositStatusBalance(DepositControl deposit, String totalDepAmount) {
		logger.info("changeDepositStatusBalance Start");
		DepositControl_DTO dpto = deposit.getDTO();

		dpto.setBalancedDateTime(getSystemDateTime());
		dpto.setBalancedUserId(getActiveContextUser().getId());
		dpto.setEndingBalance(new Money(totalDepAmount.trim()));
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCED);
		deposit.setDTO(dpto);
		logger.info("changeDepositStatusBalance End");
	}

	/**
	 * Scans the case premise's characteristics for LOCTYPE and stores the first value found,
	 * returning at once. The log line is therefore reached only when no value was found.
	 */
	private void getLocationType() {
		PremiseCharacteristic premiseCharacteristic = null;
		if (notNull(todocase.getPremiseId().getEntity())) {
			Set premCharSet = this.todocase.getPremiseId().getEntity().getCharacteristics().asSet();
			Iterator premCharIterator = premCharSet.iterator();
			while (premCharIterator.hasNext()) {
				premiseCharacteristic = (PremiseCharacteristic) premCharIterator.next();
				if (premiseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
						.equalsIgnoreCase("LOCTYPE")) {
					locTypeCharVal = premiseCharacteristic.getCharacteristicValue().trim();
					return;
				}

			}
		}

		logger.info("Location Type Char Value : " + locTypeCharVal);
	}

	/**
	 * Sums cur_amt over the agreement's financial transactions, and nvl turns an empty set into 0.
	 * A negative result is what enables the pay-off path in invoke.
	 */
	private BigDecimal getDepositAmt(String saId) {
		BigDecimal bigDecimal = null;
		PreparedStatement prepareStmt = null;
		prepareStmt = createPreparedStatement(
				"select nvl(sum(cur_amt),0) CUR_AMT from ci_ft where SA_id=:saId");
		prepareStmt.bindString("saId", saId, "SA_ID");
		SQLResultRow rows = prepareStmt.firstRow();
		bigDecimal = rows.getBigDecimal("CUR_AMT");
		return bigDecimal;
	}

	/**
	 * Adds a PENDING C1-OffCycleBillGenerator for the account that lists one adjustment instead of
	 * an agreement, with the same date and option settings as generateOffCycleBill. It returns the
	 * new generator id. Unlike the deposit variant, exceptions propagate to the caller.
	 */
	private String genOffCycBillForAdjustment(Account_Id acctId, String adjId) {
		logger.info("******** OffCycleBill Gen. Function fired for adjustment ****************");
		String offCycBillGenId = "";
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(acctId.getIdValue().trim());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		Element saInfo = reqRoot.addElement("adjustmentInfo");
		Element saList = saInfo.addElement("adjustmentList");
		saList.addElement("adjustmentId").addText(adjId.trim());
		Element generateInfo = reqRoot.addElement("generateInfo");

		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		offCycBillGenId = updaterequestRoot.elementText("offCycleBillGeneratorId");
		logger.info(new StringBuilder().append("******** OffCycleBill Gen. Function Ended ****************")
				.append(offCycBillGenId).toString());
		return offCycBillGenId;
	}

	/**
	 * Moves the adjustment's generator to COMPLETE by updating it with the id returned by
	 * genOffCycBillForAdjustment.
	 */
	private void comOffCycBillForAdjustment(Account_Id acctId, String offCycleGenId) {
		logger.info("***---Into comOffCycBillForAdjustment Method---***");
		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Document completeOffCycBillres = DocumentHelper.createDocument();
		Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGenId);
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(acctId.getIdValue().trim());
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
		logger.info("***comOffCycBillForAdjustment bill Completed***");
	}

	/**
	 * The four checks are independent, and since the division id has one value at most one of them
	 * matches. Any other division leaves to_do_typ as it was, unlike the deposit type mapping in
	 * invoke, which has a fallback.
	 */
	private void getToDoType() {
		if (this.todocase.getAccountId().getEntity().getDivisionId().getIdValue().trim()
				.equalsIgnoreCase("MVVNL")) {
			to_do_typ = "CM-MVPRT";
		}
		if (this.todocase.getAccountId().getEntity().getDivisionId().getIdValue().trim()
				.equalsIgnoreCase("PVVNL")) {
			to_do_typ = "CM-PVPRT";
		}
		if (this.todocase.getAccountId().getEntity().getDivisionId().getIdValue().trim()
				.equalsIgnoreCase("DVVNL")) {
			to_do_typ = "CM-DVPRT";
		}
		if (this.todocase.getAccountId().getEntity().getDivisionId().getIdValue().trim()
				.equalsIgnoreCase("PUVNL")) {
			to_do_typ = "CM-PUPRT";
		}
		logger.info(new StringBuilder().append("final todo amount").append(to_do_typ).toString());
	}

	private void createToDo(String cmDownPayment) {
		ToDoType_Id toDoType = new ToDoType_Id(to_do_typ);
		logger.info("Create To Do Entry ");
		BigInteger messageNo = new BigInteger("90109");
		MessageCategory_Id messageCategory_Id = new MessageCategory_Id(new BigInteger("90000"));
		if (notNull(toDoType)) {
			ToDoEntry_DTO dto = new ToDoEntry_DTO();
			dto.setToDoTypeId(((ToDoType) toDoType.getEntity()).getId());
			dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			dto.setCreationDateTime(getSystemDateTime());
			dto.setAssignedByUserId(getActiveContextUser().getId());
			dto.setAssignedToUserId(getActiveContextUser().getId());
			dto.setAssignedDateTime(getSystemDateTime());
			dto.setToDoRoleId(new Role_Id("CM-PRTPAY"));
			dto.setMessageId(new Message_Id(messageCategory_Id, messageNo));
			try {
				this.toDoEntry = ((ToDoEntry) dto.newEntity());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (notNull(this.toDoEntry)) {
			// The drill key is the case id and the sort key is the account id, each at sequence
			// 10. A CREATED transaction-history row is added as well.
			ToDoDrillKeyValue_DTO drillKeyDto = this.toDoEntry.getDrillKeyValues().newChildDTO();
			drillKeyDto.setKeyValue(this.todocase.getId().getIdValue().trim());
			this.toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);
			ToDoSortKeyValue_DTO sortKeyDto = this.toDoEntry.getSortKeyValues().newChildDTO();
			sortKeyDto.setKeyValue((this.todocase.getAccountId().getEntity().getId()).getIdValue()
					.toString());
			this.toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);

			ToDoEntryTransactionHistory_DTO transHist_DTO = this.toDoEntry.getTransactionHistories().newChildDTO();
			transHist_DTO.setLogDateTime(getSystemDateTime());
			transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
			transHist_DTO.setUserId(getActiveContextUser().getId());
			this.toDoEntry.getTransactionHistories().add(transHist_DTO, BigInteger.TEN);

			// Adds the ACCOUNT characteristic at sequence 10 and the PRTPYAMT characteristic at
			// sequence 20, which holds the pay-off amount as ad hoc text. saveChanges then
			// persists the entry and its children.
			ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(this.toDoEntry.getId(),
					new CharacteristicType_Id("ACCOUNT"), BigInteger.TEN);
			ToDoEntryCharacteristic_DTO toDoEntryChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntryChar_DTO.setId(toDoEntryChar_Id);
			toDoEntryChar_DTO.setCharacteristicValueForeignKey1(this.todocase.getAccountId().getIdValue().trim());
			toDoEntryChar_DTO.newEntity();

			ToDoEntryCharacteristic_Id toDoEntryChar = new ToDoEntryCharacteristic_Id(this.toDoEntry.getId(),
					new CharacteristicType_Id("PRTPYAMT"), new BigInteger("20"));
			ToDoEntryCharacteristic_DTO toDoEntChar_DTO = new ToDoEntryCharacteristic_DTO();
			toDoEntChar_DTO.setId(toDoEntryChar);
			toDoEntChar_DTO.setAdhocCharacteristicValue(cmDownPayment.toString());
			toDoEntChar_DTO.newEntity();
			saveChanges();
		}
	}

	private void completeToDO() {
		logger.debug("Complete Todo");
		ToDoEntry_DTO toDoDto = this.toDoEntry.getDTO();
		toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
		toDoDto.setCompletedByUserId(getActiveContextUser().getId());
		toDoDto.setCompletedDatetime(getSystemDateTime());
		this.toDoEntry.setDTO(toDoDto);
		saveChanges();
	}
}
