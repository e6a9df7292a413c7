/*
 * Works out and checks bill due dates, and answers lookups about binders, user groups and
 * characteristic values for the billing screens. setNewDueDate picks a day offset from the
 * late-payment charge date. The offset depends on the account's TCON characteristic, on a
 * government flag read from the mailing premise, and on the bill cycle's binder month.
 * getFinalDueDt then moves that date past non-working days of a work calendar. validateNewDuedate
 * uses the same offsets as limits on a user-entered due date and reports problems through addError
 * instead of throwing. Some methods store what they look up in instance fields, so one instance
 * holds the values from its last call.
 */
package com.norritec.cm.domain.billing.businessComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.workCalendar.CalendarHoliday;
import com.norritec.base.domain.common.workCalendar.WorkCalendar;
import com.norritec.base.domain.common.workCalendar.WorkCalendarHolidays;
import com.norritec.base.domain.common.workCalendar.WorkCalendar_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmBinderComponent_Impl extends GenericBusinessComponent implements
		CmBinderComponent {

	private static final Logger logger = LoggerFactory.getLogger(CmBinderComponent_Impl.class);
	/**
	 * Trimmed id of the active user, written by approveBinderSelection before it binds the query.
	 */
	String user;
	/**
	 * Written by each isgovFlag call, so it holds the account from the latest government-flag
	 * check.
	 */
	Account_Id acct_Id;
	Account account =null;
	/**
	 * Created again on every isgovFlag call rather than once per component.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	
	@SuppressWarnings("unchecked")
	public List<String> approveBinderSelection(String binder_Id) {
		logger.info("-----------Enter in CmBinderComponent_Impl:approveBinderSelection()-------" + binder_Id);
		user = getActiveContextUser().getId().getIdValue().trim();
		List<String> binders = new ArrayList<String>();
		String bindr = null;
		// The inner query finds, for each bill cycle that has a BLCM pre-audit row whose service
		// point is linked to this user through an SDO user characteristic, the latest binder init
		// time across all rows of that cycle. The outer query keeps the cycle only if the row with
		// that latest time is itself BLCM and the cycle equals binderId. So the result is empty,
		// or holds binder_Id once per row tied on that time.
		StringBuilder queryBuff = new StringBuilder();
		queryBuff.append("select PRADT.BINDER_INIT_DTTM,PRADT.BILL_CYC_CD from "); 
		queryBuff.append(" (select ccp.BILL_CYC_CD,max(ccp.BINDER_INIT_DTTM) as DTTM ");
		queryBuff.append(" from CM_CHK_PRADT PRDT,SC_USER_CHAR USRCHR, CM_CHK_PRADT CCP ");
		queryBuff.append(" where TRIM(PRDT.SP_ID) =  USRCHR.CHAR_VAL_FK1  ");
		queryBuff.append(" and USRCHR.USER_ID= :user ");
		queryBuff.append(" and USRCHR.CHAR_TYPE_CD='SDO' ");
		queryBuff.append(" and PRDT.BINDER_STATUS='BLCM' ");
		queryBuff.append(" and ccp.bill_cyc_cd=prdt.bill_cyc_cd ");
		queryBuff.append(" group by ccp.BILL_CYC_CD  ) CRT,CM_CHK_PRADT PRADT ");
		queryBuff.append(" where PRADT.BINDER_INIT_DTTM=CRT.DTTM ");
		queryBuff.append(" and PRADT.BILL_CYC_CD= CRT.BILL_CYC_CD ");
		queryBuff.append(" and PRADT.BINDER_STATUS NOT IN ('LPBS','BLPD','BLGE','BLCE') ");
		queryBuff.append(" and PRADT.BINDER_STATUS='BLCM' ");
		queryBuff.append(" and PRADT.BILL_CYC_CD= :binderId ");
		queryBuff.append(" order by BINDER_INIT_DTTM DESC ");
		PreparedStatement qry = createPreparedStatement(queryBuff.toString());
		qry.bindId("user", new User_Id(user.trim()));
		qry.bindId("binderId", new BillCycle_Id(binder_Id.trim()));
		qry.execute();
		if (qry.list().size() > 0) {
			List<SQLResultRow> binderIds = qry.list();
			for (SQLResultRow binderId : binderIds) {
				bindr = (String) binderId.get("BILL_CYC_CD");
				 binders.add( bindr);
			}
			return binders;
		}
		return binders;
	}
	/**
	 * Returns the user's group when it is CA, SDO, LDC or SDO-PILOT, compared without case and
	 * trimmed. If the user is in several of these groups, the one that comes last in the query
	 * result wins. Returns null when the user is in none of them.
	 */
	public String getUser(String user){
		logger.info("-----------Enter in CmBinderComponent_Impl:getUser()-------");
		String userGroup_Id =null;
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from  UserGroupUser as userGrpUser");
		queryStr.append(" where userGrpUser.id.user = :user ");
	    Query getUserIdQuery = createQuery(queryStr.toString());
	    getUserIdQuery.bindId("user", new User_Id(user));
	    getUserIdQuery.addResult("userGrp", "userGrpUser.id.userGroup");
	    List<UserGroup> qryList = getUserIdQuery.list();
	    if(qryList.size()>0){
	    	for(UserGroup adjList: qryList){
	    		if("CA".equalsIgnoreCase(adjList.getId().getIdValue().trim())){
	    			userGroup_Id = adjList.getId().getIdValue().trim();
	    		}
	    		if("SDO".equalsIgnoreCase(adjList.getId().getIdValue().trim())){
	    			userGroup_Id = adjList.getId().getIdValue().trim();
	    		}
	    		if("LDC".equalsIgnoreCase(adjList.getId().getIdValue().trim())){
	    			userGroup_Id = adjList.getId().getIdValue().trim();
	    		}
	    		if("SDO-PILOT".equalsIgnoreCase(adjList.getId().getIdValue().trim())){
	    			userGroup_Id = adjList.getId().getIdValue().trim();
	    		}
	    	}
	     return userGroup_Id;
	    }
	    return userGroup_Id;
	}
	
	/**
	 * Returns every value defined for the characteristic type, each one trimmed. A null type gives
	 * an empty list without running a query.
	 */
	public List<String> getCharValue(String uschartypecd){
		logger.info("-----------Enter in CmBinderComponent_Impl:getCharValue()-------");
		StringBuilder queryStr = new StringBuilder();
		List<String> charvalList = new ArrayList<String>();
		if (uschartypecd == null) {
			return charvalList;
		}
		queryStr.append(" from  CharacteristicValue as charValue");
		queryStr.append(" where charValue.id.characteristicType = :charType ");
		Query getUserIdQuery = createQuery(queryStr.toString());
		getUserIdQuery.bindId("charType", new CharacteristicType_Id(uschartypecd));
		getUserIdQuery.addResult("charValue", "charValue.id.characteristicValue");
		List<String> qryList = getUserIdQuery.list();
		if(qryList.size()>0){
			for(String adjList: qryList){
				charvalList.add(adjList.trim());
			}
			return charvalList;
		}
		return charvalList;
	}
	
	/**
	 * Returns the id of the most recent pre-audit check for the bill cycle,
	 * adding an error when none exists.
	 */
	@SuppressWarnings("unchecked")
	public Cmchkpradt_Id getPreAdtChkIdList(BillCycle_Id billCycle_Id) {
		logger.info("---- CmBinderComponent_Impl@getPreAdtChkIdList() method-- --START----");
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from Cmchkpradt pradt where pradt.billCycle =:billCycle");
		Query<Cmchkpradt_Id> ftQry = this.createQuery(qryBuff.toString());
		ftQry.bindId("billCycle", billCycle_Id);
		ftQry.addResult("preChkId", "pradt.id");
		ftQry.addResult("billDate", "pradt.binderInitDttm");
		// The -1 sorts by binderInitDttm in descending order, so firstRow is the newest check.
		// Callers get null after the error has been added, so they must test for it.
		ftQry.orderBy("billDate",-1);
		QueryResultRow firstRow = (QueryResultRow) ftQry.firstRow();
		logger.info("---- CmBinderComponent_Impl@getPreAdtChkIdList() method--END------");
		if(isNull(firstRow)){
			this.addError(MessageRepository.binderNotExist());
		}
		if (notNull(firstRow)) {
			 return (Cmchkpradt_Id)firstRow.get("preChkId");
		}
		return null;
	}
	
	/**
	 * Returns the id from the first WorkCalendar row the query yields, with no filter or ordering.
	 * Every holiday check uses this one calendar.
	 */
	public WorkCalendar_Id getCalId() {
		logger.info("---- CmBinderComponent_Impl@getCalId() method-- --START----");
		StringBuffer qryBuff = new StringBuffer();
		WorkCalendar_Id calId = null;
		qryBuff.append(" from WorkCalendar wrkcal");
		Query<WorkCalendar_Id> wrkCalId = this.createQuery(qryBuff.toString());
		wrkCalId.addResult("calCd", "wrkcal.id");
		calId = wrkCalId.firstRow();
		return calId;
	}
	
	public Bool isDueDtOnHoliday(Date overrideDueDate)
	{
		Bool boolVlue = Bool.TRUE;
		Date cDate = null;
		// getCalId runs here for the log message and again on the next line, so the query runs
		// twice.
		logger.info("---- CmBinderComponent_Impl@isDueDtOnHoliday() method-- --START----" + getCalId());
		WorkCalendar_Id workCalId = getCalId();
		WorkCalendar_Id calId = new WorkCalendar_Id(workCalId.getIdValue().trim());
		String validHolidaySat = "";
		String validHolidaySun = "";
		String validHolidayMon = "";
		String validHolidayTue = "";
		String validHolidayWed = "";
		String validHolidayThu = "";
		String validHolidayFri = "";
		// Each weekday the calendar marks as not worked gets its upper-case English name. The due
		// date's day of week is later compared to these names without regard to case.
		if (calId.getEntity().getIsSaturday().isFalse()) {
			validHolidaySat = "SATURDAY";
		}
		if (calId.getEntity().getIsSunday().isFalse()) {
			validHolidaySun = "SUNDAY";
		}
		if (calId.getEntity().getIsMonday().isFalse()) {
			validHolidayMon = "MONDAY";
		}
		if (calId.getEntity().getIsTuesday().isFalse()) {
			validHolidayTue = "TUESDAY";
		}
		if (calId.getEntity().getIsWednesday().isFalse()) {
			validHolidayWed = "WEDNESDAY";
		}
		if (calId.getEntity().getIsThursday().isFalse()) {
			validHolidayThu = "THURSDAY";
		}
		if (calId.getEntity().getIsFriday().isFalse()) {
			validHolidayFri = "FRIDAY";
		}		
			WorkCalendarHolidays workCalendarHolidays = (calId
					.getEntity()).getHolidays();
			Set<CalendarHoliday> cHolidaySet = workCalendarHolidays.asSet();
			Iterator<CalendarHoliday> cHolidayIterator = cHolidaySet.iterator();
			Bool holidayFlag = Bool.FALSE;

			// A date listed as a calendar holiday makes the result true at once, before any
			// weekday test.
			if (notNull(cHolidayIterator)) {
				while (cHolidayIterator.hasNext()) {
					cDate = (Date) cHolidayIterator.next().fetchIdHolidayDate();
					if (cDate.compareTo(overrideDueDate) == 0) {
						holidayFlag = Bool.TRUE;
						break;
					}
				}
			}
			// Result is true when the date is a listed holiday or falls on a non-working weekday,
			// and false otherwise.
			if (holidayFlag.isTrue()) {
				boolVlue = Bool.TRUE;
			} else if ((overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidaySat.trim())
						|| overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidaySun.trim())
						|| overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidayMon.trim())
						|| overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidayTue.trim())
						|| overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidayWed.trim())
						|| overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidayThu.trim()) 
						|| overrideDueDate.getDayOfWeek().toString().trim().equalsIgnoreCase(validHolidayFri.trim()))) {
				boolVlue = Bool.TRUE;
			} else {
				boolVlue = Bool.FALSE;
			}
		return boolVlue;
	}
	
	/**
	 * Steps forward one day at a time, recursing once for each day that is still a holiday. It
	 * returns the first day after the input that is a working day. For example, from a Friday with
	 * Saturday and Sunday off: Saturday is off, so it recurses to Sunday, which is also off, so it
	 * recurses again and returns Monday. The calendar needs a working day within reach for the
	 * recursion to stop.
	 */
	public Date checkNextDueDate(Date overrideDueDate)
	{
		Date nexttDate = null;
		overrideDueDate = overrideDueDate.addDays(1);
		if(isDueDtOnHoliday(overrideDueDate).isFalse()){
			nexttDate = overrideDueDate;
		}else
		{
			nexttDate = checkNextDueDate(overrideDueDate);
		}
		return nexttDate;
	}
	
	/**
	 * Keeps the date when it is a working day, otherwise returns the next working day after it.
	 */
	public Date getFinalDueDt(Date overrideDueDate)
	{
		Date dueDate = null;
		if(isDueDtOnHoliday(overrideDueDate).isTrue()){
			dueDate=checkNextDueDate(overrideDueDate);
		}
		else
		{
			dueDate=overrideDueDate;
		}
		return dueDate;
	}

	
	/**
	 * Looks up the GVTFLG premise characteristic on the account's mailing premise. Any value other
	 * than NA, ignoring case and surrounding spaces, counts as a government account.
	 */
	public Boolean isgovFlag(String acctId)
	{
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		acct_Id = new Account_Id(acctId);
		String charTypeVal = commomBusinessComp.getPremiseCharVal(new CharacteristicType_Id("GVTFLG".trim()).getEntity(),
				acct_Id.getEntity().getMailingPremiseId());
	if(!(charTypeVal.trim().equalsIgnoreCase("NA")))
	{
		return Boolean.TRUE;
	}
		return Boolean.FALSE;
		
	}
	
	/**
	 * Returns the trimmed value of the account's TCON characteristic, or an empty string if the
	 * account has none. When there are several, the first one the set yields is used.
	 */
	public String getCharTypeCode(String acctId)
	{
		String charTypeCode="";
		Account_Id acct_id = new Account_Id(acctId);
		for(AccountCharacteristic acctChar: acct_id.getEntity().getCharacteristics().asSet())
		{
			if(acctChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TCON"))
			{
				charTypeCode = acctChar.getCharacteristicValue().trim();
				break;
			}
		}
		return charTypeCode;
	}
	

    /**
     * Loads the binder detail kept under the bill cycle id and returns its binder month. Callers
     * compare that value to BIMN and MNTH.
     */
    public BinderMonthLookup getBillCycleInformation(String bilcycId){
    	CmBinderDetail_Id  id =new CmBinderDetail_Id(new BillCycle_Id(bilcycId));
    	 
    	CmBinderDetail_DTO cmbinderDTO =id.getEntity().getDTO();
    	BinderMonthLookup bindermonth = null;
	    bindermonth = cmbinderDTO.getBindermonth();
    	logger.info(" Binder Type : " + bindermonth.value());
    	return bindermonth;
    }
    
	/**
	 * Offsets from the late-payment date: government accounts get 29 days. DS/NDS accounts get 16
	 * days on a BIMN cycle and 9 days otherwise. Monthly LT gets 9, monthly HT gets 6 and monthly
	 * PWW gets 29. For example, a non-government DS account on a BIMN cycle with a Friday charge
	 * date gets Friday plus 16, which is a Sunday. If Sunday is off, the result is Monday. LT, HT
	 * or PWW accounts on a non-MNTH cycle, and accounts with any other TCON value, get null.
	 */
	public Date setNewDueDate(String acct,String bilcycId,Date latePayChargeDt,Date newDueDate)
	{
		logger.info("CmBinderComponent_Impl@validateNewDueDate()  (Start):" + getSystemDateTime().getTime());
		Date overrideDueDate = null;
		Date finalDueDate = null;
		// The government check runs first, before the TCON value is looked at. A government
		// account therefore gets 29 days whatever its category.
		if (isgovFlag(acct)) {
			overrideDueDate = latePayChargeDt.addDays(Integer.parseInt("29"));
			finalDueDate = getFinalDueDt(overrideDueDate);
		} else if (getCharTypeCode(acct).equalsIgnoreCase(CmMeterReadConstants.DS.toString())
				|| getCharTypeCode(acct).equalsIgnoreCase(CmMeterReadConstants.NDS.toString())) {
			if (isgovFlag(acct)) {
				overrideDueDate = latePayChargeDt.addDays(Integer.parseInt("29"));
				finalDueDate = getFinalDueDt(overrideDueDate);
			} else if (getBillCycleInformation(bilcycId).value().toString().equalsIgnoreCase(
					"BIMN")) {
							overrideDueDate = latePayChargeDt.addDays(Integer.parseInt("16"));
							finalDueDate = getFinalDueDt(overrideDueDate);
			} else {
				overrideDueDate = latePayChargeDt.addDays(Integer.parseInt("9"));
				finalDueDate = getFinalDueDt(overrideDueDate);
			}
		} 
		else if (getCharTypeCode(acct).equalsIgnoreCase(
				"LT")) {
			if (isgovFlag(acct)) {
				overrideDueDate = latePayChargeDt.addDays(Integer.parseInt("29"));
				finalDueDate = getFinalDueDt(overrideDueDate);
			} else if(getBillCycleInformation(bilcycId).value().toString().equalsIgnoreCase(
					"MNTH")){
						overrideDueDate = latePayChargeDt.addDays(Integer.parseInt("9"));
					    finalDueDate = getFinalDueDt(overrideDueDate);
				
			}
		} else if (getCharTypeCode(acct).equalsIgnoreCase(
				"HT")) {
			if (isgovFlag(acct)) {
				overrideDueDate = latePayChargeDt.addDays(Integer.parseInt("29"));
				finalDueDate = getFinalDueDt(overrideDueDate);
			} else if(getBillCycleInformation(bilcycId).value().toString().equalsIgnoreCase(
					"MNTH")){
						overrideDueDate = latePayChargeDt.addDays(Integer.parseInt("6"));
					    finalDueDate = getFinalDueDt(overrideDueDate);
			}
		} 
		else if (getCharTypeCode(acct).equalsIgnoreCase(
				"PWW")) {
			if (isgovFlag(acct)) {
				overrideDueDate = latePayChargeDt.addDays(Integer.parseInt("29"));
				finalDueDate = getFinalDueDt(overrideDueDate);
			} else if(getBillCycleInformation(bilcycId).value().toString().equalsIgnoreCase(
					"MNTH")){
						overrideDueDate = latePayChargeDt.addDays(Integer.parseInt("29"));
					    finalDueDate = getFinalDueDt(overrideDueDate);
			}
		} 
		logger.info("CmBinderComponent_Impl@validateNewDueDate()  (End):" + getSystemDateTime().getTime());
		return   finalDueDate;
	}
	
	/**
	 * Adds an error when newDueDate is strictly after finalDueDate plus the category's allowance.
	 * The allowances match setNewDueDate: 29 for government accounts, 16 for bimonthly DS/NDS, 9
	 * for monthly DS/NDS and LT, 6 for monthly HT and 29 for monthly PWW. For example, for monthly
	 * HT a date 6 days past the base passes, and 7 days past adds the HT error. No check runs for
	 * cycles or TCON values not listed here.
	 */
	public void validateNewDuedate(String acct,String bilcycId,Date finalDueDate,Date newDueDate)
	{
		if (getCharTypeCode(acct).equalsIgnoreCase(
				CmMeterReadConstants.DS.toString())
				|| getCharTypeCode(acct).equalsIgnoreCase(
						CmMeterReadConstants.NDS.toString())) {
			if (isgovFlag(acct)) {
				// Government accounts get the 29-day limit and the government message in every
				// category. The category-specific messages apply only to non-government accounts.
				if(newDueDate.isAfter(finalDueDate.addDays(Integer.parseInt("29")))){
					this.addError(MessageRepository.validateDayesForGovtError(acct));
				}
			} else if(!(isgovFlag(acct))){
				// For DS/NDS, a cycle that is neither BIMN nor MNTH falls through without any
				// check.
				if(getBillCycleInformation(bilcycId).value().toString().equalsIgnoreCase(
						"BIMN")){
					if(newDueDate.isAfter(finalDueDate.addDays(Integer.parseInt("16")))){
						this.addError(MessageRepository.validateDayesDSNDSBiMonthlyError(acct));
					}
				} else if(getBillCycleInformation(bilcycId).value().toString().equalsIgnoreCase(
						"MNTH")){
					if(newDueDate.isAfter(finalDueDate.addDays(Integer.parseInt("9")))){
						this.addError(MessageRepository.validateDayesDSNDSMonthlyError(acct));
					}
				}
			} 
		}
		else if (getCharTypeCode(acct).equalsIgnoreCase(
				"LT")) {
			if (isgovFlag(acct)) {
				if(newDueDate.isAfter(finalDueDate.addDays(Integer.parseInt("29")))){
					this.addError(MessageRepository.validateDayesForGovtError(acct));
				}
			} else if(!(isgovFlag(acct)) && getBillCycleInformation(bilcycId).value().toString().equalsIgnoreCase(
					"MNTH")){
						if(newDueDate.isAfter(finalDueDate.addDays(Integer.parseInt("9")))){
							this.addError(MessageRepository.validateDayesLTMonthlyError(acct));
						}
				
			}
		} else if (getCharTypeCode(acct).equalsIgnoreCase(
				"HT")) {
			if (isgovFlag(acct)) {
				if(newDueDate.isAfter(finalDueDate.addDays(Integer.parseInt("29")))){
					this.addError(MessageRepository.validateDayesForGovtError(acct));
				}
			} else if(!(isgovFlag(acct)) &&(getBillCycleInformation(bilcycId).value().toString().equalsIgnoreCase(
					"MNTH"))){
						if(newDueDate.isAfter(finalDueDate.addDays(Integer.parseInt("6")))){
							this.addError(MessageRepository.validateDayesHTMonthlyError(acct));
						}
			} 
		} 
		else if (getCharTypeCode(acct).equalsIgnoreCase(
				"PWW")) {
			if (isgovFlag(acct)) {
				if(newDueDate.isAfter(finalDueDate.addDays(Integer.parseInt("29")))){
					this.addError(MessageRepository.validateDayesForGovtError(acct));
				}
			} else if(!(isgovFlag(acct)) && (getBillCycleInformation(bilcycId).value().toString().equalsIgnoreCase(
					"MNTH"))){
						// PWW has the same 29-day limit as government accounts but gets its own
						// message.
						if(newDueDate.isAfter(finalDueDate.addDays(Integer.parseInt("29")))){
							this.addError(MessageRepository.validateDayesPWWMonthlyError(acct));
						}
				
			}
		} 
	}
}
