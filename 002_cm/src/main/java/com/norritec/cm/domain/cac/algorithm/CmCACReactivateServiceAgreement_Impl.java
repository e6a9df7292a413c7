/*
 * Decides whether a to-do case on an account should auto-transition once a reconnection field
 * activity has completed. invoke reads the case's field-activity characteristics and keeps the one
 * whose activity type matches the FA Type parameter. If that activity is complete, it loads the
 * account's service agreement, then walks it and every agreement related to it, reactivating
 * stopped, pending-stop or closed agreements and putting abolished service points back in service.
 * When anything changed and the main agreement is active or reactivated, it links the reconnected
 * service point to that agreement, starting from its newest meter read. setCase must run before
 * invoke, and the getters only mean something after it.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.HowToUseReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointSourceStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.disconnectLocation.entity.DisconnectLocation_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCACReactivateServiceAgreement_Impl extends CmCACReactivateServiceAgreement_Gen
	implements AutoTransitionAlgorithmSpot {

	private static final Logger logger = LoggerFactory
		.getLogger(CmCACReactivateServiceAgreement_Impl.class);

	/**
	 * Supplied by setCase; invoke reads the account, current status and characteristics from it,
	 * so it must be set first.
	 */
	ToDoCase toDoCase;
	Account_Id account_Id;
	FieldActivity fieldActivity;
	ServiceAgreement serviceAgreement;
	ServiceAgreement reactServiceAgreement;
	ServiceAgreement_Id masterServiceAgreeId;
	ServiceAgreement masterServiceAgreement;
	ServiceAgreement_Id serviceAgreement_Id;
	FieldActivity_Id fieldActivity_Id;
	FieldActivity_Id fieldActivity_IdReconFA;
	ServicePoint servicePoint;
	ServicePoint_Id servicePoint_Id;
	ServiceAgreementServicePoint sasp;
	Date date;
	/**
	 * Stays null unless invoke decides to transition, and is then resolved within the case's own
	 * case type.
	 */
	CaseStatus caseStatus;
	/**
	 * Starts FALSE and is set TRUE at most once, at the end of a successful invoke.
	 */
	Bool returnStatus = Bool.FALSE;
	/**
	 * Set TRUE by reactivateSAAndReconnectSP whenever an agreement is reactivated or a service
	 * point reconnected. Nothing in this class resets it, so it accumulates over the master
	 * agreement and all related ones.
	 */
	Bool allSAStatus = Bool.FALSE;
	CaseType_Id caseTypeId;
	String nextStatus;
	/**
	 * Written as the disconnect location of each service point that is reconnected.
	 */
	DisconnectLocation_Id disconnectLocation_Id = null;
	ServiceAgreementServicePoint_DTO servAgreeServPoin_DTO;
	PreparedStatement prepareStatement = null;
	/**
	 * The meter-read query is appended into this buffer inside connectiontoSA_SP.
	 */
	StringBuffer sqlToGetMeter_Id = new StringBuffer();
	/**
	 * Remains null when no meter read is found, in which case the new service point link gets no
	 * start read.
	 */
	MeterRead_Id meterRead_Id = null;

	/**
	 * Returns whatever invoke resolved; null when no transition was decided.
	 */
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot#getNextTransCondition
	 * ()
	 */
	public String getNextTransCondition() {
		// No transition condition is offered; the target comes only from getNextCaseStatus.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot#getShouldAutoTransition
	 * ()
	 */
	public Bool getShouldAutoTransition() {
		// TRUE only after invoke found a completed matching field activity and at least one
		// agreement or service point was changed.
		return this.returnStatus;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot#setCase(com.norritec.
	 * ccb.domain.todo.toDoCase.ToDoCase)
	 */
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot#setCaseOriginalStatus
	 * (com.norritec.ccb.domain.admin.caseType.CaseStatus)
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot#invoke()
	 */
	public void invoke() {
		// Reads the account from the case supplied earlier through setCase.
		this.account_Id = toDoCase.getAccountId();
		// The case type is taken from the current status, so the next status is looked up within
		// that same type.
		this.caseTypeId = toDoCase.getCaseStatus().fetchIdCaseType().getId();
		// With no account on the case, nothing happens and no transition is requested.
		if (notNull(this.account_Id)) {
			// Keeps only the case characteristics whose type is the Characteristic Type FA
			// parameter.
			ListFilter<CaseCharacteristic> fieldActivityCharValue = toDoCase.getCharacteristics()
				.createFilter("where this.id.characteristicType = :fa");
			fieldActivityCharValue.bindEntity("fa", getCharTypeFA());
			for (CaseCharacteristic caseCharacteristicFA : fieldActivityCharValue.list()) {
				if (notNull(caseCharacteristicFA)) {
					// The characteristic's first foreign-key value holds the field activity id.
					String fieldActivityId = caseCharacteristicFA.getCharacteristicValueForeignKey1()
						.toString().trim();
					this.fieldActivity_Id = new FieldActivity_Id(fieldActivityId);
					// Both sides are trimmed and compared ignoring case, so a type " abc " against
					// the parameter "ABC" gives 0, which counts as a match.
					int cycle = this.fieldActivity_Id.getEntity()
						.getFieldActivityType().getId().getIdValue().trim()
						.compareToIgnoreCase(getFaType().toString().trim());
					if (cycle == 0) {
						// If several characteristics match, the last one in list order wins.
						this.fieldActivity_IdReconFA = this.fieldActivity_Id;
					}
				}
			}
			// Work only proceeds once the matching field activity is completed; otherwise invoke
			// ends without requesting a transition.
			if (notNull(this.fieldActivity_IdReconFA)
				&& this.fieldActivity_IdReconFA.getEntity().getFieldActivityStatus().isCompleted()) {
				CmCACRetrieveServicePoint_Impl retrieveServiceAgree_Id = new
					CmCACRetrieveServicePoint_Impl();
				// The helper gives the account's service agreement id, whose entity becomes the
				// master agreement handled first.
				this.masterServiceAgreeId = retrieveServiceAgree_Id.getServiceAgreementId(account_Id);
				this.masterServiceAgreement =
					this.masterServiceAgreeId.getEntity();
				// This local holds the value of the allSAStatus field, as returned after all
				// agreements were processed.
				Bool allSAStatus = getAllSARelatedToEnergySA();

				// The returnStatus check stops the next status from being resolved twice if the
				// same instance runs invoke again.
				if (allSAStatus.isTrue() && this.returnStatus.isFalse()) {

					nextStatus = getNextStatus().trim();
					CaseType_Id typeId = new CaseType_Id(caseTypeId.getIdValue());
					// The status key is the case's own type plus the trimmed Next Case Status
					// parameter.
					CaseStatus_Id caseStatusId = new CaseStatus_Id(typeId, nextStatus);
					this.caseStatus = caseStatusId.getEntity();
					this.returnStatus = Bool.TRUE;
					return;
				}
			}
		}
	}

	/**
	 * Handles the master SA first, then every SA related to it. The SP link is added only when an
	 * SA was reactivated or a service point reconnected, and the master SA ends up active or
	 * reactivated.
	 */
	private Bool getAllSARelatedToEnergySA() {

		// The master agreement is processed first, so its status is already updated when the
		// active or reactivated check below reads it.
		reactivateSAAndReconnectSP(this.masterServiceAgreement);
		// Selects agreements whose relationship record points at the master agreement's id.
		Query<ServiceAgreement> retrieveAllSA = createQuery(
			"from ServiceAgreement sa where sa.saRelationshipId in (select  sarel.id from " +
				"ServiceAgreementRelationship sarel where  sarel.serviceAgreement.id =:said) ");
		retrieveAllSA.bindId("said", (StringId) this.masterServiceAgreement.getId());
		List<ServiceAgreement> saIdList = retrieveAllSA.list();
		for (ServiceAgreement serviceAgree : saIdList) {
			this.serviceAgreement = serviceAgree;
			reactivateSAAndReconnectSP(this.serviceAgreement);
		}
		// The link is created only when a change happened and the master agreement is now active
		// or reactivated.
		if (this.allSAStatus.isTrue()
			&& (this.masterServiceAgreement.getStatus().isActive()
			|| this.masterServiceAgreement.getStatus().isReactivated())) {
			connectiontoSA_SP();
		}
		return this.allSAStatus;
	}

	private void connectiontoSA_SP() {
		// Acts as a first-row latch; because rows come newest first, only the latest meter read is
		// kept.
		Bool mtrflag = Bool.FALSE;
		// The service point comes from the reconnection field activity, not from the agreements
		// that were processed.
		this.servicePoint_Id = this.fieldActivity_IdReconFA.getEntity()
			.getServicePoint().getId();
		// Meter reads of the meters still installed at the service point, newest first
		sqlToGetMeter_Id
			.append(" SELECT MR_ID FROM CI_MR WHERE MTR_CONFIG_ID IN (");
		sqlToGetMeter_Id
			.append(" SELECT DISTINCT MTR_CONFIG_ID FROM CI_SP_MTR_HIST WHERE SP_ID = :spId ");
		sqlToGetMeter_Id.append(" AND REMOVAL_DTTM IS NULL ) ORDER BY READ_DTTM DESC ");
		try {
			// Any exception from the query leaves meterRead_Id as it was, and the finally block
			// still closes the statement.
			prepareStatement = createPreparedStatement(this.sqlToGetMeter_Id.toString());
			prepareStatement.bindId("spId", this.servicePoint_Id);
			prepareStatement.execute();
			List<SQLResultRow> rowcases = prepareStatement.list();
			if (rowcases.size() > 0) {
				Iterator i = rowcases.iterator();
				while (i.hasNext()) {
					SQLResultRow rowsql = (SQLResultRow) i.next();
					String mtr_Id = rowsql.getString("MR_ID").trim();
					if (mtrflag.isFalse()) {
						this.meterRead_Id = new MeterRead_Id(mtr_Id);
						mtrflag = Bool.TRUE;
					}
				}
			}
		} catch (Exception e) {
			;
		} finally {
			if (prepareStatement != null) {
				prepareStatement.close();
			}
		}
		// Builds a new agreement-to-service-point link on the master agreement: reads are added,
		// usage is 100 percent, it starts at the system time, and the start read is the newest
		// read found.
		this.servAgreeServPoin_DTO = (ServiceAgreementServicePoint_DTO) createDTO(
			ServiceAgreementServicePoint.class);
		this.servAgreeServPoin_DTO.setServiceAgreementId(this.masterServiceAgreement.getId());
		this.servAgreeServPoin_DTO.setServicePointId(this.servicePoint_Id);
		this.servAgreeServPoin_DTO.setHowToUseRead(HowToUseReadLookup.constants.ADD);
		this.servAgreeServPoin_DTO.setStartDateTime(getSystemDateTime());
		this.servAgreeServPoin_DTO.setUsePercent(BigInteger.valueOf(100));
		this.servAgreeServPoin_DTO.setStartMeterReadId(this.meterRead_Id);
		this.servAgreeServPoin_DTO.newEntity();
		// Persists the new link.
		saveChanges();
	}

	private void reactivateSAAndReconnectSP(ServiceAgreement parmServiceAgreement) {
		this.reactServiceAgreement = parmServiceAgreement;
		// Only pending-stop, stopped or closed agreements are reactivated; agreements in any other
		// status keep their status, but their service points are still checked below.
		if (this.reactServiceAgreement.getStatus().isPendingStop()
			|| this.reactServiceAgreement.getStatus().isStopped()
			|| this.reactServiceAgreement.getStatus().isClosed()) {
			// The DTO copy is changed, written back through setDTO and saved right away.
			ServiceAgreement_DTO serviceAgreement_DTO = this.reactServiceAgreement.getDTO();
			serviceAgreement_DTO.setEndDate(this.date);
			serviceAgreement_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
			this.reactServiceAgreement.setDTO(serviceAgreement_DTO);
			saveChanges();
			logger.info("Service Agreement reactivated");
			this.allSAStatus = Bool.TRUE;
		}
		// Every service point linked to this agreement is checked; only abolished ones are
		// changed.
		Set servicePoints = this.reactServiceAgreement.getServicePoints().asSet();
		Iterator i = servicePoints.iterator();
		while (i.hasNext()) {
			sasp = (ServiceAgreementServicePoint) i.next();
			if (sasp.getServicePoint().getServicePointStatus().isAbolished()) {
				servicePoint = sasp.getServicePoint();
				if (servicePoint.getServicePointStatus().isAbolished()
					|| servicePoint.getServicePointSourceStatus().isDisconnected()) {
					// Puts the service point back in service as connected and saves it
					// immediately.
					ServicePoint_DTO servicePoint_DTO = servicePoint.getDTO();
					servicePoint_DTO.setServicePointStatus(ServicePointStatusLookup.constants.IN_SERVICE);
					servicePoint_DTO
						.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.CONNECTED);
					servicePoint_DTO.setDisconnectLocationId(this.disconnectLocation_Id);
					servicePoint.setDTO(servicePoint_DTO);
					saveChanges();
					// Records the change so that getAllSARelatedToEnergySA will create the master
					// link.
					this.allSAStatus = Bool.TRUE;

				}
			}
		}
	}
}
