/*
 * Decides whether a case auto-transitions to the augmentation or the non-augmentation status,
 * based on its load, DT load, voltage and category characteristics. setCase must come before
 * invoke. invoke gathers the values, parses the loads, then runs several independent rule blocks
 * in order. Each block may add warnings and ask moveToNextCaseStatus for a status; a non-null
 * answer sets autoTransitFlg, and a later block overwrites caseStatus from an earlier one.
 * getNextCaseStatus and getShouldAutoTransition expose the outcome, and getNextTransCondition
 * returns null.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Arrays;
import java.util.List;

/**
 * @AlgorithmComponent ()
 */
public class Cm_AugmentationDTATX_Impl extends Cm_AugmentationDTATX_Gen
		implements AutoTransitionAlgorithmSpot {
	/**
	 * Results read back through getNextCaseStatus and getShouldAutoTransition; they start as null
	 * and FALSE.
	 */
	CaseStatus caseStatus = null;
	Bool autoTransitFlg = Bool.FALSE;
	CmCommonBusinessComp_Impl commomBusinessComp;
	ToDoCase toDoCase = null;
	String appliedLoadX, govtChar, dtLoadZ, oldLoadCharTypeA, voltageV, caseTypeCd, voltageValuesForAug,
			consumerCategoryY, caseTypeCode;
	List<String> caseType, listVoltValue;
	/**
	 * Default to zero, so a missing old-load or DT-load characteristic compares as zero below.
	 */
	BigDecimal appliedLoadX1 = BigDecimal.ZERO;
	BigDecimal oldLoadCharTypeA1 = BigDecimal.ZERO;
	BigDecimal dtLoadZ1 = BigDecimal.ZERO;

	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}

	@Override
	public void setCase(ToDoCase todoCase) {
		toDoCase = todoCase;
	}

	@Override
	public void invoke() {
		// Each characteristic is matched by type id (trimmed, ignoring case) against the
		// parameters in the order shown. The else-if chain lets it fill at most one field, and a
		// type seen twice keeps the last value. Loads come from the ad hoc value and the rest from
		// the characteristic value; unset parameters skip their branch.
		for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
			if (!isNull(getDtLoad()) && (caseChar.getId().getCharacteristicTypeId().getIdValue().trim())
					.equalsIgnoreCase((getDtLoad().getId().getIdValue()).trim())) {
				dtLoadZ = (caseChar.getAdhocCharacteristicValue()).trim();
			} else if (!isNull(getAppliedLoad()) && (caseChar.getId().getCharacteristicTypeId().getIdValue().trim())
					.equalsIgnoreCase((getAppliedLoad().getId().getIdValue()).trim())) {
				appliedLoadX = (caseChar.getAdhocCharacteristicValue()).trim();
			} else if (!isNull(getVoltage()) && (caseChar.getId().getCharacteristicTypeId().getIdValue().trim())
					.equalsIgnoreCase((getVoltage().getId().getIdValue()).trim())) {
				voltageV = (caseChar.getCharacteristicValue()).trim();
			}

			else if (!isNull(getGovtChar()) && (caseChar.getId().getCharacteristicTypeId().getIdValue().trim())
					.equalsIgnoreCase((getGovtChar().getId().getIdValue()).trim())) {
				govtChar = (caseChar.getCharacteristicValue()).trim();

			} else if (!isNull(getOldLoadCharType())
					&& (caseChar.getId().getCharacteristicTypeId().getIdValue().trim())
							.equalsIgnoreCase((getOldLoadCharType().getId().getIdValue()).trim())) {
				oldLoadCharTypeA = (caseChar.getAdhocCharacteristicValue()).trim();

			} else if (!isNull(getCategoryOfConnection())
					&& (caseChar.getId().getCharacteristicTypeId().getIdValue().trim())
							.equalsIgnoreCase((getCategoryOfConnection().getId().getIdValue()).trim())) {
				consumerCategoryY = (caseChar.getCharacteristicValue()).trim();				

			}
		}
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		System.out.println("dgg");
		// Applied load is required: it is parsed without a null check, so a missing or non-numeric
		// value makes the constructor throw.
		appliedLoadX1 = new BigDecimal(appliedLoadX);
		if (notNull(oldLoadCharTypeA)) {
			oldLoadCharTypeA1 = new BigDecimal(oldLoadCharTypeA);
		}
		if (notNull(dtLoadZ)) {
			dtLoadZ1 = new BigDecimal(dtLoadZ);
		}
		// Example: a parameter of A,B gives the list [A, B]; without the parameter listVoltValue
		// stays null and the augmentation rule below cannot fire.
		if (!isEmptyOrNull(getVoltageValueForAug())) {
			String[] volValueForAug = getVoltageValueForAug().split(",");
			listVoltValue = Arrays.asList(volValueForAug);
		}
		if (!isEmptyOrNull(getCaseTypeCd())) {
			String[] caseTypeCode = getCaseTypeCd().split(",");
			caseType = Arrays.asList(caseTypeCode);
		}
		// A listed case type with applied load below the old load moves to non-augmentation.
		// Example: applied 5 and old 8 gives 5 < 8, so it fires; with no old load the old value is
		// 0.
		if (notNull(caseType) && caseType.contains(toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim())
				&& (appliedLoadX1.compareTo(oldLoadCharTypeA1)) < 0) {
			caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getNonAugmentationCaseStatus().trim());
			if (notNull(caseStatus)) {
				autoTransitFlg = Bool.TRUE;
			}
		}

		else if (notNull(caseType) && (appliedLoadX1.compareTo(oldLoadCharTypeA1)) > 0
				&& !caseType.contains(toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim())) {
			if (notNull(listVoltValue) && (appliedLoadX1.compareTo(new BigDecimal("50")) > 0
					|| listVoltValue.contains(voltageV))) {
				caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getAugmentationCaseStatus().trim());
				if (notNull(caseStatus)) {
					autoTransitFlg = Bool.TRUE;
				}
			}
		}
		// The category value must be present, since equals is called on it. This block holds both
		// the up-to-20 rule and the above-20-to-50 rule.
		if (consumerCategoryY.equals("DS")) {
		// Applied load up to 20: DT load up to 70 moves to non-augmentation. Above 70 and below
		// 80, or 80 to 100 inclusive, adds a warning and also moves to non-augmentation. Above 100
		// only warns. Example: DT 80 falls in the 80 to 100 band.
		if (appliedLoadX1.compareTo(new BigDecimal("20")) <= 0) {
			if (dtLoadZ1.compareTo(new BigDecimal("70")) <= 0) {
				caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getNonAugmentationCaseStatus().trim());
				if (notNull(caseStatus)) {
					autoTransitFlg = Bool.TRUE;
				}
			}

			else if (dtLoadZ1.compareTo(new BigDecimal("70")) > 0
					&& dtLoadZ1.compareTo(new BigDecimal("80")) < 0) {
				addWarning(MessageRepository.dtLoadIncUpto(dtLoadZ));
				caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getNonAugmentationCaseStatus().trim());
				if (notNull(caseStatus)) {
					autoTransitFlg = Bool.TRUE;
				}
			} else if (dtLoadZ1.compareTo(new BigDecimal("80")) >= 0
					&& dtLoadZ1.compareTo(new BigDecimal("100")) <= 0) {
				addWarning(MessageRepository.dtLoadRchToMax(dtLoadZ));
				caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getNonAugmentationCaseStatus().trim());
				if (notNull(caseStatus)) {
					autoTransitFlg = Bool.TRUE;
				}
			} else if (dtLoadZ1.compareTo(new BigDecimal("100")) > 0) {
				addWarning(MessageRepository.dtLoadRchToMaxNonAug(dtLoadZ));
			}
		}
	
		// Applied load above 20 up to 50 follows the same bands, except that 80 to 100 only warns.
		// Above 100 it warns, then moves to augmentation unless govtChar is CENTRAL or STATE,
		// which only warn; govtChar must be present there. Example: applied 30 with DT 75 warns
		// with dtLoadIncUpto and moves to non-augmentation.
		if (appliedLoadX1.compareTo(new BigDecimal("20")) > 0 && appliedLoadX1.compareTo(new BigDecimal("50")) <= 0) {
			if (dtLoadZ1.compareTo(new BigDecimal("70")) <= 0) {
				caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getNonAugmentationCaseStatus().trim());
				if (notNull(caseStatus)) {
					autoTransitFlg = Bool.TRUE;
				}
			} else if (dtLoadZ1.compareTo(new BigDecimal("70")) > 0
					&& dtLoadZ1.compareTo(new BigDecimal("80")) < 0) {
				addWarning(MessageRepository.dtLoadIncUpto(dtLoadZ));
				caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getNonAugmentationCaseStatus().trim());
				if (notNull(caseStatus)) {
					autoTransitFlg = Bool.TRUE;
				}

			} else if (dtLoadZ1.compareTo(new BigDecimal("80")) >= 0
					&& dtLoadZ1.compareTo(new BigDecimal("100")) <= 0) {
				addWarning(MessageRepository.dtLoadRchToMax(dtLoadZ));

			} else if (dtLoadZ1.compareTo(new BigDecimal("100")) > 0) {

				if (govtChar.equals("CENTRAL") || govtChar.equals("STATE")) {
					addWarning(MessageRepository.dtLoadRchToMaxGovCon(dtLoadZ));

				} else {
					addWarning(MessageRepository.dtLoadRchToMaxAug(dtLoadZ));
					caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getAugmentationCaseStatus().trim());
					if (notNull(caseStatus)) {
						autoTransitFlg = Bool.TRUE;
					}
				}

			}

		}
		}
		// Other categories use the same bands with 10 in place of 20. In either category, applied
		// load above 50 matches no band here, so only the earlier rule can set a status.
		if (!consumerCategoryY.equals("DS")) {
			if (appliedLoadX1.compareTo(new BigDecimal("10")) <= 0) {
				if (dtLoadZ1.compareTo(new BigDecimal("70")) <= 0) {
					caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getNonAugmentationCaseStatus().trim());
					if (notNull(caseStatus)) {
						autoTransitFlg = Bool.TRUE;
					}
				}

				else if (dtLoadZ1.compareTo(new BigDecimal("70")) > 0
						&& dtLoadZ1.compareTo(new BigDecimal("80")) < 0) {
					addWarning(MessageRepository.dtLoadIncUpto(dtLoadZ));
					caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getNonAugmentationCaseStatus().trim());
					if (notNull(caseStatus)) {
						autoTransitFlg = Bool.TRUE;
					}
				} else if (dtLoadZ1.compareTo(new BigDecimal("80")) >= 0
						&& dtLoadZ1.compareTo(new BigDecimal("100")) <= 0) {
					addWarning(MessageRepository.dtLoadRchToMax(dtLoadZ));
					caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getNonAugmentationCaseStatus().trim());
					if (notNull(caseStatus)) {
						autoTransitFlg = Bool.TRUE;
					}
				} else if (dtLoadZ1.compareTo(new BigDecimal("100")) > 0) {
					addWarning(MessageRepository.dtLoadRchToMaxNonAug(dtLoadZ));
				}
			}
		
			if (appliedLoadX1.compareTo(new BigDecimal("10")) > 0 && appliedLoadX1.compareTo(new BigDecimal("50")) <= 0) {
				if (dtLoadZ1.compareTo(new BigDecimal("70")) <= 0) {
					caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getNonAugmentationCaseStatus().trim());
					if (notNull(caseStatus)) {
						autoTransitFlg = Bool.TRUE;
					}
				} else if (dtLoadZ1.compareTo(new BigDecimal("70")) > 0
						&& dtLoadZ1.compareTo(new BigDecimal("80")) < 0) {
					addWarning(MessageRepository.dtLoadIncUpto(dtLoadZ));
					caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getNonAugmentationCaseStatus().trim());
					if (notNull(caseStatus)) {
						autoTransitFlg = Bool.TRUE;
					}

				} else if (dtLoadZ1.compareTo(new BigDecimal("80")) >= 0
						&& dtLoadZ1.compareTo(new BigDecimal("100")) <= 0) {
					addWarning(MessageRepository.dtLoadRchToMax(dtLoadZ));

				} else if (dtLoadZ1.compareTo(new BigDecimal("100")) > 0) {

					if (govtChar.equals("CENTRAL") || govtChar.equals("STATE")) {
						addWarning(MessageRepository.dtLoadRchToMaxGovCon(dtLoadZ));

					} else {
						addWarning(MessageRepository.dtLoadRchToMaxAug(dtLoadZ));
						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getAugmentationCaseStatus().trim());
						if (notNull(caseStatus)) {
							autoTransitFlg = Bool.TRUE;
						}
					}

				}

			}
		}
		
		
	}
}
