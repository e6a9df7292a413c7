package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds the case between setCase and invoke. setNextCaseStatus does nothing, so this step never
 * chooses the next case status.
 */
public class CmMeterReadUpdation_Impl extends CmMeterReadUpdation_Gen implements ExitStatusAlgorithmSpot {

	/** The case. */
	ToDoCase todoCase = null;

	/** The logger. */
	private static final Logger logger = LoggerFactory.getLogger(CmMeterReadUpdation_Impl.class);

	/*
	 * (non-Java-doc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusAlgorithmSpot#
	 * setCase(com.norritec.ccb.domain.todo.toDoCase.ToDoCase)
	 */
	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;
	}

	/*
	 * (non-Java-doc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusAlgorithmSpot#
	 * setNextCaseStatus(com.norritec.ccb.domain.admin.caseType.CaseStatus)
	 */
	public void setNextCaseStatus(CaseStatus caseStatus) {

	}

	/*
	 * (non-Java-doc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeExitStatusAlgorithmSpot#
	 * invoke()
	 */
	public void invoke() {
		logger.info("********Start method invoke(CmMeterReadUpdation_Impl)**************");

		MeterRead meterRead = null;
		ServiceAgreement_Id oldMasterSA = null;
		ServiceAgreement_Id newMasterSA = null;


		String newAccountId = null;

		Account_Id newAcctId = null;
		String caseCharType = null;

		// Scans the case characteristics for the one whose type matches the NewAccountChar soft
		// parameter. Both IDs are trimmed and compared ignoring case, so "NEWACCT " matches
		// "newacct". The break keeps the first match. If nothing matches, newAccountId stays null.
		Set caseSet = todoCase.getCharacteristics().asSet();
		Iterator caseIterator = caseSet.iterator();
		while (caseIterator.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator.next();
			caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (caseCharType.equalsIgnoreCase(getNewAccountChar().getId().getIdValue().trim())) {
				newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
				break;
			}
		}

		// A missing new account is reported as a required-value error before the ID is built from
		// it.
		if (isNull(newAccountId)) {
			addError(MessageRepository.requiredValues("New Account ID"));
		}

		newAcctId = new Account_Id(newAccountId);
		

		// To getNewMasterSA
		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
		// The new account and the value of getMasterSA() go to the business component, which
		// returns the master SA that every later step on the new side works with.
		newMasterSA = commonBussComp.getMasterSA(newAcctId, getMasterSA());

		Set set = newMasterSA.getEntity().getServicePoints().asSet();
		Iterator iterator = set.iterator();
		ServicePoint servicePoint = null, utilitySP = null;
		ServiceAgreementServicePoint sasp = null;
		FieldActivityType_Id faType_Id = null;

		// Only the first service point link of the new master SA is taken, so the set's iteration
		// order decides which one when there are several. utilitySP stays null if the SA has no
		// links.
		if (iterator.hasNext()) {
			sasp = (ServiceAgreementServicePoint) iterator.next();
			servicePoint = sasp.getServicePoint();
			utilitySP = servicePoint;
		}
		logger.info("********Query for FieldActivity Pending(CmMeterReadUpdation_Impl)**************");
		// Looks for any MREAD field activity still in PENDING status on the chosen service point.
		// One such row is enough to report pendingFA.
		String queryString = "from FieldActivity fa " + " where fa.servicePoint=:servicePoint " + " and fa.fieldActivityType=:fieldActivityType "
				+ " and fa.fieldActivityStatus=:fieldActivityStatus ";
		Query query = createQuery(queryString);
		query.bindEntity("servicePoint", utilitySP);
		query.bindEntity("fieldActivityType", new FieldActivityType_Id("MREAD").getEntity());
		query.bindLookup("fieldActivityStatus", FieldActivityStatusLookup.constants.PENDING);
		QueryIterator queryIterator = query.iterate();

		if (queryIterator.hasNext()) {
			queryIterator.close();
			addError(MessageRepository.pendingFA());
		}

		logger.info("********Query for FieldActivity completed(CmMeterReadUpdation_Impl)**************");
		// Finds completed MREAD activities on the same point. They are ordered by
		// scheduleDateTimeStart with -1, meaning descending, so firstRow is the most recently
		// scheduled one. For example, of activities scheduled on day 3 and day 7, the day 7 row is
		// taken.
		queryString = "from FieldActivity fa" + "                 where fa.servicePoint=:servicePoint "
				+ "               and fa.fieldActivityType=:fieldActivityType  " + "     and fa.fieldActivityStatus=:fieldActivityStatus   ";

		query = createQuery(queryString);
		query.bindEntity("servicePoint", utilitySP);
		query.bindEntity("fieldActivityType", new FieldActivityType_Id("MREAD").getEntity());
		query.bindLookup("fieldActivityStatus", FieldActivityStatusLookup.constants.COMPLETED);
		query.addResult("scheduleDateTimeStart", "fa.scheduleDateTimeStart");
		query.addResult("id", "fa.id");
		query.orderBy("scheduleDateTimeStart", -1);
		QueryResultRow queryResultRow = (QueryResultRow) query.firstRow();
		FieldActivity fa = null;

		if (!isNull(queryResultRow)) {
			FieldActivity_Id faId = (FieldActivity_Id) queryResultRow.get("id");
			fa = faId.getEntity();

			// Reads every step of that activity. The loop keeps overwriting meterRead, so the read
			// of the last step returned wins, and it is null if that step has no read.
			queryString = " from FieldActivityStep fas " + "					 where fas.id.fieldActivity =:fieldActivity 	";

			query = createQuery(queryString);
			query.bindEntity("fieldActivity", fa);
			queryIterator = query.iterate();

			FieldActivityStep faStep = null;
			meterRead = null;

			while (queryIterator.hasNext()) {
				faStep = (FieldActivityStep) queryIterator.next();
				meterRead = faStep.fetchMeterRead();
			}

		}
		queryIterator.close();
		// Covers both the case with no completed activity and the case where the last step carried
		// no read.
		if (isNull(meterRead)) {
			addError(MessageRepository.requiredValues(" Meter Read "));
		}

		// The old master SA is resolved the same way as the new one, but from the case's own
		// account.
		oldMasterSA = commonBussComp.getMasterSA(todoCase.getAccountId(), getMasterSA());

		Set saspSet = oldMasterSA.getEntity().getServicePoints().asSet();
		Iterator saspIterator = saspSet.iterator();
		sasp = null;
		ServicePoint oldServicePoint = null;
		// Finds the old SA's link to the same service point. sasp is reset on each mismatch so
		// that after the loop it is either the matching link or null. Without the reset it would
		// keep the last non-matching link.
		while (saspIterator.hasNext()) {
			sasp = (ServiceAgreementServicePoint) saspIterator.next();
			oldServicePoint = sasp.getServicePoint();
			if (oldServicePoint.equals(utilitySP)) {
				break;
			} else {
				sasp = null;
			}
		}

		if (isNull(sasp)) {
			addError(MessageRepository.requiredValues(" Service Agreement Service Point "));
		}

		// The old link is closed at the meter read's date-time and read ID. The same read later
		// opens the new link, so the two links meet with no gap.
		ServiceAgreementServicePoint_DTO saSp_DTO = sasp.getDTO();
		saSp_DTO.setStopDateTime(meterRead.getReadDateTime());
		saSp_DTO.setStopMeterReadId(meterRead.getId());
		sasp.setDTO(saSp_DTO);

		logger.info("********Initiate Stop to old Master SA(CmMeterReadUpdation_Impl)**************");
		
		// Starts the stop on the process date for the case's premise, with a fixed reason text,
		// CUSTOMER_REQUEST and two TRUE flags.
		oldMasterSA.getEntity().initiateStop(getProcessDateTime().getDate(), todoCase.getPremiseId(), "Requested BY USER",
				StopReasonLookup.constants.CUSTOMER_REQUEST, Bool.TRUE, Bool.TRUE);
		
		logger.info("********Setting Stop to Old Master SA(CmMeterReadUpdation_Impl)**************");
		// After initiateStop, the status is also set to STOPPED directly on the DTO and written
		// back with setDTO.
		ServiceAgreement_DTO sa_DTO = oldMasterSA.getEntity().getDTO();
		sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
		oldMasterSA.getEntity().setDTO(sa_DTO);
		// Runs after the master SA is stopped and moves the SAs tied to it by a relationship to
		// pending stop.
		setSubSAPendingStop(oldMasterSA);

		saspSet = newMasterSA.getEntity().getServicePoints().asSet();
		saspIterator = saspSet.iterator();
		sasp = null;
		// Same matching loop as for the old SA, now picking the new master SA's link to utilitySP.
		while (saspIterator.hasNext()) {
			sasp = (ServiceAgreementServicePoint) saspIterator.next();
			oldServicePoint = sasp.getServicePoint();
			if (oldServicePoint.equals(utilitySP)) {
				break;
			} else {
				sasp = null;
			}
		}

		logger.info("********Setting Mater Read and start date on new SASP(CmMeterReadUpdation_Impl)**************");
		// The new link starts at exactly the point where the old link was stopped: the same read
		// date-time and read ID.
		saSp_DTO = sasp.getDTO();
		saSp_DTO.setStartDateTime(meterRead.getReadDateTime());
		saSp_DTO.setStartMeterReadId(meterRead.getId());
		sasp.setDTO(saSp_DTO);

		logger.info("********Setting Active to new Master SA(CmMeterReadUpdation_Impl)**************");
		sa_DTO = newMasterSA.getEntity().getDTO();
		sa_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		newMasterSA.getEntity().setDTO(sa_DTO);
		// The old SA gets its end date. The overload below then sets start dates on every SA of
		// the new account, not only its master SA.
		updateSADate(meterRead, oldMasterSA);
		updateSADate(newAcctId, meterRead, newMasterSA.getEntity());

		logger.info("********End method invoke(CmMeterReadUpdation_Impl)**************");
	}

	/**
	 * Sets the sub sa pending stop.
	 * 
	 * @param saId
	 *            the sa id
	 */
	private void setSubSAPendingStop(ServiceAgreement_Id saId) {
		logger.info("********Start method setSubSAPendingStop(CmMeterReadUpdation_Impl)**************");
		ServiceAgreementRelationship saRel = null;
		ServiceAgreement_DTO servAgreeDto = null;
		// Looks up a relationship row for the given SA. firstRow runs once for the null test and
		// again to fetch the row.
		Query<ServiceAgreementRelationship> queryRelType = createQuery(" from ServiceAgreementRelationship sar where sar.serviceAgreement=:saId ");
		queryRelType.bindId("saId", saId);
		if (!isNull(queryRelType.firstRow())) {
			saRel = queryRelType.firstRow();
		}
		// With no relationship, no other SA is changed.
		if (isNull(saRel)) {
			return;
		}

		// Every SA carrying the relationship's ID is moved to the case's premise and set to
		// PENDING_STOP.
		Query<ServiceAgreement> querySA = createQuery(" from ServiceAgreement sa where sa.saRelationshipId=:saRelId ");
		querySA.bindId("saRelId", saRel.getId());
		List<ServiceAgreement> listSA = querySA.list();
		for (ServiceAgreement serviceAgreement : listSA) {
			servAgreeDto = serviceAgreement.getDTO();
			servAgreeDto.setPremiseId(todoCase.getPremiseId());
			servAgreeDto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_STOP);
			serviceAgreement.setDTO(servAgreeDto);
		}
		logger.info("********End method setSubSAPendingStop(CmMeterReadUpdation_Impl)**************");

	}

	/**
	 * Update sa date.
	 * 
	 * @param meterRead
	 *            the meter read
	 * @param oldMasterSA
	 *            the old master sa
	 */
	private void updateSADate(MeterRead meterRead, ServiceAgreement_Id oldMasterSA) {
		logger.info("********Start method updateSADate(CmMeterReadUpdation_Impl)**************");
		ServiceAgreement_DTO saDto = null;
		PreparedStatement updPrepareStatement = null;
		Set rsHistoriesSet = null;
		Iterator rsHistoriesIterator = null;
		ServiceAgreementRateScheduleHistory saRsHistory = null;
		ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = null;
		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = null;

		// Uses only the date part of the read. A read at D 14:00 gives the end date D.
		saDto = oldMasterSA.getEntity().getDTO();
		saDto.setEndDate(meterRead.getReadDateTime().getDate());
		oldMasterSA.getEntity().setDTO(saDto);

		// Sets END_DT on every contract term row of the SA in the table, separately from the DTO
		// change above.
		updPrepareStatement = createPreparedStatement(" update CI_SA_CONTERM set END_DT=:endDate  where SA_ID=:saId ");
		updPrepareStatement.bindDate("endDate", meterRead.getReadDateTime().getDate());
		updPrepareStatement.bindId("saId", oldMasterSA);
		updPrepareStatement.executeUpdate();

		logger.info("********End method updateSADate(CmMeterReadUpdation_Impl)**************");
	}

/**
 * Applies the read date as the start date to every SA of the account and its dependent rows, one
 * SA at a time.
 */
private void updateSADate(Account_Id acctId, MeterRead meterRead, ServiceAgreement newMasterSA) {
		
		logger.info("********Start method updateSADate(CmMeterReadUpdation_Impl)**************");
		
		ServiceAgreement_DTO saDto = null;
		PreparedStatement updPrepareStatement = null;
		Set rsHistoriesSet = null;
		Iterator rsHistoriesIterator = null;
		ServiceAgreementRateScheduleHistory saRsHistory = null;
		ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = null;
		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = null;
		
		// Selects all SAs of the account, so SAs other than the new master also get the read date.
		Query<ServiceAgreement> saQuery= createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", acctId);
		List<ServiceAgreement> saList =saQuery.list();
		
		for(ServiceAgreement sa : saList) {
			
			saDto = sa.getDTO();
			// The start date is the date part of the read, matching the end date given to the old
			// SA.
			saDto.setStartDate(meterRead.getReadDateTime().getDate());
			sa.setDTO(saDto);
			
			rsHistoriesSet= sa.getRateScheduleHistories().asSet();
			rsHistoriesSet.size();
			
			rsHistoriesIterator = rsHistoriesSet.iterator();
			
			// The update is keyed by sa's id and runs once per rate history row of sa.
			// Each run writes the same date, so repeats leave the same result. An SA with no rate
			// histories triggers no update.
			updPrepareStatement = createPreparedStatement(" update CI_SA_RS_HIST set EFFDT=:efdt  where SA_ID=:saId ");
			while(rsHistoriesIterator.hasNext()){
				saRsHistory = (ServiceAgreementRateScheduleHistory) rsHistoriesIterator.next();
				updPrepareStatement.bindDate("efdt", meterRead.getReadDateTime().getDate());
				updPrepareStatement.bindId("saId", sa.getId());
				updPrepareStatement.executeUpdate();
			}

			// Aligns the contract term and characteristic dates of this SA. The second call ends
			// with saveChanges, so changes are saved once per SA.
			setSAContractValues(sa, meterRead);
			setServiceAgreementCharDate(sa, meterRead);
			
			// Sits inside the loop, so it logs once for each SA.
			logger.info("********End method updateSADate(CmMeterReadUpdation_Impl)**************");
	}
	}

	/**
	 * Sets the sa contract values.
	 *
	 * @param newMasterSA
	 *            the service agreement
	 * @param meterRead
	 *            the meter read
	 */
	private void setSAContractValues(ServiceAgreement newMasterSA, MeterRead meterRead) {
		
		logger.info("********Start method setSAContractValues(CmMeterReadUpdation_Impl)**************");

		ServiceAgreementContractTerm_DTO saContractTermDTO = null;
		Set oldSaContTermSet = newMasterSA.getContractTerms().asSet();
		Iterator oldSaContTermItr = oldSaContTermSet.iterator();
		ServiceAgreementContractTerm_Id saContractTermId = null;
		ServiceAgreementContractTerm serviceAgreementContractTerm = null;

		PreparedStatement updPrepareStatement = null;

		// One statement is rebound and run once per contract term. Each run sets START_DT on all
		// term rows of the SA, so N terms cause N identical updates and an SA with no terms causes
		// none.
		updPrepareStatement = createPreparedStatement(" update CI_SA_CONTERM set START_DT=:startDate  where SA_ID=:saId ");
		while (oldSaContTermItr.hasNext()) {
			serviceAgreementContractTerm = (ServiceAgreementContractTerm) oldSaContTermItr.next();
			
			updPrepareStatement.bindDate("startDate", meterRead.getReadDateTime().getDate());
			updPrepareStatement.bindId("saId", newMasterSA.getId());
			updPrepareStatement.executeUpdate();

		}
		
		logger.info("********End method setSAContractValues(CmMeterReadUpdation_Impl)**************");

	}

	/**
	 * Sets the service agreement char date.
	 *
	 * @param newMasterSA
	 *            the service agreement
	 * @param materRead
	 *            the meter read
	 */
	private void setServiceAgreementCharDate(ServiceAgreement newMasterSA, MeterRead materRead) {
		
		logger.info("********Start method setServiceAgreementCharDate(CmMeterReadUpdation_Impl)**************");

		CharacteristicType_Id charType_Id = null;
		PreparedStatement updPrepareStatement = null;

		Set oldSaCharSet = newMasterSA.getCharacteristics().asSet();
		Iterator oldSaCharItr = oldSaCharSet.iterator();
		ServiceAgreementCharacteristic saChar = null;
		// Same pattern for characteristics: each run sets EFFDT on every characteristic row of the
		// SA, once per characteristic held.
		updPrepareStatement = createPreparedStatement(" update CI_SA_CHAR set EFFDT=:efdt  where SA_ID=:saId");
		while (oldSaCharItr.hasNext()) {
			saChar = (ServiceAgreementCharacteristic) oldSaCharItr.next();
			charType_Id = saChar.fetchIdCharacteristicType().getId();
			updPrepareStatement.bindDate("efdt", materRead.getReadDateTime().getDate());
			updPrepareStatement.bindId("saId", newMasterSA.getId());
			updPrepareStatement.executeUpdate();
		}
		// Runs even when the SA has no characteristics. It is the only saveChanges call in this
		// class.
		saveChanges();
		
		logger.info("********End method setServiceAgreementCharDate(CmMeterReadUpdation_Impl)**************");

	}

}
