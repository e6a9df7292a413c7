/*
 * Enter-status algorithm that copies the case characteristics CM_PROID and CM_DCODE onto every
 * premise reached through the case account's service agreements of service type E. invoke reads
 * both case values once. It lists all of the account's service agreements and follows each
 * agreement's service points to their premises. For each non-blank case value, it adds a new
 * premise characteristic dated with the process date, or overwrites the existing one through
 * updatePremiseCharateristicValue. setCase must run first, and the status getters return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This algorithm component implementation is designed to populate the information from Case char to premise char. It makes use of the
 * CCBUtils class from the util package to make the required method calls.
 */

public class CmPopulateCharsFromCaseToPremAlgoComp_Impl extends
		CmPopulateCharsFromCaseToPremAlgoComp_Gen implements
		EnterStatusAlgorithmSpot {
	
	Logger logger = LoggerFactory
			.getLogger(CmPopulateCharsFromCaseToPremAlgoComp_Impl.class);
	
	/**
	 * Helper for case and premise characteristic handling; created on each invoke.
	 */
	private CCBUtils ccbUtils = null;
	
	/**
	 * Stored by setCase; invoke reads the account and both case characteristic values from it.
	 */
	ToDoCase toDoCase = null;
	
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
	public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase theCase) {
		toDoCase = theCase;
	}
	
	@Override
	public void setCaseOriginalStatus(CaseStatus CaseStatusSpot) {
		
	}
	
	@Override
	public void invoke() {
		logger
				.info("Inside the algorithm -> CmPopulateCharsFromCaseToPremAlgoComp_Impl");
		// Replaces any helper left over from an earlier invoke.
		ccbUtils = new CCBUtils();
		Account_Id account_Id = toDoCase.getAccountId();
		logger.info("account id value is:" + account_Id.getIdValue());
		ServicePoint servicePoint = null;
		com.norritec.ccb.domain.customerinfo.premise.entity.Premise premise = null;
		
		CharacteristicType_Id characteristicType_Id1 = new CharacteristicType_Id(
				"CM_PROID");
		CharacteristicType_Id characteristicType_Id2 = new CharacteristicType_Id(
				"CM_DCODE");
		
		// Both case values are read once here and reused for every premise in the loops below.
		String caseCharVal1 = ccbUtils.getCaseCharVal(characteristicType_Id1
				.getEntity(), toDoCase);
		
		String caseCharVal2 = ccbUtils.getCaseCharVal(characteristicType_Id2
				.getEntity(), toDoCase);
		
		logger.info("PROPERID value is:" + caseCharVal1 + " " + "and"
				+ " DISTCODE value is : " + caseCharVal2);
		// Selects every service agreement of the account with no status filter; the service type
		// is checked inside the loop.
		Query<ServiceAgreement> saQuery = createQuery(" from "
				+ "ServiceAgreement sa where sa.account=:account ");
		
		saQuery.bindEntity("account", (SimpleKeyedBusinessEntity) account_Id
				.getEntity());
		List<ServiceAgreement> saList = saQuery
				.list();
		
		// Any exception is logged and then passed on, so invoke reports the error to the case.
		try {
			
			// A premise reached through several service points or agreements is handled each time
			// it appears. On a second visit its value is no longer empty, so the update path is
			// taken instead of adding again.
			for (ServiceAgreement sa : saList) {
				// Only electric service agreements are processed
				if (sa.getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim().equalsIgnoreCase("E")) {
					Set<ServiceAgreementServicePoint> saspSet = (Set<ServiceAgreementServicePoint>) sa
							.getServicePoints().asSet();
					Iterator saspIterator = saspSet.iterator();
					while (saspIterator.hasNext()) {
						ServiceAgreementServicePoint serviceAgreementServicePoint = (ServiceAgreementServicePoint) saspIterator
								.next();
						servicePoint = serviceAgreementServicePoint
								.getServicePoint();
						// Service points without a premise, and null service points, are skipped
						// silently.
						if (notNull(servicePoint)) {
							premise = servicePoint.getPremise();
							if (notNull(premise)) {
								// The premise's current values decide between adding a new
								// characteristic and updating the existing one.
								String charVal1 = ccbUtils
										.retrievePremiseCharacteristicValues(
												premise,
												characteristicType_Id1
														.getEntity());
								String charVal2 = ccbUtils
										.retrievePremiseCharacteristicValues(
												premise,
												characteristicType_Id2
														.getEntity());
								// A blank case value leaves that premise characteristic untouched,
								// so the two types are handled independently.
								if (StringUtilities
										.notEmptyOrBlank(caseCharVal1)) {
									// Only a null or empty premise value leads to an add. A value
									// made only of spaces is not empty, so it takes the update
									// path.
									if (StringUtilities
											.isEmptyOrNull(charVal1)) {
										// The new characteristic takes the process date as its
										// effective date.
										ccbUtils
												.addPremiseChar(
														premise,
														characteristicType_Id1
																.getEntity(),
														getProcessDateTime()
																.getDate(),
														caseCharVal1);
									} else {
										// This branch runs only when a value was found, so the
										// effective characteristic is expected to exist.
										updatePremiseCharateristicValue(premise,
												characteristicType_Id1
														.getEntity(),
												caseCharVal1);
									}
								}
								if (StringUtilities
										.notEmptyOrBlank(caseCharVal2)) {
									if (StringUtilities
											.isEmptyOrNull(charVal2)) {
										ccbUtils
												.addPremiseChar(
														premise,
														characteristicType_Id2
																.getEntity(),
														getProcessDateTime()
																.getDate(),
														caseCharVal2);
									} else {
										updatePremiseCharateristicValue(premise,
												characteristicType_Id2
														.getEntity(),
												caseCharVal2);
									}
									
								}
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			// The exception is logged before it is rethrown, so it is recorded even when a caller
			// handles it.
			logger.error(ex);
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			// Checked exceptions are wrapped, so invoke only ever throws unchecked exceptions.
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Updates the value of the premise's effective characteristic of the given type.
	 */
	public void updatePremiseCharateristicValue(Premise premise,
			CharacteristicType charType, java.lang.String charVal) {
		
		// Only the characteristic currently effective is changed; earlier-dated rows keep their
		// values.
		PremiseCharacteristic premiseChar = (PremiseCharacteristic) premise
				.getEffectiveCharacteristic(charType);
		PremiseCharacteristic_DTO premiseCharacteristic_DTO = premiseChar
				.getDTO();
		// The value goes into the field that matches the characteristic type's value kind. If none
		// of the three kinds matches, the DTO is written back unchanged.
		if (charType.getCharacteristicType().isAdhocValue()) {
			premiseCharacteristic_DTO.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			premiseCharacteristic_DTO.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			premiseCharacteristic_DTO
					.setCharacteristicValueForeignKey1(charVal);
		}
		// Writing the DTO back is what applies the edited value to the premise characteristic.
		premiseChar.setDTO(premiseCharacteristic_DTO);
	}
}
