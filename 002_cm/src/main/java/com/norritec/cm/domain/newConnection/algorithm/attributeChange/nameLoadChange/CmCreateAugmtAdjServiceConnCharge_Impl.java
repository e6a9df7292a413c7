/*
 * Runs as a case auto-transition step: the case is handed in through setCase, invoke does the
 * work, and getShouldAutoTransition and getNextCaseStatus then report the result. invoke gathers
 * load, contract demand, phase and augmentation values from the case characteristics, resolves the
 * account and its establishment service agreement, and goes no further unless the augmentation
 * flag is Y. With augmentation it reads a check flag from one feature configuration. When that
 * flag is N, it cancels the latest frozen adjustment of the WAM type on that agreement, prices the
 * load or demand increase by the account's TCON category using rates from another feature
 * configuration, and creates a new adjustment no lower than the fixed charge. With augmentation
 * the case is sent to the configured next state whatever the flag.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.batch.EstStageUp;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @BeanTitle CM-CreateAugmtAdjServiceConnCharge is used to create an adjustment for
 *            the augmentation service connection charge.
 * 
 */

public class CmCreateAugmtAdjServiceConnCharge_Impl extends
		CmCreateAugmtAdjServiceConnCharge_Gen implements
		AutoTransitionAlgorithmSpot {

	/**
	 * Set by setCase before invoke; invoke reads its characteristics and account, and
	 * goToNextState uses its current status to find the case type.
	 */
	ToDoCase todoCase = null;

	/**
	 * Stays FALSE unless goToNextState runs, so the case only auto-transitions when the
	 * augmentation flag is Y.
	 */
	Bool returnStatus = Bool.FALSE;

	/**
	 * Set only by goToNextState; stays null when invoke returns without reaching it.
	 */
	CaseStatus nextCaseStatus;

	/**
	 * Assigned in invoke before getAdjustment is called, because getAdjustment binds this
	 * agreement into its query.
	 */
	ServiceAgreement_Id establishmentSA = null;

	/**
	 * Filled from the CHEK option in invoke and read again by getAdjustment, so it must be
	 * assigned before that call.
	 */
	String cdbApproved = null;

	/**
	 * return case status
	 */
	public CaseStatus getNextCaseStatus() {

		return this.nextCaseStatus;
	}

	/**
	 * return trans condition
	 */
	public String getNextTransCondition() {
		// Always null; only a next status is supplied.
		return null;
	}

	/**
	 * return shouldAutoTransition
	 */
	public Bool getShouldAutoTransition() {
		return this.returnStatus;
	}

	/**
	 * to set case
	 */
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;

	}

	/**
	 * main Invoke method
	 */
	public void invoke() {

		String newAccountId = null;
		String caseCharType = null;
		Account_Id actId = null;
		BigDecimal appLoad = null;
		BigDecimal oldLoad = null;
		AccountCharacteristic accountCharacteristic = null;
		String accCharType = null;
		String accCharTconValue = null;
		BigDecimal contractDemand = new BigDecimal(0);
		BigDecimal oldContractDemand = new BigDecimal(0);
		BigDecimal contractDemandCharge = new BigDecimal(0);
		BigDecimal loadCharge = new BigDecimal(0);
		int adjustmentAmount = 0;
		int rate = 0;
		String tPhase = null;
		String augReqd = null;
		CmCommonBusinessComp_Impl commBussComp = new CmCommonBusinessComp_Impl();

		// An account whose TCON value is in this list skips the rate calculation and ends up with
		// only the fixed charge.
		List listData = commBussComp
				.getSplitDataToList(this.getCategoriesForSCC().trim());

		// Each case characteristic is checked against every configured type; if a type occurs more
		// than once, the value from whichever is visited last wins.
		Set caseSet = this.todoCase.getCharacteristics().asSet();

		Iterator caseIterator = caseSet.iterator();

		while (caseIterator.hasNext()) {

			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator
					.next();

			caseCharType = caseCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();

			// The NACCTID value is used only when the new-account flag is Y.
			if (caseCharType.equalsIgnoreCase("NACCTID")) {

				newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
			}
			if (caseCharType.equalsIgnoreCase(this.getApLoad().getId()
					.getIdValue().trim())) {

				// Ad hoc values are parsed as decimals and set to scale 0, so loads are handled as
				// whole numbers; a non-numeric value makes the BigDecimal constructor throw.
				appLoad = new BigDecimal(caseCharacteristic
						.getAdhocCharacteristicValue()).setScale(0, 2);
			}
			if (caseCharType.equalsIgnoreCase(this.getOldLoad().getId()
					.getIdValue().trim())) {

				oldLoad = new BigDecimal(caseCharacteristic
						.getAdhocCharacteristicValue()).setScale(0, 2);
			}
			// Contract demand and old contract demand start at zero, so if the case lacks these
			// characteristics the values stay zero.
			if (caseCharType.equalsIgnoreCase(this.getContractDemand().trim())) {

				contractDemand = new BigDecimal(
						caseCharacteristic.getAdhocCharacteristicValue())
						.setScale(0, 2);
			}
			if (caseCharType.equalsIgnoreCase(this.getOldContracrDemand()
					.trim())) {

				oldContractDemand = new BigDecimal(
						caseCharacteristic.getAdhocCharacteristicValue())
						.setScale(0, 2);
			}
			if (caseCharType.equalsIgnoreCase(this.getTPhase().trim())) {

				// phase value, e.g. 1P or 3P

				tPhase = caseCharacteristic.fetchCharacteristicValue()
						.fetchIdCharacteristicValue().trim();
			}
			// The augmentation value is a characteristic value code; only an exact, case-sensitive
			// Y enables the charge below.
			if (caseCharType.equalsIgnoreCase(this.getAugmetaionReq().getId()
					.getIdValue().trim())) {

				augReqd = caseCharacteristic.fetchCharacteristicValue()
						.fetchIdCharacteristicValue().trim();
			}
		}

		// if new account id present
		if (this.getNewAccountCharFlag() != null
				&& this.getNewAccountCharFlag().trim().equalsIgnoreCase("Y"))
			actId = new Account_Id(newAccountId);
		// else get orginal account data
		if (!(this.getNewAccountCharFlag() == null)
				&& this.getNewAccountCharFlag().trim().equalsIgnoreCase("N"))

			actId = todoCase.getAccountId();
		// actId stays null when the new-account flag is missing or is neither Y nor N, and that is
		// reported here.
		if ((isNull(actId)))
			addError(MessageRepository.requiredValues("New Account Id"));
		if ((isNull(appLoad)))
			addError(MessageRepository.requiredValues("APP Load"));
		if ((isNull(oldLoad)))
			addError(MessageRepository.requiredValues("Old Load"));
		if ((isNull(contractDemand)))
			addError(MessageRepository.requiredValues("Contract Demand"));
		if ((isNull(oldContractDemand)))
			addError(MessageRepository.requiredValues("Old Contract Demand"));
		if ((isNull(tPhase)))
			addError(MessageRepository.requiredValues("T Phase"));

		// Finds the agreement of the configured establishment SA type on the chosen account; the
		// new adjustment is booked on it and getAdjustment searches it.
		establishmentSA = commBussComp.getServiceAgreementId(this
				.getSaTypeESTNE().trim(), actId);

		if ((isNull(establishmentSA)))
			addError(MessageRepository
					.requiredValues(" Eatablishment SA Non Energy"));
		// augmentation flag

		if (augReqd != null && augReqd.equals("Y")) {

			// augmentation data

			cdbApproved = getFeatureConfData();
			// Runs whatever the check flag is, so a missing frozen WAM adjustment or staging row
			// raises errors even when the flag is not N; cancellation happens only for N.
			getAdjustment();

			// if CDBApproved N
			if (cdbApproved != null && cdbApproved.equalsIgnoreCase("N")) {

				// get the customer Category from Account
				// Characteristics
				Set accountSet = actId.getEntity()
						.getCharacteristics().asSet();
				// Stops at the first account characteristic of the TCON type; if there is none the
				// category stays null and none of the priced branches below can match.
				Iterator accountIterator = accountSet.iterator();
				while (accountIterator.hasNext()) {

					accountCharacteristic = (AccountCharacteristic) accountIterator
							.next();

					accountCharacteristic.getCharacteristicValue();

					accCharType = accountCharacteristic
							.fetchIdCharacteristicType().getId().getIdValue()
							.trim();
					if (accCharType.equalsIgnoreCase(this.getTCon().getId()
							.getIdValue().trim())) {

						accCharTconValue = accountCharacteristic
								.fetchCharacteristicValue()
								.fetchIdCharacteristicValue().trim();
						break;
					}

				}
				// A listed category gets no computed amount, but the fixed-charge floor below
				// still applies.
				if (listData.contains(accCharTconValue)) {

					adjustmentAmount = 0;
				} else {

					// HT
					if ("HT".equalsIgnoreCase(accCharTconValue)) {

						// HT is priced on contract demand, while BULK, LT and NDS are priced on
						// applied load; for example demand 120 against an old 100 gives 20, and an
						// HT rate of 300 gives 6000, while equal or lower demand gives 0.
						contractDemandCharge = new BigDecimal(
								contractDemand.doubleValue()
										- oldContractDemand.doubleValue());

						if (contractDemand.doubleValue() > oldContractDemand
								.doubleValue()) {

							rate = this.getFeatureConfValues("HT");
							adjustmentAmount = rate
									* contractDemandCharge.intValue();
						}
						if (contractDemand.doubleValue() <= oldContractDemand
								.doubleValue()) {
							adjustmentAmount = 0;
						}
					}

					// bulk
					else if ("BULK".equalsIgnoreCase(accCharTconValue)) {

						// if augmentation revised app load > pre augmentation app load
						if (appLoad.doubleValue() > oldLoad.doubleValue()) {

							// intValue drops any fraction of the difference; for example load 15
							// against 10 with a BULK rate of 400 gives 5 × 400 = 2000.
							loadCharge = new BigDecimal(appLoad.doubleValue()
									- oldLoad.doubleValue());

							rate = this.getFeatureConfValues("BULK");
							adjustmentAmount = rate * loadCharge.intValue();

						}

						if (appLoad.doubleValue() <= oldLoad.doubleValue()) {

							adjustmentAmount = 0;
						}
					}

					// LT
					else if ("LT".equalsIgnoreCase(accCharTconValue)) {

						// if augmentation revised app load > pre augmentation app load
						if (appLoad.doubleValue() > oldLoad.doubleValue()) {

							loadCharge = new BigDecimal(appLoad.doubleValue()
									- oldLoad.doubleValue());

							rate = this.getFeatureConfValues("LT");
							adjustmentAmount = rate * loadCharge.intValue();

						}

						if (appLoad.doubleValue() <= oldLoad.doubleValue()) {

							adjustmentAmount = 0;
						}
					}

					// NDS
					else if ("NDS".equalsIgnoreCase(accCharTconValue)) {

						if (appLoad.doubleValue() > oldLoad.doubleValue()) {

							// NDS takes the NDS1 rate for phase 1P and NDS2 for 3P; any other
							// phase leaves rate at 0, so the computed amount is 0.
							loadCharge = new BigDecimal(appLoad.doubleValue()
									- oldLoad.doubleValue());
							if (tPhase.equalsIgnoreCase("1P")) {

								rate = this.getFeatureConfValues("NDS1");
							}

							if (tPhase.equalsIgnoreCase("3P")) {

								rate = this.getFeatureConfValues("NDS2");
							}
							adjustmentAmount = rate * loadCharge.intValue();

						}
						if (appLoad.doubleValue() <= oldLoad.doubleValue()) {

							adjustmentAmount = 0;
						}
					}

				} // end else

				// Applies the fixed charge as a floor: a computed 2000 with a fixed charge of 500
				// stays 2000, while 0 becomes 500; the fixed charge must parse as an integer.
				adjustmentAmount = (adjustmentAmount > Integer
						.parseInt(this.getFixedCharge().trim())) ? adjustmentAmount
						: Integer.parseInt(this.getFixedCharge().trim());

				// create adjustment
				commBussComp.createAdjustment(this.getAdjType(),
						establishmentSA, Integer.toString(adjustmentAmount));

				// update the case status

				goToNextState(this.getNextState().trim());
			} else {
				// With a flag other than N nothing is charged or cancelled, but the case still
				// moves to the next state.
				goToNextState(this.getNextState().trim());
			}

		} // end augReqd

	}

	/**
	 * return configuration values
	 * 
	 * @param optionValue
	 *            : optionType
	 * @return rate
	 */
	private int getFeatureConfValues(String optionValue) {

		FeatureConfigurationOption featureConfigurationOption = null;
		// Returns the integer value of the first option whose type matches optionValue ignoring
		// case, or 0 when none matches; a non-integer option value makes parseInt throw.
		int rate = 0;
		FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id(
				this.getFetureConfSCC().trim());
		Set setOptions = (featureConf_Id

		.getEntity()).getOptions().asSet();
		Iterator iteratorOptions = setOptions.iterator();
		while (iteratorOptions.hasNext()) {
			featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions
					.next();

			// Compares the option type's string form, trimmed, against the category key such as HT
			// or NDS1.
			if (featureConfigurationOption.fetchIdOptionType().toString()

			.trim().equalsIgnoreCase(optionValue)) {
				rate = Integer.parseInt((featureConfigurationOption.getValue()));
				break;
			}
		} // end while
		return rate;

	}

	/**
	 * return configuration value for CDBApproved flag
	 * 
	 * @return cdbApproved
	 */
	private String getFeatureConfData() {

		FeatureConfigurationOption featureConfigurationOption = null;
		// Local copy that shadows the field; invoke stores the returned value into the field.
		String cdbApproved = null;
		FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id(
				this.getFeatureConfCDBCHK().trim());
		Set setOptions = (featureConf_Id

		.getEntity()).getOptions().asSet();
		Iterator iteratorOptions = setOptions.iterator();
		while (iteratorOptions.hasNext()) {
			featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions
					.next();

			// Only the option of type CHEK is read; null is returned when the configuration has
			// none, which invoke treats like any value other than N.
			if (featureConfigurationOption.fetchIdOptionType().toString()

			.trim().equalsIgnoreCase("CHEK")) {
				cdbApproved = featureConfigurationOption.getValue();

				break;
			}
		} // end while
		return cdbApproved;

	}

	/**
	 * update case status
	 * 
	 * @param state
	 *            :Case status
	 */
	private void goToNextState(String state) {
		// The status key combines the case's current case type with the given status code; setting
		// returnStatus afterwards lets the case transition to it.
		this.nextCaseStatus = new CaseStatus_Id(this.todoCase
				.getCaseStatus().fetchIdCaseType().getId(), state).getEntity();
		returnStatus = Bool.TRUE;

	}

	/**
	 * return the adjustment and case id
	 */
	private void getAdjustment() {

		Adjustment_Id adjId = null;
		String caseId = null;

		StringBuilder fetchAdj = new StringBuilder();
		// Matches frozen adjustments of the WAM type on the establishment agreement.
		fetchAdj.append(" from Adjustment adj where adj.serviceAgreement=:saId ");
		fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");
		fetchAdj.append(" and adj.adjustmentType=:adjType ");

		Query getAdjId = createQuery(fetchAdj.toString());

		getAdjId.bindEntity("saId", (SimpleKeyedBusinessEntity) this.establishmentSA.getEntity());
		// adjustment status frozen
		getAdjId.bindLookup("adjStatus", AdjustmentStatusLookup.constants.FROZEN);
		// adjustment WAM
		getAdjId.bindEntity("adjType", (SimpleKeyedBusinessEntity) this.getAdjTypeWAM());

		// Sorting by creation date descending and taking only the first row picks the most recent
		// match.
		getAdjId.addResult("start_date", "adj.creDt");
		getAdjId.orderBy("start_date", -1);
		getAdjId.addResult("adjId", "adj.id");
		if (getAdjId.listSize() > 0) {
			List<QueryResultRow> rows = getAdjId.list();
			for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
				QueryResultRow row = (QueryResultRow) iterator.next();
				adjId = (Adjustment_Id) row.get("adjId");
				break;
			}
		}

		// No match leaves adjId null and reports the WAM line charge error.
		if ((isNull(adjId))) {
			// WAM line charges
			addError(MessageRepository.WAMLineCharges());
		}
		// The staging record linked to that adjustment supplies a to-do case id; only its presence
		// is checked.
		Query<EstStageUp> pstFinQuery = createQuery(" from EstStageUp stg where stg.adjustmentId=:adjId");
		pstFinQuery.bindId("adjId", (StringId)adjId);
		List<EstStageUp> listStageUp = pstFinQuery.list();

		if ((listStageUp != null) && (listStageUp.size() > 0)) {
			caseId = listStageUp.get(0).getToDoCaseId();
		}
		if ((isNull(caseId))) {
			// WAM line charges
			addError(MessageRepository.WAMLineCharges());
		}
		// Cancels the found adjustment with reason SYST only when the check flag is N, which
		// relies on invoke having set cdbApproved first.
		if(this.cdbApproved!=null && this.cdbApproved.equalsIgnoreCase("N")) {
			adjId.getEntity().cancel(new AdjustmentCancelReason_Id("SYST").getEntity());
		}
	}
}
