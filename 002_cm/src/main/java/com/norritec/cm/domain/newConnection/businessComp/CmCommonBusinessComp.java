/*
 * Declares a business-component contract that callers never construct directly: the nested factory
 * asks the current session for the component registered under this interface and casts the result.
 * The operations work on entity identifiers, characteristic types, to-do cases, service
 * agreements, users and money. Many take a characteristic type paired with an entity identifier or
 * case, and that pair addresses the characteristic value being read or written. The interface
 * holds no state, so any call ordering or caching belongs to the implementation that the session
 * supplies.
 */
package com.norritec.cm.domain.newConnection.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.HashMap;
import java.util.List;

public interface CmCommonBusinessComp  extends BusinessComponent{

	/**
	 * Each of these lookups takes the characteristic type first and the owning entity second, and
	 * returns the value as a String, so a numeric or date characteristic reaches the caller as
	 * text that it must convert itself.
	 */
	String getAccountCharVal(CharacteristicType charType, Account_Id accountId);
	String getPremiseCharVal(CharacteristicType charType, Premise_Id premiseId);
	String getBillCharVal(CharacteristicType charType, Bill_Id billId);
	String getServiceAgreementCharVal(CharacteristicType charType, ServiceAgreement_Id saId);
	String getServicePointCharVal(CharacteristicType charType, ServicePoint_Id spId);
	String getPersonCharVal(CharacteristicType charType, Person_Id personId);
	String getCaseCharVal(CharacteristicType charType, ToDoCase toDoCase);
	/**
	 * The account write takes an effective date, but the case write below has none, so only the
	 * account form needs a date from the caller.
	 */
	void setDataToAccountChar(String charValue, CharacteristicType charType, Account_Id accountId, Date effectiveDate);
	void setDataToCaseChar(String charValue, CharacteristicType charType, ToDoCase toDoCase);
	String getFeatureConfigOptVal(FeatureConfiguration featureConfig, String optionType);
	/**
	 * Loads use the ICU BigDecimal imported above, not java.math.BigDecimal, so a caller holding a
	 * java.math value has to convert it before calling any of these conversions.
	 */
	BigDecimal convertKVABHPtoKW(String loadUnit, BigDecimal load);
	BigDecimal convertKVAToKW(BigDecimal kvaLoad);
	BigDecimal convertBHPToKW(BigDecimal bhpLoad);
	BigDecimal getTotalLoad(String loadUnit, BigDecimal load);
	/**
	 * Returns one identifier for a given agreement type on an account, so an account with several
	 * agreements of that type yields at most one of them through this call.
	 */
	ServiceAgreement_Id getServiceAgreementId(String saType, Account_Id accountId);
	void postAmountToSA(ServiceAgreement_Id saId, Money amount);
	/**
	 * The return type is declared as the concrete HashMap rather than Map, so an implementation
	 * cannot return another Map type without changing this signature.
	 */
	HashMap<String, String> getCharValDesc(CharacteristicType charType);	
	void createToDoEntry(ToDoCase toDoCase, ToDoType toDoType, CharacteristicType charType, User_Id userId);
	/**
	 * The single-user lookup takes the user group as a String, while the two list variants below
	 * take a UserGroup_Id.
	 */
	User getUser(String userGroup, CharacteristicType charType, String charValue);
	List<User> getUsers(UserGroup_Id userGroupId, CharacteristicType charType, String charValue);
	List<User> getActiveUsers(UserGroup_Id userGroupId, CharacteristicType charType, String charValue);
	String getCaseId(ToDoEntry toDoEntry, CharacteristicType charType);
	FieldActivityStatusLookup getFieldActivityStatus(FieldActivityType fieldActivityType, ServicePoint_Id spId);
	/**
	 * This form takes the amount as a String and returns a String, while the frozen variant below
	 * takes Money and returns an Adjustment_Id, so a caller holding Money must turn it into text
	 * for this one.
	 */
	String createAdjustment(AdjustmentType adjustmentType, ServiceAgreement_Id saId, String amount);
	Adjustment_Id createFrozenAdjData(ServiceAgreement serviceAgreement, AdjustmentType adjustmentType, Money amount);
	CaseStatus moveToNextCaseStatus(ToDoCase toDoCase, String statusCode);
	Boolean checkCaseCharTypeStatus(String caseStatus, CharacteristicType charType);
	void addUpdateCaseCharacteristic(ToDoCase toDoCase, CharacteristicType charType, String charValue);
	String getCharTypeVal(CaseCharacteristic caseCharacteristic, CharacteristicType charType);
	List<String> getAccountIdToMonitor(ToDoCase toDoCase, String charValue);
	Money getAdjustmentAmount(AdjustmentType_Id adjustmentTypeId, ServiceAgreement_Id saId);
	Adjustment_Id checkFrozenAdjustment(AdjustmentType adjustmentType, ServiceAgreement_Id saId);
	Adjustment_Id getAdjForOffCycleBillGen(AdjustmentType adjustmentType, ServiceAgreement_Id saId);
	Money getOutstandingAmount(List<ServiceAgreement_Id> saIdList);
	HashMap<String, String> getSuspectedAccountId(ToDoCase toDoCase, String charValue);
	String getSplitData(String data);
	void setMeterReadSequence(BillCycle_Id billCycleId, Account_Id accountId, CharacteristicType charType);
	/**
	 * The raw List return type gives callers no element type, so each element has to be cast when
	 * read.
	 */
	List getSplitDataToList(String data);
	ServiceAgreement_Id getMasterSA(Account_Id accountId, CharacteristicType charType);
	Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType);
	/**
	 * This is the only adjustment operation whose adjustment type is a String rather than an
	 * AdjustmentType or its identifier, and its amount is also a String.
	 */
	public Adjustment createTransferAdjustment(ServiceAgreement sourceServiceAgreement, String 	adjustmentType, String 	amount, ServiceAgreement targetServiceAgreement);
	Boolean checkCaseStatus(String statusCode, ToDoCase toDoCase);
	/**
	 * The WIP load is keyed by a String account identifier, whereas the sanction load below takes
	 * an Account_Id.
	 */
	BigDecimal getWIPLoad(String accountId);
	/**
	 * Returns the framework Bool rather than java.lang.Boolean like the neighbouring checks, so
	 * the result is tested through the Bool API and cannot be auto-unboxed.
	 */
	Bool checkCharOnCaseType(CharacteristicType charType, ToDoCase toDoCase);
    BigDecimal getSanctionLoad(Account_Id accountId);
	void setDataToSAChar(String charValue, CharacteristicType charType, ServiceAgreement_Id saId, Date effectiveDate);
	/**
	 * Both the old and the new effective date are passed, so the entry to change is identified by
	 * agreement, characteristic type and old date together.
	 */
	void updateSACharEffectiveDate(ServiceAgreement_Id saId, CharacteristicType charType, Date oldEffectiveDate, Date newEffectiveDate);
	BigDecimal amountOnBill(String billId);
	Date getLatestEffectiveSACharQuery(ServiceAgreement_Id saId, CharacteristicType charType);
	String getSpIdUsingMasterSa(String saId);
	void addUpdateMeterCharacteristic(Meter meter, CharacteristicType charType, Date effectiveDate, String charValue);
	MeterConfiguration_Id getMeterConfigurationId(ServicePoint_Id spId);
	ServiceAgreement_Id getEligibleSA(Account_Id accountId);
	boolean isMasterServiceAgreement(ServiceAgreement_Id saId);
	void setDataToCaseCharWithSeqNum(String charValue, CharacteristicType charType, ToDoCase toDoCase);
	String getLoggedInUserSdo(String userId);
	boolean checkIfBinderStatusSBM(String binderId);
	/**
	 * This overload receives the status to test from the caller, while the one-argument form above
	 * takes no status.
	 */
	boolean checkIfBinderStatusSBM(String binderId, String status);
	boolean isAcctExistInSBM(Account account);
	ServiceAgreement_Id getEligibleSAforTempAcct(Account_Id accountId);
	Bool isTempAcct(ServiceAgreement_Id saId);
	
	public static class Factory {

        /**
         * Each call goes back to the session, since nothing is cached here. If the session returns
         * an object that does not implement this interface, the cast throws ClassCastException.
         */
        public static CmCommonBusinessComp newInstance() {
            return (CmCommonBusinessComp) SessionHolder.getSession().getBusinessComponent(CmCommonBusinessComp.class);
        }
    }
}
