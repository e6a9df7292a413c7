/*
 * Finds, for an account, a service agreement that carries a SAENNEN characteristic with value E
 * and a MASTERSA characteristic with value Y. It returns that agreement's id and the id of an
 * in-service service point. read takes the account from the ACCT_ID header or, when that header is
 * blank, from the account linked to the to-do case in CASE_ID. It hands the account entity to
 * getServicePointId. getServicePointId loops over the account's service agreements, checks the two
 * characteristics in order, and writes SA_ID and SP_ID into the shared dataElement field, which
 * read then returns.
 */
package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.util.Iterator;
import java.util.Set;

/**
 * @BusinessService(
 *               softParameters={
 *           		@BusinessServiceSoftParameter(name="Account Id", type=String.class),
 *             		@BusinessServiceSoftParameter(name="Case Id", type=String.class)
 *             }
 *           )
 * 
 * @RestParameters({
 *   @RestParameter(name="Account Id", required=true, style=RestParameterStyles.TEMPLATE, type=String.class),
 *   @RestParameter(name="Case Id", required=true, style=RestParameterStyles.TEMPLATE, type=String.class)
 * })
 */
public class CmCACRetrieveSP extends CmCACRetrieveSP_Gen {
	/**
	 * Shared output element: getServicePointId writes into this object and returns it, so read
	 * hands back the same instance the lookup filled.
	 */
	DataElement dataElement = new DataElement();
	Account_Id account_Id;
	ToDoCase_Id toDoCase_Id;
	ServiceAgreement serviceAgreement;
	ServiceAgreement energyserviceAgreement;
	ServiceAgreement masterserviceAgreement;
	ServicePoint servicePoint;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreementServicePoint sasp;
	ServicePoint_Id servicePoint_Id;
	Date caseLogDate = null;
	PreparedStatement prepareStatement = null;
	String sqlQuerySPCharAvail = null;
	String UITDCOSDFLAG = "F";

	@Override
	protected DataElement read(PageHeader pg) throws ApplicationError {

		String accountId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		if (StringUtilities.notEmptyOrBlank(accountId)) {
			account_Id = new Account_Id(accountId.trim());

			dataElement = getServicePointId(account_Id.getEntity());
		}
		// Without an account, fall back to the account of the given case
		if (StringUtilities.isBlankOrNull(accountId)) {
			String caseId = getInputHeader().get(STRUCTURE.HEADER.CASE_ID);
			// A blank case id gives null, so getEntity is never called on it and no account is
			// found.
			toDoCase_Id = StringUtilities.notEmptyOrBlank(caseId) ? new ToDoCase_Id(caseId.trim()) : null;

			ToDoCase toDoCase = notNull(toDoCase_Id) ? toDoCase_Id.getEntity() : null;
			// A missing case, or a case without an account, leaves dataElement as it was, with
			// nothing put into it.
			if (notNull(toDoCase) && notNull(toDoCase.getAccountId())) {
				Account account = toDoCase.getAccountId().getEntity();

				caseLogDate = toDoCase.getLogCreateDateTime().getDate();

				dataElement = getServicePointId(account);
			}

		}

		return dataElement;
	}

	public DataElement getServicePointId(Account account) {

		// These are the two characteristic types an agreement must both carry, checked in this
		// order.
		CharacteristicType_Id energySACharType = new CharacteristicType_Id("SAENNEN");
		CharacteristicType_Id masterSACharType = new CharacteristicType_Id("MASTERSA");

		if (notNull(account)) {
			Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
			query.bindEntity("accountId", (SimpleKeyedBusinessEntity) account);
			for (Iterator it = query.list().iterator(); it.hasNext();) {
				serviceAgreement = (ServiceAgreement) it.next();

				if (notNull(serviceAgreement)) {

					// Narrows this agreement's characteristics to the first type. firstRow yields
					// at most one row, and a null result ends the check for this agreement.
					ListFilter energySACharLF = serviceAgreement.getCharacteristics().createFilter(
							"where this.id.characteristicType = :esa");
					energySACharLF.bindEntity("esa", (SimpleKeyedBusinessEntity) energySACharType.getEntity());

					ServiceAgreementCharacteristic enersaCharValue = (ServiceAgreementCharacteristic) energySACharLF
							.firstRow();

					if (notNull(enersaCharValue)) {
						energyserviceAgreement = enersaCharValue.fetchIdServiceAgreement();
						String energySAValue = enersaCharValue.getCharacteristicValue().toString().trim();

						// Only energy SAs that are also flagged as master SA are reported
						if (notNull(energyserviceAgreement) && energySAValue.equalsIgnoreCase("E")) {
							ListFilter masterSACharLF = serviceAgreement.getCharacteristics().createFilter(
									"where this.id.characteristicType = :msa");

							masterSACharLF.bindEntity("msa", (SimpleKeyedBusinessEntity) masterSACharType.getEntity());

							// The same lookup is made for the second type on the same agreement's
							// characteristics.
							ServiceAgreementCharacteristic mastersaCharValue = (ServiceAgreementCharacteristic) masterSACharLF
									.firstRow();

							if (notNull(mastersaCharValue)) {
								masterserviceAgreement = mastersaCharValue.fetchIdServiceAgreement();

								String masterSAValue = mastersaCharValue.getCharacteristicValue().toString()
										.trim();

								// For example, a second value of "y" passes, while "N" fails and
								// nothing is put for this agreement.
								if (notNull(masterserviceAgreement)
										&& masterSAValue.equalsIgnoreCase("Y")) {

									serviceAgreement_Id = masterserviceAgreement.getId();

									// SA_ID is put before any service point is examined, so an
									// agreement with no in-service point still yields SA_ID
									// without SP_ID.
									dataElement.put(STRUCTURE.SA_ID, serviceAgreement_Id.getIdValue().trim());

									Set servicePoints = masterserviceAgreement.getServicePoints().asSet();

									for (Iterator i = servicePoints.iterator(); i.hasNext();) {
										sasp = (ServiceAgreementServicePoint) i.next();
										// Only points whose status reports in service are written.
										// Each such point is put under the same SP_ID field.
										if (sasp.getServicePoint().getServicePointStatus().isInService()) {
											servicePoint = sasp.getServicePoint();

											servicePoint_Id = servicePoint.getId();

											dataElement.put(STRUCTURE.SP_ID, servicePoint_Id.getIdValue().trim());

										}
									}
								}
							}
						}
					}

				}
			}

		}

		// Returns the shared element even when account is null, without querying.
		return dataElement;

	}

}
