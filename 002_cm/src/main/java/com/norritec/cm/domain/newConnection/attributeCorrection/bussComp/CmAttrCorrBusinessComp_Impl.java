/*
 * Holds two flows that share instance fields. The first picks the allowable attributes for an
 * account from the options of a feature configuration: the constructor matches the account's
 * category, load, phase, voltage, billing option and usage type against each option's lookup
 * description, then splits the matching option's value into the Bc fields that the getters return.
 * The second flow, createTenderControll, replaces a deposit SA's amount and bills it off cycle. It
 * then cancels a SYNC adjustment, opens and balances a deposit control and a tender control, and
 * posts a cash payment for the difference. Its steps pass results to one another through fields
 * such as depositSA, offCycleGeneratorId, correctAmnt, tenderControl and payEvnt, so they must run
 * in the order given. Binder status checks and small string and characteristic helpers complete
 * the class.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicTypeValues;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue_Id;
import com.norritec.base.domain.common.lookup.LookupValue_Language;
import com.norritec.base.domain.common.lookup.LookupValue_LanguageId;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.api.lookup.ActionFlagLookup;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_DTO;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Build an instance with the attribute constructor to fill the Bc fields, or with the no-argument
 * constructor for the deposit flow. Every instance keeps per-call state in its fields, so one
 * instance should not run two deposit flows at once.
 */
public class CmAttrCorrBusinessComp_Impl extends
		GenericBusinessComponent implements CmAttrCorrBusinessComp {

	/**
	 * Resolved from the to do case by getServiceAgreements. generateOffCycleBill,
	 * cancelSYNCAdjustment and the new payment segment in createPayment read it afterwards.
	 */
	ServiceAgreement depositSA;
	String tenderType;
	String chequeAmount;
	String draftAmount;
	String chequeNumber;
	String totalDepAmount;
	String secDepPaid;
	BigDecimal securityDepositPaid = new BigDecimal(0);
	/**
	 * Set from the response of the off-cycle bill add request. completeOffCycleBill needs it to
	 * address the same generator, and setPayEventIdAtBillChar needs it to find the bill.
	 */
	String offCycleGeneratorId;

	/**
	 * Filled only by the attribute constructor, from the colon-separated value of the matching
	 * option. They stay null when no option matches or when the lookup fails.
	 */
	public String meterTypeBc = null;
	public String meterConfigTypeBc = null;
	public String saTypeBc = null;
	public String categoryBc  = null;
	public String phaseBc = null;
	public String voiltageBc = null;
	public String kvahBillingOptBc = null;
	public String usageTypeBc = null;
	public String loadRangeBc = null;
	public String uomBc = null;

	/**
	 * The new total deposit amount minus SDpaid, as a string. It is used as the payment amount,
	 * the tendered cash amount and the single payment segment amount.
	 */
	String correctAmnt;
	String totTendAmt;
	/**
	 * Starts at zero and grows by totalDepAmount in changeTenderStatusbBalanceinProgress.
	 * totTendAmt is that sum at two decimals, and the balancing methods use it as the ending
	 * balance.
	 */
	BigDecimal totTenderAmt = new BigDecimal(0);
	/**
	 * Taken from the active context user when the instance is built. It is later used as the
	 * control user, as the balanced user, and as the source of the DIVISION and CM-TNDR
	 * characteristics.
	 */
	User_Id currentUser_Id = this.getActiveContextUser().getId();

	DepositControl depositControl;
	TenderControl tenderControl;
	/**
	 * Tender type codes that addTenders turns into tendersUI elements. createTenderControll sets
	 * it to the single entry CASH just before createPayment.
	 */
	List<String> tendrs;
	String accountId = null;
	/**
	 * Name of the feature configuration whose options are searched by
	 * getAllowableSaTypeMTypeMCTypeFeatureConfigValue.
	 */
	static String FEATURE_CONFIG_NAME = "CAT_ENT_MAP";
	PaymentEvent payEvnt = null;
	/**
	 * The deposit SA's total amount to bill before setDepositFee replaces it. Subtracting it from
	 * the new total gives correctAmnt.
	 */
	BigDecimal SDpaid = new BigDecimal(0);
	private static final Logger logger = LoggerFactory
			.getLogger(CmAttrCorrBusinessComp_Impl.class);

	/**
	 * The option value is split on colons, and each loop pass reads ten parts in this order:
	 * category, SA type, load range, voltage, phase, meter type, meter config type, UOM, billing
	 * option, usage type. For example, "A:B:C:D:E:F:G:H:I:J" sets categoryBc to A and usageTypeBc
	 * to J. If fewer parts remain, nextElement throws, the exception is printed, and the fields
	 * already set keep their values.
	 */
	public CmAttrCorrBusinessComp_Impl(Account_Id acctId , String load , String loadUnit ,String phase,String voltage,String kvahBillingOpt,String usageType , boolean isCategoryChange , String newCategory) {
		try{
			String allowableEntityTypes = getAllowableSaTypeMTypeMCTypeFeatureConfigValue(acctId ,load,loadUnit,phase,voltage,kvahBillingOpt,usageType,isCategoryChange , newCategory);

			// A null or blank value, such as when no option matched, leaves every Bc field null.
			if(!isBlankOrNull(allowableEntityTypes)){
				StringTokenizer token = new StringTokenizer(allowableEntityTypes, ":");
				if (token.countTokens() > 1) {
					while (token.hasMoreElements()) {
						categoryBc= token.nextElement().toString().trim() ;
						saTypeBc= token.nextElement().toString().trim() ;
						loadRangeBc = token.nextElement().toString().trim();
						voiltageBc = token.nextElement().toString().trim();
						phaseBc =  token.nextElement().toString().trim();
						meterTypeBc = token.nextElement().toString().trim();
						meterConfigTypeBc= token.nextElement().toString().trim();
						uomBc= token.nextElement().toString().trim();
						kvahBillingOptBc= token.nextElement().toString().trim();
						usageTypeBc= token.nextElement().toString().trim();
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	public CmAttrCorrBusinessComp_Impl(){

	}

	/**
	 * First reads the account's TCON characteristic, falling back to its adhoc value when the
	 * value is blank; with several TCON rows, the last one iterated wins. It then walks the
	 * options in set order and returns the value of the first option whose English description
	 * starts with the category and whose other description parts match the user's inputs. It
	 * returns null when nothing matches, when the category is null, or when any step throws.
	 */
	private String getAllowableSaTypeMTypeMCTypeFeatureConfigValue(Account_Id acctId,String usrLoad ,String loadUnit,String usrPhase,String usrVoltage , String usrBillOpt , String usrUsgType , boolean isCategoryChange , String newCategory) {
		Set actChars ;
		Iterator actCharItor ;
		AccountCharacteristic actChar  = null;

		String categoryCharVal = null;
		String fcoValue = null;
		try{
			actChars = acctId.getEntity().getCharacteristics().asSet();
			actCharItor = actChars.iterator();
			while (actCharItor.hasNext()) {
				actChar = (AccountCharacteristic) actCharItor.next();
				// Type codes are trimmed before comparison, so padded ids still match.
				if (actChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("TCON")) {
					categoryCharVal = actChar.getCharacteristicValue().trim();
					if (isBlankOrNull(categoryCharVal)){
						categoryCharVal =actChar.getAdhocCharacteristicValue();
					}
				}
			}

			FeatureConfiguration_Id futConId = new FeatureConfiguration_Id(FEATURE_CONFIG_NAME);
			Set setOptions = futConId.getEntity().getOptions().asSet();
			Iterator iteratorOptions = setOptions.iterator();
			FeatureConfigurationOption featureConfigurationOption;
			String optionType = null;
			String optionTypeDescr = null;

			// On a category change, a non-blank new category replaces the account's current
			// category for the search.
			if(isCategoryChange && !StringUtilities.isBlankOrNull(newCategory) ){
				categoryCharVal = newCategory;
			}

			// Without a category there is no prefix to test, so the option loop is skipped and
			// null is returned.
			if(!isNull(categoryCharVal)){
				while (iteratorOptions.hasNext()) {
					featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();
					optionType = featureConfigurationOption.fetchIdOptionType().toString().trim();
					LookupField_Id lookupFieldID = new LookupField_Id("CTMP_OPT_TYP_FLG");

					LookupValue_Id lookupValueId = new LookupValue_Id(lookupFieldID, optionType);
					LookupValue_LanguageId lvlId = new LookupValue_LanguageId(lookupValueId, new Language_Id("ENG"));
					// The description comes from the ENG language row of the option type's value
					// under the CTMP_OPT_TYP_FLG lookup field, and it is parsed later as
					// underscore-separated parts.
					LookupValue_Language lvl = (LookupValue_Language)lvlId.getParent().fetchLanguageEntity();
					optionTypeDescr = lvl.getDescription();


					// The prefix test selects options for the category. isMatchingOptionType then
					// checks the remaining parts.
					if(optionTypeDescr.startsWith(categoryCharVal.trim())){
						// For a BHP load unit, an option whose type contains BHP is taken with its
						// value untrimmed. The else branch can still accept a non-BHP option for a
						// BHP unit if that option matches, so with a BHP unit the first matching
						// option in iteration order wins.
						if(loadUnit.equals("BHP") && optionType.contains("BHP") && isMatchingOptionType(optionTypeDescr ,usrLoad ,loadUnit,usrPhase, usrVoltage , usrBillOpt , usrUsgType ) ){
							fcoValue = featureConfigurationOption.getValue();
							break;
						}
						else if (isMatchingOptionType(optionTypeDescr ,usrLoad ,loadUnit, usrPhase, usrVoltage , usrBillOpt , usrUsgType )){
							fcoValue = featureConfigurationOption.getValue().trim();
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fcoValue;
	}

	/**
	 * Splits the description on underscores into six parts: category, load, phase, voltage,
	 * billing option and usage type. It returns true when the load falls in the range, the phase
	 * matches ignoring case, the voltage is equal or above the bound, and the billing option and
	 * usage type are equal. Example: "C_5-10_P_V_O_U" with load "7.5", phase "p", voltage "V",
	 * option "O" and usage "U" gives true, because 5 < 7.5 <= 10.
	 */
	private boolean isMatchingOptionType(String optionTypeDescr  ,String usrLoad , String loadUnit, String usrPhase ,  String usrVolt , String usrBillOpt , String usrUsgType){
		Integer loadRangeInt = null;
		Integer voltageRangeInt = null;
		Integer userVoltageRangeInt = null;
		String loadStr = null;
		String phase = null;
		String voltage= null;
		String kvahBillOpt = null;
		String usageType = null;
		String category = null;
		boolean isOptionTypeMatching = false;
		boolean isLoadFallsInRange = false;
		boolean isVoltageFallsInRange = false;
		// Each loop pass consumes six parts. A description with more parts is checked again for
		// each further group of six until one group matches.
		StringTokenizer token = new StringTokenizer(optionTypeDescr,"_");
		if (token.countTokens() > 1) {
			while (token.hasMoreElements()) {
				category = token.nextElement().toString().trim();
				loadStr = token.nextElement().toString().trim();
				phase = token.nextElement().toString().trim();
				voltage = token.nextElement().toString().trim();
				kvahBillOpt = token.nextElement().toString().trim();
				usageType =  token.nextElement().toString().trim();

				// A load such as ">25BHP" loses the ">" and the trailing "BHP", giving 25. A user
				// load of "30" then passes, because 30 > 25. Without the suffix, ">25" also gives
				// 25.
				if(loadStr.startsWith(">")){
					if(loadStr.endsWith("BHP")){
						loadRangeInt = Integer.valueOf(loadStr.substring(1, loadStr.length()-3));
					} else {
						loadRangeInt = Integer.valueOf(loadStr.substring(1));
					}
					if(Float.parseFloat(usrLoad) > loadRangeInt.intValue()){
						isLoadFallsInRange = true;
					}
				}
				// A bound such as ">11KV" becomes 11, and a user voltage "33KV" becomes 33, so 33
				// > 11 puts it in range. Otherwise the voltage must equal the description part
				// exactly.
				if(voltage.startsWith(">")){
					if(voltage.endsWith("KV")){
						voltageRangeInt  = Integer.valueOf(voltage.substring(1, voltage.length()-2));
					}
					if(usrVolt.endsWith("KV")){
						userVoltageRangeInt  = Integer.valueOf(usrVolt.substring(0, usrVolt.length()-2));
					}
					if(userVoltageRangeInt.intValue() > voltageRangeInt.intValue()){
						isVoltageFallsInRange = true;
					}
				}
				// A dashed range replaces any earlier result. A load part with neither ">" nor "-"
				// never sets the flag, so that option cannot match.
				if(loadStr.contains("-")){
					isLoadFallsInRange = isLoadBetweenLoadRange(Float.parseFloat(usrLoad) , loadStr ) ;
				}

				if(isLoadFallsInRange && usrPhase.equalsIgnoreCase(phase) && (usrVolt.equals(voltage) || isVoltageFallsInRange) && usrBillOpt.equals(kvahBillOpt) ){
					// Both branches set the result only when usrUsgType equals usageType. The
					// outcome therefore depends on that equality and not on whether the code is in
					// the listed set.
					if((usrUsgType.equals("ASFRM") || usrUsgType.equals("DMRCTL") || usrUsgType.equals("TOWER") || usrUsgType.equals("ELECTOPLT") || usrUsgType.equals("HEATTRTPLNT") || usrUsgType.equals("ICEFACT") || usrUsgType.equals("INSULSLEV") || usrUsgType.equals("MUNCORP")
							|| usrUsgType.equals("OILEXP") || usrUsgType.equals("PLSTICIND") || usrUsgType.equals("POWDERCT") || usrUsgType.equals("RUBRIND") || usrUsgType.equals("SAWM") || usrUsgType.equals("STLAM") || usrUsgType.equals("STRTHUDA") || usrUsgType.equals("STRTLGH")
							|| usrUsgType.equals("P/CO")  || usrUsgType.equals("EI") || usrUsgType.equals("GHOSP") || usrUsgType.equals("HDGLCEMS")  || usrUsgType.equals("FISH") || usrUsgType.equals("HORT")
							||  usrUsgType.equals("BSDS")     )
							&& usrUsgType.equals(usageType)){

						isOptionTypeMatching = true;
						break;
					}else{
						if(usrUsgType.equals(usageType)){
							isOptionTypeMatching = true;
							break;
						}
					}
				}

				// The flags are cleared so that the next group of six parts starts with no
				// carried-over range result.
				isLoadFallsInRange = false;
				isVoltageFallsInRange = false;
			}
		}
		return isOptionTypeMatching;
	}

	/**
	 * Splits at the first dash and parses both ends as integers. The lower bound is exclusive and
	 * the upper bound inclusive. For "5-10", a load of 5 gives false, 10 gives true and 10.5 gives
	 * false.
	 */
	private boolean isLoadBetweenLoadRange(float load , String loadStr ){
		boolean isLoadExistsBetween = false;
		String startLoad = loadStr.substring(0, loadStr.indexOf("-"));
		String endLoad = loadStr.substring(loadStr.indexOf("-")+1);

		if(load > Integer.parseInt(startLoad) && load <= Integer.parseInt(endLoad)){
			isLoadExistsBetween = true;
		}

		return isLoadExistsBetween;
	}

	/**
	 * The order matters. The old SA amount is captured before it is overwritten, the bill is
	 * generated and completed, the deposit and tender controls are created, and then the payment
	 * is made. The payment is linked to the tender control, both controls are balanced, and
	 * finally the pay event id is written to the bill. Exceptions are printed and passed on.
	 */
	public  void createTenderControll(ToDoCase todoCase,String totDepAmount,String accountId,String secType) {
		try {
			System.out.println();
			// The account id is read from the case and replaces the argument before it reaches
			// createPayment.
			accountId = todoCase.getAccountId().getIdValue();
			totalDepAmount = totDepAmount;

			// The secType code selects which deposit SA type is looked up on the case's account.
			depositSA = getServiceAgreements(todoCase, secType);

			if (isNull(depositSA)) {
				addError(MessageRepository.requiredValues("Deposit SA ID"));
			}
			if (isNull(todoCase.getAccountId().getEntity().getBillCycleId())) {
				addError(MessageRepository.requiredValues("Bill Cycle Id"));
			}
			// setDepositFee stores the old amount in SDpaid before it writes the new total.
			// correctAmnt below relies on that value.
			if (notNull(totalDepAmount)){
				setDepositFee(totalDepAmount, todoCase, depositSA);
			}else {
				addError(MessageRepository.requiredValues("Total Deposit Amount"));
			}
			if (notNull(depositSA)) {
				// The new total is rounded up to two decimals, then the old amount is subtracted.
				// For example, a total of "1500" with 1000 already billed gives 500 as
				// correctAmnt. It is computed only when a deposit SA exists.
				correctAmnt = new Money(new BigDecimal(totalDepAmount).setScale(2, 2), new Currency_Id("INR")).getAmount().subtract(SDpaid).toString();
				generateOffCycleBill(todoCase);
			} else {
				addError(MessageRepository.requiredValues("Deposit SA"));
			}

			// The completion request addresses the generator through offCycleGeneratorId, so it
			// must follow generateOffCycleBill.
			completeOffCycleBill(todoCase);

			// Pending changes are saved before the adjustment is cancelled and the controls are
			// created.
			saveChanges();
			cancelSYNCAdjustment();

			createDepositControl();
			if (notNull(depositControl))
				createTenderControl(depositControl);
			else
				addError(MessageRepository.requiredValues("Deposit Control"));
			if (!notNull(tenderControl))
				addError(MessageRepository.requiredValues("Tender Control"));

			// addTenders reads this list inside createPayment, so it must be set first. CASH is
			// the only tender type that receives an amount.
			tendrs = new ArrayList<String>();
			tendrs.add("CASH");
			createPayment(accountId, correctAmnt);

			// payEvnt is the field set by createPayment. The tenders of that event are pointed at
			// the new tender control.
			updatePaymentwithTenderControl(payEvnt.getId(), tenderControl);
			// The controls' timestamps are overwritten through direct SQL, which bypasses the
			// entity DTOs.
			updateDate(depositControl, tenderControl);

			// The in-progress step computes totTendAmt, and the balanced step and both deposit
			// steps read it. The tender steps therefore have to run before the deposit steps.
			if (notNull(tenderControl)) {
				changeTenderStatusbBalanceinProgress(tenderControl);
				changeTenderStatusBalance(tenderControl);
			} else
				addError(MessageRepository.requiredValues("Tender Control"));
			if (notNull(depositControl)) {
				changeDepositStatusbBalanceinProgress(depositControl);
				changeDepositStatusBalance(depositControl);
			} else
				addError(MessageRepository.requiredValues("Deposit Control"));

			// The bill found through offCycleGeneratorId receives the payment event id as a
			// characteristic.
			setPayEventIdAtBillChar();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * ADVANCE_CONS_SEC selects the ACD-NE SA type and MTR_SEC selects MT-S-NE, both compared
	 * ignoring case. The account's SA of that type is resolved through CmCommonBusinessComp_Impl,
	 * and any other code leaves the id unset.
	 */
	private ServiceAgreement getServiceAgreements(ToDoCase todoCase,
			String secType) {
		ServiceAgreement_Id secDepositSA_Id = null;
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		if (secType != null
				&& secType.equalsIgnoreCase("ADVANCE_CONS_SEC")) {
			secDepositSA_Id = commomBusinessComp.getServiceAgreementId(
					"ACD-NE", todoCase.getAccountId());
		}
		if (secType != null && secType.equalsIgnoreCase("MTR_SEC")) {
			secDepositSA_Id = commomBusinessComp.getServiceAgreementId(
					"MT-S-NE", todoCase.getAccountId());
		}
		return secDepositSA_Id.getEntity();
	}

	/**
	 * The DTO is copied, changed and set back, so the total amount to bill becomes totalDepAmount
	 * in INR. The earlier amount is kept in the field SDpaid. The parameters shadow the fields of
	 * the same name.
	 */
	private void setDepositFee(String totalDepAmount, ToDoCase todoCase,
			ServiceAgreement depositSA) {
		SDpaid = depositSA.getTotalAmountToBill().getAmount();
		// Deposit FEE
		ServiceAgreement_DTO sadto = depositSA.getDTO();
		Money depAmt = new Money(totalDepAmount, new Currency_Id("INR"));
		sadto.setTotalAmountToBill(depAmt);
		depositSA.setDTO(sadto);

	}

	/**
	 * Sends an add request for the C1-OffCycleBillGenerator business object in PENDING status,
	 * listing only the deposit SA. It uses today as the cutoff, accounting and bill date and
	 * disallows estimates. The generator id from the response is kept for the later completion
	 * step. Exceptions are printed and rethrown.
	 */
	private void generateOffCycleBill(ToDoCase todoCase) {
		try {
			logger.info("****Start method generateOffCycleBill()******* ");
			DateFormat df = new DateFormat("yyyy-mm-dd");
			Document offCycleBillDocReq = DocumentHelper.createDocument();
			Document offCycleBillDocRes = DocumentHelper.createDocument();
			Element reqRoot = offCycleBillDocReq
					.addElement("C1-OffCycleBillGenerator");

			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(
					todoCase.getAccountId().getIdValue());
			reqRoot.addElement("boStatus").addText("PENDING");
			reqRoot.addElement("statateTime").addText(
					getSystemDateTime().toString());
			Element saInfo = reqRoot.addElement("saInfo");
			Element saList = saInfo.addElement("saList");
			saList.addElement("saId").addText(depositSA.getId().getIdValue());

			Element generateInfo = reqRoot.addElement("generateInfo");
			generateInfo.addElement("cutoffDate").addText(
					getSystemDateTime().getDate().toString());
			generateInfo.addElement("accountingDate").addText(
					getSystemDateTime().getDate().toString());
			generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
			generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
			generateInfo.addElement("billDate").addText(
					getSystemDateTime().getDate().toString());
			offCycleBillDocRes = BusinessObjectDispatcher
					.add(offCycleBillDocReq);

			// The response document carries the generated offCycleBillGeneratorId under its root
			// element.
			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			offCycleGeneratorId = updaterequestRoot.elementText(
					"offCycleBillGeneratorId");
			logger.info("offCycle bill id :" + offCycleGeneratorId);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Updates the same generator to COMPLETE using the stored id. Exceptions here are printed but
	 * not rethrown, and the completion message is logged either way.
	 */
	private void completeOffCycleBill(ToDoCase todoCase) {
		try {
			Document completeOffCycBillreq = DocumentHelper.createDocument();
			Document completeOffCycBillres = DocumentHelper.createDocument();
			Element updateRequestRoot = (Element) completeOffCycBillreq
					.addElement("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("offCycleBillGeneratorId").addText(
					this.offCycleGeneratorId);
			updateRequestRoot.addElement("bo").addText(
					"C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("accountId").addText(
					todoCase.getAccountId().getIdValue());
			updateRequestRoot.addElement("boStatus").addText("COMPLETE");
			updateRequestRoot.addElement("statusDateTime").addText(
					getSystemDateTime().toString());
			completeOffCycBillres = BusinessObjectDispatcher
					.update(completeOffCycBillreq);
		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("offCycle bill Completed");
	}

	/**
	 * Looks for adjustments of type SYNC on the deposit SA and handles only the first row. That
	 * adjustment is cancelled with reason INAD unless it is already cancelled, and no match only
	 * logs a message.
	 */
	private void cancelSYNCAdjustment() {
		Query<Adjustment> qry = createQuery(" from Adjustment adj "
				+ " where adj.adjustmentType = :adjType  and adj.serviceAgreement = :saId ");
		qry.bindId("adjType", new AdjustmentType_Id("SYNC"));
		qry.bindId("saId", depositSA.getId());
		logger.info("Adjustment is Checking");
		if (qry.listSize() > 0) {
			Adjustment adj = qry.firstRow();
			logger.info("Adjustment is exist and Id :"
					+ adj.getId().getIdValue());
			if (!adj.getAdjustmentStatus().isCanceled())
				adj.cancel(new AdjustmentCancelReason_Id(
						"INAD").getEntity());
		} else
			logger.info("Adjustment is not exist ");
	}

	/**
	 * Creates an OPEN online-cashiering deposit control in INR for the current user and stores it
	 * in the depositControl field. It then inserts a DIVISION characteristic, taken from the user,
	 * with direct SQL at sequence 10 and version 1. The same value goes into both the value and
	 * search value columns.
	 */
	private DepositControl createDepositControl() {
		logger.info("****Start method createDepositControl()******* ");

		String depCtlId = null;
		String charType = "DIVISION";
		String charVal = null;
		int seqNo = 10;
		int version = 1;

		try {
			DepositControl_DTO depositDTO = new DepositControl_DTO();

			depositDTO.setCreationDateTime(new DateTime(getSystemDateTime()
					.getDate(), getSystemDateTime().getTime()));
			depositDTO.setDepositControlStatus(DepositControlStatusLookup.constants.OPEN);
			depositDTO.setCurrencyId(new Currency_Id("INR"));
			depositDTO.setTenderSourceType(TenderSourceTypeLookup.constants.ONLINE_CASHIERING);
			depositDTO.setUserId(currentUser_Id);
			depositDTO.setComments("OLD");
			depositControl = depositDTO.newEntity();

			depCtlId = depositControl.getId().getIdValue().trim();

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Logic to get the Division from User
		Set userCharSet = ((User) currentUser_Id.getEntity())
				.getCharacteristics().asSet();

		// With several DIVISION characteristics, the last one iterated supplies the value.
		Iterator userCharIterator = userCharSet.iterator();
		while (userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator
					.next();
			if (userCharacteristic.getId().getCharacteristicTypeId()
					.getIdValue().trim().equalsIgnoreCase("DIVISION")) {
				charVal = userCharacteristic.getCharacteristicValue().trim();
			}
		}

		// Creating the Deposit Control Characteristic from the user's Division
		PreparedStatement createDepChar = createPreparedStatement(
				" insert into ci_dep_ctl_char   (dep_ctl_id,char_type_cd,seq_num,char_val,version,srch_char_val)  values (:depCtlId,:charType,:seqNo,:charVal,:version,:charVal ) ");
		createDepChar.bindString("depCtlId", depCtlId, "DEP_CTL_ID");
		createDepChar.bindString("charType", charType, "CHAR_TYPE_CD");
		createDepChar.bindBigInteger("seqNo", BigInteger.valueOf(seqNo));
		createDepChar.bindString("charVal", charVal, "CHAR_VAL");
		createDepChar.bindBigInteger("version", BigInteger.valueOf(version));
		createDepChar.executeUpdate();

		logger.info("****End method createDepositControl()******* ");
		return depositControl;

	}

	/**
	 * Reads the user's CM-TNDR adhoc value into tenderSource, then creates an OPEN tender control
	 * in INR under the given deposit control with tender source OLDDEP. The result is stored in
	 * the tenderControl field. Creation exceptions are printed, and the field is returned as it
	 * then stands.
	 */
	private TenderControl createTenderControl(DepositControl dectl) {
		logger.info("****Start method createTenderControl()******* ");
		String tenderSource = null;
		Set userCharSet = ((User) currentUser_Id.getEntity())
				.getCharacteristics().asSet();
		Iterator userCharIterator = userCharSet.iterator();
		while (userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator
					.next();
			if (userCharacteristic.getId().getCharacteristicTypeId()
					.getIdValue().trim().equalsIgnoreCase("CM-TNDR")) {
				tenderSource = userCharacteristic
						.getAdhocCharacteristicValue().trim();
			}
		}

		try {
			TenderControl_DTO tenderDTO = new TenderControl_DTO();
			tenderDTO.setCreationDateTime(new DateTime(getSystemDateTime()
					.getDate(), getSystemDateTime().getTime()));
			tenderDTO.setCurrencyId(new Currency_Id("INR"));
			tenderDTO.setDepositControlId(dectl.getId());
			tenderDTO.setTenderSourceId(new TenderSource_Id("OLDDEP"));
			tenderDTO
					.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.OPEN);
			tenderDTO.setUserId(currentUser_Id);
			tenderControl = tenderDTO.newEntity();

		} catch (Exception e) {
			e.printStackTrace();
		}
		logger.info("****End method createTenderControl()******* ");
		return tenderControl;

	}

	private void updateCaseCharwithTenderControl(TenderControl tndrControl,
			ToDoCase todoCase) {

		CaseCharacteristic_DTO caseCharacteristic_Dto = new CaseCharacteristic_DTO();
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(
				new CharacteristicType_Id("TENDERCN"), todoCase.getId(),
				BigInteger.TEN);
		caseCharacteristic_Dto.setId(caseCharId);
		caseCharacteristic_Dto.setCharacteristicValueForeignKey1(tndrControl
				.getId().getIdValue());
	}

	/**
	 * Adds a payment event through the C1-AddPayEvent business service with manual distribution
	 * and override authorisation, using the tenders from tendrs. It then resets the event's
	 * creation time to now and stores the event in payEvnt. Next it distributes the event's
	 * payment, replaces its segments with one segment on the deposit SA for correctAmnt, freezes
	 * it with today as the distribution and extract date, and saves. Any exception is printed, and
	 * the method returns payEvnt.
	 */
	private PaymentEvent createPayment(String accountId, String correctAmnt) {
		try {
			logger.info("****Start method createPayment()******** ");
			// startChanges begins a change unit that the saveChanges call near the end closes.
			this.startChanges();
			Document request = DocumentHelper.createDocument();
			Document result = null;
			if (isNull(accountId) || isNull(correctAmnt)) {
				addError(MessageRepository.dataRequiredcmCreatePayment());
			}

			Element root = request.addElement("C1-AddPayEvent");
			root.addElement("payorAccountId").addText(accountId);
			root.addElement("paymentAmount").addText(correctAmnt);
			root.addElement("paymentDate").addText(
					this.getSystemDateTime().getDate().toString().trim());
			root.addElement("payEventAction").addText(
					DistributeActionLookup.constants.MANUAL_DISTRIBUTION
							.toString().trim());
			root.addElement("shouldDoManualOverrideAuth").addText(
					Bool.TRUE.toString());
			this.addTenders(root);
			try {
				result = BusinessServiceDispatcher.execute(request);
				// If the service call throws, root still points at the request, and the request
				// has no payEventId element.
				root = result.getRootElement();
			} catch (Exception e) {
				e.printStackTrace();
			}

			String paymentEventID = root.elementText("payEventId");
			PaymentEvent_Id payemntEventId = new PaymentEvent_Id(
					paymentEventID);
			if (notNull(payemntEventId.getEntity())) {
				PaymentEvent_DTO paymentEventDTO = (payemntEventId
						.getEntity()).getDTO();
				paymentEventDTO.setCreationDateTime(new DateTime(this
						.getSystemDateTime().getDate(), this
						.getSystemDateTime().getTime()));
				payemntEventId.getEntity()
						.setDTO(paymentEventDTO);
				this.payEvnt = payemntEventId.getEntity();
			} else
				this.addError(MessageRepository.paymentEventIdRequired());

			// Only the first payment found for the event is reworked.
			Query<Payment> q = createQuery("from Payment payment  where payment.paymentEvent=:payEvent");
			q.bindEntity("payEvent", payemntEventId.getEntity());

			q.addResult("pay", "payment");
			if (q.listSize() > 0) {
				Payment payment = q.firstRow();
				PaymentOnlineDriverParameters paymentOnlineDriverParameters = new PaymentOnlineDriverParameters_Impl();
				paymentOnlineDriverParameters.setPayment(payment);
				paymentOnlineDriverParameters
						.setPaymentAction(ActionFlagLookup.constants.DISTRIBUTE);
				payment.distributePayment(paymentOnlineDriverParameters);

				for (PaymentSegment paySegment : payment.getSegments()) {
					System.out.println("old paysegment: "
							+ paySegment.getId().getIdValue());
				}

				// Removing the segments created by distribution first means the payment is left
				// with exactly one segment. Its amount is correctAmnt rounded up to two decimals.
				payment.getSegments().removeAll();
				PaymentSegment_DTO segment_DTO = new PaymentSegment_DTO();
				segment_DTO.setServiceAgreementId(this.depositSA.getId());
				segment_DTO.setPaySegmentAmount(new Money(new BigDecimal(
						correctAmnt).setScale(2, 2), new Currency_Id("INR")));
				segment_DTO.setPaymentId(payment.getId());
				segment_DTO.setCurrencyId(new Currency_Id("INR"));
				payment.getSegments().add(segment_DTO);

				for (PaymentSegment paySegment : payment.getSegments()) {
					System.out.println("new paysegment: "
							+ paySegment.getId().getIdValue());
				}

				// Freezing happens after the segment replacement, so the frozen payment carries
				// the new single segment.
				PaymentOnlineDriverParameters payOnlineDriverParameters = new PaymentOnlineDriverParameters_Impl();
				payOnlineDriverParameters.setPayment(payment);
				payOnlineDriverParameters
						.setPaymentAction(ActionFlagLookup.constants.FREEZE);
				payOnlineDriverParameters.setScheduledDistributionDate(this
						.getSystemDateTime().getDate());
				payOnlineDriverParameters.setScheduledExtractDate(this
						.getSystemDateTime().getDate());
				payment.freezePayment(payOnlineDriverParameters);
				this.saveChanges();
				logger.info("****End method createPayment()******* ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return payEvnt;
	}

	/**
	 * Adds one tendersUI element per tender type code. Only a CASH entry gets a tenderedAmount,
	 * which is correctAmnt.
	 */
	private void addTenders(Element root) {
		Element tendersList = null;
		for (Iterator tenderIterator = this.tendrs.iterator(); tenderIterator.hasNext();) {
			String element = (String) tenderIterator.next();
			tendersList = root.addElement("tendersUI");
			tendersList.addElement("tenderType").addText(element);
			if (element.equals("CASH")) {
				tendersList.addElement("tenderedAmount").addText(this.correctAmnt);
			}
		}
	}

	/**
	 * Each tender of the payment event gets the new tender control id through a DTO copy and set.
	 */
	private void updatePaymentwithTenderControl(PaymentEvent_Id payEventId,
			TenderControl tenderControl) {
		Query<PaymentTender> paymentTenders = this
				.createQuery(" from PaymentTender payTender where payTender.paymentEvent=:payEventId ");
		paymentTenders.bindEntity("payEventId", payEventId.getEntity());
		Iterator<PaymentTender> tenderPayment = paymentTenders.list()
				.iterator();
		while (tenderPayment.hasNext()) {
			PaymentTender payTndr = tenderPayment.next();
			PaymentTender_DTO payTndrDTO = payTndr.getDTO();
			payTndrDTO.setTenderControlId(tenderControl.getId());
			payTndr.setDTO(payTndrDTO);
		}
	}

	/**
	 * Sets the deposit control's creation and balanced timestamps to now and its user to the
	 * current user, then sets the tender control's two timestamps to now. Each statement binds the
	 * same date parameter to both timestamp columns.
	 */
	private void updateDate(DepositControl depositControl,
			TenderControl tendercontrol) {
		PreparedStatement updateDepositControl = this
				.createPreparedStatement( " update ci_dep_ctl set cre_dttm=:date , balanced_dttm=:date ,  user_id=:user  where dep_ctl_id=:depCntrl ");

		updateDepositControl.bindDateTime("date", new DateTime(this
				.getSystemDateTime().getDate(), this.getSystemDateTime()
				.getTime()));
		updateDepositControl.bindId("depCntrl", depositControl.getId());
		updateDepositControl.bindId("user", this.currentUser_Id);
		updateDepositControl.executeUpdate();

		PreparedStatement updateTenderControl = this
				.createPreparedStatement(" update ci_tndr_ctl set cre_dttm=:date , balanced_dttm=:date where tndr_ctl_id=:tndrCntrl ");
		updateTenderControl.bindDateTime("date", new DateTime(this
				.getSystemDateTime().getDate(), this.getSystemDateTime()
				.getTime()));
		updateTenderControl.bindId("tndrCntrl", tendercontrol.getId());
		updateTenderControl.executeUpdate();
	}

	private void changeTenderStatusbBalanceinProgress(TenderControl tender) {
		// totTenderAmt starts at zero, so the first call gives the total deposit. For example,
		// "1500" becomes 1500.00 after ceiling rounding to two places.
		this.totTenderAmt = this.totTenderAmt.add(new BigDecimal(this.totalDepAmount.trim()));
		this.totTendAmt = new Money(this.totTenderAmt.setScale(2, 2), new Currency_Id("INR")).getAmount().toString();

		TenderControl_DTO tdto = tender.getDTO();
		tdto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCING_IN_PROGRESS);
		tdto.setEndingBalance(new Money(this.totTendAmt.trim()));
		tender.setDTO(tdto);
		this.saveChanges();

		// The CASH ending balance of the tender control is created if absent or updated otherwise,
		// set to totalDepAmount. It is keyed by the tenderControl field, which the flow also
		// passes in as tender.
		if (!isNullOrBlank(this.totalDepAmount)){
			TenderEndingBalance_Id tenderEndingBalanceCash = new TenderEndingBalance_Id(tenderControl.getId().getEntity(),new TenderType_Id("CASH").getEntity());
			if (isNull(tenderEndingBalanceCash.getEntity())){
				TenderEndingBalance_DTO tnderEndingBallanceCashdto = new TenderEndingBalance_DTO();
				tnderEndingBallanceCashdto.setId(tenderEndingBalanceCash);
				tnderEndingBallanceCashdto.setEndingAmount(new Money(this.totalDepAmount));
				tnderEndingBallanceCashdto.newEntity();
			}
			else{
				TenderEndingBalance_DTO tnderEndingBallanceCashdto = tenderEndingBalanceCash.getEntity().getDTO();
				tnderEndingBallanceCashdto.setEndingAmount(new Money(this.totalDepAmount));
				tenderEndingBalanceCash.getEntity().setDTO(tnderEndingBallanceCashdto);
			}
		}

	}

	/**
	 * Marks the tender control BALANCED with the current time and user and with totTendAmt as the
	 * ending balance, then saves. Exceptions are printed and not rethrown.
	 */
	private void changeTenderStatusBalance(TenderControl tender) {
		try {
			TenderControl_DTO tndto = tender.getDTO();
			tndto.setBalancedDateTime(
					new DateTime(this.getSystemDateTime().getDate(), this
							.getSystemDateTime().getTime()));
			tndto.setBalancedUserId(this.currentUser_Id);
			tndto.setEndingBalance(new Money(this.totTendAmt.trim()));
			tndto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCED);
			tender.setDTO(tndto);
			this.saveChanges();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves the deposit control to BALANCING_IN_PROGRESS with totTendAmt as the ending balance.
	 * This method does not save, unlike the tender step.
	 */
	private void changeDepositStatusbBalanceinProgress(DepositControl deposit) {

		try {
			DepositControl_DTO dpto = deposit.getDTO();
			dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
			dpto.setEndingBalance(new Money(this.totTendAmt.trim()));
			deposit.setDTO(dpto);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Marks the deposit control BALANCED with the current time, user and totTendAmt.
	 */
	private void changeDepositStatusBalance(DepositControl deposit) {
		DepositControl_DTO dpto = deposit.getDTO();
		dpto.setBalancedDateTime(new DateTime(this.getSystemDateTime().getDate(), this.getSystemDateTime().getTime()));
		dpto.setBalancedUserId(this.currentUser_Id);
		dpto.setEndingBalance(new Money(this.totTendAmt.trim()));
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCED);
		deposit.setDTO(dpto);

	}

	/**
	 * These getters return what the attribute constructor parsed, or null when no option matched.
	 */
	public String getAllowableCategory() {
		return categoryBc;
	}

	public String getAllowableSaType() {
		return saTypeBc;
	}

	public String getAllowableLoadRange() {
		return loadRangeBc;
	}

	public String getAllowablePhase() {
		return phaseBc;
	}

	public String getAllowableVoltage() {
		return voiltageBc;
	}

	public String getAllowableMeterType() {
		return meterTypeBc;
	}

	public String getAllowableMeterConfigType() {
		return meterConfigTypeBc;
	}

	public String getAllowableUom() {
		return uomBc;
	}

	public String getAllowableKvahBillingOption() {
		return kvahBillingOptBc;
	}

	public String getAllowableUsageType() {
		return usageTypeBc;
	}

	/**
	 * Queries the account's active SAs, adding the start date as a result and sorting on it with
	 * direction -1. It returns the first SA in that order whose service type id is "E" and whose
	 * SA type is a master type. It returns null when none qualifies.
	 */
	public ServiceAgreement_Id getMasterSaForAccount(
			Account_Id acctId) {
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		qryBuff.append(" and sa.status = :statusFlg1");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);
		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		qry.orderBy("startDttm", -1);
		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size ***" + saList.size());
		Iterator<QueryResultRow> saIterater ;
		QueryResultRow qRow;
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id masterSaId = null;
		qRow = null;
		if (saList.size() > 0) {
			for ( saIterater = saList.iterator(); saIterater.hasNext(); ) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id)qRow.get("saId");
				if ("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim())){
					if (isMasterServiceAgreementType(saId)){
						masterSaId = saId;
						break;
					}
				}
			}
		}
		return masterSaId;
	}
	/**
	 * True when any characteristic of the SA's type is MASTERSA with a trimmed value of "Y".
	 */
	private boolean isMasterServiceAgreementType(ServiceAgreement_Id saId) {
		for (Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator(); saTypeCharIterator.hasNext(); ) {
			ServiceAgreementTypeCharacteristic saTypeCharistic = saTypeCharIterator.next();
			if (("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue())) && ("Y".equals(saTypeCharistic.getCharacteristicValue().trim())))
				return true;
		}
		return false;
	}

	/**
	 * @param actId account whose binder status is checked
	 * @return whether the binder is in transit state
	 */
	public boolean checkBinderStatus(Account_Id actId) {
		// The result starts as true. Only when the latest binder status for the account's bill
		// cycle is true does checkIfBinderStatusSBM decide it, and the if and else below simply
		// copy that answer.
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		CmCommonUtilsPreAdt binderStatusLookUp = new CmCommonUtilsPreAdt();
		boolean binderInTransitSate = true;

		Boolean binderStatuslookupRes = binderStatusLookUp.getLatestBinderStat(actId.getEntity().getBillCycleId());
		if (binderStatuslookupRes.toString().equalsIgnoreCase("true")) {

			binderInTransitSate = commomBusinessComp.checkIfBinderStatusSBM(actId.getIdValue().toString().trim());
			if (!binderInTransitSate) {
				binderInTransitSate = false;
			} else {
				binderInTransitSate = true;
			}
		} 
		return binderInTransitSate;
	}

	

	/**
	 * @param chatType characteristic type code
	 * @param description description of the characteristic value
	 * @return the matching characteristic value, or an empty string
	 */
	public String getCharVal(String chatType , String description){
		// Compares the description, ignoring case, with each value's language description. The
		// first match in set order returns its trimmed value code, and no match returns an empty
		// string.
		CharacteristicType characteristicType = new CharacteristicType_Id(chatType).getEntity();
		String charVal = "";
		CharacteristicTypeValues charTypeValues = characteristicType.getValues();
		Set<CharacteristicValue> charValues = charTypeValues.asSet();
		for (Iterator charValItr = charValues.iterator(); charValItr.hasNext();) {
			CharacteristicValue characteristicValue = (CharacteristicValue) charValItr.next();
			if(description.equalsIgnoreCase((characteristicValue.fetchLanguageEntity().getDescription()))){
				charVal = characteristicValue.getId().getCharacteristicValue().trim();
				break;
			}
		}
		return charVal;
	}

	/**
	 * @param origString comma separated string
	 * @return the trimmed tokens, empty when there is at most one token
	 */
	public List<String> parseCommaSeparatedString(String origString){
		StringTokenizer token = new StringTokenizer(origString, ",");
		List<String> strList = new ArrayList<String>();
		String [] strArray = new String[2];
		// "A, B" gives [A, B], but a single token such as "A" gives an empty list.
		if (token.countTokens() > 1) {
			while (token.hasMoreElements()) {
				strList.add(token.nextElement().toString().trim());
			}
		}
		return strList;
	}

	/**
	 * @param commaSepStr comma separated string
	 * @param newVal value to look for
	 * @return whether newVal is one of the tokens
	 */
	public boolean isStringMatching(String commaSepStr ,String newVal){
		// Comparison trims both sides and ignores case, so " b" matches "A,B". A single-token
		// string gives an empty list, so "A" against "A" returns false.
		boolean isCommaSepStrEqual = false;
		List<String> mtrConfTypeList = parseCommaSeparatedString(commaSepStr);
		for (String mtrTypStr : mtrConfTypeList){
			if(mtrTypStr.trim().equalsIgnoreCase(newVal.trim())){
				isCommaSepStrEqual = true; 
				break;
			}
		}
		return isCommaSepStrEqual;
	}

	/**
	 * Takes the first bill whose off-cycle generator id is the one stored earlier. It adds a
	 * PECHAR characteristic at sequence 1 holding the payment event id as an adhoc value, so it
	 * must run after createPayment has set payEvnt.
	 */
	private void setPayEventIdAtBillChar(){
		Query<Bill> queryBill = createQuery(" from Bill bill where bill.offCycleBillGeneratorId=:offCycleBillId  ");
		queryBill.bindStringProperty("offCycleBillId", Bill.properties.offCycleBillGeneratorId, offCycleGeneratorId);
		Bill_Id biilId = queryBill.firstRow().getId();
		BillCharacteristic_Id billChar_id = new BillCharacteristic_Id(new CharacteristicType_Id("PECHAR"), biilId, new BigInteger("1"));
		BillCharacteristic_DTO billChar_DTO = new BillCharacteristic_DTO();
		billChar_DTO.setId(billChar_id);
		billChar_DTO.setAdhocCharacteristicValue(payEvnt.getId().getIdValue());
		billChar_DTO.newEntity();
	}

		/**
		 * Returns true when the account's bill cycle is null or the latest binder status is not
		 * true. For AMR, MDM and EBILL binders, it needs a complete bill with a frozen segment
		 * created since the binder init time; an EBILL account whose latest e-bill extract has
		 * status E also passes. Other binder types defer to checkIfBinderStatusSBM.
		 */
		public boolean checkBinderStatusNew(Account_Id actId)
		{
			logger.info("-----Start checkBinderStatusNew Method-----");
			boolean flag=true;
			CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
			CmCommonUtilsPreAdt binderStatusLookUp = new CmCommonUtilsPreAdt();
			boolean binderInTransitSate = true;
			BillCycle_Id billCycle_Id=actId.getEntity().getBillCycleId();
			logger.info("billCycle_ID= " + billCycle_Id);
			if (notNull(billCycle_Id))
			{
				Boolean binderStatuslookupRes = binderStatusLookUp.getLatestBinderStat(actId.getEntity().getBillCycleId());
				logger.info("binderStatuslookupRes i.e not BLCM = " + binderStatuslookupRes);
			
			Query<CmBinderDetail> getBinderType= createQuery("from CmBinderDetail bdetail where bdetail.id =:Id") ;
			getBinderType.bindId("Id", billCycle_Id);			
			// Without a CmBinderDetail row for the bill cycle the binder type is blank.
			CmBinderDetail binderDetail=getBinderType.firstRow();
			String binderType=(isNull(binderDetail) || isNull(binderDetail.getBinderType())) ? "" : binderDetail.getBinderType().trim();
			logger.info("BINDER TYPE = " + binderType);
			
			DateTime binderinitdt=null;
			PreparedStatement getBinderInitDttm=null;
			// The subquery takes the greatest BINDER_INIT_DTTM for the bill cycle, and the outer
			// query returns the row at that time.
			getBinderInitDttm=createPreparedStatement("SELECT PRADT.BINDER_STATUS, PRADT.BINDER_INIT_DTTM "
					+ "FROM CM_CHK_PRADT PRADT "
					+ "WHERE  PRADT.BINDER_INIT_DTTM= "
					+ "(SELECT MAX(PRADT.BINDER_INIT_DTTM )  "
					+ "FROM CM_CHK_PRADT PRADT  "
					+ "WHERE PRADT.BILL_CYC_CD =:BILL_CYC_CD) "
					+ " AND PRADT.BILL_CYC_CD=:BILL_CYC_CD");
			
			getBinderInitDttm.bindId("BILL_CYC_CD", billCycle_Id);
			SQLResultRow getBinderResult=getBinderInitDttm.firstRow();
			// With no row, binderinitdt stays null and is passed on to isRecentBillExist
			// unchanged.
			if(getBinderResult!=null){
		    binderinitdt=getBinderResult.getDateTime("BINDER_INIT_DTTM");
			logger.info("BINDER INIT DTTM =" + binderinitdt);}
			
			if (binderStatuslookupRes.toString().equalsIgnoreCase("true")) 
			{
				// Binder type comparisons ignore case, and a blank type falls through to the SBM
				// check.
				if(binderType.equalsIgnoreCase("AMR") ||binderType.equalsIgnoreCase("MDM") ||binderType.equalsIgnoreCase("EBILL"))
				{
					logger.info(" Enter in If cond AMR/MDM/EBILL ");
					flag=isRecentBillExist(actId.getEntity(),binderinitdt);
					if(!flag)
					{
						if ((binderType.equalsIgnoreCase("EBILL") && isErrStsEAcct(actId.getEntity())))
						{
							logger.info("going through EBill with E sts");
						}
						else
						{
							logger.info("******* Error********");
							binderInTransitSate = false;
						}
					}
				}
				else
				{	 
				binderInTransitSate = commomBusinessComp.checkIfBinderStatusSBM(actId.getIdValue().toString().trim());
				if (!binderInTransitSate) {
					binderInTransitSate = false;
				} else {
					binderInTransitSate = true;
				}
				}
			}

		}
			 
			return binderInTransitSate;
		}
		/**
		 * Reads the account's CmEbillExtr rows, sorted on creation time with direction -1, and
		 * looks at the first. It returns true only when that row's status is "E", ignoring case,
		 * and false when no row exists.
		 */
		public Boolean isErrStsEAcct(Account acct) {
			logger.info("isErrStsEAcct");
			Boolean flag =false;
			Query<QueryResultRow> getLatestBillId = createQuery("FROM CmEbillExtr ebillextr where ebillextr.accountId= :acct ");
			getLatestBillId.bindEntity("acct",acct);
			
			getLatestBillId.addResult("statusFlag","ebillextr.statusFlag");
			getLatestBillId.addResult("creationDateTime", "ebillextr.creationDateTime");
			getLatestBillId.orderBy("creationDateTime", -1);
			QueryResultRow row = getLatestBillId.firstRow();
			if(!isNull(row))
			{
				if("E".equalsIgnoreCase(row.getString("statusFlag")))
					flag=true;
				else
					flag=false;
			}			
			logger.info("isErrStsEAcct = " + flag);
			return flag;
			
		}
		
		/**
		 * True when any bill of the account has COMPLETE status, has a FROZEN segment, and was
		 * created at or after dttm; otherwise false. Only the presence of a first row is checked,
		 * so the bill id and creation time results are not read.
		 */
		public Boolean isRecentBillExist(Account acct,DateTime dttm) {
			logger.info("isRecentBillExist(" + acct + "," + dttm + ")");
			Boolean flag =false;
			Query<QueryResultRow> getLatestBillId = createQuery("FROM Bill bill, BillSegment bseg where bill.account= :acct AND bill.billStatus = :status AND bseg.billId = bill.id AND bill.creationDateTime >=:Date AND bseg.billSegmentStatus = :bsegStatus ");
			getLatestBillId.bindEntity("acct",acct);
			getLatestBillId.bindDateTime("Date", dttm);
			getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
			getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
			getLatestBillId.addResult("billid", "bill.id");
			getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
			getLatestBillId.orderBy("creationDateTime", -1);
			if(!isNull(getLatestBillId.firstRow()))
				flag=true;
			else
				flag=false;		
			logger.info("isRecentBillExist = " + flag);
			return flag;
	}
}
