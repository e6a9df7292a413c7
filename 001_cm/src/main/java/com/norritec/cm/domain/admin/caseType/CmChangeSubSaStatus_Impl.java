/*
 * Copies a utility service agreement's status onto the sub service agreements linked to it, then
 * gives each sub SA a rate schedule history row, as an enter-status step of a to-do case. setCase
 * must store the case before invoke runs. invoke chooses the utility SAs. If either getOldSa or
 * getNewSA is empty, it finds one utility SA for the case's account through ccbUtils.getSAId.
 * Otherwise it reads old and new SA ids from matching case characteristics and handles old before
 * new. For each utility SA, getLinkedSubSa lists the sub SAs, updateSubSaStatus sets their status
 * and end date, and addRateSchedule uses getValidSubSaRateShedule to find a schedule in
 * CM_MASTER_SUB_SA.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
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
 * ------------------------------------------------------------------------------- @AlgorithmComponent() Subsa status
 * change to input parameter status on the uty sa.------------------------------------------------------------------------------
 */
public class CmChangeSubSaStatus_Impl extends CmChangeSubSaStatus_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * SQL fragment handed to ccbUtils.getSAId when the utility SA is looked up for the account; it
	 * limits CSA.SA_STATUS_FLG to the listed codes.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";

	public static Logger logger = LoggerFactory.getLogger(CmChangeSubSaStatus_Impl.class);

	/**
	 * Set by setCase; invoke reads its account and characteristics, so a call to invoke without a
	 * prior setCase has no case to work on.
	 */
	ToDoCase toDoCase;

	/**
	 * Trimmed foreign-key value of the case characteristic whose type matches getNewSA; it stays
	 * null when no characteristic matches.
	 */
	String newSA = null;

	/**
	 * Trimmed foreign-key value of the case characteristic whose type matches getOldSa; it stays
	 * null when no characteristic matches.
	 */
	String oldSA = null;

	ServiceAgreement newUtySA = null;

	ServiceAgreement oldUtySA = null;

	private CCBUtils ccbUtils = new CCBUtils();

	/**
	 * Rows holding SA_ID, as returned by getLinkedSubSa for the old utility SA.
	 */
	List<SQLResultRow> oldSubSaIdList;

	List<SQLResultRow> newSubSaIdList;

	List<SQLResultRow> SubSaIdListPD;

	/**
	 * Empty: invoke works only from the case and never reads the original status.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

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

	@SuppressWarnings({"deprecation", "rawtypes"})
	@Override
	public void invoke() 
	{

		logger.info("****Inside Invoke method-------*****");

		// The account is used only on the single-utility-SA path below.
		Account account = toDoCase.getAccountId().getEntity();

		// The transfer path runs only when both values are non-empty. A blank value on either side
		// switches to the lookup of one utility SA for the account.
		if (StringUtilities.isEmptyOrNull(getOldSa()) || StringUtilities.isEmptyOrNull(getNewSA())) 
		{
			// Query to get the Utility sa in case of PD
			String utilitySaStr = ccbUtils.getSAId(account, sqQueryCon);

			logger.info(new StringBuilder("***---Utility Sa Id ---***").append(utilitySaStr).toString());

			// query to get subsa list
			SubSaIdListPD = getLinkedSubSa(new ServiceAgreement_Id(utilitySaStr).getEntity());

			logger.info(new StringBuilder("****list of SubSaIdListPD****").append(SubSaIdListPD.size()).toString());

			updateSubSaStatus(SubSaIdListPD, new ServiceAgreement_Id(utilitySaStr).getEntity());
		} 
		//On SA Transfer
		else {
			// Getting list of characteristics on Case.
			for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) 
			{

				// Match is on the characteristic type id, trimmed and case-insensitive, so a type
				// "cm-oldsa " matches "CM-OLDSA". If several characteristics match, the last one
				// read wins.
				if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getOldSa().trim())) 
				{
					oldSA = caseChar.getCharacteristicValueForeignKey1().trim();
				}
				if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getNewSA().trim())) 
				{
					newSA = caseChar.getCharacteristicValueForeignKey1().trim();
				}

			}

			// Both ids are resolved before either side is processed; the notNull checks below
			// decide which sides run.
			newUtySA = new ServiceAgreement_Id(newSA).getEntity();

			oldUtySA = new ServiceAgreement_Id(oldSA).getEntity();
			
			// Old Sub Sa status update.
			if (notNull(oldUtySA)) 
			{

				// The old SA's sub SAs are updated before the new SA's, so a sub SA linked to both
				// ends with the new SA's status.
				oldSubSaIdList = getLinkedSubSa(oldUtySA);

				logger.info(new StringBuilder("****list of oldSubSaIdList****").append(oldSubSaIdList.size()).toString());

				updateSubSaStatus(oldSubSaIdList, oldUtySA);
			}
			//New Sub Sa status update.
			if (notNull(newUtySA)) 
			{

				newSubSaIdList = getLinkedSubSa(newUtySA);

				logger.info(new StringBuilder("****list of newSubSaIdList****").append(newSubSaIdList.size()).toString());

				updateSubSaStatus(newSubSaIdList, newUtySA);
			}

		}

	}

	//This method will update the status on the sub sa.
	@SuppressWarnings({"deprecation", "rawtypes"})
	private void updateSubSaStatus(List<SQLResultRow> subSaList, ServiceAgreement utilitySa) {
		String subSaId = "";

		// An empty list changes nothing and adds no rate schedules.
		if (subSaList.size() > 0) 
		{

			for (SQLResultRow row : subSaList) {
				// The trimmed SA_ID is used for the status update and again for the rate schedule
				// step.
				subSaId = row.getString("SA_ID").trim();

				logger.info(new StringBuilder("*****subSaId*****").append(subSaId).toString());

				// Changes go to this DTO copy and reach the sub SA only when it is written back
				// after the status chain.
				ServiceAgreement_DTO subsaDto = new ServiceAgreement_Id(subSaId).getEntity().getDTO();

				// The first matching utility status wins. Stopped, reactivated, closed and
				// canceled also copy the utility SA's end date. Pending stop, active, pending
				// start and incomplete change only the status. If nothing matches, the DTO is
				// written back unchanged.
				if (utilitySa.getStatus().isPendingStop()) 
				{
					logger.info("*******8Inside isPendingStop******************");
					subsaDto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_STOP);
				}

				else if (utilitySa.getStatus().isStopped()) 
				{
					logger.info("*******8Inside isStopped******************");
					subsaDto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
					subsaDto.setEndDate(utilitySa.getEndDate());

				}

				else if (utilitySa.getStatus().isActive()) 
				{
					logger.info("*******8Inside isActive******************");
					subsaDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
				}

				else if (utilitySa.getStatus().isPendingStart()) 
				{
					logger.info("*******8Inside isPendingStart******************");
					subsaDto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
				}

				else if (utilitySa.getStatus().isReactivated()) 
				{
					logger.info("*******8Inside isReactivated******************");
					subsaDto.setStatus(ServiceAgreementStatusLookup.constants.REACTIVATED);
					subsaDto.setEndDate(utilitySa.getEndDate());
				}

				else if (utilitySa.getStatus().isIncomplete()) 
				{
					logger.info("*******8Inside isIncomplete******************");
					subsaDto.setStatus(ServiceAgreementStatusLookup.constants.INCOMPLETE);
				}

				else if (utilitySa.getStatus().isClosed()) 
				{
					logger.info("*******8Inside isClosed******************");
					// Closed is applied only to a zero balance. For example, 0.00 closes the sub
					// SA with the utility end date. A balance of 15.00 leaves the status as it
					// was, but the DTO is still written back and the rate schedule step still
					// runs.
					Money subSaAmount = subsaDto.getId().getEntity().getCurrentBalance();
					logger.info(new StringBuilder("subSaAmount*****").append(subSaAmount).toString());
					if (subSaAmount.isZero()) 
					{
						subsaDto.setStatus(ServiceAgreementStatusLookup.constants.CLOSED);
						subsaDto.setEndDate(utilitySa.getEndDate());
					} 
					else 
					{
						logger.info("subSaAmount is not zero***********");
					}

				}

				else if (utilitySa.getStatus().isCanceled()) 
				{
					logger.info("*******8Inside isCanceled******************");
					subsaDto.setStatus(ServiceAgreementStatusLookup.constants.CANCELED);
					subsaDto.setEndDate(utilitySa.getEndDate());
				}

				// Writes the changed DTO back to the sub SA entity before its rate schedule is
				// added.
				subsaDto.getEntity().setDTO(subsaDto);

				logger.info("******Sub SA status updated************");

				// Method for adding service rate schedule..
				addRateSchedule(new ServiceAgreement_Id(subSaId).getEntity().getServiceAgreementType().getId().getSaType().trim(),
						new ServiceAgreement_Id(subSaId).getEntity(), utilitySa);

				logger.info("Rate Schedule added >>>>>>>>>>>>");

			}
		}
	}

	/**
	 * Joins ci_sa to ci_sa_rel on sa_rel_id and keeps the SAs whose relationship row names the
	 * utility SA. It returns their SA_ID rows, which may be an empty list.
	 */
	@SuppressWarnings({"deprecation", "rawtypes"})
	private List<SQLResultRow> getLinkedSubSa(ServiceAgreement utilitySa) {

		logger.info("******Inside getLinkedSubSa method start*******");

		PreparedStatement preparedStatement = createPreparedStatement(" select ci_sa.sa_id from ci_sa , ci_sa_rel where "
				+ "ci_sa.sa_rel_id = ci_sa_rel.sa_rel_id and ci_sa_rel.sa_id = :UtilSAID");

		// The utility SA id is bound as a parameter, not concatenated into the SQL.
		preparedStatement.bindId("UtilSAID", utilitySa.getId());

		List<SQLResultRow> contQtyList = preparedStatement.list();

		logger.info("******Inside getLinkedSubSa method end*******");

		return contQtyList;

	}

	/**
	 * Creates a rate schedule history row for the sub SA only when a schedule is resolved and no
	 * row with the same key exists yet. A repeated run for the same sub SA and start date
	 * therefore adds nothing.
	 */
	@Override
	public void addRateSchedule(String subSaType, ServiceAgreement subSA, ServiceAgreement utiltysa) {

		logger.info("***---Sa Rate Schedule Add ---***");

		String rateshd = getValidSubSaRateShedule(subSaType, utiltysa);
		
		logger.info(new StringBuilder("fetched rate shedule is ").append(rateshd).toString());

		if (!StringUtilities.isEmptyOrNull(rateshd)) 
		{
			 // The key pairs the sub SA with the utility SA's start date, not the sub SA's own
			 // start date.
			 ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(subSA, utiltysa.getStartDate());

			// Creating DTO object for sub sa rate shedule
			ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();

			// assigning the ID property of the DTO object
			saRsHistory_DTO.setId(saRsHistory_Id);

			saRsHistory_DTO.setRateScheduleId(new RateSchedule_Id(rateshd));

			// Creating sub sa rate scheduel in database with provided fields in
			// the DTO Object

			if (isNull(saRsHistory_Id.getEntity())) 
			{
				// newEntity stores the row; it is reached only when the key has no entity yet.
				saRsHistory_DTO.newEntity();
			}
			
			logger.info("rate shedule added>>>>>>");
		}

	}

	/**
	 * Returns the sub SA rate schedule code, or an empty string when the utility SA has no history
	 * row at its start date or no mapping row matches.
	 */
	@SuppressWarnings({"rawtypes"})
	@Override
	public String getValidSubSaRateShedule(String subSaType, ServiceAgreement utiltysa) {

		logger.info("***---Sa Rate Schedule Add ---***");

		// rateshd starts empty so that every no-match path returns an empty string, which
		// addRateSchedule treats as nothing to add.
		String mainSaRateShd, rateshd = "";

		// On sub sa category will be used 'PUROFSUP'
		String category = ccbUtils.getServiceAgreementCharacteristicValue(utiltysa, new CharacteristicType_Id("PUROFSUP").getEntity());
		// The category comes from the utility SA's PUROFSUP characteristic and is one of the three
		// keys of the mapping lookup.
		logger.info(new StringBuilder("fetched category is ").append(category).toString());

		// Fetching rate shedule from utility sa of sub sa
		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(utiltysa, utiltysa.getStartDate());

		// Looks only for a history row dated exactly at the utility SA's start date.
		if (isNull(saRsHistory_Id.getEntity())) 
		{
			logger.info("No rate schedule present on utility sa************");
		} 
		else 
		{
			mainSaRateShd = saRsHistory_Id.getEntity().getRateSchedule().getId().getIdValue().trim();
			logger.info(new StringBuilder("fetched utilty sa rate shedule >>>>").append(mainSaRateShd).toString());
			StringBuilder queryString = new StringBuilder();

			// Maps category, sub SA type and utility rate schedule to a sub SA rate schedule. Each
			// value goes through escapeSqlLiteral, so a value O'X becomes O''X inside the quotes.
			queryString.append(new StringBuilder(" SELECT SUBSA_RS_CD from CM_MASTER_SUB_SA where category = '").append(escapeSqlLiteral(category))
					.append("' and SUBSA_TYPE_CD = '").append(escapeSqlLiteral(subSaType)).append("' ").toString());

			queryString.append(new StringBuilder(" and RS_CD = '").append(escapeSqlLiteral(mainSaRateShd)).append("' ").toString());

			logger.info(new StringBuilder("Query >>>>>>>").append(queryString).toString());

			PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());

			// If several mapping rows match, only the first returned is used.
			SQLResultRow sd = preparedStatement.firstRow();

			if (notNull(sd)) 
			{
				rateshd = sd.getString("SUBSA_RS_CD").trim();
			}

		}

		logger.info(new StringBuilder("fetched rate shedule is ").append(rateshd).toString());

		return rateshd;
	}

	// Doubles single quotes so the value can be placed inside a SQL string literal.
	private String escapeSqlLiteral(String value) {
		// String.valueOf turns null into the text "null" rather than failing; "A'B" becomes
		// "A''B".
		return String.valueOf(value).replace("'", "''");
	}

}
