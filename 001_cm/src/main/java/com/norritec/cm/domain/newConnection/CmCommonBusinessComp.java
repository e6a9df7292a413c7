package com.norritec.cm.domain.newConnection;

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
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.HashMap;
import java.util.List;

/**
 * Common business operations shared by the new connection algorithms.
 * 
 * @BusinessEntity
 */
public interface CmCommonBusinessComp extends
		BusinessComponent {

	/**
	 * This method is used to get account characteristic value.
	 * @param CharacteristicType
	 * @param Account_Id
	 * @return String
	 */
	public String getAccountCharVal(CharacteristicType characteristicType,
			Account_Id accountId);

	/**
	 * This method	is used	to get premise characteristic value.
	 * @param CharacteristicType
	 * @param Premise_Id
	 * @return String
	 */
	public String getPremiseCharVal(CharacteristicType characteristicType,
			Premise_Id premiseId);

	/**
	 * This	method is used to get bill characteristic	value.
	 * @param CharacteristicType
	 * @param Bill_Id
	 * @return String
	 */
	public String getBillCharVal(CharacteristicType characteristicType,
			Bill_Id billId);

	/**
	 * This	method is used to get service agreement characteristic	value.
	 * @param CharacteristicType
	 * @param ServiceAgreement_Id
	 * @return String
	 */
	public String getServiceAgreementCharVal(
			CharacteristicType characteristicType,
			ServiceAgreement_Id serviceAgreementId);

	/**
	 * This	method is used to get service point	characteristic value.
	 * @param CharacteristicType
	 * @param ServicePoint_Id
	 * @return String
	 */
	public String getServicePointCharVal(CharacteristicType characteristicType,
			ServicePoint_Id servicePointId);

	/**
	 * This	method is used to get person characteristic	value.
	 * @param CharacteristicType
	 * @param Person_Id
	 * @return String
	 */
	public String getPersonCharVal(CharacteristicType characteristicType,
			Person_Id personId);

	/**
	 * This	method is used to get case characteristic	value.
	 * @param CharacteristicType
	 * @param ToDoCase
	 * @return String
	 */
	public String getCaseCharVal(CharacteristicType characteristicType,
			ToDoCase toDoCase);

	/**
	 * This	method is used to add or update account characteristic	value.
	 * @param String
	 * @param CharacteristicType
	 * @param Account_Id
	 * @param Date
	 * @return void
	 */
	public void setDataToAccountChar(String charValue,
			CharacteristicType charType, Account_Id accountId,
			Date effectiveDate);

	/**
	 * This	method is used to add or update case characteristic value.
	 * @param String
	 * @param CharacteristicType
	 * @param ToDoCase
	 * @return void
	 */
	public void setDataToCaseChar(String charValue,
			CharacteristicType charType, ToDoCase toDoCase);

	/**
	 * This	method is used to get feature configuration option value.
	 * @param FeatureConfiguration
	 * @param String
	 * @return String
	 */
	public String getFeatureConfigOptVal(
			FeatureConfiguration featureConfiguration, String optionValue);

	/**
	 * This	method is used to get kilowatts from	kilovolt amp.
	 * @param BigDecimal
	 * @return BigDecimal
	 */
	public BigDecimal convertKVAToKW(BigDecimal convertVal);

	/**
	 * This	method is used to get kilowatts from	Brake Horse Power
	 * @param BigDecimal
	 * @return BigDecimal
	 */
	public BigDecimal convertBHPToKW(BigDecimal convertVal);

	/**
	 * This	method is used to get the service agreement	id from	the	given account.
	 * @param String
	 * @param Account_Id
	 * @return ServiceAgreement_Id
	 */
	public ServiceAgreement_Id getServiceAgreementId(String serviceAgreementType, Account_Id accountId);

	/**
	 * This	method is used to post the amount to the service agreement for the given value.
	 * @param ServiceAgreement_Id
	 * @param Money
	 */
	public void postAmountToSA(ServiceAgreement_Id serviceAgreementId, Money amount);

	/**
	 * This	method is used to	get the	characteristic value and	description.
	 * @param CharacteristicType
	 * @return HashMap<String,String>
	 */
	public HashMap<String, String> getCharValDesc(CharacteristicType charValue);

	/**
	 * This	method is used to create To	do entry.
	 * @param ToDoCase
	 * @param ToDoType
	 * @param CharacteristicType
	 * @param User_Id
	 * @return void
	 */
	public void createToDoEntry(ToDoCase toDoCase, ToDoType toDoType, CharacteristicType charType, User_Id userDrop);

	/**
	 * This	is used	to get the user	based on userId
	 * @param String
	 * @param CharacteristicType
	 * @param String
	 * @return User
	 */
	public User getUser(String userId, CharacteristicType userGroup,	String alternateActivityId);

	/**
	 * This	is used	to get the list	of users based on user group
	 * @param UserGroup_Id
	 * @param CharacteristicType
	 * @param String
	 * @return List<User>
	 */
	public List<User> getUsers(UserGroup_Id userGroup, CharacteristicType alternateActivity, String alternateActivityStatus);

	/**
	 * This	is used	to get the caseId by given To Do Entry
	 * @param ToDoEntry
	 * @param CharacteristicType
	 * @return String
	 */
	public String getCaseId(ToDoEntry toDoEntry, CharacteristicType alternateActivityId);

	/**
	 * This	is used	to get the field activity status	if tag is present.
	 * @param FieldActivityType
	 * @param ServicePoint_Id
	 * @return FieldActivityStatusLookup
	 */
	public FieldActivityStatusLookup getFieldActivityStatus(FieldActivityType fieldActivityType,ServicePoint_Id servicePointId);

	/**
	 * This	is used	to create normal adjustment.
	 * @param AdjustmentType
	 * @param ServiceAgreement_Id
	 * @param String
	 * @return String
	 */
	public String createAdjustment(AdjustmentType adjType, ServiceAgreement_Id saID, String adjamount);

	/**
	 * This	is used	to create & submit adjustment.
	 * @param ServiceAgreement
	 * @param AdjustmentType
	 * @param Money
	 * @return Adjustment_Id
	 */
	public Adjustment_Id createFrozenAdjData(ServiceAgreement serviceAgreement, AdjustmentType adjustmentType, Money accBalance);

	/**
	 * This	is used	to move to the next	case status.
	 * @param ToDoCase
	 * @param String
	 * @return CaseStatus
	 */
	public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase,String nextTransition);

	/**
	 * This	is used	to check the char type & status.
	 * @param String
	 * @param CharacteristicType
	 * @return Boolean
	 */
	public Boolean checkCaseCharTypeStatus(String charValue, CharacteristicType caseCharType);

	/**
	 * This	is used	to add or update the characteristic	to the case.
	 * @param ToDoCase
	 * @param CharacteristicType
	 * @param String
	 * @return void
	 */
	public void addUpdateCaseCharacteristic(ToDoCase toDoCase, CharacteristicType charType, String charValue);

	/**
	 * This	is used	to get the characterictic value & description.
	 * @param CaseCharacteristic
	 * @param CharacteristicType
	 * @return String
	 */
	public String getCharTypeVal(CaseCharacteristic caseChar, CharacteristicType charType);

	/**
	 * This	is used	to get the accountId's.
	 * @param ToDoCase
	 * @param String
	 * @return List<String>
	 */
	public List<String> getAccountIdToMonitor(ToDoCase toDoCase, String accountId);

	/**
	 * This	is used	to get the	adjustment amount.
	 * @param AdjustmentType_Id
	 * @param ServiceAgreement_Id
	 * @return Money
	 */
	public Money getAdjustmentAmount(AdjustmentType_Id adjustmentTypeId, ServiceAgreement_Id serviceAgreementId);

	/**
	 * This	is used	to check frozen adjustment.
	 * @param AdjustmentType
	 * @param ServiceAgreement_Id
	 * @return Adjustment_Id
	 */
	public Adjustment_Id checkFrozenAdjustment(AdjustmentType adjustmentTypeId, ServiceAgreement_Id serviceAgreementId);

	/**
	 * This	is used	to get adjustment id for off cycle bill generation.
	 * @param AdjustmentType
	 * @param ServiceAgreement_Id
	 * @return Adjustment_Id
	 */
	public Adjustment_Id getAdjForOffCycleBillGen(AdjustmentType adjustmentTypeId, ServiceAgreement_Id serviceAgreementId);

	/**
	 * This	is used	to get the ending amount.
	 * @param List<ServiceAgreement_Id>
	 * @return Money
	 */
	public Money moneyndingAmount(List<ServiceAgreement_Id> serviceAgreementId);

	/**
	 * This	is used	to get the suspected accounts.
	 * @param ToDoCase
	 * @param String
	 * @return HashMap<String,String>
	 */
	public HashMap<String,String> getSuspectedAccountId(ToDoCase toDoCase, String characteristicType);

	/**
	 * This	is used	to split the given sequence value.
	 * @param String
	 * @return String
	 */
	public String getSplitData(String sequenceNumbr);

	/**
	 * Returns nothing, so whatever it works out for the bill cycle and account is seen only
	 * through its side effects.
	 */
	public void setMeterReadSequence(BillCycle_Id billCycleId, Account_Id accountId, CharacteristicType charType);

	/**
	 * This	is used	to convert the given string	to a List.
	 * @param String
	 * @return List
	 */
	public List getSplitDataToList(String sequenceNumbr);	

	/**
	 * This method is to get the Master Service Agreement of the account.
	 * @param Account_Id
	 * @param CharacteristicType
	 * @return ServiceAgreement_Id
	 */
	public ServiceAgreement_Id getMasterSA(Account_Id account,CharacteristicType charType);

	/**
	 * This	is used	to check the Service Agreement type.
	 * @param ServiceAgreement_Id 
	 * @param CharaceristicType
	 * @return Boolean
	 */
	public Boolean isValidSAType(ServiceAgreement_Id serviceAgreementId,CharacteristicType charType);

	/**
	 * This	is used	to create a Transfer Adjustment between two service agreements.
	 * @param  ServiceAgreement to transfer from
	 * @param  source adjustment type id
	 * @param  target adjustment type id
	 * @param  ServiceAgreement to transfer to
	 * @return Adjustment
	 */
	public Adjustment createTransferAdjustment(ServiceAgreement serviceAgrSource,String adjTypesourceId,String	adjTypetargetId,ServiceAgreement serviceAgrTarget);

	/**
	 * This	is used	to check case status.
	 * @param String
	 * @param ToDoCase
	 * @return  Boolean
	 */
	public Boolean checkCaseStatus(String caseStatus,ToDoCase toDoCase);

	/**
	 * This	is used	to get the	WIPLoad	count.
	 * @param String
	 * @return  BigDecimal
	 */
	public BigDecimal getWIPLoad(String	caseStatusCode);

	/**
	 * Returns the framework Bool rather than java.lang.Boolean like the other check methods, so
	 * callers must test it with Bool and not by unboxing.
	 */
	public Bool	checkCharOnCaseType(CharacteristicType charType, ToDoCase toDoCase);
	
	/**
	 * Takes its arguments in the same order as setDataToAccountChar (value, type, owner id,
	 * effective date), but for a service agreement.
	 */
	public void setDataToSAChar(String charValue, CharacteristicType charType, ServiceAgreement_Id serviceAgreementId, Date effectiveDate);
	
	/**
	 * Interface members are implicitly public, so this declaration is as visible as the others.
	 * Callers must pass the effective date currently stored as well as the new one.
	 */
	void updateSACharEffectiveDate(final ServiceAgreement_Id serviceId,final CharacteristicType characteristicType, Date oldCharEffectiveDate, Date newCharEffectiveDate);
	
	/**
	 * Yields only a Date, not a characteristic value. It is a likely source for the old date
	 * argument of updateSACharEffectiveDate.
	 */
	Date getLatestEffectiveSACharQuery(final ServiceAgreement_Id serviceId, final CharacteristicType characteristicType);

	/**
	 * Factory for instantiating and getting instances of
	 * {@link CmCommonBusinessComp }.
	 */
	@SuppressWarnings ("all")
	static public class Factory {

		/**
		 * Returns a new instance of {@link CmCommonBusinessComp }.
		 */
		static public CmCommonBusinessComp newInstance() {
			// Asks the current session for the component registered for this interface. The cast
			// holds only if the framework maps this interface to an implementation of it.
			return (CmCommonBusinessComp) SessionHolder.getSession()
					.getBusinessComponent(CmCommonBusinessComp.class);
		}
	}
}
