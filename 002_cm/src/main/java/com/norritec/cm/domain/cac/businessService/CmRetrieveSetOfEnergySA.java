/*
 * Finds an "old" and a "new" service agreement ID for one account and returns them as OLDSAID and
 * NEWSAID. read takes the account ID and the type-code initials from the header. For "SOP" it
 * looks up the account's SOP agreements directly; for any other code it first finds the SOP old or
 * new agreement, then follows that agreement's relationship row to the agreements linked to it.
 * withSaTypePrefix filters every query result in memory by the type-code prefix, and blank IDs are
 * left out of the output.
 */
package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;

import java.util.ArrayList;
import java.util.List;

public class CmRetrieveSetOfEnergySA extends CmRetrieveSetOfEnergySA_Gen {

	/**
	 * read fills this instance field and returns it, so a key stays absent when its lookup yields
	 * a blank or null ID.
	 */
	DataElement dataElement = new DataElement();

	ServiceAgreement serviceAgreement = null;
	ServiceAgreementType serviceAgreementType = null;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		String sopOldSaId = null;
		String sopNewSAId = null;
		String subOldSaId = null;
		String subNewSAId = null;

		String accountId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);

		String saTypeCode = getInputHeader().get(STRUCTURE.HEADER.SATYPECDINITIALS);

		if (isNull(accountId)) {
			addError(MessageRepository.requiredValues("Account ID"));
		}
		if (isNull(saTypeCode)) {
			addError(MessageRepository.requiredValues("SA Type Cred"));
		}

		// The trimmed code decides the branch, so " SOP " counts as SOP, while the else branch
		// passes the untrimmed code on as the prefix.
		if (saTypeCode.trim().equals("SOP")) {
			sopOldSaId = getSOPOldSA(accountId, saTypeCode.trim());
			sopNewSAId = getSOPNewSA(accountId, saTypeCode.trim());
			if (!isBlankOrNull(sopOldSaId)) {
				dataElement.put(STRUCTURE.OLDSAID, sopOldSaId.trim());
			}
			if (!isBlankOrNull(sopNewSAId)) {
				dataElement.put(STRUCTURE.NEWSAID, sopNewSAId.trim());
			}
		}

		else {
			subOldSaId = getSUBOldSA(accountId, saTypeCode);
			subNewSAId = getSUBNewSA(accountId, saTypeCode);
			if (!isBlankOrNull(subOldSaId)) {
				dataElement.put(STRUCTURE.OLDSAID, subOldSaId.trim());
			}
			if (!isBlankOrNull(subNewSAId)) {
				dataElement.put(STRUCTURE.NEWSAID, subNewSAId.trim());
			}
		}

		return dataElement;
	}

	/**
	 * The subquery finds the latest end date among the account's SOP-type agreements in statuses
	 * 30, 40, 60 and 50. The outer query returns every agreement in those statuses with that end
	 * date, and the prefix filter then narrows it to saTypeCdInitials. The first survivor is
	 * returned, or null if none.
	 */
	String getSOPOldSA(String acctId, String saTypeCdInitials) {

		String idSOPValue = null;

		List<ServiceAgreement> serviceAgreements = null;

		StringBuilder strBuilderQuery = new StringBuilder();
		/*
		 * When the account has several SAs of this type and status, take the one
		 * with the latest end date.
		 */

		strBuilderQuery.append(" from ServiceAgreement sa where sa.account=:accountId ");
		strBuilderQuery.append(" and sa.status in('30','40','60','50')");
		strBuilderQuery.append(" and sa.endDate = (select max(sag.endDate)from ServiceAgreement sag where  sag.account=:accountId1 and sag.serviceAgreementType.id.saType like 'SOP%' ");
		strBuilderQuery.append(" and sag.status in ('30','40','60','50'))");

		Query<ServiceAgreement> query = createQuery(strBuilderQuery.toString());
		// The account is bound twice because the outer query and the subquery each use their own
		// parameter name.
		query.bindId("accountId", new Account_Id(acctId));
		query.bindId("accountId1", new Account_Id(acctId));
		serviceAgreements = withSaTypePrefix(query.list(), saTypeCdInitials);

		if ((serviceAgreements != null) && (serviceAgreements.size() > 0)) {
			idSOPValue = serviceAgreements.get(0).getId().getIdValue();
		}
		return idSOPValue;
	}

	/**
	 * Returns the single agreement in status 10 or 20 that matches the prefix, or null if there is
	 * none.
	 */
	String getSOPNewSA(String acctId, String saTypeCdInitials) {

		List<ServiceAgreement> serviceAgreements = null;

		String sopNew = null;
		StringBuilder strBuilderQuery = new StringBuilder();
		strBuilderQuery.append(" from ServiceAgreement sa where sa.account=:accountId ");
		strBuilderQuery.append("and sa.status in('10','20')");
		Query<ServiceAgreement> query = createQuery(strBuilderQuery.toString());
		query.bindId("accountId", new Account_Id(acctId));
		serviceAgreements = withSaTypePrefix(query.list(), saTypeCdInitials);

		// For example, two matching agreements in status 10 add the saStatus error and leave
		// sopNew null, so no new ID is output.
		if ((serviceAgreements != null) && ((serviceAgreements.size() > 1))) {
			addError(MessageRepository.saStatus(saTypeCdInitials));
		} else if ((serviceAgreements != null) && (serviceAgreements.size() > 0)) {
			sopNew = serviceAgreements.get(0).getId().getIdValue();
		}
		return sopNew;
	}

	/**
	 * The SOP old agreement is always looked up with "SOP", whatever initials were passed. The sub
	 * agreement is then reached through that agreement's relationship row.
	 */
	String getSUBOldSA(String acctId, String saTypeCdInitials) {

		String suboldSAId = null;

		ServiceAgreementRelationship saRel = null;
		List<ServiceAgreement> serviceAgreements = null;

		String saId = getSOPOldSA(acctId, "SOP");

		if (isNull(saId)) {
			return suboldSAId;
		}

		Query<ServiceAgreementRelationship> queryRelType = createQuery(" from ServiceAgreementRelationship sar where sar.serviceAgreement=:saId ");
		queryRelType.bindId("saId", new ServiceAgreement_Id(saId));

		// Only the first relationship row is used, and from its ID the method picks the first
		// agreement whose saRelationshipId matches and whose type has the prefix.
		if (!isNull(queryRelType.firstRow())) {
			saRel = queryRelType.firstRow();

			Query<ServiceAgreement> querySA = createQuery(" from ServiceAgreement sa where sa.saRelationshipId=:saRelId ");
			querySA.bindId("saRelId", saRel.getId());

			serviceAgreements = withSaTypePrefix(querySA.list(), saTypeCdInitials);

		if ((serviceAgreements != null) && ((serviceAgreements.size() > 0))) {
			
			suboldSAId = serviceAgreements.get(0).getId().getIdValue();
		}	
		}
		
		return suboldSAId;
	}

	/**
	 * Mirrors getSUBOldSA but starts from the SOP new agreement. If several SOP new agreements
	 * exist, that call adds an error and returns null, so this method returns null early.
	 */
	String getSUBNewSA(String acctId, String saTypeCdInitials) {

		ServiceAgreementRelationship saRel = null;

		String newSubSAId = null;

		List<ServiceAgreement> listSA = null;

		String newSAId = getSOPNewSA(acctId, "SOP");

		if (isNull(newSAId)) {
			return newSubSAId;
		}

		Query<ServiceAgreementRelationship> queryRelType = createQuery(" from ServiceAgreementRelationship sar where sar.serviceAgreement=:saId ");
		queryRelType.bindId("saId", new ServiceAgreement_Id(newSAId));
		
		if (!isNull(queryRelType.firstRow())) {
			saRel = queryRelType.firstRow();

			Query<ServiceAgreement> querySA = createQuery(" from ServiceAgreement sa where sa.saRelationshipId=:saRelId ");
			querySA.bindId("saRelId", saRel.getId());
			listSA = withSaTypePrefix(querySA.list(), saTypeCdInitials);
			// Unlike getSOPNewSA, adding the error here does not stop the first match from being
			// returned below.
			if (listSA.size() > 1) {
				addError(MessageRepository.saStatus(saTypeCdInitials));
			}

		if ((listSA != null) && (listSA.size() > 0)) {
			
			newSubSAId = listSA.get(0).getId().getIdValue();
		}	
		}
		
		return newSubSAId;
	}

	/**
	 * Keeps only the agreements whose type code starts with the prefix, in their original order;
	 * for example, prefix "SOP" keeps "SOP1" and drops "SUB1". A null list gives null, and an
	 * empty list gives an empty result.
	 */
	private List<ServiceAgreement> withSaTypePrefix(List<ServiceAgreement> serviceAgreements, String saTypeCdInitials) {
		if (serviceAgreements == null) {
			return null;
		}
		// String.valueOf turns null initials into the text "null", so the prefix check still runs.
		String prefix = String.valueOf(saTypeCdInitials);
		List<ServiceAgreement> result = new ArrayList<ServiceAgreement>();
		for (ServiceAgreement sa : serviceAgreements) {
			String saType = sa.getServiceAgreementType().getId().getSaType();
			if (saType != null && saType.startsWith(prefix)) {
				result.add(sa);
			}
		}
		return result;
	}
}
