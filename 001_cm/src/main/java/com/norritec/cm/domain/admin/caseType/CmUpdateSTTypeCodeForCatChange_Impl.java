/*
 * Applies a category change recorded on a case to the case's account and its electric service
 * agreements. invoke first reads the case characteristics into flags and proposed values. It then
 * takes the first active or reactivated electric SA with a blank special role and either rewrites
 * its ST type code and rate schedule history, or stops it. For an SA change or an
 * unmetered-to-metered change it activates the SA named on the case and gives it characteristics
 * and a rate schedule history row. Last, it sets the account's customer class. All of this works
 * through instance fields, so setCase must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/*
 * Sets the ST Type Code, purpose of supply, rate schedule and customer class
 * for the Category Change process flow.
 */

public class CmUpdateSTTypeCodeForCatChange_Impl extends CmUpdateSTTypeCodeForCatChange_Gen
		implements EnterStatusAlgorithmSpot {

	/**
	 * The case currently being processed and the state collected while processing it.
	 */
	ToDoCase toDoCase = null;
	/**
	 * The three change flags only ever go from FALSE to TRUE in invoke, so a case with several
	 * category-change characteristics can have more than one of them set.
	 */
	Bool isSTTypeCodeChange = Bool.FALSE;
	Bool isSAChange = Bool.FALSE;
	Bool isUnMeteredtoMetered = Bool.FALSE;
	private PreparedStatement preparedStatement;
	Account_Id accountId;
	ServiceAgreement serviceAgreement;
	ServiceAgreement utilitySA;
	/**
	 * A new instance is created for each RATEMAPPING lookup, in both setRateSchedule and
	 * setnewSARateSchedule.
	 */
	CMFeatureConfigurationValue_Impl featureConfigValue = null;
	ServiceAgreementCharacteristic_Id saCharId = null;
	/**
	 * Holds the result of the latest RATEMAPPING lookup, so setnewSARateSchedule overwrites
	 * whatever setRateSchedule stored.
	 */
	String rateSch = null;
	/**
	 * Taken from foreign key 1 of the CC-NEWSA case characteristic; if the case has several such
	 * characteristics, the last one read wins.
	 */
	String newSA = null;
	ServiceAgreement_DTO sa_DTO = null;
	ServiceAgreement newUtltySA = null;
	/**
	 * Used twice: as the value written to the CMSTCD characteristic and as the key for the
	 * RATEMAPPING option lookup.
	 */
	String stTypeCode = null;

	private Logger logger = LoggerFactory.getLogger(CmUpdateSTTypeCodeForCatChange_Impl.class);

	/**
	 * Returns the status of the case after executing the algorithm. In most cases, the case's
	 * status should not be changed, in which case a blank String should be returned.
	 */
	@Override
	public String getNextCaseStatus() {

		// No status is chosen here: null is returned on every call.
		return null;
	}

	/**
	 * Returns the transition condition. The primary expectation is that this method will return a
	 * transition condition. In some circumstances, it may be appropriate to return null or blank
	 * here, which means that the invoker should throw an exception if no transition condition was
	 * marked by the algorithm.
	 */
	@Override
	public String getNextTransCondition() {

		return null;
	}

	/**
	 * Called prior to invoke, if true then the algorithm will automatically process the next status
	 * change; otherwise the client must ask the user for the next status
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * Called before invoke. Provides the original status of the case prior to transition.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/**
	 * setToDoCase method which sets the Case on the Algorithm.
	 */

	@Override
	public void setCase(ToDoCase newToDoCase) {
		// invoke reads this case without a null check, so it must be set before invoke is called.
		this.toDoCase = newToDoCase;

	}

	/**
	 * This is meant to be the "main processing method" within an algorithm. The "cases" are
	 * supplied to the algorithm before this method is called.
	 */

	@Override
	public void invoke() {

		// Both locals stay null when the case has no characteristic of the matching type, and null
		// custClass skips the customer class update.
		String custClass = null;
		String purphaseSupply = null;
		// Each characteristic is tested against all five types independently, with both sides
		// trimmed and compared ignoring case, so later characteristics of the same type overwrite
		// earlier values.
		for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getCategoryChangeTypeCharTypeName().getId().getIdValue().trim())) {
				// For example, a value of " posChange " trims and matches POSCHANGE, which sets
				// isSAChange.
				if (caseChar.getCharacteristicValue().trim().equalsIgnoreCase("STTYPECODE")) {
					this.isSTTypeCodeChange = Bool.TRUE;
				} else if (caseChar.getCharacteristicValue().trim().equalsIgnoreCase("POSCHANGE")) {
					this.isSAChange = Bool.TRUE;
				} else if (caseChar.getCharacteristicValue().trim().equalsIgnoreCase("UNMTRTOMTR")) {
					this.isUnMeteredtoMetered = Bool.TRUE;
				}
			}
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getProposedSTTypeCodeCharTypeName().getId().getIdValue().trim())) {
				stTypeCode = caseChar.getCharacteristicValue().trim();
			}
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getProposedCustomerClassCharTypeName().getId().getIdValue().trim())) {
				custClass = caseChar.getCharacteristicValue().trim();
			}
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PROPCAT")) {
				purphaseSupply = caseChar.getCharacteristicValue().trim();
			}
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CC-NEWSA")) {
				newSA = caseChar.getCharacteristicValueForeignKey1().trim();
			}
		}

		// These two flags are shared by the ST type code pass and the later SA-change scan, so a
		// CMSTCD or PUROFSUP found in the first pass also stops that characteristic from being
		// added to the new SA.
		boolean isCmstcdExist = false;
		boolean ispurphaseSupplyExist = false;
		// The query is bound to the case's account and listed again in the SA-change branch to
		// rescan the same SAs.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) toDoCase.fetchAccount().getId().getEntity());
		Iterator<ServiceAgreement> saIterator = saQuery.list().iterator();

		// Only the first active electric SA without a special role is processed
		while (saIterator.hasNext()) {
			serviceAgreement = saIterator.next();
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
					&& (serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated())) {
				// utilitySA is left unset when no SA qualifies, and then neither the ST type code
				// update nor the stop runs.
				this.utilitySA = serviceAgreement;
				if (isSTTypeCodeChange.isTrue()) {
					// Once CMSTCD is found its value is replaced and the loop breaks, so a
					// PUROFSUP characteristic later in the iteration is not noted.
					for (ServiceAgreementCharacteristic saChar : utilitySA.getCharacteristics()) {

						if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CMSTCD")) {
							isCmstcdExist = true;
							ServiceAgreementCharacteristic_DTO servAgreeCharDto = saChar.getDTO();
							// stTypeCode is written exactly as read from the case, which includes
							// null when the case had no proposed ST type code characteristic.
							servAgreeCharDto.setCharacteristicValue(stTypeCode);
							saChar.setDTO(servAgreeCharDto);
							break;
						}
						if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PUROFSUP")) {
							ispurphaseSupplyExist = true;
						}
					}
					// The rate schedule is updated even when the SA had no CMSTCD characteristic;
					// this branch adds no characteristic to the old SA.
					this.setRateSchedule(this.stTypeCode);
				}
				if (isUnMeteredtoMetered.isTrue()) {

					// The stop uses the process date and the case's premise with a
					// customer-request reason, and the status is then set to STOPPED through the
					// DTO.
					utilitySA.initiateStop(getProcessDateTime().getDate(), toDoCase.getPremiseId(), "Requested BY USER",
							StopReasonLookup.constants.CUSTOMER_REQUEST, Bool.TRUE, Bool.TRUE);

					ServiceAgreement_DTO sa_DTO = utilitySA.getDTO();
					sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
					utilitySA.setDTO(sa_DTO);

				}
				// Stops at the first qualifying SA, so any other qualifying SAs on the account are
				// left unchanged by this loop.
				break;
			}
		}

		if (isSAChange.isTrue() || isUnMeteredtoMetered.isTrue()) {
			// Both values are needed because they become the CMSTCD and PUROFSUP characteristics
			// on the new SA.
			if (isNull(stTypeCode) || isNull(purphaseSupply)) {
				addError(MessageRepository.purphaseofSupplyRequired());
			}
			if (isNull(newSA)) {
				addError(MessageRepository.dataRequired("Old SA id on Case Char's"));

			}
			// The SA is looked up from the id taken from the CC-NEWSA characteristic.
			ServiceAgreement sa = new ServiceAgreement_Id(newSA).getEntity();
			if (notNull(sa)) {
				newUtltySA = sa;
				// Any status other than active, reactivated included, is set to ACTIVE.
				if (!sa.getStatus().isActive()) {
					sa_DTO = newUtltySA.getDTO();
					sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
					newUtltySA.setDTO(sa_DTO);
				}
				// Unlike the first loop, this scan does not stop at the first match: any
				// qualifying SA that has CMSTCD or PUROFSUP sets the matching flag.
				Iterator<ServiceAgreement> sAIterator = saQuery.list().iterator();
				while (sAIterator.hasNext()) {
					serviceAgreement = sAIterator.next();
					if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
							.equalsIgnoreCase("E") && serviceAgreement.getServiceAgreementType().getSpecialRole()
									.isBlankLookupValue()
							&& (serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated())) {
						ServiceAgreement checkChar = serviceAgreement;
						for (ServiceAgreementCharacteristic saChar : checkChar.getCharacteristics()) {
							if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CMSTCD")) {
								isCmstcdExist = true;
							}
							if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PUROFSUP")) {
								ispurphaseSupplyExist = true;
							}
						}
					}
				}
				// For example, if a qualifying SA has CMSTCD but not PUROFSUP, only the PUROFSUP
				// characteristic is added to the new SA.
				if (!isCmstcdExist) {
					this.setSacharValue(newUtltySA, "CMSTCD", stTypeCode);

				}
				if (!ispurphaseSupplyExist) {
					this.setSacharValue(newUtltySA, "PUROFSUP", purphaseSupply);

				}
				// The SA is fetched again by id before the new rate schedule history row is
				// created on it.
				newUtltySA = new ServiceAgreement_Id(newSA).getEntity();

				if (notNull(this.newUtltySA)) {
					this.setnewSARateSchedule(newUtltySA);
				}
			}
		}
		// At most one of the four division ids matches, and it adds its two-letter prefix and a
		// hyphen; under any other division the code is used unprefixed.
		if (notNull(custClass)) {
			// Customer class codes are prefixed per division
			if (toDoCase.getAccountId().getEntity().getDivisionId().getIdValue().trim().equalsIgnoreCase("MVVNL")) {
				custClass = "MV-".concat(custClass);
			}
			if (toDoCase.getAccountId().getEntity().getDivisionId().getIdValue().trim().equalsIgnoreCase("PVVNL")) {
				custClass = "PV-".concat(custClass);
			}
			if (toDoCase.getAccountId().getEntity().getDivisionId().getIdValue().trim().equalsIgnoreCase("PUVNL")) {
				custClass = "PU-".concat(custClass);
			}
			if (toDoCase.getAccountId().getEntity().getDivisionId().getIdValue().trim().equalsIgnoreCase("DVVNL")) {
				custClass = "DV-".concat(custClass);
			}
			// The account's customer class is changed by reading its DTO, setting the id built
			// from the possibly prefixed code, and writing it back.
			Account_DTO acc_Dto = toDoCase.getAccountId().getEntity().getDTO();
			acc_Dto.setCustomerClassId(new CustomerClass_Id(custClass));
			toDoCase.getAccountId().getEntity().setDTO(acc_Dto);
		}

	}

	/**
	 * The rate schedule is looked up in the RATEMAPPING option using the ST code. Any exception is
	 * printed here and then passed on, so invoke stops after a failure.
	 */
	private void setRateSchedule(String stCode) {
		try {
			ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = null;
			this.featureConfigValue = new CMFeatureConfigurationValue_Impl();
			// The ST code is the option key. An empty or null result records a
			// rate-schedule-configuration error, and no history row changes.
			this.rateSch = this.featureConfigValue.getOptionValue("RATEMAPPING", stCode);
			if (!isEmptyOrNull(this.rateSch)) {
				RateSchedule_Id rateSchedule = new RateSchedule_Id(this.rateSch);

				// Every rate schedule history row of utilitySA gets the mapped schedule. Example:
				// with three rows and a listed code, three separate updates run, each keyed by SA
				// id and that row's effective date.
				for (ServiceAgreementRateScheduleHistory saRateScdHist : utilitySA.getRateScheduleHistories()) {
					// The check depends only on rateSch, so every row takes the same branch.
					boolean isRSExist = isRSExist(rateSch);
					logger.info("RS Exist >>>>>>> " + isRSExist);
					if (isRSExist) {
						PreparedStatement preparedStatement3 = null;
						preparedStatement3 = createPreparedStatement(
								"update ci_sa_rs_hist set RS_CD ='" + rateSch + "' where sa_id =:saId and effdt =:effdate");
						// Each history row is updated by its own key and keeps its effective date.
						preparedStatement3.bindDate("effdate", saRateScdHist.getId().getEffectiveDate());
						preparedStatement3.bindId("saId", (StringId) utilitySA.getId());

						int i = preparedStatement3.executeUpdate();
						logger.info("Updated no of record >>>>. " + i);
						logger.info("ci_sa_rs_hist update through pre stmt completed");

					} else {
						saRsHistory_DTO = saRateScdHist.getDTO();
						saRsHistory_DTO.setRateScheduleId(rateSchedule);
						saRateScdHist.setDTO(saRsHistory_DTO);
					}

				}
			} else {
				addError(MessageRepository.requriedRateScheduleConfig());
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Runtime exceptions are rethrown unchanged, and checked ones are wrapped, so the
			// caller always receives an unchecked exception.
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
	}

	/**
	 * Creates one SA characteristic of the given type and value, with the SA's start date as its
	 * effective date, and keeps its id in saCharId.
	 */
	private void setSacharValue(ServiceAgreement sa, String charType, String value) {
		ServiceAgreementCharacteristic_DTO saCharDto = new ServiceAgreementCharacteristic_DTO();
		CharacteristicType_Id ch = new CharacteristicType_Id(charType);
		if (ch != null) {
			this.saCharId = new ServiceAgreementCharacteristic_Id(sa, ch.getEntity(), sa.getStartDate());
			saCharDto.setCharacteristicValue(value);
			saCharDto.setId(saCharId);
			// The entity is created from the DTO, so the characteristic is added and no existing
			// row is updated.
			saCharDto.newEntity();
		}

	}

	/**
	 * Maps the current stTypeCode through RATEMAPPING and creates one history row on the given SA,
	 * effective from its start date. A missing mapping records the same error as setRateSchedule.
	 */
	void setnewSARateSchedule(ServiceAgreement newUtltySA) {
		this.featureConfigValue = new CMFeatureConfigurationValue_Impl();
		this.rateSch = this.featureConfigValue.getOptionValue("RATEMAPPING", this.stTypeCode);
		if (!isEmptyOrNull(this.rateSch)) {
			RateSchedule_Id rateSchedule = new RateSchedule_Id(this.rateSch);
			ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(newUtltySA,
					newUtltySA.getStartDate());
			ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();
			saRsHistory_DTO.setId(saRsHistory_Id);
			saRsHistory_DTO.setRateScheduleId(rateSchedule);

			saRsHistory_DTO.newEntity();
		} else {
			addError(MessageRepository.requriedRateScheduleConfig());
		}
	}

	// Rate schedules whose history rows are updated directly through SQL
	private boolean isRSExist(String rsType) {
		boolean isRSExist = false;
		if (rsType.equalsIgnoreCase("XL2-24B") || rsType.equalsIgnoreCase("XL4-40A") || rsType.equalsIgnoreCase("XL4-41A")
				|| rsType.equalsIgnoreCase("XL4-42A") || rsType.equalsIgnoreCase("XL6-62T") || rsType.equalsIgnoreCase("XL8-80B")
				|| rsType.equalsIgnoreCase("XH2-H21T") || rsType.equalsIgnoreCase("XH2-H22T")) {
			isRSExist = true;
		}
		return isRSExist;
	}

}
