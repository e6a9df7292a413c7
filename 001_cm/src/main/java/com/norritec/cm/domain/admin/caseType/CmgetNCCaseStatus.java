/*
 * Answers a page query for a service agreement given in the SA_ID header. It acts only when the
 * service agreement exists and its service type code is E. It then picks the account to check and
 * runs up to three queries on it. It puts "true" in NCCASSTAT when an open case of one of three
 * types exists. It also puts "true" when the account lacks the MIGCUST characteristic with value
 * MIG and has no open case of the listed types in status CONN-ENER.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.common.ApplicationError;

public class CmgetNCCaseStatus extends CmgetNCCaseStatus_Gen {

	/**
	 * Starts as the service agreement's account and may be swapped for the account named by an
	 * OLDACTOC characteristic; every query uses the final value.
	 */
	Account acct = null;
	/**
	 * Either set to "true" or left as it was, then copied into NCCASSTAT.
	 */
	String isValidState = null;

	@Override
	protected DataElement read(PageHeader pageHeader)throws ApplicationError {
		
		DataElement root = new DataElement();
		ServiceAgreement_Id saId = new ServiceAgreement_Id(getInputHeader().get(STRUCTURE.HEADER.SA_ID));
		// The short-circuit && keeps the service-type chain from running on a missing service
		// agreement; the code is trimmed and case-insensitive, so " e " also qualifies.
		if (notNull(saId.getEntity()) && saId.getEntity().getServiceAgreementType().getServiceType()
				.getId().getIdValue().trim().equalsIgnoreCase("E")) {
			acct = saId.getEntity().getAccount();
			for (AccountCharacteristic acctChar : acct.getCharacteristics()) {
				// The first OLDACTOC characteristic found wins, because of the break.
				if (acctChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("OLDACTOC")) {
					// The characteristic's foreign key 1 value is used as the ID of the account to
					// check instead.
					Account_Id oldAccId = new Account_Id(acctChar.getCharacteristicValueForeignKey1());
					acct = oldAccId.getEntity();
					break;
				}
			}
				Query query = createQuery(
						" from ToDoCase todoCase, CaseStatus castat "
						+ " where todoCase.accountId=:AccId "
						+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
						+ " and todoCase.caseCondition=:casetypeflag "
						+ " and todoCase.caseStatus.id.status = castat.id.status "
						+ " and castat.id.caseType in ('CAT-CHANGE','CATGRY-CORTN','TRASFER_CONN')");
				query.bindId("AccId", acct.getId());
				query.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
				// A match on any of the three case types sets "true" at once, and both the
				// migration check and the CONN-ENER check are skipped.
				if (query.listSize() > 0L) {
					isValidState = "true";
				} else {
					Query q = createQuery(
							" from Account acct , AccountCharacteristic acctChar "
							+ " where acct.id=:acctId and acct.id=acctChar.id.account "
							+ "and acctChar.id.characteristicType=:charType and acctChar.characteristicValue=:charValue");
					q.bindEntity("acctId", acct);
					q.bindEntity("charType", new CharacteristicType_Id("MIGCUST").getEntity());
					q.bindStringProperty("charValue", AccountCharacteristic.properties.characteristicValue, "MIG");
					// Zero rows means the account has no MIGCUST characteristic with value MIG; an
					// account that has one skips the case check, and isValidState is not set.
					if (q.listSize() == 0L) {
						Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
								+ " where todoCase.accountId=:AccId "
								+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
								+ " and todoCase.caseCondition=:casetypeflag "
								+ " and todoCase.caseStatus.id.status = castat.id.status "
								+ " and todoCase.caseStatus.id.status in ('CONN-ENER')"
								+ " and castat.id.caseType in ('MV_NC_PERM','DV_NC_PERM','PV_NC_PERM','PU_NC_PERM'"
								+ " ,'MV-NCTEM','DV-NCTEM','PV-NCTEM','PU-NCTEM'"
								+ " ,'MV_NC_PERM-T','DV_NC_PERM-T','PV_NC_PERM-T','PU_NC_PERM-T'"
								+ " ,'MV-NC-TEM-TA','DV-NC-TEM-TA','PV-NC-TEM-TA','PU-NC-TEM-TA'"
								+ ",'MV_OLD_CASE','PU_OLD_CASE','DV_OLD_CASE','PV_OLD_CASE'"
								+ ",'CM_OLD_TEMP', 'MV_NC_CAMP','DV_NC_CAMP','PU_NC_CAMP','PV_NC_CAMP','MVNCINTEGRAT'"
								+ ",'PUNC_WSS_PER' , 'DVNC_WSS_PER', 'MVNC_WSS_PER', 'PVNC_WSS_PER','DV_NCSS_PERM',"
								+ " 'MV_NCSS_PERM','PV_NCSS_PERM','PU_NCSS_PERM'"
								+ " ,'MV_NC_PRE10G','PU_NC_PRE10G','PV_NC_PRE10G','DV_NC_PRE10G')");
								caseQuery.bindId("AccId", acct.getId());
								caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
								// "true" only when no open case on the account is in status
								// CONN-ENER for any listed case type.
								if (caseQuery.listSize() == 0L) {
									isValidState = "true";
								}
					}
				}
		
			// Written only inside the service-type branch; for a missing or non-E service
			// agreement, root is returned without NCCASSTAT.
			root.put(STRUCTURE.NCCASSTAT, isValidState);
		}
		return root;
	}
}
