/*
 * Finds the meter read that starts service for a new account and uses it to activate that
 * account's master SA, then moves the to-do case on. The new account id comes from the case
 * characteristic whose type matches getNewAccountChar(). The master SA's first service point picks
 * the latest completed field activity of type getFaType(). That activity's steps give a meter
 * configuration, and the meter read is the first ci_mr row for that configuration. The read's date
 * and time then go onto the SA's service point link, onto every SA of the account with its rate
 * schedule history, contract term and characteristic rows, and onto the service points.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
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
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*
 * Sets the new account's master SA, its service points and related dates
 * from the meter read of the latest completed field activity.
 */
public class CmUpdateMeterReadNewAccount_Impl extends CmUpdateMeterReadNewAccount_Gen
		implements AutoTransitionAlgorithmSpot {

	/**
	 * Case being worked on; setCase must set it before invoke, which reads its characteristics and
	 * its case type.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Stays FALSE until goToNextState runs at the end of a full invoke, so the auto-transition is
	 * only reported after all updates are made.
	 */
	Bool returnStatus = Bool.FALSE;
	/**
	 * Null until goToNextState resolves the target status from getNextState().
	 */
	CaseStatus nextCaseStatus;

	public CaseStatus getNextCaseStatus() {
		return this.nextCaseStatus;
	}

	/**
	 * No transition condition is offered; the move is driven only by nextCaseStatus.
	 */
	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return this.returnStatus;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	public void invoke() {
		System.out.println();

		String newAccountId = null;
		String caseCharType = null;
		MeterRead meterRead = null;
		ServiceAgreement_Id newMasterSA = null;
		QueryIterator queryIterator = null;
		Account_Id acctId = null;

		String mr = null;

		// The scan stops at the first characteristic whose trimmed type id matches
		// getNewAccountChar() ignoring case; if none matches, newAccountId stays null.
		Set caseSet = this.toDoCase.getCharacteristics().asSet();
		Iterator caseIterator2 = caseSet.iterator();

		while (caseIterator2.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator2.next();
			caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

			if (caseCharType.equalsIgnoreCase(getNewAccountChar().getId().getIdValue().trim())) {
				newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
				break;
			}

		}

		acctId = new Account_Id(newAccountId);

		if (isNull(acctId)) {
			addError(MessageRepository.requiredValues(" New Account Id "));
		}

		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
		// CmCommonBusinessComp_Impl resolves the account's master SA from the account id and the
		// characteristic type read from soft parameter 1 by getMasterSA().
		newMasterSA = commonBussComp.getMasterSA(acctId, getMasterSA());

		if (isNull(newMasterSA)) {
			addError(MessageRepository.requiredValues(" Master SA "));
		}

		Set set = newMasterSA.getEntity().getServicePoints().asSet();
		Iterator iterator = set.iterator();
		ServicePoint servicePoint = null;
		ServicePoint utilitySP = null;
		ServiceAgreementServicePoint sasp = null;
		FieldActivityType_Id faType_Id = null;

		// Only the first link the set's iterator yields is used, so an SA with several service
		// points takes its field activity and start read from one of them; with no links, sasp and
		// utilitySP stay null.
		if (iterator.hasNext()) {
			sasp = (ServiceAgreementServicePoint) iterator.next();
			servicePoint = sasp.getServicePoint();
			utilitySP = servicePoint;
		}

		// Selects completed activities of the configured type on that service point; with the
		// descending order on scheduleDateTimeStart, firstRow returns the one scheduled latest,
		// e.g. a 10 March activity over a 2 March one.
		String queryString = "from FieldActivity fa "
				+ "         where fa.servicePoint=:servicePoint "
				+ "              and fa.fieldActivityType=:fieldActivityType " + "      and fa.fieldActivityStatus=:fieldActivityStatus   ";

		Query query = createQuery(queryString);
		query.bindEntity("servicePoint", (SimpleKeyedBusinessEntity) utilitySP);
		query.bindEntity("fieldActivityType",
				(SimpleKeyedBusinessEntity) new FieldActivityType_Id(getFaType().trim()).getEntity());
		query.bindLookup("fieldActivityStatus", FieldActivityStatusLookup.constants.COMPLETED);
		query.addResult("scheduleDateTimeStart", "fa.scheduleDateTimeStart");
		query.addResult("id", "fa.id");
		// latest scheduled activity first
		query.orderBy("scheduleDateTimeStart", -1);

		QueryResultRow queryResultRow = (QueryResultRow) query.firstRow();
		FieldActivity fa = null;
		if (!isNull(queryResultRow)) {
			FieldActivity_Id faId = (FieldActivity_Id) queryResultRow.get("id");
			fa = faId.getEntity();
			queryString = " from FieldActivityStep fas " + "\t\t\t\t\t where fas.id.fieldActivity =:fieldActivity \t";

			query = createQuery(queryString);
			query.bindEntity("fieldActivity", fa);
			queryIterator = query.iterate();
			FieldActivityStep faStep = null;
			meterRead = null;
			MeterConfiguration_Id meterConfigId = null;
			// Unlike the stop algorithm, this loop breaks at the first step carrying an SP meter
			// history, so that history's meter configuration decides which read is used.
			while (queryIterator.hasNext()) {
				faStep = (FieldActivityStep) queryIterator.next();
				if (!isNull(faStep.getSpMeterHistoryId())) {

					meterConfigId = faStep.getSpMeterHistoryId().getEntity().getMeterConfiguration().getId();
					break;
				}

			}

			if (meterConfigId != null) {
			// Without a meter configuration the SQL is skipped and meterRead stays null.
			PreparedStatement stmt = createPreparedStatement(

					" select mr.mr_id as mr_id from ci_mr mr where mr.mtr_config_id=:mtrConfigId ");

			stmt.bindString("mtrConfigId", meterConfigId.getEntity().getId().getIdValue().trim(), "mtr_config_id");

			// Only the first returned row is used, and the statement has no ORDER BY, so with
			// several reads on the configuration the database row order decides which one is
			// taken; with no rows, mr stays null.
			List<SQLResultRow> dataList = (List<SQLResultRow>) stmt.list();

			Iterator iterator1 = dataList.iterator();
			if (iterator1.hasNext()) {
				SQLResultRow dataListRow = (SQLResultRow) iterator1.next();
				mr = dataListRow.getString("MR_ID");
			}

			meterRead = new MeterRead_Id(mr).getEntity();
			}

		}

		// The iterator exists only when a completed field activity was found, so it is closed only
		// in that case.
		if (queryIterator != null) {
			queryIterator.close();
		}

		if (isNull(meterRead)) {
			addError(MessageRepository.requiredValues(" Meter Read "));
		}

		// All entity and SQL changes below come after startChanges; setServicePointDate and
		// setServiceAgreementCharDate also call saveChanges themselves before the final call at
		// the end of invoke.
		startChanges();

		// The link chosen above gets the read's timestamp as its start and the read as its start
		// meter read.
		ServiceAgreementServicePoint_DTO saSp_DTO = sasp.getDTO();
		saSp_DTO.setStartDateTime(meterRead.getReadDateTime());
		saSp_DTO.setStartMeterReadId(meterRead.getId());

		sasp.setDTO(saSp_DTO);

		ServiceAgreement_DTO saDto = newMasterSA.getEntity().getDTO();
		// Only the master SA is set to ACTIVE; the other SAs of the account only get their dates
		// moved in updateSADate.
		saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		newMasterSA.getEntity().setDTO(saDto);

		// Runs over every SA on the account, master included, so all of them share the read date
		// as their start date.
		updateSADate(acctId, meterRead, newMasterSA.getEntity());
		// This sets the start time again on all of the master SA's service point links, including
		// the one already stamped above, and also sets the service points' installation dates.
		setServicePointDate(newMasterSA.getEntity(), meterRead);

		// Must run before saveChanges so that getShouldAutoTransition and getNextCaseStatus report
		// the new status once the changes are saved.
		goToNextState(getNextState().trim());

		saveChanges();
	}

	/**
	 * Sets each SA's start date to the date part of the read timestamp, then moves its rate
	 * schedule history effective dates, contract term start dates and characteristic effective
	 * dates to the same date through direct SQL.
	 */
	private void updateSADate(Account_Id acctId, MeterRead meterRead, ServiceAgreement newMasterSA) {
		ServiceAgreement_DTO saDto = null;
		PreparedStatement updPrepareStatement = null;
		Set rsHistoriesSet = null;
		Iterator rsHistoriesIterator = null;
		ServiceAgreementRateScheduleHistory saRsHistory = null;
		ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = null;

		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = null;

		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", acctId);
		List<ServiceAgreement> saList = (List<ServiceAgreement>) saQuery.list();

		// An account with no SAs returns an empty list, and then nothing is updated.
		for (ServiceAgreement sa : saList) {

			saDto = sa.getDTO();
			saDto.setStartDate(meterRead.getReadDateTime().getDate());
			sa.setDTO(saDto);
			rsHistoriesSet = sa.getRateScheduleHistories().asSet();

			rsHistoriesSet.size();
			rsHistoriesIterator = rsHistoriesSet.iterator();
			// The UPDATE is keyed only on SA_ID, so each run sets EFFDT on all of that SA's rate
			// schedule history rows; it runs once for each history in the set and not at all when
			// the set is empty.
			updPrepareStatement = createPreparedStatement(" update CI_SA_RS_HIST set EFFDT=:efdt  where SA_ID=:saId ");

			while (rsHistoriesIterator.hasNext()) {
				saRsHistory = (ServiceAgreementRateScheduleHistory) rsHistoriesIterator.next();
				updPrepareStatement.bindDate("efdt", meterRead.getReadDateTime().getDate());
				updPrepareStatement.bindId("saId", sa.getId());
				updPrepareStatement.executeUpdate();

			}

			setSAContractValues(sa, meterRead);

			setServiceAgreementCharDate(sa, meterRead);

		}
	}

	/**
	 * Sets the START_DT of every CI_SA_CONTERM row of the SA to the read date; the keyed-by-SA
	 * update runs once per contract term held, and not at all when the SA has none.
	 */
	private void setSAContractValues(ServiceAgreement newMasterSA, MeterRead meterRead) {
		ServiceAgreementContractTerm_DTO saContractTermDTO = null;

		Set oldSaContTermSet = newMasterSA.getContractTerms().asSet();
		Iterator oldSaContTermItr = oldSaContTermSet.iterator();
		ServiceAgreementContractTerm_Id saContractTermId = null;
		ServiceAgreementContractTerm serviceAgreementContractTerm = null;

		PreparedStatement updPrepareStatement = null;
		updPrepareStatement = createPreparedStatement(" update CI_SA_CONTERM set START_DT=:startDate  where SA_ID=:saId ");

		while (oldSaContTermItr.hasNext()) {
			serviceAgreementContractTerm = (ServiceAgreementContractTerm) oldSaContTermItr.next();

			updPrepareStatement.bindDate("startDate", meterRead.getReadDateTime().getDate());
			updPrepareStatement.bindId("saId", newMasterSA.getId());
			updPrepareStatement.executeUpdate();
		}

	}

	/**
	 * Gives every service point link of the SA the read timestamp as its start, and gives each
	 * linked service point the read date as its installation date, then saves.
	 */
	private void setServicePointDate(ServiceAgreement newMasterSA, MeterRead materRead) {
		ServicePoint servicePoint = null;

		Set set = newMasterSA.getServicePoints().asSet();
		Iterator iterator = set.iterator();
		ServiceAgreementServicePoint sasp = null;
		ServiceAgreementServicePoint_DTO saspDto = null;
		ServicePoint_DTO spDto = null;
		while (iterator.hasNext()) {
			sasp = (ServiceAgreementServicePoint) iterator.next();

			saspDto = sasp.getDTO();
			saspDto.setStartDateTime(materRead.getReadDateTime());
			sasp.setDTO(saspDto);

			servicePoint = sasp.getServicePoint();
			spDto = servicePoint.getDTO();
			spDto.setInstallationDate(materRead.getReadDateTime().getDate());

			servicePoint.setDTO(spDto);

		}
		saveChanges();
	}

	/**
	 * Moves EFFDT on all CI_SA_CHAR rows of the SA to the read date; the update runs once for each
	 * characteristic in the set and not at all when there are none.
	 */
	private void setServiceAgreementCharDate(ServiceAgreement newMasterSA, MeterRead materRead) {
		CharacteristicType_Id charType_Id = null;
		PreparedStatement updPrepareStatement = null;

		Set oldSaCharSet = newMasterSA.getCharacteristics().asSet();
		Iterator oldSaCharItr = oldSaCharSet.iterator();
		ServiceAgreementCharacteristic saChar = null;

		updPrepareStatement = createPreparedStatement(" update CI_SA_CHAR set EFFDT=:efdt  where SA_ID=:saId");

		while (oldSaCharItr.hasNext()) {
			saChar = (ServiceAgreementCharacteristic) oldSaCharItr.next();

			charType_Id = saChar.fetchIdCharacteristicType().getId();

			// binding the values
			updPrepareStatement.bindDate("efdt", materRead.getReadDateTime().getDate());
			updPrepareStatement.bindId("saId", newMasterSA.getId());
			updPrepareStatement.executeUpdate();

		}
		saveChanges();

	}

	/**
	 * The target status is looked up within the case's current case type, using the trimmed status
	 * code given; setting returnStatus to TRUE is what signals the auto-transition.
	 */
	private void goToNextState(String state) {
		this.nextCaseStatus = new CaseStatus_Id(
				this.toDoCase.getCaseStatus().fetchIdCaseType().getId(),
				state).getEntity();
		this.returnStatus = Bool.TRUE;
	}
}
