/*
 * Creates severance work for an account by scanning its service agreements for service type "E".
 * For each match it inserts a severance process built from the template parameter, with status
 * ACTIVE, reason EVENTS_PENDING and the process date-time as its creation time. It then inserts
 * one PENDING event per template response. Each event is keyed by the new process id plus the
 * response's event sequence, and its trigger date is the process date. setAccount must be called
 * before invoke.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.SeveranceEventStatusLookup;
import com.norritec.ccb.api.lookup.SeveranceStatusLookup;
import com.norritec.ccb.api.lookup.SeveranceStatusReasonLookup;
import com.norritec.ccb.domain.admin.collectionEventType.algorithm.collection.CollectionEventAlgorithmSpot;
import com.norritec.ccb.domain.admin.severanceEventType.entity.SeveranceEventType;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceResponse;
import com.norritec.ccb.domain.creditcollections.collectionProcess.entity.CreditAndCollectionEvent;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEvent_DTO;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEvent_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_DTO;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * @Algorithm
 */
public class CmCreateSeverenceProcess_Impl
	extends
		CmCreateSeverenceProcess_Gen
	implements
		CollectionEventAlgorithmSpot {

	Account account;
	Logger logger = LoggerFactory.getLogger(CmCreateSeverenceProcess_Impl.class);

	public CmCreateSeverenceProcess_Impl() {
		super();
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	/**
	 * The work-day flag and the collection event are ignored; only the account and template drive
	 * creation.
	 */
	public void setAddWorkDays(Bool addWorkDays) {
	}

	public void setCreditAndCollectionEvent(
			CreditAndCollectionEvent creditAndCollectionEvent) {
	}

	public void invoke() {
		// For each SA of service type E on the account:
		// add a severance process row from the template
		// and a pending event for each template response

		ServiceAgreement serviceAgreement = null;
		ServiceAgreement utilitySA = null;

		// Fetched once before the loop, so a missing or unknown template is reported before any
		// rows are created.
		SeveranceProcessTemplate sevProcTemplate = getSevProcTemplate();

		Query saQuery = createQuery(
				"from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", account);
		java.util.Iterator saIterator = saQuery.list().iterator();

		logger.info(account);
		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();
			// The service type id is trimmed and compared ignoring case, so "e" also qualifies.
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId()
					.getIdValue().toString().trim().equalsIgnoreCase("E")) {
				utilitySA = serviceAgreement;

				java.util.Iterator iterator = sevProcTemplate
						.getSeveranceResponses().asSet().iterator();

				SeveranceProcess_DTO spDto = new SeveranceProcess_DTO();
				spDto.setServiceAgreementId(utilitySA.getId());
				spDto.setSeveranceProcessTemplateId(sevProcTemplate.getId());
				spDto.setSeveranceStatus(SeveranceStatusLookup.constants.ACTIVE);
				spDto.setSeveranceStatusReason(
						SeveranceStatusReasonLookup.constants.EVENTS_PENDING);
				spDto.setCreationDateTime(getProcessDateTime());
				// The process must be inserted first, because its id forms part of each event's
				// key below.
				SeveranceProcess_Id sevprocessId = (spDto.newEntity()).getId();

				while (iterator.hasNext()) {
					SeveranceResponse sevResp = (SeveranceResponse) iterator.next();

					SeveranceEventType sevEventType = sevResp.getSeveranceEventType();

					System.out.println(sevEventType);
					// Events reuse the template's event sequence numbers, so each response yields
					// exactly one event under the new process, and iteration order does not affect
					// the keys.
					SeveranceEvent_Id SevEvent_Id = new SeveranceEvent_Id(
							sevprocessId, sevResp.getId().getEventSequence());
					SeveranceEvent_DTO sevEventDTO = new SeveranceEvent_DTO();
					sevEventDTO.setId(SevEvent_Id);
					sevEventDTO.setSeveranceEventStatus(
							SeveranceEventStatusLookup.constants.PENDING);
					sevEventDTO.setSeveranceEventTypeId(sevEventType.getId());
					// Every event gets the same trigger date, the date part of the process
					// date-time.
					sevEventDTO.setTriggerDate(getProcessDateTime().getDate());
					sevEventDTO.newEntity();
					logger.info(new StringBuilder().append("Severence Event Type Id :")
							.append(sevEventType.getId()).toString());

				} // while (iterator.hasNext())

				logger.info(new StringBuilder()
						.append("Severence Procee Id :").append(spDto.getId())
						.append("For SA Id :").append(utilitySA.getId()).toString());
			} // if
		}// while (saIterator.hasNext())

	}

}
