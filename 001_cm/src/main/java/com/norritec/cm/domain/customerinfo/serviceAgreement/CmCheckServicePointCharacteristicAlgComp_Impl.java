/*
 * Walks from the given service agreement to its account, queries every service agreement of that
 * account, and for each one visits each linked service point and each characteristic of that
 * point. A characteristic matches when its type code and its value, both trimmed and compared
 * without case, equal the two soft parameters. Any match sets the shared result field to TRUE,
 * which getIsCriteriaSatisfied returns. The loop's current elements are held in instance fields
 * rather than locals.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CriteriaPriorityLookup;
import com.norritec.ccb.domain.admin.serviceAgreementType.algorithm.severanceCriteria.SaTypeSeveranceCriteriaAlgorithmSpot;
import com.norritec.ccb.domain.admin.severanceProcessTemplate.entity.SeveranceProcessTemplate;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Severance criteria algorithm. Checks the service points linked to all service
 * agreements of the SA's account; the criteria is satisfied if any of them has a
 * characteristic whose type and value match the algorithm's soft parameters.
 */

public class CmCheckServicePointCharacteristicAlgComp_Impl extends CmCheckServicePointCharacteristicAlgComp_Gen
		implements
			SaTypeSeveranceCriteriaAlgorithmSpot {
	private final static Logger logger = LoggerFactory.getLogger(CmCheckServicePointCharacteristicAlgComp_Impl.class);
	ServiceAgreement serviceAgreement;
	Account account;
	ServicePoint servicePoint;
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	ServicePointCharacteristic servicePointCharacteristic;
	/**
	 * Starts as FALSE and invoke only ever sets it to TRUE, so the result stays FALSE when no
	 * characteristic matches or the account has no service agreements.
	 */
	Bool returnStatus = Bool.FALSE;
	
	public CmCheckServicePointCharacteristicAlgComp_Impl() {

	}

	@Override
	public Bool getIsCriteriaSatisfied() {
		return returnStatus;
	}

	/**
	 * The lookup is not stored, so it has no effect on the result.
	 */
	@Override
	public void setCriteriaPriorityLookup(CriteriaPriorityLookup criteriaPriorityLookup) {

	}

	@Override
	public void setServiceAgreement(ServiceAgreement serviceAgreement) {
		this.serviceAgreement = serviceAgreement;

	}

	@Override
	public void setSeveranceProcessTemplate(SeveranceProcessTemplate severanceProcessTemplate) {

	}

	@Override
	public void invoke() {
		// setServiceAgreement must be called first, because the account is taken from that
		// agreement.
		account = serviceAgreement.getAccount();
		// Returns every agreement of the account, including the one passed in, so its own service
		// points are checked as well.
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) account);
		List<ServiceAgreement> saList = (List) saQuery.list();
		if (notNull(saList)) {
			Iterator saIterator = saList.iterator();
			while (saIterator.hasNext()) {
				ServiceAgreement sa = (ServiceAgreement) saIterator.next();
				Set saspSet = sa.getServicePoints().asSet();
				Iterator spIterator = saspSet.iterator();
				while (spIterator.hasNext()) {
					serviceAgreementServicePoint = (ServiceAgreementServicePoint) spIterator.next();
					servicePoint = serviceAgreementServicePoint.getServicePoint();
					Set spCharSet = servicePoint.getCharacteristics().asSet();
					Iterator spCharIterator = spCharSet.iterator();
					while (spCharIterator.hasNext()) {
						servicePointCharacteristic = (ServicePointCharacteristic) spCharIterator.next();
						// Both sides are trimmed and compared ignoring case, so a type code of "
						// Abc " matches a parameter of "ABC". Both parameters are read again for
						// each characteristic, and a match does not end any of the loops.
						if (servicePointCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim()
								.equalsIgnoreCase(getSpCharTypeCode().trim())
								&& servicePointCharacteristic.getCharacteristicValue().trim()
										.equalsIgnoreCase(getSpCharTypeValue().trim())) {

							returnStatus = Bool.TRUE;
							logger.info("Service Point has valid characteristics");
						}
					}
				}
			}
		}
	}
}
