/*
 * Case enter-status algorithm that shuts down the account's master service agreement. invoke lists
 * the account's agreements and picks the master by the characteristic type parameter. It stops one
 * of the master's service point links and abolishes that service point. It then cancels the master
 * and, through updateSubSAStatus, each sub agreement, and finally updateAccountDetails resets the
 * account's bill-after date. Every entity change goes through its DTO followed by setDTO. The
 * transition getters return null, so the case status is not advanced here.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 *
 * Algorithm on Case, which cancels the account's master SA and its sub SAs.
 */
public class CmCancelMasterAndSubSA_Impl extends CmCancelMasterAndSubSA_Gen
		implements EnterStatusAlgorithmSpot {

	/**
	 * Stored by setCase; invoke reads its account id, so setCase must be called first.
	 */
	ToDoCase toDoCase;
	/**
	 * Master agreement chosen by getEligibleSAId. When it is null, invoke reports an error instead
	 * of making any update.
	 */
	ServiceAgreement_Id masterSAId;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
	private static final Logger logger = LoggerFactory
			.getLogger(CmCancelMasterAndSubSA_Impl.class);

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
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {

		logger.info(new StringBuilder("----invoke method@Start : ").append(
				getSystemDateTime().getTime()).toString());
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		// get the service agreement id's list of the case's account.
		List<ServiceAgreement_Id> saIdList = postDataToEntityChar
				.getServiceAgreementIdList(toDoCase.getAccountId());

		// A null list is reported as an error naming the account id.
		if (isNull(saIdList))
			addError(MessageRepository.validSANotFound(toDoCase.getAccountId()
					.toString().trim()));
		// The posting component chooses the master using the characteristic type from the soft
		// parameter.
		masterSAId = postDataToEntityChar.getEligibleSAId(saIdList,
				getMasterSATypeChar());
		if (notNull(masterSAId)) {
			// stop the first SA/SP link and abolish its service point

			ServicePoint servicePoint = null;
			ServiceAgreementServicePoint sasp = null;

			Set<ServiceAgreementServicePoint> saspSet = masterSAId.getEntity()
					.getServicePoints().asSet();
			Iterator<ServiceAgreementServicePoint> iterator = saspSet
					.iterator();
			// Only the first link in the set is handled. When there are several links, which one
			// comes first depends on the set's iteration order.
			if (iterator.hasNext()) {
				sasp = iterator.next();
				ServiceAgreementServicePoint_DTO saSp_DTO = sasp.getDTO();
				// The link stop time and the service point abolish date both come from the process
				// date time, so the two values match.
				saSp_DTO.setStopDateTime(getProcessDateTime());
				sasp.setDTO((DataTransferObject) saSp_DTO);
				saveChanges();
				servicePoint = sasp.getServicePoint();
				ServicePoint_DTO servicePoint_DTO = servicePoint.getDTO();
				servicePoint_DTO.setAbolishedDate(getProcessDateTime()
						.getDate());
				servicePoint_DTO
						.setServicePointStatus(ServicePointStatusLookup.constants.ABOLISHED);
				servicePoint.setDTO((DataTransferObject) servicePoint_DTO);
			}

			// update Master SA Status
			if (!masterSAId.getEntity().getStatus().isCanceled()) {
				// The status check keeps an already canceled master from being written again.
				ServiceAgreement_DTO serviceAgreement_DTO = masterSAId
						.getEntity().getDTO();
				serviceAgreement_DTO
						.setStatus(ServiceAgreementStatusLookup.constants.CANCELED);
				masterSAId.getEntity().setDTO((DataTransferObject) serviceAgreement_DTO);
				saveChanges();
			}

			// updateSubSAStatus
			this.updateSubSAStatus(masterSAId,
					ServiceAgreementStatusLookup.constants.CANCELED);
			// set Account date details
			this.updateAccountDetails(toDoCase.getAccountId());
			logger.info(new StringBuilder("----invoke method@End : ").append(
					getSystemDateTime().getTime()).toString());
		} else {
			// With no eligible master, no links, statuses or account dates are changed.
			addError(MessageRepository.requiredValues("Master Service Agreement Id"));
		}

	}

	/**
	 * Cancels sub agreements. Only the first relationship row found for the given agreement is
	 * used. Each agreement pointing to that relationship is set to canceled and saved, unless it
	 * is already canceled.
	 */
	private void updateSubSAStatus(ServiceAgreement_Id serviceAgreement_Id,
			ServiceAgreementStatusLookup saStatusLookup) {
		logger.info(new StringBuilder("----updateSubSAStatus method@Start : ").append(
				getSystemDateTime().getTime()).toString());
		ServiceAgreementRelationship saRel = null;
		Query<ServiceAgreementRelationship> queryRelType = createQuery(" from ServiceAgreementRelationship sar where sar.serviceAgreement=:saId ");
		queryRelType.bindId("saId", (StringId) serviceAgreement_Id);
		// listSize guards firstRow, so an agreement with no relationship leaves saRel null and
		// nothing is canceled.
		if(queryRelType.listSize()>0)
		saRel=queryRelType.firstRow();
		
		// a master SA without relationship has no sub SAs to cancel
		if (notNull(saRel)) {
			// Sub agreements are found through their relationship id, not through a direct link to
			// the master.
			Query<ServiceAgreement> querySA = createQuery(" from ServiceAgreement sa where sa.saRelationshipId=:saRelId ");
			querySA.bindId("saRelId", (StringId) saRel.getId());
			List<ServiceAgreement> listSA = querySA.list();
			for (ServiceAgreement subSA : listSA) {
				if (!subSA.getStatus().isCanceled()) {
					ServiceAgreement_DTO serviceAgreement_DTO = subSA.getDTO();
					serviceAgreement_DTO
							.setStatus(ServiceAgreementStatusLookup.constants.CANCELED);
					subSA.setDTO((DataTransferObject) serviceAgreement_DTO);
					saveChanges();
				}
			}
		}
		logger.info(new StringBuilder("----updateSubSAStatus method@End : ").append(
				getSystemDateTime().getTime()).toString());
	}

	/**
	 * Parses a fixed date literal with the dd-MM-yyyy pattern, sets it as the account's bill-after
	 * date and saves.
	 */
	private void updateAccountDetails(Account_Id account_Id) {
		DateFormat dateformat = new DateFormat("dd-MM-yyyy");
		Date billAfterDate = null;
		try {
			// If parsing fails, the error is logged and billAfterDate stays null, and that null is
			// then written to the account.
			billAfterDate = Date.fromString("01-01-3000", dateformat);
		} catch (Exception e) {
			logger.error(new StringBuilder("::::::::::::").append(e.getMessage()).toString());
		}

		Account_DTO account_DTO = account_Id.getEntity().getDTO();
		account_DTO.setBillAfter(billAfterDate);
		// The DTO is applied through getEntity on the DTO itself, not through account_Id.
		account_DTO.getEntity().setDTO((DataTransferObject) account_DTO);
		saveChanges();

	}
}
