/*
 * Declares the binder business component: binder approval, user and characteristic lookups, and
 * pre-audit check lookup by bill cycle. It also covers due-date handling against a work calendar
 * and holidays. Callers get the implementation through Factory.newInstance, which asks the current
 * session for the registered component.
 */
package com.norritec.cm.domain.billing.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.workCalendar.WorkCalendar_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;

import java.util.List;

public interface CmBinderComponent extends BusinessComponent {

	public List<String> approveBinderSelection(String binderAccounts);

	public String getUser(String loguser);

	public List<String> getCharValue(String userGroup);

	public Cmchkpradt_Id getPreAdtChkIdList(BillCycle_Id bCID);

	public WorkCalendar_Id getCalId();

	/**
	 * Returns the framework Bool type, while isgovFlag returns java.lang.Boolean.
	 */
	public Bool isDueDtOnHoliday(Date dueDt);

	public Date checkNextDueDate(Date newDueDt);

	public Date getFinalDueDt(Date finalDueDt);

	public Boolean isgovFlag(String gov);

	public String getCharTypeCode(String std);

	BinderMonthLookup getBillCycleInformation(String billCycleCode);

	/**
	 * Takes characteristic type codes for service type and bill cycle together with the current
	 * and proposed due dates. It returns a Date.
	 */
	Date setNewDueDate(String serviceTypeCharTypeCode,
			String billCycleCharTypeCode, Date currentDueDate,
			Date newDueDate);

	void validateNewDuedate(String serviceTypeCharTypeCode, String billCycleCharTypeCode, Date currentDueDate,
			Date newDueDate);

	/** This class is used to create a new instance of the Business Component. */
	public class Factory {

		/** Method to instantiate the CmBinderComponent business component. */
		public static CmBinderComponent newInstance() {
			// Looks up the component registered for this interface in the current session. The
			// cast assumes the session returns an implementation of it.
			return (CmBinderComponent) SessionHolder.getSession()
					.getBusinessComponent(CmBinderComponent.class);
		}
	}
}
