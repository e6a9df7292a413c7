/*
 * Checks a new-connection order after it is added or changed, reporting each failed rule through
 * addError with a MessageRepository message. afterAdd and afterChange run the same steps: they
 * read the customer class and the order's characteristic fields by sequence number, apply
 * cross-field rules, then call validateOrderField, validateEnrlAcctPremFlg, the email check and
 * validateStartDate in that order. The fields custclass, category, typeOfCon, sanctionedLoad and
 * load are instance state that each pass overwrites. A value keeps whatever an earlier call on the
 * same instance stored unless the current order has a field with the matching sequence.
 */
package com.norritec.cm.domain.newConnection.maintenanceExt;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmOrderMaintenanceExt_Impl extends
		CmOrderMaintenanceExt_Impl_Gen {
	/**
	 * Creates a logger for this specific class
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(CmOrderMaintenanceExt_Impl.class);

	// Do NOT forget to amend the logic in afterChange method below as well
	BigDecimal load = new BigDecimal("0");
	/**
	 * Trimmed adhoc text of the sequence-4 order field; load just above holds the same text parsed
	 * as a decimal and starts at zero.
	 */
	String sanctionedLoad = null;
	/**
	 * Trimmed id of the order's customer class, or null when the order has none.
	 */
	String custclass = null;
	/**
	 * Characteristic value of the sequence-10 field, which must match custclass exactly.
	 */
	String category = null;
	/**
	 * Characteristic value of the sequence-7 field, used only by the cross-field rule after the
	 * loop.
	 */
	String typeOfCon = null;
	public void afterAdd(DataElement dataElement) {
		logger.info("After Add method invoked ");
		Order_DTO order_DTO = (Order_DTO) dataElement.getPrimaryRow();
		order_DTO.getCampaignId().getIdValue().trim();
		
		CustomerClass customerClass=order_DTO.fetchCustomerClass();
		// With no customer class this is null, so any sequence-10 field fails the equals check
		// below and adds the error.
		custclass=notNull(customerClass) ? customerClass.getId().getIdValue().trim() : null;
		Iterator<OrderField> itr=order_DTO.getEntity().getFields().iterator();
		while(itr.hasNext()){
			OrderField ord=itr.next();
			BigInteger seq=ord.fetchIdSequence();
			// For example, an adhoc value of " 5.5 " trims to "5.5" and load becomes 5.5; text
			// that is not a number makes the BigDecimal constructor throw NumberFormatException.
			if(seq.equals(new BigInteger("4"))){
				sanctionedLoad=ord.getAdhocCharacteristicValue().trim();
				load=new BigDecimal(sanctionedLoad);
			}
			
			if(seq.equals(new BigInteger("10"))){
				category=ord.getCharacteristicValue().trim();
				// This comparison is case-sensitive, unlike the checks after the loop, so "ds"
				// against a class "DS" still adds the error.
				if(!category.equals(custclass)){
					addError(MessageRepository.customMessage("Type of Customer ","should be Same as Customer Class...","","",""));
				}
				
			}
			if(seq.equals(new BigInteger("7"))){
				typeOfCon=ord.getCharacteristicValue().trim();	
			}
			
		}
		// Runs after the loop so the field order does not matter. With type "nigam" (any case) and
		// category "CI", the error is added; if either field is absent, the rule is skipped.
		if(notNull(typeOfCon) && notNull(category) && typeOfCon.equalsIgnoreCase("NIGAM") && !category.equalsIgnoreCase("DS")){
			addError(MessageRepository.customMessage("Nigam Customer is only  ","eligible for Domestic Consumer...","","",""));
		}
		validateOrderField(order_DTO);
		validateEnrlAcctPremFlg(order_DTO);
		// A blank address is skipped, and only a non-blank one is validated.
		if (notBlank(order_DTO.getEmailAddress())) {
			Boolean emailFlg = CommonUtils.validateEmail(order_DTO
					.getEmailAddress());	
			if(!emailFlg)
			{
				addError(MessageRepository.invalidEMailAddress());
			}
		}
		validateStartDate(order_DTO);
		
	}

	/**
	 * Repeats the afterAdd steps in the same order, which is why the note above the fields asks
	 * that both be kept in line.
	 */
	public void afterChange(DataElement dataElement) {
		Order_DTO order_DTO = (Order_DTO) dataElement.getPrimaryRow();
		order_DTO.getCampaignId().getIdValue().trim();
		CustomerClass customerClass=order_DTO.fetchCustomerClass();
		custclass=notNull(customerClass) ? customerClass.getId().getIdValue().trim() : null;
		
		Iterator<OrderField> itr=order_DTO.getEntity().getFields().iterator();
		while(itr.hasNext()){
			OrderField ord=itr.next();
			BigInteger seq=ord.fetchIdSequence();
			if(seq.equals(new BigInteger("4"))){
				sanctionedLoad=ord.getAdhocCharacteristicValue().trim();	
				load=new BigDecimal(sanctionedLoad);			
			}		
			if(seq.equals(new BigInteger("10"))){		
				category=ord.getCharacteristicValue().trim();
				if(!category.equals(custclass)){
					addError(MessageRepository.customMessage("Type of Customer ","should be Same as Customer Class...","","",""));
				}
			}
			
			if(seq.equals(new BigInteger("7"))){
				typeOfCon=ord.getCharacteristicValue().trim();
			}
		}
		if(notNull(typeOfCon) && notNull(category) && typeOfCon.equalsIgnoreCase("NIGAM") && !category.equalsIgnoreCase("DS")){
			addError(MessageRepository.customMessage("Nigam Customer is only  ","eligible for Domestic Consumer...","","",""));
		}
		validateOrderField(order_DTO);
		validateEnrlAcctPremFlg(order_DTO);
			
		if (notBlank(order_DTO.getEmailAddress())) {
			Boolean emailFlg = CommonUtils.validateEmail(order_DTO
					.getEmailAddress());
			
			if(!emailFlg)
			{
				addError(MessageRepository.invalidEMailAddress());
			}
		}
		validateStartDate(order_DTO);
		
	}

	/**
	 * First scans every ID of the order's person, then requires campaign, division (reported as
	 * "Discom") and customer class to resolve.
	 */
	private void validateOrderField(Order_DTO order_DTO) {
		String idType;
		String personIDTypeVal;
		Person person = order_DTO.getPersonId().getEntity();
		Set<PersonId> personIdsSet = person.getIds().asSet();
		Iterator itr = personIdsSet.iterator();
		while (itr.hasNext()) {
			PersonId personId = (PersonId) itr.next();
			idType = personId.fetchIdIdType().getId().getIdValue();
			logger.info(new StringBuilder(" IdType ").append(idType).toString());
			personIDTypeVal = personId.getPersonIdNumber();
			// Each masked number adds its own error, so two IDs containing '*' give two errors.
			if (personIDTypeVal.contains("*")) {
				addError(MessageRepository.invalid("ID Type"));
				logger.info(new StringBuilder("pERSON iDENTITY NUMBER :::::::: ")
						.append(personId.getPersonIdNumber()).toString());
			}
		}

		if (isNull(order_DTO.fetchCampaign())) {
			addError(MessageRepository.invalidOrderField("Campaign"));
		}

		if (isNull(order_DTO.fetchDivision())) {
			addError(MessageRepository.invalidOrderField("Discom"));
		}

		if (isNull(order_DTO.fetchCustomerClass())) {
			addError(MessageRepository.invalidOrderField("Customer Class"));
		}

	}

	/**
	 * Both flags must read NEW, ignoring case and surrounding spaces; each flag that fails adds a
	 * separate error.
	 */
	private void validateEnrlAcctPremFlg(Order_DTO order_DTO) {
		if (!(order_DTO.getOrderAccountInformationFlag().value().trim())
				.equalsIgnoreCase("NEW")) {
			addError(MessageRepository.invalidEnrlInfoFlg("Account"));
		}

		if (!(order_DTO.getOrderPremiseInformationFlag().value().trim())
				.equalsIgnoreCase("NEW")) {
			addError(MessageRepository.invalidEnrlInfoFlg("Premise"));
		}
	}

	private void validateStartDate(Order_DTO order_DTO) {
		Date startDate = order_DTO.getStartDate();
		Date currentDate = getSystemDateTime().getDate();
		// Any non-zero comparison fails, so the start date must equal today's system date; a date
		// one day earlier or later is rejected.
		if (startDate.compareTo(currentDate) != 0) {
			addError(MessageRepository.invalidOrderStartDate());
		}
	}
}
