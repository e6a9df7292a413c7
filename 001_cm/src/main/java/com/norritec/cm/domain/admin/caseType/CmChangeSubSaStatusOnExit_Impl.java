/*
 * Copies a utility service agreement's status onto the sub service agreements linked to it when a
 * case exits a status, and gives each sub SA a rate schedule derived from the utility SA. The case
 * is supplied through setCase before invoke runs. invoke picks the utility SAs, either from the
 * case characteristics named by the old and new SA parameters or, when either parameter is empty,
 * from the account. getLinkedSubSa lists each utility SA's sub SAs, and updateSubSaStatus rewrites
 * each sub SA. updateSubSaStatus then calls addRateSchedule, which asks getValidSubSaRateShedule
 * for the mapped schedule from the CM_MASTER_SUB_SA table.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * CmChangeSubSaStatusOnExit_Impl.
 * 
 */
public class CmChangeSubSaStatusOnExit_Impl extends
		CmChangeSubSaStatusOnExit_Gen implements ExitStatusAlgorithmSpot {

	/**
	 * Extra filter passed to the account SA lookup, limiting the utility SA to one of the listed
	 * status flag codes.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";

	public static Logger logger = LoggerFactory
			.getLogger(CmChangeSubSaStatusOnExit_Impl.class);

	/**
	 * Set by setCase, and invoke reads the account and the characteristics from it, so setCase
	 * must run before invoke.
	 */
	ToDoCase toDoCase;

	/**
	 * Foreign-key values read from the case characteristics; these instance fields are not cleared
	 * at the start of invoke, so a value from an earlier run stays if no characteristic matches.
	 */
	String newSA = null;

	String oldSA = null;

	ServiceAgreement newUtySA = null;

	ServiceAgreement oldUtySA = null;

	/** The ccb utils. */
	private CCBUtils ccbUtils = new CCBUtils();

	/** The Old Sub Sa list. */
	List<SQLResultRow> oldSubSaIdList;
	
	/** The New Sub Sa list. */
	List<SQLResultRow> newSubSaIdList;
	
	/** The Sub Sa ListPD. */
	List<SQLResultRow> SubSaIdListPD;
	
	

	/**
	 * setCase.
	 * 
	 * @param paramToDoCase
	 */
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	/**
	 * setNextCaseStatus.
	 * 
	 * @param paramCaseStatus
	 */
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {
	}

	/**
	 * Invoke.
	 * 
	 */
	public void invoke() {

		logger.info("****Inside Invoke method-------*****");

		Account account = toDoCase.getAccountId().getEntity();
		// An empty old or new SA parameter switches to the account-based path, which handles only
		// the single SA ID returned for the account.
		if (StringUtilities.isEmptyOrNull(getOldSa())
				|| StringUtilities.isEmptyOrNull(getNewSA())) {
			
			// Finds the account's utility SA restricted by sqQueryCon; the returned ID string is
			// loaded twice below, once for the link query and once for the update.
			String utilitySaStr = ccbUtils.getSAId(account, sqQueryCon);
		logger.info("***---Utility Sa Id ---***" + utilitySaStr);
		
		SubSaIdListPD = getLinkedSubSa(new ServiceAgreement_Id(utilitySaStr).getEntity());
		logger.info("****list of SubSaIdListPD****" + SubSaIdListPD.size());
		updateSubSaStatus(SubSaIdListPD, new ServiceAgreement_Id(utilitySaStr).getEntity());			
		}
		else
		{
		// Compares each characteristic's type code with the parameter values, ignoring case and
		// surrounding spaces; if several characteristics match, the last one wins.
		for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {

			if (caseChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equalsIgnoreCase(getOldSa().trim())) {
				oldSA = caseChar.getCharacteristicValueForeignKey1().trim();
			}

			if (caseChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equalsIgnoreCase(getNewSA().trim())) {
				newSA = caseChar.getCharacteristicValueForeignKey1().trim();
			}
		}

		newUtySA = new ServiceAgreement_Id(newSA).getEntity();
		
		oldUtySA = new ServiceAgreement_Id(oldSA).getEntity();
		
		// Each utility SA is handled on its own, so a missing old SA still lets the new one be
		// processed, and the old SA's sub SAs are updated first.
		if (notNull(oldUtySA)) {

			oldSubSaIdList = getLinkedSubSa(oldUtySA);
			logger.info("****list of oldSubSaIdList****"
					+ oldSubSaIdList.size());

			updateSubSaStatus(oldSubSaIdList, oldUtySA);

		}

		if (notNull(newUtySA)) {

			newSubSaIdList = getLinkedSubSa(newUtySA);
			logger.info("****list of newSubSaIdList****"
					+ newSubSaIdList.size());

			updateSubSaStatus(newSubSaIdList, newUtySA);

		}
		}

	}

	/**
	 * Update sub sa status.
	 * 
	 * @param subSaList
	 * @param utilitySa
	 */
	private void updateSubSaStatus(List<SQLResultRow> subSaList,
			ServiceAgreement utilitySa) {
		String subSaId = "";
		if (subSaList.size() > 0) {

			for (SQLResultRow row : subSaList) {

				subSaId = row.getString("SA_ID").trim();

				logger.info("*****subSaId*****" + subSaId);

				ServiceAgreement_DTO subsaDto = new ServiceAgreement_Id(subSaId)
						.getEntity().getDTO();

				// Copies the utility SA status onto the sub SA, testing statuses in this order.
				// Stopped, reactivated, closed and canceled also copy the utility end date, and a
				// status matching no branch leaves the sub SA status as it was.
				if (utilitySa.getStatus().isPendingStop()) {
					logger.info("*******8Inside isPendingStop******************");
					subsaDto
							.setStatus(ServiceAgreementStatusLookup.constants.PENDING_STOP);
				} else if (utilitySa.getStatus().isStopped()) {
					logger.info("*******8Inside isStopped******************");
					subsaDto
							.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
					subsaDto.setEndDate(utilitySa.getEndDate());
				} else if (utilitySa.getStatus().isActive()) {
					logger.info("*******8Inside isActive******************");
					subsaDto
							.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
				} else if (utilitySa.getStatus().isPendingStart()) {
					logger.info("*******8Inside isPendingStart******************");
					subsaDto
							.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
				} else if (utilitySa.getStatus().isReactivated()) {
					logger.info("*******8Inside isReactivated******************");
					subsaDto
							.setStatus(ServiceAgreementStatusLookup.constants.REACTIVATED);
					subsaDto.setEndDate(utilitySa.getEndDate());
				} else if (utilitySa.getStatus().isIncomplete()) {
					logger.info("*******8Inside isIncomplete******************");
					subsaDto
							.setStatus(ServiceAgreementStatusLookup.constants.INCOMPLETE);
				} else if (utilitySa.getStatus().isClosed()) {
					logger.info("*******8Inside isClosed******************");
					// Closing depends on the sub SA's own current balance. Only a zero balance
					// closes it with the utility end date; otherwise the status is left unchanged
					// but is still written back below.
					Money subSaAmount = (subsaDto.getId()
							.getEntity()).getCurrentBalance();
					logger.info("subSaAmount*****" + subSaAmount);
					if (subSaAmount.isZero()) {
						subsaDto
								.setStatus(ServiceAgreementStatusLookup.constants.CLOSED);
						subsaDto.setEndDate(utilitySa.getEndDate());
					} else {
						logger.info("subSaAmount is not zero***********");
					}
				} else if (utilitySa.getStatus().isCanceled()) {
					logger.info("*******8Inside isCanceled******************");
					subsaDto
							.setStatus(ServiceAgreementStatusLookup.constants.CANCELED);
					subsaDto.setEndDate(utilitySa.getEndDate());
				}

				// Writes the edited DTO back to the sub SA entity for every row, whichever branch
				// ran.
				subsaDto.getEntity().setDTO(subsaDto);
				logger.info("******Sub SA status updated************");

				// Passes the trimmed sub SA type code so getValidSubSaRateShedule can match it
				// against SUBSA_TYPE_CD.
				addRateSchedule(
						new ServiceAgreement_Id(subSaId).getEntity()
								.getServiceAgreementType().getId().getSaType()
								.trim(),
						new ServiceAgreement_Id(subSaId).getEntity(),
						utilitySa);
				logger.info("Rate Schedule added >>>>>>>>>>>>");

			}

		}
	}

	/**
	 * 
	 * getLinkedSubSa
	 * 
	 * @param utilitySa
	 * @return List<SQLResultRow>
	 */

	private List<SQLResultRow> getLinkedSubSa(ServiceAgreement utilitySa) {

		logger.info("******Inside getLinkedSubSa method start*******");

		List<SQLResultRow> contQtyList;

		PreparedStatement preparedStatement = null;

		StringBuilder queryString = new StringBuilder();
		// Sub SAs are those whose relationship ID points at a ci_sa_rel row owned by the utility
		// SA. A utility SA with no links gives an empty list, which updateSubSaStatus skips.
		queryString
				.append(" select ci_sa.sa_id from ci_sa , ci_sa_rel where ci_sa.sa_rel_id = ci_sa_rel.sa_rel_id and ci_sa_rel.sa_id = :UtilSAID");

		preparedStatement = createPreparedStatement(queryString.toString());

		preparedStatement.bindId("UtilSAID", utilitySa.getId());

		contQtyList = preparedStatement.list();

		logger.info("******Inside getLinkedSubSa method end*******");

		return contQtyList;

	}

	/**
	 * ADD RATE SCHEDULE.
	 * 
	 * @param subSaType
	 * @param subSA 
	 * @param utiltysa
	 */
	public void addRateSchedule(String subSaType, ServiceAgreement subSA,ServiceAgreement utiltysa) {

		logger.info("***---Sa Rate Schedule Add ---***");

		
		// An empty result means no mapping was found, and nothing is added.
		String rateshd = getValidSubSaRateShedule(subSaType, utiltysa);

		logger.info("fetched rate shedule is " + rateshd);
		
		if(!StringUtilities.isEmptyOrNull(rateshd)){
			
			
			// The history key is the sub SA plus the utility SA's start date, so the sub SA's
			// schedule starts on the same date as the utility SA's.
			ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(
					subSA, utiltysa.getStartDate());

			ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();

			saRsHistory_DTO.setId(saRsHistory_Id);

			saRsHistory_DTO.setRateScheduleId(new RateSchedule_Id(rateshd));

			// Creates the row only when none exists for that key; an existing row keeps its
			// current rate schedule, so repeat runs neither duplicate nor overwrite it.
			if (isNull(saRsHistory_Id.getEntity())) {

				saRsHistory_DTO.newEntity();

			}
			
			logger.info("rate shedule added>>>>>>");
			
		}

		

	}

	/**
	 * getValidSubSaRateShedule
	 * @param subSaType
	 * @param utiltysa
	 * @return the sub SA rate schedule, or an empty string when the utility SA has none
	 */
	public String getValidSubSaRateShedule(String subSaType,
			ServiceAgreement utiltysa) {
		logger.info("***---Sa Rate Schedule Add ---***");
		String rateshd = "";

		 // The PUROFSUP characteristic value of the utility SA becomes the category column of the
		 // mapping lookup.
		 String category = ccbUtils.getServiceAgreementCharacteristicValue(utiltysa,
				new CharacteristicType_Id("PUROFSUP").getEntity());
		
		logger.info("fetched category is " + category );

		// Only the rate schedule history row that starts on the utility SA's start date is
		// consulted; a utility SA without one yields the empty string.
		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(
				utiltysa, utiltysa.getStartDate());

		if (isNull(saRsHistory_Id.getEntity())) {

			logger.info("No rate schedule present on utility sa************");

		} else {
			
			
			String mainSaRateShd = (saRsHistory_Id
					.getEntity()).getRateSchedule().getId().getIdValue().trim();

			 logger.info("fetched utilty sa rate shedule >>>>"+mainSaRateShd);
			 
			StringBuilder queryString = new StringBuilder();

			// Values are spliced in as literals after their quotes are doubled, so a category of
			// a'b is sent as 'a''b'.
			queryString
					.append(" SELECT SUBSA_RS_CD from CM_MASTER_SUB_SA where category = '"
							+ escapeSqlLiteral(category)
							+ "' and SUBSA_TYPE_CD = '"
							+ escapeSqlLiteral(subSaType)
							+ "' ");

			queryString
					.append(" and RS_CD = '" + escapeSqlLiteral(mainSaRateShd) + "' ");

			logger.info("Query >>>>>>>" + queryString);

			PreparedStatement preparedStatement = createPreparedStatement(queryString
					.toString());

			// Only the first matching mapping row is used; no row gives the empty string.
			SQLResultRow sd = preparedStatement.firstRow();

			rateshd = isNull(sd) ? "" : sd.getString("SUBSA_RS_CD").trim();
			
			
		}
		
		logger.info("fetched rate shedule is "+rateshd);
		
		return rateshd;
	}

	/**
	 * Doubles single quotes so the value can be placed inside a SQL string literal.
	 * 
	 * @param value
	 * @return the escaped value, or null when value is null
	 */
	private String escapeSqlLiteral(String value) {
		// Each single quote becomes two, so it's becomes it''s and the value stays inside one SQL
		// string literal.
		return value == null ? null : value.replace("'", "''");
	}

}
