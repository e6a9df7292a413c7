/*
 * On field activity completion, finds a service agreement tied to the activity's service point and
 * sets a configured characteristic on that agreement's account. setFieldActivity must run before
 * invoke, which reads the stored activity, and invoke keeps the service point and account it
 * derives in fields. The characteristic type and value come from the soft parameters. An effective
 * characteristic that already exists is overwritten in place rather than given a new dated entry.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public class CmCACAcctCharPreAuditFlagAdded_Impl extends CmCACAcctCharPreAuditFlagAdded_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot {

	/**
	 * Must be set through setFieldActivity before invoke, which reads it directly.
	 */
	FieldActivity fieldActivity;
	ServicePoint servicePoint;
	Account account;
	
	@Override
	public void setFieldActivity(FieldActivity paramFieldActivity) {
		fieldActivity = paramFieldActivity;
	}

	@Override
	public void invoke() {
		servicePoint = fieldActivity.getServicePoint();
		Date processDate = getProcessDateTime().getDate();
		// Without a service point there is no agreement to search for, so nothing is changed.
		if(notNull(servicePoint)){
			// Selects agreements that share the given field activity's service point; only the
			// first row returned is used.
			Query<ServiceAgreement> saQry =	createQuery("from ServiceAgreement sa where sa.id in (select sasp.serviceAgreement.id "+
				"	from ServiceAgreementServicePoint sasp, FieldActivity fa   " + 
				"	where sasp.servicePoint=fa.servicePoint"+
				"	and fa.id=:fieldActivity"+
				"   and sasp.servicePoint=:servicePoint) ");
			saQry.bindId("fieldActivity", (StringId) fieldActivity.getId());
			saQry.bindId("servicePoint", (StringId) servicePoint.getId());
			if(notNull(saQry.firstRow())){
				ServiceAgreement serviceagreement = saQry.firstRow();
				if(notNull(serviceagreement)){
					account = serviceagreement.getAccount();
					// The configured type's id is trimmed and rebuilt into a fresh id, which also
					// serves as the key when a new characteristic is added.
					CharacteristicType_Id acctCharIdPreAuditFlag = new CharacteristicType_Id(getCharType1().getId().getIdValue().toString().trim());
					CharacteristicType acctCharTypePreAuditFlag = acctCharIdPreAuditFlag.getEntity();
					AccountCharacteristic acctCharPreAuditFlag = account.getEffectiveCharacteristic(acctCharTypePreAuditFlag);
					// When there is no effective characteristic of this type, a new child entry is
					// added, effective on the process date.
					if(isNull(acctCharPreAuditFlag)){
						AccountCharacteristic_DTO acctCharDTO = account.getCharacteristics().newChildDTO();
						// The value goes into the field that matches the type's kind (predefined,
						// foreign key or ad hoc) and is trimmed first, so a configured ' Y ' is
						// stored as 'Y'.
						if(acctCharTypePreAuditFlag.getCharacteristicType().isPredefinedValue()){
							acctCharDTO.setCharacteristicValue(getCharValue1().toString().trim());
						}else if(acctCharTypePreAuditFlag.getCharacteristicType().isForeignKeyValue()){
							acctCharDTO.setCharacteristicValueForeignKey1(getCharValue1().toString().trim());
						}else{
							acctCharDTO.setAdhocCharacteristicValue(getCharValue1().toString().trim());
						}
						account.getCharacteristics().add(acctCharDTO, acctCharIdPreAuditFlag, processDate);
					}else{
						// When an effective characteristic exists, only its value is replaced
						// through its DTO; the effective date it already has is left untouched.
						AccountCharacteristic_DTO acctCharDTO = acctCharPreAuditFlag.getDTO();
						if(acctCharTypePreAuditFlag.getCharacteristicType().isPredefinedValue()){
							acctCharDTO.setCharacteristicValue(getCharValue1().toString().trim());
						}else if(acctCharTypePreAuditFlag.getCharacteristicType().isForeignKeyValue()){
							acctCharDTO.setCharacteristicValueForeignKey1(getCharValue1().toString().trim());
						}else{
							acctCharDTO.setAdhocCharacteristicValue(getCharValue1().toString().trim());
						}
						acctCharPreAuditFlag.setDTO(acctCharDTO);
					}
				}
			}
			
		}
		
		
	}

}
