/*
 * Validates a new-connection order when it is added or changed, reading values from the order's
 * fields by sequence number and recording problems through addError. afterChange runs
 * validateOrderFields only, while afterAdd also runs validatePowerLoom. validateOrderFields checks
 * postal codes, picks the purpose-of-supply sequence from the campaign id, and gathers load, load
 * unit, consumer type, supply type code and an old-case flag in one pass over the fields. It then
 * hands old cases to validationNewThroughOldCase and new ones to isNotIntegers and a unit check.
 * validatePowerLoom covers four campaign ids and requires the entered load to reach a minimum
 * derived from two loom counts.
 */
package com.norritec.cm.domain.admin.campaign;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderAddress;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderFields;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_DTO;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class CmOrderMaintExt extends CmOrderMaintExt_Gen {

	public CmOrderMaintExt() {
		super();
	}

	public static Logger logger = LoggerFactory
			.getLogger(CmOrderMaintExt.class);

	/**
	 * Sequence of the purpose-of-supply field, set in validateOrderFields: 47 for the four listed
	 * campaign ids, 45 for any other id. It is an instance field starting at 0, and a call whose
	 * campaign id is null keeps the previous value.
	 */
	int posSeq;
	String stTypeCode = null;
	String startDate = null;
	String endDate = null;

	@Override
	public void afterChange(DataElement de) {
		validateOrderFields(de);
	}

	/**
	 * Only a newly added order gets the power-loom load check; changes re-run just the field
	 * checks.
	 */
	@Override
	public void afterAdd(DataElement de) {
		validateOrderFields(de);
		validatePowerLoom(de);
	}

	void validateOrderFields(DataElement order) {

		logger.info("*************************** Latest Changes made on 5/3/21 ******************************* ");
		String totalLoad = null;
		String loadUnitType = null;
		String purposeOfSupply = null;
		String consType = null;
		String supplyTypeCode = "";
		Bool oldCase = Bool.FALSE;
		String campType = null;

		// The primary row is cast to Order_DTO and its id used to load the Order entity; fields
		// and addresses come from the entity, the campaign from the DTO.
		Order_DTO orderDto = (Order_DTO) order.getPrimaryRow();
		Order orderEntity = orderDto.getId().getEntity();
		OrderFields orderFields = orderEntity.getFields();
		Set<OrderAddress> orderAddress = orderEntity.getAddreses().asSet();
		Iterator<OrderAddress> iterator = orderAddress.iterator();
		// Exactly six digits after trimming. A blank postal code passes, while '12345' or 'A12345'
		// each add one error, so an order with two bad addresses gets two errors.
		Pattern valid = Pattern.compile("\\d{6}");

		while (iterator.hasNext()) {
			OrderAddress address = iterator.next();
			if (!"".equals(address.getPostal().trim())
					&& !valid.matcher(address.getPostal().trim()).matches()) {
				addError(MessageRepository.newConectionCaseOrderPostalMaxLengthValidation());
			}
		}

		campType = orderDto.fetchCampaign().getId().getIdValue();
		logger.info("*************************** campType is ******************************* "
				+ campType);

		// Temporary connection campaigns hold the purpose of supply in a different field
		if (notNull(campType)) {
			if (campType.trim().equalsIgnoreCase("NC-TMP-PVVNL")
					|| campType.trim().equalsIgnoreCase("NC-TMP-DVVNL")
					|| campType.trim().equalsIgnoreCase("NC-TMP-PUVNL")
					|| campType.trim().equalsIgnoreCase("NC-TMP-MVVNL")) {
				posSeq = 47;
			} else {
				posSeq = 45;
			}

		}

		logger.info("*************************** posSeq is ******************************* "
				+ posSeq);

		// One pass over every field; each sequence of interest overwrites its variable, so a later
		// field with the same sequence wins, and sequences 57 and 58 both write supplyTypeCode.
		for (OrderField orderField : orderFields) {

			if (orderField.fetchIdSequence().intValue() == 8) {
				totalLoad = orderField.getAdhocCharacteristicValue().trim();
				logger.info("*************************** totalLoad is ******************************* "
						+ totalLoad);
			}

			if (orderField.fetchIdSequence().intValue() == 41) {
				loadUnitType = orderField.getCharacteristicValue().trim();
				logger.info("*************************** loadUnitType is ******************************* "
						+ loadUnitType);
			}

			if (orderField.fetchIdSequence().intValue() == 10) {
				consType = orderField.getCharacteristicValue().trim();
				logger.info("*************************** consType is ******************************* "
						+ consType);
			}

			if ((orderField.fetchIdSequence().intValue() == 57)
					|| (orderField.fetchIdSequence().intValue() == 58)) {
				supplyTypeCode = orderField.getCharacteristicValue().trim();
				logger.info("*************************** supplyTypeCode is ******************************* "
						+ supplyTypeCode);
			}

			if (orderField.fetchIdSequence().intValue() == posSeq) {
				purposeOfSupply = orderField.getCharacteristicValue().trim();
				logger.info("*************************** purposeOfSupply is ******************************* "
						+ purposeOfSupply);
			}

			// Sequence 44 is compared as a string; any of the five listed codes marks the order as
			// an old case, which switches which load checks run below.
			if (orderField.getId().getSequence().toString()
					.equalsIgnoreCase("44")) {

				String typeOfConnect = null;

				typeOfConnect = orderField.getCharacteristicValue();

				if (notNull(typeOfConnect)) {

					if (typeOfConnect.trim().equalsIgnoreCase("DV_OLD_CASE")
							|| typeOfConnect.trim().equalsIgnoreCase(
									"MV_OLD_CASE")
							|| typeOfConnect.trim().equalsIgnoreCase(
									"PV_OLD_CASE")
							|| typeOfConnect.trim().equalsIgnoreCase(
									"PU_OLD_CASE")
							|| typeOfConnect.trim().equalsIgnoreCase(
									"CM_OLD_TEMP")) {
						oldCase = Bool.TRUE;
					}
				}
			}
		}

		// Old cases are validated against load and supply type rules
		if (notNull(totalLoad) && oldCase.isTrue() && notNull(loadUnitType)
				&& notNull(purposeOfSupply) && notNull(supplyTypeCode)) {
			logger.info("inside if condition for validation>>>>>>");

			validationNewThroughOldCase(loadUnitType, totalLoad,
					purposeOfSupply, supplyTypeCode);

		}

		// A new order needs a digits-only load and the unit KW; an old order skips both and goes
		// through the unit conversion instead, which also accepts KVA and BHP.
		if (notNull(totalLoad) && oldCase.isFalse()) {

			isNotIntegers(totalLoad);

		}

		if (notNull(loadUnitType) && oldCase.isFalse()
				&& (!loadUnitType.trim().equalsIgnoreCase("KW"))) {
			addError(MessageRepository.nonValidLoadUnitType());
		}

		// Applies to old and new orders alike: a POWERLOOM consumer may only request LMV2 or LMV6,
		// compared ignoring case.
		if (notNull(purposeOfSupply)) {
			if (notNull(consType)) {
				if (consType.trim().equalsIgnoreCase("POWERLOOM")) {
					if (!(purposeOfSupply.trim().equalsIgnoreCase("LMV2") || purposeOfSupply
							.trim().equalsIgnoreCase("LMV6"))) {
						addError(MessageRepository
								.nonValidPowerLoomSupplyRequest());
					}
				}
			}
		}
	}

	/**
	 * Worked cases: '125' adds nothing, '12.5' adds one error for the dot, and '.5' adds two, one
	 * for the leading dot and one for the dot as a non-digit.
	 */
	public void isNotIntegers(String totalLoad) {
		logger.info("*************************** totalLoad in isNotIntegers ******************************* "
				+ totalLoad);
		// Every character must be a digit, so a decimal load such as "12.5" is rejected. One error
		// is added for each character that is not a digit, plus one more for a leading or trailing
		// '.' or a blank load.
		if (totalLoad.length() == 0 || totalLoad.charAt(0) == '.'
				|| totalLoad.charAt(totalLoad.length() - 1) == '.') {
			addError(MessageRepository.nonValidLoad());
		}
		for (int i = 0; i < (totalLoad.length()); i++) {
			if ((totalLoad.charAt(i) < '0') || (totalLoad.charAt(i) > '9')) {
				addError(MessageRepository.nonValidLoad());
			}
		}

	}

	public void validatePowerLoom(DataElement order) {
		String totalLoad = null;
		String campType = null;
		BigDecimal Loom1 = BigDecimal.ZERO;
		BigDecimal Loom2 = BigDecimal.ZERO;
		BigDecimal Loom3 = BigDecimal.ZERO;
		BigDecimal NPLM = BigDecimal.ZERO;
		BigDecimal NPLM1 = BigDecimal.ZERO;
		BigDecimal finalres = BigDecimal.ZERO;

		Order_DTO orderDto = (Order_DTO) order.getPrimaryRow();
		Order orderEntity = orderDto.getId().getEntity();
		OrderFields orderFields = orderEntity.getFields();

		campType = orderDto.fetchCampaign().getId().getIdValue();
		if (notNull(campType)) {
			if (campType.trim().equalsIgnoreCase("NEWCON-POWPU")
					|| campType.trim().equalsIgnoreCase("NEWCON-POWPV")
					|| campType.trim().equalsIgnoreCase("NEWCON-POWMV")
					|| campType.trim().equalsIgnoreCase("NEWCON-POWDV")) {
				for (OrderField orderField : orderFields) {

					if (orderField.fetchIdSequence().intValue() == 8) {
						totalLoad = orderField.getAdhocCharacteristicValue()
								.trim();
					}
					logger.debug("totalLoad " + totalLoad);
					logger.debug("orderField.fetchIdSequence().intValue() "
							+ orderField.fetchIdSequence().intValue());

					// Sequence 54 feeds Loom1 at full weight; a value that does not parse leaves
					// Loom1 unchanged, which is zero unless an earlier field set it.
					if (orderField.fetchIdSequence().intValue() == 54)
					{
						try {
							Loom1 = new BigDecimal(orderField
									.getCharacteristicValue().trim())
									.multiply(new BigDecimal("1"));
						} catch (Exception e) {
							logger.debug("Loom1 " + Loom1);
							logger.debug("Loom1 " + e);
						}

					}
					// Sequence 53 feeds Loom2 at full weight and Loom3 at half weight; of the two,
					// only Loom3 enters the minimum-load formula below.
					if (orderField.fetchIdSequence().intValue() == 53)
					{
						try {
							Loom2 = new BigDecimal(orderField
									.getCharacteristicValue().trim())
									.multiply(new BigDecimal("1"));
							Loom3 = new BigDecimal(orderField
									.getCharacteristicValue().trim())
									.multiply(new BigDecimal(".5"));
						} catch (Exception e) {
							logger.debug("Loom2 " + Loom2);
							logger.debug("Loom2 " + e);
						}
					}

				}
				NPLM = Loom1.add(Loom2);

				try {
					// The minimum load is (Loom1 + half the sequence-53 count) × 0.746, plus 10%,
					// rounded up. Example: Loom1 = 10 and 4 at sequence 53 give (10 + 2) × 0.746 =
					// 8.952; adding about 0.895 gives about 9.85, rounded up to 10.
					NPLM1 = Loom1.add(Loom3).multiply(new BigDecimal("0.746"));
				} catch (Exception e) {
					logger.debug("NPLM1 " + NPLM);
					logger.debug("NPLM1 " + e);
				}

				finalres = NPLM1.multiply(new BigDecimal("10")).divide(
						new BigDecimal("100"));

				finalres = finalres.add(NPLM1).setScale(0, 2); // 2 = ROUND_CEILING
				logger.debug("finalresfinalres");
				BigDecimal loadValue = null;
				// A load that does not parse leaves loadValue null and adds nonValidLoad instead
				// of the comparison; a load equal to the minimum passes.
				try {
					loadValue = new BigDecimal(totalLoad);
				} catch (Exception e) {
					logger.debug("totalLoad " + e);
				}
				if (loadValue == null)
					addError(MessageRepository.nonValidLoad());
				else if (loadValue.compareTo(finalres) < 0)
					addError(MessageRepository
							.totalloadshouldbegreaterthnnumberoflooms());
			}

		}

	}

	/**
	 * Converts the load to kilowatts (KVA × 0.9, BHP × 0.7457, KW unchanged, any other unit 0),
	 * then applies a 20 kW floor by purpose: LMV6, LMV9 and LMV11 need at least 20, and LMV4 needs
	 * it only for supply type code 46 or 47. Example: 25 KVA is 22.5 kW and passes for LMV6, 20
	 * BHP is 14.914 kW and fails, and exactly 20 passes.
	 */
	public void validationNewThroughOldCase(String loadUnitType,
			String totalLoad, String purposeOfSupply, String supplyTypeCode) {
		logger.info("loadUnitType>>>>>" + loadUnitType);
		logger.info("totalLoad>>>>>>>>>" + totalLoad);
		logger.info("purposeOfSupply>>>>>>>>>" + purposeOfSupply);
		logger.info("supplyTypeCode>>>>>>>>>" + supplyTypeCode);

		BigDecimal load;
		try {
			// A non-numeric load adds nonValidLoad and returns, so no purpose rule runs on it.
			load = new BigDecimal(totalLoad);
		} catch (NumberFormatException e) {
			addError(MessageRepository.nonValidLoad());
			return;
		}
		List<String> list = new ArrayList<String>();
		list.add("LMV6");
		list.add("LMV9");
		list.add("LMV11");

		BigDecimal amountPerKW = BigDecimal.ZERO;
		if (loadUnitType.equalsIgnoreCase("KVA")) {
			amountPerKW = load.multiply(new BigDecimal("0.9"));
		} else if (loadUnitType.equalsIgnoreCase("BHP")) {
			amountPerKW = load.multiply(new BigDecimal("0.7457"));
		} else if (loadUnitType.equalsIgnoreCase("KW")) {
			amountPerKW = load;
		}
		logger.info("amountPerKW>>>>" + amountPerKW);
		if (notNull(purposeOfSupply)) {
			logger.info("Under validation if>>>>>>>");
			// LMV1 is matched ignoring case and ends the chain with no check; the list entries are
			// matched exactly by list.contains, so 'lmv6' would fall through to the LMV4 test.
			if (purposeOfSupply.equalsIgnoreCase("LMV1")) {
				logger.info("purpose of supply is lmv1>>>>>>>");
				
			} else if (list.contains(purposeOfSupply)) {
				logger.info("purpose of supply is in list>>>>>>>"
						+ purposeOfSupply);
				if (amountPerKW.compareTo(new BigDecimal("20")) == -1) {
					addError(MessageRepository.notAllowedOldCase(
							"Load less than 20 kw is ", " not allowed for this ",
							" supply type"));
				}
				
			} else if (purposeOfSupply.equalsIgnoreCase("LMV4")
					&& (supplyTypeCode.equalsIgnoreCase("46") || supplyTypeCode
							.equalsIgnoreCase("47"))) {
				if (amountPerKW.compareTo(new BigDecimal("20")) == -1) {
					addError(MessageRepository.notAllowedOldCase(
							"Supply type 46 and ", " 47 not allowed ",
							" through old"));
				}
			}

		}
	}
}
