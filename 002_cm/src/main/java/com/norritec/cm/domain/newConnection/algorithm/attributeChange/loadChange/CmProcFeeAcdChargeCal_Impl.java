/*
 * When a to-do case enters a status, charges a processing fee for a load change and, when the load
 * rises, raises the advance charge on one of the account's service agreements. invoke reads fee
 * tiers from a feature configuration, compares the applied-load and old-load characteristics on
 * the case, and posts the capped fee as an adjustment on the service agreement of the configured
 * establishment type. If the applied load exceeds the rounded-up old load, setACDAmount picks the
 * energy or non-energy agreement from the case's ACD characteristic, checks its balances and
 * raises its total amount to bill. setCase must run before invoke, and the two methods share
 * intermediate values through instance fields.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmProcFeeAcdChargeCal_Impl extends CmProcFeeAcdChargeCal_Gen implements
		EnterStatusAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmProcFeeAcdChargeCal_Impl.class);

	/**
	 * Set by setCase and read by invoke and setACDAmount, so it must be set before invoke runs.
	 */
	ToDoCase todoCase = null;
	Account_Id accId = null;
	ServiceAgreement serviceAgreement = null;
	/**
	 * Replaced by the chosen agreement's current balance in setACDAmount; no field here is reset
	 * at the start of invoke.
	 */
	Money CurrAmount = Money.ZERO;

	BigDecimal totalPayOffAmount = null;
	BigDecimal totalBilledAmount = null;
	BigDecimal totalBilledAmounttoSet = null;
	BigDecimal diffOfLod = null;
	/**
	 * Set near the end of invoke and read by setACDAmount; charValOldlod holds the old load
	 * rounded up to a whole number.
	 */
	BigDecimal charValAplod;
	BigDecimal charValOldlod;
	
	/**
	 * This algorithm leaves the case transition alone, so all three status hooks return null.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}

	/**
	 * The original status plays no part in the calculation.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	/*******************************************************************************
	   /** This method is responsible for Calculate Processing Fee,
	    /** posting it as an adjustment on the Establishment SA Non Energy,
	    /** and for the ACD logic when the load increases
	    *******************************************************************************/
	 
	public void invoke()
	{
		logger.info("Entered in Invoke  of CmProcFeeAcdChargeCal_Impl >>>>>>>>>><<<<<<<<<<<<<<<<<<<<");
				

		CaseCharacteristic caseChar = null;
		CharacteristicType_Id caseCharId = null;
		String characteristicType = null;

		int ct1Value = 0;
		int ct2Value =0;
		int ct3Value=0;
		int adjustmentAmount=0;

		String charValApload = null;
		String charValOldload = null;
		
		FeatureConfigurationOption featureConfigurationOption = null;
		
		accId = todoCase.getAccountId();		
		// The processing-fee configuration holds three integer options: CT1 is the flat fee for
		// small changes, CT2 the fee per whole unit above that, and CT3 the cap. Integer.parseInt
		// throws NumberFormatException on a value that is not a whole number.
		FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id(getFeatureConfProcessingFee().trim());
		Set setOptions = featureConf_Id.getEntity().getOptions().asSet();
		Iterator iteratorOptions = setOptions.iterator();
		while(iteratorOptions.hasNext()) {
			featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();
		// Option types are matched after trimming and ignoring case. An option that is absent
		// leaves its value at 0, so a missing CT3 caps every positive fee at 0.
		if(featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("CT1")) {
			ct1Value = Integer.parseInt(featureConfigurationOption.getValue());
			if(isNull(ct1Value)){
				addError(MessageRepository.requiredValues(" ct1Value "));}
		}

		if(featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("CT2")) {
			ct2Value = Integer.parseInt(featureConfigurationOption.getValue());
			if(isNull(ct1Value)){
				addError(MessageRepository.requiredValues(" ct2Value "));}
		}
		if(featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("CT3")) {
			ct3Value = Integer.parseInt(featureConfigurationOption.getValue());
			if(isNull(ct3Value)){
				addError(MessageRepository.requiredValues(" ct3Value "));}
		}		
		}


		// Finds the applied-load and old-load values among the ad hoc case characteristics, and
		// the last match wins. If either is absent, its string stays null and the trim below
		// throws NullPointerException.
		ToDoCaseCharacteristics casechar     = todoCase.getCharacteristics();
		Set casechars = casechar.asSet();
		Iterator i = casechars.iterator();

		while (i.hasNext()) {
			caseChar     = (CaseCharacteristic)i.next();
			caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();
			characteristicType = caseCharId.getIdValue().trim();

			if(characteristicType.equalsIgnoreCase(getAploadCharType().getId().getIdValue().trim())) {
				charValApload = caseChar.getAdhocCharacteristicValue().trim();

				if(isNull(charValApload)){
					addError(MessageRepository.requiredValues(" ApLoad Char Value"));}}
			if(characteristicType.equalsIgnoreCase(getOldLoadCharType().getId().getIdValue().trim())) {
				charValOldload = caseChar.getAdhocCharacteristicValue().trim();
				if(isNull(charValOldload)){
					addError(MessageRepository.requiredValues(" Old Load Char Value"));}		
			}

		}

		// Example: applied 7.3 and old 4 give a difference of 3.3, which rounds away from zero to
		// 4. That is above 2, so the fee is 4 × CT2. With CT2 = 100 and CT3 = 300, 400 is capped
		// to 300. Because abs is taken first, a decrease from 4.5 to 3 gives 1.5, which rounds to
		// 2 and charges CT1.
		BigDecimal loadValue = new BigDecimal(charValApload.trim());
		BigDecimal oldloadValue = new BigDecimal(charValOldload.trim());
		BigDecimal diffOfLoad = (loadValue).subtract(oldloadValue);
		BigDecimal diffOfLoadabs = diffOfLoad.abs();
		BigDecimal diffOfLoadceil = diffOfLoadabs.setScale(0, BigDecimal.ROUND_UP);

		// The two conditions split every value, so exactly one of them sets the amount.
		if (diffOfLoadceil.doubleValue() <= 2.0)
			adjustmentAmount = ct1Value;
		if (diffOfLoadceil.doubleValue() > 2.0)
			adjustmentAmount = (diffOfLoadceil.intValue() * ct2Value);

		// CT3 is an upper bound only; a fee below it is left as is.
		if(adjustmentAmount > ct3Value )
			adjustmentAmount = ct3Value ;

		CmCommonBusinessComp_Impl BusinessCompObj = new CmCommonBusinessComp_Impl();

		ServiceAgreement_Id establishmentSA = BusinessCompObj.getServiceAgreementId(getServiceAgreementTypeESTNE(),accId);

		if(isNull(establishmentSA)){
			addError(MessageRepository.requiredValues(" Eatablishment SA Non Energy"));
		}

		// The fee goes to the adjustment as a whole-number string.
		BusinessCompObj.createAdjustment(getAdjType(),establishmentSA,Integer.toString(adjustmentAmount));

		// The old load is rounded toward positive infinity, and the applied load is kept unrounded
		// for the ACD difference.
		charValOldlod=new BigDecimal(charValOldload).setScale(0, BigDecimal.ROUND_CEILING);
		charValAplod=new BigDecimal(charValApload);

		// intValue truncates the applied load. With applied 5.9 and old 5.2, 5 is not above 6, so
		// no ACD is charged. Applied 7.0 against old 5.2 gives 7 > 6, so ACD is charged.
		if (loadValue.intValue() > charValOldlod.intValue())
		{

			setACDAmount(accId,loadValue);
		}

	}

	/*******************************************************************************
	  ACD Logic
	 *******************************************************************************/
	private void setACDAmount(Account_Id accountId,BigDecimal appLoadValue)
	{
		// Computes the ACD as rate × the rounded-up load increase and adds it to the absolute
		// payoff balance to form the new total to bill on the chosen agreement.
		AccountCharacteristic accountCharacteristic = null;
		String accCharType = null;
		String accCharValue = null;
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id saIdEnergy = null;
		ServiceAgreement_Id saIdNonEnergy = null;
		FeatureConfigurationOption featureConfigurationOption = null;
		int rate = 0;
		Double totalACDAmount =0.0;
		String characteristicType = null;
		CaseCharacteristic caseChar = null;
		CharacteristicType_Id caseCharId = null;
		String acdCharVAlue=null;
		CaseCharacteristic caseChartemp = null;

		// Reads the account's category value, stopping at the first match. If there is no category
		// characteristic, accCharValue stays null, no option matches below and rate stays 0.
		Set accountSet = accountId.getEntity().getCharacteristics().asSet();
		Iterator accountIterator = accountSet.iterator();
		while(accountIterator.hasNext()) {
			accountCharacteristic = (AccountCharacteristic) accountIterator.next();
			accountCharacteristic.getCharacteristicValue();
			accCharType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

			if(accCharType.equalsIgnoreCase(getCategoryCharType().getId().getIdValue().trim())) {

				accCharValue = accountCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue().trim();
				if(isNull(accCharValue)){
					addError(MessageRepository.requiredValues(" account Char Value"));}		
				break;
			}

		}

		// the option type matching the account category holds the ACD rate
		FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id(getFeatureConfACD().trim());
		// If no option type matches the category, rate stays 0 and the ACD adds nothing to the
		// total to bill.
		Set setOptions = featureConf_Id.getEntity().getOptions().asSet();
		Iterator iteratorOptions = setOptions.iterator();
		while(iteratorOptions.hasNext()) {
			featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();
			if(!featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase(accCharValue))
				continue;

			rate = Integer.parseInt(featureConfigurationOption.getValue());
			if(isNull(rate)){
				addError(MessageRepository.requiredValues(" rate"));}
			break;
		}


		CmCommonBusinessComp_Impl obj = new CmCommonBusinessComp_Impl();
		// Balances from both agreements are read up front, before the case characteristic decides
		// which one applies.
		saIdEnergy =obj.getServiceAgreementId(getEnergySATypeACD().trim(), accountId);
		saIdNonEnergy = obj.getServiceAgreementId(getNonEnergySATypeACD().trim(), accountId);

		BigDecimal paOffAmountEnergy = saIdEnergy.getEntity().getPayoffBalance().getAmount();
		BigDecimal paOffAmountNonenergy = saIdNonEnergy.getEntity().getPayoffBalance().getAmount();
		BigDecimal totalBilledAmountEnergy = saIdEnergy.getEntity().getTotalAmountToBill().getAmount();
		BigDecimal totalBilledAmountNonEnergy = saIdNonEnergy.getEntity().getTotalAmountToBill().getAmount();

		ToDoCaseCharacteristics casechartemp     = todoCase.getCharacteristics();
		Set casecharstemp = casechartemp.asSet();
		Iterator i = casecharstemp.iterator();


		// The ACD characteristic on the case chooses the SA: "E" means energy and "NE" means
		// non-energy. Any other value, or no ACD characteristic, raises the missing-SA error.
		while (i.hasNext()) {
			caseChartemp     = (CaseCharacteristic)i.next();
			caseCharId = caseChartemp.getDTO().getId().getCharacteristicType().getId();
			characteristicType = caseCharId.getIdValue().trim();

			if(!getAcdchCharType().getId().getIdValue().trim().equalsIgnoreCase(characteristicType))
				continue;

			// The ACD choice comes from the characteristic value, not the ad hoc value used for
			// the loads.
			acdCharVAlue = caseChartemp.getCharacteristicValue().trim();
			if(isNull(acdCharVAlue)){
				addError(MessageRepository.requiredValues(" acd Char Value"));
			}
			break;  

		}


		Money currAmountNonEnergy = saIdNonEnergy.getEntity().getCurrentBalance();
		Money CurrAmountEnergy = saIdEnergy.getEntity().getCurrentBalance();
		if("E".equalsIgnoreCase(acdCharVAlue)){
			
			totalPayOffAmount = paOffAmountEnergy;
			totalBilledAmount = totalBilledAmountEnergy;
			CurrAmount=CurrAmountEnergy;
			
		}
		
		else if("NE".equalsIgnoreCase(acdCharVAlue)){
			
			totalPayOffAmount = paOffAmountNonenergy;
			totalBilledAmount = totalBilledAmountNonEnergy;
			CurrAmount = currAmountNonEnergy;

		}
		else
		{
			addError(MessageRepository.requiredValues("ACD Energy/Non Energy SA"));
		}

		// The payoff balance is taken as an absolute value, both for the consistency check and as
		// the base of the new total.
		BigDecimal totalPayOffAmountabs = totalPayOffAmount.abs();
		
		logger.info("totalbILLED Amount  >>>>>>>>>><<<<<<<<<<<<<<<<<<<< "+totalBilledAmount);
		logger.info("CCCCCCuuurrrrrenttttAmounttttttttttt  >>>>>>>>>><<<<<<<<<<<<<<<<<<<< "+CurrAmount);
		
		CurrAmount.isZero();
		totalPayOffAmountabs.equals(totalBilledAmount);
		logger.info("PAAYOFF BALANCE >>>>>>>>>><<<<<<<<<<<<<<<<<<<< "+totalPayOffAmountabs);
		
		BigDecimal sumCurrPayOff = (CurrAmount.getAmount()).add(totalPayOffAmountabs);

		// Consistency check example: current balance 200 plus |−300| payoff gives 500, which must
		// equal the total to bill of 500.
		if(!sumCurrPayOff.equals(totalBilledAmount)){
			addError(MessageRepository.customMessage("Sum of current balance and ",
					"absolute of payoff balance ","not equal to total to billed ","Amount, please rectify",""));
		}
		// Example: applied 7.4 minus the rounded-up old load of 6 is 1.4, which rounds up to 2. At
		// rate 1000 the ACD is 2000, and the new total is |payoff| + 2000.
		diffOfLod   = (charValAplod).subtract(charValOldlod).setScale(0, BigDecimal.ROUND_CEILING); 	   
		
		logger.info("ddddddiiiifffffffffffffff of load  >>>>>>>>>><<<<<<<<<<<<<<<<<<<< "+diffOfLod);
		
		totalACDAmount = rate * diffOfLod.doubleValue();
		logger.info("totalACDAMOUNT  >>>>>>>>>><<<<<<<<<<<<<<<<<<<< "+totalACDAmount);
		
		// The ACD passes through double before it becomes a BigDecimal, so a fractional product
		// keeps its binary expansion.
		totalBilledAmounttoSet = totalPayOffAmountabs.add(new BigDecimal(totalACDAmount.doubleValue()));
		logger.info("totalBilledAmounttttttttttt  >>>>>>>>>><<<<<<<<<<<<<<<<<<<< "+totalBilledAmounttoSet);
		
		totalACDAmount.intValue();
		totalPayOffAmountabs.intValue();

		// A second scan for the ACD characteristic yields the same value as the first and decides
		// which agreement is updated.
		ToDoCaseCharacteristics casechar     = todoCase.getCharacteristics();
		Set casechars = casechar.asSet();
		Iterator i1 = casechars.iterator();

		while (i1.hasNext()) {
			caseChar     = (CaseCharacteristic)i1.next();
			caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();
			characteristicType = caseCharId.getIdValue().trim();

			if(!getAcdchCharType().getId().getIdValue().trim().equalsIgnoreCase(characteristicType))
				continue;

			acdCharVAlue = caseChar.getCharacteristicValue().trim();
			if(isNull(acdCharVAlue)){
				addError(MessageRepository.requiredValues(" acd Char Value"));
			}
			break;  

		}


		// If no ACD characteristic was found, acdCharVAlue is null here and this call throws
		// NullPointerException.
		if(acdCharVAlue.equalsIgnoreCase("E")){
			saId =obj.getServiceAgreementId(getEnergySATypeACD().trim(), accountId);
			if(isNull(saId)){
				addError(MessageRepository.requiredValues(" saId Value"));
			}
		}

		if(acdCharVAlue.equalsIgnoreCase("NE")){
			saId =obj.getServiceAgreementId(getNonEnergySATypeACD().trim(), accountId);
			if(isNull(saId)){
				addError(MessageRepository.requiredValues(" saId Value"));
			}
		}

		// saId is set only for "E" or "NE" with an agreement found. The changed DTO is written
		// back through setDTO so that the new total to bill takes effect on the entity.
		if(saId != null)
		{	
			ServiceAgreement_DTO saDto = saId.getEntity().getDTO();
			// The Money is built from the BigDecimal's string form.
			saDto.setTotalAmountToBill(new Money((totalBilledAmounttoSet.toString()).trim()));
			saId.getEntity().setDTO(saDto);
		}
		else
		{
			addError(MessageRepository.requiredValues("ACD Energy/Non Energy SA"));
		} 

	}

}
