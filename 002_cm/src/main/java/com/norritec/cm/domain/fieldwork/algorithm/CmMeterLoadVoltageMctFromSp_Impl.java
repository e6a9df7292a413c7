/*
 * Validates, when a field activity is completed, that its service point fits a row of
 * CM_CONTROL_TABLE for the service point's type. invoke collects values in order: the meter type
 * from the METERID characteristic, the configuration type of the meter installed on the service
 * point, the VOLTAGE characteristic, the account whose mailing premise is the service point's
 * premise, that account's sanctioned load, the service point type, and the premise's USGTYP
 * characteristic. It then scans the table rows for one matching voltage, meter type, configuration
 * type and, unless the row's usage type is NA, usage type, with the load inside the row's band. If
 * no row matches, it adds an error that lists the collected values. setFieldActivity must be
 * called before invoke.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * ALG - CM-MeterLoadVoltageMCTFromSP Algorithm Type - CM-MeterLoadVoltageMCTFromSP
 * 
 */

public class CmMeterLoadVoltageMctFromSp_Impl extends CmMeterLoadVoltageMctFromSp_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmMeterLoadVoltageMctFromSp_Impl.class);
	/**
	 * Each value gathered in invoke is kept in a field for the table match at the end; notfound
	 * starts true so that an empty table result leads to the error.
	 */
	public FieldActivity fieldActivity = null;
	String faType = null;
	ServicePoint sp = null;
	String meterType = null;
	String meterConfigType = null;
	String usageType = null;
	BigDecimal supVoltVal = new BigDecimal("0");
	String spType = null;
	BigDecimal load = new BigDecimal("0");
	Boolean notfound = true;
	CmCommonBusinessComp_Impl commonBusiness = null;
	String accountId = null;

	public void setFieldActivity(FieldActivity paramFieldActivity) {
		this.fieldActivity = paramFieldActivity;
	}

	public void invoke() {
		// The shared business component is used here only to read the premise's usage-type
		// characteristic.
		this.commonBusiness = new CmCommonBusinessComp_Impl();
		// get SP
		this.sp = fieldActivity.getServicePoint();

		fieldActivity.getDTO().getServicePointId();

		// Getting meter type from the METERID characteristic of the fieldActivity
		Iterator<FieldActivityCharacteristic> charItr = fieldActivity.getCharacteristics().asSet().iterator();
		while (charItr.hasNext()) {
			FieldActivityCharacteristic faChar = charItr.next();
			String faCharType = faChar.fetchIdCharacteristicType().getId().getIdValue().trim();
			// The match ignores case; each METERID characteristic overwrites meterType, so the
			// last one iterated supplies the type code, read from the meter loaded by that id.
			if (faCharType.equalsIgnoreCase("METERID")) {

				String meterIdString = faChar.getCharacteristicValueForeignKey1();

				Meter_Id meterId = new Meter_Id(meterIdString);
				this.meterType = meterId.getEntity().getMeterType().getId().getIdValue().trim();

			}
		}
		if (isNull(this.meterType)) {
			this.addError(MessageRepository.customMessage("METERID Char not in Fa Char", "", "", "", ""));
		}

		// This is the configuration of the meter currently installed on the service point, that
		// is, the meter-history row with no removal date.
		MeterConfiguration_Id config = getMeterConfigurationId(sp.getId());

		this.meterConfigType = config.getEntity().getMeterConfigurationType().getId().getIdValue().trim();

		// getSpCharVal returns null when the service point has no effective VOLTAGE
		// characteristic; otherwise it returns the value parsed as a decimal.
		CharacteristicType_Id supVolt = new CharacteristicType_Id("VOLTAGE");
		CharacteristicType voltage = supVolt.getEntity();
		this.supVoltVal = getSpCharVal(sp.getId(), voltage);

		if (isNull(this.supVoltVal)) {
			this.addError(MessageRepository.customMessage("Supply Voltage Char not in SP Char", "", "", "", ""));
		}

		// Getting Premise of SP
		Premise_Id premiseId = fieldActivity.getId().getEntity().getServicePoint().getId().getEntity().getPremise().getId();
		//get Premise ID from field activity
		String premiseIdString=fieldActivity.getId().getEntity().getServicePoint().getId().getEntity().getPremise().getId().getIdValue().trim();

		// Getting Account
		PreparedStatement ps = null;
		// Native SQL finds an account whose mailing premise is the service point's premise; if
		// several match, only the first row is used, and if none match, accountId keeps its
		// previous value.
		ps = this.createPreparedStatement("select acct_id from ci_acct where mailing_prem_id=:premId");
		ps.bindString("premId", premiseIdString, "MAILING_PREM_ID");

		SQLResultRow firstRow = ps.firstRow();

		if (notNull(firstRow)) {

			this.accountId = firstRow.getString("ACCT_ID");

		}

		Account_Id acctId = new Account_Id(this.accountId);
		// The sanctioned load is the latest KW contract value on the account's master service
		// agreement, as worked out by getSanctionLoad.
		this.load = getSanctionLoad(acctId);

		// The service point type selects which control-table rows are candidates.
		this.spType = this.sp.getSpType().getId().getIdValue().trim();

		CharacteristicType_Id usageChar = new CharacteristicType_Id("USGTYP");
		this.usageType = this.commonBusiness.getPremiseCharVal(usageChar.getEntity(), premiseId);

		// Match the SP against the mappings in CM_CONTROL_TABLE for its SP type
		List<SQLResultRow> sqlRowList = new ArrayList<SQLResultRow>();
		// Each row describes one allowed mapping: a load band, a supply voltage, a usage type, a
		// meter type and a meter configuration type.
		PreparedStatement prep1 = this
				.createPreparedStatement("select LOAD_UPPER_LIMIT,LOAD_LOWER_LIMIT,SUPPLY_VOLTAGE,USAGE_TYPE,MTR_TYPE_CD,MTR_CONFIG_TY_CD from CISADM.CM_CONTROL_TABLE where SP_TYPE_CD=:spType");
		prep1.bindString("spType", this.spType, "SP_TYPE_CD");
		sqlRowList = null;

		sqlRowList = prep1.list();

		if (!sqlRowList.isEmpty()) {
			for (SQLResultRow row : sqlRowList) {
				BigDecimal upperLimitRes = row.getBigDecimal("LOAD_UPPER_LIMIT");
				BigDecimal lowerLimitRes = row.getBigDecimal("LOAD_LOWER_LIMIT");
				String suppVoltRes = row.getString("SUPPLY_VOLTAGE").trim();
				// SUPPLY_VOLTAGE is read as text and parsed into a decimal so it can be compared
				// with the service point's voltage.
				BigDecimal suppVoltResVal = new BigDecimal(suppVoltRes);
				String usageTypeRes = row.getString("USAGE_TYPE").trim();
				String meterTypeRes = row.getString("MTR_TYPE_CD").trim();
				String meterConfigTypeRes = row.getString("MTR_CONFIG_TY_CD").trim();

				if (!usageTypeRes.equalsIgnoreCase("NA")) {
					// A non-NA row sets notfound either way; the loop stops at the first match.
					// NA rows can only set it to false.
					if (suppVoltResVal.compareTo(this.supVoltVal) == 0 && usageTypeRes.equalsIgnoreCase(this.usageType)
							&& meterTypeRes.equalsIgnoreCase(this.meterType) && meterConfigTypeRes.equalsIgnoreCase(this.meterConfigType)) {

						// The lower limit is exclusive and the upper limit inclusive; for a band
						// from 10 to 50, a load of 10 fails, 10.5 passes, 50 passes and 50.1
						// fails.
						if (this.load.compareTo(lowerLimitRes) > 0 && this.load.compareTo(upperLimitRes) <= 0) {
							this.notfound = false;
						} else {
							this.notfound = true;
						}
					} else {
						this.notfound = true;
					}

				} else if (suppVoltResVal.compareTo(this.supVoltVal) == 0 && meterTypeRes.equalsIgnoreCase(this.meterType)
						&& meterConfigTypeRes.equalsIgnoreCase(this.meterConfigType)) {
					// A row whose usage type is NA matches any usage type, but it still needs the
					// same voltage, meter type, configuration type and load band.
					if (this.load.compareTo(lowerLimitRes) > 0 && this.load.compareTo(upperLimitRes) <= 0) {
						this.notfound = false;
					}
				}
				// The scan stops at the first row that clears notfound, so later rows cannot set
				// it back to true.
				if (!this.notfound) {
					break;
				}

			}
		}
		// The message parts are the load, voltage, meter type and configuration type gathered
		// earlier, with the closing text saying the mapping is not in the table.
		if (this.notfound) {
			this.addError(MessageRepository.customMessage("This Account having Load=" + this.load.toString().trim(), ",Voltage ="
					+ this.supVoltVal.toString().trim(), ",Meter Type=" + this.meterType.trim(), ",Meter Config=" + this.meterConfigType.trim(),
					"mapping not lies in CM_CONTROL_TABLE against Service Point"));
		}

	}

	/**
	 * Queries the service point's meter history for rows with no removal date, takes the first
	 * row, and adds an error when there is none.
	 */
	private MeterConfiguration_Id getMeterConfigurationId(ServicePoint_Id servicePoint_Id) {
		MeterConfiguration_Id meterconfiguration_id = null;
		Query query = createQuery("FROM ServicePointMeterHistory spmh WHERE spmh.removalDateTime IS null AND spmh.servicePoint =:spId");
		query.bindId("spId", servicePoint_Id);
		query.addResult("meterConfiguration", "spmh.meterConfiguration");
		MeterConfiguration meterconfiguration = (MeterConfiguration) query.firstRow();
		if (isNull(meterconfiguration)) {
			this.addError(MessageRepository.customMessage("No installed meter found on SP", "", "", "", ""));
		}

		meterconfiguration_id = meterconfiguration.getId();
		return meterconfiguration_id;

	}

	/**
	 * Reads the characteristic of the given type that is effective on the service point, trims it
	 * and parses it as a decimal; the result is null when no such characteristic exists, and a
	 * non-numeric value makes the decimal constructor throw.
	 */
	private BigDecimal getSpCharVal(ServicePoint_Id spId, CharacteristicType charType) {
		BigDecimal charValue = null;
		ServicePointCharacteristic spChar = spId.getEntity().getEffectiveCharacteristic(charType);
		if (notNull(spChar)) {
			charValue = new BigDecimal(spChar.getCharacteristicValue().trim());
		}
		return charValue;
	}

	/**
	 * Finds the account's master service agreement, then that agreement's contract term for bill
	 * factor KW with the contract-value term type, taking the one with the latest start date. It
	 * returns zero and adds an error when no such term exists.
	 */
	private BigDecimal getSanctionLoad(Account_Id acctId) {
		logger.info("Start **************************************************Method:getSanctionLoad");
		BigDecimal loadValue = new BigDecimal(0);
		ServiceAgreement_Id masterSA = getMasterSA(acctId, new CharacteristicType_Id("MASTERSA").getEntity());

		StringBuilder getBfQuery = new StringBuilder(" from ServiceAgreementContractTerm sac where ");
		getBfQuery.append(" sac.id.serviceAgreement=:saId  ");
		getBfQuery.append(" and sac.id.billFactor=:billFactor  ");
		getBfQuery.append(" and sac.id.contractTermType=:contFlag ");

		Query<QueryResultRow> bfQuery = createQuery(getBfQuery.toString());
		bfQuery.bindId("saId", masterSA);
		bfQuery.bindId("billFactor", new BillFactor_Id("KW").getEntity().getId());
		bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		bfQuery.orderBy("start_date", -1);
		if ((bfQuery.firstRow()) != null) {
			QueryResultRow resultRow = bfQuery.firstRow();
			loadValue = ((BigDecimal) resultRow.get("val"));
		} else {
			logger.info("Bill Factor on old Account does not exist *******************");
			this.addError(MessageRepository.requiredValues(" Bill Factor on old Account "));
		}

		logger.info("End **************************************************Method:getSanctionLoad");
		return loadValue;
	}

	/**
	 * Lists the account's service agreements, newest start date first, and picks the first one
	 * with service type E whose type has the given characteristic set to Y and whose status is
	 * active or pending start. If none qualifies, count stays 0 and an error is added; the
	 * returned id is then the last E-type agreement that passed the characteristic check, or null.
	 */
	private ServiceAgreement_Id getMasterSA(Account_Id accId, CharacteristicType masterSA) {
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		int count = 0;
		String serviceType = null;
		Query saQuery = null;

		saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);

		if (saQuery.listSize() > 0) {
			List<QueryResultRow> rows = saQuery.list();
			for (QueryResultRow row : rows) {
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				if ("E".equalsIgnoreCase(serviceType)) {
					if (isValidSAType(saId, masterSA)) {
						eligibleSAId = saId;
						if (eligibleSAId.getEntity().getStatus().isActive()
								|| eligibleSAId.getEntity().getStatus().isPendingStart()) {
							count = count + 1;
							break;
						}
					}
				}
			}
		}
		if (count == 0) {
			this.addError(MessageRepository.checkActiveSA());
		}
		return eligibleSAId;
	}

	/**
	 * Returns true as soon as the agreement type has a characteristic of the given type with value
	 * Y; type ids are trimmed and both comparisons ignore case.
	 */
	private Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType()
				.getCharacteristics().asSet().iterator();
		while (saTypeCharItr.hasNext()) {
			ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())) {
				if (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")) {
					return true;
				}
			}
		}
		return false;
	}

}
