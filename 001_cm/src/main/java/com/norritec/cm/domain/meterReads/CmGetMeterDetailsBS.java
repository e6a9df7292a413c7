/*
 * Builds a meter details response for one account. The account's utility service agreement
 * supplies the purpose-of-supply and supply-type values, its service point supplies the currently
 * installed meter, and that meter's configuration supplies the register digit counts and the
 * latest KWH or KVAH reading. read fills the instance field rootElement and sets supplyTypeCode,
 * then calls getMtrConfigDetail and meterReadDetail, which write into that same element and read
 * that supply type, so they rely on read having run first. The configuration type decides which
 * unit of measure is reported; for the general type a workflow option keyed by the supply type
 * picks between the KVAH and KWH families. When the service point has no installed meter, only the
 * account-level fields are returned.
 */
package com.norritec.cm.domain.meterReads;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CmGetMeterDetailsBS extends CmGetMeterDetailsBS_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmGetMeterDetailsBS.class);
	/**
	 * Per-call state: read reassigns these on each call, and the helper methods use rootElement
	 * and supplyTypeCode from here rather than taking them as parameters.
	 */
	CCBUtils ccbUtils = null;
	String accounttId = null;
	ServiceAgreement utilitySA = null;
	DataElement rootElement = null;
	String supplyTypeCode = null;
	String purposeOfSupply = null;
	
	/**
	 * Configuration type codes are matched with case-sensitive equals against the trimmed
	 * configuration type id, while the unit codes below are matched ignoring case.
	 */
	public static String MTR_CONFIG_TYPE_KVAHCFG = "KVAHCFG";
	public static String MTR_CONFIG_TYPE_SIMKW = "SIMKW";
	public static String MTR_CONFIG_TYPE_GEN = "CM_GEN_MTRCF";
	public static String KVAH = "KVAH";
	public static String KVA = "KVA";
	public static String KWH = "KWH";
	public static String KW = "KW";
	
	/**
	 * Passed to the service point lookup so that only service points whose status flag is R or C
	 * are considered.
	 */
	private static final String saQueryCondition = " and CSP.SP_STATUS_FLG in ('R','C')  ";
	
	@Override
	protected DataElement read(PageHeader inPageHeader) throws ApplicationError {
		rootElement = new DataElement();
		ccbUtils = new CCBUtils();
		accounttId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(" accounttId >>>>>>>>>> "+accounttId);
		utilitySA = ccbUtils.getUtilitySA(new Account_Id(accounttId));
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, new CharacteristicType_Id("PUROFSUP").getEntity());
		// The supply type value read here is later the key for the workflow option lookup used by
		// the general configuration type in both helper methods.
		supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, new CharacteristicType_Id("CMSTCD").getEntity());
		logger.info("Purpose of supply : "+purposeOfSupply);
		logger.info("Supply Type: "+supplyTypeCode);
		
		rootElement.put(STRUCTURE.ACCT_ID, accounttId);
		rootElement.put(STRUCTURE.PUR_SUP_CHAR_VAL, purposeOfSupply);
		rootElement.put(STRUCTURE.EXSTSTCD, supplyTypeCode);
		
		String servicePointId = ccbUtils.getSPId(accounttId,saQueryCondition );
		logger.info("Service Point >>>>>>>>>>> "+servicePointId);
		
		// A null removal date selects the meter currently installed at the service point, joined
		// to its configuration and meter entity.
		Query mtrQuery=createQuery("from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id "
				+ "and  hist.servicePoint=:servicePoint_Id and hist.removalDateTime is  null and config.meter.id=mtr.id ");
		mtrQuery.bindId("servicePoint_Id", new ServicePoint_Id(servicePointId));
		mtrQuery.addResult("configuration_Id", "config.id");
		mtrQuery.addResult("meter", "mtr");
		MeterConfiguration_Id mtrConfigId = null;
		Meter meter = null;
		String mtrConfigType = null;
		String badgeNumber = null;
		String meterSerialNBR = null;
		String meterStatus = null;
		QueryResultRow queryResultRow = null;
		if(mtrQuery.listSize() > 0){
			// Only the first row is used; any further history rows without a removal date are
			// ignored.
			queryResultRow =  (QueryResultRow) mtrQuery.firstRow();
			mtrConfigId = (MeterConfiguration_Id) queryResultRow.get("configuration_Id"); 
			meter= (Meter)queryResultRow.get("meter");
			// Trimmed so that the equals checks against the configuration type constants match
			// even when the stored id is padded.
			mtrConfigType = mtrConfigId.getEntity().getMeterConfigurationType().getId().getIdValue().trim();
			badgeNumber = meter.getBadgeNumber();
			meterSerialNBR = meter.getSerialNumber();
			meterStatus = meter.getMeterStatus().getConstantName();
			logger.info("Meter Config Id >>>>>> "+mtrConfigId.getIdValue());
			logger.info("Model "+(notNull(meter.getModel()) ? meter.getModel().fetchIdManufacturer().getId().getIdValue() : ""));
			logger.info("mtrConfigType >>>>>>>>>"+mtrConfigType);
			logger.info("badgeNumber "+badgeNumber);
			logger.info("meterSerialNBR "+meterSerialNBR);
			logger.info("meterStatus "+meterStatus);
			/**
			 *  If Model is NULL make it blank
			 */
			Model model = meter.getModel();
			// Defaults to an empty string so MFG_CD is put even when the meter has no model.
			String manufactureType = "";
			if(notNull(model)) {
				manufactureType = model.fetchIdManufacturer().getId().getIdValue();
			}
			rootElement.put(STRUCTURE.MFG_CD, manufactureType);
			rootElement.put(STRUCTURE.MTR_CONFIG_TY_CD, mtrConfigType);
			rootElement.put(STRUCTURE.METER_STATUS_INFO, meterStatus);
			rootElement.put(STRUCTURE.BADGE_NBR, badgeNumber);
			rootElement.put(STRUCTURE.SERIAL_NBR, meterSerialNBR);
			
			// Both calls write into rootElement and read supplyTypeCode, which were both set above
			// in this method.
			getMtrConfigDetail(mtrConfigId, mtrConfigType);
			meterReadDetail(mtrConfigId, mtrConfigType);
		}
		return rootElement;
	}

	/**
	 * For each register of the configuration, copies its left and right digit counts into either
	 * the main digit fields or the label fields, chosen by configuration type and unit. For
	 * example, a SIMKW configuration with a KWH register of 6 left and 2 right digits and a KW
	 * register of 3 and 3 sets NBR_OF_DGTS_LFT 6, NBR_OF_DGTS_RGT 2, and both label fields 3.
	 * Registers with other units, and configuration types other than the three constants, set
	 * nothing. If two registers share a unit, the one iterated last overwrites the other. Called
	 * directly, it needs rootElement and supplyTypeCode from read.
	 */
	public void getMtrConfigDetail(MeterConfiguration_Id mtrConfigId, String mtrConfigType) {
		Iterator<Register> registers = mtrConfigId.getEntity().getRegisters().asSet().iterator();
		Register register = null;
		String uom = null;
		while (registers.hasNext()) {
			register = registers.next();
			// The unit id is trimmed before the case-insensitive comparisons below.
			uom = register.getUnitOfMeasure().getId().getIdValue().trim();
			BigInteger leftDigit = register.getNumberOfDigitsLeft();
			BigInteger rightDigit = register.getNumberOfDigitsRight();
			logger.info("uomID "+uom);
			logger.info("leftDigit >>>  "+leftDigit);
			logger.info("rightDigit  >>>  "+rightDigit);
			if (mtrConfigType.equals(MTR_CONFIG_TYPE_SIMKW)) {
				if (uom.equalsIgnoreCase(KWH)) {
					rootElement.put(STRUCTURE.NBR_OF_DGTS_LFT, leftDigit);
					rootElement.put(STRUCTURE.NBR_OF_DGTS_RGT, rightDigit);
				} else if (uom.equalsIgnoreCase(KW)) {
					rootElement.put(STRUCTURE.NBR_OF_DGTS_LFT_LBL, leftDigit);
					rootElement.put(STRUCTURE.NBR_OF_DGTS_RGT_LBL, rightDigit);
				}
			} else if (mtrConfigType.equals(MTR_CONFIG_TYPE_KVAHCFG)) {
				if (uom.equalsIgnoreCase(KVAH)) {
					rootElement.put(STRUCTURE.NBR_OF_DGTS_LFT, leftDigit);
					rootElement.put(STRUCTURE.NBR_OF_DGTS_RGT, rightDigit);
				} else if (uom.equalsIgnoreCase(KVA)) {
					rootElement.put(STRUCTURE.NBR_OF_DGTS_LFT_LBL, leftDigit);
					rootElement.put(STRUCTURE.NBR_OF_DGTS_RGT_LBL, rightDigit);
				}
			}
			/*
			 * for G type meter configuration supply type flag should be taken 
			 * and accordingly logic to be implemented 
			 */
			else if(mtrConfigType.equals(MTR_CONFIG_TYPE_GEN)){
				String wfnValue = "";
				// The option lookup runs once per register. If no option row exists for the supply
				// type, nothing is set for that register. An option value of KVAH routes KVAH
				// registers to the main digits and KVA registers to the label digits, and KWH does
				// the same with KWH and KW. Any other option value sets nothing.
				PreparedStatement preparedStatement = createPreparedStatement(" select WFM_OPT_VAL from ci_wfm_opt where WFM_NAME = 'STTP' and EXT_OPT_TYPE=:extOptType ");
				preparedStatement.bindString("extOptType", supplyTypeCode, "EXT_OPT_TYPE");
				SQLResultRow sqlrow = preparedStatement.firstRow();
				if(notNull(sqlrow)) {
					wfnValue = sqlrow.getString("WFM_OPT_VAL").trim();
					if(uom.equalsIgnoreCase(KVAH) && wfnValue.equalsIgnoreCase(KVAH)) {
						rootElement.put(STRUCTURE.NBR_OF_DGTS_LFT, leftDigit);
						rootElement.put(STRUCTURE.NBR_OF_DGTS_RGT, rightDigit);
					}
					
					if(uom.equalsIgnoreCase(KVA) && wfnValue.equalsIgnoreCase(KVAH)){
						rootElement.put(STRUCTURE.NBR_OF_DGTS_LFT_LBL, leftDigit);
						rootElement.put(STRUCTURE.NBR_OF_DGTS_RGT_LBL, rightDigit);
					}
					
					if(uom.equalsIgnoreCase(KWH) && wfnValue.equalsIgnoreCase(KWH)) {
						rootElement.put(STRUCTURE.NBR_OF_DGTS_LFT, leftDigit);
						rootElement.put(STRUCTURE.NBR_OF_DGTS_RGT, rightDigit);
					}
					
					if(uom.equalsIgnoreCase(KW) && wfnValue.equalsIgnoreCase(KWH)){
						rootElement.put(STRUCTURE.NBR_OF_DGTS_LFT_LBL, leftDigit);
						rootElement.put(STRUCTURE.NBR_OF_DGTS_RGT_LBL, rightDigit);
					}
					
				}
			}
		}

	}

	/**
	 * Puts the unit, reading and timestamp of the latest register read into rootElement. It first
	 * gets the latest read time as a string, then selects every KWH or KVAH register read taken at
	 * exactly that time. It keeps the row whose unit fits the configuration type, such as the KWH
	 * row for SIMKW or the KVAH row for KVAHCFG.
	 */
	private void meterReadDetail(MeterConfiguration_Id mtrConfigId, String mtrConfigType) {
		StringBuilder queryString = new StringBuilder();
		
		String maxReadDttm = getLatestReadDttm(mtrConfigId);
		logger.info(" Max Dttm >>>>>>>>>>> "+maxReadDttm);
		queryString.append("SELECT UOM_CD , mtr_config_id , reg_reading , mr.read_dttm from CI_MR mr , CI_REG reg , CI_REG_READ reg_read ");
		queryString.append(" where mr.mtr_config_id =:mtrConfigId ");
		queryString.append("AND mr.MR_ID = reg_read.MR_ID ");
		queryString.append("AND reg.UOM_CD in ('KWH' , 'KVAH') ");
		queryString.append(" AND reg_read.REG_ID = reg.REG_ID ");
		queryString.append(" AND reg_read.REG_ID = reg.REG_ID  ");
		// Both this comparison and getLatestReadDttm use the YYYY-MM-DD HH24:MI:SS format, so
		// reads match to the second. With no reads, maxReadDttm is null and the literal becomes
		// the text null. No formatted timestamp equals that text, so no row is returned and no
		// reading fields are set.
		queryString.append(" AND TO_CHAR(mr.read_dttm, 'YYYY-MM-DD HH24:MI:SS') = '" + maxReadDttm + "'  ");
		PreparedStatement mtrReadStmt = createPreparedStatement(queryString.toString());
		mtrReadStmt.bindString("mtrConfigId", mtrConfigId.getIdValue(), "MTR_CONFIG_ID");
		logger.info("query >>>>>>>>>>>>>>" + queryString.toString());
		Iterator<SQLResultRow> meterReadItr = mtrReadStmt.list().iterator();
		SQLResultRow sqlResultRow = null;
		String uom = null;
		BigDecimal regRead = null;
		DateTime regReadDttm = null;
		logger.info("list size >>>>>>>>>>>>>>>>>>>>>>"+mtrReadStmt.list().size());
		while (meterReadItr.hasNext()) {
			sqlResultRow = meterReadItr.next();
			uom = sqlResultRow.getString("UOM_CD").trim();
			// Rounds to two decimals with rounding mode 4, which is half-up in ICU BigDecimal. For
			// example, 1234.565 becomes 1234.57 and 1234.564 becomes 1234.56.
			regRead = sqlResultRow.getBigDecimal("REG_READING").setScale(2, 4);
			regReadDttm = sqlResultRow.getDateTime("READ_DTTM");
			logger.info("uom >>>>>>>>>>>> "+uom);
			logger.info("regRead >>>>>>>> "+regRead);
			logger.info("regReadDttm >>>>>>>> "+regReadDttm);
			// The unit is set together with the reading it belongs to.
			if (mtrConfigType.equals(MTR_CONFIG_TYPE_SIMKW)) {
				if (uom.equalsIgnoreCase(KWH)) {
					rootElement.put(STRUCTURE.UOM_CD, uom);
					rootElement.put(STRUCTURE.REG_READING, regRead);
					rootElement.put(STRUCTURE.READ_DTTM, regReadDttm);
				}
			} else if (mtrConfigType.equals(MTR_CONFIG_TYPE_KVAHCFG)) {
				if (uom.equalsIgnoreCase(KVAH)) {
					rootElement.put(STRUCTURE.UOM_CD, uom);
					rootElement.put(STRUCTURE.REG_READING, regRead);
					rootElement.put(STRUCTURE.READ_DTTM, regReadDttm);
				}
			}
			/*
			 * for G type meter configuration supply type flag should be taken 
			 * and accordingly logic to be implemented 
			 */
			else if(mtrConfigType.equals(MTR_CONFIG_TYPE_GEN)){
				String wfnValue = "";
				// The same option lookup as for registers, repeated for each read row. Only the
				// KVAH and KWH pairings are checked because the query returns rows for those two
				// units only.
				PreparedStatement preparedStatement = createPreparedStatement(" select WFM_OPT_VAL from ci_wfm_opt where WFM_NAME = 'STTP' and EXT_OPT_TYPE=:extOptType ");
				preparedStatement.bindString("extOptType", supplyTypeCode, "EXT_OPT_TYPE");
				SQLResultRow sqlrow = preparedStatement.firstRow();
				if(notNull(sqlrow)) {
					wfnValue = sqlrow.getString("WFM_OPT_VAL").trim();
					if(uom.equalsIgnoreCase(KVAH) && wfnValue.equalsIgnoreCase(KVAH)) {
						rootElement.put(STRUCTURE.UOM_CD, uom);
						rootElement.put(STRUCTURE.REG_READING, regRead);
						rootElement.put(STRUCTURE.READ_DTTM, regReadDttm);
					}
					if(uom.equalsIgnoreCase(KWH) && wfnValue.equalsIgnoreCase(KWH)) {
						rootElement.put(STRUCTURE.UOM_CD, uom);
						rootElement.put(STRUCTURE.REG_READING, regRead);
						rootElement.put(STRUCTURE.READ_DTTM, regReadDttm);
					}
				}
			}
		}

	}

	/**
	 * Returns the most recent read timestamp over all KWH and KVAH register reads of the
	 * configuration, formatted as a string. Because max is an aggregate, the query yields one row
	 * even when no read exists, and then the returned value is null.
	 */
	private String getLatestReadDttm(MeterConfiguration_Id mtrConfigId) {
		StringBuilder queryString = new StringBuilder();
		queryString.append("SELECT TO_CHAR(max(read_dttm), 'YYYY-MM-DD HH24:MI:SS') read_dttm from CI_MR mr , CI_REG reg , CI_REG_READ reg_read ");
		queryString.append(" where mr.mtr_config_id =:mtrConfigId ");
		queryString.append("AND mr.MR_ID = reg_read.MR_ID ");
		queryString.append("AND reg.UOM_CD in ('KWH' , 'KVAH') ");
		queryString.append(" AND reg_read.REG_ID = reg.REG_ID ");
		PreparedStatement mtrReadStmt = createPreparedStatement(queryString.toString());
		mtrReadStmt.bindString("mtrConfigId", mtrConfigId.getIdValue(), "MTR_CONFIG_ID");
		String regReadDttm = null;
		if(mtrReadStmt.list().size() > 0){
			SQLResultRow sqlResultRow = mtrReadStmt.firstRow();
			regReadDttm = sqlResultRow.getString("READ_DTTM");
			logger.info("Max regReadDttm  >>>>>>>> "+regReadDttm);
		}
		return regReadDttm;
	}
}
