/*
 * Takes an account ID from the service input header, checks that the account exists, and fills one
 * response DataElement with two characteristic values from the account's utility service agreement
 * and details of the meter now installed at its service point. read() drives the flow: it gets the
 * agreement through CCBUtils, finds the service point, then queries the meter history for a
 * configuration with no removal time. For that configuration, meterReadDetail first calls
 * getLatestReadDttm and then lists every register reading taken at that latest time. The fields
 * root and registerReadingList are instance state shared by these methods, so the rows end up
 * inside the element that read returns.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CmFetchRegisterDetailsFromAcct extends CmFetchRegisterDetailsFromAcct_Gen {

	Logger logger = LoggerFactory.getLogger(CmFetchRegisterDetailsFromAcct.class);
	/**
	 * Response element built at construction; read returns this same object on every path,
	 * including the invalid-account path.
	 */
	DataElement  root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	ServiceAgreement utilitySa = null;
	String purposeOfSupply = "";
	String supplyTypeCode = "";
	/**
	 * Condition text passed to CCBUtils.getSPId, which limits the service point search to status
	 * flags R and C.
	 */
	private static final String saQueryCondition = " and CSP.SP_STATUS_FLG in ('R','C')  ";
	/**
	 * The list is created on root when the field is initialised, so it is present in the response
	 * even when no meter is found; in that case it stays empty.
	 */
	ItemList<DataElement> registerReadingList = root.newList(STRUCTURE.list_registerList.name);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Start of the read method>>>>>>>>>");
		// The header value is trimmed so that surrounding blanks do not stop the account lookup
		// below.
		String accounttId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(" account Id is >>>>>>>>>> " + accounttId);
	    
		/* Validate account Id */
		if (isNull(new Account_Id(accounttId).getEntity())) {
			// Early exit: only ERROR_DESCR is set, so none of the supply or meter fields are
			// filled for an unknown account.
			root.put(STRUCTURE.ERROR_DESCR, " Invalid Account Id");
			return root;
		}
		
		/* Fetch Utility Service Agreement using the inputted account Id */
		ServiceAgreement utilitySa = ccbUtils.getUtilitySA(new Account_Id(accounttId));
		logger.info("utility Sa is >>>>>>>>>>> " + utilitySa);

		
		// Both values are read from the utility agreement by characteristic type, PUROFSUP and
		// CMSTCD as given, and are put on root before any meter lookup, so they are returned even
		// when no meter is found.
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySa,
				new CharacteristicType_Id("PUROFSUP").getEntity());
		supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySa,
				new CharacteristicType_Id("CMSTCD").getEntity());
		logger.info("purpose Of Supply is >>>>>>>>>>> " + purposeOfSupply);
		logger.info("supply Type Code is  >>>>>>>>>>> " + supplyTypeCode);
		
		

		root.put(STRUCTURE.PUR_SUP_CHAR_VAL, purposeOfSupply);
		root.put(STRUCTURE.EXSTSTCD, supplyTypeCode);
		
		
		
		/* Fetching the service point of the account with status R or C */
		String servicePointId = ccbUtils.getSPId(accounttId, saQueryCondition);
		logger.info("Service Point >>>>>>>>>>> " + servicePointId);

		
		logger.info("Getting meter config id and type from sp id >>>>>>>>>>>");
		
		/* Getting Meter Configuration and Meter Information */
		Query mtrQuery = createQuery("from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id and  hist.servicePoint=:servicePoint_Id and hist.removalDateTime is  null and config.meter.id=mtr.id ");
		// bindId takes a StringId, hence the cast of the typed service point ID.
		mtrQuery.bindId("servicePoint_Id", (StringId) new ServicePoint_Id(servicePointId));
		// The result aliases configuration_Id and meter are the names used to read the row back
		// below.
		mtrQuery.addResult("configuration_Id", "config.id");
		mtrQuery.addResult("meter", "mtr");

		String mtrConfigType = null;
		String badgeNumber = null;
		String meterSerialNBR = null;
		String meterStatus = null;


		// With no installed configuration, the meter fields stay unset and root carries only the
		// account-level values.
		if (mtrQuery.listSize() > 0) {
			/* Meter configuration for a given servicePoint captured */
			QueryResultRow queryResultRow = (QueryResultRow) mtrQuery.firstRow();
			MeterConfiguration_Id mtrConfigId = (MeterConfiguration_Id) queryResultRow.get("configuration_Id");
			Meter meter = (Meter) queryResultRow.get("meter");
			
			/* Meter configuration Type code and value captured*/
			mtrConfigType = mtrConfigId.getEntity().getMeterConfigurationType().getId().getIdValue().trim();
			
			
			/* BadgeNumber, Serial Number and statusCode of the Meter is captured */
			badgeNumber = meter.getBadgeNumber();
			meterSerialNBR = meter.getSerialNumber();
			meterStatus = meter.getMeterStatus().getConstantName();

			logger.info("Meter Config Id >>>>>>>>>> " + mtrConfigId.getIdValue());
			logger.info("Model " + (notNull(meter.getModel()) ? meter.getModel().fetchIdManufacturer().getId().getIdValue() : "")) ;
			logger.info("mtrConfigType >>>>>>>>>" + mtrConfigType);
			logger.info("badgeNumber >>>>>>>>>>>" + badgeNumber);
			logger.info("meterSerialNBR " + meterSerialNBR);
			logger.info("meterStatus " + meterStatus);
			
			Model model = meter.getModel();
			// Defaults to empty so MFG_CD is always put, even for a meter without a model.
			String manufactureType ="";
			if(notNull(model)) {
				manufactureType = model.fetchIdManufacturer().getId().getIdValue();
				logger.info("manufactureType is >>>>>>>>>>> "+manufactureType); 
			} 
			
			root.put(STRUCTURE.MFG_CD, manufactureType);
			root.put(STRUCTURE.MTR_CONFIG_TY_CD, mtrConfigType);
			root.put(STRUCTURE.METER_STATUS_INFO, meterStatus);
			root.put(STRUCTURE.BADGE_NBR, badgeNumber);
			root.put(STRUCTURE.SERIAL_NBR, meterSerialNBR);
			root.put(STRUCTURE.MTR_CONFIG_ID, (StringId) mtrConfigId);
			// Appends the register rows to registerReadingList on root; it needs the configuration
			// ID found above.
			meterReadDetail(mtrConfigId,mtrConfigType);
			logger.info("end of the program>>>>>>>>>>>>>>>>>>");

		}

	
		
		return root;
	}
	
	
	/**
	 * Gets the latest read time of the given meter configuration
	 */
	private String getLatestReadDttm(MeterConfiguration_Id mtrConfigId) {
		
		logger.info("Into the get LatestReadDttm >>>>>>>>>");
		StringBuilder queryString = new StringBuilder();
		// An aggregate with no GROUP BY yields one row, so READ_DTTM is null when the
		// configuration has no matching reads. The format mask must match the one used in
		// meterReadDetail, because that query compares the times as text.
		queryString.append(
				"SELECT TO_CHAR(max(read_dttm), 'YYYY-MM-DD HH24:MI:SS') read_dttm from CI_MR mr , CI_REG reg , CI_REG_READ reg_read ");
		queryString.append(" where mr.mtr_config_id =:mtrConfigId ");
		queryString.append("AND mr.MR_ID = reg_read.MR_ID ");
		// The UOM filter has to stay the same as the one in meterReadDetail, or the latest time
		// found here may match no rows there.
		queryString.append("AND reg.UOM_CD in ('KWT', 'KVA', 'KVAH', 'KV-E', 'KWH-' , 'KWH' , 'KW' , 'KVA-' , 'KWHT' , 'KWHE' , 'KWHD' , 'KVAR' ) ");
		queryString.append(" AND reg_read.REG_ID = reg.REG_ID ");
		PreparedStatement mtrReadStmt = this.createPreparedStatement(queryString.toString());
		mtrReadStmt.bindString("mtrConfigId", mtrConfigId.getIdValue(), "MTR_CONFIG_ID");
		String regReadDttm = null;

		if (mtrReadStmt.list().size() > 0) {
			SQLResultRow sqlResultRow = mtrReadStmt.firstRow();
			regReadDttm = sqlResultRow.getString("READ_DTTM");
			logger.info("Max regReadDttm  >>>>>>>> " + regReadDttm);
		}
	
		return regReadDttm;
	}

	
	
	/**
	 * To Populate Register Details for the given Meter Config
	 */
	private void meterReadDetail(MeterConfiguration_Id mtrConfigId,String mtrConfigType) {
		
		logger.info("Into the meter Read Detail >>>>>>>>>>>");
		StringBuilder queryString = new StringBuilder();
		// The latest read time is fetched first, so the list below holds only the readings taken
		// at that exact second.
		String maxReadDttm = getLatestReadDttm(mtrConfigId);
		logger.info(" Max Dttm >>>>>>>>>>> " + maxReadDttm);
		
		queryString.append("SELECT reg.UOM_CD UOM_CD , mr.mtr_config_id  MTRCON_ID, reg_read.reg_reading READ_READING ,reg_read.reg_id REG_ID , mr.read_dttm READ_DTTM  from CI_MR mr , CI_REG reg , CI_REG_READ reg_read ");
		queryString.append(" where mr.mtr_config_id =:mtrConfigId ");
		queryString.append("AND mr.MR_ID = reg_read.MR_ID ");
		queryString.append("AND reg.UOM_CD in ('KWT', 'KVA', 'KVAH', 'KV-E', 'KWH-' , 'KWH' , 'KW' , 'KVA-' , 'KWHT' , 'KWHE' , 'KWHD' , 'KVAR' ) ");
		queryString.append(" AND reg_read.REG_ID = reg.REG_ID ");
		// Compares each read time, formatted with the same mask, to the text of the maximum time,
		// which keeps only the readings of the most recent meter read.
		queryString.append(" AND TO_CHAR(mr.read_dttm, 'YYYY-MM-DD HH24:MI:SS') = '"+ maxReadDttm + "'  ");
		PreparedStatement mtrReadStmt = this.createPreparedStatement(queryString.toString());
		mtrReadStmt.bindString("mtrConfigId", mtrConfigId.getIdValue(), "MTR_CONFIG_ID");
		
		logger.info("query >>>>>>>>>>>>>>" + queryString.toString());
		String uom = null;
		BigDecimal regRead = null;
		DateTime regReadDttm = null;
		String registerId = null;
		logger.info("list size >>>>>>>>>>>>>>>>>>>>>>" + mtrReadStmt.list().size());
		
		// SEQ_NO starts at 1 and goes up by one per row in result order; for example, three
		// registers give 1, 2 and 3.
		int count =1;
		
	    for (Iterator<SQLResultRow> meterReadItr = mtrReadStmt.list().iterator(); meterReadItr.hasNext(); ) {
	    	SQLResultRow sqlResultRow = meterReadItr.next();
	    	registerId = sqlResultRow.getString("REG_ID").trim();
	    	uom = sqlResultRow.getString("UOM_CD").trim();
	    	// Rounds to two decimals half up, so a reading of 123.456 becomes 123.46 and 7.125
	    	// becomes 7.13.
	    	regRead = sqlResultRow.getBigDecimal("READ_READING").setScale(2, BigDecimal.ROUND_HALF_UP);
	    	regReadDttm = sqlResultRow.getDateTime("READ_DTTM");
	    	logger.info("uom >>>>>>>>>>>> " + uom );
	    	logger.info("regRead >>>>>>>> " + regRead);
	    	logger.info("regReadDttm >>>>>>>> " + regReadDttm);
	    	logger.info("registerId >>>>>>>> " + registerId);
	    	
	    	// The register entity is loaded for each row to supply its full scale and its left and
	    	// right digit counts.
	    	Register regID = new Register_Id(registerId).getEntity();
	    	logger.info("full scale >>>>>>>>>>>> " + regID.getFullScale());
	    	logger.info("left digits >>>>>>>>>>>> " + regID.getNumberOfDigitsLeft());
	    	logger.info("Right digits >>>>>>>>>>>> " + regID.getNumberOfDigitsRight());
	    	
	    	
	    	// Each element comes from registerReadingList.newDataElement and is filled in place;
	    	// no separate add call follows.
	    	DataElement pAltLineElement = registerReadingList.newDataElement();
	    	pAltLineElement.put(STRUCTURE.list_registerList.SEQ_NO,BigInteger.valueOf(count));
	    	pAltLineElement.put(STRUCTURE.list_registerList.UOM, uom);
	    	pAltLineElement.put(STRUCTURE.list_registerList.REG_READING, regRead);
	    	pAltLineElement.put(STRUCTURE.list_registerList.READ_DTTM, regReadDttm);
	    	pAltLineElement.put(STRUCTURE.list_registerList.FULL_SCALE, regID.getFullScale());
	    	pAltLineElement.put(STRUCTURE.list_registerList.NBR_OF_DGTS_LFT, regID.getNumberOfDigitsLeft());
	    	pAltLineElement.put(STRUCTURE.list_registerList.NBR_OF_DGTS_RGT, regID.getNumberOfDigitsRight());
	    	/* Incrementing the count by 1 */
	    	count++;
	    	
		}
	    
	}

	
	
}
