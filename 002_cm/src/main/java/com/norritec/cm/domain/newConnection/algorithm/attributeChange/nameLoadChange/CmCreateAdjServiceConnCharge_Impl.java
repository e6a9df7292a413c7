/*
 * Works out the next status of a to-do case for a load or contract-demand change and, when the
 * load or contract demand rises, charges the account through an adjustment on its establishment
 * service agreement. setCase must run before invoke, because invoke reads the stored case; after
 * invoke, getShouldAutoTransition and getNextCaseStatus report what goToNextState set. invoke
 * copies the load, contract demand and phase values from the case characteristics into fields. It
 * then picks the account and its service agreement and, depending on one case characteristic,
 * first checks for an earlier frozen adjustment through getAdjustment. serviceConnectionCharges
 * reads the account category and prices the increase with a rate that getFeatureConfValues takes
 * from feature configuration options. It moves the case to state 2 when it makes an adjustment, or
 * to state 1 otherwise.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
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
 * All working values live in instance fields, so invoke and its helpers share them without
 * parameters. Values from an earlier invoke on the same instance stay in place unless they are
 * overwritten.
 */
public class CmCreateAdjServiceConnCharge_Impl extends CmCreateAdjServiceConnCharge_Gen
		implements AutoTransitionAlgorithmSpot {
	ToDoCase todoCase = null;
	/**
	 * Set to TRUE only by goToNextState. It stays FALSE on a fresh instance when no branch picks a
	 * state, for example for an unmatched category.
	 */
	Bool returnStatus = Bool.FALSE;
	/**
	 * The status entity that goToNextState built last. When more than one call happens in a run,
	 * the last one wins.
	 */
	CaseStatus nextCaseStatus;
	String newAccountId = null;
	String caseCharType = null;
	Account_Id actId = null;
	BigDecimal appLoad = null;
	BigDecimal oldLoad = null;
	AccountCharacteristic accountCharacteristic = null;
	String accCharType = null;
	String accCharTconValue = null;
	String accCharhsidcValue = null;
	ServiceAgreement_Id establishmentSA = null;
	BigDecimal contractDemand = null;
	BigDecimal oldContractDemand = null;
	BigDecimal contractDemandCharge = new BigDecimal(0);
	BigDecimal loadCharge = new BigDecimal(0);
	int adjustmentAmount = 0;
	/**
	 * Holds the rate across every category branch, so a branch that matches no option leaves
	 * whatever value an earlier branch or run set.
	 */
	int rate = 0;
	String tPhase = null;
	/**
	 * Categories that get no charge. It stays null when the configured category string is blank,
	 * which turns that check off.
	 */
	List listData = null;
	String charValue = null;
	Money currentAmt = Money.ZERO;
	Money wamestAmt = Money.ZERO;
	CmCommonBusinessComp_Impl commomBusinessComp;
	/**
	 * Contract demand without rounding, so the LT-over-50 formula can subtract a fractional
	 * converted old load before rounding up.
	 */
	BigDecimal contractDemandLtToHt = new BigDecimal(0);
	Double oldLoadCL = null;

	/**
	 * Read after invoke. It is null until goToNextState has run.
	 */
	public CaseStatus getNextCaseStatus() {
		return nextCaseStatus;
	}

	/**
	 * No transition condition is ever given; the next state comes only through getNextCaseStatus.
	 */
	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	/**
	 * Called before execution of the algorithm.
	 * 
	 * @param arg0
	 *            The to-do case associated with the algorithm being executed.
	 */
	public void setCase(ToDoCase arg0) {
		// Kept for invoke, which reads its characteristics and account, and for goToNextState,
		// which needs its case type.
		todoCase = arg0;

	}

	/**
	 * Called during the execution of the algorithm.
	 */

	public void invoke() {
		// A new helper is created on each call. It splits the category list, finds the service
		// agreement and reads the case characteristic.
		CmCommonBusinessComp_Impl commBussComp = new CmCommonBusinessComp_Impl();

		// The category string is trimmed and split into listData, which serviceConnectionCharges
		// checks before it prices anything.
		if (!isNullOrBlank(getCategoriesForSCC())) {
			listData = commBussComp.getSplitDataToList(getCategoriesForSCC().trim());
		}
		// Each characteristic is checked against every type, so when two share a type the one met
		// later in iteration overwrites the earlier value.
		Set caseSet = todoCase.getCharacteristics().asSet();
		Iterator caseIterator2 = caseSet.iterator();
		while (caseIterator2.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator2.next();
			caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (caseCharType.equalsIgnoreCase("NACCTID")) {
				newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
			}

			// The numeric values are rounded up to whole units, so an applied load of 3.2 becomes
			// 4. A value that is not numeric throws NumberFormatException from the BigDecimal
			// constructor.
			if (caseCharType.equalsIgnoreCase(getApLoad().getId().getIdValue().trim())) {
				appLoad = new BigDecimal((caseCharacteristic.getAdhocCharacteristicValue())).setScale(0,
						BigDecimal.ROUND_CEILING);
			}

			if (caseCharType.equalsIgnoreCase(getOldLoad().getId().getIdValue().trim())) {
				oldLoad = new BigDecimal((caseCharacteristic.getAdhocCharacteristicValue())).setScale(0,
						BigDecimal.ROUND_CEILING);
			}
			// Both a rounded-up copy and an unrounded copy are kept: 60.5 is stored as 61 in
			// contractDemand and as 60.5 in contractDemandLtToHt.
			if (caseCharType.equalsIgnoreCase(getContractDemand().trim())) {
				contractDemand = new BigDecimal((caseCharacteristic.getAdhocCharacteristicValue())).setScale(0,
						BigDecimal.ROUND_CEILING);
				// unrounded contract demand, used for LT charges
				contractDemandLtToHt = new BigDecimal(caseCharacteristic.getAdhocCharacteristicValue().trim());
			}
			if (caseCharType.equalsIgnoreCase(getOldContracrDemand().trim())) {
				oldContractDemand = new BigDecimal((caseCharacteristic.getAdhocCharacteristicValue())).setScale(0,
						BigDecimal.ROUND_CEILING);
			}

			if (caseCharType.equalsIgnoreCase(getTPhase().trim())) {
				// The phase is the characteristic value code, compared later with 1P or 3P.
				tPhase = caseCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue().trim();
			}
		}

		// With flag Y the account comes from the NACCTID characteristic, and with N from the case
		// itself. Any other flag value leaves actId as it was, which is null on a fresh instance.
		if (getNewAccountCharFlag() != null && getNewAccountCharFlag().trim().equalsIgnoreCase("Y")) {
			actId = new Account_Id(newAccountId);
		}
		if (getNewAccountCharFlag() != null && getNewAccountCharFlag().trim().equalsIgnoreCase("N")) {
			actId = todoCase.getAccountId();
		}
		// The establishment service agreement of the configured SA type on the chosen account.
		// Every adjustment made later is posted to it.
		establishmentSA = commBussComp.getServiceAgreementId(getSaTypeESTNE().trim(), actId);

		/*
		 * Service connection charges
		 */

		charValue = commBussComp.getCaseCharVal(getAugCheck(), todoCase).trim();

		// An empty value runs neither step, so no state is set. Y first checks for the earlier
		// frozen adjustment and its staging row, and any other non-empty value goes straight to
		// pricing.
		if (!isEmptyOrNull(charValue.trim())) {
			if (charValue.equalsIgnoreCase("Y")) {
				getAdjustment();
				serviceConnectionCharges();

			} else {
				serviceConnectionCharges();
			}

		}

	}

	/**
	 * The state choices in each category branch are exact complements (greater than, or less than
	 * or equal to), so each branch sets one state at most.
	 */
	private void serviceConnectionCharges() {

		CmCommonBusinessComp_Impl commBussComp = new CmCommonBusinessComp_Impl();

		if (isNull(actId)) {
			addError(MessageRepository.requiredValues("New Account Id"));
		}

		// The missing values are reported through addError before the account and loads are used
		// below.
		if (isNull(appLoad)) {
			addError(MessageRepository.requiredValues("APP Load"));
		}
		if (isNull(oldLoad)) {
			addError(MessageRepository.requiredValues("Old Load"));
		}
		if (isNull(tPhase)) {
			addError(MessageRepository.requiredValues("T Phase"));
		}
		// The account characteristics give the category (the TCon type) and the HSIIDC flag. A
		// later duplicate overwrites an earlier one.
		Set accountSet = (actId.getEntity().getCharacteristics()).asSet();
		Iterator accountIterator = accountSet.iterator();

		while (accountIterator.hasNext()) {
			accountCharacteristic = (AccountCharacteristic) accountIterator.next();
			accountCharacteristic.getCharacteristicValue();
			accCharType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (accCharType.equalsIgnoreCase(getTCon().getId().getIdValue().trim())) {
				accCharTconValue = accountCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue()
						.trim();

			}
			if (accCharType.equalsIgnoreCase("HSIIDC")) {
				accCharhsidcValue = accountCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue()
						.trim();

			}

		}

		if (isNull(establishmentSA)) {

			addError(MessageRepository.requiredValues(" Eatablishment SA Non Energy"));

		}

		// contains uses equals, so this list match is case-sensitive, while the category branches
		// below ignore case. A listed category goes to state 1 with no charge.
		if (notNull(listData) && listData.contains(accCharTconValue)) {

			goToNextState(getNextState1().trim());
		} else {

			// A category that matches none of these branches sets no state and makes no
			// adjustment.
			if (accCharTconValue.equalsIgnoreCase("HT")) {
				// With HSIIDC set to Y, HT and LT accounts get a zero-amount frozen adjustment and
				// go to state 2, whatever their loads.
				if (!isNullOrBlank(accCharhsidcValue) && accCharhsidcValue.equalsIgnoreCase("Y")) {
					Money adjustmentAmount = Money.ZERO;
					createFrozenAdjData(establishmentSA.getEntity(), getAdjType(), adjustmentAmount);
					goToNextState(getNextState2().trim());
				} else {
					if (isNull(contractDemand)) {
						addError(MessageRepository.requiredValues("Contract Demand"));
					}
					if (isNull(oldContractDemand)) {
						addError(MessageRepository.requiredValues("Old Contract Demand"));
					}
					// The HT charge uses contract demand rather than load. With 120 against an old
					// 100, the difference is 20, and the amount is 20 times the HT rate.
					contractDemandCharge = new BigDecimal(contractDemand.doubleValue() - oldContractDemand.doubleValue());
					if (contractDemand.doubleValue() > oldContractDemand.doubleValue()) {
						rate = getFeatureConfValues("HT");
						// The amount is whole units times an integer rate, and it is passed to
						// createAdjustment as a decimal string, for example "2000".
						adjustmentAmount = rate * (contractDemandCharge.intValue());
						commBussComp.createAdjustment(getAdjType(), establishmentSA,
								Integer.toString(adjustmentAmount));
						goToNextState(getNextState2().trim());

					}

					// Equal or lower contract demand makes no adjustment and sends the case to
					// state 1.
					if (contractDemand.doubleValue() <= oldContractDemand.doubleValue()) {
						goToNextState(getNextState1().trim());
					}
				}
			}

			else if (accCharTconValue.equalsIgnoreCase("BULK")) {

				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {

					// Both loads were rounded up, so the difference is a whole number. With 10 and
					// 6 it is 4, and with a rate of 500 the amount is 2000.
					loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));
					rate = getFeatureConfValues("BULK");
					adjustmentAmount = rate * (loadCharge.intValue());
					commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
					goToNextState(getNextState2().trim());

				}
				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}

			} else if (accCharTconValue.equalsIgnoreCase("LT")) {
				if (!isNullOrBlank(accCharhsidcValue) && accCharhsidcValue.equalsIgnoreCase("Y")) {
					Money adjustmentAmount = Money.ZERO;
					createFrozenAdjData(establishmentSA.getEntity(), getAdjType(), adjustmentAmount);
					goToNextState(getNextState2().trim());
				} else {
					if (appLoad.doubleValue() > oldLoad.doubleValue()) {
						// Above 50 units of rounded applied load, LT is charged like HT, on
						// contract demand against the old load converted by dividing by 0.90.
						if (appLoad.compareTo(new BigDecimal(50)) > 0) {
							if (isNull(contractDemand)) {
								addError(MessageRepository.requiredValues("Contract Demand"));
							}
							// An old load of 45 gives about 50 after dividing by 0.90.
							oldLoadCL = (oldLoad.doubleValue() / new BigDecimal(0.90).doubleValue());

							// Continuing that example, 60.5 minus about 50 leaves about 10.5,
							// which is rounded up to 11, so the amount is 11 times the HT rate.
							loadCharge = new BigDecimal(
									contractDemandLtToHt.subtract(new BigDecimal(oldLoadCL.doubleValue())).doubleValue())
											.setScale(0, BigDecimal.ROUND_CEILING);
							rate = getFeatureConfValues("HT");
						} else if (appLoad.compareTo(new BigDecimal(50)) <= 0) {
							loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));
							rate = getFeatureConfValues("LT");
						}
						adjustmentAmount = rate * (loadCharge.intValue());
						// In the over-50 case the converted difference can be zero or negative.
						// Then no adjustment is made and the case goes to state 1, even though the
						// load went up.
						if (loadCharge.signum() > 0) {
							commBussComp.createAdjustment(getAdjType(), establishmentSA,
									Integer.toString(adjustmentAmount));
							goToNextState(getNextState2().trim());
						} else {
							goToNextState(getNextState1().trim());
						}

					}
					if (appLoad.doubleValue() <= oldLoad.doubleValue()) {
						goToNextState(getNextState1().trim());
					}
				}

			} else if (accCharTconValue.equalsIgnoreCase("NDS")) {
				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {
					loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));
					// 1P uses NDS1 and 3P uses NDS2. Any other phase keeps the current rate.
					if (tPhase.equalsIgnoreCase("1P")) {
						rate = getFeatureConfValues("NDS1");
					}
					if (tPhase.equalsIgnoreCase("3P")) {
						rate = getFeatureConfValues("NDS2");
					}
					adjustmentAmount = rate * (loadCharge.intValue());
					commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
					goToNextState(getNextState2().trim());

				}
				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}

			} else if (accCharTconValue.equalsIgnoreCase("DS")) {
				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {

					loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));

					// A 1P load up to 2 uses DS1, and a 1P load above 2 up to 5 uses DS2. A 3P
					// load up to 5 adds an error and leaves the rate as it was.
					if (tPhase.equalsIgnoreCase("1P") && appLoad.compareTo(new BigDecimal(2)) <= 0) {
						rate = getFeatureConfValues("DS1");
					}
					if (tPhase.equalsIgnoreCase("1P") && (appLoad.compareTo(new BigDecimal(2)) > 0
							&& appLoad.compareTo(new BigDecimal(5)) <= 0)) {
						rate = getFeatureConfValues("DS2");

					}
					if (tPhase.equalsIgnoreCase("3P") && appLoad.compareTo(new BigDecimal(5)) <= 0) {
						addError(
								(MessageRepository.customMessage("Invalid Load & Type of Phase:", "Attribute value", //$NON-NLS-1$
										"is mismatched", "", "")));

					}
					// Above 5 the DS3 rate applies whatever the phase.
					if (appLoad.compareTo(new BigDecimal(5)) > 0) {
						rate = getFeatureConfValues("DS3");

					}

					adjustmentAmount = rate * (loadCharge.intValue());
					commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
					goToNextState(getNextState2().trim());

				}

				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}

			}

			else if (accCharTconValue.equalsIgnoreCase("AGRI")) {
				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {
					loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));

					rate = getFeatureConfValues("AGRI");

					adjustmentAmount = rate * (loadCharge.intValue());
					commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
					goToNextState(getNextState2().trim());

				}
				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}

			} else if (accCharTconValue.equalsIgnoreCase("AGRO")) {

				// As in the other categories, the adjustment is created and state 2 is set only
				// when the applied load exceeds the old load; otherwise the case goes to state 1.
				// A 1P load of 5 or less uses AGR1, and a 3P load above 5 uses AGR2. Any other
				// pairing leaves rate at its current value, which is 0 on a fresh instance.
				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {
				loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));

				if (appLoad.compareTo(new BigDecimal(5)) <= 0 && tPhase.equalsIgnoreCase("1P")) {

					rate = getFeatureConfValues("AGR1");
				} else if (appLoad.compareTo(new BigDecimal(5)) > 0 && tPhase.equalsIgnoreCase("3P")) {
					rate = getFeatureConfValues("AGR2");

				}
				adjustmentAmount = rate * (loadCharge.intValue());
				commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
				goToNextState(getNextState2().trim());
				}
				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}

			} else if (accCharTconValue.equalsIgnoreCase("STRT")) {
				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {
					loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));
					rate = getFeatureConfValues("STRT");

					adjustmentAmount = rate * (loadCharge.intValue());
					commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
					goToNextState(getNextState2().trim());

				}
				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}

			} else if (accCharTconValue.equalsIgnoreCase("IHDL")) {
				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {
					loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));
					// IHDL uses IHD1 for 1P and IHD2 for 3P.
					if (tPhase.equalsIgnoreCase("1P")) {
						rate = getFeatureConfValues("IHD1");

					}
					if (tPhase.equalsIgnoreCase("3P")) {
						rate = getFeatureConfValues("IHD2");

					}
					adjustmentAmount = rate * (loadCharge.intValue());
					commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
					goToNextState(getNextState2().trim());

				}
				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}

			} else if (accCharTconValue.equalsIgnoreCase("PWW")) {
				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {
					loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));
					rate = getFeatureConfValues("PWW");
					adjustmentAmount = rate * (loadCharge.intValue());
					commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
					goToNextState(getNextState2().trim());

				}
				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}

			} else if (accCharTconValue.equalsIgnoreCase("RAIL")) {
				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {
					loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));
					// The RAIL category reads the option named RT.
					rate = getFeatureConfValues("RT");
					adjustmentAmount = rate * (loadCharge.intValue());
					commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
					goToNextState(getNextState2().trim());
				}
				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}

			} else if (accCharTconValue.equalsIgnoreCase("MITC")) {
				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {
					loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));
					rate = getFeatureConfValues("MITC");
					adjustmentAmount = rate * (loadCharge.intValue());
					commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
					goToNextState(getNextState2().trim());
				}
				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}
			} else if (accCharTconValue.equalsIgnoreCase("BSDS")) {
				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {
					loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));
					rate = getFeatureConfValues("BSDS");
					adjustmentAmount = rate * (loadCharge.intValue());
					commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
					goToNextState(getNextState2().trim());

				}
				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}

			} else if (accCharTconValue.equalsIgnoreCase("BLDS")) {
				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {
					loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));
					rate = getFeatureConfValues("BLDS");
					adjustmentAmount = rate * (loadCharge.intValue());
					commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
					goToNextState(getNextState2().trim());

				}
				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}
			} else if (accCharTconValue.equalsIgnoreCase("LIIR")) {
				if ((appLoad.doubleValue()) > (oldLoad.doubleValue())) {
					loadCharge = new BigDecimal((appLoad.doubleValue()) - (oldLoad.doubleValue()));
					rate = getFeatureConfValues("LIIR");
					adjustmentAmount = rate * (loadCharge.intValue());
					commBussComp.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));
					goToNextState(getNextState2().trim());

				}
				if ((appLoad.doubleValue()) <= (oldLoad.doubleValue())) {
					goToNextState(getNextState1().trim());
				}
			}

		}

	}

	/**
	 * Loads the feature configuration named by getFetureConfSCC and returns the first option whose
	 * type, trimmed, matches optionValue ignoring case. The option value is parsed as an int, so a
	 * non-integer value throws NumberFormatException. When no option matches, the result is 0,
	 * which makes the adjustment amount 0.
	 */
	private int getFeatureConfValues(String optionValue) {
		FeatureConfigurationOption featureConfigurationOption = null;
		int rate = 0;
		FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id(getFetureConfSCC().trim());
		Set setOptions = (featureConf_Id.getEntity().getOptions()).asSet();
		Iterator iteratorOptions = setOptions.iterator();
		while (iteratorOptions.hasNext()) {
			featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();
			if ((featureConfigurationOption.fetchIdOptionType().toString().trim()).equalsIgnoreCase(optionValue)) {
				rate = Integer.parseInt(featureConfigurationOption.getValue());
				break;
			}
		}
		return rate;
	}

	private void goToNextState(String state) {
		// The new status belongs to the case type of the current status and has the given state
		// code. returnStatus becomes TRUE so the transition is reported.
		nextCaseStatus = new CaseStatus_Id(todoCase.getCaseStatus().fetchIdCaseType().getId(), state).getEntity();
		returnStatus = Bool.TRUE;
	}

	/**
	 * Looks for the newest frozen adjustment of the WAM adjustment type on the establishment
	 * service agreement, then for the staging row linked to it. The only effect is a
	 * WAMLineCharges error when either lookup finds nothing; neither value is stored.
	 */
	@SuppressWarnings("unused")
	private void getAdjustment() {
		Adjustment_Id adjId = null;
		BigDecimal startDate = new BigDecimal(0);
		String caseId = null;
		StringBuilder fetchAdj = new StringBuilder();
		fetchAdj.append(" from Adjustment adj where adj.serviceAgreement=:saId ");// $NON-NLS-2$
		fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");// $NON-NLS-2$
		fetchAdj.append(" and adj.adjustmentType=:adjType ");// $NON-NLS-2$
		Query getAdjId = createQuery(fetchAdj.toString());
		getAdjId.bindEntity("saId", establishmentSA.getEntity());
		getAdjId.bindLookup("adjStatus", AdjustmentStatusLookup.constants.FROZEN);
		getAdjId.bindEntity("adjType", getWamestAdj());
		getAdjId.addResult("start_date", "adj.creDt");
		// newest adjustment first
		getAdjId.orderBy("start_date", -1);
		getAdjId.addResult("adjId", "adj.id");
		if (getAdjId.listSize() > 0) {
			List<QueryResultRow> rows = getAdjId.list();
			Iterator iterator = rows.iterator();
			if (iterator.hasNext()) {
				QueryResultRow row = (QueryResultRow) iterator.next();
				adjId = (Adjustment_Id) row.get("adjId");
			}

		}
		if (isNull(adjId)) {
			addError(MessageRepository.WAMLineCharges());
		}

		Query<EstStageUp> pstFinQuery = createQuery(" from EstStageUp stg where stg.adjustmentId=:adjId");
		pstFinQuery.bindId("adjId", adjId);
		List<EstStageUp> listStageUp = pstFinQuery.list();
		// Only the first staging row is used, for its to-do case id.
		if (listStageUp != null && listStageUp.size() > 0) {
			caseId = listStageUp.get(0).getToDoCaseId();
		}

		if (isNull(caseId)) {
			addError(MessageRepository.WAMLineCharges());
		}
	}

	/**
	 * Creates a frozen adjustment on the service agreement, dated with the system date, and
	 * returns the new adjustment's id.
	 */
	private Adjustment_Id createFrozenAdjData(ServiceAgreement serviceAgreement, AdjustmentType adjustmentType,
			Money adjAmount) {
		CreateFrozenAdjustmentData frozenAdjData = CreateFrozenAdjustmentData.Factory.newInstance();
		frozenAdjData.setServiceAgreement(serviceAgreement);
		frozenAdjData.setAdjustmentType(adjustmentType);
		frozenAdjData.setAdjustmentAmount(adjAmount);
		frozenAdjData.setAdjustmentDate(getSystemDateTime().getDate());
		// Allowing zero amounts is needed because the HSIIDC branches pass Money.ZERO.
		frozenAdjData.setAllowZeroAmount(Bool.TRUE);
		serviceAgreement.createFrozenAdjustment(frozenAdjData);

		// The new adjustment's id is read from the data object after createFrozenAdjustment has
		// run.
		Adjustment_Id newAdjustmentId = frozenAdjData.getAdjustment().getId();

		return newAdjustmentId;
	}

}
