/*
 * Declares the lookups used when replacing a meter: the meter configuration for a field activity
 * step, a meter read's date-time, and the open service point meter history for a configuration. It
 * also covers the dispatch group and operational area for a service point, and an account's main
 * person and premise. Callers obtain the implementation through the nested Factory.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;

import java.math.BigInteger;

public interface CmMeterReplacementBusinessComp extends BusinessComponent {
	
	public String fetchMeterConfigId(FieldActivity_Id faId, BigInteger seq);
	public String fetchMeterReadDttm(String meterReadId);
	/**
	 * Takes a meter configuration id and yields the id of its history entry that has no removal
	 * date, or null.
	 */
	public ServicePointMeterHistory_Id fetchspMtrHistId(String mtrConfigId);
	public DispatchGroup_Id fetchDispachGroup(ServicePoint_Id servPointId, ServicePointType_Id servicePointTypeId) ;
	public OperationalArea_Id createOperationalAreaId(FieldServiceClass_Id fsClassId, ServicePoint_Id servicePointId);
	public Person_Id retrievePerson(Account_Id accountId);
	public Premise_Id retrievePremiseId(Account_Id accountId);
	
	/**
	 * This class is used to provide a factory method that can be used to obtain a
	 * new instance of this business component.
	 */
	public static class Factory {
		/**
		 * Asks the session held by SessionHolder for the business component registered for this
		 * interface, and casts the result to it.
		 */
		public static CmMeterReplacementBusinessComp newInstance() {
			return (CmMeterReplacementBusinessComp) SessionHolder.getSession().getBusinessComponent(CmMeterReplacementBusinessComp.class);
		}
	}

}
